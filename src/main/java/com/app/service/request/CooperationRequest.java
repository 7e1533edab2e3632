/*
 * Fetches the cooperation list by GET, sending each map entry as a query parameter and parsing
 * RspCooperation.
 */
package com.app.service.request;

import io.reactivex.Observable;
import com.app.service.response.RspCooperation;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface CooperationRequest {
    @GET("/cms/v1.0/cp/list")
    Observable<RspCooperation> getCooperationList(@QueryMap Map<String, Object> map);
}
