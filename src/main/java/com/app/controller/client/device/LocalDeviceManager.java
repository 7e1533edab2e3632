/*
 * Tracks device ids in two in-memory lists: devices that were auto-connected, and devices to
 * refuse. An id enters the deny list only when onDisconnect runs after addAutoConnectedDevice
 * recorded it.
 */
package com.app.controller.client.device;

import com.app.utils.Log;

import java.util.ArrayList;

public class LocalDeviceManager {

    public static final String TAG = "LocalDeviceManager";

    public static LocalDeviceManager mInstance;
    // List of auto-connected devices
    public ArrayList<Long> mAutoConnectedDevices = new ArrayList<>();
    // List of forbidden connected devices
    public ArrayList<Long> mDenyConnectDevices = new ArrayList<>();

    /**
     * Creates the shared instance on first call.
     */
    public static LocalDeviceManager getInstance() {
        if (mInstance == null) {
            mInstance = new LocalDeviceManager();
        }

        return mInstance;
    }

    /**
     * Duplicate ids are skipped.
     */
    public void addAutoConnectedDevice(long deviceId) {
        if (!mAutoConnectedDevices.contains(deviceId)) {
            Log.d(TAG, "auto connected device add success");
            mAutoConnectedDevices.add(deviceId);
        }
    }

    public synchronized boolean isDenyConnect(long deviceId) {
        return mDenyConnectDevices.contains(deviceId);
    }

    /**
     * 自动连接过的设备断开连接之后，添加到拒绝列表当中
     */
    public synchronized void onDisconnect(long deviceId) {
        // Ids never auto-connected are not added.
        if (mAutoConnectedDevices.contains(deviceId)) {
            Log.d(TAG, "disconnect device add to deny connect list");
            mDenyConnectDevices.add(deviceId);
        }
    }
}
