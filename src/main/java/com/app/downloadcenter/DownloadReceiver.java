/*
 * Pauses downloads when a storage volume goes away: on an eject, unmount, removal or share
 * broadcast, every task that is downloading or waiting and saves under the broadcast's path is
 * paused. Other broadcast actions are only logged.
 */
package com.app.downloadcenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.app.util.Log;

import java.util.ArrayList;

/**
 * Watches storage (SD card) changes: when the storage a download writes to goes away, the running
 * downloads on it are paused.
 */
public class DownloadReceiver extends BroadcastReceiver {
    private static final String TAG = "DownloadReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Uri data = intent.getData();
        String path = data != null ? data.getPath() : null;
        Log.INSTANCE.i(TAG, "onReceive action = " + action + ", path = " + path);
        if (Intent.ACTION_MEDIA_EJECT.equals(action) || Intent.ACTION_MEDIA_UNMOUNTED.equals(action)
                || Intent.ACTION_MEDIA_REMOVED.equals(action) || Intent.ACTION_MEDIA_SHARED.equals(action)) {
            DownloadManager manager = DownloadManager.Companion.getInstance();
            // The loop runs over a copy, so any change pause makes to the manager's list cannot
            // disturb it.
            for (DownloadBean bean : new ArrayList<>(manager.getDownloadingList())) {
                String dir = bean.getSaveDirectory();
                // A missing path on either side counts as a match, so that task is paused.
                // Otherwise it is a prefix test: path "/storage/A" matches dir
                // "/storage/A/Download".
                if (path == null || dir == null || dir.startsWith(path)) {
                    // Only active tasks are paused. Finished, failed or already paused tasks are
                    // left as they are.
                    if (bean.getDownLoadState() == DownloadManager.STATE_DOWNLOADING
                            || bean.getDownLoadState() == DownloadManager.STATE_WAITING) {
                        manager.pause(bean);
                    }
                }
            }
        }
    }
}
