/*
 * Wraps an inflated ad layout so callers reach its root and two child views through typed fields
 * instead of repeated lookups. Both inflate overloads build the view tree and pass it to bind,
 * which finds each child by id and constructs the binding, so every instance goes through bind's
 * checks.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 功能描述: ad_view ViewBinding 绑定
 */
public final class AdViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout ivaContainer;

    @NonNull
    public final SimpleDraweeView ivaImg;

    public AdViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ivaContainer, @NonNull SimpleDraweeView ivaImg) {
        this.rootView = rootView;
        this.ivaContainer = ivaContainer;
        this.ivaImg = ivaImg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are generated from it. Attaching
        // happens separately below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.ad_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdViewBinding bind(@NonNull View rootView) {
        String missingId;
        // Each failed lookup records its field name and breaks out of this labelled block to the
        // single throw below, so only the first missing view, in lookup order, is reported.
        missingId: {
            RelativeLayout ivaContainer = rootView.findViewById(R.id.iva_container);
            if (ivaContainer == null) {
                missingId = "ivaContainer";
                break missingId;
            }
            SimpleDraweeView ivaImg = rootView.findViewById(R.id.iva_img);
            if (ivaImg == null) {
                missingId = "ivaImg";
                break missingId;
            }
            return new AdViewBinding((RelativeLayout) rootView, ivaContainer, ivaImg);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
