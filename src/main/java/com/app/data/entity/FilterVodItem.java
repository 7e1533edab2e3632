/*
 * Extends VodItem with release and expiry time strings read from a filter-video record; each is
 * final, set once in the constructor, and replaced by an empty string when the record returns
 * null.
 */
package com.app.data.entity;

import com.app.service.response.RspFilterVideo;

public final class FilterVodItem extends VodItem {

    public final String releaseTime;
    public final String expiredTime;

    public FilterVodItem(RspFilterVideo.Data videoBean) {
        super(videoBean);

        String released_at = videoBean.getReleased_at();
        this.releaseTime = released_at != null ? released_at : "";
        String expired_at = videoBean.getExpired_at();
        this.expiredTime = expired_at != null ? expired_at : "";
    }

    public final String getReleaseTime() {
        return this.releaseTime;
    }

    public final String getExpiredTime() {
        return this.expiredTime;
    }
}
