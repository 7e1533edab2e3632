package com.app.db

import android.util.Log
import com.app.db.entity.HistoryVideo
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.service.BusinessId

class GetChannelTask(val cnlId: Int, val callback: BizCallback<*>?) : DBTaskRx(callback) {

    override fun doInBackground(): BizResult {
        val result = BizResult(BusinessId.GET_CHANNEL_FROM_DB)
        result.setSucceed(false)
        try {
            // The Int id is widened to Long before the lookup.
            val historyVideo = DbService.getInstance().loadNote(cnlId.toLong(), HistoryVideo::class.java)
            // Success therefore means the row was found. A missing row and a thrown error both end
            // as failed.
            if (historyVideo != null) {
                result.setSucceed(true)
            }
        } catch (e: Exception) {
            Log.e(DbBizService.TAG, "getChannel() e = " + e.message)
        }

        return result
    }

}
