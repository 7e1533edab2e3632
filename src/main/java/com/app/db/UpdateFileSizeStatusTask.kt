/*
 * Sets the status of the DownloadTaskGreen stored under sign and saves it back, returning no
 * result.
 */
package com.app.db

import android.database.SQLException
import android.util.Log
import com.app.db.entity.DownloadTaskGreen
import com.app.service.BizResult

class UpdateFileSizeStatusTask(private val sign: Int, private val status: Int) : DBTaskRx() {
    override fun doInBackground(): BizResult? {
        try {
            val green =
                DbService.getInstance().loadNote(sign.toLong(), DownloadTaskGreen::class.java)
            // Only SQLException is caught, so the exception that !! throws when no row matches
            // leaves doInBackground.
            green!!.setStatus(status)
            DbService.getInstance().saveNote<DownloadTaskGreen>(green, DownloadTaskGreen::class.java)
        } catch (e: SQLException) {
            Log.e(DbBizService.TAG, "updateFileSizeStatus() e = " + e.message)
        }
        return null
    }
}
