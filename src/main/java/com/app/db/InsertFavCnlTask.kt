/*
 * Converts one Channel into a FavoriteVideo, stamps it with the caller's creation time and saves
 * it. Success is set once the save returns, and any exception is logged.
 */
package com.app.db

import android.util.Log
import com.app.data.entity.Channel
import com.app.db.entity.FavoriteVideo
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.service.BusinessId

class InsertFavCnlTask(private val cnl: Channel, private val createTime: Long,
                       private val callback: BizCallback<*>?, notify: BizCallback<*>?)
    : DBTaskRx(notify) {

    override fun doInBackground(): BizResult {
        val result = BizResult(BusinessId.INSERT_VIDEO_FAVORITE_TO_DB)
        result.setSucceed(false)

        try {
            val video = FavoriteVideo.parseChannelToFavVideo(cnl)
            // Because this is set after conversion, the caller's createTime is the value written
            // to this row.
            video.setCreateTime(createTime)
            DbService.getInstance().saveNote(video, FavoriteVideo::class.java)
            result.setSucceed(true)
        } catch (e: java.lang.Exception) {
            Log.e(DbBizService.TAG, "insertFavCNL() e = " + e.message)
        }

        return result
    }
}
