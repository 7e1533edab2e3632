/*
 * Abstract holder for the view_sub_bottom2 layout that exposes its two buttons. Every inflate and
 * bind overload goes through ViewDataBinding with that layout id. Overloads without a component
 * use DataBindingUtil.getDefaultComponent(), and the deprecated overloads with an explicit
 * component make the actual call.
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

/**
 * Data binding base class for view_sub_bottom2.xml
 */
public abstract class ViewSubBottom2Binding extends ViewDataBinding {

  @NonNull
  public final Button btDelete;

  @NonNull
  public final Button btSelectAll;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the concrete subclass passes the buttons it
   * has already found in the inflated tree.
   */
  public ViewSubBottom2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btDelete, Button btSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDelete = btDelete;
    this.btSelectAll = btSelectAll;
  }

  @NonNull
  public static ViewSubBottom2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSubBottom2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The object comes from ViewDataBinding.inflateInternal for this layout id and is typed as
    // ViewSubBottom2Binding through the generic argument.
    return ViewDataBinding.<ViewSubBottom2Binding>inflateInternal(inflater, R.layout.view_sub_bottom2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSubBottom2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSubBottom2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches: the parent is null and attachToRoot is false.
    return ViewDataBinding.<ViewSubBottom2Binding>inflateInternal(inflater, R.layout.view_sub_bottom2, null, false, component);
  }

  public static ViewSubBottom2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSubBottom2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSubBottom2Binding)bind(component, view, R.layout.view_sub_bottom2);
  }
}
