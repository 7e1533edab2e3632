/*
 * Declares the typed handle for the fragment_episode layout: a back image, a RecyclerView and a
 * title, plus a bindable PlayEpisodeListViewModel. The views are final fields set once by the
 * constructor. The model lives in mViewModel, which subclasses set through setViewModel and
 * callers read through getViewModel. The static inflate and bind methods go through
 * ViewDataBinding and DataBindingUtil, which build the concrete binding for
 * R.layout.fragment_episode.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.play.ondemandinfo.PlayEpisodeListViewModel;

public abstract class FragmentEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @Bindable
  public PlayEpisodeListViewModel mViewModel;

  public FragmentEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, RecyclerView recyclerView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  /**
   * Abstract, so the concrete binding decides what setting a model does beyond storing it.
   */
  public abstract void setViewModel(@Nullable PlayEpisodeListViewModel viewModel);

  @Nullable
  public PlayEpisodeListViewModel getViewModel() {
    // Null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<FragmentEpisodeBinding>inflateInternal(inflater, R.layout.fragment_episode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root.
    return ViewDataBinding.<FragmentEpisodeBinding>inflateInternal(inflater, R.layout.fragment_episode, null, false, component);
  }

  public static FragmentEpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_episode; the layout id selects which binding
    // type is built.
    return (FragmentEpisodeBinding)bind(component, view, R.layout.fragment_episode);
  }
}
