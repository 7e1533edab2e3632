/*
 * Declares the typed view fields and the view-model slot for the result_search layout, and leaves
 * the update logic to a concrete subclass that implements setViewModel. Every inflate and bind
 * overload ends in the data binding library's inflateInternal or bind with this layout id, and the
 * library builds the concrete class. Overloads without a component argument fill it with
 * DataBindingUtil.getDefaultComponent(). Callers reach views through the final fields and set the
 * view model after creation.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.R;
import com.app.search.viewmodel.ResultViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class ResultSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout imgNodate;

  @NonNull
  public final ProgressBar pro;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressbarZy;

  @NonNull
  public final TabLayout tabsView;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView zyTip;

  /**
   * Holds the view model last passed to setViewModel. It is null until then, and the subclass
   * reads it each time it applies bindings.
   */
  @Bindable
  public ResultViewModel mViewModel;

  /**
   * The local field count is how many observables the subclass may register at once. The view
   * arguments are filled from the library's slot array by the subclass constructor.
   */
  public ResultSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout imgNodate, ProgressBar pro, ProgressBar progressBar,
      RelativeLayout progressbarZy, TabLayout tabsView, TextView tvPrompt, TextView tvRecommend,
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

  public abstract void setViewModel(@Nullable ResultViewModel viewModel);

  @Nullable
  public ResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ResultSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResultSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ResultSearchBinding>inflateInternal(inflater, R.layout.result_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ResultSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ResultSearchBinding>inflateInternal(inflater, R.layout.result_search, null, false, component);
  }

  public static ResultSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the library creates the binding for the layout id passed here,
   * result_search.
   */
  @Deprecated
  public static ResultSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ResultSearchBinding)bind(component, view, R.layout.result_search);
  }
}
