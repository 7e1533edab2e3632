package com.app.db

import android.util.Log
import com.app.db.entity.PlayDurationGreen
import com.app.service.BizResult
import com.app.service.BusinessId

/**
 * Overwrites the duration in saved play progress for one episode.
 */
class UpdatePlayDurationTask(private val videoId: Int, private val episodeId: Int, private val duration: Long) : DBTaskRx() {
    override fun doInBackground(): BizResult {
        val bean = BizResult(BusinessId.UPDATE_PLAY_DURATION_FROM_DB)
        bean.setSucceed(false)
        try {
            // Same key as the saved-check task: the video id in the high 32 bits, the episode id in
            // the low ones. Without a matching row, the catch below logs and succeed stays false.
            val data: PlayDurationGreen = DbService.getInstance().loadNote((videoId.toLong() shl 32) + episodeId, PlayDurationGreen::class.java)
            data.setDuration(duration)
            DbService.getInstance().saveNote<PlayDurationGreen>(data, PlayDurationGreen::class.java)
           bean.setSucceed(true)
        } catch (e: Exception) {
            Log.e(DbBizService.TAG, "updatePlayDuration() e = " + e.message)
        }

        return bean
    }
}
