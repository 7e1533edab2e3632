/*
 * Holds direct references to the views of the home_child_sec_item layout. inflate builds the
 * layout and hands its root to bind. bind looks up ten child views by ID in a fixed order and
 * constructs the binding only when every one is found. The root must be a LinearLayout because
 * bind casts it. Beyond its final view fields the binding keeps no state.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class HomeChildSecItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView adCornerMark;

  @NonNull
  public final ImageView adLogo;

  @NonNull
  public final SimpleDraweeView baiduAdLogo;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final LinearLayout cell1;

  @NonNull
  public final ImageView iVip;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textIntro;

  @NonNull
  public final TextView textName;

  public HomeChildSecItemBinding(@NonNull LinearLayout rootView, @NonNull TextView adCornerMark,
      @NonNull ImageView adLogo, @NonNull SimpleDraweeView baiduAdLogo,
      @NonNull RelativeLayout cardView, @NonNull LinearLayout cell1, @NonNull ImageView iVip,
      @NonNull SimpleDraweeView image, @NonNull TextView textCount, @NonNull TextView textIntro,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.adCornerMark = adCornerMark;
    this.adLogo = adLogo;
    this.baiduAdLogo = baiduAdLogo;
    this.cardView = cardView;
    this.cell1 = cell1;
    this.iVip = iVip;
    this.image = image;
    this.textCount = textCount;
    this.textIntro = textIntro;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so callers add this view to their
    // hierarchy.
    return rootView;
  }

  @NonNull
  public static HomeChildSecItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no container from which to build the root's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeChildSecItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view afterwards; passing parent still lets
    // the inflater build layout params for the root. attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.home_child_sec_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeChildSecItemBinding bind(@NonNull View rootView) {
    // name of the first view that is missing, reported in the exception below
    String missingView;
    // Each lookup first stores its own name in missingView, so a break after a null leaves the
    // name of the first absent view. If all ten are found, the method returns from inside the
    // block and the throw below is skipped. Example: with no card_view in the layout,
    // adCornerMark, adLogo and baiduAdLogo are found, the fourth lookup breaks, and the message
    // ends in "cardView".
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
      LinearLayout cell1 = (LinearLayout) rootView.findViewById(R.id.cell_1);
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

      missingView = "textCount";
      TextView textCount = (TextView) rootView.findViewById(R.id.text_count);
      if (textCount == null) {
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

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new HomeChildSecItemBinding((LinearLayout) rootView, adCornerMark, adLogo,
          baiduAdLogo, cardView, cell1, iVip, image, textCount, textIntro, textName);
    }
    // A missing view ends the call with an exception naming it, rather than returning a binding
    // with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
