/*
 * Wraps the RelativeLayout root of menu_live_review with a Material TabLayout and a ViewPager
 * found by id. Creation always runs through bind, so a binding exists only when both views are
 * present. Otherwise a NullPointerException names the missing field.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.R;
import com.google.android.material.tabs.TabLayout;

public final class MenuLiveReviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpager;

  public MenuLiveReviewBinding(@NonNull RelativeLayout rootView, @NonNull TabLayout tabs,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuLiveReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuLiveReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation by addView, so a true flag with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.menu_live_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLiveReviewBinding bind(@NonNull View rootView) {
    // A missing view is reported by its field name.
    String missingName;
    missingId: {
      // tabs is checked before viewpager, so when both are absent the message names tabs.
      missingName = "tabs";
      TabLayout tabs = rootView.findViewById(R.id.tabs);
      if (tabs == null) {
        break missingId;
      }

      missingName = "viewpager";
      ViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a type check.
      return new MenuLiveReviewBinding((RelativeLayout) rootView, tabs, viewpager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
