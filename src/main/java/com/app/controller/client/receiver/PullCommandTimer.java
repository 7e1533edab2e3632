/*
 * Polls for commands every 10 seconds through one lazily created shared instance. startTimer
 * records a positive installation id and starts an RxJava interval whose ticks arrive on the
 * Android main thread, and each tick passes that id to the registered IPullCommand. stopTimer
 * disposes the subscription and resets the id. The handler can be set before or after starting,
 * and ticks do nothing while it is null.
 */
package com.app.controller.client.receiver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.controller.client.projection.IPullCommand;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class PullCommandTimer {
    public static final String TAG = "PollCommandTimer";
    /**** 拉取指令周期  ****/
    public static final int POLL_COMMAND_INTERVAL = 10000;

    public static PullCommandTimer mInstance;
    public Disposable mIntervalTimer;

    public IPullCommand mPullCommand;
    /**
     * A value of 0 means there is no polling target, and pullCommand skips every tick while the id
     * is not positive.
     */
    public long mTvInstallationId = 0L;

    public static PullCommandTimer getInstance(){
        if (mInstance == null){
            mInstance = new PullCommandTimer();
        }

        return mInstance;
    }

    // 拉取指令
    private void pullCommand(){
       if (mPullCommand != null && mTvInstallationId > 0){
           mPullCommand.pullCommand(mTvInstallationId);
       }
    }

    public void setPullCommand(IPullCommand pullCommand) {
        this.mPullCommand = pullCommand;
    }

    public void startTimer(long tvInstallationId) {
        if (tvInstallationId <= 0){
            return;
        }

        // While a live timer exists, the call is ignored along with its id, so moving to another
        // id requires stopTimer first.
        if (mIntervalTimer == null || mIntervalTimer.isDisposed()){
            mTvInstallationId = tvInstallationId;

            // The first delay and the period are both 10000 ms, so the first pull comes 10 s after
            // start rather than at once.
            mIntervalTimer = Observable
                    .interval(POLL_COMMAND_INTERVAL, POLL_COMMAND_INTERVAL, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        pullCommand();
                    }, throwable -> {
                        stopTimer();
                    });
        }
    }

    public void stopTimer(){
        // The id is reset only when an undisposed timer was actually running.
        if (mIntervalTimer != null && !mIntervalTimer.isDisposed()){
            mIntervalTimer.dispose();
            mIntervalTimer = null;
            mTvInstallationId = 0L;
        }
    }
}
