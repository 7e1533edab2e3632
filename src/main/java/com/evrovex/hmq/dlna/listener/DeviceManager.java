/*
 * Forwards UPnP registry callbacks to a single DeviceListener. Each added or removed remote device
 * is wrapped in a new DlnaDevice and passed on, and events that arrive while no listener is set
 * are dropped.
 */
package com.evrovex.hmq.dlna.listener;

import com.evrovex.hmq.dlna.entity.DlnaDevice;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.registry.RegistryListener;

/** Registry listener that hands renderers appearing and leaving to the cast panel's DeviceListener. */
public class DeviceManager implements RegistryListener {
    /**
     * Only one listener is held; setting another replaces it.
     */
    private DeviceListener listener;

    public void setListener(DeviceListener listener) {
        this.listener = listener;
    }

    @Override
    public void remoteDeviceAdded(Registry registry, Device device) {
        if (listener != null) listener.onDeviceAdded(new DlnaDevice(device));
    }

    @Override
    public void remoteDeviceRemoved(Registry registry, Device device) {
        if (listener != null) listener.onDeviceRemoved(new DlnaDevice(device));
    }
}
