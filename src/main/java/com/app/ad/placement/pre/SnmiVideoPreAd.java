/*
 * Requests a video splash ad from the Snmi ad API over HTTP rather than through the SDK
 * controller. requestAd fills a SnmiRequestBody with app, device, network and location fields plus
 * a signed token, posts it as JSON in a form field, and on the main thread parses the reply into a
 * SnmiAd and then a VideoAd. The inherited handleVideoAd works through the video cache, and when a
 * cached copy exists onDownloadSuccess wraps the local path in a non-static PreAd. Failures at any
 * stage call onFailed with the index stored at request time.
 */
package com.app.ad.placement.pre;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.app.ad.bean.SnmiAd;
import com.app.ad.bean.SnmiRequestBody;
import com.app.ad.bean.VideoAd;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.network.UrlRetrofit;
import com.app.ad.utils.AdUtils;
import com.app.ad.utils.PhoNetInfo;
import com.app.ad.utils.ShareUtils;
import com.app.ad.utils.Utils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import com.google.gson.Gson;

import okhttp3.FormBody;

/**
 * @desc 快米渠道的视频开屏广告
 */
public class SnmiVideoPreAd extends VideoPreAd {
    public SnmiAd snmiAd;

    public SnmiVideoPreAd(AdParams params,
                          PreAdManager.AdStateListener listener,
                          Context context) {
        super(params, 12, listener, context);
    }

