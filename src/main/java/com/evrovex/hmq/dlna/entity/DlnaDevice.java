/*
 * Wraps a UPnP device so renderer lists can compare entries: equality and hash follow the wrapped
 * device, and getName falls back to an empty string when the device or its details are missing.
 */
package com.evrovex.hmq.dlna.entity;

import org.fourthline.cling.model.meta.Device;

/** A cast renderer of the device list (wraps the UPnP device; equal when the device is). */
public class DlnaDevice implements DeviceEvent {
    private final Device device;

    public DlnaDevice(Device device) {
        this.device = device;
    }

    @Override
    public Device getDevice() {
        return device;
    }

    public String getName() {
        return device == null || device.getDetails() == null ? "" : device.getDetails().getFriendlyName();
    }

    @Override
    public boolean equals(Object o) {
        // A wrapper around a null device equals no object, which agrees with its fixed hash of 0.
        return o instanceof DlnaDevice && device != null && device.equals(((DlnaDevice) o).device);
    }

    @Override
    public int hashCode() {
        return device == null ? 0 : device.hashCode();
    }

    @Override
    public String toString() {
        return "DlnaDevice(" + getName() + ")";
    }
}
