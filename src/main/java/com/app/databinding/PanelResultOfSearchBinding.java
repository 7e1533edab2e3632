/*
 * Declares the data-binding class for the panel_result_of_search layout, holding a
 * PagerSlidingTabStrip and a ViewPager. Every inflate and bind overload funnels into
 * ViewDataBinding with R.layout.panel_result_of_search, using
 * DataBindingUtil.getDefaultComponent() when no component is passed. The constructor forwards the
 * component, root and observed-field count to the superclass and stores both views.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.R;
import com.app.customview.PagerSlidingTabStrip;

public abstract class PanelResultOfSearchBinding extends ViewDataBinding {
  @NonNull
  public final PagerSlidingTabStrip psts;

  @NonNull
  public final ViewPager vp;

  public PanelResultOfSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagerSlidingTabStrip psts, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.psts = psts;
    this.vp = vp;
  }

  @NonNull
  public static PanelResultOfSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PanelResultOfSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the root is inflated on its own, without parent layout
    // parameters.
    return ViewDataBinding.<PanelResultOfSearchBinding>inflateInternal(inflater, R.layout.panel_result_of_search, null, false, component);
  }

  @NonNull
  public static PanelResultOfSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PanelResultOfSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters, and the tree is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<PanelResultOfSearchBinding>inflateInternal(inflater, R.layout.panel_result_of_search, root, attachToRoot, component);
  }

  public static PanelResultOfSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PanelResultOfSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind resolves the binding for the layout id. view should be
    // the root of panel_result_of_search for the cast to hold.
    return (PanelResultOfSearchBinding)bind(component, view, R.layout.panel_result_of_search);
  }
}
