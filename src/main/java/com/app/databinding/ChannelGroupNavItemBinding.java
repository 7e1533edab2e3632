/*
 * Holds the RecyclerView of the channel_group_nav_item layout and creates bindings for that
 * layout. It can inflate the layout or attach to a view already built from it. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to deprecated overloads. Those overloads
 * call ViewDataBinding's inflateInternal or bind helper with R.layout.channel_group_nav_item.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;

public abstract class ChannelGroupNavItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView channelNavRv;

  /**
   * The list is fixed at construction. _localFieldCount tells ViewDataBinding how many local
   * fields it observes.
   */
  public ChannelGroupNavItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView channelNavRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelNavRv = channelNavRv;
  }

  @NonNull
  public static ChannelGroupNavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChannelGroupNavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChannelGroupNavItemBinding>inflateInternal(inflater, R.layout.channel_group_nav_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChannelGroupNavItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChannelGroupNavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the returned root belongs to no view group until
    // the caller adds it.
    return ViewDataBinding.<ChannelGroupNavItemBinding>inflateInternal(inflater, R.layout.channel_group_nav_item, null, false, component);
  }

  public static ChannelGroupNavItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChannelGroupNavItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the helper's ViewDataBinding result, so the view is expected to come from
    // channel_group_nav_item.
    return (ChannelGroupNavItemBinding)bind(component, view, R.layout.channel_group_nav_item);
  }
}
