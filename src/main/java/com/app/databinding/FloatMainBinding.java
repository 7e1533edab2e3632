/*
 * Binds the float_main layout, whose RelativeLayout root holds a single SimpleDraweeView image.
 * Both inflate methods inflate the layout and pass the root to bind, and bind can also wrap a view
 * that was inflated elsewhere.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class FloatMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView img;

  public FloatMainBinding(@NonNull RelativeLayout rootView, @NonNull SimpleDraweeView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while attach stays false. The view is added only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.float_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatMainBinding bind(@NonNull View rootView) {
    // The image is the only required child, so a missing img view fails at once with its name in
    // the message.
    SimpleDraweeView img = (SimpleDraweeView) rootView.findViewById(R.id.img);
    if (img == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("img"));
    }
    return new FloatMainBinding((RelativeLayout) rootView, img);
  }
}
