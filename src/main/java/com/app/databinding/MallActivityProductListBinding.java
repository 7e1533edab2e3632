/*
 * Declares the typed views and the view model slot for the mall product list screen, plus static
 * factories that inflate or bind its layout through the data binding runtime. A concrete subclass
 * supplies setViewModel and the binding logic. Here the constructor only stores the views and
 * registers the two included layouts as child bindings.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.mall.product.MallProductListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class MallActivityProductListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ViewNullDataBinding empty;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewTitleBinding titleTop;

  /**
   * Written by the subclass's setViewModel; getViewModel returns null until one has been set.
   */
  @Bindable
  public MallProductListViewModel mViewModel;

  public MallActivityProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ViewNullDataBinding empty, RecyclerView productList,
      SmartRefreshLayout refreshLayout, ViewTitleBinding titleTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.empty = empty;
    // Both included bindings are registered as contained, so this binding becomes their parent for
    // the runtime's rebinding.
    setContainedBinding(this.empty);
    this.productList = productList;
    this.refreshLayout = refreshLayout;
    this.titleTop = titleTop;
    setContainedBinding(this.titleTop);
  }

  public abstract void setViewModel(@Nullable MallProductListViewModel viewModel);

  @Nullable
  public MallProductListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The overloads without a component fill in the default binding component and route to the
   * deprecated versions, which all call inflateInternal with this layout id.
   */
  @NonNull
  public static MallActivityProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MallActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MallActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MallActivityProductListBinding>inflateInternal(inflater, R.layout.mall_activity_product_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MallActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MallActivityProductListBinding>inflateInternal(inflater, R.layout.mall_activity_product_list, null, false, component);
  }

  public static MallActivityProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MallActivityProductListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from mall_activity_product_list, because bind picks the
    // binding class registered for that layout.
    return (MallActivityProductListBinding)bind(component, view, R.layout.mall_activity_product_list);
  }
}
