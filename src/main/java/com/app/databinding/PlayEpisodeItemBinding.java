/*
 * Exposes the views of the play_episode_item layout as final fields (a button text, a container, a
 * preview-state text and a state icon) together with a bindable PlayEpisodeItemViewModel.
 * setViewModel is abstract, so the implementation can record the change and schedule a rebind.
 * getViewModel returns the stored model, which may be null. The static inflate and bind factories
 * all end in ViewDataBinding.inflateInternal or bind with R.layout.play_episode_item, and they
 * fall back to DataBindingUtil's default component when none is given.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.play.ondemandinfo.PlayEpisodeItemViewModel;

/**
 * 播放页信息集装箱item
 */
public abstract class PlayEpisodeItemBinding extends ViewDataBinding {

    /**
     * 按钮
     */
    @NonNull
    public final TextView itemBtn;
    /**
     * 容器
     */
    @NonNull
    public final RelativeLayout itemCon;
    /**
     * 预览状态介绍文字
     */
    @NonNull
    public final TextView itemPreviewState;
    @NonNull
    public final ImageView itemState;

    /**
     * Holds the model last passed to setViewModel, and null is allowed. getViewModel returns this
     * field directly.
     */
    @Bindable
    public PlayEpisodeItemViewModel mViewModel;

    /**
     * _localFieldCount sizes the slots the implementation uses to observe fields of the model.
     */
    public PlayEpisodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView itemBtn
        , RelativeLayout itemCon
        , TextView itemPreviewState
        , ImageView itemState
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemBtn = itemBtn;
        this.itemCon = itemCon;
        this.itemPreviewState = itemPreviewState;
        this.itemState = itemState;
    }

    /**
     * Implementations must store the model and schedule a rebind, since the views change only in
     * the next bindings pass.
     */
    public abstract void setViewModel(@Nullable PlayEpisodeItemViewModel viewModel);

    @Nullable
    public PlayEpisodeItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates under an optional parent and attaches to it only when attachToRoot is true.
     */
    @NonNull
    public static PlayEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the untyped component through unchanged, with null allowed.
     */
    @Deprecated
    @NonNull
    public static PlayEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<PlayEpisodeItemBinding>inflateInternal(inflater, R.layout.play_episode_item, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, as is needed for items that are attached
     * later.
     */
    @NonNull
    public static PlayEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PlayEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      return ViewDataBinding.<PlayEpisodeItemBinding>inflateInternal(inflater, R.layout.play_episode_item, null, false, component);
    }
    /**
     * The view must be the root of a tree already inflated from play_episode_item.
     */
    public static PlayEpisodeItemBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PlayEpisodeItemBinding bind(@NonNull View view, @Nullable Object component) {
      // The layout id lets the library bind the view as play_episode_item before the result is
      // cast to this type.
      return (PlayEpisodeItemBinding)bind(component, view, R.layout.play_episode_item);
    }
}
