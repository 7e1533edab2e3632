/*
 * Holds typed references to the views of the activity_music_list layout. These are a swipe-to-load
 * layout wrapping a RecyclerView and its refresh header, a no-data panel, and an included title
 * layout bound as LayoutTitleBinding. There is also a bottom panel with a progress seek bar and
 * labels for the current and total time. The abstract class only stores what a subclass passes to
 * its constructor. Instances come from inflate, which builds the views from the layout id, or from
 * bind, which wraps an existing tree. The overloads without a component supply DataBindingUtil's
 * default component.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.customview.SwipeToRefreshView;
import com.app.customview.swipetoload.SwipeToLoadLayout;

public abstract class ActivityMusicListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutNoData;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final SwipeToRefreshView swipeRefreshHeader;

  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final SwipeToLoadLayout swipeToLoadLayout;

  /**
   * This is the binding of the included title layout; its views are reached through it rather than
   * directly.
   */
  @NonNull
  public final LayoutTitleBinding titleLayout;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * _localFieldCount comes from the subclass and sets how many observable slots the base class
   * keeps.
   */
  public ActivityMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutBottom, RelativeLayout layoutNoData, SeekBar sbProgress,
      SwipeToRefreshView swipeRefreshHeader, RecyclerView swipeTarget,
      SwipeToLoadLayout swipeToLoadLayout, LayoutTitleBinding titleLayout,
      TextView tvCurrentTime, TextView tvTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottom = layoutBottom;
    this.layoutNoData = layoutNoData;
    this.sbProgress = sbProgress;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.titleLayout = titleLayout;
    // Links the title binding to this one, so the title's rebind requests are routed through this
    // binding.
    setContainedBinding(this.titleLayout);
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalTime = tvTotalTime;
  }

  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityMusicListBinding>inflateInternal(inflater, R.layout.activity_music_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new tree detached.
    return ViewDataBinding.<ActivityMusicListBinding>inflateInternal(inflater, R.layout.activity_music_list, null, false, component);
  }

  public static ActivityMusicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMusicListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, hence the cast; the layout id is fixed to
    // activity_music_list.
    return (ActivityMusicListBinding)bind(component, view, R.layout.activity_music_list);
  }
}
