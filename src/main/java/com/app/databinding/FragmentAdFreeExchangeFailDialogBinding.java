/*
 * Holds typed references to the views of fragment_ad_free_exchange_fail_dialog: two action texts,
 * two divider views, a status image and two status texts, all inside a FrameLayout root. inflate
 * builds the view tree and hands it to bind. bind looks up the seven ids in a fixed order and
 * either returns the wrapper or throws an exception naming the first id it could not find. The
 * binding only keeps the references; it sets no text or listeners.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class FragmentAdFreeExchangeFailDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView actionCancel;

  @NonNull
  public final TextView actionPositive;

  /**
   * Typed as plain View, so a view of any class with this id matches.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerVertical;

  @NonNull
  public final ImageView ivExchangeStatus;

  @NonNull
  public final TextView tvDesExchange;

  @NonNull
  public final TextView tvExchangeStatus;

  public FragmentAdFreeExchangeFailDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView actionCancel, @NonNull TextView actionPositive, @NonNull View divider,
      @NonNull View dividerVertical, @NonNull ImageView ivExchangeStatus,
      @NonNull TextView tvDesExchange, @NonNull TextView tvExchangeStatus) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionPositive = actionPositive;
    this.divider = divider;
    this.dividerVertical = dividerVertical;
    this.ivExchangeStatus = ivExchangeStatus;
    this.tvDesExchange = tvDesExchange;
    this.tvExchangeStatus = tvExchangeStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdFreeExchangeFailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdFreeExchangeFailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. attachToParent true calls addView on it, so
    // a null parent would then throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ad_free_exchange_fail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdFreeExchangeFailDialogBinding bind(@NonNull View rootView) {
    // The name of the first missing view is reported in the exception.
    String missingId;
    // Lookups run in order. If divider is absent, for example, missingId already holds "divider"
    // when the break fires, so the message ends in "divider" and the later ids are never searched.
    missingId: {
      missingId = "actionCancel";
      TextView actionCancel = rootView.findViewById(R.id.action_cancel);
      if (actionCancel == null) {
        break missingId;
      }

      missingId = "actionPositive";
      TextView actionPositive = rootView.findViewById(R.id.action_positive);
      if (actionPositive == null) {
        break missingId;
      }

      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "dividerVertical";
      View dividerVertical = rootView.findViewById(R.id.divider_vertical);
      if (dividerVertical == null) {
        break missingId;
      }

      missingId = "ivExchangeStatus";
      ImageView ivExchangeStatus = rootView.findViewById(R.id.iv_exchange_status);
      if (ivExchangeStatus == null) {
        break missingId;
      }

      missingId = "tvDesExchange";
      TextView tvDesExchange = rootView.findViewById(R.id.tv_des_exchange);
      if (tvDesExchange == null) {
        break missingId;
      }

      missingId = "tvExchangeStatus";
      TextView tvExchangeStatus = rootView.findViewById(R.id.tv_exchange_status);
      if (tvExchangeStatus == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout at the top of the layout; the views found above are
      // passed in field order.
      return new FragmentAdFreeExchangeFailDialogBinding((FrameLayout) rootView, actionCancel,
          actionPositive, divider, dividerVertical, ivExchangeStatus, tvDesExchange,
          tvExchangeStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
