/*
 * Gives typed access to the views of the item_definition layout: a divider view, the
 * RelativeLayout root and the definition TextView. Each inflate overload ends in inflateInternal
 * with R.layout.item_definition, either with a binding component passed in or with
 * DataBindingUtil's default one. The bind overloads wrap a view that is already inflated.
 * ItemDefinitionBindingImpl finds the views and passes them to the constructor here.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;

@SuppressWarnings("unchecked")
public abstract class ItemDefinitionBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvDefinition;

  /**
   * The three view fields are final and set only here, so they point at the same views for the
   * life of the binding.
   */
  public ItemDefinitionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, RelativeLayout rlItem, TextView tvDefinition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.rlItem = rlItem;
    this.tvDefinition = tvDefinition;
  }

  @NonNull
  public static ItemDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed; attachToRoot decides whether the new view is added to root or only
    // sized by its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the view is never attached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDefinitionBinding>inflateInternal(inflater, R.layout.item_definition, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, matching the one-argument inflate above.
    return ViewDataBinding.<ItemDefinitionBinding>inflateInternal(inflater, R.layout.item_definition, null, false, component);
  }

  public static ItemDefinitionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDefinitionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding class, so the cast only holds for a view
    // whose tree came from item_definition.
    return (ItemDefinitionBinding)bind(component, view, R.layout.item_definition);
  }
}
