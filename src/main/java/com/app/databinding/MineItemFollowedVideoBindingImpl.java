/*
 * Implements the mine_item_followed_video binding, which has no variables or observed fields. The
 * constructor resolves the root and five child views by slot and then requests one pass.
 * setVariable, onFieldChange and executeBindings do no view work, so the only state kept is a
 * dirty flag that a pass clears.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public class MineItemFollowedVideoBindingImpl extends MineItemFollowedVideoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this put order, not the order of the view fields in the base class.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.item_preview_state, 2);
        sViewsWithIds.put(R.id.total, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.progress, 5);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    public long mDirtyFlags = -1L;

    public MineItemFollowedVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 for the root layout and 1 to 5 for the ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MineItemFollowedVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields. Arguments follow the slot map, so progress comes
        // from slot 5, title from 4 and total from 3.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root RelativeLayout, kept here because the base class has no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value is enough to make hasPendingBindings report true until the
                // next pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id and value even though nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can ever mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
}
