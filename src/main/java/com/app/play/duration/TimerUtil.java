/*
 * Counts elapsed seconds on a Handler loop and reports the count when stopped. startCount sends a
 * START message, and the handler posts recordRunnable one second later. The runnable adds one to
 * passedTime and sends START again, so the loop repeats about once per second. stopCount hands
 * passedTime to the TimeCallBack synchronously and then queues STOP, which zeroes the counter and
 * cancels the loop.
 */
package com.app.play.duration;

import android.os.Handler;
import android.os.Message;

public final class TimerUtil
{
    public static final int MSG_TYPE_START;
    public static final Companion Companion;
    
    public static int MSG_TYPE_STOP;

    public TimeCallBack timeCallBack;

    // START keeps the one-second tick going, STOP resets the counter and cancels the tick
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            Integer what = message != null ? message.what : null;
            if (what != null && what == TimerUtil.Companion.getMSG_TYPE_START()) {
                postDelayed(TimerUtil.this.getRecordRunnable(), 1000L);
            }
            else if (what != null && what == TimerUtil.Companion.getMSG_TYPE_STOP()) {
                TimerUtil.this.passedTime = 0L;
                removeCallbacks(TimerUtil.this.getRecordRunnable());
                // Removing queued START messages as well keeps a tick that was already requested
                // from restarting the loop.
                removeMessages(TimerUtil.Companion.getMSG_TYPE_START());
            }
        }
    };

    public final Runnable recordRunnable = new Runnable() {
        @Override
        public final void run() {
            TimerUtil.this.passedTime = TimerUtil.this.passedTime + 1L;
            TimerUtil.this.getHandler().sendEmptyMessage(TimerUtil.Companion.getMSG_TYPE_START());
        }
    };

    public long passedTime = 0L;

    static {
        MSG_TYPE_START = 0;
        MSG_TYPE_STOP = 1;
        Companion = new Companion();
        MSG_TYPE_STOP = 1;
    }

    public final void destroy() {
        // Drops all pending ticks and messages without reporting passedTime or resetting it.
        this.handler.removeCallbacksAndMessages(null);
    }

    public final Handler getHandler() {
        return this.handler;
    }

    public final Runnable getRecordRunnable() {
        return this.recordRunnable;
    }

    public final void setListener(final TimeCallBack timeCallBack) {
        this.timeCallBack = timeCallBack;
    }

    public final void startCount() {
        this.handler.sendEmptyMessage(TimerUtil.MSG_TYPE_START);
    }

    public final void stopCount() {
        final TimeCallBack timeCallBack = this.timeCallBack;
        if (timeCallBack != null) {
            // The count is read before STOP is queued, so after 3 ticks the callback gets 3, and
            // the counter is reset only afterwards.
            timeCallBack.onTime(this.passedTime);
        }
        this.handler.sendEmptyMessage(TimerUtil.MSG_TYPE_STOP);
    }

    public static interface TimeCallBack
    {
        void onTime( long duration);
    }

    public static final class Companion
    {
        public final int getMSG_TYPE_START() {
            return TimerUtil.MSG_TYPE_START;
        }

        public final int getMSG_TYPE_STOP() {
            return TimerUtil.MSG_TYPE_STOP;
        }
    }

}
