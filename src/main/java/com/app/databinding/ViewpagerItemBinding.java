/*
 * Holds direct references to the views of the viewpager_item layout. inflate builds the layout and
 * hands its root to bind, which looks up the expandable list and the plain list by ID and stores
 * them, with the RelativeLayout root, in an immutable holder. Callers can either inflate a fresh
 * layout or bind a root they already have; either way, a missing child view ends in a
 * NullPointerException naming the field.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.app.play.view.FloatingGroupExpandableListView;

public final class ViewpagerItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FloatingGroupExpandableListView listviewExpand;

  @NonNull
  public final ListView listviewNormal;

  public ViewpagerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingGroupExpandableListView listviewExpand, @NonNull ListView listviewNormal) {
    this.rootView = rootView;
    this.listviewExpand = listviewExpand;
    this.listviewNormal = listviewNormal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so when attachToParent is true the root is added by
    // hand here and parent must be non-null; with false, a non-null parent only supplies the
    // layout parameters.
    View root = inflater.inflate(R.layout.viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerItemBinding bind(@NonNull View rootView) {
    // The field name is recorded before each lookup so that the first missing view can be reported.
    String missingName;
    missingId: {
      missingName = "listviewExpand";
      FloatingGroupExpandableListView listviewExpand = rootView.findViewById(R.id.listview_expand);
      if (listviewExpand == null) {
        break missingId;
      }

      missingName = "listviewNormal";
      ListView listviewNormal = rootView.findViewById(R.id.listview_normal);
      if (listviewNormal == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a root of any other type fails
      // here with ClassCastException instead of producing a binding.
      return new ViewpagerItemBinding((RelativeLayout) rootView, listviewExpand, listviewNormal);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
