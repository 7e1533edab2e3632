/*
 * Shows ad material through two full-size children added in init: a WebView for HTML and, added
 * second and so drawn above it, a Fresco SimpleDraweeView for images. loadHtml reports material at
 * once, while loadImage posts the mRunnable watchdog for DEFAULT_TIMEOUT ms and then waits for
 * Fresco: a final image cancels the watchdog and reports material, and a failure cancels it and
 * reports ERROR_NO_MATERIAL. If the watchdog fires first it clears mLoading, so a late success or
 * failure no longer reaches mAdControllerListener.
 */
package com.app.adkit;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.app.utils.Log;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

public class DraweeContentView extends AdContentView {

    public static final String TAG = "DraweeContentView";
    public static final long DEFAULT_TIMEOUT = 5000;

    public WebView mWebView;
    public SimpleDraweeView mSimpleDraweeView;
    /**
     * Set by loadImage and cleared only by the watchdog, so it stays true after a normal success
     * or failure.
     */
    public boolean mLoading;

    public DraweeContentView(Context context) {
        super(context);

        init(context);
    }

    public DraweeContentView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public DraweeContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        mWebView = new WebView(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams
            .MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        addView(mWebView, lp);
        mWebView.setVisibility(View.VISIBLE);

        mSimpleDraweeView = new SimpleDraweeView(context);
        // FIT_XY stretches the image to fill the view on both axes without keeping its aspect
        // ratio.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
            .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
            .build();
        mSimpleDraweeView.setHierarchy(hierarchy);
        lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams
            .MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        addView(mSimpleDraweeView, lp);
    }

    @Override
    public void loadHtml(String html) {
        // Loads the string with empty base and history URLs as UTF-8 text/html; WebView renders
        // asynchronously, so material is reported before the page is drawn.
        mWebView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
        mHasMaterial = true;
        addMarkerView();
        if (mAdControllerListener != null) {
            mAdControllerListener.onReceiveMaterial();
        }
    }

    @Override
    public void loadImage(String url) {
        Log.i(TAG, "[loadImage] url=>" + url);

        // Posted before the fetch so a stalled load still ends; repeated calls post the same
        // runnable again, and each removeCallbacks below drops every pending copy.
        postDelayed(mRunnable, DEFAULT_TIMEOUT);

        mLoading = true;

        BaseControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>(){

            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);

                Log.i(TAG, "[onLoadingFailed]");

                removeCallbacks(mRunnable);
                if (mAdControllerListener != null && mLoading) {
                    mAdControllerListener.onFinish(AdFinishEvent.ERROR_NO_MATERIAL);
                }
            }

            @Override
            public void onIntermediateImageFailed(String id, Throwable throwable) {
                // An intermediate failure is handled exactly like a final one: it cancels the
                // watchdog and reports ERROR_NO_MATERIAL.
                super.onIntermediateImageFailed(id, throwable);

                Log.i(TAG, "[onIntermediateImageFailed]");

                removeCallbacks(mRunnable);
                if (mAdControllerListener != null && mLoading) {
                    mAdControllerListener.onFinish(AdFinishEvent.ERROR_NO_MATERIAL);
                }
            }

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);

                removeCallbacks(mRunnable);
                // Set whether or not the watchdog already fired, so a late image still marks the
                // view as having material even though the listener is not told.
                mHasMaterial = true;

                Log.i(TAG, "[onLoadingComplete] w=>"+imageInfo.getWidth()+", h=>"+imageInfo.getHeight());

                addMarkerView();

                if (mAdControllerListener != null && mLoading) {
                    mAdControllerListener.onReceiveMaterial();
                }
            }
        };

        PipelineDraweeControllerBuilder builder = Fresco
            .newDraweeControllerBuilder()
            .setUri(url)
            .setOldController(mSimpleDraweeView.getController());
        // setOldController lets Fresco reuse the view's previous controller, and auto-play starts
        // animated images once they are shown.
        AbstractDraweeController controller = builder.setControllerListener(listener)
            .setAutoPlayAnimations(true)
            .build();
        mSimpleDraweeView.setController(controller);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // Clicks are wired only to the image view; the WebView and this view itself get no
        // listener from this call.
        mSimpleDraweeView.setOnClickListener(listener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        Log.i(TAG, " onDetached ");

        // Drops a pending watchdog so it cannot report a timeout after the view has left the
        // window.
        removeCallbacks(mRunnable);
    }

    public Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            Log.i(TAG, "Time out");

            mLoading = false;

            if (mAdControllerListener != null) {
                android.util.Log.i("PlayerView", "DraweeContentView loadImage timeout! AdFinishEvent.ERROR_NO_MATERIAL");
                mAdControllerListener.onFinish(AdFinishEvent.ERROR_NO_MATERIAL);
            }
        }
    };
}
