package com.app.base.activity;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the screens that host fragments and manage their own window (main, splash, playback):
 * a plain FragmentActivity, without the status bar setup of StatusActivity.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {
}
