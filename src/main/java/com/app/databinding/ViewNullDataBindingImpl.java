/*
 * Concrete binding for view_null_data, with no variables or expressions. The first constructor
 * fills a two-slot array through mapBindings, using the id-to-slot table for the image, and the
 * second passes the slots to the abstract parent. mDirtyFlags, guarded by the object's monitor, is
 * set by invalidateAll, which schedules a rebind, and is cleared by executeBindings without
 * updating any view.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public class ViewNullDataBindingImpl extends ViewNullDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only img_nodata needs an id entry, at slot 1; slot 0 is the root, which mapBindings
        // fills without one.
        sViewsWithIds.put(R.id.img_nodata, 1);
    }

    public ViewNullDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array size: the root plus img_nodata.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ViewNullDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes layoutNoData, so that field and getRoot refer to the same
        // view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the tag that mapBindings read from the root, then setRootTag records this binding
        // on the root.
        this.layoutNoData.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag because the layout has no variables; the lock pairs with
                // the read in hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, a rebind just clears the flag, so hasPendingBindings then
            // reports false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts fully set, and the constructor's invalidateAll reduces it to 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
