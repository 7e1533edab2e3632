/*
 * Binds the fg_ry_banner_ad layout. inflate builds it and calls bind, which finds ad_logo, head_ad
 * and tad_banner_view under the LinearLayout root in that order; the last is typed as
 * DraweeContentView from com.app.ad.view. The first id not found stops the scan and throws a
 * NullPointerException naming its field. Otherwise all three views and the root go to the
 * constructor.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.app.ad.view.DraweeContentView;

public final class FgRyBannerAdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView adLogo;

  @NonNull
  public final LinearLayout headAd;

  /**
   * The only custom view type in this binding. The layout must declare a DraweeContentView at
   * tad_banner_view, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final DraweeContentView tadBannerView;

  public FgRyBannerAdBinding(@NonNull LinearLayout rootView, @NonNull ImageView adLogo,
      @NonNull LinearLayout headAd, @NonNull DraweeContentView tadBannerView) {
    this.rootView = rootView;
    this.adLogo = adLogo;
    this.headAd = headAd;
    this.tadBannerView = tadBannerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgRyBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgRyBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fg_ry_banner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgRyBannerAdBinding bind(@NonNull View rootView) {
    String missing;
    missingId: {
      missing = "adLogo";
      ImageView adLogo = (ImageView) rootView.findViewById(R.id.ad_logo);
      if (adLogo == null) {
        break missingId;
      }

      missing = "headAd";
      LinearLayout headAd = (LinearLayout) rootView.findViewById(R.id.head_ad);
      if (headAd == null) {
        break missingId;
      }

      missing = "tadBannerView";
      DraweeContentView tadBannerView = (DraweeContentView) rootView.findViewById(R.id.tad_banner_view);
      if (tadBannerView == null) {
        break missingId;
      }

      return new FgRyBannerAdBinding((LinearLayout) rootView, adLogo, headAd, tadBannerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
