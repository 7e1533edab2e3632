/*
 * Abstract binding for the thread fragment layout. It exposes the fake status bar image, the tab
 * container, the PagerSlidingTabStrip and the ViewPager as final fields that the constructor
 * fills. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_thread. They use the default binding component unless one is passed, and they
 * return the framework's concrete binding as this type.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.R;
import com.app.customview.PagerSlidingTabStrip;

public abstract class FragmentThreadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fakeStatusBar;

  @NonNull
  public final RelativeLayout pageTabs;

  @NonNull
  public final PagerSlidingTabStrip psts;

  @NonNull
  public final ViewPager topicViewpager;

  /**
   * _localFieldCount tells the base class how many observables the subclass watches; the
   * implementation passes 0.
   */
  public FragmentThreadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fakeStatusBar, RelativeLayout pageTabs, PagerSlidingTabStrip psts,
      ViewPager topicViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fakeStatusBar = fakeStatusBar;
    this.pageTabs = pageTabs;
    this.psts = psts;
    this.topicViewpager = topicViewpager;
  }

  @NonNull
  public static FragmentThreadBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns whatever binding the component maps this layout to; the generic cast relies on that
    // mapping pointing at a subclass of this type.
    return ViewDataBinding.<FragmentThreadBinding>inflateInternal(inflater, R.layout.fragment_thread, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentThreadBinding>inflateInternal(inflater, R.layout.fragment_thread, null, false, component);
  }

  public static FragmentThreadBinding bind(@NonNull View view) {
    // For a view that is already inflated. The view must come from fragment_thread, or the cast in
    // the overload below fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThreadBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentThreadBinding)bind(component, view, R.layout.fragment_thread);
  }
}
