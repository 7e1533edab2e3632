/*
 * Implements the one-item binding: the RelativeLayout root holds one included channel_child_item,
 * whose binding fills slot 1 of the mapped array. Invalidation, pending checks, lifecycle owner
 * and rebinding are each passed on to that child. A change on the child, watched as local field 0,
 * sets bit 0x1 in mDirtyFlags. Variable id 11 is routed to setViewModel, which stores the model.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.R;
import com.app.base.viewmodel.ChannelItemViewModel;

public class ChannelGroupOneItemBindingImpl extends ChannelGroupOneItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Size 2 matches the binding array: the root plus one include.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Index 0 means the include sits directly in the root; its binding goes to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"channel_child_item"},
            new int[] {1},
            new int[] {R.layout.channel_child_item});
        sViewsWithIds = null;
    }
    @NonNull
    public final RelativeLayout mboundView0;

    public ChannelGroupOneItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ChannelGroupOneItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, which onFieldChange treats as the child binding.
        super(bindingComponent, root, 1
            , (ChannelChildItemBinding) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks invalidate-all and is kept apart from the child-change bit 0x1.
                mDirtyFlags = 0x4L;
        }
        item.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as well, so callers see pending work even when only the
        // child is dirty.
        if (item.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the model untouched and returns false.
        if (11 == variableId) {
            setViewModel((ChannelItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChannelItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ChannelChildItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(ChannelChildItemBinding Item, int fieldId) {
        // Only field id 0 sets the child-change bit; other ids return false without touching the
        // flags.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared under the lock first, then the child's pending bindings run.
        executeBindingsOn(item);
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included child observes with the same owner.
        this.item.setLifecycleOwner(lifecycleOwner);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
