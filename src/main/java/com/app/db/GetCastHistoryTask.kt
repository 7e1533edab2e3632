package com.app.db

import android.util.Log
import com.app.cast.history.CastHistoryItem
import com.app.db.dao.CastHistoryDao
import com.app.db.entity.CastHistory
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.service.BusinessId

class GetCastHistoryTask(val callBack: BizCallback<*>?) : DBTaskRx(callBack) {

    override fun doInBackground(): BizResult {
        val result = BizResult(BusinessId.GET_CAST_HISTORY_FROM_DB)
        result.setSucceed(false)
        try {
            val castHistories = (DbService.getInstance().getNoteDao(CastHistory::class.java) as CastHistoryDao?)?.queryBuilder()
                ?.orderDesc(CastHistoryDao.Properties.Id)
                ?.build()
                ?.list()
            // A null list, from a null DAO in the safe-call chain, leaves the result failed with
            // no data. An empty list succeeds with an empty list.
            if (castHistories != null) {
                val data = ArrayList<CastHistoryItem>()
                for (castHistory in castHistories) {
                    data.add(CastHistoryItem(castHistory.id, castHistory.title, castHistory.link))
                }
                result.setData(data)
                result.setSucceed(true)
            }
        } catch (e: Exception) {
            Log.e(DbBizService.TAG, "getCastHistory() e = " + e.message)
        }

        return result
    }

}
