/*
 * Implements the cast_item binding for a binding that holds no variables and observes no fields.
 * Construction maps the view tree into an array, hands the three id'd views to the parent and
 * marks the binding dirty. mDirtyFlags is the only state. invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the binding's own lock. A
 * rebind therefore changes no view.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CastItemBindingImpl extends CastItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the array that mapBindings fills. Slot 0 is the root, so
        // image lands in 1, director in 2 and title in 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.director, 2);
        sViewsWithIds.put(R.id.title, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public CastItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the root plus three id'd views. The array is built before delegating
        // because its values feed the super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CastItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the slots above, for example bindings[2] is director because
        // R.id.director was put at 2.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (SimpleDraweeView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping has read it. setRootTag then stores this binding on
        // the root view.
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
            // No value is stored, and every id is reported as set.
            return variableSet;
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
