/*
 * Binds the carousel item layout: a RelativeLayout root with a corner-mark text, a logo image, a
 * SimpleDraweeView and a text view. bind looks the four children up in field order and stops at
 * the first one absent, so the exception names only that first missing id. Both inflate overloads
 * route through bind the same way.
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

public final class MallItemCarouselViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView adCornerMark;

  @NonNull
  public final ImageView adLogo;

  @NonNull
  public final SimpleDraweeView iv;

  @NonNull
  public final TextView tv;

  public MallItemCarouselViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adCornerMark, @NonNull ImageView adLogo, @NonNull SimpleDraweeView iv,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.adCornerMark = adCornerMark;
    this.adLogo = adLogo;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallItemCarouselViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemCarouselViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; the view is added by hand below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mall_item_carousel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemCarouselViewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup records its id and field name before checking, and a null result breaks to the
    // throw. For example, if ad_logo is absent the message ends with "adLogo" and iv and tv are
    // never searched.
    missingId: {
      id = R.id.ad_corner_mark;
      TextView adCornerMark = rootView.findViewById(id);
      if (adCornerMark == null) {
        missingId = "adCornerMark";
        break missingId;
      }

      id = R.id.ad_logo;
      ImageView adLogo = rootView.findViewById(id);
      if (adLogo == null) {
        missingId = "adLogo";
        break missingId;
      }

      id = R.id.iv;
      SimpleDraweeView iv = rootView.findViewById(id);
      if (iv == null) {
        missingId = "iv";
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        missingId = "tv";
        break missingId;
      }

      // Reaching this line means all four lookups returned views; the root must be a
      // RelativeLayout or the cast fails.
      return new MallItemCarouselViewBinding((RelativeLayout) rootView, adCornerMark, adLogo, iv,
          tv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
