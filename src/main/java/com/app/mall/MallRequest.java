/*
 * Declares the mall's HTTP endpoints for Retrofit with RxJava. All but two are GET calls that take
 * their query parameters as a map; the config fetch and the seller update POST a request body the
 * caller has already built. Each call returns a cold Observable, so no request is sent until
 * something subscribes.
 */
package com.app.mall;

import io.reactivex.Observable;
import kotlin.Metadata;
import com.app.service.response.RspEmpty;
import com.app.service.response.RspMallCategoryList;
import com.app.service.response.RspMallConfig;
import com.app.service.response.RspMallCoupon;
import com.app.service.response.RspMallFeed;
import com.app.service.response.RspMallHotSearch;
import com.app.service.response.RspMallImages;
import com.app.service.response.RspMallPage;
import com.app.service.response.RspMallProductDetail;
import com.app.service.response.RspMallRelatedWord;
import com.app.service.response.RspMallScoreInfo;
import com.app.service.response.RspMallSearchList;
import com.app.service.response.RspMallSearchResult;
import com.app.service.response.RspMallShopInfo;
import com.app.service.response.RspMallTopicInfo;
import com.app.service.response.RspMallTopicProductList;
import com.app.service.response.RspMallUserRate;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Retrofit endpoints for the mall, each declared as Observable of its response type. Paths starting with
 * "/" resolve against the base URL's host and replace any path in the base URL.
 */
@Metadata
public interface MallRequest {
    @GET("/emp/cms/v1.0/category/list")
    Observable<RspMallCategoryList> getMallCategoryList(@QueryMap Map<String, Object> map);

    /**
     * The body is sent exactly as the caller built it, so its content type comes from the
     * RequestBody itself.
     */
    @POST("/emp/cms/v1.0/config")
    Observable<RspMallConfig> getMallConfig(@Body RequestBody requestBody);

    @GET("/emp/cms/v1.0/coupon")
    Observable<RspMallCoupon> getMallCoupon(@QueryMap Map<String, Object> map);

    @GET("/emp/cms/v1.0/section/feed")
    Observable<RspMallFeed> getMallFeed(@QueryMap Map<String, Object> map);

    @GET("/emp/cms/v1.0/topsearch/list")
    Observable<RspMallHotSearch> getMallHotSearch(@QueryMap Map<String, Object> map);

    @GET("/cache/mtop.wdetail.getItemDescx/4.9/")
    Observable<RspMallImages> getMallImages(@QueryMap Map<String, Object> map);

    @GET("/emp/cms/v1.0/page")
    Observable<RspMallPage> getMallPage(@QueryMap Map<String, Object> map);

    @GET("/emp/cms/v1.0/product")
    Observable<RspMallProductDetail> getMallProductDetail(@QueryMap Map<String, Object> map);

    /**
     * An absolute URL: Retrofit uses it instead of the base URL, so this call goes to another host
     * whatever base URL is configured. The score-info and user-rate calls below do the same.
     */
    @GET("https://suggest.taobao.com/sug")
    Observable<RspMallRelatedWord> getMallRelatedWord(@QueryMap Map<String, Object> map);

    @GET("https://pub.alimama.com/pubauc/searchPromotionInfo.json")
    Observable<RspMallScoreInfo> getMallScoreInfo(@QueryMap Map<String, Object> map);

    /**
     * Same path as getMallSearchResult below. The two differ only in the type the response is
     * parsed into.
     */
    @GET("/emp/cms/v1.0/content/search")
    Observable<RspMallSearchList> getMallSearchList(@QueryMap Map<String, Object> map);

    @GET("/emp/cms/v1.0/content/search")
    Observable<RspMallSearchResult> getMallSearchResult(@QueryMap Map<String, Object> map);

    @GET("/emp/cms/v1.0/seller")
    Observable<RspMallShopInfo> getMallShopInfo(@QueryMap Map<String, Object> map);

    @GET("/emp/cms/v1.0/list")
    Observable<RspMallTopicInfo> getMallTopicInfo(@QueryMap Map<String, Object> map);

    @GET("/emp/cms/v1.0/list/feed")
    Observable<RspMallTopicProductList> getMallTopicProductList(@QueryMap Map<String, Object> map);

    /**
     * The URL already carries a fixed query string, and the map's entries are appended after it.
     */
    @GET("https://list.tmall.com/ajax/user_rate.htm?t=1586529547252&_ksTS=1586529547253_484")
    Observable<RspMallUserRate> getMallUserRate(@QueryMap Map<String, Object> map);

    @POST("/emp/cms/v1.0/seller/update")
    Observable<RspEmpty> updateMallShopInfo(@Body RequestBody requestBody);
}
