/*
 * Shows an ad whose image and links come from a configuration unit instead of an SDK. requestAd
 * calls initCustomAd, which reports the request, sizes the root to 39/50 of the screen height and
 * adds the SplashAdView. If the unit's custom bean has a content URL, it loads that image with a
 * five-second timer and wires up click handling. Otherwise it calls onFailed with the index.
 */
package com.app.ad.placement.splash;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.app.ad.common.AdManager;
import com.app.ad.protocol.AdBeanX;
import com.app.ad.utils.AdUtils;
import com.app.ad.view.DraweeContentView;

public class CustomSplashAd extends BaseSplashAd {
    public SplashAdView mAdView;
    public AdBeanX.ConfigsBean.AdBean.UnitsBean mUnitsBean;
    public Activity mActivity;
    public CustomSplashAd(AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean, SplashAdParams params, RelativeLayout rootViewGroup, Activity fragment, SplashAdListener listener) {
        super(params, rootViewGroup, 0);
        mAdView = new SplashAdView(rootViewGroup.getContext());
        mSplashAdListener = listener;
        mActivity = fragment;
        mUnitsBean = unitsBean;
    }

    private void initCustomAd(final int id) {
        AdManager.get().reportAdEventRequest(getAdParams());
        DisplayMetrics metric = mRootView.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams rootParams = mRootView.getLayoutParams();
        rootParams.height = metric.heightPixels * 39 / 50;
        mRootView.setLayoutParams(rootParams);
        mRootView.addView(mAdView.getView());
        DraweeContentView contentView = mAdView.getAdContentView();
        AdBeanX.ConfigsBean.AdBean.UnitsBean.CustomBean customBean =  mUnitsBean.getCustomBean();
        if (customBean != null && !TextUtils.isEmpty(customBean.getContent_url())) {
            // onSucceed runs before isValid, so the image, the impression reports and the click
            // listener are set up only if the index still passes isValid afterwards.
            onSucceed(id);
            if (isValid(id)) {
                contentView.loadImage(customBean.getContent_url());
                mAdView.showAdTimer(5);
                AdManager.get().reportAdEventImpression(getAdParams());
                // The bean's own show URLs are reported alongside the AdManager impression, and
                // its click URLs alongside the AdManager click further down.
                AdUtils.reportAdShowEvent(customBean.getShow_urls());
                contentView.setOnClickListener(v -> {
                    // A click on an ad without a jump URL does nothing and reports nothing.
                    if (!TextUtils.isEmpty(customBean.getJump_url())) {
                        AdUtils.loadLandUrl(customBean.getJump_url(), customBean.getJump_type(), mActivity);
                        AdManager.get().reportAdEventClick(getAdParams());
                        AdUtils.reportAdClickEvent(customBean.getClick_urls());
                    }
                });
            }
        } else {
            onFailed(id);
        }
    }

    @Override
    public void requestAd(int index) {
        initCustomAd(index);
    }
}
