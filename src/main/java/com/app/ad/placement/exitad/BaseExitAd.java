/*
 * Base for exit-dialog ads. It stores the params, tags them with the given provider code and a
 * wait time of 1000, and keeps the activity and listener that subclasses use. OnExitListener
 * carries the shown, dismissed and quit events.
 */
package com.app.ad.placement.exitad;

import android.app.Activity;
import android.app.Dialog;

import com.app.ad.common.AdEvent;
import com.app.ad.common.AdParams;

public abstract class BaseExitAd extends AdEvent {
    public final Activity mActivity;
    public final OnExitListener mListener;

    public interface OnExitListener {
        void onDismiss();

        void onExit();

        void onShowDialog(Dialog d);
    }

    public BaseExitAd(AdParams adParams, Activity activity, OnExitListener l, int provider) {
        setAdParams(adParams);
        getAdParams().setProvider(provider).setWaitTime(1000);
        mActivity = activity;
        mListener = l;
    }
}
