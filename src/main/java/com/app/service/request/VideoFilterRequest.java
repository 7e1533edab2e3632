/*
 * Video filtering in two forms: GETs with query parameters against the filter paths, and POSTs
 * with caller-built bodies against the library paths. In both forms the tag options parse as
 * RspFilterTag and the matching videos as RspFilterVideo.
 */
package com.app.service.request;

import io.reactivex.Observable;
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
     * The filter-path tags are read by GET; tags below POSTs to a different path for the same
     * reply type.
     */
    @GET("/cms/v1.0/filter/param")
    Observable<RspFilterTag> getTags(@QueryMap Map<String, Object> map);

    @GET("/cms/v1.0/filter/result")
    Observable<RspFilterVideo> getVideos(@QueryMap Map<String, Object> map);

    /**
     * Request.tags declares the same path and reply type, so either interface can be used.
     */
    @POST("/cms/v1.0/library/param")
    Observable<RspFilterTag> tags(@Body RequestBody body);

    /**
     * Request.videos declares the same path and reply type.
     */
    @POST("/cms/v1.0/library/filter")
    Observable<RspFilterVideo> videos(@Body RequestBody body);

}
