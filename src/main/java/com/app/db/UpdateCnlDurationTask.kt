/*
 * Sets the duration of the HistoryVideo stored under cnlId and saves it back, with no result
 * returned.
 */
package com.app.db

import android.util.Log
import com.app.db.entity.HistoryVideo
import com.app.service.BizResult

class UpdateCnlDurationTask(private val cnlId: Long, private val time: Long) : DBTaskRx() {
    override fun doInBackground(): BizResult? {
        try {
            // The non-null type makes Kotlin throw if loadNote yields null; the catch logs it and
            // nothing is saved.
            val cnl: HistoryVideo = DbService.getInstance().loadNote(cnlId, HistoryVideo::class.java)
            cnl.setDuration(time)
            DbService.getInstance().saveNote<HistoryVideo>(cnl, HistoryVideo::class.java)
        } catch (e: Exception) {
            Log.e(DbBizService.TAG, "updateCNL_Duration() e = " + e.message)
        }
        return null
    }
}
