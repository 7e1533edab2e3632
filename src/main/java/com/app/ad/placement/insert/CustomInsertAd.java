/*
 * Shows a self-served insert ad described by a UnitsBean without any network load: the content URL
 * is checked at once, so success or failure is settled inside requestAd. Views, listener callbacks
 * and impression reports happen only while isValid(index) holds after onSucceed. Clicks always
 * close the ad but report and open the landing page only when a jump URL exists. closeInsertAd
 * clears the root and then lets the base class notify the listener.
 */
package com.app.ad.placement.insert;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.app.R;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.protocol.AdBeanX;
import com.app.ad.utils.AdUtils;
import com.app.ad.view.DraweeContentView;

public class CustomInsertAd extends BaseInsertAd {

    public AdBeanX.ConfigsBean.AdBean.UnitsBean mUnitsBean;

    public CustomInsertAd(AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean, Activity activity, AdParams adParams
            , RelativeLayout root, OnInsertAdListener listener) {
        super(activity, adParams, root, listener);
        mUnitsBean = unitsBean;
    }

    private void initCustomAd(final int index) {
        final View mPreInsertAdCustom = LayoutInflater.from(mContext).inflate(R.layout.dialog_preinsert,
                null);
        mPreInsertAdCustom.findViewById(R.id.quit_down).setVisibility(View.GONE);
        // Hidden until the ad content is available
        mPreInsertAdCustom.setVisibility(View.GONE);
        AdManager.get().reportAdEventRequest(getAdParams());

        AdBeanX.ConfigsBean.AdBean.UnitsBean.CustomBean customBean = mUnitsBean.getCustomBean();
        // A null bean or a null or empty content URL sends the request to onFailed.
        if (customBean != null && !TextUtils.isEmpty(customBean.getContent_url())) {
            onSucceed(index);
            if (isValid(index)) {
                DraweeContentView ad_content_view = mPreInsertAdCustom.findViewById(R.id.ad_content_view);
                ad_content_view.loadImage(customBean.getContent_url());
                mPreInsertAdCustom.setVisibility(View.VISIBLE);

                ImageButton mClose = mPreInsertAdCustom.findViewById(R.id.ad_close_btn);
                mClose.setVisibility(View.VISIBLE);
                mClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeInsertAd();
                    }
                });

                // Any click closes the ad; the click report, the bean's click URLs and the landing
                // page load happen only when a jump URL is set.
                ad_content_view.setOnClickListener(view -> {
                    closeInsertAd();
                    if (!TextUtils.isEmpty(customBean.getJump_url())) {
                        AdManager.get().reportAdEventClick(getAdParams());
                        AdUtils.reportAdClickEvent(customBean.getClick_urls());
                        AdUtils.loadLandUrl(customBean.getJump_url(), customBean.getJump_type(), mActivity);
                    }
                });

                if (mOnInsertAdListener != null) {
                    mOnInsertAdListener.onGetInsertAd(CustomInsertAd.this);
                    mOnInsertAdListener.onShow();
                }
                // Both the internal impression report and the bean's show URLs fire once per
                // successful display.
                AdManager.get().reportAdEventImpression(getAdParams());
                AdUtils.reportAdShowEvent(customBean.getShow_urls());
            }
        } else {
            onFailed(index);
        }

        // The container is added to the root in every case, even after onFailed or a false
        // isValid, where it stays hidden until closeInsertAd clears the root.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        mRootView.addView(mPreInsertAdCustom, lp);
    }

    @Override
    public void closeInsertAd() {
        // Removes every child of the root before the base class fires onClose.
        mRootView.removeAllViews();
        super.closeInsertAd();
    }

    @Override
    public void requestAd(int index) {
        initCustomAd(index);
    }
}
