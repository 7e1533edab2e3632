/*
 * Gives typed references to the activity_video_filter layout's views and holds a bindable
 * VideoFilterViewModel, with static bind and inflate factories that pass this layout's id to
 * ViewDataBinding. The constructor stores four view references and the included title binding, and
 * registers viewTitle as contained so its rebinds run through this binding.
 * getVideoFilterViewModel reads mVideoFilterViewModel directly. The setter is abstract and
 * implemented by ActivityVideoFilterBindingImpl, which also reaches it through setVariable.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.customview.SwipeToLoadMoreView;
import com.app.customview.swipetoload.SwipeToLoadLayout;
import com.app.videofilter.viewmodel.VideoFilterViewModel;

public abstract class ActivityVideoFilterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout filterTagsContainer;

  @NonNull
  public final SwipeToLoadMoreView swipeLoadMoreFooter;

  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final SwipeToLoadLayout swipeToLoadLayout;

  @NonNull
  public final LayoutTitleBinding viewTitle;

  @Bindable
  public VideoFilterViewModel mVideoFilterViewModel;

  /**
   * ActivityVideoFilterBindingImpl passes 1 as _localFieldCount, the single slot that watches
   * viewTitle.
   */
  public ActivityVideoFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout filterTagsContainer, SwipeToLoadMoreView swipeLoadMoreFooter,
      RecyclerView swipeTarget, SwipeToLoadLayout swipeToLoadLayout, LayoutTitleBinding viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterTagsContainer = filterTagsContainer;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.viewTitle = viewTitle;
    // Makes this binding the container of the title include, so the title's rebind requests go
    // through this one.
    setContainedBinding(this.viewTitle);
  }

  @Nullable
  public VideoFilterViewModel getVideoFilterViewModel() {
    return mVideoFilterViewModel;
  }

  public abstract void setVideoFilterViewModel(@Nullable VideoFilterViewModel videoFilterViewModel);

  /**
   * Uses the default DataBindingComponent held by DataBindingUtil, which is null unless one has
   * been set.
   */
  public static ActivityVideoFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and the view is attached to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an inflated activity_video_filter layout. The cast
    // assumes the library maps that layout to this type.
    return (ActivityVideoFilterBinding)bind(component, view, R.layout.activity_video_filter);
  }

  @Deprecated
  @NonNull
  public static ActivityVideoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityVideoFilterBinding)inflateInternal(inflater, R.layout.activity_video_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false leave the root view detached, with no layout params taken from a
    // parent.
    return (ActivityVideoFilterBinding)inflateInternal(inflater, R.layout.activity_video_filter, null, false, component);
  }
}
