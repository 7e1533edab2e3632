/*
 * Declares the typed binding for the mall_channel_topic_item layout: final references to its
 * SimpleDraweeView and TextView, plus the bindable field that getChannelNavViewModel returns. The
 * static inflate and bind methods pass that layout id to ViewDataBinding and cast the result to
 * this type. setChannelNavViewModel stays abstract so the concrete subclass can record the change
 * and schedule a rebind.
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
import com.app.mall.page.itemView.MallChannelNavViewModel;
import com.facebook.drawee.view.SimpleDraweeView;

@SuppressWarnings("unchecked")
public abstract class MallChannelTopicItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView title;

  /**
   * Assigned by the subclass in setChannelNavViewModel; writing it directly skips the dirty flag
   * and rebind that the setter adds. The click handler reads this field when clicked.
   */
  @Bindable
  public MallChannelNavViewModel mChannelNavViewModel;

  public MallChannelTopicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  public abstract void setChannelNavViewModel(@Nullable MallChannelNavViewModel channelNavViewModel);

  @Nullable
  public MallChannelNavViewModel getChannelNavViewModel() {
    return mChannelNavViewModel;
  }

  @NonNull
  public static MallChannelTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallChannelTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<MallChannelTopicItemBinding>inflateInternal(inflater, R.layout.mall_channel_topic_item, root, attachToRoot, component);
  }

  @NonNull
  public static MallChannelTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallChannelTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MallChannelTopicItemBinding>inflateInternal(inflater, R.layout.mall_channel_topic_item, null, false, component);
  }

  public static MallChannelTopicItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MallChannelTopicItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from mall_channel_topic_item, since that layout id is passed along and
    // the result is cast.
    return (MallChannelTopicItemBinding)bind(component, view, R.layout.mall_channel_topic_item);
  }
}
