/*
 * Declares the data-binding type for a web-source list item driven by an
 * OutWebSourceItemViewModel, which it keeps in a bindable field. setViewModel is left to the
 * subclass, which also schedules the rebind. getViewModel returns whatever was last set, or null
 * before that. The inflate and bind overloads reach ViewDataBinding's shared routines with this
 * layout id, using DataBindingUtil's default component unless one is given.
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
import com.app.play.outweb.OutWebSourceItemViewModel;

public abstract class ItemOutWebSourceBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and read during rebinds and click handling; it may be
   * null.
   */
  @Bindable
  public OutWebSourceItemViewModel mViewModel;

  /**
   * No view fields are declared here; the subclass keeps the bound views itself.
   */
  public ItemOutWebSourceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable OutWebSourceItemViewModel viewModel);

  @Nullable
  public OutWebSourceItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemOutWebSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOutWebSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOutWebSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOutWebSourceBinding>inflateInternal(inflater, R.layout.item_out_web_source, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemOutWebSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOutWebSourceBinding>inflateInternal(inflater, R.layout.item_out_web_source, null, false, component);
  }

  public static ItemOutWebSourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOutWebSourceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOutWebSourceBinding)bind(component, view, R.layout.item_out_web_source);
  }
}
