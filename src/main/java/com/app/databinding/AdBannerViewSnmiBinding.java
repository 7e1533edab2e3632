/*
 * Binds the six id-bearing children of the ad_banner_view_snmi layout, whose root is a
 * LinearLayout, to final fields that include a SimpleDraweeView. Both inflate overloads inflate
 * the layout without attaching it, add it to the parent if asked, and delegate to bind. bind
 * checks each lookup in field order and throws a NullPointerException naming the first absent
 * view. A binding is therefore returned only when every field is non-null.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class AdBannerViewSnmiBinding implements ViewBinding {
  /**
   * Root LinearLayout. bind casts the passed view to this type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ImageView adLogo;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final LinearLayout headAd;

  @NonNull
  public final SimpleDraweeView snmiAdView;

  @NonNull
  public final TextView title;

  public AdBannerViewSnmiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull ImageView adLogo, @NonNull RelativeLayout head, @NonNull LinearLayout headAd,
      @NonNull SimpleDraweeView snmiAdView, @NonNull TextView title) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adLogo = adLogo;
    this.head = head;
    this.headAd = headAd;
    this.snmiAdView = snmiAdView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdBannerViewSnmiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdBannerViewSnmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, so the root is added with
    // addView afterwards. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.ad_banner_view_snmi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdBannerViewSnmiBinding bind(@NonNull View rootView) {
    // Each lookup records the field name that is reported if its view is missing.
    int id;
    String missingName;
    // Leaving this block early skips the constructor and reaches the throw, with missingName
    // naming the view that failed.
    missingId: {
      id = R.id.ad_layout;
      missingName = "adLayout";
      LinearLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ad_logo;
      missingName = "adLogo";
      ImageView adLogo = rootView.findViewById(id);
      if (adLogo == null) {
        break missingId;
      }

      id = R.id.head;
      missingName = "head";
      RelativeLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.head_ad;
      missingName = "headAd";
      LinearLayout headAd = rootView.findViewById(id);
      if (headAd == null) {
        break missingId;
      }

      id = R.id.snmi_ad_view;
      missingName = "snmiAdView";
      // The generic lookup result is assigned as a SimpleDraweeView. A view with this id of
      // another type therefore causes a ClassCastException here rather than a missing-view error.
      SimpleDraweeView snmiAdView = rootView.findViewById(id);
      if (snmiAdView == null) {
        break missingId;
      }

      id = R.id.title;
      missingName = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new AdBannerViewSnmiBinding((LinearLayout) rootView, adLayout, adLogo, head, headAd,
          snmiAdView, title);
    }
    // Example: with head missing, adLayout and adLogo are found first and missingName becomes
    // head, so the message ends in head.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
