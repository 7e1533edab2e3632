/*
 * Wraps the video definition list layout, whose RelativeLayout root holds a single ListView, and
 * gives direct access to both.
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

public final class ViewVideoDefinitionlistBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ListView listview;

  public ViewVideoDefinitionlistBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listview) {
    this.rootView = rootView;
    this.listview = listview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoDefinitionlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoDefinitionlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the root unattached and adds it to parent only when asked, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.view_video_definitionlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoDefinitionlistBinding bind(@NonNull View rootView) {
    // Holds the name of the view looked up last, reported if it is missing
    String missingId;
    // If no view with the listview id exists under the root, this breaks out and the exception
    // names listview; a root that is not a RelativeLayout fails the cast instead.
    missingId: {
      missingId = "listview";
      ListView listview = rootView.findViewById(R.id.listview);
      if (listview == null) {
        break missingId;
      }

      return new ViewVideoDefinitionlistBinding((RelativeLayout) rootView, listview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
