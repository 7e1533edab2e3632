/*
 * Holds one row of a device list. A row is either a section title, marked RELATED_DEVICE_TITLE and
 * carrying no device, or a device row carrying a Device and a state number.
 */
package com.app.controller.client.bean;

public class MyDeviceItem {
    public Device mDevice;
    public int mDeviceState;

    public int mItemType;

    public boolean mLocalDevice = false;
    public static final int RELATED_DEVICE_TITLE = 1;
    public static final int NORMAL_DEVICE_ITEM = 2;

    /**
     * Leaves mDevice null and mItemType 0, so the caller must set an item type, as DeviceManager
     * does for its title row.
     */
    public MyDeviceItem() {

    }

    public Device getDevice() {
        return mDevice;
    }

    public int getDeviceState() {
        return mDeviceState;
    }

    public int getItemType() {
        return mItemType;
    }

    public boolean isLocalDevice() {
        return mLocalDevice;
    }

    public void setDevice(Device mDevice) {
        this.mDevice = mDevice;
    }

    public void setItemType(int mItemType) {
        this.mItemType = mItemType;
    }

    public void setLocalDevice(boolean mLocalDevice) {
        this.mLocalDevice = mLocalDevice;
    }

    /**
     * Device rows default to NORMAL_DEVICE_ITEM, and mLocalDevice stays false until setLocalDevice
     * is called.
     */
    public MyDeviceItem(Device device, int deviceState) {
        mDevice = device;
        mDeviceState = deviceState;
        mItemType = NORMAL_DEVICE_ITEM;
    }
}
