/*
 * Holds the CastVideoPlayer of the cast_play_activity layout and creates bindings for that layout.
 * It can inflate the layout fresh or attach to a view already inflated from it. Overloads without
 * a component forward to deprecated overloads using DataBindingUtil.getDefaultComponent(). Those
 * overloads call ViewDataBinding's inflateInternal or bind helper with
 * R.layout.cast_play_activity.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.cast.CastVideoPlayer;

public abstract class CastPlayActivityBinding extends ViewDataBinding {
  @NonNull
  public final CastVideoPlayer videoPlayer;

  /**
   * The player is fixed at construction. _localFieldCount tells ViewDataBinding how many local
   * fields are observed, which is 0 for the shown subclass.
   */
  public CastPlayActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CastVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static CastPlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CastPlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CastPlayActivityBinding>inflateInternal(inflater, R.layout.cast_play_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CastPlayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CastPlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root to a view
    // hierarchy, for example through setContentView.
    return ViewDataBinding.<CastPlayActivityBinding>inflateInternal(inflater, R.layout.cast_play_activity, null, false, component);
  }

  public static CastPlayActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CastPlayActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the helper's ViewDataBinding result to this layout's binding type.
    return (CastPlayActivityBinding)bind(component, view, R.layout.cast_play_activity);
  }
}
