/*
 * Writes a new last play time into the HistoryVideo stored under cnlId and saves it, returning no
 * result.
 */
package com.app.db

import android.util.Log
import com.app.db.entity.HistoryVideo
import com.app.service.BizResult

class UpdateCnlPlayTimeTask(private val cnlId: Long, private val time: Long) : DBTaskRx() {
    override fun doInBackground(): BizResult? {
        try {
            val cnl = DbService.getInstance().loadNote(cnlId, HistoryVideo::class.java)
            // With no row for cnlId, !! throws; the catch logs it and nothing is saved.
            cnl!!.setLastTime(time)
            DbService.getInstance().saveNote<HistoryVideo>(cnl, HistoryVideo::class.java)
        } catch (e: Exception) {
            Log.e(DbBizService.TAG, "updateCNL_PlayTime() e = " + e.message)
        }
        return null
    }
}
