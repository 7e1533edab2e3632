/*
 * Declares the typed view handle for channel_group_two_item: two included child-item bindings for
 * the left and right slots, and a bindable ChannelGroupViewModel slot whose setter a subclass
 * supplies. Every static inflate and bind method ends in inflateInternal or the base bind with
 * that layout id. The shorter forms pass DataBindingUtil's default component.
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
import com.app.home.databinding.ChannelGroupViewModel;

public abstract class ChannelGroupTwoItemBinding extends ViewDataBinding {
  @NonNull
  public final ChannelChildItemBinding secImgLeft;

  @NonNull
  public final ChannelChildItemBinding secImgRight;

  @Bindable
  public ChannelGroupViewModel mChannelGroupViewModel;

  public ChannelGroupTwoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChannelChildItemBinding secImgLeft, ChannelChildItemBinding secImgRight) {
    // The base constructor runs first. Each include is then stored and registered as contained, so
    // it rebinds through this parent.
    super(_bindingComponent, _root, _localFieldCount);
    this.secImgLeft = secImgLeft;
    setContainedBinding(this.secImgLeft);
    this.secImgRight = secImgRight;
    setContainedBinding(this.secImgRight);
  }

  public abstract void setChannelGroupViewModel(@Nullable ChannelGroupViewModel channelGroupViewModel);

  @Nullable
  public ChannelGroupViewModel getChannelGroupViewModel() {
    return mChannelGroupViewModel;
  }

  @NonNull
  public static ChannelGroupTwoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the deprecated overload with the default component; the parent, if given, is
    // attached to only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChannelGroupTwoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ChannelGroupTwoItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from channel_group_two_item instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChannelGroupTwoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChannelGroupTwoItemBinding>inflateInternal(inflater, R.layout.channel_group_two_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChannelGroupTwoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root is returned detached.
    return ViewDataBinding.<ChannelGroupTwoItemBinding>inflateInternal(inflater, R.layout.channel_group_two_item, null, false, component);
  }

  @Deprecated
  public static ChannelGroupTwoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view's layout is channel_group_two_item.
    return (ChannelGroupTwoItemBinding)bind(component, view, R.layout.channel_group_two_item);
  }
}
