/*
 * Loads one full-width, auto-height native template ad and places it as the list's header view, or
 * runs the fallback Runnable when the ad SDK reports no ad. start() sends the request, and the
 * listener stores the first returned view in adView, adds it and renders it. release() takes the
 * header out of the list and destroys the view. It runs both when the viewer closes the ad and
 * when the owner calls it. adView is the only state the listener and release() share.
 */
package com.evrovex.hmq.util.ad;

import android.app.Activity;
import android.widget.ListView;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

/** A GDT (Tencent) template ad as the header of a list; when GDT has no ad, the fallback (another network) is asked. */
public class ListAdHelper {
    public static final String POS_ID = "YOUR_GDT_LIST_POS_ID";
    private final Activity activity;
    private final ListView listView;
    private final Runnable fallback;
    private NativeExpressADView adView;

    public ListAdHelper(Activity activity, ListView listView, Runnable fallback) {
        this.activity = activity;
        this.listView = listView;
        this.fallback = fallback;
    }

    /**
     * loadAD(1) asks for a single ad, so only list.get(0) is ever used. The result arrives later
     * through the listener, not as a return value.
     */
    public void start() {
        new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), AdConfig.APP_ID, POS_ID,
                new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onNoAD(AdError error) {
                        // A null fallback means the list simply stays without an ad header.
                        if (fallback != null) fallback.run();
                    }

                    @Override
                    public void onADLoaded(List<NativeExpressADView> list) {
                        // An empty or null result adds nothing and does not run the fallback
                        // either.
                        if (list == null || list.isEmpty()) return;
                        adView = list.get(0);
                        // The view goes into the list first; render() then fills it with the ad
                        // content.
                        listView.addHeaderView(adView);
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
                        // A close by the viewer goes through the same cleanup path the owner uses.
                        release();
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
     * Can be called before any ad has loaded or more than once: with adView null it only resets
     * the field.
     */
    public void release() {
        if (adView != null) {
            listView.removeHeaderView(adView);
            adView.destroy();
        }
        adView = null;
    }
}
