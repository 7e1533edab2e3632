// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): ad area of the player; this stand-in loads no ad and reports the loading ad finished (event 17) at once.
package com.selnofen.sdk.player;

import android.content.Context;
import android.widget.RelativeLayout;
import com.selnofen.event.PlayerEvent;
import com.selnofen.sdk.ui.listener.AdEventListener;

public class AdView extends RelativeLayout {
    public static final String TAG = "AdView";
    public static final int EVENT_AD_END = 17;

    /** A slot of the loading ad; none is ever shown. */
    public static class Slot { public void remove() { } }

    public AdEventListener listener;
    public int adType;
    public final Slot loadingVideoAd = new Slot();
    public final Slot loadingImageAd = new Slot();
    public final Slot loadingGifAd = new Slot();
    public final Slot loadingWebAd = new Slot();

    public AdView(Context context) { super(context); }

    public void showLoadingAd(String channelId, int position) {
        post(new Runnable() {
            public void run() { if (listener != null) listener.onEvent(new PlayerEvent(EVENT_AD_END)); }
        });
    }

    public void showPreinsertAd(String channelId, int position) { }
    public void showBannerAd(String channelId, int position) { }
    public void clearAds() { }
    public void onPortrait() { }
    public void destroy() { listener = null; }
}
