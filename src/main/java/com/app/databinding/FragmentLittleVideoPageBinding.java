/*
 * Holds the typed views of the fragment_little_video_page layout and creates its binding through
 * the data binding library. Overloads without a component argument use the library default and end
 * in inflateInternal or the inherited bind, both keyed by R.layout.fragment_little_video_page. The
 * constructor stores the four views that a subclass has already looked up and cast.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;

public abstract class FragmentLittleVideoPageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutNoData;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * Only the observed-field count goes to the base constructor; the views are stored as given.
   */
  public FragmentLittleVideoPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout layoutNoData, RecyclerView list, ProgressBar progressBar,
      RelativeLayout rlContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNoData = layoutNoData;
    this.list = list;
    this.progressBar = progressBar;
    this.rlContainer = rlContainer;
  }

  @NonNull
  public static FragmentLittleVideoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLittleVideoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLittleVideoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one step, and the type argument assumes this layout's
    // binding extends this class.
    return ViewDataBinding.<FragmentLittleVideoPageBinding>inflateInternal(inflater, R.layout.fragment_little_video_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLittleVideoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLittleVideoPageBinding>inflateInternal(inflater, R.layout.fragment_little_video_page, null, false, component);
  }

  public static FragmentLittleVideoPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLittleVideoPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, because the library chooses the
    // binding class by layout id.
    return (FragmentLittleVideoPageBinding)bind(component, view, R.layout.fragment_little_video_page);
  }
}
