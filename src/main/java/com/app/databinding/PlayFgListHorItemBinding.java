/*
 * Gives typed access to the views of the play_fg_list_hor_item layout, whose root is a
 * RelativeLayout. Both inflate methods inflate the layout detached, add it to the parent by hand
 * if asked, and pass the root to bind. bind looks up each child view by id in a fixed order. It
 * either builds the binding from all of them or throws a NullPointerException for the first one it
 * cannot find.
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

public final class PlayFgListHorItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView adCornerMark;

  @NonNull
  public final ImageView adLogo;

  @NonNull
  public final SimpleDraweeView baiduAdLogo;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final ImageView iVip;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView itemDescript;

  @NonNull
  public final RelativeLayout itemLikeCon;

  @NonNull
  public final TextView itemPlayCount;

  @NonNull
  public final TextView itemTvx;

  public PlayFgListHorItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adCornerMark, @NonNull ImageView adLogo,
      @NonNull SimpleDraweeView baiduAdLogo, @NonNull RelativeLayout cardView,
      @NonNull ImageView iVip, @NonNull SimpleDraweeView image, @NonNull TextView itemDescript,
      @NonNull RelativeLayout itemLikeCon, @NonNull TextView itemPlayCount,
      @NonNull TextView itemTvx) {
    this.rootView = rootView;
    this.adCornerMark = adCornerMark;
    this.adLogo = adLogo;
    this.baiduAdLogo = baiduAdLogo;
    this.cardView = cardView;
    this.iVip = iVip;
    this.image = image;
    this.itemDescript = itemDescript;
    this.itemLikeCon = itemLikeCon;
    this.itemPlayCount = itemPlayCount;
    this.itemTvx = itemTvx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayFgListHorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the layout's root layout parameters
    // against, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayFgListHorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done separately below, so parent only
    // supplies layout parameters. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.play_fg_list_hor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayFgListHorItemBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view is reported by that name.
    String missingName;
    // Any failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the throw with missingName still holding that view's name.
    missingId: {
      missingName = "adCornerMark";
      TextView adCornerMark = (TextView) rootView.findViewById(R.id.ad_corner_mark);
      if (adCornerMark == null) {
        break missingId;
      }

      missingName = "adLogo";
      ImageView adLogo = (ImageView) rootView.findViewById(R.id.ad_logo);
      if (adLogo == null) {
        break missingId;
      }

      missingName = "baiduAdLogo";
      SimpleDraweeView baiduAdLogo = (SimpleDraweeView) rootView.findViewById(R.id.baidu_ad_logo);
      if (baiduAdLogo == null) {
        break missingId;
      }

      missingName = "cardView";
      RelativeLayout cardView = (RelativeLayout) rootView.findViewById(R.id.card_view);
      if (cardView == null) {
        break missingId;
      }

      missingName = "iVip";
      ImageView iVip = (ImageView) rootView.findViewById(R.id.i_vip);
      if (iVip == null) {
        break missingId;
      }

      missingName = "image";
      SimpleDraweeView image = (SimpleDraweeView) rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingName = "itemDescript";
      TextView itemDescript = (TextView) rootView.findViewById(R.id.item_descript);
      if (itemDescript == null) {
        break missingId;
      }

      missingName = "itemLikeCon";
      RelativeLayout itemLikeCon = (RelativeLayout) rootView.findViewById(R.id.item_like_con);
      if (itemLikeCon == null) {
        break missingId;
      }

      missingName = "itemPlayCount";
      TextView itemPlayCount = (TextView) rootView.findViewById(R.id.item_play_count);
      if (itemPlayCount == null) {
        break missingId;
      }

      missingName = "itemTvx";
      TextView itemTvx = (TextView) rootView.findViewById(R.id.item_tvx);
      if (itemTvx == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast of rootView fails with
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new PlayFgListHorItemBinding((RelativeLayout) rootView, adCornerMark, adLogo,
          baiduAdLogo, cardView, iVip, image, itemDescript, itemLikeCon, itemPlayCount, itemTvx);
    }
    // For example, if item_tvx is absent while the nine views before it are found, the message
    // ends with itemTvx.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
