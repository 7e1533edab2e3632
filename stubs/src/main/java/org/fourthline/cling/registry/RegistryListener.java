// Stand-in for Cling UPnP (org.fourthline.cling): told when a device joins or leaves the registry (remote devices only; the stand-in's Device stands for RemoteDevice).
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.Device;

public interface RegistryListener {
    void remoteDeviceAdded(Registry registry, Device device);

    void remoteDeviceRemoved(Registry registry, Device device);
}
