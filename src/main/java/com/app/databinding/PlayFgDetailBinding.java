/*
 * Declares the typed view fields and the two bindable view-model slots for the play_fg_detail
 * layout, plus the static inflate and bind entry points that build its binding. A subclass
 * receives the views, already cast, through the constructor and implements the two setters, while
 * the getters just read the fields back. Every inflate overload ends in inflateInternal with
 * R.layout.play_fg_detail, and the short forms fill in DataBindingUtil's default component.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.app.play.detail.DetailFragmentHeadViewModel;
import com.app.play.detail.DetailFragmentViewModel;

public abstract class PlayFgDetailBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout bottomContainer;

    @NonNull
    public final RelativeLayout checkDownload;

    @NonNull
    public final TextView checkText;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final LinearLayout controller;

    @NonNull
    public final Button downloadAll;

    @NonNull
    public final TextView dwnNum;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView spaceText;

    /**
     * Set through the subclass setter; writing this field directly stores the value but schedules
     * no rebind.
     */
    @Bindable
    public DetailFragmentHeadViewModel mHeadViewModel;

    @Bindable
    public DetailFragmentViewModel mDetailFragmentViewModel;

    /**
     * _localFieldCount tells the base class how many observables the subclass will register; the
     * view arguments are stored as given, with no checks.
     */
    public PlayFgDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout bottomContainer, RelativeLayout checkDownload, TextView checkText,
        RelativeLayout container, LinearLayout controller, Button downloadAll, TextView dwnNum,
        RecyclerView recyclerView, TextView spaceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomContainer = bottomContainer;
        this.checkDownload = checkDownload;
        this.checkText = checkText;
        this.container = container;
        this.controller = controller;
        this.downloadAll = downloadAll;
        this.dwnNum = dwnNum;
        this.recyclerView = recyclerView;
        this.spaceText = spaceText;
    }

    public abstract void setHeadViewModel(@Nullable DetailFragmentHeadViewModel headViewModel);

    @Nullable
    public DetailFragmentHeadViewModel getHeadViewModel() {
        return mHeadViewModel;
    }

    public abstract void setDetailFragmentViewModel(
        @Nullable DetailFragmentViewModel detailFragmentViewModel);

    @Nullable
    public DetailFragmentViewModel getDetailFragmentViewModel() {
        return mDetailFragmentViewModel;
    }

    @NonNull
    public static PlayFgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component on to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlayFgDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a parent itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlayFgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and binds it; the cast holds because the layout id
        // fixes which binding type is produced.
        return ViewDataBinding.<PlayFgDetailBinding>inflateInternal(inflater, R.layout.play_fg_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PlayFgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PlayFgDetailBinding>inflateInternal(inflater, R.layout.play_fg_detail, null, false, component);
    }

    public static PlayFgDetailBinding bind(@NonNull View view) {
        // The view must be the root of a play_fg_detail layout for the cast below to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlayFgDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (PlayFgDetailBinding)bind(component, view, R.layout.play_fg_detail);
    }
}
