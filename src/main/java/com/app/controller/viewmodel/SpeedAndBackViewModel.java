/*
 * Repeats left or right commands while a control button is held. A long click starts an RxJava
 * interval whose ticks, delivered on the main thread, call sendDpadLeftCommand or
 * sendDpadRightCommand on RemoteControlViewModel, depending on the pressed view's id. The touch
 * listener disposes that timer on down, up or cancel. Both listeners come from the getters and
 * belong on the same view, so the press that starts the timer also ends it.
 */
package com.app.controller.viewmodel;

import android.view.MotionEvent;
import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import com.app.R;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public final class SpeedAndBackViewModel {

    public static final Companion Companion = new Companion();
    public static final String TAG = "SpeedAndBackViewModel";
    public final RemoteControlViewModel mRemoteControlViewModel;
    /**
     * Holds only the most recently started timer; each long click overwrites it.
     */
    public Disposable mSpeedOrBackTimer;
    /**
     * Used as both the initial delay and the period, so the first command comes 100 ms after the
     * long click fires.
     */
    public static int LONG_CLICK_SPEED_BACK_INTERVAL = 100;
    public final View.OnLongClickListener longClickListener;
    public final View.OnTouchListener touchListener;

    public SpeedAndBackViewModel(RemoteControlViewModel remoteControlViewModel) {
        this.mRemoteControlViewModel = remoteControlViewModel;
        longClickListener = new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View v) {

                // Without a RemoteControlViewModel the long press is still consumed, but nothing
                // repeats.
                if (mRemoteControlViewModel != null) {
                    // 长按期间按固定间隔重复发送快进或快退指令
                    mSpeedOrBackTimer = Observable
                            .interval(LONG_CLICK_SPEED_BACK_INTERVAL, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public final void accept(Long aLong) {
                                    if (v != null) {
                                        // Any other view id sends no command, though the timer
                                        // keeps ticking until the touch ends.
                                        switch (v.getId()) {
                                            case R.id.control_left:
                                                mRemoteControlViewModel.sendDpadLeftCommand();
                                                break;
                                            case R.id.control_right:
                                                mRemoteControlViewModel.sendDpadRightCommand();
                                                break;
                                        }
                                    }
                                }
                            });
                }
                // Marking the long click as handled keeps the view from also delivering a normal
                // click when the finger lifts.
                return true;
            }
        };
        touchListener = new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN also stops the timer, so one left running is ended as soon as a new
                // press begins.
                if (event != null) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            stopSpeedOrBackTimer();
                            break;
                    }
                }
                // Returning false lets the view keep its own touch handling, which long-click
                // detection depends on.
                return false;
            }
        };
    }

    private final void stopSpeedOrBackTimer() {
        // Disposes only a timer that exists and is still live.
        if (mSpeedOrBackTimer != null && !mSpeedOrBackTimer.isDisposed()) {
            if (mSpeedOrBackTimer != null) {
                mSpeedOrBackTimer.dispose();
            }
        }
    }

    public final View.OnLongClickListener getLongClickListener() {
        return this.longClickListener;
    }

    public final View.OnTouchListener getTouchListener() {
        return this.touchListener;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
