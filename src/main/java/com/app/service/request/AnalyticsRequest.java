/*
 * Posts a play report to the report endpoint and parses the reply as RspAnalytics.
 */
package com.app.service.request;

import io.reactivex.Observable;
import com.app.service.response.RspAnalytics;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AnalyticsRequest {
    /**
     * The caller builds the RequestBody, so it chooses the encoding and content type; Retrofit
     * sends it as given.
     */
    @POST("/cms/v1.0/play/report")
    Observable<RspAnalytics> reportAnalytics(@Body RequestBody body);
}
