/*
 * Wraps the hot_spot_home layout, whose only looked-up child is container. inflate builds the
 * layout and passes the root to bind, which finds container and returns the binding. The root must
 * be a LinearLayout because bind casts it.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrovex.hmsq.R;

public final class HotSpotHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  public HotSpotHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotSpotHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotSpotHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(com.app.R.layout.hot_spot_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotSpotHomeBinding bind(@NonNull View rootView) {
    LinearLayout container = (LinearLayout) rootView.findViewById(R.id.container);
    // A missing container ends the call with this exception instead of returning a binding with a
    // null field.
    if (container == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat("container"));
    }

    return new HotSpotHomeBinding((LinearLayout) rootView, container);
  }
}
