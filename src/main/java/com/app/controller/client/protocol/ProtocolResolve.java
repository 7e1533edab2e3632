/*
 * Parses each received JSON text into a CommandBean and dispatches on its command id. A 601 is
 * posted to the EventBus. A 504 queues a 506 reply on the socket client. A 505 resets the alive
 * timer. A 501 carries TV device info that starts DeviceManager's connect or bind flow, depending
 * on login state. Other ids are ignored. Parse and number errors are logged and dropped, so the
 * caller, usually the socket thread's receive, keeps running.
 */
package com.app.controller.client.protocol;

import android.text.TextUtils;

import com.app.controller.client.bean.CommandBean;
import com.app.controller.client.device.DeviceManager;
import com.app.controller.client.local.LocalServerAliveTimer;
import com.app.controller.client.local.LocalSocketClient;
import com.app.controller.client.service.ControllerManager;
import com.app.utils.Log;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class ProtocolResolve {

    public static final String TAG = "ProtocolResolve";

    public static void resolveCommand(String responseData) {
        if (TextUtils.isEmpty(responseData)) return;

        Gson gson = new Gson();
        try {
            // A chunk that is not valid JSON throws here and is only logged, so that chunk is
            // lost.
            CommandBean commandBean = gson.fromJson(responseData, CommandBean.class);
            resolveCommand(commandBean);
        } catch (Exception e) {
            Log.d(TAG, "command json string convert to Object exception:" + e.getMessage());
        }
    }

    public static void resolveCommand(CommandBean commandBean) {
        if (null == commandBean) return;

        int commandId = commandBean.getCommand_id();
        switch (commandId) {
            case 601:
                Log.d(TAG, "client phone collect channel success");
                // The bean itself is the event, so subscribers receive a CommandBean.
                EventBus.getDefault().post(commandBean);
                break;
            case 504:
                Log.d(TAG, "server check client alive");
                // The reply goes through the send queue, so it is dropped when no client thread is
                // running.
                LocalSocketClient.addCommandBean(PacketProtocol.packetResponseCheckClientAlive());
                break;
            case 505:
                Log.d(TAG, "response check server alive request");
                LocalServerAliveTimer.onServerResponse();
                break;
            case 501:// 接收电视端设备信息
                Log.d(TAG, "receive tv device info");
                // A 501 with an empty message is ignored.
                if (!TextUtils.isEmpty(commandBean.getMessage())) {
                    handleTvDeviceInfo(commandBean);
                }
                break;
        }
    }


    public static void handleTvDeviceInfo(CommandBean commandBean) {
        // Once a device is connected, later 501 messages do nothing.
        if(DeviceManager.getInstance().hasConnectedDevice()) return;

        try {
            // The message must be a decimal long: "12345" gives 12345, and anything else throws
            // and is caught below, so no connect starts.
            long timestamp = Long.valueOf(commandBean.getMessage());
            if (ControllerManager.getInstance().isLogin()) { //登陆状态
                DeviceManager.getInstance().onLoginLocalAutoConnectOrBind(timestamp, commandBean.getTitle());
            } else { //未登录状态
                // Only the logged-out path passes the whole bean, with the parsed timestamp copied
                // onto it; the logged-in path passes just the timestamp and title.
                commandBean.setTimestamp(timestamp);
                DeviceManager.getInstance().onLogoutLocalAutoConnect(commandBean, timestamp);
            }
        } catch (Exception e) {
            Log.d(TAG, "local tv installation is error:" + e.getMessage());
        }
    }
}
