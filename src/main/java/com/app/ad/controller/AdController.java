/*
 * Builds a JSON ad request from PlatformAdParams and from device, screen and app details, posts it
 * with Retrofit and RxJava, and routes the outcome into its own listener callbacks. The request
 * runs on an IO thread and its result is handled on the main thread. A parsed Ad goes to
 * onReceiveData, while a null parse or a request error goes to onFinish with an AdFinishEvent. The
 * callbacks here are empty, so subclasses override them and use mExternalControllerListener to
 * pass events outward. Parameters should be set with setPlatformAdParams before requestData,
 * because the request reads them while it is being built.
 */
package com.app.ad.controller;

import android.content.Context;
import android.location.Location;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.ad.PlatformAdParams;
import com.app.adkit.Ad;
import com.app.adkit.AdRequestBody;
import com.app.network.UrlRetrofit;
import com.app.ad.utils.PhoNetInfo;
import com.app.ad.view.AdControllerListener;
import com.app.ad.view.AdFinishEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 此类主要负责发起广告请求、处理接收的广告数据等操作
 */

public class AdController implements AdControllerListener<Ad> {

    public static final String TAG = "AdController";
    /**
     * Context used to read device and app details; destroy clears it, and after that requestData
     * returns before sending anything.
     */
    public Context mCtx;
    /**
     * AdController never assigns this itself, so getAdData returns null until a subclass stores a
     * received ad.
     */
    public Ad mAdData;  // 广告数据
    public AdControllerListener mExternalControllerListener;
    /**
     * Starts as a fresh PlatformAdParams so requestData can read its fields even if
     * setPlatformAdParams was never called.
     */
    public PlatformAdParams mPlatformAdParams = new PlatformAdParams();

    public AdController(Context ctx) {
        mCtx = ctx;
    }

    /**
     * Clears the context and the outward listener; subclass callbacks check the listener for null,
     * so events that arrive after destroy are dropped there.
     */
    public void destroy() {
        mCtx = null;
        mExternalControllerListener = null;
    }

    @Nullable
    public Ad getAdData() {
        return mAdData;
    }

