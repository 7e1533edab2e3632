/*
 * Declares the typed binding for the item_control_definition layout. It holds a
 * DefinitionItemViewModel that getViewModel returns and that a subclass applies through
 * setViewModel. The short inflate and bind overloads fill in DataBindingUtil's default component.
 * They then delegate to the deprecated overloads, which do the work through inflateInternal or the
 * base bind.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.controller.viewmodel.DefinitionItemViewModel;

public abstract class ItemControlDefinitionBinding extends ViewDataBinding {
  /**
   * Public, but assigning it directly skips setViewModel, which is what schedules a rebind in the
   * implementing subclass.
   */
  @Bindable
  public DefinitionItemViewModel mViewModel;

  public ItemControlDefinitionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemControlDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemControlDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemControlDefinitionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public DefinitionItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable DefinitionItemViewModel viewModel);

  @Deprecated
  @NonNull
  public static ItemControlDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<ItemControlDefinitionBinding>inflateInternal(inflater, R.layout.item_control_definition, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemControlDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemControlDefinitionBinding>inflateInternal(inflater, R.layout.item_control_definition, null, false, component);
  }

  @Deprecated
  public static ItemControlDefinitionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_control_definition; the layout id tells the
    // base bind which binding class to create.
    return (ItemControlDefinitionBinding)bind(component, view, R.layout.item_control_definition);
  }
}
