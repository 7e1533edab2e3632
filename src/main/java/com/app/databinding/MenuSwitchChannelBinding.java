/*
 * Binds the menu_switch_channel layout's tab strip and view pager to typed fields, with the same
 * inflate and bind entry points as the other view bindings. bind looks up both views and throws
 * naming the first one it cannot find; otherwise it wraps the root, which must be a
 * RelativeLayout.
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

public final class MenuSwitchChannelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpager;

  public MenuSwitchChannelBinding(@NonNull RelativeLayout rootView, @NonNull TabLayout tabs,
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
  public static MenuSwitchChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSwitchChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; attachToParent adds it afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.menu_switch_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSwitchChannelBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view is reported by that name.
    String missingId;
    missingId: {
      missingId = "tabs";
      TabLayout tabs = rootView.findViewById(R.id.tabs);
      if (tabs == null) {
        break missingId;
      }

      missingId = "viewpager";
      ViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // Both lookups passed, so the root is cast to RelativeLayout; another root type throws
      // ClassCastException.
      return new MenuSwitchChannelBinding((RelativeLayout) rootView, tabs, viewpager);
    }
    // Reached only through a break, e.g. a layout lacking the viewpager id reports "viewpager".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
