/*
 * AdContentView that shows ad material either as HTML in a WebView or as an image through a Fresco
 * SimpleDraweeView. Both views fill the layout. loadImage arms a five-second timeout and, in the
 * normal case, whichever comes first (the timeout, a load failure or the final image) cancels the
 * pending timeout and tells the listener. mLoading is set at each loadImage call and cleared only
 * by the timeout, which keeps the load callbacks from notifying after the timeout has fired.
 * Detaching from the window cancels a pending timeout.
 */
package com.app.ad.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

public class DraweeContentView extends AdContentView {

    /**
     * 5 × 1000 = 5000 ms allowed for an image load before ERROR_NO_MATERIAL is reported.
     */
    public static final long DEFAULT_TIMEOUT = 5 * 1000;

    public static final String TAG = "DraweeContentView";
    public SimpleDraweeView mSimpleDraweeView;

    public boolean mLoading;

    public WebView mWebView;

    public DraweeContentView(Context context) {
        super(context);
        init(context);
    }

    public DraweeContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DraweeContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Runs after AdContentView's init, so both views sit above the marker. The drawee view is
     * added after the WebView, so it draws on top of it.
     */
    private void init(Context context) {
        mWebView = new WebView(context);
        RelativeLayout.LayoutParams webParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        webParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        this.addView(mWebView, webParams);

        mWebView.setVisibility(View.VISIBLE);

        mSimpleDraweeView = new SimpleDraweeView(context);

        GenericDraweeHierarchy genericDraweeHierarchy = new GenericDraweeHierarchyBuilder(
                getResources())
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .build();
        mSimpleDraweeView.setHierarchy(genericDraweeHierarchy);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        this.addView(mSimpleDraweeView, params);
    }

    @Override
    public void loadHtml(String html) {
        // Loads the string as UTF-8 text/html content.
        mWebView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");


        // Material is flagged as soon as the HTML is handed over, without waiting for the page to
        // finish rendering.
        this.mHasMaterial = true;
        addMarkerView();

        if (this.mAdControllerListener != null) {
            this.mAdControllerListener.onReceiveMaterial();
        }
    }

    @Override
    public void loadImage(String url) {
        Log.i(TAG, "[loadImage] url=>" + url);

        // Posted before the request starts so a load that never calls back still ends the ad;
        // every callback below removes it.
        postDelayed(mRunnable, DEFAULT_TIMEOUT);

        mLoading = true;

        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                Log.i(TAG, "[onLoadingFailed]");
                removeCallbacks(mRunnable);
                // If the timeout has already run, mLoading is false and this second onFinish is
                // skipped.
                if (mAdControllerListener != null && mLoading) {
                    mAdControllerListener.onFinish(AdFinishEvent.ERROR_NO_MATERIAL);
                }
            }

            @Override
            public void onIntermediateImageFailed(String id, Throwable throwable) {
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
                // Set even after a timeout, although the listener is then not told.
                mHasMaterial = true;
                Log.i(TAG, "[onLoadingComplete] w=>" + imageInfo.getWidth() + ", h=>" + imageInfo.getHeight());
                addMarkerView();
                if (mAdControllerListener != null && mLoading) {
                    mAdControllerListener.onReceiveMaterial();
                }
            }


        };
        // Passing the old controller lets Fresco reuse it for the new URI; autoplay starts
        // animated images without further calls.
        AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setUri(url).setOldController(mSimpleDraweeView.getController())
                .setControllerListener(controllerListener)
                .setAutoPlayAnimations(true).build();
        mSimpleDraweeView.setController(draweeController);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.i(TAG, " onDetached ");
        removeCallbacks(mRunnable);
    }

    /**
     * Clears mLoading before notifying, so a late image result no longer reaches the listener.
     */
    public Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            Log.i(TAG, "Time out");
            mLoading = false;
            if (mAdControllerListener != null) {
                Log.i("PlayerView", "DraweeContentView loadImage timeout! AdFinishEvent.ERROR_NO_MATERIAL");
                mAdControllerListener.onFinish(AdFinishEvent.ERROR_NO_MATERIAL);
            }
        }
    };

    @Override
    public void setOnClickListener(OnClickListener l) {
        mSimpleDraweeView.setOnClickListener(l);
    }
}
