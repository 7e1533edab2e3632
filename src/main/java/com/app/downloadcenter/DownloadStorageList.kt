/*
 * Builds the list of storage locations a download can be saved to. Volume paths come from
 * StorageManager's getVolumePaths, which is looked up by reflection once in init and invoked on
 * each getDownloadSdCardList call. isEmulated stores those paths in mPaths and sets mIsEmulated,
 * and getDownloadSdCardList reads both, so isEmulated must run first. Each path with a nonzero
 * total size becomes a DownloadSdCard that holds its formatted total and free sizes, a phone-or-SD
 * label, and a default-check flag that follows a path saved under "sdcard_path" when one exists.
 */
package com.app.downloadcenter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.os.storage.StorageManager
import android.text.format.Formatter
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * 详情：存储位置列表
 */
class DownloadStorageList
/**
 * 功能描述：存储位置列表构造方法
 *
 * @param mActivity 上下文
 */
@SuppressLint("InlinedApi") constructor(private val mActivity: Context) {

    // Obtained once at construction; volumePaths invokes the reflected method on this instance
    // every time it is read.
    private val mStorageManager: StorageManager = mActivity.getSystemService(Context.STORAGE_SERVICE) as StorageManager
    /**
     * 功能描述：通过反射获取的StorageManager.getVolumePaths方法，用来获取多个存储路径
     */
    private val mMethodGetPaths: Method?
    private var mPaths: Array<String>? = null
    /**
     * 功能描述：是否存在模拟的内置存储路径（/storage/emulated/0）
     */
    private var mIsEmulated = false
    /**
     * 功能描述：外部存储根路径
     */
    private val SDCARDPATH: String

    /**
     * 功能描述：默认内置存储路径
     */
    @get:SuppressLint("SdCardPath")
    private val DEFAULT_SDCARD_PATH = File.separator + "storage" + File.separator + "emulated" + File.separator + "0"

    /**
     * 功能描述：是否已记录SD卡路径
     *
     * @return true:已记录 false:未记录
     */
    private val recordSdcardPath: Boolean
        get() = "" != DownloadShareUtils.getSdcardPathScannValue(mActivity, "sdcard_path")

    /**
     * 功能描述：获取StorageManager中的Volume路径
     */
    private val volumePaths: Array<String>?
        get() {
            var result: Array<String>? = null
            try {
                // The safe call yields null when the lookup in init failed, and each catch also
                // leaves null; getDownloadSdCardList treats null as no volumes and returns an
                // empty list.
                result = mMethodGetPaths?.invoke(mStorageManager) as Array<String>?
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }

            return result
        }

    init {
        // Captured once; the non-emulated branch of getDownloadSdCardList compares each volume
        // path against this to tell phone storage from an SD card.
        val SDCARDPATH = Environment.getExternalStorageDirectory()
        this.SDCARDPATH = SDCARDPATH.path
        var mMethodGetPaths: Method? = null
        try {
            // Looked up by name on the runtime class; when it is absent, the NoSuchMethodException
            // is logged and the field stays null instead of failing construction.
            mMethodGetPaths = mStorageManager.javaClass.getMethod("getVolumePaths")
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        }

        this.mMethodGetPaths = mMethodGetPaths
    }

    /**
     * 功能描述：判断是否存在模拟的内置存储路径
     */
    private fun isEmulated() {
        // Refreshes mPaths on every call, so the list reflects the volumes reported at that
        // moment.
        mPaths = volumePaths
        if (mPaths == null || mPaths!!.isEmpty()) {
            return
        }
        val length = mPaths!!.size
        // mIsEmulated ends true only if some path equals the emulated default path, ignoring case;
        // each non-matching path before it sets false, and the break stops later paths from
        // clearing a match.
        for (i in 0 until length) {
            if (DEFAULT_SDCARD_PATH.equals(mPaths!![i], ignoreCase = true)) {
                mIsEmulated = true
                break
            }
            mIsEmulated = false
        }
    }

    /**
     * 功能描述：获取可用的存储位置列表
     *
     * @return 存储位置列表
     */
    fun getDownloadSdCardList(): List<DownloadSdCard> {
        // Must run before mPaths and mIsEmulated are read below.
        isEmulated()

        val mlist = ArrayList<DownloadSdCard>()
        if (mPaths == null || mPaths!!.isEmpty()) {
            return mlist
        }
        val length = mPaths!!.size
        for (i in 0 until length) {
            //跳过容量为0的存储位置
            if ((DEFAULT_ZERO_STRING_F == Formatter.formatFileSize(mActivity, getAvailableMemorySize(mPaths!![i]))) or (DEFAULT_ZERO_STRING_S == Formatter.formatFileSize(mActivity, getAvailableMemorySize(mPaths!![i])))) {
                // Either zero string causes the skip; since getAvailableMemorySize returns 0 when
                // StatFs throws, paths StatFs cannot read are dropped here as well.
                continue
            }
            val sdCard = DownloadSdCard()
            sdCard.setmSdCardIsUseable(true)
            sdCard.setmSdCardPath(mPaths!![i])
            // Total size comes from blockCount, while the next value uses availableBlocks for free
            // space.
            val mSdCardPace = Formatter.formatFileSize(mActivity, getAvailableMemorySize(mPaths!![i]))
            sdCard.setmSdCardPace(mSdCardPace)
            val mSdCardUseablePace = Formatter.formatFileSize(mActivity, getAvailableUseMemorySize(mPaths!![i]))
            sdCard.setmSdCardUseablePace(mSdCardUseablePace)

            //判断是否支持Flash内存，即内置内存多路径
            if (mIsEmulated) {
                // With a saved path, only the entry equal to it is checked; without one, every
                // non-phone entry is checked and the phone entry is not. Example: paths
                // /storage/emulated/0 and /storage/sdcard1 with nothing saved give phone storage
                // unchecked and SD card checked.
                if (recordSdcardPath) {
                    if (DEFAULT_SDCARD_PATH.equals(mPaths!![i], ignoreCase = true)) {
                        sdCard.setmSdCardName(DownloadStorageList.DEFAULT_PHONE_MEMORY)
                    } else {
                        sdCard.setmSdCardName(DownloadStorageList.DEFAULT_SD_MEMORY)
                    }
                    // This is an exact, case-sensitive comparison, unlike the ignoreCase path
                    // checks used for naming.
                    if (sdCard.getmSdCardPath() == DownloadShareUtils.getSdcardPathScannValue(mActivity, "sdcard_path")) {
                        sdCard.setmDefaultCheck(true)
                    } else {
                        sdCard.setmDefaultCheck(false)
                    }
                } else {
                    if (DEFAULT_SDCARD_PATH.equals(mPaths!![i], ignoreCase = true)) {
                        sdCard.setmDefaultCheck(false)
                        sdCard.setmSdCardName(DownloadStorageList.DEFAULT_PHONE_MEMORY)
                    } else {
                        sdCard.setmDefaultCheck(true)
                        sdCard.setmSdCardName(DownloadStorageList.DEFAULT_SD_MEMORY)
                    }
                }
            } else {
                if (recordSdcardPath) {
                    if (SDCARDPATH.equals(mPaths!![i], ignoreCase = true)) {
                        sdCard.setmSdCardName(DownloadStorageList.DEFAULT_PHONE_MEMORY)
                    } else {
                        sdCard.setmSdCardName(DownloadStorageList.DEFAULT_SD_MEMORY)
                    }
                    if (sdCard.getmSdCardPath() == DownloadShareUtils.getSdcardPathScannValue(mActivity, "sdcard_path")) {
                        sdCard.setmDefaultCheck(true)
                    } else {
                        sdCard.setmDefaultCheck(false)
                    }
                } else {
                    if (!SDCARDPATH.equals(mPaths!![i], ignoreCase = true)) {
                        sdCard.setmDefaultCheck(true)
                        sdCard.setmSdCardName(DownloadStorageList.DEFAULT_SD_MEMORY)
                    } else {
                        sdCard.setmDefaultCheck(false)
                        sdCard.setmSdCardName(DownloadStorageList.DEFAULT_PHONE_MEMORY)
                    }
                }
            }

            mlist.add(sdCard)

        }
        // Nothing is left after skipping zero-size paths, so the single-entry handling below has
        // nothing to adjust.
        if (mlist.size == 0) {
            return mlist
        }
        // In both modes a lone remaining entry is renamed phone storage and checked, whatever its
        // path or the saved path. Example: if only /storage/emulated/0 has space, it ends as the
        // checked phone storage entry.
        if (!mIsEmulated) {
            if (mlist.size == 1) {
                mlist[0].setmSdCardName(DownloadStorageList.DEFAULT_PHONE_MEMORY)
                mlist[0].setmDefaultCheck(true)
            }
        } else {
            if (mlist.size == 1) {
                mlist[0].setmSdCardName(DownloadStorageList.DEFAULT_PHONE_MEMORY)
                mlist[0].setmDefaultCheck(true)
            }

        }
        return mlist
    }

    companion object {

        /**
         * Display labels read by callers; the private setters keep them assignable only inside
         * this class.
         */
        var DEFAULT_SD_MEMORY = "SD卡"
            private set
        var DEFAULT_PHONE_MEMORY = "手机存储"
            private set

        /**
         * Formatted zero sizes that getDownloadSdCardList treats as an empty volume.
         */
        private var DEFAULT_ZERO_STRING_F = "0.00 B"
        private var DEFAULT_ZERO_STRING_S = "0.00B"
        /**
         * 功能描述：获取存储总容量
         */
        fun getAvailableMemorySize(path: String?): Long {
            if (null == path) {
                return 0
            }
            val stat: StatFs
            var blockSize: Long = 0
            var availableBlocks: Long = 0
            try {
                stat = StatFs(path)
                // Converted to Long before multiplying so large volumes do not overflow Int:
                // 4096-byte blocks × 30,000,000 blocks = 122,880,000,000 bytes. Using blockCount
                // makes this the total capacity, not free space.
                blockSize = stat.blockSize.toLong()
                availableBlocks = stat.blockCount.toLong()
            } catch (e: Exception) {
            }

            // Either factor stays 0 when StatFs throws, so an unreadable path gives 0.
            return availableBlocks * blockSize
        }

        /**
         * 功能描述：获取存储可用容量
         */
        fun getAvailableUseMemorySize(path: String?): Long {
            if (null == path) {
                return 0
            }
            val stat: StatFs
            var blockSize: Long = 0
            var availableBlocks: Long = 0
            try {
                stat = StatFs(path)
                blockSize = stat.blockSize.toLong()
                // availableBlocks gives usable rather than total space, which becomes the free
                // size in each list entry.
                availableBlocks = stat.availableBlocks.toLong()
            } catch (e: Exception) {
            }

            return availableBlocks * blockSize
        }
    }

}
