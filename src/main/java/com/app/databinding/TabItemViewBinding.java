/*
 * Binds the tab_item_view layout, a LinearLayout root holding an icon ImageView and a label
 * TextView. inflate builds the layout and defers to bind, which finds both children by id and
 * throws if either is absent.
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

/**
 * A view binding for {@link com.app.R.layout#tab_item_view}
 */
public final class TabItemViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  public TabItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches; attachment happens below
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.tab_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemViewBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set ahead of each lookup, so a break makes the exception name that view,
    // checking icon before label.
    missingId: {
      missingId = "icon";
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }
      missingId = "label";
      TextView label = rootView.findViewById(R.id.label);
      if (label == null) {
        break missingId;
      }
      // Casting the root means the layout must start with a LinearLayout.
      return new TabItemViewBinding((LinearLayout) rootView, icon, label);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
