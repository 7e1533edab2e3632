/*
 * Holds direct references to the views of the home_child_thi_item layout. inflate builds the
 * layout and hands its root to bind. bind looks up ten child views by ID in a fixed order,
 * including tvxRecomm, and constructs the binding only when every one is found. Both the root and
 * cell1 must be RelativeLayouts because bind casts them. Beyond its final view fields the binding
 * keeps no state.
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

public final class HomeChildThiItemBinding implements ViewBinding {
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
  public final RelativeLayout cell1;

  @NonNull
  public final ImageView iVip;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView textIntro;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView tvxRecomm;

  public HomeChildThiItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView adCornerMark,
      @NonNull ImageView adLogo, @NonNull SimpleDraweeView baiduAdLogo,
      @NonNull RelativeLayout cardView, @NonNull RelativeLayout cell1, @NonNull ImageView iVip,
      @NonNull SimpleDraweeView image, @NonNull TextView textIntro, @NonNull TextView textName,
      @NonNull TextView tvxRecomm) {
    this.rootView = rootView;
    this.adCornerMark = adCornerMark;
    this.adLogo = adLogo;
    this.baiduAdLogo = baiduAdLogo;
    this.cardView = cardView;
    this.cell1 = cell1;
    this.iVip = iVip;
    this.image = image;
    this.textIntro = textIntro;
    this.textName = textName;
    this.tvxRecomm = tvxRecomm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, for callers to add to their hierarchy.
    return rootView;
  }

  @NonNull
  public static HomeChildThiItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no container from which to build the root's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeChildThiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added by hand afterwards, and parent is still used to
    // build its layout params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_child_thi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeChildThiItemBinding bind(@NonNull View rootView) {
    // name of the first view that is missing, reported in the exception below
    String missingView;
    // Each lookup records its name in missingView before searching, so breaking out on a null
    // leaves the first absent view's name. Example: if only text_name is absent, nine lookups
    // succeed and the message ends in "textName". When all ten succeed, the return inside the
    // block skips the throw.
    missingId: {
      missingView = "adCornerMark";
      TextView adCornerMark = (TextView) rootView.findViewById(R.id.ad_corner_mark);
      if (adCornerMark == null) {
        break missingId;
      }

      missingView = "adLogo";
      ImageView adLogo = (ImageView) rootView.findViewById(R.id.ad_logo);
      if (adLogo == null) {
        break missingId;
      }

      missingView = "baiduAdLogo";
      SimpleDraweeView baiduAdLogo = (SimpleDraweeView) rootView.findViewById(R.id.baidu_ad_logo);
      if (baiduAdLogo == null) {
        break missingId;
      }

      missingView = "cardView";
      RelativeLayout cardView = (RelativeLayout) rootView.findViewById(R.id.card_view);
      if (cardView == null) {
        break missingId;
      }

      missingView = "cell1";
      // cell1 is cast to RelativeLayout here, so the layout must declare it as one.
      RelativeLayout cell1 = (RelativeLayout) rootView.findViewById(R.id.cell_1);
      if (cell1 == null) {
        break missingId;
      }

      missingView = "iVip";
      ImageView iVip = (ImageView) rootView.findViewById(R.id.i_vip);
      if (iVip == null) {
        break missingId;
      }

      missingView = "image";
      SimpleDraweeView image = (SimpleDraweeView) rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingView = "textIntro";
      TextView textIntro = (TextView) rootView.findViewById(R.id.text_intro);
      if (textIntro == null) {
        break missingId;
      }

      missingView = "textName";
      TextView textName = (TextView) rootView.findViewById(R.id.text_name);
      if (textName == null) {
        break missingId;
      }

      missingView = "tvxRecomm";
      TextView tvxRecomm = (TextView) rootView.findViewById(R.id.tvx_recomm);
      if (tvxRecomm == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException for a root of another type.
      return new HomeChildThiItemBinding((RelativeLayout) rootView, adCornerMark, adLogo,
          baiduAdLogo, cardView, cell1, iVip, image, textIntro, textName, tvxRecomm);
    }
    // Any missing view ends the call with this exception instead of a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
