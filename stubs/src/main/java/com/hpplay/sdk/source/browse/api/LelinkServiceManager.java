// Stand-in for LeLink cast SDK (com.hpplay): browse reports the receivers held in a local registry (no network scan).
package com.hpplay.sdk.source.browse.api;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class LelinkServiceManager implements ILelinkServiceManager {
    public static final int RESULT_OK = 1;
    private static LelinkServiceManager instance;
    /** Receivers "on the network"; filled by whoever hosts one (tests, loopback). */
    public final List<LelinkServiceInfo> devices = new ArrayList<>();
    private IBrowseListener listener;
    private boolean browsing;

    public static synchronized ILelinkServiceManager getInstance(Context context) {
        if (instance == null) instance = new LelinkServiceManager();
        return instance;
    }

    public static synchronized LelinkServiceManager get() {
        if (instance == null) instance = new LelinkServiceManager();
        return instance;
    }

    public void setOnBrowseListener(IBrowseListener listener) { this.listener = listener; }

    public void browse(int type) {
        browsing = true;
        if (listener != null) listener.onBrowse(RESULT_OK, new ArrayList<>(devices));
    }

    public void stopBrowse() { browsing = false; }

    public void onBrowseListGone() { browsing = false; }

    public void onPushButtonClick() { }

    public boolean isBrowsing() { return browsing; }
}
