/*
 * Binds the comments head ad container layout: a RelativeLayout root holding one required
 * RelativeLayout, adLayout. inflate delegates to bind, which throws a NullPointerException naming
 * adLayout if R.id.ad_layout is not found under the root.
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

public final class CommentsHeadAdContainerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  public CommentsHeadAdContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayout) {
    this.rootView = rootView;
    this.adLayout = adLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentsHeadAdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes from the XML have no parent to build layout
    // params from, so the caller must set params when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentsHeadAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comments_head_ad_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentsHeadAdContainerBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingName;
    missingId: {
      missingName = "adLayout";
      RelativeLayout adLayout = rootView.findViewById(R.id.ad_layout);
      if (adLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout must have that root type or this throws
      // ClassCastException.
      return new CommentsHeadAdContainerBinding((RelativeLayout) rootView, adLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
