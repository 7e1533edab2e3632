/*
 * Inflates the gallery_ad layout once, in the constructor, and keeps references to its parts: the
 * SDK native container, the image, the description text, a frame for video views and an ad tag.
 * Each ad class creates one view per instance, fills these fields after a load and adds the root
 * view to its container. The getters and setters only expose or swap the references.
 */
package com.app.ad.placement.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public final class GalleryAdView {

    public final Context mContext;
    public View mAdTag;
    public TextView mDesc;
    public NativeAdContainer mGDTAdContainer;
    public SimpleDraweeView mImage;
    public FrameLayout mTTVideoContainer;
    public View rootView;

    /**
     * Inflation happens in the constructor, so the fields are ready before any ad loads.
     */
    public GalleryAdView(Context mContext) {
        this.mContext = mContext;
        init();
    }

    private void init() {
        // Inflated with no parent and without attaching, so the caller must add rootView to a
        // container itself, as both ad classes do.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.gallery_ad, null, false);
        this.rootView = inflate;
        View view = inflate.findViewById(R.id.gdt_container);
        // A cast throws ClassCastException if a layout view's type differs from its field's type.
        // findViewById returns null when an id is absent, which leaves that field null.
        this.mGDTAdContainer = (NativeAdContainer)view;
        View imageView = this.rootView.findViewById(R.id.ad_image);
        this.mImage = (SimpleDraweeView)imageView;
        View textView = this.rootView.findViewById(R.id.tv_des);
        this.mDesc = (TextView)textView;
        View frameLayout = this.rootView.findViewById(R.id.fl_video_container);
        this.mTTVideoContainer = (FrameLayout)frameLayout;
        View adTag = this.rootView.findViewById(R.id.ad_tag);
        this.mAdTag = adTag;
    }

    public final View getMAdTag() {
        return this.mAdTag;
    }

    public final TextView getMDesc$app_xiaomiRelease() {
        return this.mDesc;
    }

    public final NativeAdContainer getMGDTAdContainer$app_xiaomiRelease() {
        return this.mGDTAdContainer;
    }

    public final SimpleDraweeView getMImage$app_xiaomiRelease() {
        return this.mImage;
    }

    public final FrameLayout getMTTVideoContainer() {
        return this.mTTVideoContainer;
    }

    public final View getRootView() {
        return this.rootView;
    }

    /**
     * The setters only change the field; the inflated layout itself is not touched.
     */
    public final void setMAdTag(View view) {
        this.mAdTag = view;
    }

    public final void setMDesc$app_xiaomiRelease(TextView textView) {
        this.mDesc = textView;
    }

    public final void setMGDTAdContainer$app_xiaomiRelease(NativeAdContainer nativeAdContainer) {
        this.mGDTAdContainer = nativeAdContainer;
    }

    public final void setMImage$app_xiaomiRelease(SimpleDraweeView simpleDraweeView) {
        this.mImage = simpleDraweeView;
    }

    public final void setMTTVideoContainer(FrameLayout frameLayout) {
        this.mTTVideoContainer = frameLayout;
    }

    public final void setRootView(View view) {
        this.rootView = view;
    }
}
