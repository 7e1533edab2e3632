/*
 * Declares the data-binding class for the fragment_channellist layout and exposes six child views
 * as final fields, which FragmentChannellistBindingImpl fills from views mapped out of the
 * inflated tree. The non-deprecated inflate and bind methods only add DataBindingUtil's default
 * component and forward to the deprecated overloads. Those overloads call ViewDataBinding to
 * inflate fragment_channellist or to bind an existing view. The layout declares no variables, so
 * there is no view model accessor.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;

public abstract class FragmentChannellistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout layoutNext;

  @NonNull
  public final RecyclerView recyclerViewCategory;

  @NonNull
  public final RecyclerView recyclerViewChannel;

  @NonNull
  public final TextView title;

  public FragmentChannellistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnNext, RelativeLayout header, LinearLayout layoutNext,
      RecyclerView recyclerViewCategory, RecyclerView recyclerViewChannel, TextView title) {
    // _localFieldCount tells the base class how many observable fields it tracks;
    // FragmentChannellistBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.header = header;
    this.layoutNext = layoutNext;
    this.recyclerViewCategory = recyclerViewCategory;
    this.recyclerViewChannel = recyclerViewChannel;
    this.title = title;
  }

  @NonNull
  public static FragmentChannellistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChannellistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChannellistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChannellistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding through the given component; with
    // attachToRoot true the view is also added to root.
    return ViewDataBinding.<FragmentChannellistBinding>inflateInternal(inflater, R.layout.fragment_channellist, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentChannellistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChannellistBinding>inflateInternal(inflater, R.layout.fragment_channellist, null, false, component);
  }

  @Deprecated
  public static FragmentChannellistBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for the fragment_channellist layout id from the
    // view and returns it typed as ViewDataBinding, hence the cast.
    return (FragmentChannellistBinding)bind(component, view, R.layout.fragment_channellist);
  }
}
