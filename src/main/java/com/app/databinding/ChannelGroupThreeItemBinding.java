/*
 * Declares the typed view handle for channel_group_three_item: three included child-item bindings
 * for the left, middle and right slots, plus a bindable ChannelGroupViewModel slot whose setter a
 * subclass supplies. Every static inflate and bind method ends in inflateInternal or the base bind
 * with that layout id. The shorter forms pass DataBindingUtil's default component.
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

public abstract class ChannelGroupThreeItemBinding extends ViewDataBinding {
  @NonNull
  public final ChannelChildItemBinding thiImgLeft;

  @NonNull
  public final ChannelChildItemBinding thiImgMiddle;

  @NonNull
  public final ChannelChildItemBinding thiImgRight;

  @Bindable
  public ChannelGroupViewModel mChannelGroupViewModel;

  public ChannelGroupThreeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChannelChildItemBinding thiImgLeft, ChannelChildItemBinding thiImgMiddle,
      ChannelChildItemBinding thiImgRight) {
    // The base constructor runs first. Each include is then stored and registered as a contained
    // binding, so its rebinds go through this parent.
    super(_bindingComponent, _root, _localFieldCount);
    this.thiImgLeft = thiImgLeft;
    setContainedBinding(this.thiImgLeft);
    this.thiImgMiddle = thiImgMiddle;
    setContainedBinding(this.thiImgMiddle);
    this.thiImgRight = thiImgRight;
    setContainedBinding(this.thiImgRight);
  }

  public abstract void setChannelGroupViewModel(@Nullable ChannelGroupViewModel channelGroupViewModel);

  @Nullable
  public ChannelGroupViewModel getChannelGroupViewModel() {
    return mChannelGroupViewModel;
  }

  @NonNull
  public static ChannelGroupThreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to the given parent; with false, the
    // parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChannelGroupThreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ChannelGroupThreeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChannelGroupThreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form that takes the component as a plain Object; the shorter inflate overloads
    // delegate here.
    return ViewDataBinding.<ChannelGroupThreeItemBinding>inflateInternal(inflater, R.layout.channel_group_three_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChannelGroupThreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChannelGroupThreeItemBinding>inflateInternal(inflater, R.layout.channel_group_three_item, null, false, component);
  }

  @Deprecated
  public static ChannelGroupThreeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from channel_group_three_item.
    return (ChannelGroupThreeItemBinding)bind(component, view, R.layout.channel_group_three_item);
  }
}
