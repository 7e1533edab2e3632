/*
 * Wires the music-list screen's layout to its views and to two included layouts, the title bar and
 * the empty-data view. The static tables place each view in a fixed slot of a bindings array, and
 * the constructor hands those slots to the parent binding as typed views. This binding has no
 * variables of its own, so a rebind pass only forwards to the two child bindings. mDirtyFlags is
 * the shared state: invalidateAll sets it, a change in the title child ORs in a bit, and
 * executeBindings clears it before running the children.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMusicListBindingImpl extends ActivityMusicListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has eleven slots, 0 to 10, and that count must match the 11 passed to
        // mapBindings. The include at index 0 puts layout_title in slot 2, and the include at
        // index 1 puts view_null_data in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {com.app.R.layout.layout_title});
        sIncludes.setIncludes(1, 
            new String[] {"view_null_data"},
            new int[] {3},
            new int[] {com.app.R.layout.view_null_data});
        // Views found by id land in slots 4 through 10. Slots 0 and 1 hold the root and the
        // container that gets its tag cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.R.id.swipeToLoadLayout, 4);
        sViewsWithIds.put(com.app.R.id.swipe_refresh_header, 5);
        sViewsWithIds.put(com.evrovex.hmsq.R.id.swipe_target, 6);
        sViewsWithIds.put(com.app.R.id.layout_bottom, 7);
        sViewsWithIds.put(com.app.R.id.tv_current_time, 8);
        sViewsWithIds.put(com.app.R.id.sb_progress, 9);
        sViewsWithIds.put(com.app.R.id.tv_total_time, 10);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @Nullable
    public final com.app.databinding.ViewNullDataBinding mboundView1;

    public ActivityMusicListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and fills the 11-slot array that the second
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityMusicListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the title child, handled in
        // onFieldChange. Each cast follows the slot numbers in the static block, so a slot that
        // held another view type would fail here with ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.SeekBar) bindings[9]
            , (com.app.customview.SwipeToRefreshView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.app.customview.swipetoload.SwipeToLoadLayout) bindings[4]
            , (com.app.databinding.LayoutTitleBinding) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tag that mapBindings used to find this view, leaving the view's tag free for
        // other use.
        this.layoutNoData.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.app.databinding.ViewNullDataBinding) bindings[3];
        // Registers the empty-data binding as a child, so it is rebound along with this binding.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Construction ends with everything marked pending, so the first frame runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns 0x2 rather than ORing it in, which discards any single bit already set. The
        // children keep their own flags, so each one is invalidated separately.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding reports pending work if it or either child has any.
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
        // No variable id is looked at and nothing is stored; the method returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change that arrives during the pass
            // sets a new bit and schedules another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same lifecycle owner as this binding.
        titleLayout.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title child, is registered, which matches the field count of 1
        // given to the parent constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.app.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.app.databinding.LayoutTitleBinding TitleLayout, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Any other fieldId returns false, which leaves the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
