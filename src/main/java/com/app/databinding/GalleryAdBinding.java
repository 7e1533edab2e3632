/*
 * Binds six child views of the gallery_ad layout to typed fields: an image view, two text views, a
 * frame, a native-ad container and an inner relative layout. inflate creates the tree without
 * attaching it, adds it to the parent only when asked, and then hands the root to bind. bind
 * resolves each child by ID and builds the binding only if all are present; otherwise it throws,
 * naming the first view that is missing. The root must be a RelativeLayout, and the fields are
 * final once constructed.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public final class GalleryAdBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView adImage;

  @NonNull
  public final TextView adTag;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final NativeAdContainer gdtContainer;

  @NonNull
  public final RelativeLayout preAdViewContent;

  @NonNull
  public final TextView tvDes;

  /**
   * Stores views that must already have been found; no lookups or null checks happen here.
   */
  public GalleryAdBinding(@NonNull RelativeLayout rootView, @NonNull SimpleDraweeView adImage,
      @NonNull TextView adTag, @NonNull FrameLayout flVideoContainer,
      @NonNull NativeAdContainer gdtContainer, @NonNull RelativeLayout preAdViewContent,
      @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.adTag = adTag;
    this.flVideoContainer = flVideoContainer;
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
  public static GalleryAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the result is detached and its layout parameters are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters; adding the view afterwards keeps bind
    // working on the inflated root rather than on the parent.
    View root = inflater.inflate(R.layout.gallery_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryAdBinding bind(@NonNull View rootView) {
    // Each lookup records the field name that is reported if the view is missing.
    String missingId;
    // A failed lookup breaks straight to the throw; for example, if ad_image and ad_tag are found
    // but fl_video_container is not, the exception names flVideoContainer and the remaining
    // lookups are skipped.
    missingId: {
      missingId = "adImage";
      SimpleDraweeView adImage = rootView.findViewById(R.id.ad_image);
      if (adImage == null) {
        break missingId;
      }

      missingId = "adTag";
      TextView adTag = rootView.findViewById(R.id.ad_tag);
      if (adTag == null) {
        break missingId;
      }

      missingId = "flVideoContainer";
      FrameLayout flVideoContainer = rootView.findViewById(R.id.fl_video_container);
      if (flVideoContainer == null) {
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

      missingId = "tvDes";
      TextView tvDes = rootView.findViewById(R.id.tv_des);
      if (tvDes == null) {
        break missingId;
      }

      // The cast raises ClassCastException if the layout's root is not a RelativeLayout.
      return new GalleryAdBinding((RelativeLayout) rootView, adImage, adTag, flVideoContainer,
          gdtContainer, preAdViewContent, tvDes);
    }
    // Reached only through a break, so missingId names the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
