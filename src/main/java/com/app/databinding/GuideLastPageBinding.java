/*
 * Binds the guide_last_page layout to typed fields for its button, image, list and container. Both
 * inflate overloads end in bind. bind checks the four children in a fixed order and stops at the
 * first one missing, throwing a NullPointerException with that view's name. An instance is built
 * around the RelativeLayout root only when all four are found.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class GuideLastPageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnStartExperience;

  @NonNull
  public final ImageView guideThiImg;

  @NonNull
  public final ListView lvApp;

  @NonNull
  public final LinearLayout startLayout;

  public GuideLastPageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnStartExperience, @NonNull ImageView guideThiImg, @NonNull ListView lvApp,
      @NonNull LinearLayout startLayout) {
    this.rootView = rootView;
    this.btnStartExperience = btnStartExperience;
    this.guideThiImg = guideThiImg;
    this.lvApp = lvApp;
    this.startLayout = startLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideLastPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideLastPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes attachToRoot false, so the result is this layout's root rather than parent.
    // A true attachToParent then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.guide_last_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideLastPageBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported.
    String missingName;
    // Lookups run in field order, so if both lv_app and start_layout are missing, the message
    // names "lvApp", the first failure.
    missingId: {
      missingName = "btnStartExperience";
      Button btnStartExperience = rootView.findViewById(R.id.btn_start_experience);
      if (btnStartExperience == null) {
        break missingId;
      }

      missingName = "guideThiImg";
      ImageView guideThiImg = rootView.findViewById(R.id.guide_thi_img);
      if (guideThiImg == null) {
        break missingId;
      }

      missingName = "lvApp";
      ListView lvApp = rootView.findViewById(R.id.lv_app);
      if (lvApp == null) {
        break missingId;
      }

      missingName = "startLayout";
      LinearLayout startLayout = rootView.findViewById(R.id.start_layout);
      if (startLayout == null) {
        break missingId;
      }

      // Passing a root that is not a RelativeLayout throws ClassCastException here.
      return new GuideLastPageBinding((RelativeLayout) rootView, btnStartExperience, guideThiImg,
          lvApp, startLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
