// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): holds the renderer chosen for projection and the listener for projection events.
package com.selnofen.sdk.player;

import com.selnofen.sdk.ui.listener.AdEventListener;
import org.fourthline.cling.model.meta.Device;

public class DlnaProjector {
    private static final DlnaProjector INSTANCE = new DlnaProjector();
    public Device device;
    public AdEventListener listener;

    public static DlnaProjector getInstance() { return INSTANCE; }

    public void release() { device = null; listener = null; }
}
