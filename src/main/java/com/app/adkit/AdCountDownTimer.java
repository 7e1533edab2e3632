/*
 * Counts down in one-second steps on a Handler. It calls onTick with the remaining milliseconds
 * and calls onFinish once that value reaches zero or below. start, cancel, pause and resume all
 * act on the same queued message.
 */
package com.app.adkit;

import android.os.Handler;
import android.os.Message;

/*
 * Android 的一个计时器的代码
 * 计时器
 * */
public abstract class AdCountDownTimer {
    /* 参数MillisInFuture表示以毫秒为单位倒计时的总数
    * 如 mMillisInFuture=3000表示1秒的时间间隔会收到3次onTick回调
    * 时间间隔为1000ms
    * 强烈注意：由于系统时间的偏差，在不能控制的实际情况下每次onTick时间间隔
    * 可能会大于或小于指定的时间间隔，请在onTick中做相应的处理
    * 请使用时注意此类
    * */
    public final long mMillisInFuture;

    /* 是否停止*/
    public boolean mCancelled = false;

    public static final int MSG = 1;
    public long mMillisLeft;

    public AdCountDownTimer(long millisInFuture) {
        mMillisInFuture = millisInFuture;
    }

    /*停止本计时器*/
    public final synchronized void cancel() {
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }

    public void pause(){
        // Pausing removes the pending message but leaves mCancelled false, so resume can continue
        // from mMillisLeft.
        mHandler.removeCallbacksAndMessages(null);

    }

    public void resume() {
        // Resuming ticks at once with the value already decremented and then keeps the one-second
        // rhythm.
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
    }

    /*开始计时*/
    public final synchronized AdCountDownTimer start() {
        mCancelled = false;
        // A total of zero or less finishes at once, on the calling thread, with no tick.
        if (mMillisInFuture <= 0) {
            onFinish();
            return this;
        }
        mMillisLeft = mMillisInFuture;
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        return this;
    }
    /*
    *  millisUntilFinished:离结束需要的时间
    * */
    public abstract void onTick(long millisUntilFinished);

    /*计时完毕时触发*/
    public abstract void onFinish();

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the timer, so the
     * timer must be built on a thread that has one.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (AdCountDownTimer.this) {
                if (mCancelled) {
                    return;
                }
                if(mMillisLeft <= 0) {
                    onFinish();
                } else {
                    onTick(mMillisLeft);

                    sendMessageDelayed(obtainMessage(MSG), 1000);
                    // The decrement comes after scheduling, so each tick reports the time before
                    // the step. A total of 2500 gives ticks at 2500, 1500 and 500, then finishes
                    // at -500.
                    mMillisLeft -= 1000;
                }
            }
        }
    };
}
