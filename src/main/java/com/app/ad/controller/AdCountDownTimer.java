package com.app.ad.controller;

import android.os.Handler;
import android.os.Message;

/**
 * Schedule a countdown until a time in the future, with
 * regular notifications on intervals along the way.
 * <p>
 * Example of showing a 30 second countdown in a text field:
 * <pre class="prettyprint">
 * new AdCountDownTimer(30000) {
 *   public void onTick(long millisUntilFinished) {
 *       mTextField.setText("seconds remaining: " + millisUntilFinished / 1000);
 *   }
 *   public void onFinish() {
 *       mTextField.setText("done!");
 *   }
 *}.start();
 *</pre>
 * <p>
 * The calls to {@link #onTick(long)} are synchronized to this object so that
 * one call to {@link #onTick(long)} won't ever occur before the previous
 * callback is complete.  This is only relevant when the implementation of
 * {@link #onTick(long)} takes an amount of time to execute that is significant
 * compared to the countdown interval.
 */
public abstract class AdCountDownTimer {

    /**
     * Total length of the countdown in millis
     */
    public final long mMillisInFuture;

    /**
     * Millis remaining in the countdown
     */
    public long mMillisLeft;

    /**
     * boolean representing if the timer was cancelled
     */
    public boolean mCancelled = false;

    public static final int MSG = 1;

    /**
     * The no-argument Handler binds to the looper of the constructing thread. The timer must
     * therefore be built on a looper thread, and all callbacks run there.
     */
    public Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            synchronized (AdCountDownTimer.this) {
                if (mCancelled) {
                    return;
                }

                // Each message ticks with the current remaining time, then subtracts 1000 and
                // schedules the next one a second later. For 3000: ticks at 3000, 2000 and 1000,
                // then onFinish about 3 s after start. For 2500: ticks at 2500, 1500 and 500, then
                // the value reaches -500 and onFinish fires.
                if (mMillisLeft <= 0) {
                    onFinish();
                } else {
                    onTick(mMillisLeft);
                    sendMessageDelayed(obtainMessage(MSG), 1000);

                    mMillisLeft -= 1000;
                }
            }
        }
    };

    /**
     * @param millisInFuture The number of millis in the future from the call
     *                       to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                       is called.
     */
    public AdCountDownTimer(long millisInFuture) {
        mMillisInFuture = millisInFuture;
    }

    /**
     * Cancel the countdown.
     */
    public synchronized final void cancel() {
        // The flag also stops a message that is already being handled from ticking.
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }

    /**
     * Keeps mMillisLeft and the cancel flag as they are. Only the pending messages are dropped.
     */
    public void pause() {
        mHandler.removeCallbacksAndMessages(null);
    }

    public void resume() {
        // Ticks at once with the stored remaining time. Call this only after pause; otherwise two
        // message chains run and the count drops 2000 each second.
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
    }

    /**
     * Start the countdown.
     */
    public synchronized final AdCountDownTimer start() {
        mCancelled = false;
        // A non-positive length finishes synchronously inside start, with no tick.
        if (mMillisInFuture <= 0) {
            onFinish();
            return this;
        }
        mMillisLeft = mMillisInFuture;

        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        return this;
    }


    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();
}
