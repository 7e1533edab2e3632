package com.app.base.activity;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the screens that host fragments and manage their own window (main, splash, playback):
 * a plain FragmentActivity, without the status bar setup of StatusActivity.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {
    private boolean mStarted;
    private boolean mResumed;

    /** Between onStart and onStop. */
    public final boolean isActivityStarted() {
        return mStarted;
    }

    /** Between onResume and onPause. */
    public final boolean isActivityResumed() {
        return mResumed;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mStarted = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;
    }

    @Override
    protected void onPause() {
        mResumed = false;
        super.onPause();
    }

    @Override
    protected void onStop() {
        mStarted = false;
        super.onStop();
    }
}
