/*
 * Binds the views of the fragment_vip layout to typed fields, so callers reach them without
 * repeated lookups. inflate builds the view tree from that layout without attaching it, adds it to
 * the given parent only when asked, and then passes the root to bind. bind looks up each of the
 * thirteen required children by ID and builds the binding only when all of them are found. The
 * included no-data layout is wrapped in its own ViewNullDataBinding, so its children are reached
 * through layoutNoData. Every field is final and set once in the constructor, so a binding always
 * refers to the tree it was built from.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.R;
import com.app.customview.PagerSlidingTabStrip;
import com.facebook.drawee.view.SimpleDraweeView;

public final class FragmentVipBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to this
   * type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnBuyVip;

  @NonNull
  public final TextView btnInviteVip;

  @NonNull
  public final View homeToolLine;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  /**
   * Holds the binding of the included layout rather than a raw view; bind builds it with
   * ViewNullDataBinding.bind.
   */
  @NonNull
  public final ViewNullDataBinding layoutNoData;

  @NonNull
  public final ProgressBar progressBarVip;

  @NonNull
  public final PagerSlidingTabStrip pstsVip;

  @NonNull
  public final View pstsVipLine;

  @NonNull
  public final RelativeLayout rlVipLogin;

  @NonNull
  public final TextView tvVipLogin;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final RelativeLayout vipTitle;

  @NonNull
  public final ViewPager vpVip;

  /**
   * Takes views that have already been found and does no lookups or null checks of its own, so
   * callers normally go through bind, which checks every argument before calling it.
   */
  public FragmentVipBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBuyVip,
      @NonNull TextView btnInviteVip, @NonNull View homeToolLine, @NonNull SimpleDraweeView ivAvatar,
      @NonNull ViewNullDataBinding layoutNoData, @NonNull ProgressBar progressBarVip,
      @NonNull PagerSlidingTabStrip pstsVip, @NonNull View pstsVipLine,
      @NonNull RelativeLayout rlVipLogin, @NonNull TextView tvVipLogin, @NonNull ImageView vipIcon,
      @NonNull RelativeLayout vipTitle, @NonNull ViewPager vpVip) {
    this.rootView = rootView;
    this.btnBuyVip = btnBuyVip;
    this.btnInviteVip = btnInviteVip;
    this.homeToolLine = homeToolLine;
    this.ivAvatar = ivAvatar;
    this.layoutNoData = layoutNoData;
    this.progressBarVip = progressBarVip;
    this.pstsVip = pstsVip;
    this.pstsVipLine = pstsVipLine;
    this.rlVipLogin = rlVipLogin;
    this.tvVipLogin = tvVipLogin;
    this.vipIcon = vipIcon;
    this.vipTitle = vipTitle;
    this.vpVip = vpVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root pick up layout parameters from that
    // parent without being added to it; attaching separately below means bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipBinding bind(@NonNull View rootView) {
    // Each lookup records the field name that is reported if the view is missing.
    String missingId;
    // The labelled block lets any failed lookup jump straight to the throw with missingId already
    // naming that view; for example, if btn_buy_vip is found but btn_invite_vip is not, the
    // exception names btnInviteVip and no later lookups run.
    missingId: {
      missingId = "btnBuyVip";
      Button btnBuyVip = rootView.findViewById(R.id.btn_buy_vip);
      if (btnBuyVip == null) {
        break missingId;
      }

      missingId = "btnInviteVip";
      TextView btnInviteVip = rootView.findViewById(R.id.btn_invite_vip);
      if (btnInviteVip == null) {
        break missingId;
      }

      missingId = "homeToolLine";
      View homeToolLine = rootView.findViewById(R.id.home_tool_line);
      if (homeToolLine == null) {
        break missingId;
      }

      missingId = "ivAvatar";
      SimpleDraweeView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "layoutNoData";
      View layoutNoData = rootView.findViewById(R.id.layout_no_data);
      if (layoutNoData == null) {
        break missingId;
      }
      // Wraps the included layout's root in its own binding, so its children are reached through
      // layoutNoData instead of being looked up here.
      ViewNullDataBinding binding_layoutNoData = ViewNullDataBinding.bind(layoutNoData);

      missingId = "progressBarVip";
      ProgressBar progressBarVip = rootView.findViewById(R.id.progressBar_vip);
      if (progressBarVip == null) {
        break missingId;
      }

      missingId = "pstsVip";
      PagerSlidingTabStrip pstsVip = rootView.findViewById(R.id.psts_vip);
      if (pstsVip == null) {
        break missingId;
      }

      missingId = "pstsVipLine";
      View pstsVipLine = rootView.findViewById(R.id.psts_vip_line);
      if (pstsVipLine == null) {
        break missingId;
      }

      missingId = "rlVipLogin";
      RelativeLayout rlVipLogin = rootView.findViewById(R.id.rl_vip_login);
      if (rlVipLogin == null) {
        break missingId;
      }

      missingId = "tvVipLogin";
      TextView tvVipLogin = rootView.findViewById(R.id.tv_vip_login);
      if (tvVipLogin == null) {
        break missingId;
      }

      missingId = "vipIcon";
      ImageView vipIcon = rootView.findViewById(R.id.vip_icon);
      if (vipIcon == null) {
        break missingId;
      }

      missingId = "vipTitle";
      RelativeLayout vipTitle = rootView.findViewById(R.id.vip_title);
      if (vipTitle == null) {
        break missingId;
      }

      missingId = "vpVip";
      ViewPager vpVip = rootView.findViewById(R.id.vp_vip);
      if (vpVip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other view type raises
      // ClassCastException here.
      return new FragmentVipBinding((RelativeLayout) rootView, btnBuyVip, btnInviteVip,
          homeToolLine, ivAvatar, binding_layoutNoData, progressBarVip, pstsVip, pstsVipLine,
          rlVipLogin, tvVipLogin, vipIcon, vipTitle, vpVip);
    }
    // Reached only through a break, so missingId holds the field name of the first view that was
    // not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
