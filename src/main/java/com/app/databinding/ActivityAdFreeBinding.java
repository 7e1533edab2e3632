/*
 * View binding for layout activity_ad_free. inflate always inflates detached, adds the root to the
 * parent only when asked, and then hands off to bind. bind resolves ten child views by id in a
 * fixed order and wraps the included title layout in a LayoutTitleBinding. It then stores
 * everything in final fields. The first id it cannot find stops the search with a
 * NullPointerException that names that field.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ActivityAdFreeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the given view to
   * ConstraintLayout only after every lookup succeeds, so a root of another type fails there with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView exchange;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView integralValue;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  /**
   * The included title layout is kept as its own binding rather than as a plain View.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView listGoods;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAdFreeEndAt;

  public ActivityAdFreeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView exchange,
      @NonNull ConstraintLayout header, @NonNull TextView integralValue,
      @NonNull SimpleDraweeView ivAvatar, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull RecyclerView listGoods, @NonNull RelativeLayout rlUser, @NonNull TextView subTitle,
      @NonNull TextView tvAction, @NonNull TextView tvAdFreeEndAt) {
    this.rootView = rootView;
    this.exchange = exchange;
    this.header = header;
    this.integralValue = integralValue;
    this.ivAvatar = ivAvatar;
    this.layoutTitle = layoutTitle;
    this.listGoods = listGoods;
    this.rlUser = rlUser;
    this.subTitle = subTitle;
    this.tvAction = tvAction;
    this.tvAdFreeEndAt = tvAdFreeEndAt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and comes back detached. The
    // caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root instead of the parent;
    // the parent still supplies layout params. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_ad_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdFreeBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    String missingName;
    // Labelled block: any null lookup breaks out to the throw below and skips construction.
    // Reaching the return therefore means no field is null.
    missingId: {
      missingName = "exchange";
      TextView exchange = rootView.findViewById(R.id.exchange);
      if (exchange == null) {
        break missingId;
      }

      missingName = "header";
      ConstraintLayout header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      missingName = "integralValue";
      TextView integralValue = rootView.findViewById(R.id.integral_value);
      if (integralValue == null) {
        break missingId;
      }

      missingName = "ivAvatar";
      SimpleDraweeView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingName = "layoutTitle";
      // Looked up as a plain View and null-checked before it is wrapped, so a missing include is
      // reported as layoutTitle.
      View layoutTitle = rootView.findViewById(R.id.layout_title);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      missingName = "listGoods";
      RecyclerView listGoods = rootView.findViewById(R.id.list_goods);
      if (listGoods == null) {
        break missingId;
      }

      missingName = "rlUser";
      RelativeLayout rlUser = rootView.findViewById(R.id.rl_user);
      if (rlUser == null) {
        break missingId;
      }

      missingName = "subTitle";
      TextView subTitle = rootView.findViewById(R.id.sub_title);
      if (subTitle == null) {
        break missingId;
      }

      missingName = "tvAction";
      TextView tvAction = rootView.findViewById(R.id.tv_action);
      if (tvAction == null) {
        break missingId;
      }

      missingName = "tvAdFreeEndAt";
      TextView tvAdFreeEndAt = rootView.findViewById(R.id.tv_ad_free_end_at);
      if (tvAdFreeEndAt == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Five of them are TextViews, so a
      // swap would still compile but bind the wrong views.
      return new ActivityAdFreeBinding((ConstraintLayout) rootView, exchange, header,
          integralValue, ivAvatar, binding_layoutTitle, listGoods, rlUser, subTitle, tvAction,
          tvAdFreeEndAt);
    }
    // Example: if R.id.list_goods is absent, missingName was set to listGoods just before that
    // lookup. The message therefore ends with listGoods, which is the field name rather than the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
