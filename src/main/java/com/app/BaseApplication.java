package com.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Base Application: tracks the started/resumed activities of the app and tells registered
 * ApplicationCallbacks when the whole app goes to the background or comes back. The activities
 * of com.app.base.activity report their life cycle through the dispatchActivity*Inner hooks.
 */
public class BaseApplication extends Application {

    /** Told when the app as a whole enters the foreground or the background. */
    public interface ApplicationCallbacks {
        void onApplicationEnterForeground(Application application);

        void onApplicationEnterBackground(Application application);
    }

    private final List<ApplicationCallbacks> mApplicationCallbacks = new ArrayList<>();
    /** Number of started activities; 0 means the app is in the background. */
    private int mStartedCount = 0;
    private WeakReference<Activity> mTopActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mTopActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                mStartedCount++;
                // The first started activity brings the app (back) to the foreground.
                if (mStartedCount == 1) {
                    for (ApplicationCallbacks callbacks : copyCallbacks()) {
                        callbacks.onApplicationEnterForeground(BaseApplication.this);
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mTopActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                mStartedCount--;
                if (mStartedCount <= 0) {
                    mStartedCount = 0;
                    for (ApplicationCallbacks callbacks : copyCallbacks()) {
                        callbacks.onApplicationEnterBackground(BaseApplication.this);
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (mTopActivity != null && mTopActivity.get() == activity) {
                    mTopActivity = null;
                }
            }
        });
    }

    private List<ApplicationCallbacks> copyCallbacks() {
        synchronized (mApplicationCallbacks) {
            return new ArrayList<>(mApplicationCallbacks);
        }
    }

    public void registerApplicationCallbacks(ApplicationCallbacks callbacks) {
        synchronized (mApplicationCallbacks) {
            if (!mApplicationCallbacks.contains(callbacks)) {
                mApplicationCallbacks.add(callbacks);
            }
        }
    }

    public void unregisterApplicationCallbacks(ApplicationCallbacks callbacks) {
        synchronized (mApplicationCallbacks) {
            mApplicationCallbacks.remove(callbacks);
        }
    }

    /** Whether the app has at least one started activity. */
    public boolean isForeground() {
        return mStartedCount > 0;
    }

    /** The activity created or resumed last, or null. */
    public Activity getTopActivity() {
        return mTopActivity != null ? mTopActivity.get() : null;
    }

    /** Whether the given activity is the one on top. */
    public boolean isTop(Activity activity) {
        return activity != null && getTopActivity() == activity;
    }

    /** Class name of the activity on top, or "" when there is none. */
    public String getTopActivityClassName() {
        Activity top = getTopActivity();
        return top != null ? top.getClass().getName() : "";
    }

    public void dispatchActivityCreatedInner(Activity activity, Bundle savedInstanceState) {
        mTopActivity = new WeakReference<>(activity);
    }

    public void dispatchActivityStartedInner(Activity activity) {
    }

    public void dispatchActivityResumedInner(Activity activity) {
        mTopActivity = new WeakReference<>(activity);
    }

    public void dispatchActivityPausedInner(Activity activity) {
    }

    public void dispatchActivityStoppedInner(Activity activity) {
    }

    public void dispatchActivityDestroyedInner(Activity activity) {
    }

    public void dispatchActivitySaveInstanceStateInner(Activity activity, Bundle outState) {
    }

    public void dispatchActivityResultInner(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void dispatchActivityUserLeaveHintInner(Activity activity) {
    }

    public void dispatchActivityContentChangedInner(Activity activity) {
    }

    public void dispatchActivityUserInteractionInner(Activity activity) {
    }
}
