/*
 * Binds the view_loading layout: a RelativeLayout root holding an exit button, a progress bar and
 * its RelativeLayout, an ImageView, two Fresco SimpleDraweeViews and a LinearLayout. inflate
 * builds the tree detached, attaches it to the parent only when asked, then calls bind. bind
 * resolves the seven children by id in field order and returns a binding holding every one of
 * them. If any child is absent, it throws a NullPointerException naming the first absent view, so
 * callers never see a null field.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnPlayerExit;

  @NonNull
  public final ProgressBar loadingAnim;

  @NonNull
  public final RelativeLayout loadingAnimLy;

  @NonNull
  public final ImageView loadingAppname;

  @NonNull
  public final SimpleDraweeView loadingBg;

  @NonNull
  public final SimpleDraweeView sourceImg;

  @NonNull
  public final LinearLayout sourceLy;

  public ViewLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnPlayerExit, @NonNull ProgressBar loadingAnim,
      @NonNull RelativeLayout loadingAnimLy, @NonNull ImageView loadingAppname,
      @NonNull SimpleDraweeView loadingBg, @NonNull SimpleDraweeView sourceImg,
      @NonNull LinearLayout sourceLy) {
    this.rootView = rootView;
    this.btnPlayerExit = btnPlayerExit;
    this.loadingAnim = loadingAnim;
    this.loadingAnimLy = loadingAnimLy;
    this.loadingAppname = loadingAppname;
    this.loadingBg = loadingBg;
    this.sourceImg = sourceImg;
    this.sourceLy = sourceLy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false lets the parent supply layout params; addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // Reports the first required view that cannot be found.
    String missingId;
    // missingId is set before each lookup, so a break carries the failing view's name; with only
    // source_img absent, the first five checks pass and the message ends in sourceImg.
    missingView: {
      missingId = "btnPlayerExit";
      ImageButton btnPlayerExit = rootView.findViewById(R.id.btn_player_exit);
      if (btnPlayerExit == null) {
        break missingView;
      }

      missingId = "loadingAnim";
      ProgressBar loadingAnim = rootView.findViewById(R.id.loading_anim);
      if (loadingAnim == null) {
        break missingView;
      }

      missingId = "loadingAnimLy";
      RelativeLayout loadingAnimLy = rootView.findViewById(R.id.loading_anim_ly);
      if (loadingAnimLy == null) {
        break missingView;
      }

      missingId = "loadingAppname";
      ImageView loadingAppname = rootView.findViewById(R.id.loading_appname);
      if (loadingAppname == null) {
        break missingView;
      }

      missingId = "loadingBg";
      // The generic findViewById checks the type only at this assignment, so a view of another
      // class under loading_bg throws ClassCastException rather than the missing-view exception.
      SimpleDraweeView loadingBg = rootView.findViewById(R.id.loading_bg);
      if (loadingBg == null) {
        break missingView;
      }

      missingId = "sourceImg";
      SimpleDraweeView sourceImg = rootView.findViewById(R.id.source_img);
      if (sourceImg == null) {
        break missingView;
      }

      missingId = "sourceLy";
      LinearLayout sourceLy = rootView.findViewById(R.id.source_ly);
      if (sourceLy == null) {
        break missingView;
      }

      // The root is cast, not looked up, so the view passed to bind must itself be a
      // RelativeLayout.
      return new ViewLoadingBinding((RelativeLayout) rootView, btnPlayerExit, loadingAnim,
          loadingAnimLy, loadingAppname, loadingBg, sourceImg, sourceLy);
    }
    // Reached only by a break; every successful path returns inside the labelled block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
