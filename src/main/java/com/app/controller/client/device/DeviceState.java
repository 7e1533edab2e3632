package com.app.controller.client.device;

import org.greenrobot.eventbus.EventBus;

/**
 * Process-wide device state held in one static field. The accessors synchronize on the class.
 */
public class DeviceState {
  // UN_BOUND means device unbound
  public static final int UN_BOUND = 1;
  // BOUNDING means in binding process
  public static final int BOUNDING = 2;
  // BOUNDED means device have bound
  public static final int BOUNDED = 3;
  // CONNECTING means in connecting process
  public static final int CONNECTING = 4;
  // CONNECTED means device have connected
  public static final int CONNECTED = 5;

  public static final String DEVICE_STATUS_CHANGED = "device_status_changed";

  // 设备绑定状态
  public static int mDeviceState = UN_BOUND;

  public synchronized static int getDeviceState() {
    return mDeviceState;
  }

  public synchronized static void setDeviceState(int deviceState) {
    mDeviceState = deviceState;
  }

  public synchronized static boolean isConnected() {
    return mDeviceState == DeviceState.CONNECTED;
  }

  /**
   * Posts the plain DEVICE_STATUS_CHANGED string, not an EventMessage, while still holding the
   * class lock. The new value is not sent, so subscribers read it back through getDeviceState.
   */
  public synchronized static void setDeviceStateAndNotify(int deviceState) {
    mDeviceState = deviceState;
    EventBus.getDefault().post(DeviceState.DEVICE_STATUS_CHANGED);
  }
}
