/*
 * Declares the data-bound rank-channel child item: five views from the layout (a card container,
 * the item row, an image, a price block and a title) plus the bindable channel view-model. Its
 * setter is abstract, so the concrete subclass decides how a model reaches the views. The inflate
 * and bind overloads all route to the ViewDataBinding helpers with this layout, using
 * DataBindingUtil's default component when none is passed.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.mall.page.itemView.MallChannelItemViewModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class MallRankChannelChildItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final LinearLayout childItem;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final LinearLayout priceInfo;

  @NonNull
  public final TextView tvGoodTitle;

  /**
   * Stays null until the subclass's setter stores a model; getChannelItemViewModel returns it
   * unchanged.
   */
  @Bindable
  public MallChannelItemViewModel mChannelItemViewModel;

  /**
   * The views arrive already located, and _localFieldCount sizes the base class's table of watched
   * observables.
   */
  public MallRankChannelChildItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout cardView, LinearLayout childItem,
      SimpleDraweeView image, LinearLayout priceInfo, TextView tvGoodTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.childItem = childItem;
    this.image = image;
    this.priceInfo = priceInfo;
    this.tvGoodTitle = tvGoodTitle;
  }

  public abstract void setChannelItemViewModel(@Nullable MallChannelItemViewModel channelItemViewModel);

  @Nullable
  public MallChannelItemViewModel getChannelItemViewModel() {
    return mChannelItemViewModel;
  }

  @NonNull
  public static MallRankChannelChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root gets no layout parameters
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MallRankChannelChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MallRankChannelChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; root and attachToRoot follow LayoutInflater.inflate, so attaching
    // needs a non-null root.
    return ViewDataBinding.<MallRankChannelChildItemBinding>inflateInternal(inflater, R.layout.mall_rank_channel_child_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MallRankChannelChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MallRankChannelChildItemBinding>inflateInternal(inflater, R.layout.mall_rank_channel_child_item, null, false, component);
  }

  public static MallRankChannelChildItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MallRankChannelChildItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from this layout; the cast assumes the base class returns
    // this layout's binding type.
    return (MallRankChannelChildItemBinding)bind(component, view, R.layout.mall_rank_channel_child_item);
  }
}
