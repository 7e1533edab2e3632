/*
 * Retrofit service that POSTs a prepared request body as an ad report and emits the parsed
 * RspAdReport as an RxJava Observable.
 */
package com.app.ad.protocol;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AdReportRequest {
    //请求参数
    @POST("/cms/v1.0/ad/report")
    Observable<RspAdReport> requestAdReport(@Body RequestBody body);
}
