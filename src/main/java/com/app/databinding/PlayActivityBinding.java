/*
 * Exposes the views of the play_activity layout as final fields: the cover image, the
 * screen-casting container, the cover frame, the player's parent container, the included
 * player_live binding and two page containers. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.play_activity. When no component is given,
 * they use DataBindingUtil's default DataBindingComponent. The concrete subclass supplies the view
 * references by casting entries of the mapped view array, and it keeps the player's dirty state in
 * step with its own.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;

/**
 * 播放页
 */
public abstract class PlayActivityBinding extends ViewDataBinding {

    /**
     * 封面
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView cover;
    /**
     * 投屏
     */
    @NonNull
    public final RelativeLayout dlnaContainer;
    @NonNull
    public final FrameLayout flCover;
    /**
     * 播放器父窗口
     */
    @NonNull
    public final RelativeLayout playViewContainer;
    /**
     * 播放器
     */
    @NonNull
    public final PlayerLiveBinding player;
    @NonNull
    public final RelativeLayout playerPageContainer;
    @NonNull
    public final RelativeLayout playerPageContainer2;

    /**
     * _localFieldCount sizes the slots for observed objects, and the subclass passes 1 so it can
     * watch the included player binding.
     */
    public PlayActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView cover
        , RelativeLayout dlnaContainer
        , FrameLayout flCover
        , RelativeLayout playViewContainer
        , PlayerLiveBinding player
        , RelativeLayout playerPageContainer
        , RelativeLayout playerPageContainer2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.dlnaContainer = dlnaContainer;
        this.flCover = flCover;
        this.playViewContainer = playViewContainer;
        this.player = player;
        // Registers this binding as the included player's parent, so the player's rebinds are
        // driven through this binding's passes rather than being scheduled on their own.
        setContainedBinding(this.player);
        this.playerPageContainer = playerPageContainer;
        this.playerPageContainer2 = playerPageContainer2;
    }

    /**
     * Inflates under an optional parent and attaches to it only when attachToRoot is true.
     */
    @NonNull
    public static PlayActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes the component as a plain Object and passes it through unchanged, with null allowed.
     */
    @Deprecated
    @NonNull
    public static PlayActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<PlayActivityBinding>inflateInternal(inflater, R.layout.play_activity, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static PlayActivityBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PlayActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      // A null root with attachToRoot false yields a detached tree whose layout params are not
      // resolved against any parent.
      return ViewDataBinding.<PlayActivityBinding>inflateInternal(inflater, R.layout.play_activity, null, false, component);
    }
    /**
     * The view must be the root of a tree already inflated from play_activity, and the default
     * component is used.
     */
    public static PlayActivityBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PlayActivityBinding bind(@NonNull View view, @Nullable Object component) {
      // The layout id is passed so the library binds the view as play_activity, and the result is
      // cast to this type.
      return (PlayActivityBinding)bind(component, view, R.layout.play_activity);
    }
}
