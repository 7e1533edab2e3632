/*
 * Holds typed references to the views of the activity_little_play layout. These are a page
 * container, a title and title comment, a frame container, and a play-view container. The
 * play-view container holds an included remote-player layout, which is exposed as its own
 * ViewRemotePlayerBinding. Instances come from inflate, which builds the views from the layout, or
 * from bind, which wraps an existing tree. The overloads without a component use DataBindingUtil's
 * default component.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public abstract class ActivityLittlePlayBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout playPageContainer;

  @NonNull
  public final RelativeLayout playViewContainer;

  /**
   * This is the binding of the included remote-player layout, not a plain view; the player's own
   * views are reached through it.
   */
  @NonNull
  public final ViewRemotePlayerBinding player;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleComment;

  public ActivityLittlePlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, RelativeLayout playPageContainer, RelativeLayout playViewContainer,
      ViewRemotePlayerBinding player, TextView title, TextView titleComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.playPageContainer = playPageContainer;
    this.playViewContainer = playViewContainer;
    this.player = player;
    // Registers the player as a contained binding, so the player's rebind requests are routed
    // through this binding.
    setContainedBinding(this.player);
    this.title = title;
    this.titleComment = titleComment;
  }

  @NonNull
  public static ActivityLittlePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLittlePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this overload can only produce a binding for
    // activity_little_play.
    return ViewDataBinding.<ActivityLittlePlayBinding>inflateInternal(inflater, R.layout.activity_little_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLittlePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLittlePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLittlePlayBinding>inflateInternal(inflater, R.layout.activity_little_play, null, false, component);
  }

  /**
   * The view must already be inflated from activity_little_play, including its included player
   * layout.
   */
  public static ActivityLittlePlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLittlePlayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLittlePlayBinding)bind(component, view, R.layout.activity_little_play);
  }
}
