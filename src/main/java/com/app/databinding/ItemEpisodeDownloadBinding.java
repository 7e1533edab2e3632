/*
 * Declares the typed base for the item_episode_download layout, exposing four views: a status
 * image, a container, the series name and a gold label. The static inflate and bind methods
 * delegate to ViewDataBinding and DataBindingUtil, which inflate or inspect the layout and return
 * the concrete binding registered for it. The non-deprecated overloads fill in the default binding
 * component and forward to the ones that take a component.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public abstract class ItemEpisodeDownloadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView downloadStatus;

  @NonNull
  public final RelativeLayout multi;

  @NonNull
  public final TextView seriesName;

  @NonNull
  public final TextView tvGold;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass will track; the
   * subclass passes 0.
   */
  public ItemEpisodeDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView downloadStatus, RelativeLayout multi, TextView seriesName, TextView tvGold) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadStatus = downloadStatus;
    this.multi = multi;
    this.seriesName = seriesName;
    this.tvGold = tvGold;
  }

  @NonNull
  public static ItemEpisodeDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with a null parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEpisodeDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEpisodeDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding type registered for this layout
    // id, cast to this class.
    return ViewDataBinding.<ItemEpisodeDownloadBinding>inflateInternal(inflater, R.layout.item_episode_download, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemEpisodeDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEpisodeDownloadBinding>inflateInternal(inflater, R.layout.item_episode_download, null, false, component);
  }

  public static ItemEpisodeDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEpisodeDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from item_episode_download. The
    // cast requires the view to come from that layout.
    return (ItemEpisodeDownloadBinding)bind(component, view, R.layout.item_episode_download);
  }
}
