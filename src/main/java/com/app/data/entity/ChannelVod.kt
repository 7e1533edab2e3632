/*
 * Extends Channel with video-on-demand details such as episode lists, score, episode counts and
 * topic. setEpisode overwrites the inherited channel fields with those of a chosen Episode, so one
 * object can stand for whichever episode is current.
 */
package com.app.data.entity

import com.app.data.parser.VodInfo
import com.app.service.response.RspVideoDetail

import java.io.Serializable

class ChannelVod : Channel, Serializable, Cloneable {
    var mVodInfos: List<VodInfo>? = null
    var description = ""
    var type: Int = 0
    var score: Float = 0.toFloat()
    var totalEpisode: Int = 0
    var currentEpisode: Int = 0
    var update = ""
    var providerId: Int? = 1
    var category: Int = 0
    var mEpisodes: ArrayList<Episode>? = null
    var mEpisode: Episode? = null
    var topic: RspVideoDetail.DataBean.TopicBean? =null



    constructor() : super()

    constructor(videoItem: VideoItem) : super(videoItem) {

    }

    /**
     * Two ChannelVod objects are equal when their videoId values match. Any other argument falls
     * through to Channel's own equality check.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ChannelVod) {
            return this.videoId == other.videoId
        }
        return super.equals(other)
    }

    /**
     * Copies the episode's playback identity onto this object, so later reads of videoName,
     * videoId, isVipOnly and channelUrls return the selected episode's values.
     */
    fun setEpisode(episode: Episode) {
        mEpisode = episode
        mVodInfos = episode.mVodInfos
        videoName = episode.title
        videoId = episode.videoId
        isVipOnly = episode.isVipOnly
        channelUrls = episode.channelUrls
    }

    public override fun clone(): ChannelVod {
        return super.clone() as ChannelVod
    }
}
