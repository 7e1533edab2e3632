/*
 * Marks a comment as dug by saving a DiggCountGreen row whose id is the comment id. Success is set
 * once the save returns, and any exception is logged.
 */
package com.app.db

import android.util.Log
import com.app.db.entity.DiggCountGreen
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.service.BusinessId

class InsertDiggTask(private val commentId: Long, private val callback: BizCallback<*>?, notify: BizCallback<*>?)
    : DBTaskRx(notify) {

    override fun doInBackground(): BizResult {
        val result = BizResult(BusinessId.INSERT_DIGG_TO_DB)
        result.setSucceed(false)

        try {
            val diggCountGreen = DiggCountGreen()
            // Only the id is set, so the row's presence is what records the digg, and a given
            // comment id always maps to the same key.
            diggCountGreen.setId(commentId)
            DbService.getInstance().saveNote(diggCountGreen, DiggCountGreen::class.java)

            result.setSucceed(true)

            Log.e(DbBizService.TAG, "insertDigg() s = " + commentId)
        } catch (e: java.lang.Exception) {
            Log.e(DbBizService.TAG, "insertDigg() e = " + e.message)
        }

        return result
    }
}
