/*
 * Declares the data-bound hot-category item: it holds the icon and name views plus the bindable
 * view-model field, and leaves setViewModel to a concrete subclass. Every inflate and bind
 * overload funnels into the ViewDataBinding helpers with this layout, using DataBindingUtil's
 * default component when none is given.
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
import com.app.mall.page.itemView.ItemMallCategoryViewModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class MallItemHotCategoryBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final TextView name;

  /**
   * The subclass's setViewModel writes this field; it stays null until a model is set, and
   * getViewModel returns it as is.
   */
  @Bindable
  public ItemMallCategoryViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots this binding can watch.
   */
  public MallItemHotCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView icon, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
  }

  public abstract void setViewModel(@Nullable ItemMallCategoryViewModel viewModel);

  @Nullable
  public ItemMallCategoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MallItemHotCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MallItemHotCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MallItemHotCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding; root and attachToRoot behave
    // as in LayoutInflater.inflate.
    return ViewDataBinding.<MallItemHotCategoryBinding>inflateInternal(inflater, R.layout.mall_item_hot_category, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MallItemHotCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MallItemHotCategoryBinding>inflateInternal(inflater, R.layout.mall_item_hot_category, null, false, component);
  }

  public static MallItemHotCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MallItemHotCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast relies on the base class returning
    // this layout's binding type.
    return (MallItemHotCategoryBinding)bind(component, view, R.layout.mall_item_hot_category);
  }
}
