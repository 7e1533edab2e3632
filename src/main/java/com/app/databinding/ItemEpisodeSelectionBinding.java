/*
 * Declares the typed base for the item_episode_selection layout, exposing two text views: the
 * series name and a tag. The inflate and bind overloads fill in the default binding component when
 * none is given and delegate to ViewDataBinding, which inflates or inspects the layout and returns
 * the binding registered for it.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public abstract class ItemEpisodeSelectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView seriesName;

  @NonNull
  public final TextView tvTag;

  /**
   * The subclass chooses _localFieldCount, which is the number of observables it will register.
   */
  public ItemEpisodeSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView seriesName, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seriesName = seriesName;
    this.tvTag = tvTag;
  }

  @NonNull
  public static ItemEpisodeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEpisodeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated root is added to parent, so parent must be
    // non-null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEpisodeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemEpisodeSelectionBinding>inflateInternal(inflater, R.layout.item_episode_selection, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemEpisodeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEpisodeSelectionBinding>inflateInternal(inflater, R.layout.item_episode_selection, null, false, component);
  }

  public static ItemEpisodeSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEpisodeSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from item_episode_selection.
    return (ItemEpisodeSelectionBinding)bind(component, view, R.layout.item_episode_selection);
  }
}
