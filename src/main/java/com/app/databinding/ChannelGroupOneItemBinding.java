/*
 * Declares the typed view handle for channel_group_one_item: one included child-item binding and a
 * bindable ChannelItemViewModel slot whose setter a subclass supplies. Every static inflate and
 * bind method ends in inflateInternal or the base bind with that layout id. The shorter forms pass
 * DataBindingUtil's default component to the deprecated overloads that take it as a plain Object.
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
import com.app.base.viewmodel.ChannelItemViewModel;

public abstract class ChannelGroupOneItemBinding extends ViewDataBinding {
  @NonNull
  public final ChannelChildItemBinding item;

  @Bindable
  public ChannelItemViewModel mViewModel;

  public ChannelGroupOneItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChannelChildItemBinding item) {
    super(_bindingComponent, _root, _localFieldCount);
    // Registering the include links it to this binding as its parent, so the child's rebinds run
    // through this one.
    this.item = item;
    setContainedBinding(this.item);
  }

  public abstract void setViewModel(@Nullable ChannelItemViewModel viewModel);

  @Nullable
  public ChannelItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ChannelGroupOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChannelGroupOneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view already inflated from channel_group_one_item rather than inflating a new
   * one.
   */
  public static ChannelGroupOneItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChannelGroupOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChannelGroupOneItemBinding>inflateInternal(inflater, R.layout.channel_group_one_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChannelGroupOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached to any ViewGroup.
    return ViewDataBinding.<ChannelGroupOneItemBinding>inflateInternal(inflater, R.layout.channel_group_one_item, null, false, component);
  }

  @Deprecated
  public static ChannelGroupOneItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view's layout is channel_group_one_item.
    return (ChannelGroupOneItemBinding)bind(component, view, R.layout.channel_group_one_item);
  }
}
