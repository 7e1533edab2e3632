/*
 * Turns connectivity broadcasts into one callback carrying the active network type, or -1 when no
 * network is connected.
 */
package com.evrovex.hmq.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Connectivity changes: reports the active network type (ConnectivityManager.TYPE_*) or -1 when offline. */
public class DeviceReceiver extends BroadcastReceiver {

    public interface Listener {
        void onNetworkChanged(int networkType);
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored, and broadcasts that arrive before a listener is set are
        // dropped, not queued.
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) || listener == null) return;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that is present but not connected also reports -1.
        listener.onNetworkChanged(info != null && info.isConnected() ? info.getType() : -1);
    }
}
