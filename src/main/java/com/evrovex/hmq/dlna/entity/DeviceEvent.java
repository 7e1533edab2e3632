package com.evrovex.hmq.dlna.entity;

import org.fourthline.cling.model.meta.Device;

/** A renderer that appeared on or left the network. */
public interface DeviceEvent {
    Device getDevice();
}
