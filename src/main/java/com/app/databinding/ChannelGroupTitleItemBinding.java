/*
 * Declares the typed view handle for channel_group_title_item, exposing the title container,
 * heading text, "more" container and its subheading text as fields. It has no bindable variable
 * and no included bindings, so it only holds view references that the caller reads directly. Every
 * static inflate and bind method ends in inflateInternal or the base bind with that layout id, and
 * the shorter forms pass DataBindingUtil's default component.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public abstract class ChannelGroupTitleItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout lytTitle;

  @NonNull
  public final TextView titleHead;

  @NonNull
  public final LinearLayout titleMore;

  @NonNull
  public final TextView titleMoreSubhead;

  public ChannelGroupTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout lytTitle, TextView titleHead, LinearLayout titleMore,
      TextView titleMoreSubhead) {
    // The views are kept as plain references with no containment call, since none of them is an
    // included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.lytTitle = lytTitle;
    this.titleHead = titleHead;
    this.titleMore = titleMore;
    this.titleMoreSubhead = titleMoreSubhead;
  }

  @NonNull
  public static ChannelGroupTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the parent, if given, is attached to only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChannelGroupTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ChannelGroupTitleItemBinding bind(@NonNull View view) {
    // Binds to an existing view, which must be the root of a channel_group_title_item layout for
    // the cast to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChannelGroupTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChannelGroupTitleItemBinding>inflateInternal(inflater, R.layout.channel_group_title_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChannelGroupTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root is returned unattached.
    return ViewDataBinding.<ChannelGroupTitleItemBinding>inflateInternal(inflater, R.layout.channel_group_title_item, null, false, component);
  }

  @Deprecated
  public static ChannelGroupTitleItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChannelGroupTitleItemBinding)bind(component, view, R.layout.channel_group_title_item);
  }
}
