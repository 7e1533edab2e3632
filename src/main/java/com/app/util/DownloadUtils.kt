/*
 * Downloads files through the system DownloadManager into the app's external files directory and,
 * for APKs, opens the package installer. downloadApp works out a file name and folder; it installs
 * at once if a readable APK is already there, and otherwise hands the job to download. When asked
 * to, download registers a DownloadBroadcastReceiver, which on the completion broadcast looks up
 * its download id, installs the file on success and unregisters itself. One shared instance comes
 * from get(); download sets the downloadManager field, and the receiver reads it.
 */
package com.app.util

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.webkit.URLUtil
import androidx.core.content.FileProvider
import com.app.extended.context
import com.app.extended.toast
import java.io.File

/**
 *
 * 说明：下载工具类
 *
 */
class DownloadUtils private constructor() {
    /**
     * Null until the first download call; the receiver queries through it, and each later call
     * sets it again.
     */
    private var downloadManager: DownloadManager? = null

    /**
     * A missing path returns the result of mkdirs; an existing path is true only if it is a
     * directory.
     */
    private fun ensureDirExists(pathDir: String): Boolean {
        val file = File(pathDir)
        if (!file.exists()) {
            return file.mkdirs()
        }

        return if (!file.isDirectory) {
            false
        } else true

    }

    /** 获取apk名  */
    private fun getAppName(url: String): String? {
        // Keeps the text before the first dot and adds .apk, so app.v2.zip becomes app.apk.
        var extractName: String? = URLUtil.guessFileName(url, null, MIME_TYPE_APK)
        if (extractName != null && extractName.isNotEmpty()) {
            val point = extractName.indexOf('.')
            if (point > -1 && point < extractName.length) {
                extractName = extractName.substring(0, point)
                extractName += ".apk"
            }
        }
        return extractName
    }

    /**
     * 初始化存储目录
     */
    private fun initSdcardDir(path: String): File? {
        return context().getExternalFilesDir(path)
    }

    /**
     * 判断apk是否下载过
     */
    private fun apkExists(url: String, fileName: String?, dirName: String): Boolean {
        var fileName = fileName
        if (TextUtils.isEmpty(fileName)) {
            // When no name is given, everything after the first slash of the url is used as the
            // name.
            val index = url.indexOf('/') + 1
            fileName = url.substring(index)
        }
        val dir = getCacheDir(dirName)
        if (dir != null) {
            val path = dir.path + "/" + fileName // 存储路径
            // The file must also be readable as a package archive, so a partial or damaged file
            // counts as not downloaded and leads to a fresh download.
            return File(path).exists() && context().packageManager.getPackageArchiveInfo(path, 0) != null
        }
        return false
    }

