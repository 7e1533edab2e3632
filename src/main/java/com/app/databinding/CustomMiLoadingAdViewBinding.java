/*
 * Binds custom_mi_loading_ad_view, which has the same view set as CustomMiAdViewBinding: a
 * RelativeLayout root plus adMark, bigImage, bigImageContainer, install, popularize, summary and
 * title, looked up in that order. The two classes differ only in the layout resource they inflate,
 * and each layout must hold all seven ids. inflate hands the root to bind, which builds the
 * binding only if every lookup succeeds.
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

public final class CustomMiLoadingAdViewBinding implements ViewBinding {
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

  /**
   * Stores the given views without checks. bind verifies them before calling this, so a direct
   * caller must pass non-null views itself.
   */
  public CustomMiLoadingAdViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView adMark,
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
  public static CustomMiLoadingAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMiLoadingAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same tree as letting the
    // inflater attach, but it keeps bind receiving the inflated root rather than the parent that
    // an attaching inflate would return.
    View root = inflater.inflate(R.layout.custom_mi_loading_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMiLoadingAdViewBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingName;
    // A break leaves the block with missingName naming the last lookup tried; if
    // big_image_container is absent, adMark and bigImage succeed and the exception names
    // bigImageContainer.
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

      return new CustomMiLoadingAdViewBinding((RelativeLayout) rootView, adMark, bigImage,
          bigImageContainer, install, popularize, summary, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
