/*
 * Declares the typed handle for the fragment_forum layout: a ViewPager, an ImageView and a
 * ScrollIndicatorView. The views are final fields set once by the constructor, and the class
 * declares no bindable variables. The static inflate and bind methods route through
 * ViewDataBinding and DataBindingUtil, which build the concrete binding for
 * R.layout.fragment_forum.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public abstract class FragmentForumBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager content;

  @NonNull
  public final ImageView fakeStatusBar;

  @NonNull
  public final ScrollIndicatorView navigation;

  public FragmentForumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager content, ImageView fakeStatusBar, ScrollIndicatorView navigation) {
    // _localFieldCount is the number of observable slots the base class reserves for the concrete
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.fakeStatusBar = fakeStatusBar;
    this.navigation = navigation;
  }

  @NonNull
  public static FragmentForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil; the overloads that take a component
    // directly are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, with attachToRoot true, receives the inflated view.
    return ViewDataBinding.<FragmentForumBinding>inflateInternal(inflater, R.layout.fragment_forum, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<FragmentForumBinding>inflateInternal(inflater, R.layout.fragment_forum, null, false, component);
  }

  public static FragmentForumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForumBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding type to build for an existing view tree.
    return (FragmentForumBinding)bind(component, view, R.layout.fragment_forum);
  }
}
