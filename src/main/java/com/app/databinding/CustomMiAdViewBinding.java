/*
 * Binds custom_mi_ad_view: a RelativeLayout root with seven required views exposed as public
 * fields. inflate inflates the layout and hands the root to bind. bind looks up the seven views in
 * a fixed order and returns a binding only when all are present; otherwise it throws a
 * NullPointerException naming the first one missing. CustomMiBannerAdViewBinding uses the same ids
 * without bigImageContainer.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class CustomMiAdViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView adMark;

  @NonNull
  public final ImageView bigImage;

  @NonNull
  public final FrameLayout bigImageContainer;

  @NonNull
  public final TextView install;

  @NonNull
  public final ImageView popularize;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  public CustomMiAdViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView adMark,
      @NonNull ImageView bigImage, @NonNull FrameLayout bigImageContainer,
      @NonNull TextView install, @NonNull ImageView popularize, @NonNull TextView summary,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.adMark = adMark;
    this.bigImage = bigImage;
    this.bigImageContainer = bigImageContainer;
    this.install = install;
    this.popularize = popularize;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMiAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMiAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, because inflating with attach true would
    // return the parent rather than the inflated root; the parent only sets layout params, and the
    // add happens next, so both paths pass the same root to bind.
    View root = inflater.inflate(R.layout.custom_mi_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMiAdViewBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingName;
    // Lookup order decides which name is reported when several views are missing: with both
    // summary and title absent, the break after summary fires first, and the message ends in
    // summary.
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

      missingName = "bigImageContainer";
      FrameLayout bigImageContainer = rootView.findViewById(R.id.big_image_container);
      if (bigImageContainer == null) {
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

      // Reached only after all seven lookups succeed; the RelativeLayout cast throws
      // ClassCastException if the layout root is another type.
      return new CustomMiAdViewBinding((RelativeLayout) rootView, adMark, bigImage,
          bigImageContainer, install, popularize, summary, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
