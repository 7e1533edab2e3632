package com.app.service.request;

import com.app.Observable2;
import com.app.service.response.RspLiveDetail;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface LiveDetailRequest {
    /**
     * Map entries are the query parameters of the bare /cms/v1.0/stream path.
     */
    @GET("/cms/v1.0/stream")
    Observable2<RspLiveDetail> getLiveDetail(@QueryMap Map<String, Object> map);
}
