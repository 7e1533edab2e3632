/*
 * Records a cast-history entry by link and title, replacing any earlier row with the same link: a
 * delete by link runs before the new entity is saved. The result becomes succeeded only after both
 * steps finish without an exception, and failures are logged.
 */
package com.app.db

import android.util.Log
import com.app.db.dao.CastHistoryDao
import com.app.db.entity.CastHistory
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.service.BusinessId

class InsertCastHistoryTask(private val link: String, private val title: String,
                            private val callback: BizCallback<*>?, notify: BizCallback<*>?)
    : DBTaskRx(notify) {

    override fun doInBackground(): BizResult {
        val result = BizResult(BusinessId.INSERT_CAST_HISTORY_TO_DB)
        result.setSucceed(false)

        try {
            // A null DAO skips the delete through the safe calls, yet the save below still runs.
            val dao = DbService.getInstance().getNoteDao(CastHistory::class.java) as CastHistoryDao?
            val query = dao?.queryBuilder()?.where(
                    CastHistoryDao.Properties.Link.eq(link))?.buildDelete()
            // Deleting first keeps one row per link through this path, even when the title has
            // changed.
            query?.executeDeleteWithoutDetachingEntities()

            val castHistory = CastHistory()
            castHistory.setLink(link)
            castHistory.setTitle(title)
            DbService.getInstance().saveNote(castHistory, CastHistory::class.java)

            result.setSucceed(true)
        } catch (e: java.lang.Exception) {
            Log.e(DbBizService.TAG, "insertCastHistory() e = " + e.message)
        }

        return result
    }
}
