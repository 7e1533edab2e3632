/*
 * Captures the nine views of the thread child layout and passes binding work on to the included
 * empty-data binding. Invalidation, pending-binding checks, the lifecycle owner and each binding
 * pass all reach layoutNoData as well as this binding. The layout has no variables of its own, so
 * executeBindings only clears its own flags before running the included binding. The included
 * binding is watched as local field 0: a change it reports sets bit 0x1, while invalidateAll sets
 * 0x2.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public class FragmentThreadChildBindingImpl extends FragmentThreadChildBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the nine slots. The view_null_data include sits inside slot 1 (mboundView1),
        // and its binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1
            , new String[] {"view_null_data"}
            , new int[] {2}
            , new int[] {R.layout.view_null_data});
        sViewsWithIds = new SparseIntArray();
        // The remaining IDs fill slots 3 to 8, matching the casts passed to the base constructor.
        sViewsWithIds.put(R.id.title_container, 3);
        sViewsWithIds.put(R.id.swipeToLoadLayout, 4);
        sViewsWithIds.put(R.id.swipe_refresh_header, 5);
        sViewsWithIds.put(com.evrovex.hmsq.R.id.swipe_target, 6);
        sViewsWithIds.put(R.id.swipe_load_more_footer, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;

    public FragmentThreadChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentThreadChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 accounts for layoutNoData, watched as local field 0.
        super(bindingComponent, root, 1
            , (com.app.databinding.ViewNullDataBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[8]
            , (com.app.customview.SwipeToLoadMoreView) bindings[7]
            , (com.app.customview.SwipeToRefreshView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.app.customview.swipetoload.SwipeToLoadLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full invalidation refreshes both layouts.
        layoutNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are zero.
        if (layoutNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id without storing the value.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so both run under one lifecycle.
        layoutNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutNoData((com.app.databinding.ViewNullDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutNoData(com.app.databinding.ViewNullDataBinding LayoutNoData, int fieldId) {
        // Only fieldId 0 marks bit 0x1. Other ids return false, and no rebind follows from them.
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
            // The flags are cleared but never read, since no view here depends on them.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the included binding's pending pass as part of this one.
        executeBindingsOn(layoutNoData);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutNoData
        flag 1 (0x2L): null
    flag mapping end*/
}
