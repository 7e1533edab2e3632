/*
 * View-binding holder for popup_window_share_app. inflate loads the layout, optionally attaches
 * it, and passes the root to bind. bind resolves a cancel TextView and four LinearLayouts by id
 * and wraps them with the root LinearLayout. Lookups run in order and stop at the first null,
 * which produces a NullPointerException naming that field, so no partial binding is returned.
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

public final class PopupWindowShareAppBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelShareApp;

  @NonNull
  public final LinearLayout qq;

  @NonNull
  public final LinearLayout sina;

  @NonNull
  public final LinearLayout weixin;

  @NonNull
  public final LinearLayout weixinFriend;

  public PopupWindowShareAppBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelShareApp, @NonNull LinearLayout qq, @NonNull LinearLayout sina,
      @NonNull LinearLayout weixin, @NonNull LinearLayout weixinFriend) {
    this.rootView = rootView;
    this.cancelShareApp = cancelShareApp;
    this.qq = qq;
    this.sina = sina;
    this.weixin = weixin;
    this.weixinFriend = weixinFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the step below, so bind always receives the inflated root rather
    // than the parent; parent is needed there whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_window_share_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowShareAppBinding bind(@NonNull View rootView) {
    // name of the first required view that is not found
    String missingId;
    // Each step records the field name before its lookup. For example, if cancel_share_app and qq
    // exist but sina does not, the break leaves missingId as "sina".
    missingId: {
      missingId = "cancelShareApp";
      TextView cancelShareApp = rootView.findViewById(R.id.cancel_share_app);
      if (cancelShareApp == null) {
        break missingId;
      }

      missingId = "qq";
      LinearLayout qq = rootView.findViewById(R.id.qq);
      if (qq == null) {
        break missingId;
      }

      missingId = "sina";
      LinearLayout sina = rootView.findViewById(R.id.sina);
      if (sina == null) {
        break missingId;
      }

      missingId = "weixin";
      LinearLayout weixin = rootView.findViewById(R.id.weixin);
      if (weixin == null) {
        break missingId;
      }

      missingId = "weixinFriend";
      LinearLayout weixinFriend = rootView.findViewById(R.id.weixin_friend);
      if (weixinFriend == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, since it is cast here.
      return new PopupWindowShareAppBinding((LinearLayout) rootView, cancelShareApp, qq, sina, weixin,
          weixinFriend);
    }
    // Only reached after a break, carrying the name of the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
