/*
 * Concrete binding for play_recommend_item2 that keeps its two included child bindings in step
 * with the parent. Bits 0 and 1 of its dirty flags record changes reported by recommendLayout2 and
 * recommendLayout1, and bit 2 records a full invalidation. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass through to both children, so callers need only
 * deal with the outer binding.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.BR;
import com.app.R;

public class PlayRecommendItem2BindingImpl extends PlayRecommendItem2Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root LinearLayout at 0 and the two includes at 1 and 2. Both includes
        // use play_recommend_child_item and both sit under the slot 0 view.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"play_recommend_child_item", "play_recommend_child_item"}
            , new int[] {1, 2}
            , new int[] {R.layout.play_recommend_child_item,
                R.layout.play_recommend_child_item});
        sViewsWithIds = null;
    }

    public PlayRecommendItem2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public PlayRecommendItem2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two local fields are the two children; onFieldChange maps field 0 to
        // recommendLayout2 and field 1 to recommendLayout1.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (com.app.databinding.PlayRecommendChildItemBinding) bindings[1]
            , (com.app.databinding.PlayRecommendChildItemBinding) bindings[2]
            );
        this.itemLikeCon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2, the full-invalidation flag, before each child is invalidated in
                // turn.
                mDirtyFlags = 0x4L;
        }
        recommendLayout1.invalidateAll();
        recommendLayout2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, and a child is asked only if this binding has nothing
        // pending.
        if (recommendLayout1.hasPendingBindings()) {
            return true;
        }
        if (recommendLayout2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        recommendLayout1.setLifecycleOwner(lifecycleOwner);
        recommendLayout2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecommendLayout2((com.app.databinding.PlayRecommendChildItemBinding) object, fieldId);
            case 1 :
                return onChangeRecommendLayout1((com.app.databinding.PlayRecommendChildItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecommendLayout2(com.app.databinding.PlayRecommendChildItemBinding RecommendLayout2, int fieldId) {
        // Only a change to the whole child (BR._all) sets bit 0 and is reported as handled; any
        // other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecommendLayout1(com.app.databinding.PlayRecommendChildItemBinding RecommendLayout1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, and executeBindingsOn runs each child's
            // pending bindings, so one call settles both.
            mDirtyFlags = 0;
        }
        executeBindingsOn(recommendLayout1);
        executeBindingsOn(recommendLayout2);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recommendLayout2
        flag 1 (0x2L): recommendLayout1
        flag 2 (0x4L): null
    flag mapping end*/
}
