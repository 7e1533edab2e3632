/*
 * View-binding holder for popwindow_city_layout with the root LinearLayout and a single ListView.
 * inflate loads the layout, adds it to the parent when asked, and hands the root to bind. bind
 * fails with a NullPointerException naming "listview" if that view is absent.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class PopwindowCityLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView listview;

  public PopwindowCityLayoutBinding(@NonNull LinearLayout rootView, @NonNull ListView listview) {
    this.rootView = rootView;
    this.listview = listview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowCityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the root detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowCityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwindow_city_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowCityLayoutBinding bind(@NonNull View rootView) {
    // name of the first required view that is not found
    String missingId;
    missingId: {
      missingId = "listview";
      ListView listview = rootView.findViewById(R.id.listview);
      if (listview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after the ListView lookup succeeds.
      return new PopwindowCityLayoutBinding((LinearLayout) rootView, listview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
