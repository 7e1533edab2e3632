/*
 * Fetches the IVA ad config by GET from version 1.1 of its path and parses RspIVAAd.
 */
package com.app.service.request;

import io.reactivex.Observable;
import com.app.service.response.RspIVAAd;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface IVAAdRequest {
    @GET("/cms/v1.1/ad/iva/config")
    Observable<RspIVAAd> getIVAAd(@QueryMap Map<String, Object> map);
}
