/*
 * Concrete binding for the followed-video activity layout. Its static tables map each included
 * layout and each view with an id to a fixed slot in the array that mapBindings fills from the
 * inflated tree. The second constructor hands those slots to the abstract parent by index. The
 * layout has no bound expressions, so the dirty flags only track the three included bindings.
 * Invalidation, pending checks, execution and the lifecycle owner are all forwarded to those
 * bindings.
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

public class ActivityMyFollowedVideoBindingImpl extends ActivityMyFollowedVideoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots in all: 0 is the root, 1 the container, 2 to 4 the included bindings and 5 to
        // 8 the views found by id. These indexes must match the casts in the constructor below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The root, slot 0, hosts the title include in slot 2 and the bottom include in slot 4,
        // while the container, slot 1, hosts the no-data include in slot 3.
        sIncludes.setIncludes(0, new String[]{"layout_title", "followed_video_view_sub_bottom"}, new int[]{2, 4}, new int[]{R.layout.layout_title, R.layout.followed_video_view_sub_bottom});
        sIncludes.setIncludes(1, new String[]{"view_sub_no_data2"}, new int[]{3}, new int[]{R.layout.view_sub_no_data2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeToLoadLayout, 5);
        sViewsWithIds.put(R.id.swipe_refresh_header, 6);
        sViewsWithIds.put(com.evrovex.hmsq.R.id.swipe_target, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
    }

    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public ActivityMyFollowedVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns a 9-entry array indexed by the slots
        // declared in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityMyFollowedVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, one per included binding, and matches
        // localFieldId 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (com.app.databinding.FollowedVideoViewSubBottomBinding) bindings[4]
                , (com.app.databinding.ViewSubNoData2Binding) bindings[3]
                , (android.widget.ProgressBar) bindings[8]
                , (android.widget.RelativeLayout) bindings[1]
                , (com.app.customview.SwipeToRefreshView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (com.app.customview.swipetoload.SwipeToLoadLayout) bindings[5]
                , (com.app.databinding.LayoutTitleBinding) bindings[2]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that were used to find the root and container views; setRootTag then
        // tags the root with this binding.
        this.mboundView0.setTag(null);
        this.rlContainer.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass runs executeBindings, and through it the
        // included bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is flag 3, which no field owns. It only makes mDirtyFlags nonzero, so
            // hasPendingBindings reports work until executeBindings resets it.
            mDirtyFlags = 0x8L;
        }
        titleLayout.invalidateAll();
        noData.invalidateAll();
        lytClear.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending here, because executeBindings
        // runs them too.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (noData.hasPendingBindings()) {
            return true;
        }
        if (lytClear.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        noData.setLifecycleOwner(lifecycleOwner);
        lytClear.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the observed-field order: 0 titleLayout, 1 noData, 2 lytClear. Any other id
        // returns false and sets no flag.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.app.databinding.LayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeNoData((com.app.databinding.ViewSubNoData2Binding) object, fieldId);
            case 2 :
                return onChangeLytClear((com.app.databinding.FollowedVideoViewSubBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.app.databinding.LayoutTitleBinding TitleLayout, int fieldId) {
        // Only fieldId 0, a change of the whole included binding, sets flag 0x1 and returns true;
        // other field ids return false.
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
    private boolean onChangeLytClear(com.app.databinding.FollowedVideoViewSubBottomBinding LytClear, int fieldId) {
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
        synchronized(this) {
            // Flags are reset before the children run, so a change raised while they execute sets
            // a fresh flag instead of being wiped out.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
        executeBindingsOn(noData);
        executeBindingsOn(lytClear);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): noData
        flag 2 (0x4L): lytClear
        flag 3 (0x8L): null
    flag mapping end*/
}
