/*
 * Holds direct references to the views of the fg_ry_head_ad_message layout: a LinearLayout root
 * with an ad layout, a logo, a banner title, banner content text and a DraweeContentView banner.
 * Both inflate methods inflate the layout and hand its root to bind, which can also be called on
 * its own with an existing view. bind looks up the five children in a fixed order and fails on the
 * first one that is absent.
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

public final class FgRyHeadAdMessageBinding implements ViewBinding {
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

  public FgRyHeadAdMessageBinding(@NonNull LinearLayout rootView,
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
  public static FgRyHeadAdMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgRyHeadAdMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false. The view is added to the parent
    // only when attachToParent is true, and bind always gets the inflated root itself.
    View root = inflater.inflate(R.layout.fg_ry_head_ad_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgRyHeadAdMessageBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view looked up last, reported if it is absent.
    String missingId;
    // missingId is set before each lookup, so the first null result breaks out with that name. For
    // example, if only tab_banner_title is absent, the first three lookups pass and the exception
    // reports "tabBannerTitle".
    missingId: {
      missingId = "adLayout";
      LinearLayout adLayout = (LinearLayout) rootView.findViewById(R.id.ad_layout);
      if (adLayout == null) {
        break missingId;
      }

      missingId = "adLogo";
      ImageView adLogo = (ImageView) rootView.findViewById(R.id.ad_logo);
      if (adLogo == null) {
        break missingId;
      }

      missingId = "tabBannerContent";
      TextView tabBannerContent = (TextView) rootView.findViewById(R.id.tab_banner_content);
      if (tabBannerContent == null) {
        break missingId;
      }

      missingId = "tabBannerTitle";
      TextView tabBannerTitle = (TextView) rootView.findViewById(R.id.tab_banner_title);
      if (tabBannerTitle == null) {
        break missingId;
      }

      missingId = "tadBannerView";
      DraweeContentView tadBannerView = (DraweeContentView) rootView.findViewById(R.id.tad_banner_view);
      if (tadBannerView == null) {
        break missingId;
      }

      // Reached only when all five views were found. The root is cast to LinearLayout, the type
      // the getRoot method returns.
      return new FgRyHeadAdMessageBinding((LinearLayout) rootView, adLayout, adLogo,
          tabBannerContent, tabBannerTitle, tadBannerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
