package com.app.analytics.v3;

/**
 * Uncaught-exception handler that records the crash as an analytics event, then hands it to the
 * handler that was installed before.
 */
public class ExceptionReporter implements Thread.UncaughtExceptionHandler {

    public final RealAnalyticsTracker mTracker;
    public final Thread.UncaughtExceptionHandler mPrevious;

    public ExceptionReporter(RealAnalyticsTracker tracker, Thread.UncaughtExceptionHandler previous) {
        mTracker = tracker;
        mPrevious = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            mTracker.sendException(thread.getName(), ex);
        } catch (Throwable ignored) {
            // the crash itself is what matters
        }
        if (mPrevious != null) {
            mPrevious.uncaughtException(thread, ex);
        }
    }
}
