/*
 * Shows an exit dialog that holds a Baidu interstitial ad sized for the video-pause scene.
 * requestAd passes the weight and placement id into initBaiDuAd. That method inflates the dialog
 * layout, wires its close and quit buttons and starts the load. When onAdReady fires, the layout
 * is placed in a Dialog and the ad is shown inside its ad_content_view. The OnExitListener from
 * the base class is told when the dialog is shown or dismissed and when the user quits. A second
 * path, built on BaiduNative and the shared ExitAdView, shows a native image ad in the quit dialog
 * instead.
 */
package com.app.ad.placement.exitad;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.app.R;
import com.app.ad.AdEnvironment;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.utils.AdUtils;
import com.app.ad.utils.Utils;
import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;
import com.baidu.mobads.AdSize;
import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;

import java.util.List;

public class BaiduExitAd extends BaseExitAd {
    public static final String TAG = "BaiduExitAd";
    /**
     * Dialog holder for the feed path. It is created with the same listener, so its dismiss and
     * quit events reach that listener too.
     */
    public ExitAdView mExitAdView;
    public Dialog mDialog;

    public BaiduExitAd(AdParams adParams, Activity activity, OnExitListener listener) {
        // Passes provider code 1 to the base class, which also sets the wait time to 1000.
        super(adParams, activity, listener, 1);
        mExitAdView = new ExitAdView(activity, listener);
    }

    /**
     * Reports the request, then asks BaiduNative for feed ads. On failure the weight goes to
     * onFailed. On load it goes to onSucceed, and only if the weight is still valid does it show
     * the feed dialog and report an impression.
     */
    private void initBaiduFeedAd(final Activity activity, int weight, String postId, int unitId, int adId) {
        AdManager.get().reportAdEventRequest(getAdParams());

        // The native request uses the context from AdEnvironment. The given activity is only used
        // later, for the dialog.
        final BaiduNative baiduNative = new BaiduNative(AdEnvironment.getInstance().getContext(), postId,
                new BaiduNative.BaiduNativeNetworkListener() {
                    @Override
                    public void onNativeFail(NativeErrorCode nativeErrorCode) {
                        Log.i(TAG, "BaiduAd onNativeAdFail! nativeErrorCode = " + nativeErrorCode);
                        onFailed(weight);
                    }

                    @Override
                    public void onNativeLoad(List<NativeResponse> nativeResponses) {
                        onSucceed(weight);
                        if (!isValid(weight)) {
                            return;
                        }

                        showBaiduFeedDialog(nativeResponses, activity, unitId, adId);
                        AdManager.get().reportAdEventImpression(getAdParams());
                    }
                });
        RequestParameters requestParameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(2) // 下载app前的弹窗
                .build();
        baiduNative.makeRequest(requestParameters);
    }

    private void showBaiduDialog(final InterstitialAd interAd, Activity activity, RelativeLayout rlContainer, int sizeW, int sizeH) {
        // The dialog is not cancelable, so the back key does not close it. It closes through
        // dismissDialog, from the close button, the quit button, an ad click or the ad's own
        // dismissal.
        mDialog = new Dialog(activity, R.style.dialog);
        mDialog.setCancelable(false);
        // Tells the listener, then clears mDialog so that later dismissDialog calls do nothing.
        mDialog.setOnDismissListener(dialogInterface -> {
            if (mListener != null) {
                mListener.onDismiss();
            }
            mDialog = null;
        });
        // Centres the container in the dialog at sizeW by sizeH pixels, the same size passed to
        // loadAdForVideoApp.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(sizeW, sizeH);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mDialog.setContentView(rlContainer, params);
        // The ad is shown inside the container's ad_content_view after the content is set and
        // before the dialog appears.
        interAd.showAdInParentForVideoApp(activity, (RelativeLayout) rlContainer.findViewById(R.id.ad_content_view));

        mDialog.show();
        if (mListener != null) {
            // Hands the dialog to the listener. ExitAppAdPanel keeps it so that it can dismiss the
            // dialog itself.
            mListener.onShowDialog(mDialog);
        }
    }

