/*
 * Retrofit endpoint returning the package list as an RxJava Observable of VipPackageListBean.
 */
package com.app.service.request;

import com.app.data.bean.VipPackageListBean;
import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;

/**
 * 会员包相关.
 */
public interface VipPackageRequest {
    /**
     * The Cookie argument is sent as the Cookie header, and each map entry becomes one query
     * parameter named by its key.
     */
    @GET("/ims/v1.0/package/list")
    Observable<VipPackageListBean> getVipPackage(@Header("Cookie") String Cookie, @QueryMap Map<String, Object> map);
}
