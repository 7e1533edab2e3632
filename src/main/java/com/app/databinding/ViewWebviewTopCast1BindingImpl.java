/*
 * Concrete binding for the web view top bar with its search field. The public constructor has
 * mapBindings fill an array by placing each view whose id is in sViewsWithIds at its slot, and the
 * second constructor passes those slots to the superclass fields. Nothing is bound from variables,
 * so the dirty flag only tracks whether a rebind is pending, and executeBindings just clears it.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrovex.hmsq.R;

public class ViewWebviewTopCast1BindingImpl extends ViewWebviewTopCast1Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 7 must match the indexes read in the second constructor; slot 0 is the root.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(com.app.R.id.iv_close, 2);
        sViewsWithIds.put(com.app.R.id.iv_more, 3);
        sViewsWithIds.put(R.id.edit_layout, 4);
        sViewsWithIds.put(com.app.R.id.ev_search, 5);
        sViewsWithIds.put(R.id.clear, 6);
        sViewsWithIds.put(R.id.go, 7);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ViewWebviewTopCast1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ViewWebviewTopCast1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: clear is slot 6, container slot 1,
        // evSearch slot 5. A slot holding the wrong view type fails the cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root so bind can find
        // it for that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and asks for the first rebind.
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
            // Any set bit counts as pending; the field starts with all bits set, and invalidateAll
            // narrows it to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and keeps none.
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
            // The rebind only resets the flag, since the layout binds no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
