/*
 * Binds the activity_text_show layout, a RelativeLayout holding a title view and a single
 * TextView. inflate turns the layout resource into views and hands them to bind. bind finds the
 * title view and the text view by ID, wraps the title view in a nested ViewTitleBinding, and
 * stores the results with the root in final fields.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ActivityTextShowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Nested binding for the included title view; its inner views are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final ViewTitleBinding lytTitle;

  @NonNull
  public final TextView textview;

  public ActivityTextShowBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewTitleBinding lytTitle, @NonNull TextView textview) {
    this.rootView = rootView;
    this.lytTitle = lytTitle;
    this.textview = textview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_text_show, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextShowBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      View lytTitle = rootView.findViewById(R.id.lyt_title);
      if (lytTitle == null) {
        missingId = "lytTitle";
        break missingId;
      }
      ViewTitleBinding binding_lytTitle = ViewTitleBinding.bind(lytTitle);

      TextView textview = rootView.findViewById(R.id.textview);
      if (textview == null) {
        missingId = "textview";
        break missingId;
      }

      // The cast requires the tree's top view to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ActivityTextShowBinding((RelativeLayout) rootView, binding_lytTitle, textview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
