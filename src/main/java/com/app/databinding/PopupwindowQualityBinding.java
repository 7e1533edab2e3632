/*
 * View-binding holder for popupwindow_quality, holding the root LinearLayout and one RecyclerView.
 * inflate loads and optionally attaches the layout, then bind looks up the list by id and throws a
 * NullPointerException naming "recyclerView" if it is absent.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class PopupwindowQualityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public PopupwindowQualityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowQualityBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root; a non-null parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.popupwindow_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowQualityBinding bind(@NonNull View rootView) {
    // name of the first required view that is not found
    String missingId;
    // With a single required view, the block has two outcomes: a binding is returned inside it, or
    // the throw below runs.
    missingId: {
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails with ClassCastException.
      return new PopupwindowQualityBinding((LinearLayout) rootView, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
