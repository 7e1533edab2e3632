/*
 * Holds one navigation icon taken from a menu feed entry. The feed's thumb_x becomes image, its
 * title stays title, and its url becomes data. The setters allow each value to change later.
 */
package com.app.home.lehoo;

import com.app.service.response.RspMenuDetail;

public final class NavIconBean {
    public String image;
    public String title;
    public String data;

    public final String getData() {
        return this.data;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setData(String data) {
        this.data = data;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public NavIconBean(RspMenuDetail.DataBean.SectionsBean.FeedsBean data) {
        // Missing values fall back to empty strings
        String value = data.getThumb_x();
        // url starts empty and is replaced only when the feed has a url; the other two fields go
        // through fieldValue instead.
        String url = "";
        String fieldValue;
        if (value != null) {
            fieldValue = value;
        } else {
            fieldValue = "";
        }

        this.image = fieldValue;
        value = data.getTitle();
        if (value != null) {
            fieldValue = value;
        } else {
            fieldValue = "";
        }

        this.title = fieldValue;
        value = data.getUrl();
        if (value != null) {
            url = value;
        }

        this.data = url;
    }
}
