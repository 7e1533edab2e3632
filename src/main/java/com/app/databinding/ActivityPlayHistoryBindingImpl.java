/*
 * Concrete binding for the play-history layout that holds no variables and binds no data of its
 * own. It only tracks its three included bindings: changes reported for them set bits in
 * mDirtyFlags, and executeBindings clears the bits and runs each included binding. invalidateAll
 * and setLifecycleOwner are passed on to all three.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPlayHistoryBindingImpl extends ActivityPlayHistoryBinding  {

    /**
     * The root, index 0, contains layout_title, view_sub_bottom2 and view_sub_no_data2 in slots 1,
     * 2 and 3 of a 6-slot array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * list_history and progressBar are found by id and take slots 4 and 5, the last two of the six
     * slots.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title", "view_sub_bottom2", "view_sub_no_data2"},
            new int[] {1, 2, 3},
            new int[] {com.app.R.layout.layout_title,
                com.app.R.layout.view_sub_bottom2,
                com.app.R.layout.view_sub_no_data2});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.R.id.list_history, 4);
        sViewsWithIds.put(com.app.R.id.progressBar, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings fills the 6-slot array from the root view using the include and id tables before
     * the main constructor runs.
     */
    public ActivityPlayHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * 3 is the number of observed local fields, matching ids 0 to 2 in onFieldChange. Slot 0 is
     * the root RelativeLayout, whose lookup tag is cleared below.
     */
    public ActivityPlayHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.app.databinding.ViewSubBottom2Binding) bindings[2]
            , (com.app.databinding.LayoutTitleBinding) bindings[1]
            , (com.app.databinding.ViewSubNoData2Binding) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which runs the three included bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 only keeps the flags non-zero so a pass is scheduled and reported;
                // executeBindings never tests it.
                mDirtyFlags = 0x8L;
        }
        // Each included binding has its own flags, so each is invalidated directly.
        lytTitle.invalidateAll();
        lytClear.invalidateAll();
        noData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True as soon as this binding or any one of its included bindings has work pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lytTitle.hasPendingBindings()) {
            return true;
        }
        if (lytClear.hasPendingBindings()) {
            return true;
        }
        if (noData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables. Nothing is stored, and true is returned for any id and
        // value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on, so all four bindings share it.
        super.setLifecycleOwner(lifecycleOwner);
        lytTitle.setLifecycleOwner(lifecycleOwner);
        lytClear.setLifecycleOwner(lifecycleOwner);
        noData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 stand for lytTitle, noData and lytClear. Only fieldId 0 of each sets its
        // bit, and anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLytTitle((com.app.databinding.LayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeNoData((com.app.databinding.ViewSubNoData2Binding) object, fieldId);
            case 2 :
                return onChangeLytClear((com.app.databinding.ViewSubBottom2Binding) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the three handlers sets one bit (0x1, 0x2 or 0x4) that only makes the flags
     * non-zero.
     */
    private boolean onChangeLytTitle(com.app.databinding.LayoutTitleBinding LytTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoData(com.app.databinding.ViewSubNoData2Binding NoData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLytClear(com.app.databinding.ViewSubBottom2Binding LytClear, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are cleared without being read, since no view here depends on them. They only
        // made hasPendingBindings true and caused this pass, which rebinds the three included
        // layouts.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(lytTitle);
        executeBindingsOn(lytClear);
        executeBindingsOn(noData);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lytTitle
        flag 1 (0x2L): noData
        flag 2 (0x4L): lytClear
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
