// Stand-in for Cling UPnP (org.fourthline.cling): the devices known on the network; no SSDP here, so it holds the devices added to it (tests, loopback renderers).
package org.fourthline.cling.registry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import org.fourthline.cling.model.meta.Device;

public class Registry {
    private static final Registry INSTANCE = new Registry();
    private final List<Device> devices = new ArrayList<>();

    /** The process-wide registry. */
    public static Registry get() { return INSTANCE; }

    public synchronized Collection<Device> getDevices() { return new ArrayList<>(devices); }

    public synchronized void addDevice(Device device) { if (!devices.contains(device)) devices.add(device); }

    public synchronized boolean removeDevice(Device device) { return devices.remove(device); }

    public synchronized void removeAllRemoteDevices() { devices.clear(); }
}
