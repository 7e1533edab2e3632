/*
 * Keeps one shared controller that shows an ad in a DraweeContentView, which starts hidden. Each
 * received ad is given a fixed 30-second duration and loaded as HTML or as its first image. When
 * material arrives, the base countdown starts, a close button is added once and the view is shown.
 * Tapping close reports CLOSE_AD and hides the view. destroy clears the view and the shared
 * instance, so the next getInstance call builds a new one.
 */
package com.app.ad.controller;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.adkit.Ad;
import com.app.ad.utils.Utils;
import com.app.ad.view.AdFinishEvent;
import com.app.ad.view.DraweeContentView;

import java.io.IOException;
import java.io.InputStream;

public class PreinsertAdController extends BaseAdController {

    public static PreinsertAdController mInstance = null;

    /**
     * Refers to the same view that setContentView hands to the base class, typed here as
     * DraweeContentView.
     */
    public DraweeContentView mContentView;

    public Context mContext;

    public TextView mCloseView;

    public PreinsertAdController(Context context){
        super(context);
        mContext = context;
        initContentView();
    }

    private void addCloseText() {
        mContentView.setBackgroundResource(android.R.color.white);
        mCloseView = new TextView(mContext);
        mCloseView.setText("×");
        mCloseView.setBackgroundColor(Color.argb(120, 0, 0, 0));
        mCloseView.setTextColor(0xffe5e5e5);
        mCloseView.setGravity(Gravity.CENTER);
        mCloseView.setTextSize(22);
        int padding = Utils.dip2px(mContext, 2);
        mCloseView.setPadding(padding, 0, padding, padding);
        // A 25 dp square pinned to the top-right corner, since no vertical rule is added.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Utils.dip2px(mContext, 25), Utils.dip2px(mContext, 25));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        mContentView.addView(mCloseView, params);

        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The finish is reported before hiding, so the base class cancels the timer and
                // the listener receives CLOSE_AD.
                onFinish(AdFinishEvent.CLOSE_AD);
                mContentView.setVisibility(View.GONE);
            }
        });
    }

    private void initContentView() {
        mContentView = new DraweeContentView(mContext);
        mContentView.setVisibility(View.GONE);
        setContentView(mContentView);
    }

    /**
     * Only the first call's context is used; later calls return the existing instance until
     * destroy clears it.
     */
    public static PreinsertAdController getInstance(Context context) {
        if (mInstance == null) {
            synchronized (PreinsertAdController.class) {
                if (mInstance == null) {
                    mInstance = new PreinsertAdController(context);
                }
            }
        }
        return mInstance;
    }

    public void addLogoImage(){
        ImageView logo = new ImageView(mContext);
        // If the asset can't be read, the error is printed and the logo view is still added at the
        // bottom-right, but empty.
        try (InputStream in = mContext.getAssets().open("gdt_logo.png")) {
            logo.setImageDrawable(new BitmapDrawable(mContext.getResources(), BitmapFactory.decodeStream(in)));
        } catch (IOException e) {
            e.printStackTrace();
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
        mContentView.addView(logo,params);
    }

    @Override
    public void destroy() {
        super.destroy();
        mContentView.removeAllViews();
        mContentView.setVisibility(View.GONE);
        mInstance = null;
    }

    @Override
    public void onReceiveMaterial() {
        super.onReceiveMaterial();
        if (mAdData == null) {
            return;
        }
        // The button is added only if none exists or it was detached, for example by
        // removeAllViews in destroy, so repeated material doesn't stack buttons.
        if (mCloseView == null || mCloseView.getParent() == null) {
            addCloseText();
        }
        mContentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceiveData(@NonNull Ad ad) {
        mAdData = ad;
        // A fixed 30 replaces the ad's own duration, so the base timer in onReceiveMaterial always
        // counts 30 seconds.
        mAdData.setDuration(30);
        if (!TextUtils.isEmpty(mAdData.getHtml())) {
            mContentView.loadHtml(mAdData.getHtml());
            return;
        }
        if (ad.getMaterialUrls() != null && ad.getMaterialUrls().size() > 0) {
            if (mContentView != null)
                mContentView.loadImage(ad.getMaterialUrls().get(0));
        }
    }
}
