package com.app.downloadcenter

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.os.Environment
import android.os.StatFs
import android.text.TextUtils
import com.app.TvApplication
import com.app.db.DbBizService
import com.app.event.EventMessage
import com.app.mine.download.DownloadListActivity
import com.app.util.EventBusUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import java.text.DecimalFormat
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 下载的相关辅助类
 *
 */
@TargetApi(9)
class DownloadHelper {

    companion object {

        private var lastClickTime = 0L

        /**
         * Matches any run of non-whitespace that contains a '?', so find() succeeds on a name such
         * as "clip.mp4?t=1"; parseSuffix uses it to decide whether to cut a query part before
         * reading the extension.
         */
        val pattern = Pattern.compile("\\S*[?]\\S*")
        /**
         * Formats a number with exactly one fractional digit, for example 3 becomes "3.0".
         */
        val DECIMAL_POINT = DecimalFormat("0.0")

        /**
         * Shared instance, created on first access; onEventFromPlayer only receives events on an
         * instance after register() has been called on it.
         */
        val instance by lazy { DownloadHelper() }

        const val PAUSE = "已暂停"
        const val WAITING = "等待缓存"
        const val DOWNLOADING = "正在下载"
        const val COMPLETE = "下载完成"
        const val LEFTSPACE = "剩余"
        const val DOWNLOAD_RECEIVER_ID = 9999
        const val DOWNLOAD_RECEIVER = "dlc_receiver"
        const val FORBIDDEN_DOWNLOAD = "该影片禁止下载"
        const val ONLY_VIP_DOWNLOAD = "该影片仅提供VIP下载"
        /**
         * 30 * 1024 * 1024 bytes, that is 31,457,280 bytes (30 MiB), computed as a Long.
         */
        const val AD_INFO_SIZE = 30 * 1024 * 1024.toLong()
        const val MP4_LAST = ".mp4"

        const val SCANNING = "scanning"
        const val SCANNING_FIRST = "scanning_first"

        /**
         * 弹幕开关请求
         */
        const val BARRAGE_SWITCH_VIEW = "barrage_switch_view"
        const val BARRAGE_SWITCH_NUMBER = "barrage_number"

        const val DOWNLOAD_FAIL = "下载链接错误"
        const val SDCARDPATH = "sdcard_path"
        /*SD卡不可用的提示语*/
        const val SDCARDISNOTUSED = "SD卡不可用"
        const val CHANGESDCARDPATH = "缓存过程中切换SD卡可能导致缓存失败"
        /**
         * Also 31,457,280 bytes; the product fits in an Int, so converting after multiplying loses
         * nothing.
         */
        const val DEFAULT_FILE_SIZE: Long = (30 * 1024 * 1024).toLong()
        const val MOBILEUSEABLE = "手机可用空间"
        const val AllSPACE = "总空间"
        const val USEDABLE = "已使用"
        const val ADD_DOWNLOAD_QUEUE = "已添加到离线缓存"
        const val REMOVE_DOWNLOAD_QUEUE = "已取消缓存"
        const val DELETE_WARNING = "请选择一个选项进行删除"
        const val SPACE_NOT_ENOUGH = "存储空间不足，请释放空间后再下载"
        const val OOM = "手机空间不够啦,清理下再下载吧!"
        const val NETWORKISUSEABLE = "网络无连接"
        const val NOTHING_TO_DOWNLOAD = "没有可缓存的剧集"
        const val COMPELETE_DOWNLOAD_QUEUE = "该剧集已缓存完毕"
        const val TOAST_SECOND_FIFTH = 1500
        const val TOAST_SECOND_TEWNHUN = 2000
        const val TOAST_SECOND_FIVEHUN = 500
        const val DEFAULT_ZERO_NUM = 0
        const val DEFAULT_MINUS_FIRST_NUM = -1
        const val DEFAULT_FIRST_NUM = 1
        const val DEFAULT_SEC_NUM = 2
        const val DEFAULT_THI_NUM = 3

        /**
         * On Android this is '/', so isSystemWindows returns false and isSymlink does its
         * canonical-path check.
         */
        val SYSTEM_SEPARATOR = File.separatorChar
        const val DOWNLOADTITLE = "离线缓存"
        const val FIFTY = 50

        /**
         * 检查文件夹是否存在 不存在则创立
         *
         * @param dirPath 文件夹路径
         */
        fun checkDirIsExist(dirPath: String) {
            // mkdirs also creates missing parent folders; its result is ignored, so a failed
            // creation is not reported to the caller.
            val dirFile = File(dirPath)
            if (!dirFile.exists()) {
                dirFile.mkdirs()
            }
        }

        /**
         * @return true is SDcard is usable
         * false is not usable
         */
        fun judgeSDisUseable(): Boolean {
            // Only the fully mounted state counts; read-only or unmounted storage gives false.
            return Environment.getExternalStorageState() == android.os.Environment.MEDIA_MOUNTED
        }


        /**
         * 检查对应的文件是否存在
         *
         * @param filePath 路径
         */
        fun checkFileIsExist(filePath: String): Boolean {
            // Short-circuits: when external storage is not mounted, this returns false without
            // checking the file at all.
            return judgeSDisUseable() && File(filePath).exists()
        }

        /**
         * 清理缓存
         */
        @Throws(Exception::class)
        fun clearCache() {
            // For each storage card known to DownloadManager, the download folder path is built by
            // plain string concatenation, and folders that are missing or empty are skipped.
            val downloadFiles = DownloadManager.instance.EtDownloadSdCards()
            downloadFiles.map {
                File(it.getmSdCardPath() + DownloadManager.DOWNLOAD_VIDEO_PATH + TvApplication.DOWNLOAD)
            }.filter {
                it.exists()
            }.map { it.listFiles() }.filter { it.isNotEmpty() }.forEach {
                // Only plain files directly inside the folder are deleted; subdirectories and
                // their contents are left in place.
                it.mapNotNull { if (!it.isDirectory) it else null }
                        .forEach { it.delete() }
            }
        }

        /**
         * Empties the directory but keeps the directory itself; a failure on one entry is printed
         * and the loop moves on, so this never throws.
         */
        fun cleanDirectory(directory: File) {
            if (!directory.exists()) {
                return
            }
            if (!directory.isDirectory) {
                return
            }
            val files = directory.listFiles()
            if (files != null) {
                for (file in files) {
                    try {
                        forceDelete(file)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }

        private fun isSystemWindows(): Boolean {
            return SYSTEM_SEPARATOR == '\\'
        }

        /**
         * Resolves the parent canonically first, so only the last path component is tested; for
         * example, if /a/link points to /b/real, the canonical /b/real differs from the absolute
         * /a/link and the result is true.
         */
        @Throws(IOException::class)
        private fun isSymlink(file: File?): Boolean {
            if (file == null) {
                throw NullPointerException("File must not be null")
            }
            if (isSystemWindows()) {
                return false
            }
            var fileInCanonicalDir = file
            if (file.parent != null) {
                var canonicalDir = file.parentFile.canonicalFile
                fileInCanonicalDir = File(canonicalDir, file.name)
            }
            return fileInCanonicalDir.canonicalFile != fileInCanonicalDir.absoluteFile
        }

        /**
         * Recurses through deleteDirectory and cleanDirectory, which removes a tree depth-first;
         * existence is captured before the delete so a failure can be reported as either missing
         * or undeletable.
         */
        @Throws(IOException::class)
        private fun forceDelete(file: File) {
            if (file.isDirectory) {
                deleteDirectory(file)
            } else {
                val filePresent = file.exists()
                if (!file.delete()) {
                    if (!filePresent) {
                        throw FileNotFoundException("File does not exist: $file")
                    }
                    val message = "Unable to delete file: " + file
                    throw IOException(message)
                }
            }
        }

        /**
         * A symlinked directory is not emptied, so the files in its target are kept and only the
         * link is removed. If any child could not be removed, the final delete fails and an
         * IOException is thrown.
         */
        @Throws(IOException::class)
        private fun deleteDirectory(directory: File) {
            if (!directory.exists()) {
                return
            }
            try {
                if (!isSymlink(directory)) {
                    cleanDirectory(directory)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            if (!directory.delete()) {
                val message = "Unable to delete directory " + directory + "."
                throw IOException(message)
            }
        }

        /**
         * Takes the last non-empty '/'-segment, drops anything from the first '?', and returns the
         * text after the last '.' with the dot, or "" if there is no dot. For example,
         * "dir/video.mp4?t=1" gives ".mp4" and "dir/video" gives "".
         */
        private fun parseSuffix(url: String): String {
            var suffix = ""
            val m = pattern.matcher(url)
            val array = url.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            val tempStr = array[array.size - 1]
            val lastName = tempStr.split("\\.".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            if (m.find()) {
                val name = tempStr.split("\\?".toRegex())
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                val nameList = name[0]
                        .split("\\.".toRegex())
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                if (2 <= nameList.size) {
                    suffix = "." + nameList[nameList.size - 1]
                }
            } else {
                if (2 <= lastName.size) {
                    suffix = "." + lastName[lastName.size - 1]
                }
            }
            return suffix
        }

        /**
         * Returns false only when the path is a directory with exactly one entry whose suffix is
         * not ".temp". A blank path, a non-directory, zero entries, two or more entries, or a
         * single ".temp" file all give true; for example, a folder holding only "a.mp4" gives
         * false.
         */
        fun isEmpty(fileName: String): Boolean {
            if (TextUtils.isEmpty(fileName)) return true
            val dir = File(fileName)
            if (dir.isDirectory) {
                val files = dir.listFiles()
                if (files != null && 1 == files.size) {
                    var file = files[0]
                    val fileName = file.name
                    if (".temp" != parseSuffix(fileName)) {
                        return false
                    }
                }
                return true
            } else {
                return true
            }
        }

        /**
         * The arguments are swapped on the way through: downloadInfoList is the list that gets
         * pruned, and localFiles is the reference set it is checked against.
         */
        fun getDownloadInfos(localFiles: List<DownloadBean>, downloadInfoList: List<DownloadBean>) {
            filterLocalFiles(downloadInfoList, localFiles)
        }


        /**
         * Linear search by encode that returns the index of the first match or -1. Because the
         * nullable String equals is used, a null encode matches another null encode.
         */
        fun contains(files: List<DownloadBean>?, download: DownloadBean?): Int {
            if (files == null || download == null || files.size == 0) return -1
            val n = files.size
            var i = 0
            while (i < n) {
                if (download?.encode.equals(files[i].encode)) return i
                i++
            }
            return -1
        }

        /**
         * Free space as a whole percentage, truncated; for example, 4 GB free of 16 GB gives 25.
         * If StatFs failed, both sizes are 0, 0/0.0 is NaN, and NaN.toInt() gives 0.
         */
        @SuppressLint("NewApi")
        fun getProgressAvailable(): Int {
            val count = getSdTotalSize()
            val size = getSdAvailableSize()
            return (size / count.toDouble() * 100).toInt()
        }

        @SuppressLint("NewApi")
        fun getProgress(): Int {
            val count = getSdTotalSize()
            val size = count - getSdAvailableSize()
            return (size / count.toDouble() * 100).toInt()
        }

        @SuppressLint("NewApi")
        @TargetApi(18)
        fun getSdTotalSize(): Long {
            var count: Long = 0
            try {
                // Measures the application's save path, not a fixed card root; any exception, such
                // as a missing path, leaves the result at 0.
                val fileStats = StatFs(TvApplication.application.getmSavePathOs())
                count = fileStats.blockSize.toLong() * fileStats.blockCount
            } catch (e: Exception) {
            }
            return count
        }

        /**
         * Despite its name, returns used bytes (total minus available), taken from two separate
         * StatFs reads.
         */
        fun getSdAvailabledSize(): Long {
            return (getSdTotalSize() - getSdAvailableSize())
        }

        fun getSdAvailableSize(): Long {
            var count: Long = 0
            try {
                var fileStats = StatFs(TvApplication.application.getmSavePathOs())
                // availableBlocks counts only blocks that applications may use, so this can be
                // smaller than the raw free space.
                count = fileStats.blockSize.toLong() * fileStats.availableBlocks
            } catch (e: Exception) {
            }
            return count
        }

        fun isDownload(fileSize: Long): Boolean {
            // Needs free space above 1.2 times the file size and not below the 100 MiB warning
            // level; for example, a 500 MiB file needs more than 600 MiB free.
            return getSdAvailableSize() > fileSize * 1.2 && !isSpaceOut()
        }

        /*可用空间低于100M为空间告警*/
        fun isSpaceOut(): Boolean {
            // 100 * 1024 * 1024 = 104,857,600 bytes. A failed StatFs yields 0, so it also counts
            // as out of space.
            val availableSpace = DownloadHelper.getSdAvailableSize()
            return availableSpace < 100 * 1024 * 1024
        }

        /**
         * Checks the given path rather than the save path, and only when external storage is
         * mounted. Free space is floor-divided to whole MiB and must be strictly greater than
         * sizeMb, so 99.9 MiB free with sizeMb 99 gives false.
         */
        fun isAvaiableSpace(sizeMb: Int, path: String): Boolean {
            val sdcardExist = Environment.getExternalStorageState() == android.os.Environment.MEDIA_MOUNTED
            if (sdcardExist) {
                try {
                    val fileStats = StatFs(path)
                    val blockSize = fileStats.blockSize.toLong()
                    val availableBlocks = fileStats.availableBlocks.toLong()
                    if (availableBlocks * blockSize / (1024 * 1024) > sizeMb) {
                        return true
                    } else {
                    }
                } catch (e: Exception) {
                    return false
                }

            }
            return false
        }

        fun deleteFile(path: String?) {
            if (TextUtils.isEmpty(path)) {
            }
        }

        fun encodeMD5(urlcodeVersion: Int, inStr: String): String {
            val md5: MessageDigest

            try {
                md5 = MessageDigest.getInstance("MD5")
            } catch (e: Exception) {
                println(e.toString())
                e.printStackTrace()
                return ""
            }
            // Only the low 8 bits of each char are hashed, so characters above U+00FF share bytes
            // with others.
            val cs = inStr.toCharArray()
            val bytes = ByteArray(cs.size)
            for (i in bytes.indices) {
                bytes[i] = cs[i].toByte()
            }
            // The 16-byte digest becomes 32 lowercase hex digits, zero-padded per byte. The
            // version is prepended in decimal, so version 2 gives a 33-character string; if MD5 is
            // unavailable, "" is returned with no version prefix.
            val digest = md5.digest(bytes)
            val hexValue = StringBuffer()
            for (i in digest.indices) {
                var value = digest[i].toInt() and 0xff
                if (value < 16) {
                    hexValue.append("0")
                }
                hexValue.append(Integer.toHexString(value))
            }
            return urlcodeVersion.toString() + hexValue.toString()
        }

        fun deleteForAd() {
            // Unlike clearCache, every entry is passed on, including subdirectories, and removal
            // is asynchronous through delete(), so files may still exist when this returns.
            val downloadFiles = DownloadManager.instance.EtDownloadSdCards()
            downloadFiles.map {
                File(it.getmSdCardPath() + DownloadManager.DOWNLOAD_VIDEO_PATH + TvApplication.DOWNLOAD_AD)
            }.filter {
                it.exists()
            }.map { it.listFiles() }.filter { it.isNotEmpty() }.forEach {
                it.forEach {
                    delete(it)
                }
            }
        }

        /**
         * Posts to the default EventBus instead of deleting; nothing is removed unless a
         * subscriber, such as a registered DownloadHelper, handles the event.
         */
        fun delete(file: File) {
            // 5251073: 删除文件或文件夹
            EventBus.getDefault().post(EventMessage<File>(5251073,
                    file))
        }


        /**
         * 获取本地文件夹中的文件
         */
        fun getLocalFiles(fileDir: String): MutableList<DownloadBean> {
            val mLocalJsonFiles = arrayListOf<DownloadBean>()
            val rootFile = File(fileDir)
            if (rootFile.exists()) {
                val childFiles = rootFile.listFiles()
                if (!(childFiles == null || childFiles.isEmpty())) {
                    for (item in childFiles) {
                        var fileDownload = DownloadBean()
                        try {
                            // Opening and closing a stream acts as a readability probe;
                            // directories and unreadable files throw here and are skipped.
                            FileInputStream(item).close()
                            // The split pattern is a regex in which '.' matches any character, so
                            // "abc.temp" yields encode "abc", while a name with no such match,
                            // like "abc.mp4", keeps the whole name.
                            var fileName = item.name.split(".temp".toRegex())
                                    .dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                            fileDownload.encode = fileName[0]
                            mLocalJsonFiles.add(fileDownload)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            return mLocalJsonFiles
        }

        /**
         * 删除本地不存在且未完成的下载任务
         */
        private fun filterLocalFiles(fileInfos: List<DownloadBean>, files: List<DownloadBean>) {
            // Prunes fileInfos in place: a task is dropped when no local file has its encode and
            // its downLoadState is not 1. Its database row is deleted first, then it is removed
            // from the list, then DownloadManager is told.
            if (fileInfos.isEmpty()) return
            val fileInfosIt = fileInfos.iterator() as MutableIterator<DownloadBean>
            while (fileInfosIt.hasNext()) {
                val info = fileInfosIt.next()
                if (-1 == contains(files, info) && info.downLoadState != 1) {
                    DbBizService.get().deleteDownloadTask(info.id)
                    fileInfosIt.remove()
                    DownloadManager.instance.removeTask(info)
                }
            }
        }
    }


    /**
     * ASYNC mode runs this on an EventBus background thread rather than the poster's thread; codes
     * other than the two handled ones are ignored.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEventFromPlayer(event: EventMessage<*>) {
        when (event.mCode) {

            5251072 -> {// 删除本地文件
                // Tries the exact path first, then the path with ".temp" appended, so at most one
                // of the two is deleted.
                var filePath = event.mObj as String
                var file = File(filePath)
                if (file.exists()) {
                    file.delete()
                } else {
                    file = File(filePath + ".temp")
                    if (file.exists()) {
                        file.delete()
                    }
                }
                // The refresh event is posted whether or not anything was deleted.
                EventBus.getDefault().post(EventMessage<Any>(DownloadListActivity.KEY_REFRESH_SPACE_TEXT))
            }
            5251073 -> {// 删除文件或文件夹
                // A path that no longer exists is neither a file nor a directory, so nothing
                // happens.
                var file = event.mObj as File
                if (file.isFile) {
                    file.delete()
                } else if (file.isDirectory) {
                    var files = file.listFiles()
                    if (files == null || files.isEmpty()) {
                        file.delete()
                    } else {
                        // Children are deleted here, in this same dispatch, before the directory
                        // itself.
                        for (item in files) {
                            try {
                                forceDelete(item)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // Fails silently if any child could not be removed, leaving the directory
                        // in place.
                        file.delete()
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Must be called before events posted by delete or deleteForAd can be handled; unregister
     * stops that handling again.
     */
    fun register() {
        EventBusUtils.register(this)
    }

    fun unregister() {
        EventBusUtils.unRegister(this)
    }

}
