/*
 * Backs one row of the device list. renderItemView keeps the item and fills observable fields for
 * the layout. The action methods post event bus messages that carry the item's Device, or null if
 * no item was rendered. Unbind and disconnect choose a local or non-local tag from the item's
 * isLocalDevice flag, while connect and edit each use one fixed tag. Listeners match messages by
 * these tags, which the companion exposes through getters.
 */
package com.app.mine.mydevice.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.app.controller.client.bean.Device;
import com.app.controller.client.bean.MyDeviceItem;
import com.app.event.EventMessage;

import org.greenrobot.eventbus.EventBus;

public final class ItemMyDeviceViewModel {
    public static final Companion Companion = new Companion();
    public static String MY_TV_UNBIND_DEVICE = "my_tv_unbind_device";
    public static String MY_TV_DISCONNECT_DEVICE = "my_tv_disconnect_device";
    public static String MY_TV_SHOW_EDIT_DEVICE_DIALOG = "my_tv_show_edit_device_dialog";
    public static String MY_TV_CONNECT_DEVICE = "my_tv_connect_device";
    public static String MY_TV_LOCAL_DISCONNECT_DEVICE = "my_tv_local_disconnect_device";
    public static String MY_TV_LOCAL_UNBIND_DEVICE = "my_tv_local_unbind_device";
    public static String MY_TV_LOCAL_SHOW_EDIT_DEVICE_DIALOG = "my_tv_local_show_edit_device_dialog";
    /**
     * Set by renderItemView and read by every action method. It stays null until the first render,
     * and again after a null item is rendered.
     */
    public MyDeviceItem mMyDeviceItem;
    public final ObservableField<String> deviceName = new ObservableField<>();
    public final ObservableField<String> modelName = new ObservableField<>();
    public final ObservableBoolean showDisconnect = new ObservableBoolean(false);
    public final ObservableBoolean showConnect = new ObservableBoolean(false);

    public final ObservableField<String> getDeviceName() {
        return deviceName;
    }

    public final ObservableField<String> getModelName() {
        return modelName;
    }

    public final ObservableBoolean getShowDisconnect() {
        return showDisconnect;
    }

    public final ObservableBoolean getShowConnect() {
        return showConnect;
    }

    public final void renderItemView(MyDeviceItem deviceItem) {
        mMyDeviceItem = deviceItem;
        Device device = deviceItem != null ? deviceItem.getDevice() : null;
        // With a null item or a null device, both labels are cleared to null rather than keeping
        // the previous row's text.
        deviceName.set(device != null ? device.getCustom_name() : null);
        modelName.set(device != null ? device.getModel() : null);
        // device state 5 means the device is connected and can be disconnected
        boolean visible = deviceItem != null && deviceItem.getDeviceState() == 5;
        // The two flags are always opposite, so only one of the connect and disconnect controls is
        // shown. A null item does not count as state 5, so it shows connect.
        showDisconnect.set(visible);
        showConnect.set(!visible);
    }

    public final void unbindDevice() {
        // Example: a local item posts MY_TV_LOCAL_UNBIND_DEVICE, while a null item or a non-local
        // one posts MY_TV_UNBIND_DEVICE.
        String tag = mMyDeviceItem != null && mMyDeviceItem.isLocalDevice()
                ? MY_TV_LOCAL_UNBIND_DEVICE
                : MY_TV_UNBIND_DEVICE;
        EventBus.getDefault().post(new EventMessage<>(tag, mMyDeviceItem != null ? mMyDeviceItem.getDevice() : null));
    }

    public final void disconnectDevice() {
        String tag = mMyDeviceItem != null && mMyDeviceItem.isLocalDevice()
                ? MY_TV_LOCAL_DISCONNECT_DEVICE
                : MY_TV_DISCONNECT_DEVICE;
        EventBus.getDefault().post(new EventMessage<>(tag, mMyDeviceItem != null ? mMyDeviceItem.getDevice() : null));
    }

    /**
     * Unlike unbind and disconnect, connecting does not check isLocalDevice, so local and
     * non-local items post the same tag.
     */
    public final void connectDevice() {
        EventBus.getDefault().post(new EventMessage<>(MY_TV_CONNECT_DEVICE,
                mMyDeviceItem != null ? mMyDeviceItem.getDevice() : null));
    }

    /**
     * Posts MY_TV_SHOW_EDIT_DEVICE_DIALOG whatever isLocalDevice returns.
     */
    public final void editDevice() {
        EventBus.getDefault()
                .post(new EventMessage<>(MY_TV_SHOW_EDIT_DEVICE_DIALOG,
                        mMyDeviceItem != null ? mMyDeviceItem.getDevice() : null));
    }

    public static final class Companion {
        public Companion() {
        }

        public final String getMY_TV_CONNECT_DEVICE() {
            return ItemMyDeviceViewModel.MY_TV_CONNECT_DEVICE;
        }

        public final String getMY_TV_DISCONNECT_DEVICE() {
            return ItemMyDeviceViewModel.MY_TV_DISCONNECT_DEVICE;
        }

        public final String getMY_TV_LOCAL_DISCONNECT_DEVICE() {
            return ItemMyDeviceViewModel.MY_TV_LOCAL_DISCONNECT_DEVICE;
        }

        public final String getMY_TV_LOCAL_SHOW_EDIT_DEVICE_DIALOG() {
            return ItemMyDeviceViewModel.MY_TV_LOCAL_SHOW_EDIT_DEVICE_DIALOG;
        }

        public final String getMY_TV_LOCAL_UNBIND_DEVICE() {
            return ItemMyDeviceViewModel.MY_TV_LOCAL_UNBIND_DEVICE;
        }

        public final String getMY_TV_SHOW_EDIT_DEVICE_DIALOG() {
            return ItemMyDeviceViewModel.MY_TV_SHOW_EDIT_DEVICE_DIALOG;
        }

        public final String getMY_TV_UNBIND_DEVICE() {
            return ItemMyDeviceViewModel.MY_TV_UNBIND_DEVICE;
        }
    }
}
