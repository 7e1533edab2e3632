/*
 * Stores one search keyword, with the time it was given, as a SearchKeywordHistory row and returns
 * a BizResult tagged INSERT_KEYWORD_TO_DB.
 */
package com.app.db

import android.util.Log
import com.app.db.entity.SearchKeywordHistory
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.service.BusinessId

class InsertSearchKeywordTask(
    private val time: Long,
    private val keyword: String,
    private val callback: BizCallback<*>?,
    callback2: BizCallback<*>?
) : DBTaskRx(callback2) {
    override fun doInBackground(): BizResult {
        val bean = BizResult(BusinessId.INSERT_KEYWORD_TO_DB)
        // Stays false unless saveNote returns without throwing; no check for an existing row with
        // the same keyword is made here.
        bean.setSucceed(false)
        try {
            val data = SearchKeywordHistory()
            data.setTime(time)
            data.setKeyword(keyword)
            DbService.getInstance()
                .saveNote<SearchKeywordHistory>(data, SearchKeywordHistory::class.java)
           bean.setSucceed(true)
        } catch (e: Exception) {
            Log.e(DbBizService.TAG, "insertSearchKeyword() e = " + e.message)
        }

        return bean
    }
}
