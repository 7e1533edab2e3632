/*
 * Turns a configured custom unit into a VideoAd and hands it to the VideoPreAd base, which fetches
 * or finds the video. The outcome comes back through onDownloadSuccess or onDownloadError, which
 * pass the saved index on to onSuccess or onFailed. The index field written in requestAd is
 * therefore state that both callbacks depend on. mVideoAd must be set before a click, since
 * onAdClick opens its clickUrl with its locationType.
 */
package com.app.ad.placement.pre;

import android.content.Context;
import android.view.View;

import com.app.ad.bean.VideoAd;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.protocol.AdBeanX;
import com.app.ad.utils.AdUtils;

/**
 * Pre-roll video ad of the app's own ad server (a custom unit, content type 2). The video plays
 * from the ad cache; the first time it is only downloaded (see VideoPreAd).
 */
public class OptionVideoPreAd extends VideoPreAd {
    public static final String TAG = "OptionVideoPreAd";
    public final AdBeanX.ConfigsBean.AdBean.UnitsBean mUnitsBean;

    public OptionVideoPreAd(AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean, AdParams params,
                            PreAdManager.AdStateListener listener, Context context) {
        super(params, 0, listener, context);
        mUnitsBean = unitsBean;
    }

    @Override
    public void requestAd(int index) {
        // Stored first so the later download callbacks report to the same slot this request was
        // made for.
        this.index = index;
        AdManager.get().reportAdEventRequest(getAdParams());
        AdBeanX.ConfigsBean.AdBean.UnitsBean.CustomBean customBean = mUnitsBean.getCustomBean();
        if (customBean == null) {
            onFailed(index);
            return;
        }
        VideoAd videoAd = new VideoAd();
        videoAd.adId = getAdParams().getAdId();
        videoAd.unitId = getAdParams().getUnitId();
        videoAd.videoUrl = customBean.getContent_url();
        videoAd.clickUrl = customBean.getJump_url();
        videoAd.locationType = customBean.getJump_type();
        videoAd.appName = customBean.getApp_name();
        videoAd.duration = customBean.getDuration();
        // The click tracking links are appended to the list the VideoAd already holds; a unit
        // without them adds nothing.
        if (customBean.getClick_urls() != null) {
            videoAd.click_url.addAll(customBean.getClick_urls());
        }
        mVideoAd = videoAd;
        handleVideoAd(videoAd);
    }

    @Override
    public void onDownloadSuccess(String filePath) {
        PreAd preAd = PreAd.parse(mUnitsBean.getCustomBean(), false);
        // The PreAd points at the downloaded local file instead of the remote content URL, so
        // playback reads from the cache.
        preAd.setUrl(filePath);
        onSuccess(preAd, index);
    }

    @Override
    public void onDownloadError() {
        onFailed(index);
    }

    @Override
    public void onAdShow(View currentView) {
        AdManager.get().reportAdEventImpression(getAdParams());
        AdUtils.reportAdShowEvent(mUnitsBean.getCustomBean().getShow_urls());
    }

    @Override
    public void onAdClick(View view) {
        super.onAdClick(view);
        AdUtils.loadLandUrl(mVideoAd.clickUrl, mVideoAd.locationType, mContext);
    }
}