    private fun installApk(fileName: String, dirName: String) {
        val dir = getCacheDir(dirName)
        if (dir != null) {
            val path = dir.path + "/" + fileName // 存储路径
            val apkFile = File(path)
            val install = Intent(Intent.ACTION_VIEW)
            if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
                install.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK // 表示授予目标应用读取Uri的权限,在7.0以上智能授予特定文件的访问权限
                val apkUri = FileProvider.getUriForFile(
                        context(),
                        context().packageName + ".fileprovider",
                        apkFile)
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)// 给目标应用一个临时授权
                install.setDataAndType(apkUri, MIME_TYPE_APK)
            } else {
                install.setDataAndType(Uri.fromFile(apkFile), MIME_TYPE_APK)
                install.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context().startActivity(install)
        }
    }

    private fun installAPK(fileName: String?, context: Context) {
        if (fileName == null) {
            return
        }
        // Takes an absolute path from the download record and quietly does nothing when it is null
        // or no file exists there.
        val apkFile = File(fileName)
        if (!apkFile.exists()) {
            return
        }

        val install = Intent(Intent.ACTION_VIEW)
        if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上

            install.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK // 表示授予目标应用读取Uri的权限,在7.0以上智能授予特定文件的访问权限
            val apkUri = FileProvider.getUriForFile(
                    context(),
                    context().packageName + ".fileprovider",
                    apkFile)
            install.setDataAndType(apkUri, MIME_TYPE_APK)
        } else {
            install.setDataAndType(Uri.fromFile(apkFile), MIME_TYPE_APK)
            install.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context().startActivity(install)
    }

    /**
     * 下载并且安装，第二次安装的时候是直接安装
     *
     * @param url
     * @param appName
     * @param isShowNotification 是否注册下载广播处理下载状态
     */
    @JvmOverloads
    fun downloadApp(url: String, appName: String?, dirName: String? = null, isShowNotification: Boolean = true): Boolean {
        var appName = appName
        var dirName = dirName
        var flag = false
        // An empty name is filled from the url's guessed file name, and an empty folder falls back
        // to SAVE_DIR.
        if (TextUtils.isEmpty(appName)) {
            appName = URLUtil.guessFileName(url, null, MIME_TYPE_APK)
        }

        if (TextUtils.isEmpty(dirName)) {
            dirName = SAVE_DIR
        }

        // dirName cannot be null here, because an empty value was replaced just above.
        if (apkExists(url, appName, dirName!!)) {
            installApk(appName.toString(), dirName!!)
        } else {
            val dir = getCacheDir(dirName!!)
            if (dir != null) {
                if (!dir.exists()) {
                    dir.mkdir()
                }
                // The result is true only when a download is queued; an immediate install of an
                // existing APK returns false.
                flag = true
                // The path is built before the second name fallback, so it uses whatever name was
                // set at that moment.
                val path = dir.path + "/" + appName // 存储路径
                if (TextUtils.isEmpty(appName)) {
                    appName = URLUtil.guessFileName(url, null, MIME_TYPE_APK)
                }
                "开始下载$appName".toast()
                download(url, path, isShowNotification)
            }
        }
        return flag
    }

    /**
     * 下载文件
     *
     * @param url          需要下载文件的网络地址
     * @param filePath     文件下载保存位置
     * @param showProgress true:注册下载广播，false:不注册
     */
    @JvmOverloads
    fun download(url: String, filePath: String, showProgress: Boolean = false) {
        // 下载的地址
        val downloadUri = Uri.parse(url)
        val request = DownloadManager.Request(downloadUri)
        request.setAllowedOverRoaming(false) //禁止漫游
        // 显示通知
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)

        request.setTitle(getAppName(url))
        request.setVisibleInDownloadsUi(true)

        // The file is saved at exactly filePath, and the notification title comes from getAppName.
        request.setDestinationUri(Uri.fromFile(File(filePath)))
        downloadManager = context().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The returned id is the value the receiver filters on.
        val downloadId = downloadManager!!.enqueue(request)
        if (showProgress) {
            // Without this receiver nothing installs automatically; downloadApp passes
            // isShowNotification, which defaults to true.
            context().registerReceiver(DownloadBroadcastReceiver(downloadId),
                    IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))//注册下载广播
        }
    }

    inner class DownloadBroadcastReceiver(val id: Long) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val query = DownloadManager.Query()
            query.setFilterById(id)
            val c = downloadManager?.query(query)
            if (c != null) {
                if (c.moveToFirst()) {
                    // Pending shows a toast but keeps the receiver; success and failure unregister
                    // it, and so does a missing row.
                    when (c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                        DownloadManager.STATUS_PENDING -> "下载开始了".toast()
                        DownloadManager.STATUS_SUCCESSFUL -> //完成
                        {
                            val filename: String?
                            val fileUri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                            // Above API 23 the path comes from COLUMN_LOCAL_URI; older versions
                            // read COLUMN_LOCAL_FILENAME.
                            if (Build.VERSION.SDK_INT > 23) {
                                //获取文件下载路径
                                filename = if (fileUri != null) {
                                    Uri.parse(fileUri).path
                                } else {
                                    null
                                }
                            } else {
                                filename =
                                        c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME))//7.0以下
                            }

                            installAPK(filename, context)
                            "下载完成".toast()
                            context().unregisterReceiver(this)
                        }
                        DownloadManager.STATUS_FAILED -> {
                            "下载失败".toast()
                            context().unregisterReceiver(this)
                        }
                    }
                } else {
                    context().unregisterReceiver(this)
                }
                // The cursor is closed whatever status was found.
                c.close()
            }
        }
    }

    /**
     * 获取文件保存地址
     */
    fun getCacheDir(path: String): File? {
        // Returns the app-specific external folder with this name, or null when external storage
        // is not available.
        return context().getExternalFilesDir(path)
    }

    /**
     * Holder's INSTANCE is created on the JVM's first access to Holder, so the one shared instance
     * is built on the first call to get().
     */
    companion object {
        const val MIME_TYPE_APK = "application/vnd.android.package-archive"
        const val SAVE_DIR = "download/files"

        fun get(): DownloadUtils {
            return Holder.INSTANCE
        }

        object Holder {
            val INSTANCE = DownloadUtils()
        }
    }
}
