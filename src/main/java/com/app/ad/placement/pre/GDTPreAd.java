/*
 * Loads pre-placement ads from the com.qq.e SDK with provider code 2, picking the form by
 * placement type. Type 3 uses NativeUnifiedAD; every other type uses NativeExpressAD at full width
 * and auto height. Each path keeps the first loaded item in a static field and destroys the item
 * it replaces, and release() destroys both static items. Load results go to onSucceed/onSuccess or
 * to onFailed by request index. onAdShow and onAdClick forward to mNativeADDataRef when it is set
 * and always report to AdManager.
 */
package com.app.ad.placement.pre;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class GDTPreAd extends BasePreAd {
    public static final String TAG = "GDTPreAd";
    /**
     * Static, so one slot is shared by every instance: a load in any instance destroys the view
     * another instance stored.
     */
    public static NativeExpressADView mNativeExpressADView;
    public static NativeUnifiedADData ad;
    /**
     * Keeps the unified loader created by initGdt; initNative uses a local variable of the same
     * name instead.
     */
    public NativeUnifiedAD mAdManager;
    public NativeADDataRef mNativeADDataRef;

    public GDTPreAd(AdParams adParams, PreAdManager.AdStateListener adStateListener, Context context) {
        super(adParams, 2, adStateListener, context);
    }

    /**
     * Sound, cover image, progress bar and detail page are turned on and user control is turned
     * off. The autoplay policy value is passed to the SDK as is.
     */
    public static VideoOption getVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayPolicy(1)
                .setAutoPlayMuted(false)
                .setNeedCoverImage(true)
                .setNeedProgressBar(true)
                .setEnableDetailPage(true)
                .setEnableUserControl(false);
        return builder.build();
    }

    @Override
    public void requestAd(int index) {
        // Placement type 3 selects the unified path; every other value, including unknown ones,
        // selects the express path.
        if (getAdParams().getPlacementType() == 3) {
            initGdt(index);
        } else {
            initNative(index);
        }
    }

    // 发送广告曝光请求
    @Override
    public void onAdShow(View view) {
        if (mNativeADDataRef != null) {
            mNativeADDataRef.onExposured(view);
        }
        AdManager.get().reportAdEventImpression(getAdParams());
    }

    @Override
    public void onAdClick(View view) {
        if (mNativeADDataRef != null) {
            // 发送广告点击请求
            mNativeADDataRef.onClicked(view);
        }
        AdManager.get().reportAdEventClick(getAdParams());
    }

    /**
     * 销毁使用过的广告对象，防止内存泄漏。
     */
    public static void release() {
        // Nulling each field after destroy makes a second call do nothing, and stops the next load
        // from destroying the same object again.
        if (mNativeExpressADView != null) {
            mNativeExpressADView.destroy();
            mNativeExpressADView = null;
        }
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
    }

    private void initGdt(final int index) {
        AdManager.get().reportAdEventRequest(getAdParams());
        String placementId = getAdParams().getPlacementId();
        Log.i(TAG, "initGdt " + placementId);
        // The app key is looked up by provider id through AdManager. loadData(1) asks for a single
        // ad.
        mAdManager = new NativeUnifiedAD(mContext, AdManager.get().getAdKey(getAdParams().getProviderId()), placementId, new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                Log.i(TAG, "onADLoaded " + list.size());
                if (list.size() > 0) {
                    // onSucceed(index) runs before isValid(index) is checked, and onSuccess calls
                    // it again when the index is still valid.
                    onSucceed(index);
                    if (isValid(index)){
                        // The previously stored item is destroyed before it is replaced, so only
                        // one unified item is held.
                        if (ad != null) {
                            ad.destroy();
                        }
                        ad = list.get(0);
                        onSuccess(PreAd.parse(ad),index);
                    }
                } else {
                    onFailed(index);
                }

            }

            @Override
            public void onNoAD(AdError error) {
                Log.e(TAG, "onNoAD " + error.getErrorMsg() + " code " + error.getErrorCode());
                onFailed(index);
            }
        });
        mAdManager.loadData(1);
    }

    public void initNative(final int index) {
        Log.i(TAG, "initNative");
        // This local shadows the mAdManager field, so the field keeps the unified loader from any
        // earlier initGdt call.
        NativeExpressAD mAdManager = new NativeExpressAD(mContext,
                new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), AdManager.get().getAdKey(getAdParams().getProviderId()), getAdParams().getPlacementId(), new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                Log.i(TAG, "onADLoaded: " + adList.size());
                // As in initGdt, onSucceed runs before the validity check, even for an empty list.
                onSucceed(index);
                if (isValid(index)){
                    // An empty list makes adList.get(0) throw inside this try. That exception, and
                    // any from destroy, render, parse or the listener, ends in onFailed(index).
                    try {
                        if (mNativeExpressADView!=null){
                            mNativeExpressADView.destroy();
                        }
                        mNativeExpressADView = adList.get(0);
                        // Rendering starts before the view reaches the listener; the render
                        // callbacks below only log.
                        mNativeExpressADView.render();
                        onSuccess(PreAd.parse(mNativeExpressADView),index);
                    }catch (Exception e){
                        onFailed(index);
                    }
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                Log.d(TAG, "onRenderFail ");
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                Log.d(TAG, "onRenderSuccess");
            }

            // On this path the impression and click are reported from SDK callbacks instead of
            // through onAdShow and onAdClick.
            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                Log.d(TAG, "onADExposure");
                AdManager.get().reportAdEventImpression(getAdParams());
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                Log.d(TAG, "onADClicked");
                AdManager.get().reportAdEventClick(getAdParams());
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                Log.d(TAG, "onADClosed");
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                Log.d(TAG, "onADLeftApplication");
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                Log.d(TAG, "onADOpenOverlay");
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
                Log.d(TAG, "onADCloseOverlay");
            }

            @Override
            public void onNoAD(AdError error) {
                Log.e(TAG, "AdError : " + error.getErrorMsg() + ", error code = " + error.getErrorCode());
                onFailed(index);
            }
        });
        // The express loader gets its own option with autoplay policy 0, not getVideoOption().
        // loadAD(1) requests a single ad, and the request is reported after loading starts.
        mAdManager.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(false)
                .build());
        mAdManager.loadAD(1);
        AdManager.get().reportAdEventRequest(getAdParams());
    }
}
