/*
 * Copies a DownloadBean's fields into a DownloadTaskGreen entity and saves it through DbService.
 * Built with no notify callback, it returns null on both the success and failure paths, so no
 * BizResult is produced. A failed save is logged to Logcat and to AppExitHelper, which is then
 * flushed.
 */
package com.app.db

import android.util.Log
import com.app.AppExitHelper
import com.app.db.entity.DownloadTaskGreen
import com.app.downloadcenter.DownloadBean
import com.app.service.BizResult

class InsertDownloadTaskFromBeanTask(val downloadTask: DownloadBean) : DBTaskRx() {

    override fun doInBackground(): BizResult? {
        try {
            val greenTask = DownloadTaskGreen()
            // The bean id becomes the entity key, so saving a bean whose id already exists targets
            // that same key.
            greenTask.setId(downloadTask.getId().toLong())
            greenTask.setShowId(downloadTask.getShowId())
            greenTask.setFileName(downloadTask.getName())
            greenTask.setSort(downloadTask.getSort())
            greenTask.setFileNum(downloadTask.getShowName())
            greenTask.setFileUrl(downloadTask.getDownloadUrl())
            greenTask.setImageUrl(downloadTask.getImageUrl())
            greenTask.setEncode(downloadTask.getEncode())
            // The save time, state, bytes so far and total bytes are copied as they stand when the
            // task runs; this task does not refresh them later.
            greenTask.setSaveTime(downloadTask.getStartDlTime())
            greenTask.setStatus(downloadTask.getDownLoadState())
            greenTask.setDownloadedSize(downloadTask.getSoFarBytes())
            greenTask.setFileSize(downloadTask.getTotalBytes())
            greenTask.setSdCardPath(downloadTask.getSaveDirectory())
            greenTask.setCategory(downloadTask.getCategory())
            greenTask.setOrgdownloadurl(downloadTask.getOrgDownloadUrl())
            greenTask.setDownloadId(downloadTask.getDownLoadId())
            greenTask.setSoftDec(downloadTask.getSoftDec())
            DbService.getInstance().saveNote(greenTask, DownloadTaskGreen::class.java)
        } catch (e: java.lang.Exception) {
            Log.e(DbBizService.TAG, "insertDownloadTask() e = " + e.message)
            AppExitHelper.log("DataBase", "insertDownloadTask: " + e.message)
            AppExitHelper.flush()
        }
        return null
    }
}
