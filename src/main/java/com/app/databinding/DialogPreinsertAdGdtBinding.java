/*
 * Wraps a dialog layout with a RelativeLayout root and seven checked children, among them a
 * SimpleDraweeView, a NativeAdContainer and a TextView, in typed final fields. Callers get an
 * instance from inflate, which inflates the layout and passes the root to bind, or from bind on a
 * root they already have. bind looks up each child by ID in a fixed order and either constructs
 * the binding or throws a NullPointerException naming the first child not found. An instance keeps
 * the views that were found when bind ran.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public final class DialogPreinsertAdGdtBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView adCloseBtn;

  @NonNull
  public final SimpleDraweeView adImage;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final NativeAdContainer gdtContainer;

  @NonNull
  public final RelativeLayout preAdViewContent;

  @NonNull
  public final LinearLayout quitDown;

  @NonNull
  public final TextView tvDes;

  public DialogPreinsertAdGdtBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView adCloseBtn, @NonNull SimpleDraweeView adImage, @NonNull Button btnLeft,
      @NonNull NativeAdContainer gdtContainer, @NonNull RelativeLayout preAdViewContent,
      @NonNull LinearLayout quitDown, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.adCloseBtn = adCloseBtn;
    this.adImage = adImage;
    this.btnLeft = btnLeft;
    this.gdtContainer = gdtContainer;
    this.preAdViewContent = preAdViewContent;
    this.quitDown = quitDown;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreinsertAdGdtBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a standalone view: with no parent, the root gets no container layout
    // params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreinsertAdGdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root itself rather than the
    // parent; attaching happens afterwards through addView. A null parent combined with
    // attachToParent true fails at that addView call.
    View root = inflater.inflate(R.layout.dialog_preinsert_ad_gdt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreinsertAdGdtBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // The labeled block lets each failed lookup jump straight to the throw after it. Reaching the
    // return means all seven lookups found a view.
    missingId: {
      missingId = "adCloseBtn";
      ImageView adCloseBtn = rootView.findViewById(R.id.ad_close_btn);
      if (adCloseBtn == null) {
        break missingId;
      }

      missingId = "adImage";
      SimpleDraweeView adImage = rootView.findViewById(R.id.ad_image);
      if (adImage == null) {
        break missingId;
      }

      missingId = "btnLeft";
      Button btnLeft = rootView.findViewById(R.id.btn_left);
      if (btnLeft == null) {
        break missingId;
      }

      missingId = "gdtContainer";
      NativeAdContainer gdtContainer = rootView.findViewById(R.id.gdt_container);
      if (gdtContainer == null) {
        break missingId;
      }

      missingId = "preAdViewContent";
      RelativeLayout preAdViewContent = rootView.findViewById(R.id.pre_adView_content);
      if (preAdViewContent == null) {
        break missingId;
      }

      missingId = "quitDown";
      LinearLayout quitDown = rootView.findViewById(R.id.quit_down);
      if (quitDown == null) {
        break missingId;
      }

      missingId = "tvDes";
      TextView tvDes = rootView.findViewById(R.id.tv_des);
      if (tvDes == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout for this cast; any other root type raises
      // ClassCastException here instead of the missing-view error.
      return new DialogPreinsertAdGdtBinding((RelativeLayout) rootView, adCloseBtn, adImage,
          btnLeft, gdtContainer, preAdViewContent, quitDown, tvDes);
    }
    // Reports the name assigned just before the failed lookup. For example, with gdt_container
    // absent the message ends in gdtContainer, even if tv_des is also missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
