/*
 * Binds the page screen: a LinearLayout root with a frame container for page content and a title
 * bar bound through LayoutTitleBinding. inflate creates the root without attaching it, adds it to
 * the parent only on request, then hands it to bind. bind checks containerPage first and viewTitle
 * second.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ActivityPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerPage;

  @NonNull
  public final LayoutTitleBinding viewTitle;

  public ActivityPageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerPage, @NonNull LayoutTitleBinding viewTitle) {
    this.rootView = rootView;
    this.containerPage = containerPage;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPageBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    // If both views were missing, the message would name containerPage, since the block breaks at
    // the first failed lookup.
    missingId: {
      missingId = "containerPage";
      FrameLayout containerPage = rootView.findViewById(R.id.container_page);
      if (containerPage == null) {
        break missingId;
      }

      missingId = "viewTitle";
      View viewTitle = rootView.findViewById(R.id.view_title);
      if (viewTitle == null) {
        break missingId;
      }
      // The included title view becomes its own binding, which the page binding then exposes as
      // viewTitle.
      LayoutTitleBinding binding_viewTitle = LayoutTitleBinding.bind(viewTitle);

      return new ActivityPageBinding((LinearLayout) rootView, containerPage, binding_viewTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
