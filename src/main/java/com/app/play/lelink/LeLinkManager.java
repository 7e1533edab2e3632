/*
 * Single access point to the LeLink SDK, holding a static service manager for finding devices and
 * a static LelinkPlayer for connecting and controlling playback. Both are built from
 * ExtendedKt.context() when the class loads. Browsing, connecting and media push are forwarded to
 * those objects. mSelectedDeviceUid records the chosen device, so getConnectedDevice can return a
 * local pseudo-device for "999" instead of asking the player.
 */
package com.app.play.lelink;

import com.app.extended.ExtendedKt;
import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.ILelinkPlayerListener;
import com.hpplay.sdk.source.api.LelinkPlayer;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.ILelinkServiceManager;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.browse.api.LelinkServiceManager;

import java.util.List;

public final class LeLinkManager {
    public static final LeLinkManager INSTANCE = new LeLinkManager();
    public static final ILelinkServiceManager mLeLinkServiceManager = LelinkServiceManager.getInstance(ExtendedKt.context());
    public static final LelinkPlayer mLeLinkPlayer = new LelinkPlayer(ExtendedKt.context());
    /**
     * Written by callers through setMSelectedDeviceUid; in this class it is only compared with
     * "999".
     */
    public static String mSelectedDeviceUid = "";
    public static final String TAG = LeLinkManager.class.getSimpleName();

    private LeLinkManager() {
    }

    public final String getTAG() {
        return TAG;
    }

    public final String getMSelectedDeviceUid() {
        return mSelectedDeviceUid;
    }

    public final void setMSelectedDeviceUid(String str) {
        mSelectedDeviceUid = str;
    }

    /**
     * Returns the pseudo-device for "999", otherwise the first of the player's connected devices,
     * or null when the player reports an empty or null list. Each "999" call builds a new
     * LelinkServiceInfo.
     */
    public final LelinkServiceInfo getConnectedDevice() {
        // "999" stands for playing on this phone itself
        if ("999".equals(mSelectedDeviceUid)) {
            LelinkServiceInfo lelinkServiceInfo = new LelinkServiceInfo();
            lelinkServiceInfo.setName("当前手机");
            lelinkServiceInfo.setUid("999");
            return lelinkServiceInfo;
        }
        List<LelinkServiceInfo> connectLelinkServiceInfos = mLeLinkPlayer.getConnectLelinkServiceInfos();
        if (!(connectLelinkServiceInfos == null || connectLelinkServiceInfos.isEmpty())) {
            return connectLelinkServiceInfos.get(0);
        }
        return null;
    }

    public final void startBrowse(IBrowseListener iBrowseListener) {
        // The listener is set before browse starts so the first results reach it; each call
        // replaces the previous listener.
        mLeLinkServiceManager.setOnBrowseListener(iBrowseListener);
        mLeLinkServiceManager.browse(0);
    }

    public final void browseListGone() {
        mLeLinkServiceManager.onBrowseListGone();
    }

    public final void stopBrowse() {
        mLeLinkServiceManager.stopBrowse();
    }

    public final void pushButtonClick() {
        mLeLinkServiceManager.onPushButtonClick();
    }

    public final void connect(LelinkServiceInfo lelinkServiceInfo, IConnectListener iConnectListener) {
        List<LelinkServiceInfo> connectLelinkServiceInfos = mLeLinkPlayer.getConnectLelinkServiceInfos();
        if (connectLelinkServiceInfos != null && connectLelinkServiceInfos.size() > 0) {
            // Only the first connected device is disconnected before the new connect.
            mLeLinkPlayer.disConnect(connectLelinkServiceInfos.get(0));
        }
        // Set before connect so this connection's callbacks go to the given listener, replacing
        // any earlier one.
        mLeLinkPlayer.setConnectListener(iConnectListener);
        mLeLinkPlayer.connect(lelinkServiceInfo);
    }

    public final void pushMedia(String str, ILelinkPlayerListener iLelinkPlayerListener) {
        // Replaces the previous player listener, so only the latest caller of pushMedia receives
        // playback callbacks.
        mLeLinkPlayer.setPlayerListener(iLelinkPlayerListener);
        LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
        lelinkPlayerInfo.setType(102);
        lelinkPlayerInfo.setUrl(str);
        mLeLinkPlayer.setDataSource(lelinkPlayerInfo);
        mLeLinkPlayer.start();
    }

    public final void stop() {
        mLeLinkPlayer.stop();
    }

    public final void resume() {
        mLeLinkPlayer.resume();
    }

    public final void pause() {
        mLeLinkPlayer.pause();
    }

    public final void addVolume() {
        mLeLinkPlayer.addVolume();
    }

    public final void subVolume() {
        mLeLinkPlayer.subVolume();
    }

    public final void seekTo(int i) {
        mLeLinkPlayer.seekTo(i);
    }
}
