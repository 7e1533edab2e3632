/*
 * Binds the area item layout, holding its root LinearLayout and one required TextView. Both
 * inflate overloads end in bind, which throws if the text view is absent.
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

public final class ItemAreaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView area;

  public ItemAreaBinding(@NonNull LinearLayout rootView, @NonNull TextView area) {
    this.rootView = rootView;
    this.area = area;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand so bind always receives the item's own root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaBinding bind(@NonNull View rootView) {
    TextView area = rootView.findViewById(R.id.area);
    if (area == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("area"));
    }

    // The root is cast to LinearLayout, so the layout's top element must be of that type.
    return new ItemAreaBinding((LinearLayout) rootView, area);
  }
}
