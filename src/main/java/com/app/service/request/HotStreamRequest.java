/*
 * Fetches the feed list by GET; each map entry becomes a query parameter and the reply is parsed
 * as RspHotStream.
 */
package com.app.service.request;

import io.reactivex.Observable;
import com.app.service.response.RspHotStream;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface HotStreamRequest {
    @GET("/cms/v1.0/feed/list")
    Observable<RspHotStream> getHotStream(@QueryMap Map<String, Object> map);
}
