/*
 * Binds the cover-banner layout, a LinearLayout root holding one SimpleDraweeView found by id.
 * Both inflate overloads end in bind, which either wraps the two views or throws naming the id it
 * could not find.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class MallItemBannerCoverBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView cover;

  public MallItemBannerCoverBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView cover) {
    this.rootView = rootView;
    this.cover = cover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallItemBannerCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemBannerCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.mall_item_banner_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemBannerCoverBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A break out of this labelled block skips the return and falls through to the throw with
    // missingId set.
    missingId: {
      id = R.id.cover;
      SimpleDraweeView cover = rootView.findViewById(id);
      if (cover == null) {
        missingId = "cover";
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new MallItemBannerCoverBinding((LinearLayout) rootView, cover);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
