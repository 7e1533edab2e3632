/*
 * Binds the credit task layout. The static table puts the list in slot 1 of the bindings array,
 * and the constructor casts slot 0 (the root) and slot 1 into fields. The dirty-flag methods
 * record whether a rebind is pending: setViewModel sets a bit and schedules a rebind, and
 * executeBindings only clears the flags.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.R;

/**
 * Binding of activity_credit_task: the root LinearLayout and the task list wxCreditRv. The view
 * model variable (BR.viewModel = 11) is held for the activity; no view reads from it.
 */
public class ActivityCreditTaskBindingImpl extends ActivityCreditTaskBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root takes slot 0 and the list takes slot 1, so mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.wxCreditRv, 1);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityCreditTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityCreditTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, so onFieldChange never has a change to track.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so later lookups on the same view find this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; any nonzero value keeps hasPendingBindings
                // true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 11 is accepted; any other id returns false so the caller can tell this layout
        // lacks it. A value of another type throws ClassCastException.
        if (11 == variableId) {
            setViewModel((com.app.mine.credit.viewmodel.CreditTaskActivityViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.app.mine.credit.viewmodel.CreditTaskActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 11, then schedules executeBindings for a later frame.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so a new binding reads as pending even before invalidateAll runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
