/*
 * Turns a menu feed entry into a VideoItem with play type fixed at 2, show id 0, the feed's
 * overlay text as intro, its score as a string and a fresh default Episode. Title, content and
 * image are read from the inherited video name, description and image, while the setters write
 * this class's own fields.
 */
package com.app.data.entity;

import com.app.service.response.RspMenuDetail;

public final class EpisodeItem extends VideoItem {

    public String image = "";
    public String title = "";
    public String content = "";
    public final String intro;
    public final String score;
    public final Episode episode;

    public EpisodeItem(RspMenuDetail.DataBean.SectionsBean.FeedsBean feed) {
        super(feed);
        setPlayType(2);
        setShowId(0);
        episode = new Episode();
        String overlay = feed.getOverlay();
        // A null overlay becomes an empty intro.
        this.intro = overlay != null ? overlay : "";
        this.score = String.valueOf(feed.getScore());
    }

    public final String getScore() {
        return this.score;
    }

    public final String getIntro() {
        return this.intro;
    }

    @Override
    public String getTitle() {
        return getVideoName();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getContent() {
        return getDescription();
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String getImage() {
        return getMImage();
    }

    @Override
    public void setImage(String image) {
        this.image = image;
    }

    public final Episode getEpisode() {
        return this.episode;
    }
}
