/*
 * Gives typed access to one inflated layout: a LinearLayout root plus five child views found by
 * resource ID. Both inflate overloads build the view tree and pass its root to bind. bind resolves
 * each child once and hands the set to the constructor, so later code reads fields instead of
 * repeating lookups. bind can also be called on its own for a view inflated elsewhere, as long as
 * that view contains every required ID.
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

public final class PreBaiduCloseSkipAdBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts its argument to LinearLayout, so binding a root of any
   * other type throws ClassCastException before any lookup result is used.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeAd;

  @NonNull
  public final LinearLayout customView;

  @NonNull
  public final View intervalView;

  @NonNull
  public final TextView skipAd;

  @NonNull
  public final TextView timer;

  public PreBaiduCloseSkipAdBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeAd,
      @NonNull LinearLayout customView, @NonNull View intervalView, @NonNull TextView skipAd,
      @NonNull TextView timer) {
    this.rootView = rootView;
    this.closeAd = closeAd;
    this.customView = customView;
    this.intervalView = intervalView;
    this.skipAd = skipAd;
    this.timer = timer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreBaiduCloseSkipAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes from the XML have nothing to resolve
    // against and are dropped, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreBaiduCloseSkipAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout parameters and
    // the addView below does any attaching. When attachToParent is true, parent must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pre_baidu_close_skip_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreBaiduCloseSkipAdBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a failure reports which view is missing.
    String missingId;
    missingId: {
      missingId = "closeAd";
      // Lookups stop at the first absent ID. For example, if close_ad exists but custom_view does
      // not, the message ends in "customView" and the last three IDs are never checked. A view
      // that has the ID but a different class fails the cast with ClassCastException instead.
      ImageView closeAd = (ImageView) rootView.findViewById(R.id.close_ad);
      if (closeAd == null) {
        break missingId;
      }

      missingId = "customView";
      LinearLayout customView = (LinearLayout) rootView.findViewById(R.id.custom_view);
      if (customView == null) {
        break missingId;
      }

      missingId = "intervalView";
      View intervalView = rootView.findViewById(R.id.interval_view);
      if (intervalView == null) {
        break missingId;
      }

      missingId = "skipAd";
      TextView skipAd = (TextView) rootView.findViewById(R.id.skip_ad);
      if (skipAd == null) {
        break missingId;
      }

      missingId = "timer";
      TextView timer = (TextView) rootView.findViewById(R.id.timer);
      if (timer == null) {
        break missingId;
      }

      return new PreBaiduCloseSkipAdBinding((LinearLayout) rootView, closeAd, customView,
          intervalView, skipAd, timer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
