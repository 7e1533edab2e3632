// Stand-in for LeLink cast SDK (com.hpplay): keeps the connection list and play state, reporting each step to the listeners.
package com.hpplay.sdk.source.api;

import android.content.Context;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * Nothing goes over the network: connect always reports success, start only fires onLoading and
 * onStart, and onPositionUpdate is never called, whereas the SDK drives playback on the receiver.
 */
public class LelinkPlayer {
    private final List<LelinkServiceInfo> connected = new ArrayList<>();
    private IConnectListener connectListener;
    private ILelinkPlayerListener playerListener;
    private LelinkPlayerInfo dataSource;
    private float volume = 0.5f;
    private int position;
    /** Every url handed over to play on the receiver, oldest first. */
    public final List<String> pushedUrls = new ArrayList<>();

    public LelinkPlayer(Context context) { }

    public void setConnectListener(IConnectListener l) { connectListener = l; }
    public void setPlayerListener(ILelinkPlayerListener l) { playerListener = l; }

    public void connect(LelinkServiceInfo info) {
        if (!connected.contains(info)) connected.add(info);
        if (connectListener != null) connectListener.onConnect(info, 1);
    }

    public void disConnect(LelinkServiceInfo info) {
        if (connected.remove(info) && connectListener != null) connectListener.onDisconnect(info, 212000, 0);
    }

    public List<LelinkServiceInfo> getConnectLelinkServiceInfos() { return new ArrayList<>(connected); }

    public void setDataSource(LelinkPlayerInfo info) { dataSource = info; position = 0; pushedUrls.add(info.getUrl()); }

    public void start() {
        if (playerListener == null) return;
        if (dataSource == null || connected.isEmpty()) { playerListener.onError(210000, 210001); return; }
        playerListener.onLoading();
        playerListener.onStart();
    }

    public void pause() { if (playerListener != null) playerListener.onPause(); }
    public void resume() { if (playerListener != null) playerListener.onStart(); }
    public void stop() { dataSource = null; if (playerListener != null) playerListener.onStop(); }

    public void seekTo(int pos) { position = pos; if (playerListener != null) playerListener.onSeekComplete(pos); }

    public void addVolume() { setVolume(volume + 0.1f); }
    public void subVolume() { setVolume(volume - 0.1f); }

    private void setVolume(float v) {
        volume = Math.max(0f, Math.min(1f, v));
        if (playerListener != null) playerListener.onVolumeChanged(volume);
    }
}
