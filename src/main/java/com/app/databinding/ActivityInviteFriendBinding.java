/*
 * Abstract data binding for activity_invite_friend, whose single bindable input is the
 * invite-friend view model. Static factories inflate the layout or bind an existing view through
 * the framework, filling in the default component when none is given. The framework returns a
 * concrete subclass, which implements setViewModel and reacts to changes in the model.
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

import com.app.R;
import com.app.mine.credit.viewmodel.InviteFriendActivityViewModel;

/**
 * 邀请好友
 */
public abstract class ActivityInviteFriendBinding extends ViewDataBinding {

    /**
     * The last model passed to setViewModel. The generated subclass reads it on each binding pass
     * and on each click. It is null until a model is set.
     */
    @Bindable
    public InviteFriendActivityViewModel mViewModel;

    /**
     * _localFieldCount tells the framework how many observable fields the subclass registers.
     */
    public ActivityInviteFriendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivityInviteFriendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the stored model without triggering a rebind. Returns null before setViewModel has
     * been called.
     */
    @Nullable
    public InviteFriendActivityViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInviteFriendBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for this view against the activity_invite_friend layout id and
        // casts it to this type.
        return (ActivityInviteFriendBinding)bind(component, view, R.layout.activity_invite_friend);
    }

    @Deprecated
    @NonNull
    public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable Object component) {
        // Inflates activity_invite_friend through the framework, which builds the binding object
        // together with the view tree.
        return (ActivityInviteFriendBinding)inflateInternal(inflater, R.layout.activity_invite_friend, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // Passes no parent and no attach, so the root returned is detached.
        return (ActivityInviteFriendBinding)inflateInternal(inflater, R.layout.activity_invite_friend, null, false, component);
    }

    /**
     * Implementations store the model and schedule a rebind so the views reflect its fields.
     */
    public abstract void setViewModel(@Nullable InviteFriendActivityViewModel viewModel);
}
