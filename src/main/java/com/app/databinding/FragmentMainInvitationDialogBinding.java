/*
 * Gives typed access to the six child views of the main invitation dialog layout, whose root is a
 * LinearLayout. inflate builds the layout and passes its root to bind. bind finds each child by id
 * in declaration order and throws on the first one that is absent, so an instance returned by bind
 * has every field set.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class FragmentMainInvitationDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final SimpleDraweeView ivNewer;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvBindTip;

  @NonNull
  public final TextView tvUserName;

  /**
   * Stores the references as given; only bind checks that each view exists.
   */
  public FragmentMainInvitationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView avatar, @NonNull SimpleDraweeView ivNewer,
      @NonNull LinearLayout llUser, @NonNull TextView tvAction, @NonNull TextView tvBindTip,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.ivNewer = ivNewer;
    this.llUser = llUser;
    this.tvAction = tvAction;
    this.tvBindTip = tvBindTip;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainInvitationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainInvitationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can apply its layout params. Attaching happens on the
    // next lines, and only when asked.
    View root = inflater.inflate(R.layout.fragment_main_invitation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainInvitationDialogBinding bind(@NonNull View rootView) {
    // Each step records the field name reported if its view is missing.
    String missingId;
    // Lookups run from avatar to tvUserName, and the first miss decides the reported name. For
    // example, with both iv_newer and tv_action missing, the message names ivNewer.
    missingId: {
      missingId = "avatar";
      SimpleDraweeView avatar = rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      missingId = "ivNewer";
      SimpleDraweeView ivNewer = rootView.findViewById(R.id.iv_newer);
      if (ivNewer == null) {
        break missingId;
      }

      missingId = "llUser";
      LinearLayout llUser = rootView.findViewById(R.id.ll_user);
      if (llUser == null) {
        break missingId;
      }

      missingId = "tvAction";
      TextView tvAction = rootView.findViewById(R.id.tv_action);
      if (tvAction == null) {
        break missingId;
      }

      missingId = "tvBindTip";
      TextView tvBindTip = rootView.findViewById(R.id.tv_bind_tip);
      if (tvBindTip == null) {
        break missingId;
      }

      missingId = "tvUserName";
      TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentMainInvitationDialogBinding((LinearLayout) rootView, avatar, ivNewer,
          llUser, tvAction, tvBindTip, tvUserName);
    }
    // The message carries the field name held in missingId, for example "tvBindTip" when
    // tv_bind_tip is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
