/*
 * Declares the data-binding class for header_star_rank_layout, holding its cover image, title and
 * description texts, and week and month tabs as final fields. Construction is left to a subclass,
 * which supplies the views already resolved. Callers go through the static inflate and bind
 * methods, which hand the layout ID to ViewDataBinding and cast the binding it returns. The
 * overloads without a component argument fill in DataBindingUtil's default component.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class HeaderStarRankLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView cover;

  @NonNull
  public final TextView dec;

  @NonNull
  public final LinearLayout layoutWeekMonth;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView week;

  public HeaderStarRankLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView cover, TextView dec, LinearLayout layoutWeekMonth, TextView month,
      TextView title, TextView week) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.dec = dec;
    this.layoutWeekMonth = layoutWeekMonth;
    this.month = month;
    this.title = title;
    this.week = week;
  }

  @NonNull
  public static HeaderStarRankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the deprecated component overload with the default component and no parent, so the
    // view is created detached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderStarRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderStarRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderStarRankLayoutBinding>inflateInternal(inflater, R.layout.header_star_rank_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeaderStarRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderStarRankLayoutBinding>inflateInternal(inflater, R.layout.header_star_rank_layout, null, false, component);
  }

  public static HeaderStarRankLayoutBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderStarRankLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The unchecked cast assumes the view was inflated from header_star_rank_layout. The layout ID
    // is passed so the binding that ViewDataBinding returns matches this layout.
    return (HeaderStarRankLayoutBinding)bind(component, view, R.layout.header_star_rank_layout);
  }
}
