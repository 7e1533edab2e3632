/*
 * Records a file size on the DownloadTaskGreen stored under sign and saves it back, returning no
 * result.
 */
package com.app.db

import android.database.SQLException
import android.util.Log
import com.app.db.entity.DownloadTaskGreen
import com.app.service.BizResult

class UpdateFileSizeTask(private val sign: Int, private val fileSize: Long) : DBTaskRx() {
    override fun doInBackground(): BizResult? {
        try {
            val green =
                DbService.getInstance().loadNote(sign.toLong(), DownloadTaskGreen::class.java)
            // Only SQLException is caught; a missing row makes !! throw an exception that leaves
            // doInBackground.
            green!!.setFileSize(fileSize)
            DbService.getInstance().saveNote<DownloadTaskGreen>(green, DownloadTaskGreen::class.java)
        } catch (e: SQLException) {
            Log.e(DbBizService.TAG, "deleteDownloadTask() e = " + e.message)
        }
        return null
    }
}
