/*
 * Abstract data-binding holder for the item_star_rank layout, exposing an avatar image, a button
 * and three text views as final fields set by the concrete subclass. The inflate overloads build
 * the layout through ViewDataBinding.inflateInternal with R.layout.item_star_rank, and the bind
 * overloads wrap an already inflated view with the same id. Overloads without a component fall
 * back to DataBindingUtil.getDefaultComponent().
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemStarRankBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView popularity;

  @NonNull
  public final TextView sort;

  /**
   * The views arrive resolved by the subclass in a fixed order: avatar, button, name, popularity,
   * sort. This differs from their slot order in the subclass's id table, so a new view must be
   * placed correctly in both.
   */
  public ItemStarRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatar, Button button, TextView name, TextView popularity, TextView sort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.button = button;
    this.name = name;
    this.popularity = popularity;
    this.sort = sort;
  }

  @NonNull
  public static ItemStarRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStarRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStarRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStarRankBinding>inflateInternal(inflater, R.layout.item_star_rank, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemStarRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached root because the parent is null and attachToRoot is false.
    return ViewDataBinding.<ItemStarRankBinding>inflateInternal(inflater, R.layout.item_star_rank, null, false, component);
  }

  public static ItemStarRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStarRankBinding bind(@NonNull View view, @Nullable Object component) {
    // Used for a view already inflated from item_star_rank; the cast assumes the binding found for
    // that layout is an ItemStarRankBinding.
    return (ItemStarRankBinding)bind(component, view, R.layout.item_star_rank);
  }
}
