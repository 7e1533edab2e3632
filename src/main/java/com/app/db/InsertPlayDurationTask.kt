/*
 * Saves how long a given episode of a video was played, keyed by a unique id packed from the two
 * ids. A fresh random UUID string is stored as its no field. Success is set after the save
 * returns, and exceptions are logged.
 */
package com.app.db

import android.util.Log
import com.app.db.entity.PlayDurationGreen
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.service.BusinessId
import java.util.UUID

class InsertPlayDurationTask(private val videoId: Int, private val episodeId: Int, private val duration: Long,
                             private val callback: BizCallback<*>?, notify: BizCallback<*>?)
    : DBTaskRx(notify) {

    override fun doInBackground(): BizResult {
        val result = BizResult(BusinessId.INSERT_PLAY_DURATION_TO_DB)
        result.setSucceed(false)

        try {
            // A new UUID is made on each call, so the no value differs even when the unique id
            // repeats.
            val no = UUID.randomUUID().toString()
            val playDuration = PlayDurationGreen()
            // unique id is the video id in the high 32 bits and the episode id in the low ones
            playDuration.setUniqueId((videoId.toLong() shl 32) + episodeId)
            playDuration.setVideoId(videoId)
            playDuration.setEpisodeId(episodeId)
            playDuration.setDuration(duration)
            playDuration.setNo(no)
            DbService.getInstance().saveNote(playDuration, PlayDurationGreen::class.java)

            result.setSucceed(true)
            Log.e(DbBizService.TAG, "insertPlayDuration() uniqueId = " + playDuration.getUniqueId())
        } catch (e: java.lang.Exception) {
            Log.e(DbBizService.TAG, "insertPlayDuration() e = " + e.message)
        }

        return result
    }
}
