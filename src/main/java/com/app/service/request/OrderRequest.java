/*
 * Creates an order at one endpoint and offers two methods that differ only in the class the reply
 * is parsed into.
 */
package com.app.service.request;

import com.app.data.bean.AliOrderBean;
import com.app.data.bean.WxOrderBean;
import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OrderRequest {

    /**
     * The same path as getAliOrder; the caller picks the method whose class fits the reply it
     * expects.
     */
    @POST("/ims/v1.0/user/order/create")
    Observable<WxOrderBean> getWxOrder(@Body RequestBody body);

    @POST("/ims/v1.0/user/order/create")
    Observable<AliOrderBean> getAliOrder(@Body RequestBody body);

}
