/*
 * Declares the binding for the mall_result_search layout: public references to its nine views and
 * the MallResultViewModel variable. A concrete subclass supplies setViewModel. The public inflate
 * and bind methods fall back to DataBindingUtil's default component and pass through the
 * deprecated overloads, which hand the layout id to ViewDataBinding.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.R;
import com.app.mall.search.vm.MallResultViewModel;

public abstract class MallResultSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout imgNodate;

  @NonNull
  public final ProgressBar pro;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressbarZy;

  @NonNull
  public final TableLayout tabsView;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView zyTip;

  /**
   * Read by getViewModel.
   */
  @Bindable
  public MallResultViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The views arrive
   * already found in the layout.
   */
  public MallResultSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout imgNodate, ProgressBar pro, ProgressBar progressBar,
      RelativeLayout progressbarZy, TableLayout tabsView, TextView tvPrompt, TextView tvRecommend,
      ViewPager viewPager, TextView zyTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNodate = imgNodate;
    this.pro = pro;
    this.progressBar = progressBar;
    this.progressbarZy = progressbarZy;
    this.tabsView = tabsView;
    this.tvPrompt = tvPrompt;
    this.tvRecommend = tvRecommend;
    this.viewPager = viewPager;
    this.zyTip = zyTip;
  }

  public abstract void setViewModel(@Nullable MallResultViewModel viewModel);

  @Nullable
  public MallResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MallResultSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MallResultSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MallResultSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallResultSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.mall_result_search under root and returns the binding created for it.
    return ViewDataBinding.<MallResultSearchBinding>inflateInternal(inflater, R.layout.mall_result_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MallResultSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the root view itself.
    return ViewDataBinding.<MallResultSearchBinding>inflateInternal(inflater, R.layout.mall_result_search, null, false, component);
  }

  @Deprecated
  public static MallResultSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a mall_result_search layout for the cast to this type to hold.
    return (MallResultSearchBinding)bind(component, view, R.layout.mall_result_search);
  }
}
