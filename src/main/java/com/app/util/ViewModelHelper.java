/*
 * Data binding adapters that load images into Fresco SimpleDraweeView instances and set a view's
 * selected state. The image overloads grow by attribute set: URL only, then a shared placeholder
 * and failure drawable, then corner rounding, then a size computed from the window width. Data
 * binding picks the overload whose attributes all appear on the layout element. The largest set
 * also calls setLayoutParam after starting the load, which reads the window width through
 * AppUtils.
 */
package com.app.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ViewModelHelper {
    public static final ViewModelHelper INSTANCE = new ViewModelHelper();

    /**
     * Keeps whatever hierarchy the view already has; only the URI changes.
     */
    @BindingAdapter({"imageUrl"})
    public static final void getImage(SimpleDraweeView simpleDraweeView, String imageUrl) {
        simpleDraweeView.setImageURI(imageUrl);
    }

    /**
     * A fresh hierarchy is built on every bind, so earlier hierarchy settings are replaced. The
     * same drawable serves as placeholder and failure image, both center-cropped, while the loaded
     * image is stretched with FIT_XY to fill the view.
     */
    @BindingAdapter({"imageUrl", "error"})
    public static final void getImage(SimpleDraweeView simpleDraweeView, String imageUrl, Drawable drawable) {
        simpleDraweeView.setHierarchy(new GenericDraweeHierarchyBuilder(simpleDraweeView.getResources()).setPlaceholderImage(drawable, ScalingUtils.ScaleType.CENTER_CROP).setFailureImage(drawable, ScalingUtils.ScaleType.CENTER_CROP).setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY).build());
        simpleDraweeView.setImageURI(imageUrl);
    }

    @BindingAdapter({"imageUrl", "error", "radius"})
    public static final void getImage(SimpleDraweeView simpleDraweeView, String imageUrl, Drawable drawable, int radius) {
        // The radius is applied to all four corners, in pixels.
        simpleDraweeView.setHierarchy(new GenericDraweeHierarchyBuilder(simpleDraweeView.getResources()).setPlaceholderImage(drawable, ScalingUtils.ScaleType.CENTER_CROP).setFailureImage(drawable, ScalingUtils.ScaleType.CENTER_CROP).setRoundingParams(RoundingParams.fromCornersRadius(radius)).setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY).build());
        simpleDraweeView.setImageURI(imageUrl);
    }

    /**
     * The "lWidth" attribute arrives as widthDivisor. The view is resized after the request
     * starts.
     */
    @BindingAdapter({"imageUrl", "error", "radius", "lWidth", "ratio"})
    public static final void getImage(SimpleDraweeView simpleDraweeView, String imageUrl, Drawable drawable, int radius, float widthDivisor, int ratio) {
        simpleDraweeView.setHierarchy(new GenericDraweeHierarchyBuilder(simpleDraweeView.getResources()).setPlaceholderImage(drawable, ScalingUtils.ScaleType.CENTER_CROP).setFailureImage(drawable, ScalingUtils.ScaleType.CENTER_CROP).setRoundingParams(RoundingParams.fromCornersRadius(radius)).setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY).build());
        simpleDraweeView.setImageURI(imageUrl);
        setLayoutParam(simpleDraweeView, widthDivisor, ratio);
    }

    /**
     * Width is (window width - 30) / widthDivisor. For a 1080 px window and widthDivisor = 2, width
     * is 525. Ratio 0 then gives height 525*4/7 = 300, and ratio 1 gives 525*7/5 = 735. Any other
     * ratio keeps the current height. The view must already have layout params.
     */
    public static final void setLayoutParam(SimpleDraweeView simpleDraweeView, float widthDivisor, int ratio) {
        int winWidth = AppUtils.INSTANCE.getWinWidth(simpleDraweeView.getContext());
        ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
        // Truncation happens on the cast, after the float division; a widthDivisor of 0 yields
        // float infinity, which the cast turns into Integer.MAX_VALUE.
        layoutParams.width = (int) ((winWidth - 30) / widthDivisor);
        if (ratio == 0) {
            layoutParams.height = (layoutParams.width * 4) / 7;
        } else if (ratio == 1) {
            layoutParams.height = (layoutParams.width * 7) / 5;
        }
        // Reassigning the params makes the view request a new layout; changing the fields alone
        // would not.
        simpleDraweeView.setLayoutParams(layoutParams);
    }

    @BindingAdapter({"selected"})
    public static final void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }
}
