/*
 * Gives typed references to the splash-ad screen's root and its seven named child views, found by
 * id lookups. bind looks each one up in a fixed order and stops at the first one absent, so the
 * binding is either complete or not created. Both inflate overloads end in bind on a freshly
 * inflated root that is attached to the parent only when asked.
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

public final class ActivitySplashAdBinding implements ViewBinding {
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

  public ActivitySplashAdBinding(@NonNull RelativeLayout rootView,
      @NonNull DraweeContentView adContentView, @NonNull ImageView adLogo,
      @NonNull TextView adMark, @NonNull RelativeLayout splashAdContainer,
      @NonNull TextView tvSkip, @NonNull LinearLayout tvSkipContainer, @NonNull TextView tvTimer) {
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

  @NonNull
  public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching happens afterwards through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashAdBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step sets missingId before its lookup, so breaking out of the labelled block leaves the
    // name of the first absent view. Example: if adLogo and tvTimer are both missing, the message
    // names adLogo, because the break happens at the second check and the later lookups never run.
    missingId: {
      missingId = "adContentView";
      DraweeContentView adContentView = rootView.findViewById(R.id.ad_content_view);
      if (adContentView == null) {
        break missingId;
      }
      missingId = "adLogo";
      ImageView adLogo = rootView.findViewById(R.id.ad_logo);
      if (adLogo == null) {
        break missingId;
      }
      missingId = "adMark";
      TextView adMark = rootView.findViewById(R.id.ad_mark);
      if (adMark == null) {
        break missingId;
      }
      missingId = "splashAdContainer";
      RelativeLayout splashAdContainer = rootView.findViewById(R.id.splash_ad_container);
      if (splashAdContainer == null) {
        break missingId;
      }
      missingId = "tvSkip";
      TextView tvSkip = rootView.findViewById(R.id.tv_skip);
      if (tvSkip == null) {
        break missingId;
      }
      missingId = "tvSkipContainer";
      LinearLayout tvSkipContainer = rootView.findViewById(R.id.tv_skip_container);
      if (tvSkipContainer == null) {
        break missingId;
      }
      missingId = "tvTimer";
      TextView tvTimer = rootView.findViewById(R.id.tv_timer);
      if (tvTimer == null) {
        break missingId;
      }
      // The root cast assumes a RelativeLayout; the root itself is not looked up by id.
      return new ActivitySplashAdBinding((RelativeLayout) rootView, adContentView, adLogo, adMark,
          splashAdContainer, tvSkip, tvSkipContainer, tvTimer);
    }
    // Reached only through a break, so it always reports exactly one missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
