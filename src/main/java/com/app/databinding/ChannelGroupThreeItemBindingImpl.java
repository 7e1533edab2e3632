/*
 * Implements the three-item binding over a LinearLayout root that holds three channel_child_item
 * includes in slots 1 to 3 of the mapped array. invalidateAll, hasPendingBindings, executeBindings
 * and setLifecycleOwner each act on this binding and then on the left, middle and right children.
 * Child changes arrive through onFieldChange as local fields 0 (middle), 1 (right) and 2 (left),
 * setting bits 0x1, 0x2 and 0x4 of mDirtyFlags; invalidateAll uses 0x10. Variable id 3 stores the
 * ChannelGroupViewModel.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.R;
import com.app.home.databinding.ChannelGroupViewModel;

public class ChannelGroupThreeItemBindingImpl extends ChannelGroupThreeItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Size 4 matches the binding array: the root plus three includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // All three includes sit directly in the root (index 0) and fill slots 1, 2 and 3, which
        // the constructor casts to left, middle and right.
        sIncludes.setIncludes(0, 
            new String[] {"channel_child_item", "channel_child_item", "channel_child_item"},
            new int[] {1, 2, 3},
            new int[] {R.layout.channel_child_item, 
                R.layout.channel_child_item, 
                R.layout.channel_child_item});
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout mboundView0;

    public ChannelGroupThreeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ChannelGroupThreeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots, one per child binding, numbered as in onFieldChange.
        super(bindingComponent, root, 3
            , (ChannelChildItemBinding) bindings[1]
            , (ChannelChildItemBinding) bindings[2]
            , (ChannelChildItemBinding) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x10 before each child is invalidated and a
                // rebind is requested.
                mDirtyFlags = 0x10L;
        }
        thiImgLeft.invalidateAll();
        thiImgMiddle.invalidateAll();
        thiImgRight.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked left, middle, right, and the check stops at the first one with
        // pending work.
        if (thiImgLeft.hasPendingBindings()) {
            return true;
        }
        if (thiImgMiddle.hasPendingBindings()) {
            return true;
        }
        if (thiImgRight.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setChannelGroupViewModel((ChannelGroupViewModel) variable);
        }
        else {
            // Any id other than 3 leaves the model untouched and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChannelGroupViewModel(@Nullable ChannelGroupViewModel ChannelGroupViewModel) {
        this.mChannelGroupViewModel = ChannelGroupViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids do not follow left-middle-right order. For example, onFieldChange(2, child, 0)
        // reaches onChangeThiImgLeft and ORs in 0x4, giving 0x5 if the middle bit 0x1 was already
        // set.
        switch (localFieldId) {
            case 0 :
                return onChangeThiImgMiddle((ChannelChildItemBinding) object, fieldId);
            case 1 :
                return onChangeThiImgRight((ChannelChildItemBinding) object, fieldId);
            case 2 :
                return onChangeThiImgLeft((ChannelChildItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThiImgLeft(ChannelChildItemBinding ThiImgLeft, int fieldId) {
        // Only field id 0 counts as a change; other ids return false and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThiImgMiddle(ChannelChildItemBinding ThiImgMiddle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThiImgRight(ChannelChildItemBinding ThiImgRight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock before the children run means a child change that arrives during
        // their rebind sets a fresh bit instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(thiImgLeft);
        executeBindingsOn(thiImgMiddle);
        executeBindingsOn(thiImgRight);
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The base owner is set first, then passed to each child in turn.
        super.setLifecycleOwner(lifecycleOwner);
        this.thiImgLeft.setLifecycleOwner(lifecycleOwner);
        this.thiImgMiddle.setLifecycleOwner(lifecycleOwner);
        this.thiImgRight.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * All bits start set, and the constructor's invalidateAll leaves 0x10, so hasPendingBindings
     * is true from construction on.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
