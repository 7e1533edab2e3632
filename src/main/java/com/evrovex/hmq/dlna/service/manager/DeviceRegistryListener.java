/*
 * Mirrors remote devices into the shared DlnaRegistry. Each event wraps the device anew, and
 * because DlnaDevice equality follows the wrapped device, a fresh wrapper still finds the earlier
 * entry, so duplicates are skipped and removals match.
 */
package com.evrovex.hmq.dlna.service.manager;

import com.evrovex.hmq.dlna.entity.DlnaDevice;
import com.evrovex.hmq.dlna.entity.DlnaRegistry;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.registry.RegistryListener;

/** Keeps DlnaRegistry in step with the renderers the UPnP registry knows. */
public class DeviceRegistryListener implements RegistryListener {
    @Override
    public void remoteDeviceAdded(Registry registry, Device device) {
        DlnaRegistry.getInstance().add(new DlnaDevice(device));
    }

    @Override
    public void remoteDeviceRemoved(Registry registry, Device device) {
        DlnaRegistry.getInstance().remove(new DlnaDevice(device));
    }
}
