/*
 * Fetches short videos by GET, sending each map entry as a query parameter and parsing
 * RspShortVideos.
 */
package com.app.service.request;

import io.reactivex.Observable;
import com.app.service.response.RspShortVideos;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface VideoRequest {
    /**
     * Request.shortVideoList POSTs a body to this same path with the same reply type.
     */
    @GET("/cms/v1.0/shortvideo/list")
    Observable<RspShortVideos> getVideos(@QueryMap Map<String, Object> map);
}
