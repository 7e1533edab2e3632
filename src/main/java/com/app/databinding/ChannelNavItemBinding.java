/*
 * Declares the image and title views of channel_nav_item plus a bindable ChannelNavViewModel,
 * along with the static helpers that inflate or bind that layout. The setter is abstract so the
 * concrete subclass can mark its dirty flags and request a rebind when the model changes, while
 * the getter returns the stored field. Component-less inflate and bind overloads forward to the
 * deprecated ones with DataBindingUtil's default component.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.home.databinding.ChannelNavViewModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ChannelNavItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass setter and read both when bindings execute and when the root is
   * clicked.
   */
  @Bindable
  public ChannelNavViewModel mChannelNavViewModel;

  public ChannelNavItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  /**
   * The implementation stores the model, sets its dirty bit, notifies property id 4 and requests a
   * rebind.
   */
  public abstract void setChannelNavViewModel(@Nullable ChannelNavViewModel channelNavViewModel);

  @Nullable
  public ChannelNavViewModel getChannelNavViewModel() {
    return mChannelNavViewModel;
  }

  @NonNull
  public static ChannelNavItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChannelNavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attach, so the caller places the root.
    return ViewDataBinding.<ChannelNavItemBinding>inflateInternal(inflater, R.layout.channel_nav_item, null, false, component);
  }

  @NonNull
  public static ChannelNavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChannelNavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChannelNavItemBinding>inflateInternal(inflater, R.layout.channel_nav_item, root, attachToRoot, component);
  }

  public static ChannelNavItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChannelNavItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChannelNavItemBinding)bind(component, view, R.layout.channel_nav_item);
  }
}
