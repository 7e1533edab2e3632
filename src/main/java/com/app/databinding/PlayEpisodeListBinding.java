/*
 * Abstract binding for the play_episode_list layout, with the same five views and
 * PlayEpisodeListViewModel variable as PlayEpisodeList2Binding. Its inflate and bind methods hand
 * R.layout.play_episode_list to the data binding library, which returns the concrete subclass for
 * that layout. Overloads without a component fall back to the default DataBindingComponent.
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
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.play.ondemandinfo.PlayEpisodeListViewModel;

public abstract class PlayEpisodeListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView episodeRecycler;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final LinearLayout jujiMore;

  @NonNull
  public final TextView jujiMoreTv;

  @NonNull
  public final TextView title;

  /**
   * Set by the subclass's setViewModel; getViewModel returns it unchanged, null until set.
   */
  @Bindable
  public PlayEpisodeListViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass may register with the base class.
   */
  public PlayEpisodeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView episodeRecycler, RelativeLayout head, LinearLayout jujiMore,
      TextView jujiMoreTv, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeRecycler = episodeRecycler;
    this.head = head;
    this.jujiMore = jujiMore;
    this.jujiMoreTv = jujiMoreTv;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable PlayEpisodeListViewModel viewModel);

  @Nullable
  public PlayEpisodeListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlayEpisodeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayEpisodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the inflated view detached and without parent layout
    // parameters.
    return ViewDataBinding.<PlayEpisodeListBinding>inflateInternal(inflater, R.layout.play_episode_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static PlayEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayEpisodeListBinding>inflateInternal(inflater, R.layout.play_episode_list, root, attachToRoot, component);
  }

  public static PlayEpisodeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayEpisodeListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a play_episode_list layout for the cast to match the binding the
    // library returns.
    return (PlayEpisodeListBinding)bind(component, view, R.layout.play_episode_list);
  }
}
