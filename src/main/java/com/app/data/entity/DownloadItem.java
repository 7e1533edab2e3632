/*
 * Builds a serializable download-list entry from either an album or a channel, holding video and
 * show ids and names, a play type, and title, content and image strings. The two constructors fill
 * different fields, and the BaseItem text and image accessors are overridden to use this class's
 * own fields.
 */
package com.app.data.entity;

import com.app.mine.download.Album;

import java.io.Serializable;

public final class DownloadItem extends BaseItem implements Serializable {

    // 视频Id
    public int videoId;
    // 视频名称
    public String videoName = "";
    // 节目Id
    public int showId;
    // 节目名称
    public String showName = "";
    public String title = "";
    public String content = "";
    public String image = "";
    public int playType;

    /**
     * Sets only show id, show name and image; videoId and playType stay 0 and videoName stays
     * empty. The album name is stored as returned, without the null-to-empty step the channel
     * constructor applies.
     */
    public DownloadItem(Album album) {
        showId = album.getId();
        showName = album.getName();
        // setImage resolves to the override below and runs after the field initializers, so its
        // value replaces the empty default.
        setImage(album.getImageUrl());
    }

    public DownloadItem(Channel channel) {
        setImage(channel.getImage());
        videoName = channel.videoName != null ? channel.videoName : "";
        showName = channel.showName != null ? channel.showName : "";
        showId = channel.showId;
        videoId = channel.videoId;
        playType = channel.playType;
    }

    public int getVideoId() {
        return videoId;
    }

    public int getShowId() {
        return showId;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public String getShowName() {
        return showName;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public void setImage(String image) {
        this.image = image;
    }
}
