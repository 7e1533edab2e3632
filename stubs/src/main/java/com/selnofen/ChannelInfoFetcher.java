// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): fetches a channel's stream info, server time and EPG; reports blocked (65545) / playable (65552).
package com.selnofen;

import android.content.Context;
import com.selnofen.event.PlayerEvent;
import com.selnofen.sdk.ui.listener.AdEventListener;
import java.util.ArrayList;
import java.util.List;

// No anonymous classes here: the callbacks are the separate classes ChannelInfoFetcher$1..$9.
public class ChannelInfoFetcher {
    public static final int EVENT_BLOCKED = 65545;
    public static final int EVENT_PLAYABLE = 65552;

    public String channelId;
    public Context context;
    public AdEventListener listener;
    /** Server time minus local time, ms. */
    long timeOffset;
    boolean streamBlocked;
    /** Blocked programme windows [start, end) in ms. */
    final List<long[]> blockedWindows = new ArrayList<>();

    public ChannelInfoFetcher(Context context) { this.context = context; }

    public boolean isBlocked(long now) {
        if (streamBlocked) return true;
        long t = now + timeOffset;
        for (long[] w : blockedWindows) if (t >= w[0] && t < w[1]) return true;
        return false;
    }

    void report() {
        if (listener != null) listener.onEvent(new PlayerEvent(isBlocked(System.currentTimeMillis()) ? EVENT_BLOCKED : EVENT_PLAYABLE));
    }
}
