/*
 * Wraps a check-in cell, a RelativeLayout with a balance text, an indexDay text and an ivChecked
 * image. Both inflate overloads pass the new view to bind. Bind checks each child id in a fixed
 * order before it builds the holder. Because the holder's fields are final, each view reference is
 * fixed once the holder is built.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ItemCheckinLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView indexDay;

  @NonNull
  public final ImageView ivChecked;

  public ItemCheckinLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView balance,
      @NonNull TextView indexDay, @NonNull ImageView ivChecked) {
    this.rootView = rootView;
    this.balance = balance;
    this.indexDay = indexDay;
    this.ivChecked = ivChecked;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater resolves layout params against the parent even though the view is not attached
    // at this step.
    View root = inflater.inflate(R.layout.item_checkin_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckinLayoutBinding bind(@NonNull View rootView) {
    String missingName;
    missingId: {
      // Lookups run balance, then index_day, then iv_checked; the first one that returns null is
      // the one reported.
      TextView balance = rootView.findViewById(R.id.balance);
      if (balance == null) {
        missingName = "balance";
        break missingId;
      }

      TextView indexDay = rootView.findViewById(R.id.index_day);
      if (indexDay == null) {
        missingName = "indexDay";
        break missingId;
      }

      // The field is typed ImageView, so any ImageView subclass placed under this id is accepted.
      ImageView ivChecked = rootView.findViewById(R.id.iv_checked);
      if (ivChecked == null) {
        missingName = "ivChecked";
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout whose root is another type fails here with
      // ClassCastException.
      return new ItemCheckinLayoutBinding((RelativeLayout) rootView, balance, indexDay, ivChecked);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
