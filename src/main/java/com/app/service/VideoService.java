/*
 * Video requests. Each method builds the default parameters plus its own, posts them as JSON
 * through the inherited request interface and reports through the given CallBack.
 */
package com.app.service;

import com.app.service.response.RspShortVideos;
import com.app.service.response.RspVideoInfo;

public final class VideoService extends BaseService {

    public VideoService() {
    }

    public final void getVideoInfo(int videoId, CallBack<RspVideoInfo> callback) {
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("content_id",videoId);
        builder.add("content_type", 1);
        this.call(this.request().videoInfo(builder.getRequestBody()), callback);
    }

    public final void shortVideo(int page,int pageId,CallBack<RspShortVideos> callback) {
        ParamsBuilder builder = new ParamsBuilder();
        // Paging values are sent as given, with no range check.
        builder.add("page",page);
        builder.add("page_id",pageId);
        this.call(this.request().shortVideoList(builder.getRequestBody()), callback);
    }
}
