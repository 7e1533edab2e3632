/*
 * Holds one playback history entry and can build one from a Channel: parseChannelToHistoryVideo
 * copies the shared channel fields, stamps lastTime with the current time in whole seconds, then
 * takes the tag from a Vod description or from a live channel's current EPG entry. duration and
 * imageY are never filled on that path.
 */
package com.app.db.entity;

import com.app.data.entity.Channel;
import com.app.data.entity.ChannelLive;
import com.app.data.entity.ChannelVod;

/**
 * 播放历史实体
 */

public class HistoryVideo {
    public Long showId;
    /**
     * Primitive ints, so an object from the no-argument constructor or from a null channel reports
     * 0 for both.
     */
    public int videoId;
    public int videoType;
    public String title;
    public String tag;
    public String imageX;
    public String imageY;
    /**
     * When set by parseChannelToHistoryVideo this is System.currentTimeMillis() / 1000; integer
     * division truncates, so 12,999 ms becomes 12.
     */
    public Long lastTime;
    public String showName;
    /**
     * Not set by the parse method; stays null until assigned.
     */
    public Long duration;

    public HistoryVideo(Long showId, int videoId, int videoType, String title, String tag, String imageX, String imageY, Long lastTime, String showName, Long duration) {
        this.showId = showId;
        this.videoId = videoId;
        this.videoType = videoType;
        this.title = title;
        this.tag = tag;
        this.imageX = imageX;
        this.imageY = imageY;
        this.lastTime = lastTime;
        this.showName = showName;
        this.duration = duration;
    }

    public HistoryVideo() {
    }

    public Long getDuration() {
        return duration;
    }

    public String getImageX() {
        return imageX;
    }

    public String getImageY() {
        return imageY;
    }

    public Long getLastTime() {
        return lastTime;
    }

    public Long getShowId() {
        return showId;
    }

    public String getShowName() {
        return showName;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public int getVideoId() {
        return videoId;
    }

    public int getVideoType() {
        return videoType;
    }

    /**
     * 构造历史观看记录Item
     */
    public static HistoryVideo parseChannelToHistoryVideo(Channel channel) {
        HistoryVideo historyVideo = new HistoryVideo();
        if (channel != null) {
            historyVideo.setVideoId(channel.videoId);
            historyVideo.setVideoType(channel.playType);
            historyVideo.setTitle(channel.videoName);
            historyVideo.setLastTime(System.currentTimeMillis() / 1000);
            historyVideo.setShowId((long) channel.showId);
            historyVideo.setShowName(channel.showName);
            // The image is copied from the channel for every subtype, before the branch, and only
            // imageX receives it.
            historyVideo.setImageX(channel.getImage());
            // Vod is checked first, so a ChannelVod never takes the live branch; other subtypes
            // leave tag null.
            if (channel instanceof ChannelVod) {
                ChannelVod channelVod = (ChannelVod) channel;
                // A Vod channel's description becomes the tag as is, including when it is null.
                historyVideo.setTag(channelVod.getDescription());
            } else if (channel instanceof ChannelLive) {
                ChannelLive channelLive = (ChannelLive) channel;
                // A live channel's tag is the name of its current EPG entry; without one tag stays
                // null.
                if (channelLive.getMCurrEPG() != null) {
                    historyVideo.setTag(channelLive.getMCurrEPG().getName());
                }
            }
        }
        return historyVideo;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setImageX(String imageX) {
        this.imageX = imageX;
    }

    public void setImageY(String imageY) {
        this.imageY = imageY;
    }

    public void setLastTime(Long lastTime) {
        this.lastTime = lastTime;
    }

    public void setShowId(Long showId) {
        this.showId = showId;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

}
