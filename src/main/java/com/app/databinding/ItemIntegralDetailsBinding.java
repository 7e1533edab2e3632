/*
 * Gives typed access to the three text labels of the item_integral_details layout: date, name and
 * balance. inflate always creates the view tree without attaching it, attaches it by hand if
 * asked, and then hands it to bind. bind looks up the labels in date, name, balance order and
 * throws with the first missing field name, so a partial binding is never built.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ItemIntegralDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView detailDate;

  @NonNull
  public final TextView detailName;

  @NonNull
  public final TextView tvBalance;

  public ItemIntegralDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView detailDate, @NonNull TextView detailName, @NonNull TextView tvBalance) {
    this.rootView = rootView;
    this.detailDate = detailDate;
    this.detailName = detailName;
    this.tvBalance = tvBalance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegralDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, (ViewGroup)null, false);
  }

  @NonNull
  public static ItemIntegralDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root. A true
    // attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_integral_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralDetailsBinding bind(@NonNull View rootView) {
    // Field name of the first required view that is not found
    String missingId;
    // missingId is set before each lookup, so when detail_name is absent the exception message
    // ends in "detailName", and tv_balance is never searched.
    missingId: {
      missingId = "detailDate";
      TextView detailDate = rootView.findViewById(R.id.detail_date);
      if (detailDate == null) {
        break missingId;
      }

      missingId = "detailName";
      TextView detailName = rootView.findViewById(R.id.detail_name);
      if (detailName == null) {
        break missingId;
      }

      missingId = "tvBalance";
      TextView tvBalance = rootView.findViewById(R.id.tv_balance);
      if (tvBalance == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type throws a
      // ClassCastException here.
      return new ItemIntegralDetailsBinding((RelativeLayout) rootView, detailDate, detailName,
          tvBalance);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
