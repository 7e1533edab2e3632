/*
 * Loads one feed-style exit ad from the native ad SDK and shows it in a 294 dp square dialog with
 * a close button and a quit button. The request runs in two asynchronous steps. First, requestAd
 * asks for native ad info under the placement id. On success, the first item is built into a view
 * using the layout description from requestBigPicAd. Only when that view is created does the code
 * report onSucceed(index) to BaseExitAd and, if isValid(index) holds and the activity is not
 * finishing, show the dialog; failure at either step reports onFailed(index).
 */
package com.app.ad.placement.exitad;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.app.R;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.utils.Utils;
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

public class MiExitAd extends BaseExitAd {
    public static String TAG = "MiExitAd";
    /**
     * Non-null only while the dialog exists; the dismiss listener clears it.
     */
    public Dialog mDialog;

    public MiExitAd(AdParams adParams, Activity activity, OnExitListener listener) {
        super(adParams, activity, listener, 13);
    }

    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * adCode is the placement id from requestAd; index is the attempt number passed unchanged to
     * onSucceed, onFailed and isValid.
     */
    private void initMiAd(final Activity activity, final int index, String adCode, int width, int height) {
        int w = Utils.dip2px(mActivity,294);
        int h = Utils.dip2px(mActivity,294);

        RelativeLayout dialog = (RelativeLayout) LayoutInflater.from(mActivity).inflate(R.layout.dialog_preinsert_ad_mi, null);
        ViewGroup adLayout = (ViewGroup) dialog.findViewById(R.id.ad_content_view);
        // Close only dismisses the dialog; the quit button also calls onExit so the listener can
        // finish the player.
        dialog.findViewById(R.id.ad_close_btn).setOnClickListener((v) -> {
            dismissDialog();
        });
        Button btnLeft = (Button) dialog.findViewById(R.id.btn_left);
        btnLeft.setOnClickListener((v) -> {
            dismissDialog();
            if (mListener != null) mListener.onExit();
        });
        btnLeft.setText(R.string.quit);
        CustomNewsFeedAd customNewsFeedAd = new CustomNewsFeedAd(mActivity);
        // The request is reported to AdManager before the SDK call, so it counts even if
        // onNativeInfoFail follows.
        AdManager.get().reportAdEventRequest(getAdParams());
        customNewsFeedAd.requestAd(adCode, 1, new NativeAdListener() {
            @Override
            public void onNativeInfoFail(AdError adError) {
                Log.e(TAG, "onNativeInfoFail e : " + adError);
                onFailed(index);
            }

            @Override
            public void onNativeInfoSuccess(List<NativeAdInfoIndex> list) {
                // Only the first info item is used, matching the count of 1 requested above.
                NativeAdInfoIndex nativeAdInfoIndex = list.get(0);
                JSONObject jsonObject = requestBigPicAd();
                customNewsFeedAd.buildViewAsync(nativeAdInfoIndex, jsonObject, new AdListener() {
                    @Override
                    public void onViewCreated(View view) {
                        Log.e(TAG, "onViewCreated");
                        onSucceed(index);
                        // Here the finishing check guards the whole dialog, so when the activity
                        // is finishing no dialog is built and onShowDialog is not called.
                        if (isValid(index) && !activity.isFinishing()) {
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            adLayout.removeAllViews();
                            adLayout.addView(view, params);
                            mDialog = new Dialog(activity, R.style.dialog);
                            mDialog.setCancelable(true);
                            // Notifies onDismiss, which lets ExitPlayAdPanel accept another back
                            // press, and drops the reference so dismissDialog becomes a no-op.
                            mDialog.setOnDismissListener((dialog1)->{
                                if (mListener != null) mListener.onDismiss();
                                mDialog = null;
                            });
                            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(w, h);
                            params2.addRule(RelativeLayout.CENTER_IN_PARENT);
                            mDialog.setContentView(dialog, params2);
                            mDialog.show();
                            if (mListener != null) mListener.onShowDialog(mDialog);
                        }
                    }

                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdEvent(AdEvent adEvent) {
                        // 1: ad clicked, 2: x button clicked, 0: ad shown
                        if (adEvent.mType == 1) {
                            // A click closes the dialog before the click is reported, while a
                            // press on the x button is only logged.
                            dismissDialog();
                            AdManager.get().reportAdEventClick(getAdParams());
                            Log.d("MI", "ad has been clicked!");
                        } else if (adEvent.mType == 2) {
                            Log.d("MI", "x button has been clicked!");
                        } else if (adEvent.mType == 0) {
                            AdManager.get().reportAdEventImpression(getAdParams());
                            Log.d("MI", "ad has been showed!");
                        }
                    }

                    @Override
                    public void onAdError(AdError adError) {
                        Log.e(TAG, "error : remove all views");
                        // A view-building error after a successful info request still counts as a
                        // failed attempt.
                        onFailed(index);
                    }
                });
            }
        });
    }

    /**
     * Describes the custom_mi_ad_view layout to the SDK by mapping its view ids to title, summary,
     * big image, popularize and install roles. On any exception it prints the stack trace and
     * returns null.
     */
    private JSONObject requestBigPicAd() {
        try {
            CustomNewsFeedJson.Builder builder = new CustomNewsFeedJson.Builder(0);
            ArrayList<Integer> mImageIds = new ArrayList<>();
            mImageIds.add(R.id.big_image);
            CustomNewsFeedJson feedJson = builder.setTitleId(R.id.title)
                    .setLayoutId(R.layout.custom_mi_ad_view)
                    .setIsInstallApp(true)
                    .setSumaryId(R.id.summary)
                    .setBigImageIds(mImageIds)
                    .setPopularizeId(R.id.popularize)
                    .setInstallId(R.id.install)
                    .build();
            return feedJson.toJsonObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void requestAd(int id) {
        // The placement id serves as the ad code for the SDK request.
        initMiAd(mActivity, id, getAdParams().getPlacementId(), getAdParams().getUnitId(), getAdParams().getAdId());
    }
}
