// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): receives SDK events (ads, urls, p2p, dlna).
package com.selnofen.sdk.ui.listener;

import com.selnofen.event.PlayerEvent;

public interface AdEventListener {
    void onEvent(PlayerEvent event);
}
