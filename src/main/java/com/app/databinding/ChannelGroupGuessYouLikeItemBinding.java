/*
 * Gives typed access to the one RecyclerView in the channel_group_guess_you_like_item layout. It
 * makes bindings either by inflating the layout or by attaching to a view already inflated from
 * it. The short overloads supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads taking a component. Those overloads pass
 * R.layout.channel_group_guess_you_like_item to ViewDataBinding's inflateInternal or bind helper.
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

public abstract class ChannelGroupGuessYouLikeItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView channelGuessRv;

  /**
   * The list is assigned once. _localFieldCount is the number of observed local fields, which the
   * shown subclass sets to 0.
   */
  public ChannelGroupGuessYouLikeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView channelGuessRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelGuessRv = channelGuessRv;
  }

  @NonNull
  public static ChannelGroupGuessYouLikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChannelGroupGuessYouLikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ChannelGroupGuessYouLikeItemBinding>inflateInternal(inflater, R.layout.channel_group_guess_you_like_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChannelGroupGuessYouLikeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChannelGroupGuessYouLikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root detached, ready to be added by the
    // caller.
    return ViewDataBinding.<ChannelGroupGuessYouLikeItemBinding>inflateInternal(inflater, R.layout.channel_group_guess_you_like_item, null, false, component);
  }

  public static ChannelGroupGuessYouLikeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChannelGroupGuessYouLikeItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, and the helper's ViewDataBinding result is cast to this
    // type.
    return (ChannelGroupGuessYouLikeItemBinding)bind(component, view, R.layout.channel_group_guess_you_like_item);
  }
}
