/*
 * Drives the splash ad for the player loading slot. requestAd turns the server's ad group into an
 * ordered list of AdEvent objects and hands it to a single AdRequest, then starts that request
 * with its first event. Results reach the caller through AdStateListener, which the manager passes
 * into every event; the manager itself only forwards an overall failure from the request. Click,
 * show and video lookups go to whichever event the request currently reports, so they depend on
 * requestAd having run.
 */
package com.app.ad.placement.pre;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.app.ad.bean.VideoAd;
import com.app.ad.common.AdEvent;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.common.AdRequest;
import com.app.ad.protocol.AdBeanX;

import java.util.ArrayList;

/**
 * @desc 开屏广告请求总管
 */
public class PreAdManager {
    /**
     * One request object serves the manager's whole life; each requestAd call sets its events and
     * listeners anew before starting.
     */
    public AdRequest mLoadingAdRequest = new AdRequest(5000L);
    public AdStateListener mAdStateListener;
    /**
     * Always the Activity given to the constructor; it is handed on to every event.
     */
    public Context mContext;

    public PreAdManager(AdStateListener adStateListener, Activity activity) {
        mAdStateListener = adStateListener;
        mContext = activity;
    }

    public void requestAd(AdBeanX.ConfigsBean.AdBean ad) {
        mLoadingAdRequest.setAdEvents(fillPlayLoadingAdEvents(ad));
        mLoadingAdRequest.setOnFailedListener(new AdRequest.OnFailedListener() {
            @Override
            public void onFailed() {
                // With no listener the overall failure is dropped silently.
                if (mAdStateListener != null) {
                    mAdStateListener.onFail();
                }
            }
        });
        // Nothing happens here; each event already holds mAdStateListener itself.
        mLoadingAdRequest.setOnSucceedListener(new AdRequest.OnSucceedListener() {
            @Override
            public void onSucceed() {

            }
        });
        // Runs last, once the event list and both listeners are in place.
        mLoadingAdRequest.requestFirstAd();
    }

    /**
     * 根据服务器上的广告组，生成播放页面加载广告的事件链。
     *
     * @param adBean 服务器上对应的广告组
     */
    private ArrayList<AdEvent> fillPlayLoadingAdEvents(AdBeanX.ConfigsBean.AdBean adBean) {
        ArrayList<AdEvent> adEvents = new ArrayList<>();
        // Events are added in the order of the units; for example units [custom picture, provider
        // mapped to 6, null] yield [OptionPicPreAd, TTPreAd].
        for (AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean : adBean.getUnits()) {
            if (unitsBean == null) {
                continue;
            }
            // Every event gets the group id, its own unit and the same player and loading tags.
            AdParams adParams = new AdParams()
                    .setUnitsBean(unitsBean)
                    .setAdId(adBean.getId())
                    .setPage("player")
                    .setType("loading");
            // Type 2 is a custom unit: content type 2 adds a video event, 1 adds a picture event,
            // and any other value, or a missing custom bean, adds nothing.
            if(unitsBean.getType() == 2){
                if(unitsBean.getCustomBean() == null){
                    continue;
                }
                if(unitsBean.getCustomBean().getContent_type() == 2){
                    adEvents.add(new OptionVideoPreAd(unitsBean, adParams, mAdStateListener, mContext));
                }else if(unitsBean.getCustomBean().getContent_type() == 1){
                    adEvents.add(new OptionPicPreAd(unitsBean, adParams, mAdStateListener, mContext));
                }
            } else {
                // The raw provider id is first mapped through AdManager; only the results 6 and 2
                // create an event, and any other result adds nothing.
                switch (AdManager.get().getProvider(unitsBean.getProvider_id())) {
                    case 6:
                        adEvents.add(new TTPreAd(adParams, mAdStateListener, mContext));
                        break;
                    case 2:
                        adEvents.add(new GDTPreAd(adParams, mAdStateListener, mContext));
                        break;
                    default:
                        break;
                }
            }
        }

        return adEvents;
    }

    /**
     * 广告请求状态监听
     */
    public interface AdStateListener {
        void onOpenWebView(String url);

        void onSuccess(PreAd ad);

        void onFail();
    }

    public void onAdClick(View view) {
        // The cast needs the current event to be a BasePreAd; when there is no current event the
        // click is ignored.
        BasePreAd basePreAd = (BasePreAd) mLoadingAdRequest.getAdEvent();
        if (basePreAd != null) {
            basePreAd.onAdClick(view);
        }
    }

    public void onAdShow(View view) {
        BasePreAd basePreAd = (BasePreAd) mLoadingAdRequest.getAdEvent();
        if (basePreAd != null) {
            basePreAd.onAdShow(view);
        }
    }

    public VideoAd getVideoAd(){
        BasePreAd basePreAd = (BasePreAd) mLoadingAdRequest.getAdEvent();
        // Returns null unless the current event is a video ad, and that VideoAd may itself be null
        // before the event's reply has been converted.
        if (basePreAd != null && basePreAd instanceof VideoPreAd) {
            return ((VideoPreAd) basePreAd).getVideoAd();
        }
        return null;
    }

    public void release(){
        // Only the static GDT release runs here.
        GDTPreAd.release();
    }
}
