/*
 * Holds a menu feed entry that points to a web page: title, url, thumbnail and recommendation text
 * are copied from the feed, and each null is replaced by "". url is final and fixed at
 * construction, while the other fields can be changed through setters.
 */
package com.app.data.entity;

import com.app.service.response.RspMenuDetail;

/**
 * 展示网页 数据实体<br>
 */
public final class WebItem extends BaseItem {

    public String content;

    public String image;

    public final String url;

    public String title;



    @Override
    public String getContent() {

        return content;

    }

    /**
     * 图片地址
     */
    @Override
    public String getImage() {

        return image;

    }

    @Override
    public String getTitle() {
        return title;
    }

    public final String getUrl() {
        return url;
    }


    @Override
    public void setContent(String content) {

        this.content = content;

    }

    /**
     * 图片地址
     */
    @Override
    public void setImage(String image) {

        this.image = image;

    }

    @Override
    public void setTitle(String title) {

        this.title = title;

    }



    public WebItem(RspMenuDetail.DataBean.SectionsBean.FeedsBean feed) {
        super();


        title = feed.getTitle() != null ? feed.getTitle() : "";
        url = feed.getUrl() != null ? feed.getUrl() : "";

        // The horizontal thumbnail becomes the image and the recommend text becomes the content.
        image = feed.getThumb_x() != null ? feed.getThumb_x() : "";
        content = feed.getRecommend() != null ? feed.getRecommend() : "";
    }
}
