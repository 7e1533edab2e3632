/*
 * Abstract data-binding base for the channel list screen that exposes the NoScrollViewPager and
 * the bound ChannelListViewModel, while the Impl subclass does the actual rebinding. Every inflate
 * and bind overload ends in ViewDataBinding with R.layout.activity_channel_list. The default
 * DataBindingComponent is used unless a caller passes one.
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
import com.app.controller.viewmodel.ChannelListViewModel;
import com.app.customview.NoScrollViewPager;

public abstract class ActivityChannelListBinding extends ViewDataBinding {
  @Bindable
  public ChannelListViewModel mViewModel;

  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the Impl passes 1, for
   * its view model.
   */
  public ActivityChannelListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoScrollViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewpager = viewpager;
  }

  /**
   * Implementations store the model and schedule a rebind, so the pager's adapter is updated on
   * the next binding pass rather than at once.
   */
  public abstract void setViewModel(@Nullable ChannelListViewModel viewModel);

  @Nullable
  public ChannelListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching; the returned binding's root must be added by the
    // caller.
    return (ActivityChannelListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_channel_list, null, false, component);
  }

  @NonNull
  public static ActivityChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on the binding registered for this layout id extending this class.
    return (ActivityChannelListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_channel_list, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a layout inflated from activity_channel_list, because
   * ViewDataBinding.bind chooses the concrete binding by that layout id.
   */
  public static ActivityChannelListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChannelListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityChannelListBinding) ViewDataBinding.bind(component, view, R.layout.activity_channel_list);
  }
}
