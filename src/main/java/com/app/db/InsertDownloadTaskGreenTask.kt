/*
 * Saves an already built DownloadTaskGreen entity as it is. Any exception is logged, and the task
 * always returns null, so it produces no BizResult.
 */
package com.app.db

import android.util.Log
import com.app.db.entity.DownloadTaskGreen
import com.app.service.BizResult

class InsertDownloadTaskGreenTask(val downloadTaskGreen: DownloadTaskGreen) : DBTaskRx() {

    override fun doInBackground(): BizResult? {
        try {
            DbService.getInstance().saveNote(downloadTaskGreen, DownloadTaskGreen::class.java)
        } catch (e: java.lang.Exception) {
            Log.e(DbBizService.TAG, "insertDownloadTask() e = " + e.message)
        }
        return null
    }
}
