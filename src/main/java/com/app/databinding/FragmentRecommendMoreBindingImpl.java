/*
 * Binds the recommend-more layout, which has no bound variables, so its only job is to hold views
 * and drive the included no-data layout. The constructor maps ten view slots from the inflated
 * tree into the base class's typed fields and one nested binding. A single dirty flag is set by
 * invalidateAll and cleared by executeBindings. Invalidation, pending checks, lifecycle owners and
 * bind passes are all forwarded to the nested no-data binding, so it refreshes together with this
 * one.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRecommendMoreBindingImpl extends FragmentRecommendMoreBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 is the container that holds the include, 2 is the included
        // binding, and 3 through 9 are the views located by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The include sits inside slot 1, and its binding goes into slot 2; mapBindings builds
        // that nested binding from the given layout resource.
        sIncludes.setIncludes(1, 
            new String[] {"view_null_data"},
            new int[] {2},
            new int[] {com.app.R.layout.view_null_data});
        // Lets mapBindings find views that have no binding tag by their id; each index here must
        // match a cast in the three-argument constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.R.id.layout_title, 3);
        sViewsWithIds.put(com.app.R.id.title, 4);
        sViewsWithIds.put(com.evrovex.hmsq.R.id.back, 5);
        sViewsWithIds.put(com.app.R.id.swipeToLoadLayout, 6);
        sViewsWithIds.put(com.app.R.id.swipe_refresh_header, 7);
        sViewsWithIds.put(com.evrovex.hmsq.R.id.swipe_target, 8);
        sViewsWithIds.put(com.app.R.id.swipe_load_more_footer, 9);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @Nullable
    public final com.app.databinding.ViewNullDataBinding mboundView1;

    public FragmentRecommendMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must equal the IncludedLayouts size, or indices up to 9 would fall
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentRecommendMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing in this layout is observed, which is why onFieldChange simply
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.app.customview.SwipeToLoadMoreView) bindings[9]
            , (com.app.customview.SwipeToRefreshView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.app.customview.swipetoload.SwipeToLoadLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // The tags only served to locate these views while mapping, so they are cleared.
        this.layoutNoData.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.app.databinding.ViewNullDataBinding) bindings[2];
        // Links the nested no-data binding to this one as its container.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Schedules a first bind pass straight after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag exists because nothing is bound, so any nonzero value just means a
                // pass is pending.
                mDirtyFlags = 0x1L;
        }
        // Invalidates the nested binding too; otherwise it would keep its old state until its own
        // rebind.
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
        // Pending work in the included layout counts as pending work for this binding.
        if (mboundView1.hasPendingBindings()) {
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
        mboundView1.setLifecycleOwner(lifecycleOwner);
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
        // Nothing of this layout's own is bound, so the pass only runs the nested binding.
        executeBindingsOn(mboundView1);
    }

    /**
     * Starts with every bit set, so the binding reports pending work until the first
     * executeBindings clears it.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
