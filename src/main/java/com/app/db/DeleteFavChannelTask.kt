/*
 * Removes one favorite video row, found by its id, and reports the outcome as a BizResult tagged
 * DELETE_FAVORITE_FROM_DB. The callback is only handed on to DBTaskRx.
 */
package com.app.db

import android.util.Log
import com.app.db.entity.FavoriteVideo
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.service.BusinessId

class DeleteFavChannelTask(val id: Long, val callback: BizCallback<*>?) : DBTaskRx(callback) {

    override fun doInBackground(): BizResult {
        val result = BizResult(BusinessId.DELETE_FAVORITE_FROM_DB)
        // Starts as failed, so an exception from the load or the delete returns a failed result.
        result.setSucceed(false)
        try {
            val favoriteVideo = DbService.getInstance().loadNote(id, FavoriteVideo::class.java)
            DbService.getInstance().deleteNote(favoriteVideo, FavoriteVideo::class.java)
            result.setSucceed(true)
        } catch (e: Exception) {
            Log.e(DbBizService.TAG, "deleteFavChannel() e = " + e.message)
        }

        return result
    }

}
