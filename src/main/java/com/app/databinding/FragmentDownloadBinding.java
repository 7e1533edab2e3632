/*
 * Declares the view references and viewModel slot for the fragment_download layout, along with the
 * static ways to obtain a binding for it. Besides plain views it holds titleTop, the binding of an
 * included title layout, which the constructor registers as a child binding. The public inflate
 * and bind overloads pass DataBindingUtil's default component to the deprecated overloads, which
 * call the library with the fragment_download layout id. A subclass supplies the views through the
 * constructor and implements setViewModel.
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

import com.app.play.download.PlayDownloadListViewModel;

public abstract class FragmentDownloadBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout bottomContainer;
    @NonNull
    public final android.widget.RelativeLayout checkDownload;
    @NonNull
    public final android.widget.TextView checkText;
    @NonNull
    public final android.widget.LinearLayout controller;
    @NonNull
    public final android.widget.TextView downloadAll;
    @NonNull
    public final android.widget.TextView dwnNum;
    @NonNull
    public final android.widget.LinearLayout llLevel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView spaceText;
    /**
     * This is the binding of the included title layout, not a view, so its views are reached
     * through its own fields.
     */
    @NonNull
    public final ViewTitleBinding titleTop;
    /**
     * Null until setViewModel is called on a subclass, and getViewModel returns it as is.
     */
    @Bindable
    public PlayDownloadListViewModel mViewModel;
    public FragmentDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout bottomContainer
        , android.widget.RelativeLayout checkDownload
        , android.widget.TextView checkText
        , android.widget.LinearLayout controller
        , android.widget.TextView downloadAll
        , android.widget.TextView dwnNum
        , android.widget.LinearLayout llLevel
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView spaceText
        , ViewTitleBinding titleTop
        ) {
        // _localFieldCount tells the base class how many observables the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomContainer = bottomContainer;
        this.checkDownload = checkDownload;
        this.checkText = checkText;
        this.controller = controller;
        this.downloadAll = downloadAll;
        this.dwnNum = dwnNum;
        this.llLevel = llLevel;
        this.recyclerView = recyclerView;
        this.spaceText = spaceText;
        this.titleTop = titleTop;
        // Records this binding as titleTop's container, so a rebind that titleTop requests is run
        // through this binding.
        setContainedBinding(this.titleTop);
    }
    public abstract void setViewModel(@Nullable PlayDownloadListViewModel viewModel);
    @Nullable
    public PlayDownloadListViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDownloadBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_download instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentDownloadBinding>inflateInternal(inflater, com.app.R.layout.fragment_download, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<FragmentDownloadBinding>inflateInternal(inflater, com.app.R.layout.fragment_download, null, false, bindingComponent);
    }
    @Deprecated
    public static FragmentDownloadBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the library returning a binding made for this layout id.
        return (FragmentDownloadBinding)bind(bindingComponent, view, com.app.R.layout.fragment_download);
    }
}
