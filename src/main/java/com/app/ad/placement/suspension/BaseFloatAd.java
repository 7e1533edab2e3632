/*
 * Shared base for the floating ad variants: the constructor stores the context and listener and
 * hands the params to AdEvent, and each subclass inflates a view, delivers it through
 * mListener.onGetView once an ad succeeds, and loads its image with setImgUrl.
 */
package com.app.ad.placement.suspension;

import android.content.Context;
import android.view.View;

import com.app.ad.common.AdEvent;
import com.app.ad.common.AdParams;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class  BaseFloatAd extends AdEvent {

    public final Context mContext;
    public final OnFloatAdListener mListener;

    public interface OnFloatAdListener{
        //通过该方法获得广告视图，需要自己addView
        void onGetView(View view);

    }

    public BaseFloatAd(Context context, AdParams adParams, OnFloatAdListener listener) {
        mContext = context;
        mListener = listener;
        setAdParams(adParams);
    }

    /**
     * Builds a Fresco controller with auto-played animations, so animated images play in the float
     * view; a null view is skipped after the controller is built.
     */
    public void setImgUrl(String url, SimpleDraweeView img) {
        AbstractDraweeController mDraweeController = Fresco.newDraweeControllerBuilder()
                .setUri(url)
                .setAutoPlayAnimations(true)
                .build();
        //设置Controller
        if (img != null) {
            img.setController(mDraweeController);
        }
    }
}
