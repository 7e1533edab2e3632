/*
 * Holds typed references to the splash ad layout's views so callers reach them without repeated
 * lookups. Either inflate overload builds the layout and passes its root to bind. bind finds each
 * required child by id in a fixed order and fails on the first one that is absent. The resulting
 * object keeps the root and those children as final fields for its lifetime.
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
import com.app.ad.view.DraweeContentView;

public final class LayoutSplashAdBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DraweeContentView adContentView;

  @NonNull
  public final ImageView adLogo;

  @NonNull
  public final TextView adMark;

  @NonNull
  public final RelativeLayout splashAdContainer;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final LinearLayout tvSkipContainer;

  @NonNull
  public final TextView tvTimer;

  /**
   * Stores the references without checking them; bind is the path that confirms each one exists
   * before calling this.
   */
  public LayoutSplashAdBinding(@NonNull RelativeLayout rootView,
      @NonNull DraweeContentView adContentView, @NonNull ImageView adLogo,
      @NonNull TextView adMark, @NonNull RelativeLayout splashAdContainer, @NonNull TextView tvSkip,
      @NonNull LinearLayout tvSkipContainer, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.adContentView = adContentView;
    this.adLogo = adLogo;
    this.adMark = adMark;
    this.splashAdContainer = splashAdContainer;
    this.tvSkip = tvSkip;
    this.tvSkipContainer = tvSkipContainer;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached to
   * anything.
   */
  @NonNull
  public static LayoutSplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so parent only shapes
    // the root's layout params and the addView below does the attaching; a true attachToParent
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_splash_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplashAdBinding bind(@NonNull View rootView) {
    // Tracks the field name of the first required view that is not found.
    String missingId;
    // Each lookup first records its field name in missingId, so a break leaves the name of the
    // view not found. For example, if ad_content_view and ad_logo exist but ad_mark does not, the
    // message ends in adMark and the later lookups are skipped.
    missing: {
      missingId = "adContentView";
      DraweeContentView adContentView = rootView.findViewById(R.id.ad_content_view);
      if (adContentView == null) {
        break missing;
      }

      missingId = "adLogo";
      ImageView adLogo = rootView.findViewById(R.id.ad_logo);
      if (adLogo == null) {
        break missing;
      }

      missingId = "adMark";
      TextView adMark = rootView.findViewById(R.id.ad_mark);
      if (adMark == null) {
        break missing;
      }

      missingId = "splashAdContainer";
      RelativeLayout splashAdContainer = rootView.findViewById(R.id.splash_ad_container);
      if (splashAdContainer == null) {
        break missing;
      }

      missingId = "tvSkip";
      TextView tvSkip = rootView.findViewById(R.id.tv_skip);
      if (tvSkip == null) {
        break missing;
      }

      missingId = "tvSkipContainer";
      LinearLayout tvSkipContainer = rootView.findViewById(R.id.tv_skip_container);
      if (tvSkipContainer == null) {
        break missing;
      }

      missingId = "tvTimer";
      TextView tvTimer = rootView.findViewById(R.id.tv_timer);
      if (tvTimer == null) {
        break missing;
      }

      // The cast requires the root itself to be a RelativeLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new LayoutSplashAdBinding((RelativeLayout) rootView, adContentView, adLogo, adMark,
          splashAdContainer, tvSkip, tvSkipContainer, tvTimer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
