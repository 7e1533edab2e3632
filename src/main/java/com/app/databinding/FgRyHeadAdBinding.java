/*
 * Holds direct references to the views of the fg_ry_head_ad layout: a LinearLayout root with an ad
 * layout, an ad logo, a head area, a head-ad container, a DraweeContentView banner and a title.
 * Callers can inflate the layout with either inflate method, or pass an existing root view to
 * bind. Both paths end in bind, which looks up each child by id and builds the instance. The
 * fields are final, so a binding stays tied to the one view tree it was built from.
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
import com.app.ad.view.DraweeContentView;

public final class FgRyHeadAdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ImageView adLogo;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final LinearLayout headAd;

  @NonNull
  public final DraweeContentView tadBannerView;

  @NonNull
  public final TextView title;

  public FgRyHeadAdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull ImageView adLogo, @NonNull RelativeLayout head, @NonNull LinearLayout headAd,
      @NonNull DraweeContentView tadBannerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adLogo = adLogo;
    this.head = head;
    this.headAd = headAd;
    this.tadBannerView = tadBannerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgRyHeadAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgRyHeadAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater take layout params from the
    // parent without adding the view. Attaching is then done explicitly below, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fg_ry_head_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgRyHeadAdBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view looked up last, reported if it is absent.
    String missingId;
    // Each lookup sets missingId before searching, so breaking out of this labeled block leaves
    // the name of the first absent view. For example, if ad_logo is missing, adLayout is found,
    // missingId becomes "adLogo", and the exception names it.
    missingId: {
      missingId = "adLayout";
      LinearLayout adLayout = (LinearLayout) rootView.findViewById(R.id.ad_layout);
      if (adLayout == null) {
        break missingId;
      }

      missingId = "adLogo";
      ImageView adLogo = (ImageView) rootView.findViewById(R.id.ad_logo);
      if (adLogo == null) {
        break missingId;
      }

      missingId = "head";
      RelativeLayout head = (RelativeLayout) rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }

      missingId = "headAd";
      LinearLayout headAd = (LinearLayout) rootView.findViewById(R.id.head_ad);
      if (headAd == null) {
        break missingId;
      }

      missingId = "tadBannerView";
      DraweeContentView tadBannerView = (DraweeContentView) rootView.findViewById(R.id.tad_banner_view);
      if (tadBannerView == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = (TextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout. It is reached only after all six
      // lookups succeed.
      return new FgRyHeadAdBinding((LinearLayout) rootView, adLayout, adLogo, head, headAd,
          tadBannerView, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
