/*
 * Checks whether a channel is a favorite by loading a FavoriteVideo with the channel's showId as
 * key, and reports the answer in the succeed flag.
 */
package com.app.db

import android.util.Log
import com.app.data.entity.Channel
import com.app.db.entity.FavoriteVideo
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.service.BusinessId

class IsFavChannelTask(
    private val cnl: Channel,
    private val callback: BizCallback<*>?,
    callback2: BizCallback<*>?
) : DBTaskRx(callback2) {
    override fun doInBackground(): BizResult {
        val bean = BizResult(BusinessId.IS_FAVORITE_FROM_DB)
        bean.setSucceed(false)
        try {
            val favoriteVideo = DbService.getInstance()
                .loadNote(cnl.showId, FavoriteVideo::class.java)
            // A found row sets succeed; a missing row and a lookup that throws both read as not a
            // favorite.
            if (favoriteVideo != null) {
                bean.setSucceed(true)
            }
        } catch (e: Exception) {
            Log.e(DbBizService.TAG, "isFavChannel() e = " + e.message)
        }

        return bean
    }
}
