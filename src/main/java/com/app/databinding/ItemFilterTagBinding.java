/*
 * Abstract binding for the filter-tag item layout, exposing its single TextView and the
 * ItemFilterTagViewModel that drives it. Static inflate overloads load R.layout.item_filter_tag,
 * and bind overloads attach to an existing view. The overloads without a component fill in
 * DataBindingUtil's default component and delegate to the component-taking versions, so every path
 * reaches inflateInternal or the superclass bind. A concrete subclass implements setItemFilterTag
 * to store the model and schedule a rebind.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.videofilter.viewmodel.ItemFilterTagViewModel;

public abstract class ItemFilterTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv;

  /**
   * Holds the current model, which subclass code reads during binding and click handling; it may
   * be null until set.
   */
  @Bindable
  public ItemFilterTagViewModel mItemFilterTag;

  public ItemFilterTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  @Nullable
  public ItemFilterTagViewModel getItemFilterTag() {
    return mItemFilterTag;
  }

  public abstract void setItemFilterTag(@Nullable ItemFilterTagViewModel itemFilterTag);

  @NonNull
  public static ItemFilterTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFilterTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root is not attached anywhere.
    return ViewDataBinding.<ItemFilterTagBinding>inflateInternal(inflater, R.layout.item_filter_tag, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemFilterTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterTagBinding>inflateInternal(inflater, R.layout.item_filter_tag, root, attachToRoot, component);
  }

  public static ItemFilterTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterTagBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view using the item_filter_tag layout id and casts the result to
    // this type.
    return (ItemFilterTagBinding)bind(component, view, R.layout.item_filter_tag);
  }
}
