/*
 * Exposes the views of the play_download_item layout (a container, a state icon and a text view)
 * together with a bindable PlayDownloadItemViewModel. setViewModel is abstract, so the
 * implementation can record a dirty bit and schedule a rebind. getViewModel simply returns the
 * last value stored, which may be null. The static inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.play_download_item, and they use
 * DataBindingUtil's default component when none is given.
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
import com.app.play.download.PlayDownloadItemViewModel;

public abstract class PlayDownloadItemBinding extends ViewDataBinding {

    /**
     * 容器
     */
    @NonNull
    public final RelativeLayout itemCon;
    @NonNull
    public final ImageView itemDwnState;
    @NonNull
    public final TextView itemTvx;

    /**
     * Holds the model last passed to setViewModel. The implementation reads it at each bindings
     * pass and on each click, and null leaves the bound views at empty defaults.
     */
    @Bindable
    public PlayDownloadItemViewModel mViewModel;

    /**
     * _localFieldCount sizes the observed-object slots, and the subclass passes 5, one for each
     * observable field of the model.
     */
    public PlayDownloadItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout itemCon
        , ImageView itemDwnState
        , TextView itemTvx
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemCon = itemCon;
        this.itemDwnState = itemDwnState;
        this.itemTvx = itemTvx;
    }

    /**
     * Implementations must store the model and schedule a rebind, since the views are refreshed
     * only in the next bindings pass.
     */
    public abstract void setViewModel(@Nullable PlayDownloadItemViewModel viewModel);

    @Nullable
    public PlayDownloadItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates under an optional parent and attaches to it only when attachToRoot is true.
     */
    @NonNull
    public static PlayDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the untyped component through unchanged, with null allowed.
     */
    @Deprecated
    @NonNull
    public static PlayDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<PlayDownloadItemBinding>inflateInternal(inflater, R.layout.play_download_item, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, which suits list items that are attached
     * later.
     */
    @NonNull
    public static PlayDownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PlayDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      return ViewDataBinding.<PlayDownloadItemBinding>inflateInternal(inflater, R.layout.play_download_item, null, false, component);
    }
    /**
     * The view must be the root of a tree already inflated from play_download_item.
     */
    public static PlayDownloadItemBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PlayDownloadItemBinding bind(@NonNull View view, @Nullable Object component) {
      return (PlayDownloadItemBinding)bind(component, view, R.layout.play_download_item);
    }
}
