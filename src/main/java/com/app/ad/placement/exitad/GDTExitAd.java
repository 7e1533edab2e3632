/*
 * Loads one exit ad from the native ad SDK and shows it in a 294 dp square dialog with a close
 * button and a quit button. requestAd picks the path: placement type 3 uses the unified native ad,
 * whose description and image are filled into this app's own layout, and any other type uses a
 * template view that the SDK renders itself. Both paths report the request before loading and
 * report success or failure for the given index to BaseExitAd. Both build the dialog only while
 * isValid(index) holds. The dialog's dismiss listener notifies OnExitListener.onDismiss and clears
 * mDialog, so dismissDialog is then a no-op.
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
import android.widget.TextView;

import com.app.R;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.utils.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class GDTExitAd extends BaseExitAd {
    public static final String TAG = "GDTExitAd";

    /**
     * Set only while an ad dialog exists; each dismiss listener resets it to null.
     */
    public Dialog mDialog;
    public NativeUnifiedAD mAdManager;
    public NativeUnifiedADData adNative;
    /**
     * Template ad view currently held; it is destroyed when a newer load replaces it or when its
     * own dialog is dismissed.
     */
    public NativeExpressADView mNativeExpressADView;
    public ExitAdView mExitAdView;

    public GDTExitAd(AdParams adParams, Activity activity, OnExitListener listener) {
        super(adParams, activity, listener, 2);
        mExitAdView = new ExitAdView(activity,listener);
    }

    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * index identifies this attempt to BaseExitAd and is passed unchanged to onSucceed, onFailed
     * and isValid from the asynchronous callbacks.
     */
    private void initGdtNative(final int index) {
        // 294 dp converted to pixels for the dialog's fixed content size; the same value serves as
        // width and height.
        int width = Utils.dip2px(mActivity,294);
        int height = Utils.dip2px(mActivity,294);

        RelativeLayout gdtAdLayout = (RelativeLayout) LayoutInflater.from(mActivity).inflate(R.layout.dialog_preinsert_ad_gdt, null);
        // The close button only dismisses the dialog and leaves the player open; the quit button
        // below also calls onExit, which finishes the activity in ExitPlayAdPanel.
        gdtAdLayout.findViewById(R.id.ad_close_btn).setOnClickListener((v) -> {
            dismissDialog();
        });
        Button btnLeft = (Button) gdtAdLayout.findViewById(R.id.btn_left);
        btnLeft.setOnClickListener((v) -> {
            dismissDialog();
            if (mListener != null) mListener.onExit();
        });
        btnLeft.setText(R.string.quit);
        String pid = getAdParams().getPlacementId();
        mAdManager = new NativeUnifiedAD(mActivity, AdManager.get().getAdKey(getAdParams().getProviderId()), pid, new NativeADUnifiedListener() {


            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                Log.i(TAG, "onADLoaded " + list.size());
                // An empty result list counts as a failure. Otherwise onSucceed is reported first,
                // and the dialog is built only if isValid(index) still holds afterwards. Only the
                // first item is used because loadData asks for one ad.
                if (list.size() > 0) {
                    onSucceed(index);
                    if (isValid(index)) {
                        adNative = list.get(0);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        mDialog = new Dialog(mActivity, R.style.dialog);
                        mDialog.setCancelable(true);
                        // Notifies onDismiss, so ExitPlayAdPanel clears its busy flag, and drops
                        // the reference so later dismissDialog calls do nothing.
                        mDialog.setOnDismissListener((dialog)->{
                            if (mListener != null) mListener.onDismiss();
                            mDialog = null;
                        });
                        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(width, height);
                        params2.addRule(RelativeLayout.CENTER_IN_PARENT);
                        mDialog.setContentView(gdtAdLayout, params2);
                        // The dialog is not shown while the activity is finishing, yet
                        // onShowDialog still hands it to the listener.
                        if (!mActivity.isFinishing()) mDialog.show();
                        if (mListener != null) mListener.onShowDialog(mDialog);

                        TextView desc = (TextView) gdtAdLayout.findViewById(R.id.tv_des);
                        desc.setText(adNative.getDesc());

                        SimpleDraweeView img = (SimpleDraweeView) gdtAdLayout.findViewById(R.id.ad_image);
                        img.setImageURI(adNative.getImgUrl());

                        // The image is the only view passed as a clickable view to bindAdToView,
                        // inside the layout's NativeAdContainer.
                        List<View> alist = new ArrayList<>();
                        alist.add(img);
                        NativeAdContainer container = (NativeAdContainer) gdtAdLayout.findViewById(R.id.gdt_container);
                        adNative.bindAdToView(mActivity, container, null, alist);
                        // Impressions and clicks are reported to AdManager with this ad's
                        // parameters; errors and status changes are only logged.
                        adNative.setNativeAdEventListener(new NativeADEventListener() {
                            @Override
                            public void onADExposed() {
                                Log.d(TAG, "广告曝光");
                                AdManager.get().reportAdEventImpression(getAdParams());
                            }

                            @Override
                            public void onADClicked() {
                                Log.d(TAG, "广告被点击");
                                AdManager.get().reportAdEventClick(getAdParams());
                            }

                            @Override
                            public void onADError(AdError adError) { // 广告出错
                                Log.d(TAG, "错误回调 error code :" + adError.getErrorCode() + "  error msg: " + adError.getErrorMsg());
                            }

                            @Override
                            public void onADStatusChanged() { // 广告状态变化
                                Log.d(TAG, "广告状态变化");
                            }
                        });
                    }
                } else onFailed(index);
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.e(TAG, "onNoAD " + adError.getErrorMsg() + " code " + adError.getErrorCode());
                onFailed(index);
            }
        });
        // The request is reported before loadData, so it is counted even when onNoAD follows.
        AdManager.get().reportAdEventRequest(getAdParams());
        mAdManager.loadData(1);
    }


    /**
     * In the template path the SDK supplies a ready-made view, which is placed into
     * ad_content_view of the shared dialog layout.
     */
    public void initGdtAdFromTpl(int index) {
        int width = Utils.dip2px(mActivity,294);
        int height = Utils.dip2px(mActivity,294);

        RelativeLayout dialog = (RelativeLayout) LayoutInflater.from(mActivity).inflate(R.layout.dialog_preinsert_ad_mi, null);
        ViewGroup adLayout = (ViewGroup) dialog.findViewById(R.id.ad_content_view);
        dialog.findViewById(R.id.ad_close_btn).setOnClickListener((v) -> {
            dismissDialog();
        });
        Button btnLeft = (Button) dialog.findViewById(R.id.btn_left);
        btnLeft.setOnClickListener((v) -> {
            dismissDialog();
            if (mListener != null) mListener.onExit();
        });
        btnLeft.setText(R.string.quit);
        AdManager.get().reportAdEventRequest(getAdParams());
        NativeExpressAD nativeExpressAD = new NativeExpressAD(mActivity, new ADSize(-1, -2),
                AdManager.get().getAdKey(getAdParams().getProviderId()), getAdParams().getPlacementId(), new NativeExpressAD.NativeExpressADListener() {
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                Log.d(TAG, "onADClicked");
                AdManager.get().reportAdEventClick(getAdParams());
            }

            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
                Log.d(TAG, "onADCloseOverlay");
            }

            // 模版广告被关闭时的回调
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                Log.d(TAG, "onADClosed");
                // Closing from inside the template ad also closes the surrounding dialog, which
                // runs its dismiss listener.
                dismissDialog();
            }

            // 模版广告曝光回调
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                Log.d(TAG, "onADExposure");
                AdManager.get().reportAdEventImpression(getAdParams());
            }

            // 离开应用
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                Log.d(TAG, "onADLeftApplication");
            }

            // 加载广告回调
            public void onADLoaded(List<NativeExpressADView> list) {
                Log.i(TAG, "onADLoaded: " + list.size());
                // Unlike the native path, an empty list is not checked up front. In that case
                // list.get(0) throws inside the try, and the catch reports onFailed(index) after
                // onSucceed has already been called.
                onSucceed(index);
                if (isValid(index)) {
                    try {
                        // A view left from an earlier load is destroyed before the field is
                        // replaced. adView keeps the view for this dialog so that its dismiss
                        // listener can tell whether a later load has taken its place.
                        if (mNativeExpressADView != null) mNativeExpressADView.destroy();
                        mNativeExpressADView = list.get(0);
                        final NativeExpressADView adView = mNativeExpressADView;
                        // 广告数据需要通过调用render()方法进行渲染
                        mNativeExpressADView.render();
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        // Clears any earlier ad view from the container so the layout holds only
                        // the current one.
                        adLayout.removeAllViews();

                        adLayout.addView(mNativeExpressADView, params);
                        mDialog = new Dialog(mActivity, R.style.dialog);
                        mDialog.setCancelable(true);
                        mDialog.setOnDismissListener((dialog1)->{
                            if (mListener != null) mListener.onDismiss();
                            // Destroys the view only if it is still the current one, so dismissing
                            // an old dialog never destroys a newer ad.
                            if (mNativeExpressADView == adView) {
                                adView.destroy();
                                mNativeExpressADView = null;
                            }
                            mDialog = null;
                        });
                        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(width, height);
                        params2.addRule(RelativeLayout.CENTER_IN_PARENT);
                        mDialog.setContentView(dialog, params2);
                        if (!mActivity.isFinishing()) mDialog.show();
                        if (mListener != null) mListener.onShowDialog(mDialog);
                    }catch (Exception e){
                        onFailed(index);
                    }
                }
            }

            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                Log.d(TAG, "onADOpenOverlay");
            }

            public void onNoAD(AdError adError) {
                Log.e(TAG, "AdError : " + adError.getErrorMsg() + ", error code = " + adError.getErrorCode());
                onFailed(index);
            }

            public void onRenderFail(NativeExpressADView view) {

                Log.d(TAG, "onRenderFail ");
            }

            public void onRenderSuccess(NativeExpressADView view) {
                Log.d(TAG, "onRenderFail");
            }
        });
        // Video options are set before loadAD starts the request; loadAD(1) asks for a single ad,
        // matching the use of only the first list item.
        nativeExpressAD.setVideoOption(new com.qq.e.ads.cfg.VideoOption.Builder().setAutoPlayPolicy(0)
                .setAutoPlayMuted(false).build());
        nativeExpressAD.loadAD(1);
    }


    @Override
    public void requestAd(final int id) {
        // Placement type 3 selects the self-rendered native ad; every other value uses the
        // template ad.
        if (getAdParams().getPlacementType() == 3) initGdtNative(id);
        else initGdtAdFromTpl(id);
    }


}
