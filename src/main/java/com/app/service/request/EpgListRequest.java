/*
 * Fetches the EPG list by GET, sending each map entry as a query parameter and parsing RspEpgList.
 */
package com.app.service.request;

import io.reactivex.Observable;
import com.app.service.response.RspEpgList;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface EpgListRequest {
    @GET("/cms/v1.0/epg/list")
    Observable<RspEpgList> getEpgList(@QueryMap Map<String, Object> map);
}
