/*
 * Wraps a header row with no id-bound children, so the binding holds only its RelativeLayout root.
 * inflate builds the view and passes it to bind, which rejects a null view and casts any other.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ItemOtherChannelHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemOtherChannelHeaderBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherChannelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherChannelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_other_channel_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherChannelHeaderBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException named rootView instead of at the cast; a
    // root that is not a RelativeLayout throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemOtherChannelHeaderBinding((RelativeLayout) rootView);
  }
}
