/*
 * Loads one full-width native template ad into the given FrameLayout, or runs the fallback
 * Runnable when the ad SDK has none. loadAd() sends the request. On load, the container's current
 * children are cleared and the first returned view is added and rendered. When the viewer closes
 * the ad, only the container is emptied; adView stays set until destroy() frees it.
 */
package com.evrovex.hmq.util.ad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

/** A GDT (Tencent) template ad in a container; when GDT has no ad, the fallback (another network) is asked. */
public class QqAdManager {
    public static final String POS_ID = "YOUR_GDT_SEARCH_POS_ID";
    private final Activity activity;
    private final FrameLayout container;
    private final Runnable fallback;
    private NativeExpressADView adView;

    public QqAdManager(Activity activity, FrameLayout container, Runnable fallback) {
        this.activity = activity;
        this.container = container;
        this.fallback = fallback;
    }

    /**
     * Each call sends a new request for one ad. A later successful load replaces both the
     * container's content and the adView field.
     */
    public void loadAd() {
        new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), AdConfig.APP_ID, POS_ID,
                new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onNoAD(AdError error) {
                        // With a null fallback the container keeps whatever it showed before.
                        if (fallback != null) fallback.run();
                    }

                    @Override
                    public void onADLoaded(List<NativeExpressADView> list) {
                        // An empty or null result leaves the container untouched and does not run
                        // the fallback.
                        if (list == null || list.isEmpty()) return;
                        adView = list.get(0);
                        // Clearing first means a reload never stacks two ad views in the
                        // container.
                        container.removeAllViews();
                        container.addView(adView);
                        adView.render();
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView view) {
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView view) {
                    }

                    @Override
                    public void onADExposure(NativeExpressADView view) {
                    }

                    @Override
                    public void onADClicked(NativeExpressADView view) {
                    }

                    @Override
                    public void onADClosed(NativeExpressADView view) {
                        // The view is removed but not destroyed here; destroy() still has to be
                        // called.
                        container.removeAllViews();
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView view) {
                    }

                    @Override
                    public void onADOpenOverlay(NativeExpressADView view) {
                    }

                    @Override
                    public void onADCloseOverlay(NativeExpressADView view) {
                    }
                }).loadAD(1);
    }

    /**
     * Works with or without a loaded ad; afterwards adView is null.
     */
    public void destroy() {
        if (adView != null) adView.destroy();
        adView = null;
    }
}
