/*
 * Binds a carousel layout made of an indicator row and a ViewPager, inflated straight into a
 * required parent. Unlike the detachable bindings, the root it exposes is the parent itself. bind
 * finds both children by searching under whatever view it is given.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.R;

/**
 * 功能描述: carousel_layout ViewBinding 绑定
 */
public final class CarouselLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout indicatorLayout;

    @NonNull
    public final ViewPager vp;

    public CarouselLayoutBinding(@NonNull View rootView, @NonNull LinearLayout indicatorLayout,
      @NonNull ViewPager vp) {
        this.rootView = rootView;
        this.indicatorLayout = indicatorLayout;
        this.vp = vp;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CarouselLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
        // The annotation alone doesn't stop a null parent, so it is checked explicitly before
        // inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to the non-null parent, so the
        // children are then found under the parent, which serves as rootView.
        inflater.inflate(R.layout.carousel_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static CarouselLayoutBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            LinearLayout indicatorLayout = rootView.findViewById(R.id.indicator_layout);
            if (indicatorLayout == null) {
                missingId = "indicatorLayout";
                break missingId;
            }
            ViewPager vp = rootView.findViewById(R.id.vp);
            if (vp == null) {
                missingId = "vp";
                break missingId;
            }
            return new CarouselLayoutBinding(rootView, indicatorLayout, vp);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
