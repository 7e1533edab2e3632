/*
 * Fetches menu detail from the page endpoint either by GET with query parameters or by POST with a
 * caller-built body, and parses the reply as RspMenuDetail either way.
 */
package com.app.service.request;

import io.reactivex.Observable;
import com.app.service.response.RspMenuDetail;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface MenuDetailRequest {
    /**
     * AllStreamRequest.getAllStream hits the same GET path but parses RspAllStream.
     */
    @GET("/cms/v1.0/page")
    Observable<RspMenuDetail> getMenuDetail(@QueryMap Map<String, Object> map);

    @POST("/cms/v1.0/page")
    Observable<RspMenuDetail> menuDetail(@Body RequestBody body);
}