    private void showBaiduDialog2(final InterstitialAd interAd, Activity activity, RelativeLayout rlContainer, int sizeW, int sizeH) {
        mDialog = new Dialog(activity, R.style.dialog);
        mDialog.setCancelable(false);
        mDialog.setOnDismissListener(dialogInterface -> {
            if (mListener != null) {
                mListener.onDismiss();
            }
            mDialog = null;
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(sizeW, sizeH);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mDialog.setContentView(rlContainer, params);
        interAd.showAdInParentForVideoApp(activity, (RelativeLayout) rlContainer.findViewById(R.id.ad_content_view));

        mDialog.show();
        if (mListener != null) {
            mListener.onShowDialog(mDialog);
        }
    }

    /**
     * Takes the response at index 0 through AdUtils.getBaiduNativeResponse, loads its image into
     * the shared exit view and records an impression on that image view.
     */
    private void showBaiduFeedDialog(List<NativeResponse> nativeResponses, final Activity activity, int unitId, int adId) {
        mExitAdView.initView();

        final NativeResponse baiduNativeResponse = AdUtils.getBaiduNativeResponse(nativeResponses, 0);
        mExitAdView.mImage.loadImage(baiduNativeResponse.getImageUrl());
        baiduNativeResponse.recordImpression(mExitAdView.mImage);
        // A click on the image closes the dialog first, then lets the response handle the click
        // and reports a click event.
        mExitAdView.mImage.setOnClickListener(view -> {
            mExitAdView.dismissDialog();
            baiduNativeResponse.handleClick(view);
            AdManager.get().reportAdEventClick(getAdParams());
        });
        // The logo is made visible here, on this provider's dialog.
        mExitAdView.mLogo.setVisibility(View.VISIBLE);
        mExitAdView.mLogo.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.baidu_logo));
        // Replaces the default right-button handler from initView, so the button also passes the
        // click to the ad response.
        mExitAdView.mRightButton.setOnClickListener(view -> {
            mExitAdView.dismissDialog();
            baiduNativeResponse.handleClick(view);
        });

        mExitAdView.show();
    }

    /**
     * Does nothing once the dismiss listener has cleared mDialog.
     */
    public void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void initBaiDuAd(final Activity activity, int weight, String postId, int unitId, int adId) {
        // Width and height are both 294 dp converted to pixels, so the ad area is square.
        int sizeW = Utils.dip2px(mActivity, 294);
        int sizeH = Utils.dip2px(mActivity, 294);

        // The layout is inflated without a parent, and its buttons are wired here before the load,
        // so it is ready when onAdReady fires.
        final RelativeLayout rlContainer = (RelativeLayout) LayoutInflater.from(mActivity).inflate(R.layout.dialog_preinsert_ad_baidu, null);

        rlContainer.findViewById(R.id.ad_close_btn).setOnClickListener(view -> dismissDialog());
        Button quitButton = (Button) rlContainer.findViewById(R.id.btn_left);
        // Quit closes the dialog first, which fires onDismiss, then calls onExit. For
        // ExitAppAdPanel this clears the showing flag and then finishes the activity.
        quitButton.setOnClickListener(view -> {
            dismissDialog();
            if (mListener != null) {
                mListener.onExit();
            }
        });
        quitButton.setText(R.string.quit);

        /*
         * 视频暂停场景插屏广告，需调用showAdInParentForVideoApp用以展示插屏广告。
         * */
        final InterstitialAd interAd = new InterstitialAd(mActivity, AdSize.InterstitialForVideoPausePlay, postId);
        interAd.setListener(new InterstitialAdListener() {
            @Override
            public void onAdReady() { // 广告请求成功
                Log.i(TAG, "baidu insert onAdReady!");
                // onSucceed runs first, and the dialog is shown only while isValid(weight) still
                // holds.
                onSucceed(weight);
                if (!isValid(weight)) {
                    return;
                }

                showBaiduDialog(interAd, activity, rlContainer, sizeW, sizeH);
                AdManager.get().reportAdEventImpression(getAdParams());
            }

            @Override
            public void onAdPresent() { // 广告开始显示
                Log.i(TAG, "baidu insert onAdPresent!");
            }

            @Override
            public void onAdClick(InterstitialAd clickedAd) { // 广告点击
                Log.i(TAG, "baidu insert onAdClick!");
                // A click on the ad closes the dialog and reports a click event.
                dismissDialog();
                AdManager.get().reportAdEventClick(getAdParams());
            }

            @Override
            public void onAdDismissed() { // 广告关闭
                Log.i(TAG, "baidu insert onAdDismissed!");
                dismissDialog();
            }

            @Override
            public void onAdFailed(String reason) { // 广告请求失败
                // The weight goes to onFailed. No dialog has been created at this point, so
                // nothing needs dismissing.
                onFailed(weight);
                Log.i(TAG, "baidu insert onAdFailed! msg = " + reason);
            }
        });
        // The request is reported only after the listener is attached and just before the load
        // starts.
        AdManager.get().reportAdEventRequest(getAdParams());
        // 调用加载广告接口
        interAd.loadAdForVideoApp(sizeW, sizeH);
    }

    @Override
    public void requestAd(int weight) {
        // Uses mActivity from the base class as the activity and forwards the unit and ad ids
        // along with the placement id.
        initBaiDuAd(mActivity, weight, getAdParams().getPlacementId(), getAdParams().getUnitId(), getAdParams().getAdId());
    }
}
