// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): no P2P network here: the source url is handed on unchanged as the play url (event 131073).
package com.selnofen;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Process;
import com.selnofen.event.PlayerEvent;
import com.selnofen.media.player.Player;
import com.selnofen.sdk.ui.listener.AdEventListener;

public class P2pManager {
    public static final int EVENT_PLAY_URL = 131073;
    private static final P2pManager INSTANCE = new P2pManager();

    public Context context;
    public AdEventListener listener;
    /** A separate player for P2P playback; none here. */
    public Player player;
    public int cachingCount;
    private long trafficStart;

    public static P2pManager getInstance() { return INSTANCE; }

    /** useNew picks newP2pUrl, else p2pUrl; position (ms) is not needed by a direct url. */
    public void requestPlayUrl(String newP2pUrl, String p2pUrl, int position, boolean useNew) {
        trafficStart = TrafficStats.getUidRxBytes(Process.myUid());
        String url = useNew ? newP2pUrl : p2pUrl;
        if (listener != null) listener.onEvent(new PlayerEvent(EVENT_PLAY_URL, url));
    }

    /** Bytes received by this app since the last request. */
    public String getTraffic() {
        long now = TrafficStats.getUidRxBytes(Process.myUid());
        return String.valueOf(now >= trafficStart && trafficStart >= 0 ? now - trafficStart : 0);
    }

    public void stop() { cachingCount = 0; }
}
