/*
 * Callbacks for a renderer appearing on or leaving the network.
 */
package com.evrovex.hmq.dlna.listener;

import com.evrovex.hmq.dlna.entity.DeviceEvent;

public interface DeviceListener {
    void onDeviceAdded(DeviceEvent event);

    void onDeviceRemoved(DeviceEvent event);
}
