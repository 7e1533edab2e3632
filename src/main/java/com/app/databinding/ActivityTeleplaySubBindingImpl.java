/*
 * Concrete binding for activity_teleplay_sub. It turns the inflated tree into a seven-slot array,
 * passes the typed views up to the parent, and keeps the title bar and a no-data view as child
 * bindings. With no variables, a binding pass just resets its dirty flags and runs both children.
 * invalidateAll, onFieldChange and executeBindings all change mDirtyFlags under the instance lock,
 * and hasPendingBindings checks these flags before asking the children.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityTeleplaySubBindingImpl extends ActivityTeleplaySubBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count 7 matches the one given to mapBindings: slot 0 is the root, slot 1 is
        // layoutNoData, slots 2 and 3 are the includes, and slots 4 to 6 are views with IDs.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The title include is a child of the root (index 0), and its binding goes to slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {com.app.R.layout.layout_title});
        // The no-data include is inside layoutNoData (index 1), and its binding goes to slot 3,
        // read as mboundView1.
        sIncludes.setIncludes(1, 
            new String[] {"view_null_data"},
            new int[] {3},
            new int[] {com.app.R.layout.view_null_data});
        // These three views are found by ID into slots 4, 5 and 6, which the constructor casts by
        // position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.R.id.swipeToLoadLayout, 4);
        sViewsWithIds.put(com.app.R.id.swipe_refresh_header, 5);
        sViewsWithIds.put(com.evrovex.hmsq.R.id.swipe_target, 6);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @Nullable
    public final com.app.databinding.ViewNullDataBinding mboundView1;

    public ActivityTeleplaySubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The tree is mapped once into the array that the other constructor indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityTeleplaySubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 is the single local field, the title binding, handled as id 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[1]
            , (com.app.customview.SwipeToRefreshView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.app.customview.swipetoload.SwipeToLoadLayout) bindings[4]
            , (com.app.databinding.LayoutTitleBinding) bindings[2]
            );
        // The tags used to locate these views during mapping are cleared after the views are
        // captured.
        this.layoutNoData.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.app.databinding.ViewNullDataBinding) bindings[3];
        setContainedBinding(this.mboundView1);
        // Tags the root with this binding, so it can be found again from the view.
        setRootTag(root);
        // Triggers the first binding pass, which includes the children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is bit 1, the refresh flag, which has no variable behind it.
                mDirtyFlags = 0x2L;
        }
        // Both children are invalidated, so the next pass also covers the title bar and no-data
        // view.
        titleLayout.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means pending work, and then the children need not be checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id by returning true, without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title binding, is handled; other ids return false and trigger
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.app.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.app.databinding.LayoutTitleBinding TitleLayout, int fieldId) {
        // 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Adds bit 0; the true result tells the base class a rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing before the children run means a change during the pass sets the flags again
            // and is kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
