/*
 * Fetches live stream detail by GET, sending each map entry as a query parameter and parsing
 * RspLiveDetail.
 */
package com.app.service.request;

import io.reactivex.Observable;
import com.app.service.response.RspLiveDetail;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface LiveDetailRequest {
    /**
     * Request.streamDetail POSTs to this same path with a body and parses RspStreamDetail instead.
     */
    @GET("/cms/v1.0/stream")
    Observable<RspLiveDetail> getLiveDetail(@QueryMap Map<String, Object> map);
}
