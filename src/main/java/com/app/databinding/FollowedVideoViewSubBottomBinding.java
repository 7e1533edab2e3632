/*
 * Declares the data-binding view for the followed_video_view_sub_bottom layout, which exposes a
 * delete button and a select-all button and declares no model variables. The static inflate and
 * bind methods all defer to ViewDataBinding with the layout id. The overloads without a component
 * use DataBindingUtil's default component, and the component-taking overloads are marked
 * deprecated. FollowedVideoViewSubBottomBindingImpl supplies the constructor's view arguments.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public abstract class FollowedVideoViewSubBottomBinding extends ViewDataBinding {
  @NonNull
  public final Button clearDelete;

  @NonNull
  public final Button clearSelectAll;

  public FollowedVideoViewSubBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button clearDelete, Button clearSelectAll) {
    // The two buttons arrive already looked up and cast by the subclass, which reads them from its
    // mapped bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.clearDelete = clearDelete;
    this.clearSelectAll = clearSelectAll;
  }

  @NonNull
  public static FollowedVideoViewSubBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, which keeps the inflation
    // path in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowedVideoViewSubBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id and component to the library, which inflates the layout, attaches it to
    // root only when attachToRoot is true, and returns the binding typed as this class.
    return ViewDataBinding.<FollowedVideoViewSubBottomBinding>inflateInternal(inflater, R.layout.followed_video_view_sub_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static FollowedVideoViewSubBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowedVideoViewSubBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view keeps no parent until the caller
    // adds it.
    return ViewDataBinding.<FollowedVideoViewSubBottomBinding>inflateInternal(inflater, R.layout.followed_video_view_sub_bottom, null, false, component);
  }

  public static FollowedVideoViewSubBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowedVideoViewSubBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view against followed_video_view_sub_bottom. The view is expected to be
    // that layout's root.
    return (FollowedVideoViewSubBottomBinding)bind(component, view, R.layout.followed_video_view_sub_bottom);
  }
}
