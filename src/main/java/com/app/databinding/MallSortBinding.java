/*
 * Declares the six view fields of the mall_sort layout binding. Its static entry points either
 * bind an existing view or inflate that layout. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public abstract class MallSortBinding extends ViewDataBinding {
  @NonNull
  public final TextView sort1;

  @NonNull
  public final TextView sort2;

  @NonNull
  public final TextView sort3;

  @NonNull
  public final ImageView sort3Img;

  @NonNull
  public final TextView sort4;

  @NonNull
  public final TextView sort5;

  /**
   * Stores the views the subclass has already resolved. _localFieldCount tells the base class how
   * many observable fields it must track.
   */
  public MallSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sort1, TextView sort2, TextView sort3, ImageView sort3Img, TextView sort4,
      TextView sort5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sort1 = sort1;
    this.sort2 = sort2;
    this.sort3 = sort3;
    this.sort3Img = sort3Img;
    this.sort4 = sort4;
    this.sort5 = sort5;
  }

  public static MallSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever binding the library returns for R.layout.mall_sort, so a view that was not
   * inflated from that layout can fail the cast.
   */
  @Deprecated
  public static MallSortBinding bind(@NonNull View view, @Nullable Object component) {
    return (MallSortBinding)bind(component, view, R.layout.mall_sort);
  }

  @NonNull
  public static MallSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null, and attachToRoot decides whether the inflated view is added to it.
   */
  @NonNull
  public static MallSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MallSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (MallSortBinding)inflateInternal(inflater, R.layout.mall_sort, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * hierarchy.
   */
  @NonNull
  @Deprecated
  public static MallSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MallSortBinding)inflateInternal(inflater, R.layout.mall_sort, null, false, component);
  }
}
