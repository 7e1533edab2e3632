/*
 * Binds the guide_second layout, exposing its single ImageView and its RelativeLayout root as
 * typed fields. inflate creates the layout and calls bind. bind throws a NullPointerException
 * naming "guideSecImg" when the image view is not found.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class GuideSecondBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView guideSecImg;

  public GuideSecondBinding(@NonNull RelativeLayout rootView, @NonNull ImageView guideSecImg) {
    this.rootView = rootView;
    this.guideSecImg = guideSecImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns this layout's root. When attachToParent is true, the root is
    // added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.guide_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideSecondBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported.
    String missingName;
    missingId: {
      missingName = "guideSecImg";
      ImageView guideSecImg = rootView.findViewById(R.id.guide_sec_img);
      if (guideSecImg == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout, or this cast throws ClassCastException.
      return new GuideSecondBinding((RelativeLayout) rootView, guideSecImg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
