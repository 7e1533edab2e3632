/*
 * Declares the data-binding type for the web view top bar with its search field, exposing seven
 * child views as final fields for a concrete subclass to fill. All inflate and bind overloads end
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.view_webview_top_cast1,
 * which makes the library build the matching concrete binding. Overloads with no component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public abstract class ViewWebviewTopCast1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView clear;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final EditText evSearch;

  @NonNull
  public final TextView go;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMore;

  /**
   * The view arguments arrive already looked up; _localFieldCount is the number of observed fields
   * the base class tracks, which the subclass sets to 0.
   */
  public ViewWebviewTopCast1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clear, RelativeLayout container, RelativeLayout editLayout, EditText evSearch,
      TextView go, ImageView ivClose, ImageView ivMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.container = container;
    this.editLayout = editLayout;
    this.evSearch = evSearch;
    this.go = go;
    this.ivClose = ivClose;
    this.ivMore = ivMore;
  }

  @NonNull
  public static ViewWebviewTopCast1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWebviewTopCast1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWebviewTopCast1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and attaches it to root when attachToRoot is true.
    return ViewDataBinding.<ViewWebviewTopCast1Binding>inflateInternal(inflater, R.layout.view_webview_top_cast1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewWebviewTopCast1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent and no attaching.
    return ViewDataBinding.<ViewWebviewTopCast1Binding>inflateInternal(inflater, R.layout.view_webview_top_cast1, null, false, component);
  }

  public static ViewWebviewTopCast1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWebviewTopCast1Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class; the cast holds only if the view was inflated from
    // R.layout.view_webview_top_cast1.
    return (ViewWebviewTopCast1Binding)bind(component, view, R.layout.view_webview_top_cast1);
  }
}
