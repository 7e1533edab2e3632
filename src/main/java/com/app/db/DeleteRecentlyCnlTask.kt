package com.app.db

import android.util.Log
import com.app.db.entity.HistoryVideo
import com.app.service.BizResult

class DeleteRecentlyCnlTask(val id: Long) : DBTaskRx() {

    override fun doInBackground(): BizResult? {
        try {
            val historyVideo = DbService.getInstance().loadNote(id, HistoryVideo::class.java)
            DbService.getInstance().deleteNote(historyVideo, HistoryVideo::class.java)
        } catch (e: Exception) {
            Log.e(DbBizService.TAG, "deleteRecentlyCNL() e = " + e.message)
        }

        // Returns null in every case, so a failure shows up only in the log.
        return null
    }

}
