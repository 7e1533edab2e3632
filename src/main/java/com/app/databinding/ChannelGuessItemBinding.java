/*
 * Declares the view fields of the channel_guess_item layout and the static entry points that
 * inflate that layout or attach to an existing view of it. Each inflate and bind overload without
 * a component forwards to its deprecated twin using DataBindingUtil's default component. That twin
 * calls ViewDataBinding.inflateInternal or bind with R.layout.channel_guess_item, and the concrete
 * subclass fills the fields through the constructor.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ChannelGuessItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView des;

  @NonNull
  public final TextView floatName;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields this layout
   * tracks; the view arguments are stored as given.
   */
  public ChannelGuessItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView des, TextView floatName, SimpleDraweeView image, LinearLayout llItem,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.des = des;
    this.floatName = floatName;
    this.image = image;
    this.llItem = llItem;
    this.title = title;
  }

  @NonNull
  public static ChannelGuessItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChannelGuessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the returned root is detached, and the caller
    // must add it to a parent.
    return ViewDataBinding.<ChannelGuessItemBinding>inflateInternal(inflater, R.layout.channel_guess_item, null, false, component);
  }

  @NonNull
  public static ChannelGuessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChannelGuessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChannelGuessItemBinding>inflateInternal(inflater, R.layout.channel_guess_item, root, attachToRoot, component);
  }

  public static ChannelGuessItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChannelGuessItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the binding for channel_guess_item is produced; the cast assumes
    // the view came from that layout.
    return (ChannelGuessItemBinding)bind(component, view, R.layout.channel_guess_item);
  }
}
