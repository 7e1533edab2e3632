/*
 * Converts a list of Channel objects into FavoriteVideo rows and saves them in one batch call.
 * Success is reported once the batch save returns. Save exceptions are logged and leave the failed
 * result.
 */
package com.app.db

import android.util.Log
import com.app.data.entity.Channel
import com.app.db.entity.FavoriteVideo
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.service.BusinessId

class InsertFavCnlListTask(private val results: ArrayList<Channel>,
                           private val callback: BizCallback<*>?, notify: BizCallback<*>?)
    : DBTaskRx(notify) {

    override fun doInBackground(): BizResult {
        val result = BizResult(BusinessId.INSERT_VIDEO_FAVORITE_LIST_TO_DB)
        result.setSucceed(false)

        val favList = ArrayList<FavoriteVideo>()
        // Conversion happens before the try block, so an exception from parseChannelToFavVideo
        // propagates out of doInBackground instead of being logged here.
        for (cnl in results) {
            favList.add(FavoriteVideo.parseChannelToFavVideo(cnl))
        }
        Log.i("DBAdapter", "DbBizService insertFavCNLList()! favList size = " + favList.size)
        try {
            DbService.getInstance().saveNoteLists(favList, FavoriteVideo::class.java)
            result.setSucceed(true)
        } catch (e: java.lang.Exception) {
            Log.e(DbBizService.TAG, "insertFavCNLList() e = " + e.message)
        }

        return result
    }
}
