/*
 * Wraps the channel-area row, whose root must be a LinearLayout holding a divider view and a text
 * view. Both inflate overloads end in bind, which finds the two children by id and fails at once
 * if either is absent.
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

public final class ItemChannelAreaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView txtArea;

  public ItemChannelAreaBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView txtArea) {
    this.rootView = rootView;
    this.divider = divider;
    this.txtArea = txtArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand keeps the returned view as the row root
    // rather than the parent; with attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.item_channel_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelAreaBinding bind(@NonNull View rootView) {
    String missingName;
    // Children are checked in field order, and the first one not found leaves the block, so a row
    // lacking only txt_area throws a message ending in txtArea.
    missingId: {
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        missingName = "divider";
        break missingId;
      }

      TextView txtArea = rootView.findViewById(R.id.txt_area);
      if (txtArea == null) {
        missingName = "txtArea";
        break missingId;
      }

      return new ItemChannelAreaBinding((LinearLayout) rootView, divider, txtArea);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
