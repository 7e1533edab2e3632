/*
 * Binds one inflated layout to typed fields: a RelativeLayout root, two ImageViews and an inner
 * RelativeLayout. inflate builds the views and defers to bind, which finds each child under the
 * root by ID and passes them to the constructor. The result lets callers reach the children
 * directly, and getRoot exposes the root for adding to a screen.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class PreinsertAdBaiduBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so the layout's top element must be a
   * RelativeLayout or a subclass, or binding fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView adCloseBtn;

  @NonNull
  public final RelativeLayout adContentView;

  @NonNull
  public final ImageView adLogo;

  public PreinsertAdBaiduBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adCloseBtn,
      @NonNull RelativeLayout adContentView, @NonNull ImageView adLogo) {
    this.rootView = rootView;
    this.adCloseBtn = adCloseBtn;
    this.adContentView = adContentView;
    this.adLogo = adLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreinsertAdBaiduBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreinsertAdBaiduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens through addView, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.preinsert_ad_baidu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreinsertAdBaiduBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a failure reports which view is missing.
    String missingId;
    missingId: {
      missingId = "adCloseBtn";
      // With ad_close_btn present but ad_content_view absent, the block exits at the second check,
      // the exception names "adContentView", and ad_logo is not looked up.
      ImageView adCloseBtn = (ImageView) rootView.findViewById(R.id.ad_close_btn);
      if (adCloseBtn == null) {
        break missingId;
      }

      missingId = "adContentView";
      RelativeLayout adContentView = (RelativeLayout) rootView.findViewById(R.id.ad_content_view);
      if (adContentView == null) {
        break missingId;
      }

      missingId = "adLogo";
      ImageView adLogo = (ImageView) rootView.findViewById(R.id.ad_logo);
      if (adLogo == null) {
        break missingId;
      }

      return new PreinsertAdBaiduBinding((RelativeLayout) rootView, adCloseBtn, adContentView,
          adLogo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
