/*
 * Abstract binding for the topic fragment layout. The layout has a tab strip, a ViewPager, a
 * divider, a title container and two included layouts, the title bar and the empty-data view. Both
 * included layouts are exposed as their own bindings and registered as contained in this one. The
 * class declares a bindable ViewTitleViewModel that subclasses set through setViewModel, and
 * getViewModel returns the stored field. Every inflate and bind overload resolves to
 * R.layout.fragment_topic through ViewDataBinding, using the default component unless one is
 * passed.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.R;
import com.app.customview.PagerSlidingTabStrip;
import com.app.toolbar.ViewTitleViewModel;

public abstract class FragmentTopicBinding extends ViewDataBinding {
  @NonNull
  public final ViewNullDataBinding layoutNoData;

  @NonNull
  public final View multiPageLine;

  @NonNull
  public final RelativeLayout pageTabs;

  @NonNull
  public final PagerSlidingTabStrip psts;

  @NonNull
  public final RelativeLayout topTitleContainer;

  @NonNull
  public final ViewTitleBinding viewTitle;

  @NonNull
  public final ViewPager vp;

  /**
   * Being bindable lets a change to this property be announced by id. The base class only reads
   * the field; subclasses assign it.
   */
  @Bindable
  public ViewTitleViewModel mViewModel;

  public FragmentTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewNullDataBinding layoutNoData, View multiPageLine, RelativeLayout pageTabs,
      PagerSlidingTabStrip psts, RelativeLayout topTitleContainer, ViewTitleBinding viewTitle,
      ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNoData = layoutNoData;
    // Registered as contained, so the empty-data include is linked to this binding.
    setContainedBinding(this.layoutNoData);
    this.multiPageLine = multiPageLine;
    this.pageTabs = pageTabs;
    this.psts = psts;
    this.topTitleContainer = topTitleContainer;
    this.viewTitle = viewTitle;
    // The title include is registered the same way, so both included bindings share this binding
    // as their container.
    setContainedBinding(this.viewTitle);
    this.vp = vp;
  }

  /**
   * getViewModel returns mViewModel, so it reflects a new model only once the implementation
   * assigns that field.
   */
  public abstract void setViewModel(@Nullable ViewTitleViewModel viewModel);

  @Nullable
  public ViewTitleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the component's mapping for fragment_topic producing a subclass of this
    // type.
    return ViewDataBinding.<FragmentTopicBinding>inflateInternal(inflater, R.layout.fragment_topic, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTopicBinding>inflateInternal(inflater, R.layout.fragment_topic, null, false, component);
  }

  public static FragmentTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails with a cast error if the view was not inflated from fragment_topic.
    return (FragmentTopicBinding)bind(component, view, R.layout.fragment_topic);
  }
}