    public void requestData() {
        //生成广告请求对象
        AdRequestBody adRequestBody = new AdRequestBody();

        // A random UUID with its dashes removed gives 32 hex characters, used as both the request
        // id and the impression id.
        String uuid = UUID.randomUUID().toString().replace("-", "");

        Log.i(TAG, "[requestData] uuid=>" + uuid);

        adRequestBody.setId(uuid);

        AdRequestBody.ImpBean imp = new AdRequestBody.ImpBean();

        imp.setId(uuid);
        imp.setAppKey(mPlatformAdParams.appKey);
        imp.setAdPlacementID(mPlatformAdParams.adPlacementId);

        {
            imp.setIsSupportDeeplink(mPlatformAdParams.isSupportDeeplink ? 1 : 0);
        }
        AdRequestBody.ImpBean.PropertyBean propertyBean = new AdRequestBody.ImpBean.PropertyBean();
        // Size is sent only when both width and height are non-zero; if either is 0, the property
        // carries no w or h.
        if (mPlatformAdParams.width != 0 && mPlatformAdParams.height != 0) {
            propertyBean.setW(mPlatformAdParams.width);
            propertyBean.setH(mPlatformAdParams.height);
        }
        propertyBean.setHtml5(mPlatformAdParams.html5 ? "1" : "0");
        propertyBean.setAdType(mPlatformAdParams.adType);
        propertyBean.setGdt(mPlatformAdParams.gdt ? "1" : "0");
        imp.setProperty(propertyBean);
        adRequestBody.setImp(new ArrayList<AdRequestBody.ImpBean>());
        adRequestBody.getImp().add(imp);

        //生成device对象
        AdRequestBody.DeviceBean device = new AdRequestBody.DeviceBean();
        // Without a context no request is sent and no callback fires, and the impression part
        // built above is discarded.
        if (mCtx == null) {
            return;
        }
        device.setUa(PhoNetInfo.getUserAgent(mCtx));
        device.setIp("");
        device.setDid(PhoNetInfo.getImei(mCtx));
        device.setDpid(PhoNetInfo.getAndroidId(mCtx));
        device.setMake(PhoNetInfo.getManufacturer());
        device.setModel(PhoNetInfo.getDeviceType());
        device.setOs("ANDROID");
        device.setOsv(PhoNetInfo.getOsVersion());

        // Three operator names map to carrier codes 0, 1 and 2; any other name, or null, leaves
        // carrier null.
        String oprator = PhoNetInfo.getOperators(mCtx);
        String carrier = null;
        if ("中国移动".equals(oprator)) {
            carrier = String.valueOf(0);
        } else if ("中国联通".equals(oprator)) {
            carrier = String.valueOf(1);
        } else if ("中国电信".equals(oprator)) {
            carrier = String.valueOf(2);
        }
        device.setCarrier(carrier);
        device.setConnectiontype(PhoNetInfo.getIntegerNetworkType(mCtx));

        AdRequestBody.DeviceBean.GeoBean geo = new AdRequestBody.DeviceBean.GeoBean();
        Location location = PhoNetInfo.getLocation(mCtx);
        // Without a location the geo object is still attached, but with no coordinates set.
        if (location != null) {
            geo.setLat(location.getLatitude());
            geo.setLon(location.getLongitude());
        }
        device.setGeo(geo);
        adRequestBody.setDevice(device);

        DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();
        AdRequestBody.ExtBeanX extBeanX = new AdRequestBody.ExtBeanX();
        extBeanX.setMac(PhoNetInfo.getLocalMacAddress(mCtx));
        extBeanX.setW(metrics.widthPixels);
        extBeanX.setH(metrics.heightPixels);
        extBeanX.setDensity(metrics.density);
        adRequestBody.setExt(extBeanX);

        AdRequestBody.AppBean app = new AdRequestBody.AppBean();
        app.setName("appname");

        AdRequestBody.AppBean.ExtBeanXXX extBeanXXX = new AdRequestBody.AppBean.ExtBeanXXX();
        extBeanXXX.setSdk("1.0");
        extBeanXXX.setMarket(PhoNetInfo.getMarketId(mCtx));
        extBeanXXX.setVideoid(mPlatformAdParams.videoId);
        extBeanXXX.setAppver(PhoNetInfo.getAppVersion(mCtx));
        app.setExt(extBeanXXX);

        adRequestBody.setApp(app);

        String json = new Gson().toJson(adRequestBody);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        //执行网络请求
        UrlRetrofit.get()
                .create(UrlRetrofit.UrlRequest.class)
                .post("https://ssp.adserver.example/jssdk/ssp/android/getAd.do", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            Log.i(TAG, "[onResponse] in AdController.java, response=>" + result);
                            // Because of observeOn, parsing runs on the main thread; a null result
                            // is reported as ERROR_NULL_AD and onReceiveData is skipped.
                            Ad ad = Ad.parse(result);
                            if (ad == null) {
                                onFinish(AdFinishEvent.ERROR_NULL_AD);
                                Log.i(TAG, "[onResponse] end");
                                return;
                            }
                            onReceiveData(ad);
                            Log.i(TAG, "[onResponse], after call onReceiveData");
                        }
                        , throwable -> {
                            Log.i(TAG, "[parse] error => " + throwable.getMessage());
                            // A failed request is reported as ERROR_NETWORK through the same
                            // onFinish path that subclasses override.
                            onFinish(AdFinishEvent.ERROR_NETWORK);
                        }
                );
    }

    public void setControllerListener(AdControllerListener listener) {
        Log.i(TAG, "[setControllerListener] listener=>" + listener);
        // Only one outward listener is kept, and a new one replaces the old.
        mExternalControllerListener = listener;
    }

    public void setPlatformAdParams(PlatformAdParams params) {
        Log.i(TAG, "[setAdParams] " + params);
        mPlatformAdParams = params;
    }

    @Override
    public void onReceiveData(@NonNull Ad ad) {
        Log.i(TAG, "[onReceiveData]");
    }

    @Override
    public void onReceiveMaterial() {
    }

    @Override
    public void onTick(int secondsRemaining) {

    }

    @Override
    public void onFinish(AdFinishEvent description) {
    }

}
