/*
 * Binds one inflated layout to typed fields: a LinearLayout root with an ImageView, an inner
 * LinearLayout, a ProgressBar and a TextView below it. Either inflate overload builds the tree and
 * calls bind, which finds the four children in order and either constructs the binding or throws
 * naming the first missing one. Callers then reach the children as fields, and getRoot returns the
 * root for adding to a list or container.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class RcmdFooterViewBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's top element must be one, or binding
   * fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Found with findViewById, which also matches the view it starts from. If the root itself has
   * ll_rcmd_footer_view, this field and rootView are the same object.
   */
  @NonNull
  public final LinearLayout llRcmdFooterView;

  @NonNull
  public final ProgressBar pbRcmdFooterView;

  @NonNull
  public final TextView tvRcmdFooterView;

  public RcmdFooterViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llRcmdFooterView, @NonNull ProgressBar pbRcmdFooterView,
      @NonNull TextView tvRcmdFooterView) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llRcmdFooterView = llRcmdFooterView;
    this.pbRcmdFooterView = pbRcmdFooterView;
    this.tvRcmdFooterView = tvRcmdFooterView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcmdFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_* attributes from XML are dropped and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcmdFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call; with attachToParent true and a null parent, that call
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.rcmd_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcmdFooterViewBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a failure reports which view is missing.
    String missingId;
    missingId: {
      missingId = "ivLogo";
      // With iv_logo and ll_rcmd_footer_view present but pb_rcmd_footer_view absent, the message
      // ends in "pbRcmdFooterView" and tv_rcmd_footer_view is never looked up.
      ImageView ivLogo = (ImageView) rootView.findViewById(R.id.iv_logo);
      if (ivLogo == null) {
        break missingId;
      }

      missingId = "llRcmdFooterView";
      LinearLayout llRcmdFooterView = (LinearLayout) rootView.findViewById(R.id.ll_rcmd_footer_view);
      if (llRcmdFooterView == null) {
        break missingId;
      }

      missingId = "pbRcmdFooterView";
      ProgressBar pbRcmdFooterView = (ProgressBar) rootView.findViewById(R.id.pb_rcmd_footer_view);
      if (pbRcmdFooterView == null) {
        break missingId;
      }

      missingId = "tvRcmdFooterView";
      TextView tvRcmdFooterView = (TextView) rootView.findViewById(R.id.tv_rcmd_footer_view);
      if (tvRcmdFooterView == null) {
        break missingId;
      }

      return new RcmdFooterViewBinding((LinearLayout) rootView, ivLogo, llRcmdFooterView,
          pbRcmdFooterView, tvRcmdFooterView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
