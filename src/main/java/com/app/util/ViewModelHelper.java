package com.app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Static data-binding adapters for Fresco's SimpleDraweeView. Binding calls the static methods, so
 * INSTANCE is not needed to use them.
 */
public final class ViewModelHelper {
    public static final ViewModelHelper INSTANCE = new ViewModelHelper();

    @BindingAdapter({"imageUrl"})
    public static final void getImage(SimpleDraweeView simpleDraweeView, String str) {
        simpleDraweeView.setImageURI(str);
    }

    /**
     * The error drawable serves as both placeholder and failure image, centre-cropped. The loaded
     * image is stretched FIT_XY to the view. The hierarchy is replaced before the URI is set, so
     * the new placeholder shows while loading.
     */
    @BindingAdapter({"imageUrl", "error"})
    public static final void getImage(SimpleDraweeView simpleDraweeView, String str, Drawable drawable) {
        simpleDraweeView.setHierarchy(new GenericDraweeHierarchyBuilder(simpleDraweeView.getResources()).setPlaceholderImage(drawable, ScalingUtils.ScaleType.CENTER_CROP).setFailureImage(drawable, ScalingUtils.ScaleType.CENTER_CROP).setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY).build());
        simpleDraweeView.setImageURI(str);
    }

    @BindingAdapter({"imageUrl", "error", "radius"})
    public static final void getImage(SimpleDraweeView simpleDraweeView, String str, Drawable drawable, int i) {
        simpleDraweeView.setHierarchy(new GenericDraweeHierarchyBuilder(simpleDraweeView.getResources()).setPlaceholderImage(drawable, ScalingUtils.ScaleType.CENTER_CROP).setFailureImage(drawable, ScalingUtils.ScaleType.CENTER_CROP).setRoundingParams(RoundingParams.fromCornersRadius(i)).setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY).build());
        simpleDraweeView.setImageURI(str);
    }

    /**
     * The "lWidth" attribute arrives as f and "ratio" as i2. The view is resized after the request
     * starts.
     */
    @BindingAdapter({"imageUrl", "error", "radius", "lWidth", "ratio"})
    public static final void getImage(SimpleDraweeView simpleDraweeView, String str, Drawable drawable, int i, float f, int i2) {
        simpleDraweeView.setHierarchy(new GenericDraweeHierarchyBuilder(simpleDraweeView.getResources()).setPlaceholderImage(drawable, ScalingUtils.ScaleType.CENTER_CROP).setFailureImage(drawable, ScalingUtils.ScaleType.CENTER_CROP).setRoundingParams(RoundingParams.fromCornersRadius(i)).setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY).build());
        simpleDraweeView.setImageURI(str);
        setLayoutParam(simpleDraweeView, f, i2);
    }

    /**
     * Width is (window width - 30) / f. For a 1080 px window and f = 2, width is 525. Mode i == 0
     * then gives height 525*4/7 = 300, and i == 1 gives 525*7/5 = 735. Any other i keeps the
     * current height. The view must already have layout params.
     */
    public static final void setLayoutParam(SimpleDraweeView simpleDraweeView, float f, int i) {
        AppUtils appUtils = AppUtils.INSTANCE;
        Context context = simpleDraweeView.getContext();
        int winWidth = appUtils.getWinWidth(context);
        ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
        layoutParams.width = (int) ((winWidth - 30) / f);
        if (i == 0) {
            layoutParams.height = (layoutParams.width * 4) / 7;
        } else if (i == 1) {
            layoutParams.height = (layoutParams.width * 7) / 5;
        }
        simpleDraweeView.setLayoutParams(layoutParams);
    }

    @BindingAdapter({"selected"})
    public static final void setSelected(View view, boolean z) {
        view.setSelected(z);
    }
}
