/*
 * Answers whether a search keyword has been stored, through the succeed flag of a BizResult tagged
 * IS_KEYWORD_FROM_DB.
 */
package com.app.db

import android.util.Log
import com.app.db.dao.SearchKeywordHistoryDao
import com.app.db.entity.SearchKeywordHistory
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.service.BusinessId

class IsKeywordsSavedTask(
    private val keyword: String,
    private val callback: BizCallback<*>?, callback2: BizCallback<*>?
) : DBTaskRx(callback2) {
    override fun doInBackground(): BizResult {
        val bizResult = BizResult(BusinessId.IS_KEYWORD_FROM_DB)
        bizResult.setSucceed(false)
        try {
            val dao =
                DbService.getInstance().getNoteDao<SearchKeywordHistory>(SearchKeywordHistory::class.java) as SearchKeywordHistoryDao
            val builder = dao.queryBuilder()
            // Only rows whose Keyword equals the given string count; buildCount asks the database
            // for a row count without loading the entities.
            builder.where(SearchKeywordHistoryDao.Properties.Keyword.eq(keyword))
            // One or more matches, duplicates included, set succeed; a query error is logged and
            // reads as not saved.
            if (builder.buildCount().count() > 0) {
                bizResult.setSucceed(true)
            }
        } catch (e: Exception) {
            Log.e(DbBizService.TAG, "isKeywordsSaved() e = " + e.message)
        }

        return bizResult
    }
}
