/*
 * Declares the binding for a group navigation item whose layout holds one RecyclerView, exposing
 * that view and the bound MallChannelGroupNavViewModel. The static inflate and bind methods create
 * or attach an instance for R.layout.mall_channel_group_nav_item; the shorter overloads fill in
 * the default binding component. Subclasses implement setGroupNavViewModel.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.mall.page.itemView.MallChannelGroupNavViewModel;

public abstract class MallChannelGroupNavItemBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView channelNavRv;

    @Bindable
    public MallChannelGroupNavViewModel mGroupNavViewModel;

    public MallChannelGroupNavItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView channelNavRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelNavRv = channelNavRv;
    }

    public abstract void setGroupNavViewModel(@Nullable MallChannelGroupNavViewModel groupNavViewModel);

    @Nullable
    public MallChannelGroupNavViewModel getGroupNavViewModel() {
        return mGroupNavViewModel;
    }

    /**
     * With attachToRoot true the inflated view is added to root; root may be null only when
     * attachToRoot is false.
     */
    @NonNull
    public static MallChannelGroupNavItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MallChannelGroupNavItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view to a
     * container.
     */
    @Deprecated
    @NonNull
    public static MallChannelGroupNavItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        return ViewDataBinding.<MallChannelGroupNavItemBinding>inflateInternal(inflater, R.layout.mall_channel_group_nav_item, null, false, component);
    }

    @Deprecated
    @NonNull
    public static MallChannelGroupNavItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MallChannelGroupNavItemBinding>inflateInternal(inflater, R.layout.mall_channel_group_nav_item, root, attachToRoot, component);
    }

    /**
     * Wraps a view that was already inflated from this layout instead of inflating a new one.
     */
    public static MallChannelGroupNavItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MallChannelGroupNavItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this class, so the view must come from
        // mall_channel_group_nav_item.
        return (MallChannelGroupNavItemBinding)bind(component, view, R.layout.mall_channel_group_nav_item);
    }
}
