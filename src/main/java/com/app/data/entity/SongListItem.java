/*
 * Builds a VideoItem from a RspVideoPerif feed record, then overwrites the identifiers, titles and
 * play type that the base constructor set. getContent, getImage and getTitle read the VideoItem
 * fields description, mImage and videoName. setContent, setImage and setTitle write the local
 * content, image and title fields.
 */
package com.app.data.entity;

import kotlin.jvm.internal.Intrinsics;
import com.app.service.response.RspVideoPerif;

public class SongListItem extends VideoItem {
    public String image = "";
    public String title = "";
    public String content = "";

    public SongListItem(RspVideoPerif.DataBean.ItemBean.FeedsBean feedsBean) {
        super(feedsBean);
        // This runs after super(feedsBean), which already checks the same argument, so a null bean
        // fails inside the base constructor first.
        Intrinsics.checkParameterIsNotNull(feedsBean, "bean");
        String thumb_y = feedsBean.getThumb_y();
        setVideoImageY(thumb_y != null ? thumb_y : "");
        String title = feedsBean.getTitle();
        setVideoName(title != null ? title : "");
        String title2 = feedsBean.getTitle();
        setShowName(title2 != null ? title2 : "");
        setShowId(feedsBean.getContent_id());
        setVideoId(feedsBean.getContent_id());
        // Replaces the content_type value copied by the base constructor with the fixed value 17.
        setPlayType(17);
    }

    @Override
    public String getContent() {
        return getDescription();
    }

    @Override
    public String getImage() {
        return getMImage();
    }

    @Override
    public String getTitle() {
        return getVideoName();
    }

    @Override
    public void setContent(String content) {
        Intrinsics.checkParameterIsNotNull(content, "<set-?>");
        this.content = content;
    }

    @Override
    public void setImage(String image) {
        Intrinsics.checkParameterIsNotNull(image, "<set-?>");
        this.image = image;
    }

    @Override
    public void setTitle(String title) {
        Intrinsics.checkParameterIsNotNull(title, "<set-?>");
        this.title = title;
    }
}
