/*
 * Creates the concrete binding for item_integral_task, finding every view in a single pass and
 * keeping a dirty-flag word, although the layout has no variables or expressions to evaluate.
 * sViewsWithIds maps each child id to a slot in the array that mapBindings fills. Slot 0 holds the
 * root RelativeLayout, so the array needs 7 entries for six ids plus the root. The constructor
 * passes the slots to the superclass in its parameter order, stores the binding on the root and
 * marks the binding dirty so that a rebind is scheduled. executeBindings only clears the flags.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.R;

@SuppressWarnings("unchecked")
public class ItemIntegralTaskBindingImpl extends ItemIntegralTaskBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slot numbers must match the indexes read in the three-argument constructor; for
        // example, iv_task goes into slot 1, which becomes ivTask.
        sViewsWithIds.put(R.id.iv_task, 1);
        sViewsWithIds.put(R.id.tv_task_name, 2);
        sViewsWithIds.put(R.id.tv_score_value, 3);
        sViewsWithIds.put(R.id.icon_gold_coin, 4);
        sViewsWithIds.put(R.id.tv_progress, 5);
        sViewsWithIds.put(R.id.tv_action, 6);
    }
    @NonNull
    public final RelativeLayout mboundView0;

    public ItemIntegralTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the largest slot number, 6, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemIntegralTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, which held the layout marker that mapBindings used to find it.
        // setRootTag then attaches this binding to the root, so a later bind on the same view can
        // find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing else is tracked. Any nonzero value makes
                // hasPendingBindings return true until executeBindings runs.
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
        // No variables exist, so any id is accepted, ignored and reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll call replaces it with 1 before
     * construction finishes.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
