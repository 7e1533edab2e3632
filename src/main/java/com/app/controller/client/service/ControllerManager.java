/*
 * Acts as the shared, lazily created entry point for controller features. On main-activity
 * creation it starts the TV broadcast listener and the periodic scan. On destroy it notifies
 * DeviceManager and stops scanning. It keeps the Context and IUserInfo supplied by the host, and
 * the login and network queries answer false while those are unset. Local commands are forwarded
 * to LocalSocketClient.
 */
package com.app.controller.client.service;

import android.content.Context;

import com.app.controller.client.bean.CommandBean;
import com.app.controller.client.device.DeviceManager;
import com.app.controller.client.local.LocalSocketClient;
import com.app.controller.client.projection.IUserInfo;
import com.app.ad.utils.PhoNetInfo;

/******** 统一处理控制器的业务********/
public class ControllerManager {
    public static ControllerManager mInstance;
    public IUserInfo mUserInfo;
    public Context mContext;

    public static ControllerManager getInstance(){
        if (mInstance == null){
            mInstance = new ControllerManager();
        }
        return mInstance;
    }

    /**
     * The listener thread is created at most once, and the scan timer starts only if it is not
     * already running, so repeated creates are harmless.
     */
    public void onMainActivityCreate(){
        // 监听电视广播, 开始扫描
        startBroadcastListen();
        startScanTimer();
    }

    /**
     * Only the scan timer is stopped here, and the broadcast listener thread keeps running.
     */
    public void onMainActivityDestroy(){
        DeviceManager.getInstance().onMainActivityDestroy();

        // 停止扫描
        stopScanTimer();
    }

    public void setUserInfo(IUserInfo userInfo){
        this.mUserInfo = userInfo;
    }

    public boolean isLogin(){
        if (mUserInfo == null){
            return false;
        }
        return mUserInfo.isLogin();
    }

    public void addLocalCommandBean(CommandBean commandBean) {
        LocalSocketClient.addCommandBean(commandBean);
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public boolean isNetworkAvailable() {
        if (mContext == null){
            return false;
        }

        return PhoNetInfo.isNetworkAvailable(mContext);
    }

    /**
     * ScanStrategy.scan depends on this check, so while no context is set, no scan packets are
     * sent.
     */
    public boolean isWIFI(){
        if (mContext == null){
            return false;
        }
        return PhoNetInfo.getWiFiState(mContext);
    }

    public Context getContext(){
        return mContext;
    }

    private void startBroadcastListen(){
        ControllerBroadcastListener.startBroadcastListen();
    }

    private void startScanTimer(){
        ScanStrategy.startTimer();
    }

    public void stopScanTimer(){
        ScanStrategy.stopTimer();
    }

}
