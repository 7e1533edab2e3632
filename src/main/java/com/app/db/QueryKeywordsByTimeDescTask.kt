/*
 * Loads all stored search keywords, newest first by their Time column, and returns just the
 * keyword strings as the data of a BizResult tagged GET_KEYWORDS_FROM_DB.
 */
package com.app.db

import android.util.Log
import com.app.db.dao.SearchKeywordHistoryDao
import com.app.db.entity.SearchKeywordHistory
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.service.BusinessId

class QueryKeywordsByTimeDescTask(
    private val callback: BizCallback<*>?, callback2: BizCallback<*>?
) : DBTaskRx(callback2) {
    override fun doInBackground(): BizResult {
        val result = BizResult(BusinessId.GET_KEYWORDS_FROM_DB)
        result.setSucceed(false)
        try {
            val dao =
                DbService.getInstance().getNoteDao<SearchKeywordHistory>(SearchKeywordHistory::class.java) as SearchKeywordHistoryDao
            val data = dao.queryBuilder()
                .orderDesc(SearchKeywordHistoryDao.Properties.Time).build().list()
            // An empty table gives an empty list; a null list from the query gives null data, yet
            // succeed is still set true.
            val keywords: ArrayList<String>?
            if (data != null) {
                keywords = ArrayList()
                for (item in data) {
                    // The list keeps the query order, so index 0 holds the keyword with the
                    // largest Time value.
                    keywords.add(item.getKeyword())
                }
            } else {
                keywords = null
            }
            result.setData(keywords)
            result.setSucceed(true)
        } catch (e: Exception) {
            Log.e(DbBizService.TAG, "queryKeywordsByTimeDesc() e = " + e.message)
        }

        return result
    }
}
