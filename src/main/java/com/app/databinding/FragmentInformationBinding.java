/*
 * Gives typed access to the views of the fragment_information layout. Either inflate overload
 * builds the view tree and passes it to bind, and bind can also take a tree inflated elsewhere.
 * bind looks up each required child, casts the root to RelativeLayout and builds the holder, which
 * keeps those views in final fields. The first child it cannot find ends binding with an exception
 * naming that field.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.app.customview.SwipeToRefreshView;
import com.app.customview.swipetoload.SwipeToLoadLayout;

/**
 * Each field is set once in the constructor, so an instance keeps the views found when it was
 * bound and does not follow views replaced later.
 */
public final class FragmentInformationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout imgNodate;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final SwipeToRefreshView swipeRefreshHeader;

  @NonNull
  public final ListView swipeTarget;

  @NonNull
  public final SwipeToLoadLayout swipeToLoadLayout;

  public FragmentInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout imgNodate, @NonNull ProgressBar progressbar,
      @NonNull SwipeToRefreshView swipeRefreshHeader, @NonNull ListView swipeTarget,
      @NonNull SwipeToLoadLayout swipeToLoadLayout) {
    this.rootView = rootView;
    this.imgNodate = imgNodate;
    this.progressbar = progressbar;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent can still supply the root's layout parameters, and
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_information, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // A failed lookup breaks out of this labeled block and skips the constructor call. Lookups run
    // in field order, so if both imgNodate and progressbar are missing, only "imgNodate" is
    // reported.
    missingId: {
      missingId = "imgNodate";
      LinearLayout imgNodate = rootView.findViewById(R.id.img_nodate);
      if (imgNodate == null) {
        break missingId;
      }
      missingId = "progressbar";
      ProgressBar progressbar = rootView.findViewById(R.id.progressbar);
      if (progressbar == null) {
        break missingId;
      }
      missingId = "swipeRefreshHeader";
      SwipeToRefreshView swipeRefreshHeader = rootView.findViewById(R.id.swipe_refresh_header);
      if (swipeRefreshHeader == null) {
        break missingId;
      }
      missingId = "swipeTarget";
      ListView swipeTarget = rootView.findViewById(com.evrovex.hmsq.R.id.swipe_target);
      if (swipeTarget == null) {
        break missingId;
      }
      missingId = "swipeToLoadLayout";
      SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(R.id.swipeToLoadLayout);
      if (swipeToLoadLayout == null) {
        break missingId;
      }
      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // fails here with a ClassCastException instead of the missing-view exception.
      return new FragmentInformationBinding((RelativeLayout) rootView, imgNodate, progressbar,
          swipeRefreshHeader, swipeTarget, swipeToLoadLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
