/*
 * Binds the landscape banner ad layout: a linear root holding a linear container, an image, two
 * text views and a DraweeContentView. Inflation goes through bind, which looks up the five
 * children in a fixed order and fails on the first one that is absent. A layout edit that drops or
 * renames any of these ids therefore shows up as an exception on the first inflate rather than as
 * a null later.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.app.ad.view.DraweeContentView;

/**
 * 功能描述: baidu_landscape_banner ViewBinding 绑定
 */
public final class BaiduLandscapeBannerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout adLayout;

    @NonNull
    public final ImageView adLogo;

    @NonNull
    public final TextView tabBannerContent;

    @NonNull
    public final TextView tabBannerTitle;

    @NonNull
    public final DraweeContentView tadBannerView;

    public BaiduLandscapeBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull ImageView adLogo,
      @NonNull TextView tabBannerContent, @NonNull TextView tabBannerTitle,
      @NonNull DraweeContentView tadBannerView) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.adLogo = adLogo;
        this.tabBannerContent = tabBannerContent;
        this.tabBannerTitle = tabBannerTitle;
        this.tadBannerView = tadBannerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaiduLandscapeBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaiduLandscapeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so the inflater returns the layout's own root rather than the
        // parent. With true, bind would receive the parent and apply its LinearLayout cast to that
        // instead.
        View root = inflater.inflate(R.layout.baidu_landscape_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaiduLandscapeBannerBinding bind(@NonNull View rootView) {
        String missingId;
        // Lookups run in field order; e.g. if ad_logo and tab_banner_title were both absent,
        // missingId becomes "adLogo" and the title is never checked.
        missingId: {
            LinearLayout adLayout = rootView.findViewById(R.id.ad_layout);
            if (adLayout == null) {
                missingId = "adLayout";
                break missingId;
            }
            ImageView adLogo = rootView.findViewById(R.id.ad_logo);
            if (adLogo == null) {
                missingId = "adLogo";
                break missingId;
            }
            TextView tabBannerContent = rootView.findViewById(R.id.tab_banner_content);
            if (tabBannerContent == null) {
                missingId = "tabBannerContent";
                break missingId;
            }
            TextView tabBannerTitle = rootView.findViewById(R.id.tab_banner_title);
            if (tabBannerTitle == null) {
                missingId = "tabBannerTitle";
                break missingId;
            }
            DraweeContentView tadBannerView = rootView.findViewById(R.id.tad_banner_view);
            if (tadBannerView == null) {
                missingId = "tadBannerView";
                break missingId;
            }
            // The root is cast to LinearLayout, so bind throws ClassCastException for a view of
            // any other type even when all five children are found.
            return new BaiduLandscapeBannerBinding((LinearLayout) rootView, adLayout, adLogo,
                    tabBannerContent, tabBannerTitle, tadBannerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
