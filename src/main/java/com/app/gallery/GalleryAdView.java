/*
 * Wraps a gallery ad in its own inflated layout. The constructor stores the activity, inflates the
 * layout without a parent and hands its container to a new GalleryAd, which starts loading at
 * once. The host adds getRoot() to its view hierarchy and calls onDestroy to tear the ad down.
 */
package com.app.gallery;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.ad.placement.gallery.GalleryAd;
import com.app.databinding.GalleryAdView1Binding;
import com.app.extended.ExtendedKt;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryAdView {
    public Activity activity;

    public GalleryAdView1Binding mBinding;
    public GalleryAd mGalleryAd;

    public GalleryAdView(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity,"activity");
        this.activity = activity;
        // init reads this.activity, so the field must be assigned first.
        init();
    }

    public final Activity getActivity() {
        return this.activity;
    }

    /**
     * The GalleryAd keeps the activity it was built with, so a later change here does not reach
     * it.
     */
    public final void setActivity(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "<set-?>");
        this.activity = activity;
    }

    public final GalleryAdView1Binding getMBinding() {
        GalleryAdView1Binding galleryAdView1Binding = this.mBinding;
        if (galleryAdView1Binding != null) {
            return galleryAdView1Binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    public final void setMBinding(GalleryAdView1Binding galleryAdView1Binding) {
        Intrinsics.checkParameterIsNotNull(galleryAdView1Binding, "<set-?>");
        this.mBinding = galleryAdView1Binding;
    }

    public final View getRoot() {
        GalleryAdView1Binding galleryAdView1Binding = this.mBinding;
        if (galleryAdView1Binding != null) {
            return galleryAdView1Binding.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    public final void init() {
        // Inflates with the context from ExtendedKt rather than the activity, with no parent and
        // attachToRoot false, so the root has no parent until the caller adds it.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(ExtendedKt.context()), R.layout.gallery_ad_view1, null, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate,"DataBindingUtil.inflate(…ry_ad_view1, null, false)");
        this.mBinding = (GalleryAdView1Binding) inflate;
        Activity activity = this.activity;
        RelativeLayout relativeLayout = getMBinding().container;
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout,"mBinding.container");
        // The ad renders into the binding's container, so the binding must exist before this line.
        GalleryAd galleryAd = new GalleryAd(activity, relativeLayout);
        this.mGalleryAd = galleryAd;
        if (galleryAd != null) {
            galleryAd.loadAd();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mGalleryAd");
            throw null;
        }
    }

    public final void onDestroy() {
        GalleryAd galleryAd = this.mGalleryAd;
        if (galleryAd != null) {
            // Delegates teardown to the GalleryAd created in init, which is the only ad object
            // this class holds.
            galleryAd.onDestroy();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mGalleryAd");
            throw null;
        }
    }
}
