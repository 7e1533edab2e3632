/*
 * Two ad reads by GET with query parameters: ad data for playback, parsed as RspPlayAdConfig, and
 * the ad config, parsed as RspAdUpdate.
 */
package com.app.service.request;

import io.reactivex.Observable;
import com.app.service.response.RspAdUpdate;
import com.app.service.response.RspPlayAdConfig;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface PlayAdConfigRequest {
    @GET("/cms/v1.0/ad/data")
    Observable<RspPlayAdConfig> getPlayAdConfig(@QueryMap Map<String, Object> map);

    /**
     * A GET like getPlayAdConfig, but against the config path rather than the data path.
     */
    @GET("/cms/v1.0/ad/config")
    Observable<RspAdUpdate> updateAdConfig(@QueryMap Map<String, Object> map);

}
