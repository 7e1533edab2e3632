/*
 * Loads one express ad through the TT ad SDK and renders it; on a successful render for a
 * still-valid index, it places the ad in a dialog built from a preinsert layout that has a quit
 * button and a close button. requestAd goes straight to initGdtAdFromTpl, which inflates the
 * layout first so the render callback can fill its container, then builds the AdSlot and starts
 * the load. The loaded ad is kept in a static field shared by every instance: a new load destroys
 * the previous ad, and the static onDestroy releases the current one. Load errors, empty results,
 * render failures and exceptions while building the dialog each call onFailed.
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
import com.app.ad.TTAdManagerHolder;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.utils.Utils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class TTExitAd extends BaseExitAd {

    public static final String TAG = "TTExitAd";

    /**
     * Static, so it outlives instances and holds at most one ad across all of them until onDestroy
     * or the next load releases it.
     */
    public static TTNativeExpressAd mTTAd;

    public ExitAdView mExitAdView;

    /**
     * Set when the dialog is built on render success and cleared by its dismiss listener, so
     * dismissDialog does nothing when no dialog is showing.
     */
    public Dialog mDialog;
    public TTExitAd(AdParams adParams, Activity activity, OnExitListener listener) {
        super(adParams, activity, listener, 2);
        mExitAdView = new ExitAdView(activity, listener);
    }

    public static void onDestroy() {
        if (mTTAd != null) {
            mTTAd.destroy();
            mTTAd = null;
        }
    }

    public void initGdtAdFromTpl(final int index) {
        // 294 dp is converted to pixels for the dialog size, the same 294 by 294 passed to
        // setExpressViewAcceptedSize; on a density-2 screen this gives 588 px.
        int dialogWidth = Utils.dip2px(mActivity, 294);
        int dialogHeight = Utils.dip2px(mActivity, 294);

        // 获取布局文件的视图
        final ViewGroup container;
        RelativeLayout qplayAdTpl = (RelativeLayout )LayoutInflater.from(mActivity).inflate(R.layout.dialog_preinsert_ad_mi, null);
        container = qplayAdTpl.findViewById(R.id.ad_content_view);
        // The close button only dismisses, while the left quit button also calls onExit; both
        // leave onDismiss to the dialog's dismiss listener.
        qplayAdTpl.findViewById(R.id.ad_close_btn).setOnClickListener(v -> dismissDialog());
        Button dialogExit = (Button)qplayAdTpl.findViewById(R.id.btn_left);
        dialogExit.setOnClickListener(v -> {
            dismissDialog();
            if (mListener != null) {
                mListener.onExit();
            }
        });
        dialogExit.setText(R.string.quit);

        //step2:创建TTAdNative对象,createAdNative(Context context) banner广告context需要传入Activity对象
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(mActivity);

        //step4:创建广告请求参数AdSlot
        String placementId = getAdParams().getPlacementId();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(placementId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(294,294)
                .setImageAcceptedSize(640,320)
                .build();

        //step5:请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "load error : " + code + ", " + message);
                onFailed(index);
            }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list marks the index as failed.
                if (ads == null || ads.size() == 0) {
                    onFailed(index);
                    return;
                }
                // Destroying the earlier ad before overwriting the static field keeps the previous
                // ad from being left undestroyed by repeated loads.
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                mTTAd = ads.get(0);
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.i(TAG, "广告被点击");
                        AdManager.get().reportAdEventClick(getAdParams());
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.i(TAG, "广告展示");
                        AdManager.get().reportAdEventImpression(getAdParams());
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A render failure is logged and marks the index as failed.
                        Log.e(TAG, msg + " code:" + code);
                        onFailed(index);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        Log.e(TAG, "渲染成功");
                        // Success is recorded before the validity check, so a render for a stale
                        // index counts as a success yet shows nothing.
                        onSucceed(index);
                        if (!isValid(index)) {
                            return;
                        }

                        try {
                            RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            containerParams.addRule(RelativeLayout.CENTER_IN_PARENT,-1);
                            // Clearing the container first leaves the rendered view as its only
                            // child.
                            container.removeAllViews();
                            container.addView(view,containerParams);

                            mDialog = new Dialog(mActivity, R.style.dialog);
                            mDialog.setCancelable(true);
                            // The dismiss listener runs on every dismissal, including both buttons
                            // and a cancel, and resets mDialog so a dismissed dialog is not
                            // dismissed again.
                            mDialog.setOnDismissListener(dialog -> {
                                if (mListener != null) {
                                    mListener.onDismiss();
                                }
                                mDialog = null;
                            });
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
                            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                            mDialog.setContentView(qplayAdTpl, layoutParams);
                            mDialog.show();
                            // onShowDialog is given the dialog only after it is showing.
                            if (mListener != null) {
                                mListener.onShowDialog(mDialog);
                            }

                        } catch (Exception e) {
                            onFailed(index);
                        }
                    }
                });

                // render leads to onRenderSuccess or onRenderFail, which choose between showing
                // the dialog and calling onFailed.
                mTTAd.render();
            }
        });
        // The request event is reported right after loadNativeExpressAd is called, whatever the
        // result.
        AdManager.get().reportAdEventRequest(getAdParams());
    }

    /**
     * 关闭提示dialog
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {

    }

    private void bindAdListener(TTNativeExpressAd ad, final int type) {

    }

    @Override
    public void requestAd(final int index) {
        initGdtAdFromTpl(index);
    }
}
