/*
 * Declares the data-binding type for the web view bottom bar and exposes its eight child views as
 * final fields; a concrete subclass supplies the rebind logic. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.view_webview_bottom. From that layout id the library builds the concrete binding.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public abstract class ViewWebviewBottomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final ImageView divide;

  @NonNull
  public final ImageView ivCast;

  @NonNull
  public final ImageView mainPage;

  @NonNull
  public final ImageView refresh;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields to track; the subclass passes
   * 0.
   */
  public ViewWebviewBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, LinearLayout bottom, ImageView close, ImageView collect, ImageView divide,
      ImageView ivCast, ImageView mainPage, ImageView refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bottom = bottom;
    this.close = close;
    this.collect = collect;
    this.divide = divide;
    this.ivCast = ivCast;
    this.mainPage = mainPage;
    this.refresh = refresh;
  }

  @NonNull
  public static ViewWebviewBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWebviewBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWebviewBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes in this package, attaching to root is left to the library,
    // which honours attachToRoot itself.
    return ViewDataBinding.<ViewWebviewBottomBinding>inflateInternal(inflater, R.layout.view_webview_bottom, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewWebviewBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, like the plain inflate(inflater) overload.
    return ViewDataBinding.<ViewWebviewBottomBinding>inflateInternal(inflater, R.layout.view_webview_bottom, null, false, component);
  }

  public static ViewWebviewBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWebviewBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view; the cast holds
    // only if the view was inflated from R.layout.view_webview_bottom.
    return (ViewWebviewBottomBinding)bind(component, view, R.layout.view_webview_bottom);
  }
}
