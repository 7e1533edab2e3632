/*
 * Shows an exit dialog for a unit whose image and landing data come from its CustomBean rather
 * than from an SDK. requestAd reads the units bean back from CustomAdParams. initOptionPicAd fails
 * when there is no bean or no content url. Otherwise it shows the image in the shared ExitAdView
 * and reports impression events. Both the image and the right button open the landing url and
 * report clicks, while the left button quits.
 */
package com.app.ad.placement.exitad;

import android.app.Activity;
import android.text.TextUtils;

import com.app.ad.common.AdManager;
import com.app.ad.protocol.AdBeanX;
import com.app.ad.utils.AdUtils;

public class CustomExitAd extends BaseExitAd {
    public static final String TAG = "CustomExitAd";
    public ExitAdView mExitAdView;
    /**
     * Set by initOptionPicAd and read by the click handlers, so it must be set before the dialog
     * is shown.
     */
    public AdBeanX.ConfigsBean.AdBean.UnitsBean.CustomBean customBean;

    public CustomExitAd(CustomAdParams adParams, Activity activity, OnExitListener listener) {
        // Provider code 0 is used for this path.
        super(adParams, activity, listener, 0);
        mExitAdView = new ExitAdView(activity, listener);
    }

    private void initOptionPicAd(int weight, AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean, int adId) {
        customBean = unitsBean.getCustomBean();
        AdManager.get().reportAdEventRequest(getAdParams());
        // A missing bean or an empty content url counts as a failure, because there is no image to
        // show.
        if (customBean == null || TextUtils.isEmpty(customBean.getContent_url())) {
            onFailed(weight);
        } else {
            onSucceed(weight);
            if (!isValid(weight)) {
                return;
            }

            showCustomExitAdDialog(customBean.getContent_url(), customBean.getDescription(), unitsBean.getId(), adId);
            AdManager.get().reportAdEventImpression(getAdParams());

            // Besides the internal impression event, the bean's own show urls are reported.
            AdUtils.reportAdShowEvent(customBean.getShow_urls());
        }
    }

    private void showCustomExitAdDialog(String adimage, String description, int unitId, int adId) {
        mExitAdView.initView();

        mExitAdView.mImage.loadImage(adimage);
        // Replaces the handler set in initView with the same quit behaviour: close the dialog,
        // then call onExit.
        mExitAdView.mLeftButton.setOnClickListener(view -> {
            mExitAdView.dismissDialog();
            if (mListener != null) {
                mListener.onExit();
            }
        });
        mExitAdView.mRightButton.setOnClickListener(view -> {
            // Opens the landing page and reports the bean's click urls and a click event.
            // Dismissing comes last and fires the listener's onDismiss.
            AdUtils.loadLandUrl(customBean.getJump_url(), customBean.getJump_type(), mActivity);
            AdUtils.reportAdClickEvent(customBean.getClick_urls());
            AdManager.get().reportAdEventClick(getAdParams());
            mExitAdView.dismissDialog();
        });
        mExitAdView.mImage.setOnClickListener(view -> {
            AdUtils.loadLandUrl(customBean.getJump_url(), customBean.getJump_type(), mActivity);
            AdUtils.reportAdClickEvent(customBean.getClick_urls());
            AdManager.get().reportAdEventClick(getAdParams());
            mExitAdView.dismissDialog();
        });

        mExitAdView.show();
    }

    @Override
    public void requestAd(int weight) {
        initOptionPicAd(weight, ((CustomAdParams)getAdParams()).getUnitsBean(), getAdParams().getAdId());
    }
}
