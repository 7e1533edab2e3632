/*
 * Keeps a single registry of bound devices and tracks the current connection, either
 * mConnectedDevice or a device reached over the local socket (mLocalConnectedDevice). Callback
 * methods change this state when logins, pulls, binds and connects finish. checkDeviceState then
 * turns the state into a number (1, 3 or 5) through DeviceState, and EventBus messages notify
 * subscribers. Connecting a remote device clears the local one and closes the local socket, and a
 * local connection is accepted only while no remote device is set. getMyDeviceList flattens the
 * state into MyDeviceItem rows.
 */
package com.app.controller.client.device;

import com.app.controller.client.bean.CommandBean;
import com.app.controller.client.bean.Device;
import com.app.controller.client.bean.MyDeviceItem;
import com.app.controller.client.local.LocalSocketClient;
import com.app.controller.client.projection.IBoundDeviceListener;
import com.app.controller.client.projection.ILocalAutoListener;
import com.app.controller.client.receiver.PullCommandTimer;
import com.app.controller.client.service.ControllerManager;
import com.app.event.EventMessage;
import com.app.utils.Log;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DeviceManager {

    public static final String TAG = "DeviceManager";

    public static final String LOCAL_AUTO_CONNECT_DEVICE_SUCCESS = "local_auto_connect_device_success";
    public static final String LOCAL_AUTO_BIND_DEVICE_SUCCESS = "local_auto_bind_device_success";
    public static final String CONNECT_DEVICE_CHANGED = "connect_device_changed";
    public static final String REFRESH_DEVICE_LIST = "refresh_device_list";
    public static final String REMOTE_CONTROL_QUIT = "remote_control_quit";

    /**
     * Unique by getId, because addDevice rejects repeats. getDevices returns this same list, not a
     * copy.
     */
    public ArrayList<Device> mDevices = new ArrayList<>();

    public Device mConnectedDevice;

    /**
     * Copied from getCredit when a device connects and reset to 0 when the connection is cleared.
     */
    public int mConnectedDeviceScore;

    /**
     * Set only while mConnectedDevice is null, and cleared by updateConnectedDevice when a remote
     * device connects.
     */
    public Device mLocalConnectedDevice = null;

    public IBoundDeviceListener mBoundDeviceListener;

    public ILocalAutoListener mLocalAutoConnectListener;

    public static DeviceManager mInstance;

    /**
     * Created lazily on the first call.
     */
    public static DeviceManager getInstance() {
        if (mInstance == null) {
            mInstance = new DeviceManager();
        }
        return mInstance;
    }

    /**
     * Returns false and leaves the list unchanged when the id is already present. Callers use this
     * to post bind events only once.
     */
    private boolean addDevice(Device dui) {
        for (Device device : mDevices) {
            if (device.getId() == dui.getId()) {
                return false;
            }
        }
        mDevices.add(dui);
        return true;
    }

    /**
     * The row gets state 5, the same value checkDeviceState uses while connected. The boolean
     * tells the caller whether a local id is now available for filtering.
     */
    private boolean addLocalMyDevice(ArrayList<MyDeviceItem> myDeviceList) {
        if (mLocalConnectedDevice != null) {
            MyDeviceItem localItem = new MyDeviceItem(mLocalConnectedDevice, 5);
            localItem.setLocalDevice(true);
            myDeviceList.add(localItem);
            return true;
        }
        return false;
    }

    /**
     * Passes the local device's numeric id and device_id to onLoginLocalAutoConnectOrBind, which
     * connects it if already bound and binds it otherwise.
     */
    private void changeExtraNetConnect() {
        //当本地有连接设备时,把额外网络连接设备作为连接设备
        if (mLocalConnectedDevice != null) {
            Log.d(TAG, "local connect change extra net connect");
            onLoginLocalAutoConnectOrBind(mLocalConnectedDevice.getId(),
                    mLocalConnectedDevice.getDevice_id());
        }
    }

    /**
     * Passes local=false, so LocalDeviceManager is not told of a disconnect. mLocalConnectedDevice
     * is left as it is, but the state is forced to 1.
     */
    private void clearDevice() {
        mDevices.clear();
        updateConnectedDevice(null, false);
        DeviceState.setDeviceStateAndNotify(1);
    }

    private Device findDevice(long deviceId) {
        for (Device device : mDevices) {
            if (device.getId() == deviceId) {
                return device;
            }
        }
        return null;
    }

    private boolean isExistDeviceList(long deviceId) {
        Device device = findDevice(deviceId);
        return device != null;
    }

    /**
     * With null, LocalDeviceManager.onDisconnect must run before the assignment below, because it
     * needs the old device's id. A non-null device takes over from any local connection.
     * CONNECT_DEVICE_CHANGED is posted on every call, even when the device is unchanged.
     */
    private void updateConnectedDevice(Device device, boolean local) {
        if (device == null) {
            mConnectedDeviceScore = 0;
            if (mConnectedDevice != null && local) {
                LocalDeviceManager.getInstance().onDisconnect(mConnectedDevice.getId());
            }
        } else {
            mConnectedDeviceScore = device.getCredit();
            mLocalConnectedDevice = null;
            LocalSocketClient.closeSocketClient();
        }
        mConnectedDevice = device;
        EventBus.getDefault().post(new EventMessage(CONNECT_DEVICE_CHANGED));
    }

    /**
     * Example: no connection and two bound devices gives 3, no devices gives 1, and any connection
     * gives 5 whatever the list holds.
     */
    public void checkDeviceState() {
        if (mConnectedDevice == null && mLocalConnectedDevice == null) {
            if (mDevices.size() == 0) {
                DeviceState.setDeviceStateAndNotify(1);
            } else {
                DeviceState.setDeviceStateAndNotify(3);
            }
        } else {
            DeviceState.setDeviceStateAndNotify(5);
        }
    }

    /**
     * Requires mLocalConnectedDevice to be set, since its id is read first. The field itself is
     * not cleared here.
     */
    public synchronized void closeLocalConnectedDevice() {
        LocalDeviceManager.getInstance().onDisconnect(mLocalConnectedDevice.getId());
        LocalSocketClient.closeSocketClient();
    }

    /**
     * Returns 0 when there is no remote connection, and a local connection's id is not reported
     * here.
     */
    public synchronized long getConnectedDeviceId() {
        return mConnectedDevice == null ? 0 : mConnectedDevice.getId();
    }

    /**
     * Prefers the remote device's name, then the local device's, and returns "" when neither
     * exists.
     */
    public synchronized String getConnectedDeviceName() {
        String device;
        if (mConnectedDevice == null) {
            if (mLocalConnectedDevice == null) {
                device = "";
            } else {
                device = mLocalConnectedDevice.getDevice_name();
            }
        } else {
            device = mConnectedDevice.getDevice_name();
        }
        return device;
    }

    public int getConnectedDeviceScore() {
        return mConnectedDeviceScore;
    }

    public ArrayList<Device> getDevices() {
        return mDevices;
    }

    /**
     * Example: logged in, connected id 7, bound ids [7, 9, 12] gives rows 7 (state 5), a title, 9
     * (state 3) and 12 (state 3). When logged out, only the local device row appears, or the list
     * is empty.
     */
    public synchronized ArrayList<MyDeviceItem> getMyDeviceList() {
        long connectId = 0;
        ArrayList<MyDeviceItem> alls = new ArrayList<>();
        ArrayList<MyDeviceItem> devices = new ArrayList<>();
        if (!ControllerManager.getInstance().isLogin()) {
            addLocalMyDevice(alls);
            return alls;
        }
        if (mConnectedDevice != null) {
            connectId = mConnectedDevice.getId();
            MyDeviceItem item = new MyDeviceItem(mConnectedDevice, 5);
            alls.add(item);
        } else {
            if (addLocalMyDevice(alls)) {
                connectId = mLocalConnectedDevice.getId();
            }
        }
        for (Device device : mDevices) {
            // Skips the connected device so it is not listed twice.
            if (connectId != device.getId()) {
                MyDeviceItem item = new MyDeviceItem(device, 3);
                devices.add(item);
            }
        }
        // A title row is added only when at least one other device follows it.
        if (devices.size() > 0) {
            MyDeviceItem titleItem = new MyDeviceItem();
            titleItem.setItemType(MyDeviceItem.RELATED_DEVICE_TITLE);
            alls.add(titleItem);
            alls.addAll(devices);
        }
        return alls;
    }

    public boolean hasConnectedDevice() {
        return mConnectedDevice != null || mLocalConnectedDevice != null;
    }

    public boolean isNotNullLocalConnectedDevice() {
        return mLocalConnectedDevice != null;
    }

    /**
     * Acts only on a newly added device. The auto-connect is requested only if nothing is
     * connected after the state check.
     */
    public synchronized void onAutoBindSuccess(Device device) {
        if (addDevice(device)) {
            Log.d(TAG, "local auto bind success");
            EventBus.getDefault().post(new EventMessage(LOCAL_AUTO_BIND_DEVICE_SUCCESS));
            checkDeviceState();
            if (!hasConnectedDevice() && mLocalAutoConnectListener != null) {
                mLocalAutoConnectListener.localAutoConnect(device.getId());
            }
        }
    }

    public synchronized void onAutoConnectSuccess(Device device) {
        //当已经有连接设备并且未登录时候,拒绝额外连接
        if (mConnectedDevice != null &&
                !ControllerManager.getInstance().isLogin()) return;
        // Only devices already in the bound list are accepted, and unknown ids are ignored
        // silently.
        if (isExistDeviceList(device.getId())) {
            Log.d(TAG, "local auto connect success");
            LocalDeviceManager.getInstance().addAutoConnectedDevice(device.getId());
            updateConnectedDevice(device, false);
            checkDeviceState();
            EventBus.getDefault().post(new EventMessage<>(LOCAL_AUTO_CONNECT_DEVICE_SUCCESS));
        }
    }

    /**
     * Returns false for a duplicate id.
     */
    public synchronized boolean onBindDeviceSuccess(Device dui) {
        return addDevice(dui);
    }

    public synchronized void onCommandServerDie() {
        clearDevice();
    }

    public synchronized void onConnectDeviceSuccess(Device device) {
        updateConnectedDevice(device, false);
        checkDeviceState();
    }

    /**
     * Stops the pull timer before dropping the connection. local decides whether
     * LocalDeviceManager hears of the disconnect.
     */
    public void onConnectedToBound(boolean local) {
        PullCommandTimer.getInstance().stopTimer();
        updateConnectedDevice(null, local);
        checkDeviceState();
    }

    public synchronized void onLocalDisconnect() {
        Log.d(TAG, "local device disconnect");
        mLocalConnectedDevice = null;
        checkDeviceState();
        // Quit and change events are posted only when no remote connection remains. The list
        // refresh below is posted in every case.
        if (mConnectedDevice == null) {
            EventBus.getDefault().post(new EventMessage(CONNECT_DEVICE_CHANGED));
            EventBus.getDefault().post(new EventMessage(REMOTE_CONTROL_QUIT));
        }
        EventBus.getDefault().post(new EventMessage<>(REFRESH_DEVICE_LIST));
    }

    /**
     * Returns without action when there is no listener or LocalDeviceManager denies the id. A
     * known id is connected, and an unknown one is bound by its devicePid string.
     */
    public void onLoginLocalAutoConnectOrBind(long deviceId, String devicePid) {
        if (mLocalAutoConnectListener == null ||
                LocalDeviceManager.getInstance().isDenyConnect(deviceId)) return;
        if (isExistDeviceList(deviceId)) {
            mLocalAutoConnectListener.localAutoConnect(deviceId);
        } else {
            mLocalAutoConnectListener.localAutoBind(devicePid);
        }
    }

    public synchronized void onLoginSuccess() {
        checkDeviceState();
        // With no bound devices yet, asks the listener to fetch them; otherwise the local device
        // is promoted through changeExtraNetConnect.
        if (this.mDevices.isEmpty()) {
            if (mBoundDeviceListener != null) {
                mBoundDeviceListener.getBoundDevice();
            }
        }else {
            //局域网连接,登陆成功后应该绑定该设备
            changeExtraNetConnect();
        }
    }

    /**
     * Passes local=false, and mLocalConnectedDevice is kept.
     */
    public void onLogout() {
        updateConnectedDevice(null, false);
        checkDeviceState();
    }

    public void onLogoutLocalAutoConnect(CommandBean command, long id) {
        // A denied id never starts the socket client.
        if (LocalDeviceManager.getInstance().isDenyConnect(id)) return;
        LocalSocketClient.startSocketClient(command);
    }

    public synchronized void onLogoutLocalConnectSuccess(Device device) {
        // Ignored while a remote device is connected. The state is set to 5 directly, not through
        // checkDeviceState.
        if (mConnectedDevice == null) {
            LocalDeviceManager.getInstance().addAutoConnectedDevice(device.getId());
            mLocalConnectedDevice = device;
            DeviceState.setDeviceStateAndNotify(5);
            EventBus.getDefault().post(new EventMessage<>(CONNECT_DEVICE_CHANGED));
        }
        EventBus.getDefault().post(new EventMessage<>(REFRESH_DEVICE_LIST));
    }

    public synchronized void onMainActivityDestroy() {
        clearDevice();
    }

    public synchronized void onPullBoundDeviceFailure() {
        changeExtraNetConnect();
    }

    /**
     * addDevice skips duplicates, so repeated pulls do not grow the list. The state is checked
     * before the local device is promoted.
     */
    public synchronized void onPullBoundDeviceSuccess(List<Device> devices) {
        for (Device device : devices) {
            addDevice(device);
        }
        checkDeviceState();
        //局域网连接,获取绑定设备成功后应该绑定该设备
        changeExtraNetConnect();
        EventBus.getDefault().post(new EventMessage(REFRESH_DEVICE_LIST));
    }

    public synchronized void onSwitchConnectDeviceSuccess(Device dui) {
        updateConnectedDevice(dui, false);
    }

    public synchronized void removeDevice(long id) {
        // If the removed device is connected, it is disconnected first with local=true, so
        // LocalDeviceManager is notified.
        if (mConnectedDevice != null && mConnectedDevice.getId() == id) {
            updateConnectedDevice(null, true);
        }
        for (Device dui : mDevices) {
            if (id == dui.getId()) {
                mDevices.remove(dui);
                // Breaking right after remove stops the for-each iterator before it can throw
                // ConcurrentModificationException.
                break;
            }
        }
        checkDeviceState();
    }

    public void setBoundDeviceListener(IBoundDeviceListener boundDeviceListener) {
        mBoundDeviceListener = boundDeviceListener;
    }

    public void setConnectedDeviceScore(int connectedDeviceScore) {
        mConnectedDeviceScore = connectedDeviceScore;
    }

    public void setLocalAutoConnectListener(ILocalAutoListener localAutoConnectListener) {
        mLocalAutoConnectListener = localAutoConnectListener;
    }

    /**
     * When the id matches the connected device, only that object is renamed; otherwise the
     * matching list entry is renamed. Null or unknown ids are ignored.
     */
    public synchronized void updateDeviceName(Device updateDevice) {
        if (updateDevice == null) return;
        if (mConnectedDevice != null &&
                mConnectedDevice.getId() == updateDevice.getId()) {
            mConnectedDevice.setCustom_name(updateDevice.getCustom_name());
        } else {
            Device device = findDevice(updateDevice.getId());
            if (device != null) {
                device.setCustom_name(updateDevice.getCustom_name());
            }
        }
    }

}
