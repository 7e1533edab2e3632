/*
 * Holds typed references to the views of child_fragment_web: a RelativeLayout root with an
 * InteractWebView, a no-data layout and a progress bar. inflate always inflates detached,
 * optionally adds the root to the parent itself, then hands it to bind. bind looks up each child
 * by id and either builds the binding or throws, naming the first missing view.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.app.interactwebview.InteractWebView;

public final class ChildFragmentWebBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final InteractWebView iwv;

  @NonNull
  public final RelativeLayout layoutNoData;

  @NonNull
  public final ProgressBar progressBar;

  public ChildFragmentWebBinding(@NonNull RelativeLayout rootView, @NonNull InteractWebView iwv,
      @NonNull RelativeLayout layoutNoData, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.iwv = iwv;
    this.layoutNoData = layoutNoData;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildFragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildFragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params; when attachToParent is
    // true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.child_fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildFragmentWebBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup records its name and breaks out of the labelled block, skipping the
    // constructor and reaching the throw; lookups run in order, so only the first missing id is
    // reported.
    missingId: {
      InteractWebView iwv = rootView.findViewById(R.id.iwv);
      if (iwv == null) {
        missingId = "iwv";
        break missingId;
      }
      RelativeLayout layoutNoData = rootView.findViewById(R.id.layout_no_data);
      if (layoutNoData == null) {
        missingId = "layoutNoData";
        break missingId;
      }
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        missingId = "progressBar";
        break missingId;
      }
      // The root is cast to RelativeLayout, so a view of another type throws ClassCastException
      // here.
      return new ChildFragmentWebBinding((RelativeLayout) rootView, iwv, layoutNoData, progressBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
