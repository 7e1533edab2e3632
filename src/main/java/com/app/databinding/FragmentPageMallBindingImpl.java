/*
 * Binds the mall page layout and keeps the included empty-state binding layoutNoData in step with
 * it. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle this
 * binding's own state and then forward to layoutNoData. The include sits in slot 1 of the bindings
 * array and is watched as local field 0, so a change it reports sets bit 0x1 here.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.R;

/**
 * Binding of fragment_page_mall (no variables): the root LinearLayout holds the included
 * view_null_data (layoutNoData) and the four id'd views of FragmentPageMallBinding.
 */
public class FragmentPageMallBindingImpl extends FragmentPageMallBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root is 0, the include is 1, and the id'd views take 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include hangs under view 0 (the root) and is given slot 1.
        sIncludes.setIncludes(0,
            new String[] {"view_null_data"},
            new int[] {1},
            new int[] {R.layout.view_null_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.swipe_target, 4);
        sViewsWithIds.put(R.id.title_container, 5);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentPageMallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentPageMallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the included binding, which is the one observed field
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.app.databinding.ViewNullDataBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so both bindings rebind together.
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
        // Reports pending if either this binding or the include still has work.
        return layoutNoData.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Claims every variable id and stores nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so it observes under the same lifecycle.
        layoutNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 from local field 0 sets the flag; any other change returns false and
        // triggers no rebind.
        if (localFieldId == 0 && fieldId == 0) {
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
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings after this binding's own flags are cleared.
        executeBindingsOn(layoutNoData);
    }
    /**
     * Starts with every bit set, so the page reads as pending until its first executeBindings.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
