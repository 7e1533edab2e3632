/*
 * Fetches the stream list for a cooperation item by GET; each map entry becomes a query parameter
 * and the reply is parsed as RspCooperationItemList.
 */
package com.app.service.request;

import io.reactivex.Observable;
import com.app.service.response.RspCooperationItemList;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface CooperationItemListRequest {
    @GET("/cms/v1.0/cp/stream")
    Observable<RspCooperationItemList> getCooperationItemList(@QueryMap Map<String, Object> map);
}
