/*
 * Abstract data binding for the banner header layout, exposing its banner view and indicator as
 * final fields. Every static entry point ends in ViewDataBinding's inflate or bind, which create
 * the concrete generated subclass for this layout. Overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ahao.bannerview.BannerIndicator;
import com.ahao.bannerview.BannerView;
import com.app.R;

/**
 * 功能描述: banner_header DataBinding 绑定
 */
public abstract class BannerHeaderBinding extends ViewDataBinding {
    @NonNull
    public final BannerIndicator bannerIndicator;

    @NonNull
    public final BannerView bannerView;

    /**
     * localFieldCount is the number of observable fields the subclass tracks; the implementation
     * passes zero.
     */
    public BannerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BannerIndicator bannerIndicator, BannerView bannerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerIndicator = bannerIndicator;
        this.bannerView = bannerView;
    }

    /**
     * Uses the default component, which is null unless the app has set one.
     */
    @NonNull
    public static BannerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BannerHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attaching, so the returned root gets no layout params
        // from a container.
        return ViewDataBinding.<BannerHeaderBinding>inflateInternal(inflater, R.layout.banner_header, null, false, component);
    }

    @NonNull
    public static BannerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BannerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BannerHeaderBinding>inflateInternal(inflater, R.layout.banner_header, root, attachToRoot, component);
    }

    public static BannerHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BannerHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, which assumes the view's layout is banner_header.
        return (BannerHeaderBinding) ViewDataBinding.bind(component, view, R.layout.banner_header);
    }
}
