/*
 * Wraps fragment_ad_free_exchange_success_dialog for view binding, keeping one action text, a
 * divider, a status image and two status texts under a FrameLayout root. inflate produces the view
 * tree and passes it to bind. bind resolves each id in sequence and builds the wrapper only when
 * all five are found; otherwise it throws, naming the first absent id.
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

public final class FragmentAdFreeExchangeSuccessDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * There is a single action view, unlike the failure dialog's cancel and positive pair.
   */
  @NonNull
  public final TextView action;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivExchangeStatus;

  @NonNull
  public final TextView tvDesExchange;

  @NonNull
  public final TextView tvExchangeStatus;

  public FragmentAdFreeExchangeSuccessDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView action, @NonNull View divider, @NonNull ImageView ivExchangeStatus,
      @NonNull TextView tvDesExchange, @NonNull TextView tvExchangeStatus) {
    this.rootView = rootView;
    this.action = action;
    this.divider = divider;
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
  public static FragmentAdFreeExchangeSuccessDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller places getRoot() in the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdFreeExchangeSuccessDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ad_free_exchange_success_dialog, parent, false);
    // addView is called on parent, so passing true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdFreeExchangeSuccessDialogBinding bind(@NonNull View rootView) {
    // The name of the first missing view is reported in the exception.
    String missingId;
    // The labeled block ends in the return, so the throw below is reached only through a break
    // after a null lookup.
    missingId: {
      missingId = "action";
      TextView action = rootView.findViewById(R.id.action);
      if (action == null) {
        break missingId;
      }

      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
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

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentAdFreeExchangeSuccessDialogBinding((FrameLayout) rootView, action, divider,
          ivExchangeStatus, tvDesExchange, tvExchangeStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
