/*
 * Concrete binding for the new page mall layout. It maps the inflated tree into an eight-slot
 * array, passes the typed slots to the parent constructor and keeps the RelativeLayouts from slots
 * 0 and 1 itself. Change tracking rests on mDirtyFlags, guarded by synchronized(this).
 * invalidateAll and a whole-binding change of layoutNoData set bits, and executeBindings clears
 * them and forwards to the included binding. No variables are bound, so a rebind only does work
 * inside layoutNoData.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public class FragmentNewPageMallBindingImpl extends FragmentNewPageMallBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 and 1 become mboundView0 and mboundView1, 2 holds the included binding,
        // and 3 to 7 hold the views with ids listed below. The count must match the one passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include of view_null_data sits inside the view in slot 1. Its binding lands in slot
        // 2, which the constructor casts to ViewNullDataBinding.
        sIncludes.setIncludes(1, 
            new String[] {"view_null_data"},
            new int[] {2},
            new int[] {R.layout.view_null_data});
        // Maps each id to its slot, and the constructor reads the same slot numbers. For example,
        // refreshLayout at 4 becomes the SmartRefreshLayout argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_container, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(com.evrovex.hmsq.R.id.swipe_target, 5);
        sViewsWithIds.put(R.id.stick_container, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;

    public FragmentNewPageMallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an array of 8 using the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentNewPageMallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observed field, index 0, which onFieldChange
        // handles as layoutNoData.
        super(bindingComponent, root, 1
            , (com.app.databinding.ViewNullDataBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the view's tag, which the mapping step relied on, leaving the tag free for other
        // use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding so the library can return it for that view later.
        setRootTag(root);
        // Starts with a full rebind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment, not an OR: any earlier bits are replaced by the full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding too, so both rebind together.
        layoutNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if either this binding or the included one still has some.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so both observe with one lifecycle.
        layoutNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, layoutNoData, is tracked; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutNoData((com.app.databinding.ViewNullDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutNoData(com.app.databinding.ViewNullDataBinding LayoutNoData, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0 and returns true, which tells the library a rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the included binding runs, so a change
            // arriving during that run sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work.
        executeBindingsOn(layoutNoData);
    }
    // dirty flags: bit 0 marks a layoutNoData change, bit 1 a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
