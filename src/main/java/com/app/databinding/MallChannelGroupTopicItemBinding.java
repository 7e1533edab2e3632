/*
 * Declares the typed binding for the mall_channel_group_topic_item layout: final references to its
 * RecyclerView, ImageView, RelativeLayout and TextView, plus the bindable view-model field that
 * getViewModel returns. The static inflate and bind methods pass that layout id to ViewDataBinding
 * and cast the result to this type. setViewModel stays abstract so the concrete subclass can
 * record the change and schedule a rebind.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.mall.page.itemView.topic.MallChannelGroupTopicViewModel;

@SuppressWarnings("unchecked")
public abstract class MallChannelGroupTopicItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView channelNavRv;

  @NonNull
  public final ImageView ivVerticalLine;

  @NonNull
  public final RelativeLayout lytTitle;

  @NonNull
  public final TextView titleHead;

  /**
   * Assigned by the subclass in setViewModel; writing the field directly skips the dirty flag and
   * rebind that the setter adds.
   */
  @Bindable
  public MallChannelGroupTopicViewModel mViewModel;

  /**
   * Receives views the subclass has already located; _localFieldCount sets how many observable
   * slots the base class tracks, 2 in the subclass.
   */
  public MallChannelGroupTopicItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView channelNavRv, ImageView ivVerticalLine,
      RelativeLayout lytTitle, TextView titleHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelNavRv = channelNavRv;
    this.ivVerticalLine = ivVerticalLine;
    this.lytTitle = lytTitle;
    this.titleHead = titleHead;
  }

  public abstract void setViewModel(@Nullable MallChannelGroupTopicViewModel viewModel);

  @Nullable
  public MallChannelGroupTopicViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MallChannelGroupTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallChannelGroupTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // returned root view.
    return ViewDataBinding.<MallChannelGroupTopicItemBinding>inflateInternal(inflater, R.layout.mall_channel_group_topic_item, root, attachToRoot, component);
  }

  @NonNull
  public static MallChannelGroupTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallChannelGroupTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the root view later.
    return ViewDataBinding.<MallChannelGroupTopicItemBinding>inflateInternal(inflater, R.layout.mall_channel_group_topic_item, null, false, component);
  }

  public static MallChannelGroupTopicItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MallChannelGroupTopicItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from mall_channel_group_topic_item, because that layout id is passed
    // along and the result is cast to this type.
    return (MallChannelGroupTopicItemBinding)bind(component, view, R.layout.mall_channel_group_topic_item);
  }
}
