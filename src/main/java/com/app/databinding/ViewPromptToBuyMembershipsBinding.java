/*
 * Wraps the membership-prompt layout so callers reach its back icon, header row and text views
 * through typed fields instead of repeated lookups. Both inflate overloads build the view tree and
 * hand its root to bind, which looks up each child by ID in a fixed order and builds the binding
 * only when all eight are found. The fields are final and set once in the constructor, so a
 * binding keeps pointing at the tree it was built from.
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

public final class ViewPromptToBuyMembershipsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llHdToBuyMemberships;

  @NonNull
  public final TextView tvBuyMemberships;

  @NonNull
  public final TextView tvHdBuyMemberships;

  @NonNull
  public final TextView tvInviteFriend;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSwitchToStandardDefinition;

  @NonNull
  public final TextView tvVipFree;

  /**
   * Stores the views as given and checks nothing, so a caller other than bind must pass views that
   * belong to one inflated tree.
   */
  public ViewPromptToBuyMembershipsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llHdToBuyMemberships,
      @NonNull TextView tvBuyMemberships, @NonNull TextView tvHdBuyMemberships,
      @NonNull TextView tvInviteFriend, @NonNull TextView tvLogin,
      @NonNull TextView tvSwitchToStandardDefinition, @NonNull TextView tvVipFree) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llHdToBuyMemberships = llHdToBuyMemberships;
    this.tvBuyMemberships = tvBuyMemberships;
    this.tvHdBuyMemberships = tvHdBuyMemberships;
    this.tvInviteFriend = tvInviteFriend;
    this.tvLogin = tvLogin;
    this.tvSwitchToStandardDefinition = tvSwitchToStandardDefinition;
    this.tvVipFree = tvVipFree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromptToBuyMembershipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPromptToBuyMembershipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the root's layout parameters come from
    // the parent, and attachment is then done separately by addView; when attachToParent is true
    // the parent must not be null.
    View root = inflater.inflate(R.layout.view_prompt_to_buy_memberships, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPromptToBuyMembershipsBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so a missing one can be reported.
    String missingId;
    // Each failed lookup breaks out of this labelled block, skipping the constructor call and
    // falling through to the throw with missingId naming the first view not found; for example, if
    // tv_login is absent the message ends in "tvLogin" and the views after it are never looked up.
    missingId: {
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "llHdToBuyMemberships";
      LinearLayout llHdToBuyMemberships = rootView.findViewById(R.id.ll_hd_to_buy_memberships);
      if (llHdToBuyMemberships == null) {
        break missingId;
      }

      missingId = "tvBuyMemberships";
      TextView tvBuyMemberships = rootView.findViewById(R.id.tv_buy_memberships);
      if (tvBuyMemberships == null) {
        break missingId;
      }

      missingId = "tvHdBuyMemberships";
      TextView tvHdBuyMemberships = rootView.findViewById(R.id.tv_hd_buy_memberships);
      if (tvHdBuyMemberships == null) {
        break missingId;
      }

      missingId = "tvInviteFriend";
      TextView tvInviteFriend = rootView.findViewById(R.id.tv_invite_friend);
      if (tvInviteFriend == null) {
        break missingId;
      }

      missingId = "tvLogin";
      TextView tvLogin = rootView.findViewById(R.id.tv_login);
      if (tvLogin == null) {
        break missingId;
      }

      missingId = "tvSwitchToStandardDefinition";
      TextView tvSwitchToStandardDefinition = rootView.findViewById(R.id.tv_switch_to_standard_definition);
      if (tvSwitchToStandardDefinition == null) {
        break missingId;
      }

      missingId = "tvVipFree";
      TextView tvVipFree = rootView.findViewById(R.id.tv_vip_free);
      if (tvVipFree == null) {
        break missingId;
      }

      // The root itself is cast, so bind throws ClassCastException when handed a view that is not
      // a RelativeLayout.
      return new ViewPromptToBuyMembershipsBinding((RelativeLayout) rootView, ivBack,
          llHdToBuyMemberships, tvBuyMemberships, tvHdBuyMemberships, tvInviteFriend, tvLogin,
          tvSwitchToStandardDefinition, tvVipFree);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
