/*
 * Wraps an inflated comment layout whose root is a LinearLayout and holds direct references to
 * four views found inside it. Both inflate overloads end in bind, which can also be called on a
 * view inflated elsewhere. bind checks each required view before building the binding, so every
 * instance has all fields non-null.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class CommentLayoutBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind supplies it by casting the view it was given.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout commentRoot;

  @NonNull
  public final TextView et;

  @NonNull
  public final SimpleDraweeView headImage;

  @NonNull
  public final RelativeLayout headLayout;

  public CommentLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout commentRoot,
      @NonNull TextView et, @NonNull SimpleDraweeView headImage,
      @NonNull RelativeLayout headLayout) {
    this.rootView = rootView;
    this.commentRoot = commentRoot;
    this.et = et;
    this.headImage = headImage;
    this.headLayout = headLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and attaching is a separate addView,
    // so a caller passing true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentLayoutBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingName;
    // Each lookup sets missingName first, so a break reports the field that failed; if R.id.et is
    // absent, the message reads "Missing required view with ID: et", which is the field name
    // rather than the resource name.
    missingId: {
      missingName = "commentRoot";
      LinearLayout commentRoot = rootView.findViewById(R.id.comment_root);
      if (commentRoot == null) {
        break missingId;
      }

      missingName = "et";
      TextView et = rootView.findViewById(R.id.et);
      if (et == null) {
        break missingId;
      }

      missingName = "headImage";
      SimpleDraweeView headImage = rootView.findViewById(R.id.head_image);
      if (headImage == null) {
        break missingId;
      }

      missingName = "headLayout";
      RelativeLayout headLayout = rootView.findViewById(R.id.head_layout);
      if (headLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new CommentLayoutBinding((LinearLayout) rootView, commentRoot, et, headImage,
          headLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
