package com.app.ad.controller;

import android.content.Context;

import androidx.annotation.NonNull;

import com.app.adkit.Ad;
import com.app.ad.view.AdFinishEvent;

/**
 * Passes parsed ads and finish events straight to the outward listener, with no view or timer;
 * with no listener set, both are dropped, and the material and tick callbacks stay empty.
 */
public class RequestAdController extends AdController {

    public RequestAdController(Context context) {
        super(context);
        init(context);
    }

    private void init(Context ctx) {
        mCtx = ctx;
    }

    @Override
    public void onFinish(AdFinishEvent description) {
        if (mExternalControllerListener != null) {
            mExternalControllerListener.onFinish(description);
        }
    }

    @Override
    public void onReceiveData(@NonNull Ad ad) {
        if (mExternalControllerListener != null) {
            mExternalControllerListener.onReceiveData(ad);
        }

    }

}
