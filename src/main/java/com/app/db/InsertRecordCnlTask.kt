/*
 * Converts a Channel into a HistoryVideo row and saves it off the caller's thread, reporting
 * through a BizResult tagged INSERT_VIDEO_RECORD_TO_DB.
 */
package com.app.db

import android.util.Log
import com.app.data.entity.Channel
import com.app.db.entity.HistoryVideo
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.service.BusinessId

class InsertRecordCnlTask(
    private val cnl: Channel,
    private val callback: BizCallback<*>?,
    callback2: BizCallback<*>?
) : DBTaskRx(callback2) {
    override fun doInBackground(): BizResult {
        val bean = BizResult(BusinessId.INSERT_VIDEO_RECORD_TO_DB)
        // Starts as failure so that any exception from the conversion or the save leaves succeed
        // false.
        bean.setSucceed(false)
        try {
            val historyVideo = HistoryVideo.parseChannelToHistoryVideo(cnl)
            DbService.getInstance().saveNote<HistoryVideo>(historyVideo, HistoryVideo::class.java)
            bean.setSucceed(true)
        } catch (e: Exception) {
            Log.e(DbBizService.TAG, "insertRecordCNL() e = " + e.message)
        }

        return bean
    }
}
