/*
 * Typed handle for the view_home_fragment_title data-binding layout, exposing five child views.
 * Every overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id, and those library calls create the concrete binding for the layout. The result is cast to
 * this abstract type. Overloads that take no component pass DataBindingUtil.getDefaultComponent(),
 * so callers normally use the shorter forms.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public abstract class ViewHomeFragmentTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView hotSearchWord;

  @NonNull
  public final ImageView topDownload;

  @NonNull
  public final ImageView topHistory;

  @NonNull
  public final RelativeLayout topSearch;

  @NonNull
  public final RelativeLayout topTool;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observed-field tracking from it; the
   * implementing class passes 0 because this layout observes nothing.
   */
  public ViewHomeFragmentTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hotSearchWord, ImageView topDownload, ImageView topHistory,
      RelativeLayout topSearch, RelativeLayout topTool) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotSearchWord = hotSearchWord;
    this.topDownload = topDownload;
    this.topHistory = topHistory;
    this.topSearch = topSearch;
    this.topTool = topTool;
  }

  @NonNull
  public static ViewHomeFragmentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The shorter form adds the default component, so the result matches the deprecated
    // four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeFragmentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding classes, attachToParent goes straight to the inflater here, so
    // attaching happens inside inflateInternal and not through addView.
    return (ViewHomeFragmentTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_home_fragment_title, parent, attachToParent, component);
  }

  @NonNull
  public static ViewHomeFragmentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeFragmentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false yields a detached root with no parent layout params.
    return (ViewHomeFragmentTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_home_fragment_title, null, false, component);
  }

  public static ViewHomeFragmentTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeFragmentTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast relies on the library returning the
    // binding class for view_home_fragment_title.
    return (ViewHomeFragmentTitleBinding)bind(component, view, R.layout.view_home_fragment_title);
  }
}
