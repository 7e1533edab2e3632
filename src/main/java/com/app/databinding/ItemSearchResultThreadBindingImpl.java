/*
 * Concrete binding for item_search_result_thread that locates its views once and binds no data to
 * them. mapBindings fills a three-slot array: the root goes in slot 0, and the title and overlay
 * go in the slots given by sViewsWithIds. The root has no field in the base class, so it is kept
 * here. The dirty flag only marks a pending rebind, which executeBindings clears.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSearchResultThreadBindingImpl extends ItemSearchResultThreadBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so tv_title takes 1 and tv_overlay 2, giving the 3 passed to
        // mapBindings.
        sViewsWithIds.put(com.app.R.id.tv_title, 1);
        sViewsWithIds.put(com.app.R.id.tv_overlay, 2);
    }
    /**
     * Root LinearLayout taken from slot 0; it has no id, so the base class has no field for it.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemSearchResultThreadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemSearchResultThreadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters are tvOverlay then tvTitle, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root; setRootTag then stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x1 marks a pending rebind; hasPendingBindings reports it until
                // executeBindings writes 0.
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
        return true;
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
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
