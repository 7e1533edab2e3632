/*
 * Retrofit service for ad settings: the data path answers with RspPlayAdConfig, and both config
 * calls answer with RspAdUpdate.
 */
package com.app.ad.protocol;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface PlayAdConfigRequest {

    @GET("/cms/v1.0/ad/data")
    Observable<RspPlayAdConfig> getPlayAdConfig(@QueryMap Map<String, Object> params);

    @GET("/cms/v1.0/ad/config")
    Observable<com.app.ad.protocol.RspAdUpdate> updateAdConfig(@QueryMap Map<String, Object> params);

    /**
     * Same path as updateAdConfig, with parameters sent in the body instead of the query string.
     */
    @POST("/cms/v1.0/ad/config")
    Observable<com.app.ad.protocol.RspAdUpdate> adConfig(@Body RequestBody body);

}
