/*
 * View-binding holder for popwindow_city__item, pairing the root LinearLayout with two TextViews,
 * num and textView. bind looks them up in that order. The first one missing stops the lookup, and
 * bind throws a NullPointerException whose message names that field, so inflate either returns a
 * complete binding or fails.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class PopwindowCityItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView textView;

  public PopwindowCityItemBinding(@NonNull LinearLayout rootView, @NonNull TextView num,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.num = num;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached item root, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so inflate returns the item root that
    // bind expects, not the parent.
    View root = inflater.inflate(R.layout.popwindow_city__item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowCityItemBinding bind(@NonNull View rootView) {
    // name of the first required view that is not found
    String missingId;
    missingId: {
      // If num is absent, textView is never looked up and the message names "num".
      missingId = "num";
      TextView num = rootView.findViewById(R.id.num);
      if (num == null) {
        break missingId;
      }

      missingId = "textView";
      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so it must be one.
      return new PopwindowCityItemBinding((LinearLayout) rootView, num, textView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
