/*
 * Builds one SNMI ad request from device, network and app facts, signs it, and posts it as a form
 * field. The answer reaches a caller-supplied listener on the Android main thread. getInstance
 * lazily makes one shared controller. requestAdData keeps no state between calls, so each request
 * carries its own listener. An answer with error code 0 goes to onReceiveAd; an unreadable or
 * failed answer, or a transport error, goes to onError with a message.
 */
package com.app.ad.snmi;

import android.content.Context;
import android.os.Build;

import com.app.ad.AdEnvironment;
import com.app.ad.bean.SnmiAd;
import com.app.ad.bean.SnmiRequestBody;
import com.app.ad.common.AdManager;
import com.app.ad.utils.AdUtils;
import com.app.ad.utils.PhoNetInfo;
import com.app.ad.utils.ShareUtils;
import com.app.ad.utils.Utils;
import com.app.network.UrlRetrofit;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;

/**
 * Asks the SNMI ad API for one ad of a placement. It is only called for units of SNMI providers
 * that the app's ad configuration lists.
 */
public class SnmiAdController {

    public static final String TAG = "SnmiAdController";

    /** The SNMI ad API (same as SnmiVideoPreAd). */
    public static final String SNMI_AD_URL = "https://api.snmi.cn/v10/getad";

    /**
     * Created on the first getInstance call; the synchronized getter keeps two threads from each
     * making a controller.
     */
    public static SnmiAdController mInstance;

    public interface SnmiAdResponseListener {
        void onError(String msg);

        void onReceiveAd(SnmiAd ad);
    }

    public static synchronized SnmiAdController getInstance() {
        if (mInstance == null) {
            mInstance = new SnmiAdController();
        }
        return mInstance;
    }

    public void requestAdData(String placementId, int providerId, SnmiAdResponseListener listener) {
        Context context = AdEnvironment.getInstance().getContext();
        String appId = AdManager.get().getAppId(providerId);
        // One millisecond timestamp is used both as the time field and inside the token, so the
        // two always carry the same value.
        String time = String.valueOf(System.currentTimeMillis());

        SnmiRequestBody body = new SnmiRequestBody();
        body.setModel(Build.MODEL);
        body.setIsGP(0);
        body.setAppversion(PhoNetInfo.getAppVersion(context));
        body.setAppid(appId);
        body.setMac(PhoNetInfo.getMacAddress(context));
        body.setVer("1.7.4");
        body.setOsversion(PhoNetInfo.getOsVersion());
        body.setNetwork(PhoNetInfo.getNetworkType(context));
        body.setAndroidid(PhoNetInfo.getAndroidId(context));
        body.setTime(time);
        // The token is the MD5 from Utils.stringToMD5 of appId, the provider's app key,
        // placementId and time, joined with no separator; the key itself is not put into the body.
        body.setToken(Utils.stringToMD5(appId + AdManager.get().getAppKey(providerId) + placementId + time));
        body.setOs("1");
        body.setImei(PhoNetInfo.getImei(context));
        body.setIp(ShareUtils.getOutsideNetIp());
        body.setUa(PhoNetInfo.getUserAgent(context));
        body.setApppackagename(context.getPackageName());
        body.setLid(placementId);
        body.setLanguage(PhoNetInfo.getLocalLanguage());
        body.setScreenheight(String.valueOf(Utils.getWinHeight(context)));
        body.setScreenwidth(String.valueOf(Utils.getWinWidth(context)));
        body.setBrand(Build.BRAND);
        body.setImsi(PhoNetInfo.getImsi(context));
        body.setProto("json");
        body.setWifissid(PhoNetInfo.getWifiSSID(context));
        body.setMkt(PhoNetInfo.getMarketId(context));

        // The whole body is serialized with Gson and sent as a single form field named data, not
        // as a JSON request body.
        FormBody formBody = new FormBody.Builder().add("data", new Gson().toJson(body)).build();
        // The network call runs on the io scheduler and the listener is called on the main thread,
        // so listeners may touch views.
        UrlRetrofit.get().create(UrlRetrofit.UrlRequest.class)
                .post(SNMI_AD_URL, formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    SnmiAd ad = SnmiAd.parse(result);
                    if (AdUtils.isResponseSuccess(ad)) {
                        listener.onReceiveAd(ad);
                    } else {
                        // When SnmiAd.parse gives null the message is a fixed text; otherwise the
                        // server's errmsg is passed on.
                        listener.onError(ad != null ? ad.errmsg : "unreadable answer");
                    }
                }, throwable -> listener.onError(throwable.getMessage()));
    }
}
