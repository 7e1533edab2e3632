/*
 * Concrete binding for activity_downloadcenter. A static table assigns two included layouts and
 * eight views with ids to slots in a 12-entry array; mapBindings fills that array from the view
 * tree, and the constructor passes each slot to the matching base field. Change tracking is a
 * bitmask: bits 0 and 1 are set when the title or no-data include reports a change, and bit 2 is
 * set by invalidateAll. executeBindings clears the mask and re-runs both includes, and the layout
 * declares no variables to store.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.BR;

public class ActivityDownloadcenterBindingImpl extends ActivityDownloadcenterBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 is the total slot count, indices 0 to 11. Slots 0 and 1 hold the root LinearLayout
        // and the RelativeLayout, 2 and 3 the included bindings, and 4 to 11 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // Declares layout_title as included inside the view at slot 0, with its binding stored at
        // slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {com.app.R.layout.layout_title});
        // Declares view_sub_no_data2 as included inside the view at slot 1, with its binding
        // stored at slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"view_sub_no_data2"},
            new int[] {3},
            new int[] {com.app.R.layout.view_sub_no_data2});
        // Maps each view id to its slot. For example, rv_download goes to slot 4, which the
        // constructor then passes as rvDownload.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.R.id.rv_download, 4);
        sViewsWithIds.put(com.app.R.id.rv_album, 5);
        sViewsWithIds.put(com.app.R.id.space_container, 6);
        sViewsWithIds.put(com.app.R.id.space_text, 7);
        sViewsWithIds.put(com.app.R.id.iv_question, 8);
        sViewsWithIds.put(com.app.R.id.activity_dlc_clear_container, 9);
        sViewsWithIds.put(com.app.R.id.activity_dlc_clear, 10);
        sViewsWithIds.put(com.app.R.id.activity_dlc_delete, 11);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;

    public ActivityDownloadcenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityDownloadcenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two local field ids handled in onFieldChange. Arguments follow the
        // base constructor's parameter order, not slot order, so bindings[10] becomes
        // activityDlcClear.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (com.app.databinding.ViewSubNoData2Binding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.app.databinding.LayoutTitleBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the view's tag after mapBindings has located it; this view and mboundView1 have
        // no fields in the base class.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding in the root view's tag.
        setRootTag(root);
        // Runs last, so every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: it replaces the all-ones start value with bit 2
                // alone. The includes are invalidated through their own calls below.
                mDirtyFlags = 0x4L;
        }
        titleLayout.invalidateAll();
        noData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags under the lock, then asks each include outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (noData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both includes.
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        noData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is titleLayout and 1 is noData, matching the flag mapping. Returning true
        // marks the change as needing a rebind, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.app.databinding.LayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeNoData((com.app.databinding.ViewSubNoData2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.app.databinding.LayoutTitleBinding TitleLayout, int fieldId) {
        // Only a whole-object BR._all notification sets the bit; a notification about a single
        // field returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoData(com.app.databinding.ViewSubNoData2Binding NoData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the includes run, so a change reported
            // during execution sets fresh bits instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
        executeBindingsOn(noData);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): noData
        flag 2 (0x4L): null
    flag mapping end*/
}
