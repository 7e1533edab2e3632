/*
 * Declares the data-binding base for play_recommend_item2, a LinearLayout row holding two included
 * copies of the recommend child item layout. Each included copy is exposed as its own
 * PlayRecommendChildItemBinding, and the static inflate and bind methods pass the layout id to
 * ViewDataBinding helpers.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public abstract class PlayRecommendItem2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemLikeCon;

  /**
   * Binding of the first included child; recommendLayout2 is the second copy of the same layout.
   */
  @NonNull
  public final PlayRecommendChildItemBinding recommendLayout1;

  @NonNull
  public final PlayRecommendChildItemBinding recommendLayout2;

  public PlayRecommendItem2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemLikeCon, PlayRecommendChildItemBinding recommendLayout1,
      PlayRecommendChildItemBinding recommendLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLikeCon = itemLikeCon;
    this.recommendLayout1 = recommendLayout1;
    // Links the child to this binding as its container; the same is done for recommendLayout2
    // below.
    setContainedBinding(this.recommendLayout1);
    this.recommendLayout2 = recommendLayout2;
    setContainedBinding(this.recommendLayout2);
  }

  @NonNull
  public static PlayRecommendItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayRecommendItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates play_recommend_item2, which also creates both child bindings, and
    // attaches the result to root only when attachToRoot is true.
    return ViewDataBinding.<PlayRecommendItem2Binding>inflateInternal(inflater, R.layout.play_recommend_item2, root, attachToRoot, component);
  }

  @NonNull
  public static PlayRecommendItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayRecommendItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayRecommendItem2Binding>inflateInternal(inflater, R.layout.play_recommend_item2, null, false, component);
  }

  public static PlayRecommendItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayRecommendItem2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from play_recommend_item2.
    return (PlayRecommendItem2Binding)bind(component, view, R.layout.play_recommend_item2);
  }
}
