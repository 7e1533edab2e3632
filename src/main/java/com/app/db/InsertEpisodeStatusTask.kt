/*
 * Saves the playback status of one episode of a ChannelVod. It stores the show and video
 * identifiers, the first channel URL's link, download link and title, and the whole channel
 * serialized into the data column. The number argument becomes the column id. Success is set after
 * the save returns.
 */
package com.app.db

import android.util.Log
import com.app.data.entity.ChannelVod
import com.app.db.entity.Episode
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.service.BusinessId
import com.app.util.SerializationUtils

class InsertEpisodeStatusTask(private val channel: ChannelVod?, private val number: Int,
                              private val callback: BizCallback<*>?, notify: BizCallback<*>?)
    : DBTaskRx(notify) {

    override fun doInBackground(): BizResult? {
        val result = BizResult(BusinessId.INSERT_EPISODE_STATUS_FROM_DB)
        result.setSucceed(false)

        try {
            // A null channel returns null rather than the failed result, so no BizResult comes
            // back in that case.
            channel ?: return null

            val episode = Episode()
            episode.setColumnId(number)
            episode.setShowId(channel!!.showId.toLong())
            episode.setShowName(channel!!.showName)
            episode.setVideoId(channel!!.videoId)
            episode.setVideoName(channel!!.videoName)
            // Only the first entry of channelUrls is used; with no episode or an empty list, the
            // url, download url and title stay unset.
            if (null != channel!!.mEpisode &&
                    channel!!.mEpisode?.channelUrls != null &&
                    channel!!.mEpisode?.channelUrls?.isNotEmpty() == true ) {
                channel!!.mEpisode?.channelUrls?.get(0)?.let {
                    episode.setUrl(it.url)
                    episode.setDownloadUrl(it.urlDownload)
                    episode.setTitle(it.title)
                }
            }
            // The all-time value starts at 0 on each save.
            episode.setAllTime(0)
            episode.setData(SerializationUtils.serialize(channel))

            DbService.getInstance().saveNote(episode, Episode::class.java)
            result.setSucceed(true)
        } catch (e: java.lang.Exception) {
            Log.e(DbBizService.TAG, "insertEpisodeStatus() e = " + e.message)
        }

        return result
    }
}
