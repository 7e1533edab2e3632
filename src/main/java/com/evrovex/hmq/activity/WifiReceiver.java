/*
 * Handles Wi-Fi broadcasts. A network-state change to CONNECTED calls CommonUtils.onWifiConnected,
 * then runs HMSQApplication.initPlatformServices when configInfo is null or
 * CommonUtils.shouldInitServices agrees. Other network states and Wi-Fi on/off changes are only
 * logged. The two action checks are independent, so one receiver can handle both actions.
 */
package com.evrovex.hmq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.DebugLog;

/**
 * WifiReceiver为自定义的广播接收器
 */
public class WifiReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)){
            DebugLog.log("网络状态改变");
            //当网络状态发生改变时
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if(info.getState().equals(NetworkInfo.State.DISCONNECTED)){
                DebugLog.log("wifi网络连接断开");
            }
            else if(info.getState().equals(NetworkInfo.State.CONNECTED)){
                //链接到网络
                WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                DebugLog.log("连接到网络 " + connectionInfo.getSSID());
                // Exceptions from the service setup are caught and printed so onReceive returns
                // normally.
                try {
                    CommonUtils.onWifiConnected(context);
                    if(HMSQApplication.configInfo == null) {//若配置信息为空，则初始化
                        HMSQApplication.initPlatformServices();
                    } else {
                        if(CommonUtils.shouldInitServices(context)) {
                            HMSQApplication.initPlatformServices();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if(intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)){
            //wifi打开与否
            int wifistate=intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED);
            if(wifistate==WifiManager.WIFI_STATE_DISABLED){
                DebugLog.log("系统关闭wifi");
            }
            else if(wifistate==WifiManager.WIFI_STATE_ENABLED){
                DebugLog.log("系统开启wifi");
            }
        }
    }
}
