/*
 * Wraps one inflated layout so callers hold typed references to its RelativeLayout root and five
 * descendants, including a SimpleDraweeView and a NativeAdContainer. The inflate overloads create
 * the tree and pass its root to bind. bind resolves the five IDs in a fixed order, throws on the
 * first one absent, and otherwise builds the instance. The fields are final and set once, so a
 * binding stays tied to the views it was built from.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public final class PreinsertAdGdtBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView adCloseBtn;

  @NonNull
  public final SimpleDraweeView adImage;

  /**
   * Declared as NativeAdContainer, so the element with this ID in the layout must be that class or
   * a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final NativeAdContainer gdtContainer;

  @NonNull
  public final RelativeLayout preAdViewContent;

  @NonNull
  public final TextView tvDes;

  /**
   * Accepts any views without verifying they share a tree; only bind ties all fields to one root.
   */
  public PreinsertAdGdtBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adCloseBtn,
      @NonNull SimpleDraweeView adImage, @NonNull NativeAdContainer gdtContainer,
      @NonNull RelativeLayout preAdViewContent, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.adCloseBtn = adCloseBtn;
    this.adImage = adImage;
    this.gdtContainer = gdtContainer;
    this.preAdViewContent = preAdViewContent;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreinsertAdGdtBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view whose root layout_* attributes are dropped, since no parent is
    // given to interpret them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreinsertAdGdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true; the explicit addView does
    // that, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.preinsert_ad_gdt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreinsertAdGdtBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a failure reports which view is missing.
    String missingId;
    missingId: {
      missingId = "adCloseBtn";
      // Order matters for the message. If ad_close_btn and ad_image are found but the container ID
      // is absent, the exception text ends in "gdtContainer". The remaining two IDs are skipped,
      // since the labeled break jumps straight to the throw.
      ImageView adCloseBtn = (ImageView) rootView.findViewById(R.id.ad_close_btn);
      if (adCloseBtn == null) {
        break missingId;
      }

      missingId = "adImage";
      SimpleDraweeView adImage = (SimpleDraweeView) rootView.findViewById(R.id.ad_image);
      if (adImage == null) {
        break missingId;
      }

      missingId = "gdtContainer";
      NativeAdContainer gdtContainer = (NativeAdContainer) rootView.findViewById(R.id.gdt_container);
      if (gdtContainer == null) {
        break missingId;
      }

      missingId = "preAdViewContent";
      RelativeLayout preAdViewContent = (RelativeLayout) rootView.findViewById(R.id.pre_adView_content);
      if (preAdViewContent == null) {
        break missingId;
      }

      missingId = "tvDes";
      TextView tvDes = (TextView) rootView.findViewById(R.id.tv_des);
      if (tvDes == null) {
        break missingId;
      }

      return new PreinsertAdGdtBinding((RelativeLayout) rootView, adCloseBtn, adImage, gdtContainer,
          preAdViewContent, tvDes);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
