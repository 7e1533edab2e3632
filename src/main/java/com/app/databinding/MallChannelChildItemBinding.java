/*
 * Abstract data-binding base for the channel child item layout. It holds the card container, the
 * item layout, the image view and the title text view, plus the bindable MallChannelItemViewModel.
 * Static inflate and bind helpers create the concrete binding. The variants without a component
 * argument fill in DataBindingUtil's default component; the others pass the given one straight
 * through.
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
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.mall.page.itemView.MallChannelItemViewModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class MallChannelChildItemBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout cardView;

    @NonNull
    public final LinearLayout childItem;

    @NonNull
    public final SimpleDraweeView image;

    @NonNull
    public final TextView tvGoodTitle;

    /**
     * Read by getChannelItemViewModel. Concrete subclasses assign it in setChannelItemViewModel.
     */
    @Bindable
    public MallChannelItemViewModel mChannelItemViewModel;

    /**
     * The field count passed here is the number of observables the subclass tracks. The view
     * arguments come from the subclass's binding array in layout order.
     */
    public MallChannelChildItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout cardView, LinearLayout childItem, SimpleDraweeView image,
        TextView tvGoodTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.childItem = childItem;
        this.image = image;
        this.tvGoodTitle = tvGoodTitle;
    }

    /**
     * Implemented by the concrete binding. It is expected to store the model and schedule a
     * rebind.
     */
    public abstract void setChannelItemViewModel(@Nullable MallChannelItemViewModel channelItemViewModel);

    @Nullable
    public MallChannelItemViewModel getChannelItemViewModel() {
        return mChannelItemViewModel;
    }

    @NonNull
    public static MallChannelChildItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MallChannelChildItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MallChannelChildItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        // Without a parent, the item is inflated unattached, and layout params from a parent are
        // not applied.
        return ViewDataBinding.<MallChannelChildItemBinding>inflateInternal(inflater, R.layout.mall_channel_child_item, null, false, _bindingComponent);
}

    @Deprecated
    @NonNull
    public static MallChannelChildItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<MallChannelChildItemBinding>inflateInternal(inflater, R.layout.mall_channel_child_item, root, attachToRoot, _bindingComponent);
}

    /**
     * Binds an already inflated mall_channel_child_item view instead of inflating a new one.
     */
    public static MallChannelChildItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MallChannelChildItemBinding bind(@NonNull View view,
        @Nullable Object _bindingComponent) {
        // The cast holds only if the view was inflated from mall_channel_child_item, the layout id
        // passed here.
        return (MallChannelChildItemBinding)bind(_bindingComponent, view, R.layout.mall_channel_child_item);
    }
}
