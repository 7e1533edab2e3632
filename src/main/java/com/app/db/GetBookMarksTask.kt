package com.app.db

import android.util.Log
import com.app.cast.bookmark.BookMarkItem
import com.app.db.dao.BookMarkDao
import com.app.db.entity.BookMark
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.service.BusinessId

class GetBookMarksTask(val callBack: BizCallback<*>?) : DBTaskRx(callBack) {

    override fun doInBackground(): BizResult {
        val result = BizResult(BusinessId.GET_BOOKMARK_FROM_DB)
        result.setSucceed(false)
        try {
            // The safe-call chain yields null if the DAO cast gives null. In that case succeed
            // stays false and no data is set.
            val bookMarks = (DbService.getInstance().getNoteDao(BookMark::class.java) as BookMarkDao?)?.queryBuilder()
                ?.orderDesc(BookMarkDao.Properties.Id)
                ?.build()
                ?.list()
            if (bookMarks != null) {
                val data = ArrayList<BookMarkItem>()
                for (bookMark in bookMarks) {
                    data.add(BookMarkItem(bookMark.id, bookMark.title, bookMark.link))
                }
                // An empty table still succeeds, with an empty list as data.
                result.setData(data)
                result.setSucceed(true)
            }

        } catch (e: Exception) {
            Log.e(DbBizService.TAG, "getBookMarks() e = " + e.message)
        }

        return result
    }

}
