package com.app.db

import android.util.Log
import com.app.db.entity.Episode
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.service.BusinessId

class GetEpisodeVideoIdTask(val showId: Int, val callback: BizCallback<*>?) : DBTaskRx(callback) {

    override fun doInBackground(): BizResult {
        val result = BizResult(BusinessId.GET_EPISODE_VIDEO_ID_FROM_DB)
        result.setSucceed(false)
        try {
            val episode = DbService.getInstance().loadNote(showId.toLong(), Episode::class.java)
            // Only a found row gives success. The videoId itself is passed on without any check.
            if (episode != null) {
                result.setData(episode.videoId)
                result.setSucceed(true)
            }
        } catch (e: Exception) {
            Log.e(DbBizService.TAG, "getEpisodeVideoId() e = " + e.message)
        }

        return result
    }

}
