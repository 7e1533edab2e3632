/*
 * Concrete binding for item_thread_of_ad_tt. The view constructor runs mapBindings over the root
 * with nine slots and the id table, then hands the resulting array to the array constructor, which
 * casts each slot into the parent fields. No variables are declared, so the binding lifecycle
 * reduces to a single dirty flag: it is set on construction, and executeBindings clears it.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemThreadOfAdTtBindingImpl extends ItemThreadOfAdTtBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 8; slot 0 is the root, itemRoot, so the table has no entry for
        // item_root.
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.tv_nickname, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_img1, 5);
        sViewsWithIds.put(R.id.iv_img2, 6);
        sViewsWithIds.put(R.id.iv_img3, 7);
        sViewsWithIds.put(R.id.tv_ad_tag, 8);
    }
    // variables
    public long mDirtyFlags = -1L;

    public ItemThreadOfAdTtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemThreadOfAdTtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the view types in the layout; a mismatch throws ClassCastException
        // during construction.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[1]
            , (LinearLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (SimpleDraweeView) bindings[5]
            , (SimpleDraweeView) bindings[6]
            , (SimpleDraweeView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // Tag is cleared before setRootTag, which places this binding on the root view for later
        // lookup.
        this.itemRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag set here is what hasPendingBindings inspects; requestRebind then asks
                // the library to schedule executeBindings.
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
        // Returning false signals that no observed field change needs a rebind, since none is
        // observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
}
