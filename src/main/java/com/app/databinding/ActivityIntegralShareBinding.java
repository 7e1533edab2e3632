/*
 * View binding for layout activity_integral_share, whose root is a RelativeLayout holding a
 * progress bar, text views and several containers. inflate always inflates detached, adds the root
 * to the parent only when asked, and then calls bind. bind resolves fourteen views by id in a
 * fixed order and wraps the included title layout in a LayoutTitleBinding before building the
 * holder. The first id it cannot find ends the search with a NullPointerException that names that
 * field.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ActivityIntegralShareBinding implements ViewBinding {
  /**
   * Inflated root, returned by getRoot. bind casts the supplied view to RelativeLayout only after
   * all lookups succeed, so a view of another type fails there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout layoutCompleted;

  @NonNull
  public final ConstraintLayout layoutInvitationCode;

  @NonNull
  public final LinearLayout layoutShare;

  /**
   * The included title layout is held through its own binding rather than as a plain View.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView myInvitationCode;

  @NonNull
  public final ProgressBar pbComplete;

  @NonNull
  public final LinearLayout shareQq;

  @NonNull
  public final LinearLayout shareWechat;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView tip3;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvFriends;

  @NonNull
  public final TextView tvMyInvitationCode;

  public ActivityIntegralShareBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout layoutCompleted, @NonNull ConstraintLayout layoutInvitationCode,
      @NonNull LinearLayout layoutShare, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull TextView myInvitationCode, @NonNull ProgressBar pbComplete,
      @NonNull LinearLayout shareQq, @NonNull LinearLayout shareWechat, @NonNull TextView tip2,
      @NonNull TextView tip3, @NonNull TextView tvComplete, @NonNull TextView tvCopy,
      @NonNull TextView tvFriends, @NonNull TextView tvMyInvitationCode) {
    this.rootView = rootView;
    this.layoutCompleted = layoutCompleted;
    this.layoutInvitationCode = layoutInvitationCode;
    this.layoutShare = layoutShare;
    this.layoutTitle = layoutTitle;
    this.myInvitationCode = myInvitationCode;
    this.pbComplete = pbComplete;
    this.shareQq = shareQq;
    this.shareWechat = shareWechat;
    this.tip2 = tip2;
    this.tip3 = tip3;
    this.tvComplete = tvComplete;
    this.tvCopy = tvCopy;
    this.tvFriends = tvFriends;
    this.tvMyInvitationCode = tvMyInvitationCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no container layout params and is returned
    // detached. The caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root instead of the parent,
    // while the parent still supplies layout params. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_integral_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralShareBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    String missingName;
    // Every failed lookup breaks out of this block to the throw. Only the success path returns, so
    // the constructor never receives a null view.
    missingId: {
      missingName = "layoutCompleted";
      ConstraintLayout layoutCompleted = rootView.findViewById(R.id.layout_completed);
      if (layoutCompleted == null) {
        break missingId;
      }

      missingName = "layoutInvitationCode";
      ConstraintLayout layoutInvitationCode = rootView.findViewById(R.id.layout_invitation_code);
      if (layoutInvitationCode == null) {
        break missingId;
      }

      missingName = "layoutShare";
      LinearLayout layoutShare = rootView.findViewById(R.id.layout_share);
      if (layoutShare == null) {
        break missingId;
      }

      missingName = "layoutTitle";
      // Fetched as a plain View and null-checked first, so a missing include is reported as
      // layoutTitle before LayoutTitleBinding.bind runs on it.
      View layoutTitle = rootView.findViewById(R.id.layout_title);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      missingName = "myInvitationCode";
      TextView myInvitationCode = rootView.findViewById(R.id.my_invitation_code);
      if (myInvitationCode == null) {
        break missingId;
      }

      missingName = "pbComplete";
      ProgressBar pbComplete = rootView.findViewById(R.id.pb_complete);
      if (pbComplete == null) {
        break missingId;
      }

      missingName = "shareQq";
      LinearLayout shareQq = rootView.findViewById(R.id.share_qq);
      if (shareQq == null) {
        break missingId;
      }

      missingName = "shareWechat";
      LinearLayout shareWechat = rootView.findViewById(R.id.share_wechat);
      if (shareWechat == null) {
        break missingId;
      }

      missingName = "tip2";
      TextView tip2 = rootView.findViewById(R.id.tip2);
      if (tip2 == null) {
        break missingId;
      }

      missingName = "tip3";
      TextView tip3 = rootView.findViewById(R.id.tip3);
      if (tip3 == null) {
        break missingId;
      }

      missingName = "tvComplete";
      TextView tvComplete = rootView.findViewById(R.id.tv_complete);
      if (tvComplete == null) {
        break missingId;
      }

      missingName = "tvCopy";
      TextView tvCopy = rootView.findViewById(R.id.tv_copy);
      if (tvCopy == null) {
        break missingId;
      }

      missingName = "tvFriends";
      TextView tvFriends = rootView.findViewById(R.id.tv_friends);
      if (tvFriends == null) {
        break missingId;
      }

      missingName = "tvMyInvitationCode";
      TextView tvMyInvitationCode = rootView.findViewById(R.id.tv_my_invitation_code);
      if (tvMyInvitationCode == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Seven are TextViews and three are
      // LinearLayouts, so swapping two of the same type would still compile but bind the wrong
      // views.
      return new ActivityIntegralShareBinding((RelativeLayout) rootView, layoutCompleted,
          layoutInvitationCode, layoutShare, binding_layoutTitle, myInvitationCode, pbComplete,
          shareQq, shareWechat, tip2, tip3, tvComplete, tvCopy, tvFriends, tvMyInvitationCode);
    }
    // Example: when tip3 is missing, tip2 has already been found and missingName was set to tip3
    // just before its lookup. The message therefore ends with tip3, which is the field name rather
    // than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
