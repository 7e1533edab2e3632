/*
 * Gives typed access to the views of the fragment_live layout. Both inflate overloads inflate
 * without attaching and then call bind. bind finds seven children by id, wraps the view_title
 * child in a ViewTitleBinding, casts the root to RelativeLayout and builds the holder. The first
 * child that is missing ends binding with an exception naming that field.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.app.customview.SwipeToRefreshView;
import com.app.customview.swipetoload.SwipeToLoadLayout;

public final class FragmentLiveBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutNoData;

  @NonNull
  public final RecyclerView listArea;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeToRefreshView swipeRefreshHeader;

  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final SwipeToLoadLayout swipeToLoadLayout;

  @NonNull
  public final ViewTitleBinding viewTitle;

  public FragmentLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutNoData, @NonNull RecyclerView listArea,
      @NonNull ProgressBar progressBar, @NonNull SwipeToRefreshView swipeRefreshHeader,
      @NonNull RecyclerView swipeTarget, @NonNull SwipeToLoadLayout swipeToLoadLayout,
      @NonNull ViewTitleBinding viewTitle) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.listArea = listArea;
    this.progressBar = progressBar;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent can still supply the root's layout parameters, while
    // attaching stays under attachToParent's control.
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    // The parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // Lookups run in field order and any failure jumps to the throw, so if both listArea and
    // viewTitle are missing, only "listArea" is reported.
    missingId: {
      missingId = "layoutNoData";
      RelativeLayout layoutNoData = rootView.findViewById(R.id.layout_no_data);
      if (layoutNoData == null) {
        break missingId;
      }
      missingId = "listArea";
      RecyclerView listArea = rootView.findViewById(R.id.list_area);
      if (listArea == null) {
        break missingId;
      }
      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }
      missingId = "swipeRefreshHeader";
      SwipeToRefreshView swipeRefreshHeader = rootView.findViewById(R.id.swipe_refresh_header);
      if (swipeRefreshHeader == null) {
        break missingId;
      }
      missingId = "swipeTarget";
      RecyclerView swipeTarget = rootView.findViewById(com.evrovex.hmsq.R.id.swipe_target);
      if (swipeTarget == null) {
        break missingId;
      }
      missingId = "swipeToLoadLayout";
      SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(R.id.swipeToLoadLayout);
      if (swipeToLoadLayout == null) {
        break missingId;
      }
      missingId = "viewTitle";
      // view_title is fetched as a plain View and passed to ViewTitleBinding.bind, so the nested
      // binding is built from whatever tree sits under that id.
      View viewTitle = rootView.findViewById(R.id.view_title);
      if (viewTitle == null) {
        break missingId;
      }
      // The nested binding is created only after every other lookup has succeeded, so a missing
      // earlier view is reported before this step runs.
      ViewTitleBinding binding_viewTitle = ViewTitleBinding.bind(viewTitle);

      // The root cast requires a RelativeLayout root; listArea and swipeTarget are separate
      // RecyclerViews with different ids, so each list must go through its own field.
      return new FragmentLiveBinding((RelativeLayout) rootView, layoutNoData, listArea, progressBar,
          swipeRefreshHeader, swipeTarget, swipeToLoadLayout, binding_viewTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
