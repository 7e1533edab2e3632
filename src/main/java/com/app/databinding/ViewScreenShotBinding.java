/*
 * Holds typed references to the root RelativeLayout of view_screen_shot and six child views: an
 * image, a cancel text and four LinearLayout share targets. inflate builds the tree and passes it
 * to bind, which finds each child by id and builds the holder only when all six are present.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ViewScreenShotBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView captureImg;

  @NonNull
  public final TextView captureShareCancel;

  @NonNull
  public final LinearLayout captureShareQq;

  @NonNull
  public final LinearLayout captureShareSina;

  @NonNull
  public final LinearLayout captureShareWeixin;

  @NonNull
  public final LinearLayout captureShareWeixinFriends;

  public ViewScreenShotBinding(@NonNull RelativeLayout rootView, @NonNull ImageView captureImg,
      @NonNull TextView captureShareCancel, @NonNull LinearLayout captureShareQq,
      @NonNull LinearLayout captureShareSina, @NonNull LinearLayout captureShareWeixin,
      @NonNull LinearLayout captureShareWeixinFriends) {
    this.rootView = rootView;
    this.captureImg = captureImg;
    this.captureShareCancel = captureShareCancel;
    this.captureShareQq = captureShareQq;
    this.captureShareSina = captureShareSina;
    this.captureShareWeixin = captureShareWeixin;
    this.captureShareWeixinFriends = captureShareWeixinFriends;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScreenShotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScreenShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so layout params come from parent
    // when one is given. attachToParent true needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_screen_shot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScreenShotBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // Each step records the field name before its lookup, so a break leaves missingId naming the
    // first absent view. Example: if capture_share_sina is missing, bind throws "Missing required
    // view with ID: captureShareSina".
    missingId: {
      missingId = "captureImg";
      ImageView captureImg = rootView.findViewById(R.id.capture_img);
      if (captureImg == null) {
        break missingId;
      }

      missingId = "captureShareCancel";
      TextView captureShareCancel = rootView.findViewById(R.id.capture_share_cancel);
      if (captureShareCancel == null) {
        break missingId;
      }

      missingId = "captureShareQq";
      LinearLayout captureShareQq = rootView.findViewById(R.id.capture_share_qq);
      if (captureShareQq == null) {
        break missingId;
      }

      missingId = "captureShareSina";
      LinearLayout captureShareSina = rootView.findViewById(R.id.capture_share_sina);
      if (captureShareSina == null) {
        break missingId;
      }

      missingId = "captureShareWeixin";
      LinearLayout captureShareWeixin = rootView.findViewById(R.id.capture_share_weixin);
      if (captureShareWeixin == null) {
        break missingId;
      }

      missingId = "captureShareWeixinFriends";
      LinearLayout captureShareWeixinFriends = rootView.findViewById(R.id.capture_share_weixin_friends);
      if (captureShareWeixinFriends == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; rootView must itself be a RelativeLayout, or
      // the cast throws ClassCastException.
      return new ViewScreenShotBinding((RelativeLayout) rootView, captureImg, captureShareCancel,
          captureShareQq, captureShareSina, captureShareWeixin, captureShareWeixinFriends);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
