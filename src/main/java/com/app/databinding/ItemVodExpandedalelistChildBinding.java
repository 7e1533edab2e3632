/*
 * Holds the views of a child row, a LinearLayout root with one TextView, childName. inflate
 * inflates without attaching and then adds the root to parent itself when asked. bind finds the
 * TextView by id and throws NullPointerException naming the field if it is absent.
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

public final class ItemVodExpandedalelistChildBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView childName;

  public ItemVodExpandedalelistChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView childName) {
    this.rootView = rootView;
    this.childName = childName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVodExpandedalelistChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVodExpandedalelistChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vod_expandedalelist_child, parent, false);
    if (attachToParent) {
      // parent is marked Nullable, but passing null here with attachToParent true fails with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVodExpandedalelistChildBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String id;
    missingId: {
      id = "childName";
      TextView childName = rootView.findViewById(R.id.child_name);
      if (childName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ItemVodExpandedalelistChildBinding((LinearLayout) rootView, childName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
