/*
 * Represents one device row. renderItemView stores a Device and shows its name through deviceName.
 * connectDevice posts the stored device on the default EventBus under
 * "play_activity_connect_device", which the companion exposes to other classes.
 */
package com.app.controller.viewmodel;

import androidx.databinding.ObservableField;

import com.app.controller.client.bean.Device;
import com.app.event.EventMessage;

import org.greenrobot.eventbus.EventBus;

public final class DeviceItemViewModel {

    public static final Companion Companion = new Companion();

    public static String PLAY_ACTIVITY_CONNECT_DEVICE = "play_activity_connect_device";

    public final ObservableField<String> deviceName = new ObservableField<>();

    public Device mDeviceInfo;

    public final void connectDevice() {
        // Nothing is posted until renderItemView has stored a device.
        if (mDeviceInfo != null) {
            EventMessage<Device> eventMessage = new EventMessage<>(PLAY_ACTIVITY_CONNECT_DEVICE, mDeviceInfo);
            EventBus.getDefault().post(eventMessage);
        }
    }

    public final ObservableField<String> getDeviceName() {
        return deviceName;
    }

    public final void renderItemView(Device device) {
        // A null device leaves the previous device and name in place.
        if (device == null) return;
        mDeviceInfo = device;
        deviceName.set(mDeviceInfo != null ? mDeviceInfo.getDevice_name() : null);
    }

    public static final class Companion {
        public final String getPLAY_ACTIVITY_CONNECT_DEVICE() {
            return DeviceItemViewModel.PLAY_ACTIVITY_CONNECT_DEVICE;
        }

        public Companion() {
        }
    }
}
