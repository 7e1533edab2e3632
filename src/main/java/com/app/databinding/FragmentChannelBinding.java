/*
 * Holds typed references to the views of the fragment_channel layout, found once and kept in final
 * fields. The inflate overloads create the layout and pass its root to bind. bind searches for six
 * child views in turn and throws an exception naming the first one that is absent. The binding is
 * constructed only when every lookup resolves. The layout holds two RecyclerViews, listArea and
 * swipeTarget, kept as separate fields.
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

public final class FragmentChannelBinding implements ViewBinding {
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

  public FragmentChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutNoData, @NonNull RecyclerView listArea,
      @NonNull ProgressBar progressBar, @NonNull SwipeToRefreshView swipeRefreshHeader,
      @NonNull RecyclerView swipeTarget, @NonNull SwipeToLoadLayout swipeToLoadLayout) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.listArea = listArea;
    this.progressBar = progressBar;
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
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is returned unattached, and the caller adds it to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand, so the returned view is the layout
    // root rather than the parent. Passing attachToParent true therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelBinding bind(@NonNull View rootView) {
    // The name of the first view that is not found is reported in the exception.
    String missingView;
    // missingView is updated before each lookup, so on a break it still holds the name of the
    // lookup that returned null. Example: with layout_no_data present but list_area missing, the
    // exception reads Missing required view with ID: listArea.
    missingId: {
      missingView = "layoutNoData";
      RelativeLayout layoutNoData = (RelativeLayout) rootView.findViewById(R.id.layout_no_data);
      if (layoutNoData == null) {
        break missingId;
      }

      missingView = "listArea";
      RecyclerView listArea = (RecyclerView) rootView.findViewById(R.id.list_area);
      if (listArea == null) {
        break missingId;
      }

      missingView = "progressBar";
      // The id here is R.id.progressBar, written in camel case, so the layout must declare it
      // under exactly that name for this lookup to succeed.
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingView = "swipeRefreshHeader";
      SwipeToRefreshView swipeRefreshHeader =
          (SwipeToRefreshView) rootView.findViewById(R.id.swipe_refresh_header);
      if (swipeRefreshHeader == null) {
        break missingId;
      }

      missingView = "swipeTarget";
      // This id is read from com.evrovex.hmsq.R, not com.app.R, so the layout's swipe_target id must
      // match that class.
      RecyclerView swipeTarget =
          (RecyclerView) rootView.findViewById(com.evrovex.hmsq.R.id.swipe_target);
      if (swipeTarget == null) {
        break missingId;
      }

      missingView = "swipeToLoadLayout";
      SwipeToLoadLayout swipeToLoadLayout =
          (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentChannelBinding((RelativeLayout) rootView, layoutNoData, listArea,
          progressBar, swipeRefreshHeader, swipeTarget, swipeToLoadLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
