/*
 * Binds the view_bottom_tab layout: a LinearLayout root holding a SimpleDraweeView icon and a
 * TextView name. inflate creates the root and delegates to bind, which looks both children up by
 * id. If any is absent, bind throws instead of returning a partial binding. The result keeps the
 * root and both children as final fields for the caller.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ViewBottomTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView tabItemIcon;

  @NonNull
  public final TextView tabItemName;

  public ViewBottomTabBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView tabItemIcon, @NonNull TextView tabItemName) {
    this.rootView = rootView;
    this.tabItemIcon = tabItemIcon;
    this.tabItemName = tabItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the parent's layout params while deferring the add to the check
    // below.
    View root = inflater.inflate(R.layout.view_bottom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomTabBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // The labeled block lets every failed lookup jump to the single throw with its name; only a
    // complete lookup reaches the return.
    missingId: {
      // findViewById searches the root and its descendants, so the icon may sit at any depth.
      SimpleDraweeView tabItemIcon = rootView.findViewById(R.id.tab_item_icon);
      if (tabItemIcon == null) {
        missingId = "tabItemIcon";
        break missingId;
      }

      TextView tabItemName = rootView.findViewById(R.id.tab_item_name);
      if (tabItemName == null) {
        missingId = "tabItemName";
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ViewBottomTabBinding((LinearLayout) rootView, tabItemIcon, tabItemName);
    }
    // Reports only the first missing view, e.g. "Missing required view with ID: tabItemIcon" when
    // the icon is absent, even if the name is absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
