/*
 * Serializable holder for a live stream's video id, video title and episode title. LivePlayService
 * builds one from a successful stream-detail response and posts it on the EventBus under the
 * "tag_header_detail" tag. Any of its fields may be null.
 */
package com.app.play.live;

import kotlin.Metadata;

import java.io.Serializable;

@Metadata
public final class EventLiveHeaderDetail implements Serializable {
    public Integer videoId;
    public String videoTitle;
    public String episodeTitle;

    public EventLiveHeaderDetail(Integer videoId, String videoTitle, String episodeTitle) {
        this.videoId = videoId;
        this.videoTitle = videoTitle;
        this.episodeTitle = episodeTitle;
    }

    public final String getEpisodeTitle() {
        return this.episodeTitle;
    }

    public final Integer getVideoId() {
        return this.videoId;
    }

    public final String getVideoTitle() {
        return this.videoTitle;
    }

    public final void setEpisodeTitle(String episodeTitle) {
        this.episodeTitle = episodeTitle;
    }

    public final void setVideoId(Integer videoId) {
        this.videoId = videoId;
    }

    public final void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }
}
