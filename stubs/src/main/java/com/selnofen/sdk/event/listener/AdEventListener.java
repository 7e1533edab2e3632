// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): player events for the SDK's own PlayerActivity.
package com.selnofen.sdk.event.listener;

import com.selnofen.event.PlayerEvent;

public interface AdEventListener {
    void onPlayerEvent(PlayerEvent event);
}
