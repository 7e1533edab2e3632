package com.app.db

import android.util.Log
import com.app.db.dao.HistoryVideoDao
import com.app.db.entity.HistoryVideo
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.service.BusinessId

class GetChannelVodTask(val showId: Int, val callback: BizCallback<*>?) : DBTaskRx(callback) {

    override fun doInBackground(): BizResult {
        val result = BizResult(BusinessId.GET_CHANNEL_VOD_FROM_DB)
        result.setSucceed(false)
        try {
            val queryBuilder = (DbService.getInstance().getNoteDao(HistoryVideo::class.java) as HistoryVideoDao).queryBuilder()
            queryBuilder.where(HistoryVideoDao.Properties.ShowId.eq(showId))
            // A count query is used, so no entities are built. For example, 3 matching rows give
            // count 3 and success, while 0 rows leave the result failed.
            val count = queryBuilder
                .buildCount()
                .count()
            if (count > 0) {
                result.setSucceed(true)
            }
        } catch (e: Exception) {
            Log.e(DbBizService.TAG, "getChannelVod() e = " + e.message)
        }

        return result
    }

}
