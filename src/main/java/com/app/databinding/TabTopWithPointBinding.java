/*
 * Binds the tab_top_with_point layout: a RelativeLayout root holding the tab's text and a separate
 * red point view, typed only as View. inflate builds the layout and hands the root to bind, which
 * looks up both children by id and throws on the first missing one.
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

/**
 * A view binding for {@link com.app.R.layout#tab_top_with_point}
 */
public final class TabTopWithPointBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View redPoint;

  @NonNull
  public final TextView tabText;

  public TabTopWithPointBinding(@NonNull RelativeLayout rootView, @NonNull View redPoint,
      @NonNull TextView tabText) {
    this.rootView = rootView;
    this.redPoint = redPoint;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTopWithPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTopWithPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_top_with_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTopWithPointBinding bind(@NonNull View rootView) {
    String missingId;
    // Each break exits with missingId still holding the id that failed, for use in the exception
    // message.
    missingId: {
      missingId = "redPoint";
      View redPoint = rootView.findViewById(R.id.red_point);
      if (redPoint == null) {
        break missingId;
      }
      missingId = "tabText";
      TextView tabText = rootView.findViewById(R.id.tab_text);
      if (tabText == null) {
        break missingId;
      }
      // The root is cast to RelativeLayout, so the layout's top element has to be one.
      return new TabTopWithPointBinding((RelativeLayout) rootView, redPoint, tabText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
