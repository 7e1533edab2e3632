/*
 * Polls an order's status by GET with query parameters and parses the reply as OrderStatusBean.
 */
package com.app.service.request;

import com.app.data.bean.OrderStatusBean;
import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface OrderStatusRequest {

    /**
     * Each map entry becomes a query parameter.
     */
    @GET("/ims/v1.0/user/order/status")
    Observable<OrderStatusBean> getOrderStatus(@QueryMap Map<String, Object> map);
}
