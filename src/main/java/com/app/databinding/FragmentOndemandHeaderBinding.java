/*
 * Holds final references to ten views of the fragment_ondemand_header layout. Static factories
 * either inflate that layout or attach to an existing view hierarchy, and return the binding. The
 * non-deprecated inflate and bind overloads pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take a component. Those call ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_ondemand_header. A subclass supplies the already located views through
 * the constructor.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public abstract class FragmentOndemandHeaderBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout adBanner;

    @NonNull
    public final ImageView feedBackVideo;

    @NonNull
    public final LinearLayout llIntroduction;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final ImageView videoDownload;

    @NonNull
    public final ImageView videoFav;

    @NonNull
    public final RelativeLayout videoIntroduction;

    @NonNull
    public final TextView videoName;

    @NonNull
    public final ImageView videoShare;

    @NonNull
    public final RelativeLayout videoTitleLayout;

    /**
     * _localFieldCount sizes the base class's observable slots. The views arrive already found and
     * are stored exactly as passed.
     */
    public FragmentOndemandHeaderBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout adBanner, ImageView feedBackVideo,
        LinearLayout llIntroduction, TextView tvDesc, ImageView videoDownload, ImageView videoFav,
        RelativeLayout videoIntroduction, TextView videoName, ImageView videoShare,
        RelativeLayout videoTitleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adBanner = adBanner;
        this.feedBackVideo = feedBackVideo;
        this.llIntroduction = llIntroduction;
        this.tvDesc = tvDesc;
        this.videoDownload = videoDownload;
        this.videoFav = videoFav;
        this.videoIntroduction = videoIntroduction;
        this.videoName = videoName;
        this.videoShare = videoShare;
        this.videoTitleLayout = videoTitleLayout;
    }

    @NonNull
    public static FragmentOndemandHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under root, attaching only when attachToRoot is true, and uses the default
        // binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOndemandHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout is not attached and no parent's layout params
        // apply to its root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOndemandHeaderBinding bind(@NonNull View view) {
        // Binds a view that already shows this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
   public static FragmentOndemandHeaderBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // inflateInternal inflates R.layout.fragment_ondemand_header and returns the binding made
      // for it, typed as this class.
      return ViewDataBinding.<FragmentOndemandHeaderBinding>inflateInternal(inflater, R.layout.fragment_ondemand_header, root, attachToRoot, component);
   }

    @Deprecated
    @NonNull
   public static FragmentOndemandHeaderBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object component) {
      return ViewDataBinding.<FragmentOndemandHeaderBinding>inflateInternal(inflater, R.layout.fragment_ondemand_header, null, false, component);
   }

    @Deprecated
    public static FragmentOndemandHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view was inflated from fragment_ondemand_header.
        return (FragmentOndemandHeaderBinding)bind(component, view, R.layout.fragment_ondemand_header);
    }
}
