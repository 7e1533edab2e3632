/*
 * Concrete binding for activity_integral, built from a flat array of eight view slots that
 * mapBindings fills using the layout's binding tags, the include table and the id table. Slots 0
 * and 1 hold the two tagged RelativeLayouts, slots 2 and 3 the included title and empty-data
 * bindings, and slots 4 to 7 the views found by id. The layout binds no expressions of its own. A
 * rebind therefore only clears the dirty flags and runs the pending work of the two included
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

public class ActivityIntegralBindingImpl extends ActivityIntegralBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are eight slots in total. setIncludes records which included layout fills which
        // slot for each host view index: for example, the root at index 0 receives layout_title in
        // slot 2, and the no-data container at index 1 receives view_null_data in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"layout_title"}, new int[] {2}, new int[] {R.layout.layout_title});
        sIncludes.setIncludes(1, new String[] {"view_null_data"}, new int[] {3}, new int[] {R.layout.view_null_data});
        // Views reachable only by their id, mapped into slots 4 to 7, after the tagged and
        // included slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.integral_detail, 4);
        sViewsWithIds.put(R.id.integral_value, 5);
        sViewsWithIds.put(R.id.tv_tips, 6);
        sViewsWithIds.put(R.id.container_task, 7);
    }
    @NonNull
    public final RelativeLayout mboundView0;
    @Nullable
    public final ViewNullDataBinding mboundView1;

    public ActivityIntegralBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityIntegralBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for watching layoutTitle, which is the case
        // handled in onFieldChange. Each cast takes its slot from the tables above; for example,
        // containerTask comes from slot 7 and layoutNoData from slot 1.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.app.databinding.LayoutTitleBinding) bindings[2]
            , (android.widget.ImageView) bindings[6]
            );
        // The binding tags used to locate views are cleared once those views are mapped into
        // fields.
        this.layoutNoData.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.app.databinding.ViewNullDataBinding) bindings[3];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is the general refresh flag. The included bindings are invalidated
                // separately because their flags live in their own instances.
                mDirtyFlags = 0x2L;
        }
        layoutTitle.invalidateAll();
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
        // Pending work in either included binding also counts as pending here.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((com.app.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(LayoutTitleBinding LayoutTitle, int fieldId) {
        // Field id 0 means the whole included binding changed, which sets flag 0x1. Any other
        // field id is ignored and reported as unhandled.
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
            // Flags are cleared under the lock before the children run. A change that arrives
            // during this pass sets a fresh flag and schedules another pass.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(layoutTitle);
        ViewDataBinding.executeBindingsOn(mboundView1);
    }
    /**
     * Starts with every bit set. The constructor's call to invalidateAll replaces this with 0x2
     * before any binding pass runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
