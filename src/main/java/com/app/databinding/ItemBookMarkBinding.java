/*
 * Abstract data binding base for the bookmark item layout. It exposes a delete icon, an item
 * container and a name text as fields that the implementation subclass fills in. The static bind
 * and inflate overloads all go through the data binding library with the item_book_mark layout id,
 * use the default binding component when none is given, and cast the result to this type.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public abstract class ItemBookMarkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemDel;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView name;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * arrive already cast from the subclass's bindings array.
   */
  public ItemBookMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemDel, LinearLayout llItem, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDel = itemDel;
    this.llItem = llItem;
    this.name = name;
  }

  public static ItemBookMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookMarkBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view. The cast holds only because the
    // item_book_mark layout id maps to this binding class.
    return (ItemBookMarkBinding)bind(component, view, R.layout.item_book_mark);
  }

  @NonNull
  public static ItemBookMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBookMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal handles the parent and attachToParent itself, unlike the view binding
    // classes that attach by hand.
    return (ItemBookMarkBinding)inflateInternal(inflater, R.layout.item_book_mark, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemBookMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attaching.
    return (ItemBookMarkBinding)inflateInternal(inflater, R.layout.item_book_mark, null, false, component);
  }
}
