/*
 * Asks the server for its current time by POSTing a caller-built body; the reply is parsed as
 * RspCurrentTime.
 */
package com.app.service.request;

import io.reactivex.Observable;
import com.app.service.response.RspCurrentTime;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CurrentTimeRequest {
    @POST("/cms/v1.0/current/time")
    Observable<RspCurrentTime> getCurrentTime(@Body RequestBody body);
}
