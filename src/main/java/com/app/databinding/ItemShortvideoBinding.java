/*
 * Declares the typed view handles and the bindable view model slot for the item_shortvideo layout,
 * and offers static ways to obtain an instance. The inflate overloads go through inflateInternal
 * with that layout id, and bind attaches to a view already inflated from it. The overloads without
 * a component pass DataBindingUtil's default component to the deprecated ones, which do the work.
 * A concrete subclass fills the view fields through the constructor and implements setViewModel.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.slide.ShortVideoItemViewModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemShortvideoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView playNum;

  @NonNull
  public final TextView title;

  /**
   * getViewModel returns this field as stored, so it is null until setViewModel is called with a
   * value.
   */
  @Bindable
  public ShortVideoItemViewModel mViewModel;

  public ItemShortvideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomView, SimpleDraweeView image, RelativeLayout item, TextView playNum,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.image = image;
    this.item = item;
    this.playNum = playNum;
    this.title = title;
  }

  @Nullable
  public ShortVideoItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ShortVideoItemViewModel viewModel);

  @NonNull
  public static ItemShortvideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShortvideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShortvideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. The two-argument overload
    // passes a null root and false, so the view comes back unattached.
    return ViewDataBinding.<ItemShortvideoBinding>inflateInternal(inflater, R.layout.item_shortvideo, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemShortvideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemShortvideoBinding>inflateInternal(inflater, R.layout.item_shortvideo, null, false, component);
  }

  public static ItemShortvideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShortvideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_shortvideo. The layout id passed here
    // selects the matching binding class.
    return (ItemShortvideoBinding)bind(component, view, R.layout.item_shortvideo);
  }
}
