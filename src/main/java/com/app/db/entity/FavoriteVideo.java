/*
 * Holds one favorited video and can build one from a Channel: parseChannelToFavVideo copies the
 * ids, play type and names common to all channels, then fills tag and image according to whether
 * the channel is a ChannelVod or a ChannelLive. createTime is never set on that path, so callers
 * assign it separately.
 */
package com.app.db.entity;

import android.text.TextUtils;

import com.app.data.entity.Channel;
import com.app.data.entity.ChannelLive;
import com.app.data.entity.ChannelVod;

/**
 * 收藏视频实体
 */

public class FavoriteVideo {
    public Long showId;
    /**
     * videoId and videoType are primitives, so an unset value reads as 0 and cannot be told apart
     * from a real 0.
     */
    public int videoId;
    public int videoType;
    public String title;
    public String tag;
    public String image;
    public Long createTime;
    public String showName;

    public FavoriteVideo(Long showId, int videoId, int videoType, String title, String tag, String image, Long createTime, String showName) {
        this.showId = showId;
        this.videoId = videoId;
        this.videoType = videoType;
        this.title = title;
        this.tag = tag;
        this.image = image;
        this.createTime = createTime;
        this.showName = showName;
    }

    public FavoriteVideo() {
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getImage() {
        return image;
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
     * A null channel yields an empty object, never null: both ints 0 and every reference field
     * null. A Channel of any other subtype gets only the common fields, leaving tag and image
     * null.
     */
    public static FavoriteVideo parseChannelToFavVideo(Channel channel) {
        FavoriteVideo favoriteVideo = new FavoriteVideo();
        if (channel != null) {
            favoriteVideo.setVideoId(channel.videoId);
            favoriteVideo.setShowId((long) channel.showId);
            favoriteVideo.setVideoType(channel.playType);
            favoriteVideo.setTitle(channel.videoName);
            favoriteVideo.setShowName(channel.showName);
            // The Vod test comes first, so a channel that is a ChannelVod never reaches the live
            // branch.
            if (channel instanceof ChannelVod) {
                ChannelVod channelVod = (ChannelVod) channel;
                favoriteVideo.setTag(channelVod.getDescription());
                favoriteVideo.setImage(channelVod.getImage());
            } else if (channel instanceof ChannelLive) {
                ChannelLive channelLive = (ChannelLive) channel;
                // For a live channel, tag becomes an empty string only when a current EPG entry
                // exists; without one it stays null.
                if (channelLive.getMCurrEPG() != null) {
                    favoriteVideo.setTag("");
                }
                // TextUtils.isEmpty treats null and "" alike, so a share URL of "" falls back to
                // getImage(), while any non-empty share URL takes precedence over the image.
                if (!TextUtils.isEmpty(channelLive.getShareUrl())) {
                    favoriteVideo.setImage(channelLive.getShareUrl());
                } else {
                    favoriteVideo.setImage(channelLive.getImage());
                }
            }
        }
        return favoriteVideo;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setImage(String image) {
        this.image = image;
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
