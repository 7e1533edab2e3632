// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): app-side ad status listener; the player view delivers its ad events here.
package com.selnofen.sdk.ad.listener;

import com.selnofen.event.PlayerEvent;

public interface AdEventListener extends com.selnofen.sdk.ui.listener.AdEventListener {
    void onAdStatus(PlayerEvent event);

    default void onEvent(PlayerEvent event) { onAdStatus(event); }
}
