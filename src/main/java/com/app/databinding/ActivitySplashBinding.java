/*
 * Gives typed access to the splash screen's root, an app icon area and an ad container, and checks
 * that both children exist when binding. inflate builds the layout and delegates to bind, which
 * reports the first missing child by name in a NullPointerException.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlAppIcon;

  @NonNull
  public final RelativeLayout splashAdContainer;

  public ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rlAppIcon,
      @NonNull RelativeLayout splashAdContainer) {
    this.rootView = rootView;
    this.rlAppIcon = rlAppIcon;
    this.splashAdContainer = splashAdContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view manually keeps bind working on the layout root whether or
    // not it is attached; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // missingId is updated before each lookup, so a missing rlAppIcon is reported even when
      // splashAdContainer is also absent.
      missingId = "rlAppIcon";
      LinearLayout rlAppIcon = rootView.findViewById(R.id.rl_app_icon);
      if (rlAppIcon == null) {
        break missingId;
      }
      missingId = "splashAdContainer";
      RelativeLayout splashAdContainer = rootView.findViewById(R.id.splash_ad_container);
      if (splashAdContainer == null) {
        break missingId;
      }
      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new ActivitySplashBinding((LinearLayout) rootView, rlAppIcon, splashAdContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
