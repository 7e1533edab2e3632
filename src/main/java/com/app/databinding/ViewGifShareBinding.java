/*
 * Binds the view_gif_share layout: a progress bar, a cancel text, three LinearLayout entries, a
 * Fresco SimpleDraweeView and a share container under a RelativeLayout root. inflate creates the
 * layout detached, adds it to the parent only when asked, then passes it to bind. bind resolves
 * seven children by id in field order and either returns a binding holding every one of them or
 * throws a NullPointerException naming the first missing view. A partly filled binding is never
 * built.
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
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ViewGifShareBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This field is found by the gif_make_progress id, the same id that view_gif_make uses for its
   * progress bar.
   */
  @NonNull
  public final ProgressBar gifMakeProgress;

  @NonNull
  public final TextView gifShareCancel;

  @NonNull
  public final LinearLayout gifShareQq;

  @NonNull
  public final LinearLayout gifShareWeixin;

  @NonNull
  public final LinearLayout gifShareWeixinFriends;

  @NonNull
  public final SimpleDraweeView gifSimpleDraweeView;

  @NonNull
  public final LinearLayout shareContainer;

  public ViewGifShareBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar gifMakeProgress, @NonNull TextView gifShareCancel,
      @NonNull LinearLayout gifShareQq, @NonNull LinearLayout gifShareWeixin,
      @NonNull LinearLayout gifShareWeixinFriends,
      @NonNull SimpleDraweeView gifSimpleDraweeView,
      @NonNull LinearLayout shareContainer) {
    this.rootView = rootView;
    this.gifMakeProgress = gifMakeProgress;
    this.gifShareCancel = gifShareCancel;
    this.gifShareQq = gifShareQq;
    this.gifShareWeixin = gifShareWeixin;
    this.gifShareWeixinFriends = gifShareWeixinFriends;
    this.gifSimpleDraweeView = gifSimpleDraweeView;
    this.shareContainer = shareContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGifShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGifShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params; addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_gif_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGifShareBinding bind(@NonNull View rootView) {
    // Reports the first required view that cannot be found.
    String missingId;
    // missingId is updated before each lookup so the exception names the failing view; if
    // share_container is the only absent id, the six earlier checks pass and the message ends in
    // shareContainer.
    missingView: {
      missingId = "gifMakeProgress";
      ProgressBar gifMakeProgress = rootView.findViewById(R.id.gif_make_progress);
      if (gifMakeProgress == null) {
        break missingView;
      }

      missingId = "gifShareCancel";
      TextView gifShareCancel = rootView.findViewById(R.id.gif_share_cancel);
      if (gifShareCancel == null) {
        break missingView;
      }

      missingId = "gifShareQq";
      LinearLayout gifShareQq = rootView.findViewById(R.id.gif_share_qq);
      if (gifShareQq == null) {
        break missingView;
      }

      missingId = "gifShareWeixin";
      LinearLayout gifShareWeixin = rootView.findViewById(R.id.gif_share_weixin);
      if (gifShareWeixin == null) {
        break missingView;
      }

      missingId = "gifShareWeixinFriends";
      LinearLayout gifShareWeixinFriends = rootView.findViewById(R.id.gif_share_weixin_friends);
      if (gifShareWeixinFriends == null) {
        break missingView;
      }

      missingId = "gifSimpleDraweeView";
      // findViewById is generic, so the type is only checked when the result is assigned here; a
      // view of another class under this id throws ClassCastException, not the missing-view
      // exception.
      SimpleDraweeView gifSimpleDraweeView = rootView.findViewById(R.id.gif_simple_drawee_view);
      if (gifSimpleDraweeView == null) {
        break missingView;
      }

      missingId = "shareContainer";
      LinearLayout shareContainer = rootView.findViewById(R.id.share_container);
      if (shareContainer == null) {
        break missingView;
      }

      // The root is cast rather than looked up, so bind also requires the view passed in to be a
      // RelativeLayout.
      return new ViewGifShareBinding((RelativeLayout) rootView, gifMakeProgress, gifShareCancel,
          gifShareQq, gifShareWeixin, gifShareWeixinFriends, gifSimpleDraweeView, shareContainer);
    }
    // Only a break reaches this throw; each successful path returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
