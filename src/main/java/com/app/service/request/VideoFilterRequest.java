package com.app.service.request;

import com.app.Observable2;
import com.app.service.response.RspFilterTag;
import com.app.service.response.RspFilterVideo;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface VideoFilterRequest {
    /**
     * filter/param and filter/result are GETs, while tags and videos below post to library paths.
     */
    @GET("/cms/v1.0/filter/param")
    Observable2<RspFilterTag> getTags(@QueryMap Map<String, Object> map);

    @GET("/cms/v1.0/filter/result")
    Observable2<RspFilterVideo> getVideos(@QueryMap Map<String, Object> map);

    /**
     * Same path and type as Request.tags, so either interface reaches it.
     */
    @POST("/cms/v1.0/library/param")
    Observable2<RspFilterTag> tags(@Body RequestBody body);

    @POST("/cms/v1.0/library/filter")
    Observable2<RspFilterVideo> videos(@Body RequestBody body);

}
