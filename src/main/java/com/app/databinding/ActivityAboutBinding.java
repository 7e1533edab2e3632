/*
 * Declares the data-binding holder for the about screen. It keeps typed references to the layout's
 * views, the included title-bar binding and the bound AboutViewModel. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_about, using DataBindingUtil's default component unless one is passed. The
 * result is cast to this type. setAboutViewModel is abstract, so the concrete subclass decides how
 * a new view model marks bindings dirty and schedules a rebind.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.mine.setting.viewmodel.AboutViewModel;

public abstract class ActivityAboutBinding extends ViewDataBinding {
@NonNull
public final TextView agreement;

@NonNull
public final TextView appIn;

@NonNull
public final TextView comIn;

@NonNull
public final ImageView imageView1;

/**
 * Binding of the included title layout, whose views are reached through it rather than directly.
 */
@NonNull
public final ViewTitleBinding lytTitle;

@NonNull
public final TextView policy;

@NonNull
public final RelativeLayout rootView;

@NonNull
public final TextView textAppName;

/**
 * Bound variable, read through getAboutViewModel and replaced only through setAboutViewModel.
 */
@Bindable
public AboutViewModel mAboutViewModel;

public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView agreement, TextView appIn, TextView comIn, ImageView imageView1, ViewTitleBinding lytTitle, TextView policy, RelativeLayout rootView, TextView textAppName) {
super(_bindingComponent, _root, _localFieldCount);
this.agreement = agreement;
this.appIn = appIn;
this.comIn = comIn;
this.imageView1 = imageView1;
this.lytTitle = lytTitle;
// Attaches the included title binding to this one so that it is rebound together with it.
setContainedBinding(this.lytTitle);
this.policy = policy;
this.rootView = rootView;
this.textAppName = textAppName;
}

@NonNull
public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
// Same as the four-argument overload, with the default binding component.
return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}

@NonNull
public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, DataBindingUtil.getDefaultComponent());
}

@Deprecated
@NonNull
public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
// attachToRoot decides whether the inflated view is added to root; the cast relies on the layout
// being mapped to a subclass of this binding.
return (ActivityAboutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
}

@Deprecated
@NonNull
public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
// Inflates with no parent, so the view is neither attached nor given parent layout params.
return (ActivityAboutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_about, null, false, component);
}

public static ActivityAboutBinding bind(@NonNull View view) {
return bind(view, DataBindingUtil.getDefaultComponent());
}

@Deprecated
public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
// Binds an already inflated view instead of inflating one.
return (ActivityAboutBinding)ViewDataBinding.bind(component, view, R.layout.activity_about);
}

@Nullable
public AboutViewModel getAboutViewModel() {
return this.mAboutViewModel;
}

public abstract void setAboutViewModel(@Nullable AboutViewModel paramAboutViewModel);
}
