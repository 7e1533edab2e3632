/*
 * Declares the typed data-binding API for the topic product list screen. Its fields are the header
 * image, product list, refresh layout and included title bar, plus a bindable view model. The
 * class is abstract and leaves setViewModel to a subclass. Every inflate and bind overload goes
 * through the data-binding library for the activity_topic_product_list layout, and the overloads
 * without a component argument fill in DataBindingUtil's default component.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.mall.product.TopicProductListViewModel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings("deprecation")
public abstract class ActivityTopicProductListBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView iv;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewTitleBinding titleTop;

  /**
   * Read back by getViewModel; it is null until a view model is set, and null may be set again
   * later.
   */
  @Bindable
  public TopicProductListViewModel mViewModel;

  public ActivityTopicProductListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView iv, RecyclerView productList,
      SmartRefreshLayout refreshLayout, ViewTitleBinding titleTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.productList = productList;
    this.refreshLayout = refreshLayout;
    this.titleTop = titleTop;
    // Marks titleTop as nested in this binding, so the library routes its rebinds through this one
    // rather than scheduling them on their own.
    setContainedBinding(this.titleTop);
  }

  public abstract void setViewModel(@Nullable TopicProductListViewModel viewModel);

  @Nullable
  public TopicProductListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTopicProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTopicProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopicProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and is never
    // attached.
    return ViewDataBinding.<ActivityTopicProductListBinding>inflateInternal(inflater, R.layout.activity_topic_product_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTopicProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTopicProductListBinding>inflateInternal(inflater, R.layout.activity_topic_product_list, root, attachToRoot, component);
  }

  public static ActivityTopicProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopicProductListBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(view) reaches here with the default component; the cast relies on the library returning
    // a binding made for this layout id.
    return (ActivityTopicProductListBinding)bind(component, view, R.layout.activity_topic_product_list);
  }
}
