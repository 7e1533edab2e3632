/*
 * Builds an ad request from AdParams plus device, screen and app details, posts it as JSON, and
 * sends the outcome to this object's own listener methods. requestData runs the network call on an
 * IO thread and handles the result on the main thread. A parsed ad goes to onReceiveData, while an
 * unparseable response or a network error goes to onFinish with ERROR_NULL_AD or ERROR_NETWORK.
 * setAdParams must come before requestData for the request to carry real values, and destroy drops
 * the context so that later requests stop early.
 */
package com.app.adkit;

import android.content.Context;
import android.location.Location;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import com.app.analytics.v3.AnalyticsTracker;
import com.app.network.UrlRetrofit;
import com.app.utils.Log;
import com.app.ad.utils.PhoNetInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AdController implements AdControllerListener<Ad> {

    public static final String TAG = "AdController";

    public Context mCtx;
    /**
     * Starts as an empty AdParams, so calling requestData without setAdParams sends null strings,
     * zero sizes and false flags.
     */
    public AdParams mAdParams = new AdParams();

    public AdControllerListener mExternalControllerListener;
    public Ad mAdData;

    public AdController(Context context) {
        mCtx = context;
    }

    public void destroy() {
        // With the context cleared, any later requestData returns before sending. A request
        // already posted still calls back.
        mCtx = null;
        mExternalControllerListener = null;
    }

    public @Nullable
    Ad getAdData() {
        return mAdData;
    }

    public void requestData() {
        AdRequestBody body = new AdRequestBody();
        // A random UUID without hyphens, 32 hex characters long, used as both the request id and
        // the impression id.
        String uuid = UUID.randomUUID().toString().replace("-", "");
        Log.i(TAG, "[requestData] uuid=>" + uuid);
        body.setId(uuid);

        AdRequestBody.ImpBean impBean = new AdRequestBody.ImpBean();
        impBean.setId(uuid);
        impBean.setAppKey(mAdParams.appKey);
        impBean.setAdPlacementID(mAdParams.adPlacementId);
        impBean.setIsSupportDeeplink(mAdParams.isSupportDeeplink ? 1 : 0);

        AdRequestBody.ImpBean.PropertyBean bean = new AdRequestBody.ImpBean.PropertyBean();
        // Size is sent only when both sides are non-zero; 300 by 0, for example, leaves both
        // unset.
        if(mAdParams.width != 0 && mAdParams.height != 0) {
            bean.setW(mAdParams.width);
            bean.setH(mAdParams.height);
        }
        bean.setHtml5(mAdParams.html5 ? "1" : "0");
        bean.setAdType(mAdParams.adType);
        bean.setGdt(mAdParams.gdt ? "1" : "0");

        impBean.setProperty(bean);
        body.setImp(new ArrayList<>());
        body.getImp().add(impBean);

        AdRequestBody.DeviceBean device = new AdRequestBody.DeviceBean();
        // The context is checked only here, after the impression is built. With no context the
        // method returns silently and no callback fires.
        if(mCtx == null) {
            return;
        }
        device.setUa(PhoNetInfo.getUserAgent(mCtx));
        device.setIp("");
        device.setDid(PhoNetInfo.getImei(mCtx));
        device.setDpid(PhoNetInfo.getAndroidId(mCtx));
        device.setMake(PhoNetInfo.getManufacturer());
        String model = PhoNetInfo.getDeviceType();
        device.setModel(model);
        device.setOs("ANDROID");
        device.setOsv(PhoNetInfo.getOsVersion());
        String carrier = null;
        String operator = PhoNetInfo.getOperators(mCtx);
        // Three known operator names map to carrier codes 0, 1 and 2; any other name, or null,
        // leaves carrier null.
        if ("中国移动".equals(operator)) {
            carrier = String.valueOf(0);
        } else if ("中国联通".equals(operator)) {
            carrier = String.valueOf(1);
        } else if ("中国电信".equals(operator)) {
            carrier = String.valueOf(2);
        }
        device.setCarrier(carrier);
        device.setConnectiontype(PhoNetInfo.getIntegerNetworkType(mCtx));

        AdRequestBody.DeviceBean.GeoBean geoBean = new AdRequestBody.DeviceBean.GeoBean();
        Location loc = PhoNetInfo.getLocation(mCtx);
        // Without a location fix the geo object is still attached, with its coordinates left
        // unset.
        if (loc != null) {
            geoBean.setLat(loc.getLatitude());
            geoBean.setLon(loc.getLongitude());
        }
        device.setGeo(geoBean);
        body.setDevice(device);

        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        AdRequestBody.ExtBeanX ext = new AdRequestBody.ExtBeanX();
        ext.setMac(PhoNetInfo.getLocalMacAddress(mCtx));
        // Screen size is the raw pixel size from the display metrics, and density is sent
        // alongside it.
        ext.setW(dm.widthPixels);
        ext.setH(dm.heightPixels);
        ext.setDensity(dm.density);
        ext.setTs(AnalyticsTracker.getServerTimeStamp());
        body.setExt(ext);

        AdRequestBody.AppBean appBean = new AdRequestBody.AppBean();
        appBean.setName("appname");

        AdRequestBody.AppBean.ExtBeanXXX beanXXX = new AdRequestBody.AppBean.ExtBeanXXX();
        beanXXX.setSdk("1.0");
        beanXXX.setMarket(PhoNetInfo.getMarketId(mCtx));
        beanXXX.setVideoid(mAdParams.videoId);
        beanXXX.setAppver(PhoNetInfo.getAppVersion(mCtx));
        appBean.setExt(beanXXX);
        body.setApp(appBean);

        Gson gson = new Gson();
        // Gson serializes the whole request tree, and by default it leaves null fields out of the
        // JSON.
        String json = gson.toJson(body);

        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json"), json);

        UrlRetrofit.get()
                .create(UrlRetrofit.UrlRequest.class)
                .post("https://ssp.adserver.example/jssdk/ssp/android/getAd.do", requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        Log.i(TAG, "[onResponse] in AdController.java, response=>" + s);
                        Ad ad = Ad.parse(s);
                        // A null ad covers both unparseable JSON and a response with no seatbid
                        // list.
                        if (ad == null) {
                            onFinish(AdFinishEvent.ERROR_NULL_AD);
                            Log.i(TAG, "[onResponse] end");
                        } else {
                            onReceiveData(ad);
                            Log.i(TAG, "[onResponse], after call onReceiveData");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i(TAG, "[parse] error => " + throwable.getMessage());
                        // Any error from the call ends here, and so does an exception thrown from
                        // the success callback above. The throwable is only logged.
                        onFinish(AdFinishEvent.ERROR_NETWORK);
                    }
                });

    }

    public void setAdParams(AdParams params) {
        Log.i(TAG, "[setAdParams] " + params);
        mAdParams = params;
    }

    public void setControllerListener(AdControllerListener listener) {
        Log.i(TAG, "[setControllerListener] listener=>" + listener);
        mExternalControllerListener = listener;
    }

    @Override
    public void onReceiveData(@NonNull Ad data) {
        Log.i(TAG, "[onReceiveData]");
    }

    @Override
    public void onFinish(AdFinishEvent event) {
    }

    @Override
    public void onTick(int millisUntilFinished) {

    }

    @Override
    public void onReceiveMaterial() {

    }
}
