/*
 * Abstract binding for the activity_my_followed_video layout. It holds typed, final references to
 * the layout's views and to three included sub-layout bindings, and offers static inflate and bind
 * factories. Every inflate overload ends in inflateInternal with this layout id, and both bind
 * overloads end in the base bind with the same id, so data binding picks the concrete subclass
 * that builds the object. The constructor links the included bindings as contained bindings so
 * that this binding can reach them.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.customview.SwipeToRefreshView;
import com.app.customview.swipetoload.SwipeToLoadLayout;

public abstract class ActivityMyFollowedVideoBinding extends ViewDataBinding {
  @NonNull
  public final FollowedVideoViewSubBottomBinding lytClear;

  @NonNull
  public final ViewSubNoData2Binding noData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final SwipeToRefreshView swipeRefreshHeader;

  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final SwipeToLoadLayout swipeToLoadLayout;

  @NonNull
  public final LayoutTitleBinding titleLayout;

  public ActivityMyFollowedVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FollowedVideoViewSubBottomBinding lytClear, ViewSubNoData2Binding noData,
      ProgressBar progressBar, RelativeLayout rlContainer, SwipeToRefreshView swipeRefreshHeader,
      RecyclerView swipeTarget, SwipeToLoadLayout swipeToLoadLayout,
      LayoutTitleBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytClear = lytClear;
    // Registers the included binding as a child of this one. Only the three fields of a Binding
    // type get this call; plain views do not need it.
    setContainedBinding(this.lytClear);
    this.noData = noData;
    setContainedBinding(this.noData);
    this.progressBar = progressBar;
    this.rlContainer = rlContainer;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.titleLayout = titleLayout;
    setContainedBinding(this.titleLayout);
  }

  @NonNull
  public static ActivityMyFollowedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default binding component, so callers who don't supply one still get
    // any component set globally through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyFollowedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyFollowedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyFollowedVideoBinding>inflateInternal(inflater, R.layout.activity_my_followed_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMyFollowedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view, or set it as the content view, itself.
    return ViewDataBinding.<ActivityMyFollowedVideoBinding>inflateInternal(inflater, R.layout.activity_my_followed_video, null, false, component);
  }

  public static ActivityMyFollowedVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyFollowedVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_my_followed_video, since the base bind
    // resolves the binding class from that layout id.
    return (ActivityMyFollowedVideoBinding)bind(component, view, R.layout.activity_my_followed_video);
  }
}
