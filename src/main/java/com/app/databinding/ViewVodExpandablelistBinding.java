/*
 * Binds the VOD expandable-list layout. inflate builds the tree from
 * R.layout.view_vod_expandablelist, then bind looks up its one required ExpandableListView and
 * fails at once with a NullPointerException if that view is absent. getRoot returns the
 * RelativeLayout that bind received.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ViewVodExpandablelistBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView expandableListview;

  public ViewVodExpandablelistBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView expandableListview) {
    this.rootView = rootView;
    this.expandableListview = expandableListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVodExpandablelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVodExpandablelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout root rather than the parent; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.view_vod_expandablelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVodExpandablelistBinding bind(@NonNull View rootView) {
    ExpandableListView expandableListview = rootView.findViewById(R.id.expandable_listview);
    if (expandableListview == null) {
      // Uses the same message form as the bindings with several views, naming the field
      // expandableListview.
      throw new NullPointerException("Missing required view with ID: ".concat("expandableListview"));
    }
    // Throws ClassCastException if the layout root is not a RelativeLayout.
    return new ViewVodExpandablelistBinding((RelativeLayout) rootView, expandableListview);
  }
}