    @Override
    public void requestAd(final int index) {
        // Kept in a field because the download callbacks have no index argument yet must report
        // onSuccess or onFailed for this event.
        this.index = index;
        AdManager.get().reportAdEventRequest(getAdParams());

        int providerId = getAdParams().getProviderId();
        String adId = getAdParams().getPlacementId();

        SnmiRequestBody requestBodyObj = new SnmiRequestBody();
        requestBodyObj.setModel(Build.MODEL);
        requestBodyObj.setIsGP(0);
        requestBodyObj.setAppversion(PhoNetInfo.getAppVersion(mContext));
        requestBodyObj.setAppid(AdManager.get().getAppId(providerId));
        requestBodyObj.setMac(PhoNetInfo.getMacAddress(mContext));
        requestBodyObj.setVer("1.7.4");
        requestBodyObj.setOsversion(PhoNetInfo.getOsVersion());
        requestBodyObj.setNetwork(PhoNetInfo.getNetworkType(mContext));
        requestBodyObj.setAndroidid(PhoNetInfo.getAndroidId(mContext));
        // The same timestamp goes into the body and into the token, so both must come from this
        // one value.
        String time = String.valueOf(System.currentTimeMillis());
        requestBodyObj.setTime(time);
        requestBodyObj.setHeight("50");
        requestBodyObj.setWidth("320");
        // The token is the MD5 of app id, app key, placement id and time, joined in that order
        // with no separator.
        requestBodyObj.setToken(Utils.stringToMD5(
                AdManager.get().getAppId(providerId) +
                        AdManager.get().getAppKey(providerId) +
                        adId +
                        time));
        requestBodyObj.setOs("1");

        requestBodyObj.setImei(PhoNetInfo.getImei(mContext));
        requestBodyObj.setIp(ShareUtils.getOutsideNetIp());
        requestBodyObj.setUa(PhoNetInfo.getUserAgent(mContext));
        requestBodyObj.setApppackagename(mContext.getPackageName());

        requestBodyObj.setLid(adId);
        requestBodyObj.setAppname("DemoVideoApp");
        requestBodyObj.setLanguage(PhoNetInfo.getLocalLanguage());
        requestBodyObj.setScreenheight(String.valueOf(Utils.getWinHeight(mContext)));
        requestBodyObj.setScreenwidth(String.valueOf(Utils.getWinWidth(mContext)));
        requestBodyObj.setBrand(Build.BRAND);

        String imsi = PhoNetInfo.getImsi(mContext);
        requestBodyObj.setImsi(imsi);
        requestBodyObj.setProto("json");
        SnmiRequestBody.CSInfo csInfo = new SnmiRequestBody.CSInfo();
        try {
            // MCC is the first three IMSI characters and MNC the next two; a null or shorter IMSI
            // throws, gets logged, and leaves the later cell fields unset. For example, a
            // four-character IMSI sets MCC, fails on MNC, and sends CSInfo with cid and lac empty.
            csInfo.setMcc(imsi.substring(0, 3));
            csInfo.setMnc(imsi.substring(3, 5));
            csInfo.setCid(PhoNetInfo.getCid(mContext));
            csInfo.setLac(PhoNetInfo.getLac(mContext));
        } catch (Exception e) {
            Log.e("BasePreAd", "requestSnmiVideoPreAdData getImsi exception!");
        }
        requestBodyObj.setCsInfo(csInfo);

        Location location = PhoNetInfo.getLocation(mContext);
        if(location != null){
            // Sent as longitude then latitude, separated by a comma, and left out when no location
            // is available.
            requestBodyObj.setGeo(location.getLongitude()+","+location.getLatitude());
        }

        requestBodyObj.setWifissid(PhoNetInfo.getWifiSSID(mContext));
        requestBodyObj.setMkt(PhoNetInfo.getMarketId(mContext));

        Gson gson = new Gson();
        String requestBody = gson.toJson(requestBodyObj);
        // 请求体含有令牌和设备标识，只记录长度
        Log.i("BasePreAd", "requestBody length = " + requestBody.length());
        FormBody.Builder builder = new FormBody.Builder();
        // The whole JSON document travels as a single form field named data.
        FormBody formBody = builder.add("data", requestBody).build();
        // The post runs on the io scheduler and both callbacks run on the main thread.
        UrlRetrofit.get().create(UrlRetrofit.UrlRequest.class)
                .post("https://api.snmi.cn/v10/getad", formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String response) throws Exception {
                        Log.i("BasePreAd", "accept response = " + response);
                        snmiAd = SnmiAd.parse(response);
                        if (snmiAd != null) {
                            if(AdUtils.isResponseSuccess(snmiAd)){
                                // onSucceed is called as soon as the reply is usable; the PreAd
                                // itself only reaches onSuccess later, from onDownloadSuccess.
                                onSucceed(index);
                                // mVideoAd must be set before handleVideoAd, because click
                                // handling reads it.
                                mVideoAd = AdUtils.convertSnmiVideoAdToAd(snmiAd, getAdParams().getAdId(), getAdParams().getUnitId());
                                handleVideoAd(mVideoAd);
                            }else{
                                onFailed(index);
                            }
                        } else {
                            onFailed(index);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("BasePreAd", "accept throwable = " + throwable.getMessage());
                        // Network errors end here, and so do exceptions thrown while the success
                        // consumer handles the reply.
                        onFailed(index);
                    }
                });
    }

    @Override
    public void onAdClick(View view) {
        // Clicks are ignored until a reply has been converted into mVideoAd.
        if(mVideoAd == null){
            return;
        }
        super.onAdClick(view);
        // locationType 1 sends the click url to openWebpage; any other value downloads the app
        // under its name.
        if (mVideoAd.locationType == 1) {
            openWebpage(mVideoAd.clickUrl);
        } else {
            downloadApp(
                    mVideoAd.clickUrl,
                    mVideoAd.appName,
                    true);
        }
    }

    @Override
    public void onAdShow(View view) {
        AdUtils.reportAdVideoShowEvent(snmiAd);
        AdManager.get().reportAdEventImpression(getAdParams());
    }

    @Override
    public void onDownloadError() {
        // A failed download ends this event with a failure.
        onFailed(index);
    }

    @Override
    public void onDownloadSuccess(String path) {
        // parse with false first takes src as url, which is then replaced by the cached local file
        // path.
        PreAd preAd = PreAd.parse(snmiAd, false);
        preAd.setUrl(path);
        onSuccess(preAd, index);
        reportVideoAdStart(snmiAd);
    }

    private void reportVideoAdStart(SnmiAd snmiAd){
        try{
            // The start and middle trackers are reported together once the cached video is handed
            // over; a missing pm or tracker only produces a log line.
            AdUtils.reportAdShowEvent(snmiAd.getPm().getStart());
            AdUtils.reportAdShowEvent(snmiAd.getPm().getMiddle());
        }catch (Exception e){
            Log.e("BasePreAd", "reportVideoAdStart, exception! msg = " + e.getMessage());
        }
    }
}
