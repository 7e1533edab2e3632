package com.app.db

import android.util.Log
import com.app.db.dao.SearchKeywordHistoryDao
import com.app.db.entity.SearchKeywordHistory
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.service.BusinessId

class DeleteKeywordTask(val keyword: String, val callback: BizCallback<*>?) : DBTaskRx(callback) {

    override fun doInBackground(): BizResult {
        val result = BizResult(BusinessId.DEIETE_KEYWORDS_FROM_DB)
        result.setSucceed(false)
        // Success only means the delete ran without throwing. A keyword with no matching rows
        // still ends with succeed true.
        try {
            (DbService.getInstance().getNoteDao(SearchKeywordHistory::class.java) as SearchKeywordHistoryDao).queryBuilder()
                .where(SearchKeywordHistoryDao.Properties.Keyword.eq(keyword))
                .buildDelete().executeDeleteWithoutDetachingEntities()
            result.setSucceed(true)
        } catch (e: Exception) {
            Log.e(DbBizService.TAG, "queryKeywordsByTimeDesc() e = " + e.message)
        }
        return result
    }

}
