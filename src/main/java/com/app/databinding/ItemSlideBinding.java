/*
 * Declares the typed view handles and the bindable view model slot for the item_slide layout,
 * including a video player view and a space view. The inflate overloads go through inflateInternal
 * with that layout id, and bind attaches to an already-inflated view. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones. A concrete subclass
 * fills the view fields through the constructor and implements setViewModel.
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
import com.app.slide.SlideItemViewModel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public abstract class ItemSlideBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final NiceVideoPlayer niceVideoPlayer;

  @NonNull
  public final TextView playNum;

  @NonNull
  public final View space;

  /**
   * getViewModel returns this field as stored, so it is null until setViewModel is called with a
   * value.
   */
  @Bindable
  public SlideItemViewModel mViewModel;

  public ItemSlideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, SimpleDraweeView ivAvatar, TextView name,
      NiceVideoPlayer niceVideoPlayer, TextView playNum, View space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.ivAvatar = ivAvatar;
    this.name = name;
    this.niceVideoPlayer = niceVideoPlayer;
    this.playNum = playNum;
    this.space = space;
  }

  @Nullable
  public SlideItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable SlideItemViewModel viewModel);

  @NonNull
  public static ItemSlideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSlideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. The two-argument overload
    // passes a null root and false, so the view comes back unattached.
    return ViewDataBinding.<ItemSlideBinding>inflateInternal(inflater, R.layout.item_slide, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSlideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSlideBinding>inflateInternal(inflater, R.layout.item_slide, null, false, component);
  }

  public static ItemSlideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSlideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_slide. The layout id passed here selects
    // the matching binding class.
    return (ItemSlideBinding)bind(component, view, R.layout.item_slide);
  }
}
