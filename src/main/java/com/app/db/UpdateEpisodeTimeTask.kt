/*
 * Sets the total time on the Episode stored under showId and saves the Episode back; nothing is
 * returned.
 */
package com.app.db

import android.util.Log
import com.app.db.entity.Episode
import com.app.service.BizResult

class UpdateEpisodeTimeTask(private val showId: Int, private val time: Long) : DBTaskRx() {
    override fun doInBackground(): BizResult? {
        try {
            val episode = DbService.getInstance().loadNote(showId.toLong(), Episode::class.java)
            // When no Episode is found, the setter is skipped, but saveNote below is still called
            // with that value.
            if (episode != null) {
                episode.setAllTime(time)
            }
            DbService.getInstance().saveNote<Episode>(episode, Episode::class.java)
        } catch (e: Exception) {
            Log.e(DbBizService.TAG, "getEpisodeVideoId() e = " + e.message)
        }
        return null
    }
}
