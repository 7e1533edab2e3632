/*
 * Queries the credit score of a connected device by GET; each map entry becomes a query parameter
 * and the reply is RspDeviceScore.
 */
package com.app.service.request;

import io.reactivex.Observable;
import com.app.service.response.RspDeviceScore;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface DeviceScoreRequest {

    @GET("/ims/v1.0/device/credit/query")
    Observable<RspDeviceScore> getConnectedDeviceScore(@QueryMap Map<String, Object> map);

}
