/*
 * Declares one Retrofit GET to the page endpoint; each map entry is sent as a query parameter and
 * the reply is parsed as RspAllStream.
 */
package com.app.service.request;

import io.reactivex.Observable;
import com.app.service.response.RspAllStream;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface AllStreamRequest {
    /**
     * MenuDetailRequest.getMenuDetail uses the same path but parses the reply as RspMenuDetail.
     */
    @GET("/cms/v1.0/page")
    Observable<RspAllStream> getAllStream(@QueryMap Map<String, Object> map);
}
