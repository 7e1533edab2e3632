/*
 * Starts playback for a show id according to its play type. Type 15 goes to the router as a
 * little_video_play link, type 4 goes straight to the player, and every other type except 1 is
 * ignored. Type 1 builds a ChannelVod and runs two database lookups in a chain: a nonzero episode
 * result leads on to the channel lookup, and the channel record fills in names and a default
 * episode before TvApplication.playVideo is called. A failure at either lookup still plays with
 * whatever the ChannelVod already holds.
 */
package com.app.util

import android.content.Context
import com.app.TvApplication
import com.app.data.entity.Channel
import com.app.data.entity.ChannelVod
import com.app.data.entity.Episode
import com.app.db.DbBizService
import com.app.route.RouterManager
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.utils.Log

object LinkVideoMemoryUtil {
    var TAG = "LinkVideoMemoryUtil"
    /**
     * A videoId of 0 means no episode was asked for, so for type 1 the episode is later taken from
     * the stored channel.
     */
    fun judgeVideoAndPlay(
        context: Context,
        showId: Int,
        playType: Int,
        videoId: Int = 0,
        landscapePlay: Boolean = false,
        isTopic: Boolean = false) {
        if (playType == 15) {
            RouterManager.handleScheme("hjsq://little_video_play?id=$showId")
            return
        }
        // A live stream (playType 4) opens the live player for its stream id.
        if (playType == 4) {
            val live = ChannelVod()
            live.playType = playType
            live.videoId = showId
            TvApplication.application.playVideo(context, live)
            return
        }
        if (playType != 1) {
            return
        }
        val channelVod = ChannelVod()
        channelVod.showId = showId
        channelVod.playType = playType
        // A nonzero videoId presets the episode, and getEpisodeChannel keeps it because it only
        // fills the episode while videoId is still 0.
        if (videoId != 0) {
            channelVod.mEpisode = Episode()
            channelVod.mEpisode?.videoId = videoId
            channelVod.videoId = videoId
        }
        this.judgeVideoAndPlay(context, channelVod, landscapePlay, isTopic)
    }

    /**
     * Plays one episode by video id with playType 2 and skips both lookups, so no showId or show
     * name is set.
     */
    fun playSpecifiedEpisode(context: Context, videoId: Int) {
        val channelVod= ChannelVod()
        channelVod.playType = 2
        channelVod.videoId = videoId
        TvApplication.application.playVideo(context,channelVod)
    }

    /**
     * landscapePlay 是否直接全屏播放
     */
    private fun judgeVideoAndPlay(context: Context, channelVod: ChannelVod, landscapePlay:Boolean = false, isTopic: Boolean = false) {
        Log.e(TAG, "judgeVideoAndPlay! ${channelVod.playType}, ${channelVod.videoId}")
        // The returned value is only tested against zero and is never stored; only a nonzero
        // result continues to getEpisodeChannel.
        DbBizService.get().getEpisodeVideoId(channelVod.showId, object : BizCallback<Int> {
            override fun onSucceed(response: Int, bizResult: BizResult) {
                if (response != 0) {
                    getEpisodeChannel(context, channelVod, landscapePlay, isTopic)
                }
            }
            override fun onFailed(errorMsg: String, bizResult: BizResult) {
                TvApplication.application.playVideo(context,channelVod, landscapePlay, isTopic)
            }
        })
    }
    private fun getEpisodeChannel(context: Context, channelVod: ChannelVod, landscapePlay: Boolean, isTopic: Boolean = false) {
        DbBizService.get().getEpisodeChannel(channelVod.showId, object : BizCallback<Channel> {
            override fun onSucceed(response: Channel, bizResult: BizResult) {
                // Example: if the call came with videoId 0 and the channel's videoId is 37, both
                // channelVod.videoId and a new Episode get 37 and the videoName is copied; if the
                // call came with videoId 12, those stay at 12.
                if(channelVod.videoId == 0) {
                    channelVod.videoId = response.videoId
                    channelVod.mEpisode = Episode()
                    channelVod.mEpisode?.videoId = response.videoId
                    channelVod.videoName = response.videoName
                }
                channelVod.showName = response.showName
                // The show id is replaced by the one the channel record holds.
                channelVod.showId = response.showId
                TvApplication.application.playVideo(context,channelVod,  landscapePlay, isTopic)
            }
            override fun onFailed(errorMsg: String, bizResult: BizResult) {
                TvApplication.application.playVideo(context,channelVod, landscapePlay, isTopic)
            }
        })
    }
}
