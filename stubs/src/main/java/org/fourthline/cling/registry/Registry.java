// Stand-in for Cling UPnP (org.fourthline.cling): the devices known on the network; no SSDP here, so it holds the devices added to it (tests, loopback renderers).
package org.fourthline.cling.registry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import org.fourthline.cling.model.meta.Device;

/**
 * Here Registry is a class with one static instance, whereas the library's Registry is an
 * interface; clearing it there also notifies listeners, which removeAllRemoteDevices does not do
 * here.
 */
public class Registry {
    private static final Registry INSTANCE = new Registry();
    private final List<Device> devices = new ArrayList<>();
    private final List<RegistryListener> listeners = new ArrayList<>();

    /** The process-wide registry. */
    public static Registry get() { return INSTANCE; }

    public synchronized Collection<Device> getDevices() { return new ArrayList<>(devices); }

    public void addDevice(Device device) {
        synchronized (this) { if (devices.contains(device)) return; devices.add(device); }
        for (RegistryListener l : getListeners()) l.remoteDeviceAdded(this, device);
    }

    public boolean removeDevice(Device device) {
        synchronized (this) { if (!devices.remove(device)) return false; }
        for (RegistryListener l : getListeners()) l.remoteDeviceRemoved(this, device);
        return true;
    }

    public synchronized void addListener(RegistryListener listener) { if (!listeners.contains(listener)) listeners.add(listener); }

    public synchronized void removeListener(RegistryListener listener) { listeners.remove(listener); }

    public synchronized Collection<RegistryListener> getListeners() { return new ArrayList<>(listeners); }

    public synchronized void removeAllRemoteDevices() { devices.clear(); }
}
