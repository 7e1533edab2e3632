package com.app.service.request;

import com.app.data.bean.AliOrderBean;
import com.app.data.bean.WxOrderBean;
import com.app.Observable2;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Both methods post to order/create, and only the response type differs, so pick the one matching
 * the request sent.
 */
public interface OrderRequest {

    @POST("/ims/v1.0/user/order/create")
    Observable2<WxOrderBean> getWxOrder(@Body RequestBody body);

    @POST("/ims/v1.0/user/order/create")
    Observable2<AliOrderBean> getAliOrder(@Body RequestBody body);

}
