/*
 * Binds the window_channel layout, a FrameLayout root holding one RecyclerView. inflate creates
 * the layout and calls bind, which finds the RecyclerView by ID and wraps both views, or throws
 * naming the missing field.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class WindowChannelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recy;

  public WindowChannelBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recy) {
    this.rootView = rootView;
    this.recy = recy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.window_channel, parent, false);
    // Parent must be non-null when attachToParent is true, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowChannelBinding bind(@NonNull View rootView) {
    // The field name is recorded before each lookup so that a missing view can be reported.
    String missingName;
    missingId: {
      missingName = "recy";
      RecyclerView recy = rootView.findViewById(R.id.recy);
      if (recy == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast even when the RecyclerView was found.
      return new WindowChannelBinding((FrameLayout) rootView, recy);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
