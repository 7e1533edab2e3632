/*
 * Binds the six id-bearing children of the ad_test layout to typed final fields. The layout is a
 * LinearLayout root containing a native ad container, a media view, two text views and a
 * SimpleDraweeView. inflate creates the root without attaching it, adds it to the parent only on
 * request, and passes it to bind. bind looks up the views by id in field order, stops at the first
 * absent one and throws a NullPointerException naming it. Every returned binding therefore has all
 * fields set.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public final class AdTestBinding implements ViewBinding {
  /**
   * Root LinearLayout, taken by a cast from the view passed to bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final NativeAdContainer gdtContainer;

  @NonNull
  public final MediaView gdtMediaView;

  @NonNull
  public final TextView tabBannerContent;

  @NonNull
  public final TextView tabBannerTitle;

  @NonNull
  public final SimpleDraweeView tadBannerView;

  public AdTestBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull NativeAdContainer gdtContainer, @NonNull MediaView gdtMediaView,
      @NonNull TextView tabBannerContent, @NonNull TextView tabBannerTitle,
      @NonNull SimpleDraweeView tadBannerView) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.gdtContainer = gdtContainer;
    this.gdtMediaView = gdtMediaView;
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
  public static AdTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params. The manual addView below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ad_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdTestBinding bind(@NonNull View rootView) {
    // Each lookup records the field name that is reported if its view is missing.
    int id;
    String missingName;
    missingId: {
      id = R.id.ad_layout;
      missingName = "adLayout";
      LinearLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.gdt_container;
      missingName = "gdtContainer";
      // Assigned as a NativeAdContainer. A view with this id of any other type fails with a
      // ClassCastException rather than being reported as missing.
      NativeAdContainer gdtContainer = rootView.findViewById(id);
      if (gdtContainer == null) {
        break missingId;
      }

      id = R.id.gdt_media_view;
      missingName = "gdtMediaView";
      MediaView gdtMediaView = rootView.findViewById(id);
      if (gdtMediaView == null) {
        break missingId;
      }

      id = R.id.tab_banner_content;
      missingName = "tabBannerContent";
      TextView tabBannerContent = rootView.findViewById(id);
      if (tabBannerContent == null) {
        break missingId;
      }

      id = R.id.tab_banner_title;
      missingName = "tabBannerTitle";
      TextView tabBannerTitle = rootView.findViewById(id);
      if (tabBannerTitle == null) {
        break missingId;
      }

      id = R.id.tad_banner_view;
      missingName = "tadBannerView";
      SimpleDraweeView tadBannerView = rootView.findViewById(id);
      if (tadBannerView == null) {
        break missingId;
      }

      // Reached only if every lookup returned non-null. The passed view must itself be a
      // LinearLayout.
      return new AdTestBinding((LinearLayout) rootView, adLayout, gdtContainer, gdtMediaView,
          tabBannerContent, tabBannerTitle, tadBannerView);
    }
    // missingName holds the field name of the lookup that failed. For example, it is tadBannerView
    // when only the last view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
