/*
 * Shows an interstitial ad from the com.xiaomi.ad native news-feed SDK inside the shared root
 * layout. requestAd inflates a dialog layout and asks the SDK for one ad. It then builds the ad's
 * view asynchronously from the template returned by requestBigPicAd, and centres the dialog in
 * mRootView only once that view exists. SDK callbacks decide the outcome: failures go to onFailed
 * with the request index, a built view goes to onSucceed, and shown or clicked events are reported
 * to AdManager and the listener. closeInsertAd clears every child of mRootView before delegating
 * to the base class.
 */
package com.app.ad.placement.insert;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.app.R;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.xiaomi.ad.AdListener;
import com.xiaomi.ad.NativeAdInfoIndex;
import com.xiaomi.ad.NativeAdListener;
import com.xiaomi.ad.adView.CustomNewsFeedAd;
import com.xiaomi.ad.common.pojo.AdError;
import com.xiaomi.ad.common.pojo.AdEvent;
import com.xiaomi.ad.internal.CustomNewsFeedJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MiInsertAd extends BaseInsertAd {
    public static final String TAG = "MiInsertAd";

    public MiInsertAd(Activity activity, AdParams adParams, RelativeLayout rootView, OnInsertAdListener onInsertAdListener) {
        super(activity, adParams, rootView, onInsertAdListener);
        // Tags the params with provider code 13, the same code PlayingInsertAdView switches on
        // when it creates this class.
        getAdParams().setProvider(13);
    }

    /**
     * The index is carried into every SDK callback so the base class knows which attempt finished.
     * The dialog is inflated without a parent and is attached to mRootView only after an ad view
     * has been built.
     */
    private void initMiPreInsertNativeAd(int index) {
        RelativeLayout mPreInsertAdMi = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_preinsert_ad_mi, null);
        ViewGroup container = mPreInsertAdMi.findViewById(R.id.ad_content_view);
        View close = mPreInsertAdMi.findViewById(R.id.ad_close_btn);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the override below, so the tap clears the whole root layout, not just
                // this dialog.
                closeInsertAd();
            }
        });
        mPreInsertAdMi.findViewById(R.id.quit_down).setVisibility(View.GONE);
        CustomNewsFeedAd customNewsFeedAd = new CustomNewsFeedAd(mContext);
        // The request is reported before the SDK call, so it is counted even when the SDK fails
        // immediately.
        AdManager.get().reportAdEventRequest(getAdParams());
        // Asks for exactly one ad for this placement.
        customNewsFeedAd.requestAd(getAdParams().getPlacementId(), 1, new NativeAdListener() {
            @Override
            public void onNativeInfoFail(AdError error) {
                Log.e("MI", "onNativeInfoFail e : " + error);
                onFailed(index);
            }

            @Override
            public void onNativeInfoSuccess(List<NativeAdInfoIndex> infoIndexes) {
                // Only the first entry is rendered, so the list must hold at least one.
                NativeAdInfoIndex adInfoIndex = infoIndexes.get(0);
                // The view is built from the big-image template below and arrives later through
                // onViewCreated.
                customNewsFeedAd.buildViewAsync(adInfoIndex, requestBigPicAd(), new AdListener() {
                    @Override
                    public void onViewCreated(View view) {
                        Log.e("MI", "onViewCreated");
                        // onSucceed runs before the isValid check, so the base class learns of the
                        // success even when this result is then not shown.
                        onSucceed(index);
                        if (!isValid(index)) return;
                        RelativeLayout.LayoutParams layoutParamsView
                                = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        layoutParamsView.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                        // Clearing first keeps a single ad view in the container if this callback
                        // fires again.
                        container.removeAllViews();
                        // The ad view fills the container, while the dialog itself wraps its
                        // content and is centred in mRootView.
                        container.addView(view, layoutParamsView);
                        RelativeLayout.LayoutParams layoutParams
                                = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        mRootView.addView(mPreInsertAdMi, layoutParams);
                    }

                    @Override
                    public void onAdError(AdError adError) {
                        Log.e("MI", "error : remove all views");
                        onFailed(index);
                    }

                    @Override
                    public void onAdEvent(AdEvent adEvent) {
                        // 1: click, 2: close button, 0: shown
                        if (adEvent.mType == 1) {
                            // A click notifies onClose and reports a click to AdManager.
                            // closeInsertAd is not called here, so the dialog's views are left in
                            // mRootView.
                            if (mOnInsertAdListener != null) {
                                mOnInsertAdListener.onClose();
                            }
                            AdManager.get().reportAdEventClick(getAdParams());
                            Log.d("MI", "ad has been clicked!");
                        } else if (adEvent.mType == 2) {
                            // Only logged; no close call is made for this event type.
                            Log.d("MI", "x button has been clicked!");
                        } else if (adEvent.mType == 0) {
                            // The listener receives this instance on the shown event, not in
                            // onViewCreated. PlayingInsertAdView therefore can reach this ad
                            // through closePreInsertAd only after the SDK reports the impression.
                            if (mOnInsertAdListener != null) {
                                mOnInsertAdListener.onGetInsertAd(MiInsertAd.this);
                                mOnInsertAdListener.onShow();
                            }
                            AdManager.get().reportAdEventImpression(getAdParams());
                            Log.d("MI", "ad has been showed!");
                        }
                    }

                    @Override
                    public void onAdLoaded() {

                    }
                });
            }
        });
    }

    /**
     * Describes the custom layout the SDK fills, with view ids for the title, summary, install
     * button, popularize label and image slots. Any exception while building is printed, and null
     * is returned instead of a template.
     */
    private JSONObject requestBigPicAd() {
        try {
            // A single id in this list gives the template one big-image slot.
            ArrayList<Integer> bigImageIds = new ArrayList<>();
            bigImageIds.add(R.id.big_image);
            CustomNewsFeedJson newsFeedJson = new CustomNewsFeedJson.Builder(0)
                    .setLayoutId(R.layout.custom_mi_ad_view)
                    .setTitleId(R.id.title)
                    .setSumaryId(R.id.summary)
                    .setInstallId(R.id.install)
                    .setPopularizeId(R.id.popularize)
                    .setBigImageIds(bigImageIds)
                    .setIsInstallApp(true)
                    .build();
            return newsFeedJson.toJsonObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void closeInsertAd() {
        // Removes every child of mRootView, not only this ad's dialog, before the base class
        // finishes closing.
        mRootView.removeAllViews();
        super.closeInsertAd();
    }

    @Override
    public void requestAd(int index) {
        // Entry point for each attempt; the index is passed through unchanged to the SDK
        // callbacks.
        Log.i(TAG, "requestAd index = " + index);
        initMiPreInsertNativeAd(index);
    }
}
