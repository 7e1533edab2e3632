/*
 * Binds the expandable_tvx layout, which exposes only its LinearLayout root; inflate builds the
 * layout and bind wraps the root without looking up any child.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ExpandableTvxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ExpandableTvxBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableTvxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableTvxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expandable_tvx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableTvxBinding bind(@NonNull View rootView) {
    // With no child ids to find, the only check is on rootView itself. A null root throws
    // NullPointerException with the message rootView, and a root that is not a LinearLayout fails
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ExpandableTvxBinding((LinearLayout) rootView);
  }
}
