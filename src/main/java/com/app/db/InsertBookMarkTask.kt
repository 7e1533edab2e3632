/*
 * Stores a bookmark as a link and title, first deleting rows that already hold the same link so
 * that a re-added link does not leave a duplicate row. Success is reported once the save call
 * returns. Any exception is logged and leaves the failed result.
 */
package com.app.db

import android.util.Log
import com.app.db.dao.BookMarkDao
import com.app.db.entity.BookMark
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.service.BusinessId

class InsertBookMarkTask(private val link: String, private val title: String,
                         private val callback: BizCallback<*>?, notify: BizCallback<*>?)
    : DBTaskRx(notify) {

    override fun doInBackground(): BizResult {
        val result = BizResult(BusinessId.INSERT_BOOKMARK_TO_DB)
        result.setSucceed(false)

        try {
            // When the DAO cast yields null, the delete step is skipped but the new bookmark is
            // still saved.
            val dao = DbService.getInstance().getNoteDao(BookMark::class.java) as BookMarkDao?
            val query = dao?.queryBuilder()?.where(
                    BookMarkDao.Properties.Link.eq(link))?.buildDelete()
            // The greenDAO delete runs in SQL without detaching cached entities from the session.
            query?.executeDeleteWithoutDetachingEntities()

            val bookMark = BookMark()
            bookMark.setLink(link)
            bookMark.setTitle(title)
            DbService.getInstance().saveNote(bookMark, BookMark::class.java)

            result.setSucceed(true)
        } catch (e: java.lang.Exception) {
            Log.e(DbBizService.TAG, "insertBookMark() e = " + e.message)
        }

        return result
    }
}
