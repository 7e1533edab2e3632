/*
 * Periodically broadcasts a TV discovery packet. startTimer runs an interval that first fires
 * after 10 s and then every 25 s, delivered on the main thread, and each tick calls scan. scan
 * sends only when no device is connected and the phone reports Wi-Fi, which requires
 * ControllerManager to hold a context. When mEnableScan is false, no new timer starts, but a
 * running one is not stopped.
 */
package com.app.controller.client.service;

import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.controller.client.device.DeviceManager;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import com.app.utils.Log;

import java.util.concurrent.TimeUnit;

/*********** 扫描策略********************/
public class ScanStrategy {
    public static final int SCAN_INTERVAL_TIME = 25000;

    public static final int DELAY_TIME = 10000;

    public static final String TAG = "ScanStrategy";

    public static boolean mEnableScan = true;
    public static Disposable mScanTimer;

    public static void startTimer(){
        // Calls are ignored while a live timer exists, so repeated starts create only one timer.
        if (mScanTimer == null || mScanTimer.isDisposed()){
            if (!mEnableScan){
                return;
            }

            mScanTimer = Observable
                    .interval(DELAY_TIME, SCAN_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        scan();
                    }, err -> {
                        Log.d(TAG, "timer interval error:" +err.getMessage());
                    });

            Log.d(TAG, "start timer success");
        }
    }

    public static void stopTimer(){
        if (mScanTimer != null && !mScanTimer.isDisposed()){
            Log.d(TAG, "stop timer success");
            mScanTimer.dispose();
        }
        // The field is cleared even when it was already disposed, so the next start always builds
        // a fresh timer.
        mScanTimer = null;
    }

    public static void scan(){
        // 当前有设备已经连接
        if (DeviceManager.getInstance().hasConnectedDevice()){
            return;
        }

        if (!ControllerManager.getInstance().isWIFI()){
            return;
        }

        Log.d(TAG, "scan tv");
        ScanDeviceUtil.sendScanDevicePacket();
    }
}
