/*
 * Fetches the current EPG entries by GET, sending map entries as query parameters and parsing
 * RspCurrentEpgList.
 */
package com.app.service.request;

import io.reactivex.Observable;
import com.app.service.response.RspCurrentEpgList;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface CurrentEpgRequest {
    @GET("/cms/v1.0/epg/current")
    Observable<RspCurrentEpgList> getCurrentEpg(@QueryMap Map<String, Object> map);
}
