/*
 * Abstract data-binding class for the fragment_multi_page layout. It holds the page's tab strip,
 * ViewPager, fake status bar, logo, empty-state frame, progress bar, title container and category
 * button, plus a MultiPageViewModel variable. Concrete subclasses decide what setViewModel does,
 * while getViewModel simply reads the mViewModel field. The overloads without a component
 * parameter use DataBindingUtil's default component and forward to the deprecated overloads. Those
 * overloads pass this layout's id to ViewDataBinding's inflateInternal or bind.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.R;
import com.app.customview.PagerSlidingTabStrip;
import com.app.page.viewmodel.MultiPageViewModel;

public abstract class FragmentMultiPageBinding extends ViewDataBinding {

  /**
   * Typed as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View btnMultiPageCategory;

  @NonNull
  public final ImageView fakeStatusBar;

  @NonNull
  public final FrameLayout layoutNoData;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout pageTabs;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The tab strip is a PagerSlidingTabStrip from com.app.customview, kept next to the ViewPager
   * vp.
   */
  @NonNull
  public final PagerSlidingTabStrip psts;

  @NonNull
  public final RelativeLayout topTitleContainer;

  @NonNull
  public final ViewPager vp;

  @Bindable
  public MultiPageViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The nine views are then stored as
   * final fields.
   */
  public FragmentMultiPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnMultiPageCategory, ImageView fakeStatusBar, FrameLayout layoutNoData,
      ImageView logo, RelativeLayout pageTabs, ProgressBar progressBar,
      PagerSlidingTabStrip psts, RelativeLayout topTitleContainer, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMultiPageCategory = btnMultiPageCategory;
    this.fakeStatusBar = fakeStatusBar;
    this.layoutNoData = layoutNoData;
    this.logo = logo;
    this.pageTabs = pageTabs;
    this.progressBar = progressBar;
    this.psts = psts;
    this.topTitleContainer = topTitleContainer;
    this.vp = vp;
  }

  /**
   * Abstract, so each concrete subclass supplies how a new model, possibly null, is applied to the
   * views.
   */
  public abstract void setViewModel(@Nullable MultiPageViewModel viewModel);

  @Nullable
  public MultiPageViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentMultiPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; whether the view is attached depends on attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMultiPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, via the deprecated overload that takes a
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMultiPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMultiPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_multi_page. When attachToRoot is true, root receives the inflated view.
    return ViewDataBinding.<FragmentMultiPageBinding>inflateInternal(inflater, R.layout.fragment_multi_page, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentMultiPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the caller is left to place the returned root view.
    return ViewDataBinding.<FragmentMultiPageBinding>inflateInternal(inflater, R.layout.fragment_multi_page, null, false, component);
  }

  @Deprecated
  public static FragmentMultiPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's binding for this layout id is cast to this abstract type.
    return (FragmentMultiPageBinding)bind(component, view, R.layout.fragment_multi_page);
  }
}
