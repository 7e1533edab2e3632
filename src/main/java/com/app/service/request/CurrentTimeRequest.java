package com.app.service.request;

import com.app.Observable2;
import com.app.service.response.RspCurrentTime;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CurrentTimeRequest {
    /**
     * Uses POST, so the caller must supply a RequestBody even to read the time.
     */
    @POST("/cms/v1.0/current/time")
    Observable2<RspCurrentTime> getCurrentTime(@Body RequestBody body);
}
