package com.app.db

import android.database.SQLException
import android.util.Log
import com.app.db.entity.DownloadTaskGreen
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.service.BusinessId

class GetFileStatusTask(val videoId: Int, val callback: BizCallback<*>?) : DBTaskRx(callback) {

    override fun doInBackground(): BizResult {
        val result = BizResult(BusinessId.GET_DOWNLOAD_STATUS_FROM_DB)
        result.setSucceed(false)
        try {
            // videoId is widened to Long to use as the download task key. On success, data is the
            // row's status.
            val downloadTaskGreen = DbService.getInstance().loadNote(videoId.toLong(), DownloadTaskGreen::class.java)
            if (downloadTaskGreen != null) {
                result.setData(downloadTaskGreen.status)
                result.setSucceed(true)
            }
        } catch (e: SQLException) {
            Log.e(DbBizService.TAG, "getFileStatus() e = " + e.message)
        }

        return result
    }

}
