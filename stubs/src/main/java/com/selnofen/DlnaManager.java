// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): DLNA projection through the cling registry stand-in: remembers the chosen renderer and hands it url/title.
package com.selnofen;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.registry.Registry;

public class DlnaManager {
    private static final DlnaManager INSTANCE = new DlnaManager();
    public String url;
    public String title;
    private Device selected;

    public static DlnaManager getInstance() { return INSTANCE; }

    /** The chosen renderer, else the first one the registry knows. */
    public Device getSelectedDevice() {
        if (selected == null && !Registry.get().getDevices().isEmpty()) selected = Registry.get().getDevices().iterator().next();
        return selected;
    }

    public void selectDevice(Device device) { selected = device; }

    /** The renderer and url of the last projection. */
    public Device playingDevice;
    public String playingUrl;

    public void play(Device device) {
        playingDevice = device;
        playingUrl = device == null ? null : url;
        Logger.d("dlna_sdk", "[play] " + title + " " + url + " -> " + device);
    }
}
