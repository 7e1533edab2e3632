/*
 * Binds a LinearLayout root that contains two included channel_child_item layouts, exposed as
 * secImgLeft and secImgRight, and keeps their binding state in step with its own. The constructor
 * maps the views, sets the root tag and calls invalidateAll, which marks this binding dirty,
 * invalidates both children and schedules a rebind. Change events from the children come back
 * through onFieldChange and set bits in mDirtyFlags. executeBindings clears those bits and runs
 * each child's pending bindings, while hasPendingBindings, invalidateAll and setLifecycleOwner fan
 * out to both children.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChannelGroupTwoItemBindingImpl extends ChannelGroupTwoItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: index 0 is the root, and indexes 1 and 2 are filled by the two
        // channel_child_item includes declared under it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"channel_child_item", "channel_child_item"},
            new int[] {1, 2},
            new int[] {com.app.R.layout.channel_child_item,
                com.app.R.layout.channel_child_item});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ChannelGroupTwoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns a length-3 array in the slot order set up in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ChannelGroupTwoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable fields: secImgRight is watched as field 0 and
        // secImgLeft as field 1, matching onFieldChange.
        super(bindingComponent, root, 2
            , (com.app.databinding.ChannelChildItemBinding) bindings[1]
            , (com.app.databinding.ChannelChildItemBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-invalidation flag; assigning it rather than OR-ing replaces
                // both the all-ones initial value and any partial child bits, since everything is
                // rebound anyway.
                mDirtyFlags = 0x8L;
        }
        secImgLeft.invalidateAll();
        secImgRight.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked under the lock, and the children are asked only
            // after the lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (secImgLeft.hasPendingBindings()) {
            return true;
        }
        if (secImgRight.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false so the caller can tell it was
        // not handled here.
        if (3 == variableId) {
            setChannelGroupViewModel((com.app.home.databinding.ChannelGroupViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setChannelGroupViewModel(@Nullable com.app.home.databinding.ChannelGroupViewModel ChannelGroupViewModel) {
        // Stores the model in the base-class field without touching mDirtyFlags or requesting a
        // rebind.
        this.mChannelGroupViewModel = ChannelGroupViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSecImgRight(((com.app.databinding.ChannelChildItemBinding) object), fieldId);
            case 1 :
                return onChangeSecImgLeft(((com.app.databinding.ChannelChildItemBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeSecImgRight(com.app.databinding.ChannelChildItemBinding SecImgRight, int fieldId) {
        // Only field id 0 from the child sets bit 0x1; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecImgLeft(com.app.databinding.ChannelChildItemBinding SecImgLeft, int fieldId) {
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
        synchronized(this) {
            // Flags are cleared before the children run, so a change reported while they execute
            // sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(secImgLeft);
        executeBindingsOn(secImgRight);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down so both included bindings observe the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        secImgLeft.setLifecycleOwner(lifecycleOwner);
        secImgRight.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): secImgRight
        flag 1 (0x2L): secImgLeft
        flag 3 (0x8L): null
    flag mapping end*/
}
