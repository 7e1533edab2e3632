/*
 * Concrete binding for the followed-video item that only connects views: mapBindings fills a
 * seven-slot array with the root LinearLayout at index 0 and six id-mapped views at indexes 1 to
 * 6. The constructor reorders those slots into the superclass parameter order, keeps the root, and
 * sets the single dirty bit so a rebind is requested. executeBindings only clears that bit, so
 * hasPendingBindings is false after the first pass until invalidateAll is called again.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public class ItemFollowedVideoBindingImpl extends ItemFollowedVideoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers follow this table, not the superclass parameter order: for example, dec is
        // slot 6 but the first argument, and title is slot 5 but the last.
        sViewsWithIds.put(R.id.duration_tag, 1);
        sViewsWithIds.put(R.id.item_del, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.item_preview_state, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.dec, 6);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemFollowedVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemFollowedVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count; each cast must line up with the table above, so moving
        // an id to another slot means changing the matching index here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any id without storing a value, since the layout has no variables.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock that hasPendingBindings reads keeps the two consistent.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
