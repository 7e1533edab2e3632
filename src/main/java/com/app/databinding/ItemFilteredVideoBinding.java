/*
 * Abstract binding for the filtered-video item layout, holding the ConstraintLayout named item, a
 * SimpleDraweeView image and three TextViews for the intro and name. Construction only stores the
 * views a subclass hands in. The inflate overloads load R.layout.item_filtered_video, and those
 * without a component supply DataBindingUtil's default one. The bind overloads attach to an
 * already inflated view through the superclass bind with the same layout id. No bindable variables
 * are declared, so callers fill the views directly.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemFilteredVideoBinding extends ViewDataBinding {
  /**
   * Also the layout root: the concrete subclass passes binding slot 0 here.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final SimpleDraweeView itemFilteredVideoImage;

  @NonNull
  public final TextView itemFilteredVideoIntro;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView tvVideoIntro;

  public ItemFilteredVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout item, SimpleDraweeView itemFilteredVideoImage, TextView itemFilteredVideoIntro,
      TextView textName, TextView tvVideoIntro) {
    // _localFieldCount tells the superclass how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.itemFilteredVideoImage = itemFilteredVideoImage;
    this.itemFilteredVideoIntro = itemFilteredVideoIntro;
    this.textName = textName;
    this.tvVideoIntro = tvVideoIntro;
  }

  @NonNull
  public static ItemFilteredVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFilteredVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilteredVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and a false attach flag, so the caller must add the returned root to a parent
    // itself.
    return ViewDataBinding.<ItemFilteredVideoBinding>inflateInternal(inflater, R.layout.item_filtered_video, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemFilteredVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilteredVideoBinding>inflateInternal(inflater, R.layout.item_filtered_video, root, attachToRoot, component);
  }

  public static ItemFilteredVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilteredVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view by the item_filtered_video layout id and casts it to this
    // type.
    return (ItemFilteredVideoBinding)bind(component, view, R.layout.item_filtered_video);
  }
}
