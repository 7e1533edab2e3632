/*
 * Serves as the base for pre-placement ad providers. The constructor stores the AdParams, stamps
 * the provider code and a 3000 ms wait time onto them, and keeps the listener and context.
 * Subclasses supply requestAd, onAdShow and onAdClick. onSuccess gives the parsed PreAd to the
 * listener before calling onSucceed. loadLandUrl sends landing type 1 to the listener's web view
 * and type 2 to DownloadAdUtils.
 */
package com.app.ad.placement.pre;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.app.adkit.Ad;
import com.app.ad.common.AdEvent;
import com.app.ad.common.AdParams;
import com.app.ad.utils.DownloadAdUtils;

public abstract class BasePreAd extends AdEvent {
    public static final String TAG = "BasePreAd";
    public final PreAdManager.AdStateListener mAdStateListener;
    public Context mContext;

    public BasePreAd(AdParams adParams, int adProvider, PreAdManager.AdStateListener adStateListener, Context context) {
        setAdParams(adParams);
        getAdParams().setProvider(adProvider).setWaitTime(3 * 1000L);
        mAdStateListener = adStateListener;
        mContext = context;
    }

    public void downloadApp(String adurl, String utm, boolean userdialog) {
        mContext.getPackageName(); //获取当前包名
        DownloadAdUtils.getInstance().downloadApp(adurl, utm);
    }

    /**
     * Landing types other than 1, 2 and 3 do nothing. Type 3 returns early on an empty URL or an
     * unparsable URI.
     */
    public void loadLandUrl(Ad ad) {
        if (ad.getLandingType() == 1) {

            openWebpage(ad.getLandingUrl());

        } else if (ad.getLandingType() == 2) {

            downloadApp(ad.getLandingUrl(), "", true);

        } else if (ad.getLandingType() == 3) {

            String dlDeeplinking = ad.getLandingUrl();

            if (TextUtils.isEmpty(dlDeeplinking))
                return;

            Uri uri = Uri.parse(dlDeeplinking);

            if (uri == null)
                return;

            uri.getAuthority();
        }
    }

    // 跳转到webview
    public void openWebpage(String url) {
        // With no listener, the URL is dropped.
        if (mAdStateListener != null) {
            mAdStateListener.onOpenWebView(url);
        }
    }

    public abstract void onAdShow(View currentView);

    public abstract void onAdClick(View view);

    /**
     * The listener is informed before onSucceed runs, so it already has the PreAd when the index
     * is marked done.
     */
    public void onSuccess(PreAd preAd, int index) {
        if (mAdStateListener != null) mAdStateListener.onSuccess(preAd);
        onSucceed(index);
    }
}
