/*
 * Keeps a local TV connection alive by sending a check every 15 seconds and counting the checks
 * that go unanswered. The interval observable calls checkServeAlive on the main thread. Each tick
 * raises mTryCount and, while it is below the limit, queues a 503 check command on
 * LocalSocketClient. A 505 reply, routed through ProtocolResolve to onServerResponse, resets the
 * count. When the count reaches the limit, the timer stops, the socket client closes and an
 * analytics event is logged. All state is static and shared with LocalSocketClient, which starts
 * the timer after connecting.
 */
package com.app.controller.client.local;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import com.app.controller.client.event.CoolTvMobileControlEventPost;
import com.app.controller.client.protocol.PacketProtocol;
import com.app.controller.client.service.ControllerManager;
import com.app.utils.Log;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.TimeUnit;

/**
 * 本地保活定时器
 *
 */
public class LocalServerAliveTimer {

    public static final String TAG = "LocalServerAliveTimer";

    /**
     * Ticks one to four send a check and the fifth closes, so failure is declared 75 s (5 × 15 s)
     * after the last reply reset the count.
     */
    public static final int CHECK_SERVER_ALIVE_MAX_COUNT = 5; //失败最大次数--5*15 75s
    public static final int INTERVAL_TIME = 15 * 1000;

    public static Disposable mTimer;
    public static int mTryCount = 0;
    /**
     * Starts true on each startTimer, so only the first server reply after a start triggers
     * onAllowControl, and later replies only reset the count.
     */
    public static boolean mInvokeConnectSuccess = true;

    /**
     * 尝试次数增加
     */
    public static synchronized void addTryCount() {
        mTryCount++;
        // The count is compared with ==, so the limit fires exactly once; stopTimer then ends
        // further ticks until startTimer resets the count.
        if (mTryCount == CHECK_SERVER_ALIVE_MAX_COUNT) {
            Log.d(TAG, "already arrive max count,will close socket client");
            stopTimer();
            LocalSocketClient.closeSocketClient();

            // 统计事件
            if (null != ControllerManager.getInstance().getContext()) {
                MobclickAgent.onEvent(ControllerManager.getInstance().getContext(), CoolTvMobileControlEventPost.COOL_TV_MOBILE_LOCAL_PROJECTION_HEART_FAILURE);
            }
        } else {
            Log.d(TAG, "send check server alive command");
            LocalSocketClient.addCommandBean(PacketProtocol.packetCheckServerAlive());
        }
    }

    public static void checkServeAlive() {
        addTryCount();
    }

    public static synchronized void onServerResponse() {
        mTryCount = 0;

        if(mInvokeConnectSuccess) {
            mInvokeConnectSuccess = false;
            LocalSocketClient.onAllowControl();
        }
    }

    public static synchronized void startTimer() {
        mTryCount = 0;
        mInvokeConnectSuccess = true;
        // A new interval is built only when no live timer exists, so repeated starts reset the
        // counters without stacking timers; the first tick comes one full interval after the
        // start.
        if (mTimer == null || mTimer.isDisposed()) {
            mTimer = Observable.interval(INTERVAL_TIME, INTERVAL_TIME, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> checkServeAlive(), throwable -> Log.d(TAG, "timer interval error:" + throwable.getMessage()));
            Log.d(TAG, "start timer success");
        }
    }

    public static void stopTimer() {
        if (mTimer != null && !mTimer.isDisposed()) {
            Log.d(TAG, "stop timer success");
            mTimer.dispose();
        }
        mTimer = null;
    }
}
