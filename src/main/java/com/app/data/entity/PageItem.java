/*
 * Turns a menu-detail feed into a page link item with title, URL, thumb_x image and recommendation
 * text, mapping each null to "". The URL is final and set only in the constructor, while title,
 * image and content can be replaced through the BaseItem setters.
 */
package com.app.data.entity;

import com.app.service.response.RspMenuDetail;

public final class PageItem extends BaseItem {
    public String title;

    @Override
    public String getTitle() {
        return this.title;
    }

    public final String url;
    public String image;

    @Override
    public String getImage() {
        return this.image;
    }

    public String content;

    public final String getUrl() {
        return this.url;
    }

    @Override
    public String getContent() {
        return this.content;
    }

    @Override
    public void setContent(String s) {
        this.content = s;
    }

    @Override
    public void setImage(String s) {
        this.image = s;
    }

    @Override
    public void setTitle(String s) {
        this.title = s;
    }

    public PageItem(RspMenuDetail.DataBean.SectionsBean.FeedsBean feed) {
        super();
        String recommend;
        String title = feed.getTitle();
        this.title = title == null ? "" : title;
        String url = feed.getUrl();
        this.url = url == null ? "" : url;
        String thumb_x = feed.getThumb_x();
        this.image = thumb_x == null ? "" : thumb_x;
        // A null recommendation becomes empty content.
        String empty = recommend = feed.getRecommend();
        if (recommend == null)
            empty = "";
        this.content = empty;
    }
}
