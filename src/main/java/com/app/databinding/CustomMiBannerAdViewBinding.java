/*
 * Binds custom_mi_banner_ad_view: a LinearLayout root with six required views (adMark, bigImage,
 * install, popularize, summary, title). It shares view ids with CustomMiAdViewBinding but has no
 * bigImageContainer and uses a LinearLayout root. inflate passes the inflated root to bind, which
 * either returns a binding with every field non-null or throws a NullPointerException naming the
 * first view not found.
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

public final class CustomMiBannerAdViewBinding implements ViewBinding {
  /**
   * Same instance that getRoot returns; bind supplies it by casting the view it was given.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView adMark;

  @NonNull
  public final ImageView bigImage;

  @NonNull
  public final TextView install;

  @NonNull
  public final ImageView popularize;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  public CustomMiBannerAdViewBinding(@NonNull LinearLayout rootView, @NonNull TextView adMark,
      @NonNull ImageView bigImage, @NonNull TextView install, @NonNull ImageView popularize,
      @NonNull TextView summary, @NonNull TextView title) {
    this.rootView = rootView;
    this.adMark = adMark;
    this.bigImage = bigImage;
    this.install = install;
    this.popularize = popularize;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMiBannerAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMiBannerAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params during inflation; attaching is a
    // separate addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_mi_banner_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMiBannerAdViewBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingName;
    // missingName is overwritten before each findViewById, so after a break it holds the field of
    // the failed lookup; if only R.id.install is missing, adMark and bigImage are found and the
    // message names install.
    missingId: {
      missingName = "adMark";
      TextView adMark = rootView.findViewById(R.id.ad_mark);
      if (adMark == null) {
        break missingId;
      }

      missingName = "bigImage";
      ImageView bigImage = rootView.findViewById(R.id.big_image);
      if (bigImage == null) {
        break missingId;
      }

      missingName = "install";
      TextView install = rootView.findViewById(R.id.install);
      if (install == null) {
        break missingId;
      }

      missingName = "popularize";
      ImageView popularize = rootView.findViewById(R.id.popularize);
      if (popularize == null) {
        break missingId;
      }

      missingName = "summary";
      TextView summary = rootView.findViewById(R.id.summary);
      if (summary == null) {
        break missingId;
      }

      missingName = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      return new CustomMiBannerAdViewBinding((LinearLayout) rootView, adMark, bigImage, install,
          popularize, summary, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
