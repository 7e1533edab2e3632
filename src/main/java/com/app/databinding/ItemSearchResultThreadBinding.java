/*
 * Abstract binding for item_search_result_thread with a title and an overlay text view. Both
 * inflate overloads and both bind overloads pass this layout id to ViewDataBinding.
 * ViewDataBinding builds the concrete binding and fills these fields through the protected
 * constructor. Leaving out the component argument uses DataBindingUtil's default.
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

/**
 * Data binding for item_search_result_thread, as the data binding compiler writes it: no variables, only views.
 */
public abstract class ItemSearchResultThreadBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvOverlay;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Only the two text views with ids are exposed here; the root LinearLayout is held by the
   * implementation instead.
   */
  protected ItemSearchResultThreadBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvOverlay, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOverlay = tvOverlay;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemSearchResultThreadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchResultThreadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The one-argument overload calls this path with a null root and attach false, leaving the
    // view for the caller to add.
    return ViewDataBinding.<ItemSearchResultThreadBinding>inflateInternal(inflater, R.layout.item_search_result_thread, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchResultThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view of this layout rather than inflating a new one.
   */
  public static ItemSearchResultThreadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchResultThreadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on this layout id resolving to this binding type.
    return (ItemSearchResultThreadBinding)bind(component, view, R.layout.item_search_result_thread);
  }
}
