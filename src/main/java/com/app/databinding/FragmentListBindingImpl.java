/*
 * Binds fragment_list: mapBindings places the inflated views into fourteen slots, which the
 * constructor casts and passes to FragmentListBinding. The layout has no variables or expressions,
 * so its dirty bits only record that the included title binding needs work. invalidateAll and
 * onFieldChange set them, requestRebind schedules a pass, and executeBindings clears them and
 * forwards the work to titleLayout.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public class FragmentListBindingImpl extends FragmentListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the included title binding, and slots 2 to 13 the views with
        // ids listed below, which matches the bindings[0] to bindings[13] reads in the
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The root, at index 0, holds one include, layout_title, whose binding object goes in slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_container, 2);
        sViewsWithIds.put(R.id.swipeToLoadLayout, 3);
        sViewsWithIds.put(R.id.swipe_refresh_header, 4);
        sViewsWithIds.put(com.evrovex.hmsq.R.id.swipe_target, 5);
        sViewsWithIds.put(R.id.swipe_load_more_footer, 6);
        sViewsWithIds.put(R.id.layout_no_data, 7);
        sViewsWithIds.put(R.id.img_nodata, 8);
        sViewsWithIds.put(R.id.tv_nodata, 9);
        sViewsWithIds.put(R.id.tv_to_attention, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
        sViewsWithIds.put(R.id.mark, 12);
        sViewsWithIds.put(R.id.mark2, 13);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FragmentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes match sViewsWithIds; for example R.id.img_nodata maps to 8, so bindings[8]
        // becomes imgNodata.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.app.customview.SwipeToLoadMoreView) bindings[6]
            , (com.app.customview.SwipeToRefreshView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.app.customview.swipetoload.SwipeToLoadLayout) bindings[3]
            , (com.app.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, because invalidateAll uses titleLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the all-ones starting value of mDirtyFlags with the
                // single full-refresh bit.
                mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.app.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.app.databinding.LayoutTitleBinding TitleLayout, int fieldId) {
        // Only fieldId 0 marks this binding dirty; any other id reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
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
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the child runs, so a change reported during
            // execution sets a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
