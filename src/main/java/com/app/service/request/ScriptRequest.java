/*
 * Fetches a script by GET, sending each map entry as a query parameter and parsing the reply as
 * RspNormal.
 */
package com.app.service.request;

import io.reactivex.Observable;
import com.app.service.response.RspNormal;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ScriptRequest {
    @GET("/cms/v1.0/script")
    Observable<RspNormal> getScript(@QueryMap Map<String, Object> map);
}
