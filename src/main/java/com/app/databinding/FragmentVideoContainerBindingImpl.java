/*
 * Implements the video container binding as pure view lookup: the constructor maps ten views by id
 * plus the root, and with no variables or observed fields each rebind only clears the dirty flag.
 * mDirtyFlags goes from its all-ones initializer to 0x1 in the constructor and to 0 on the first
 * executeBindings. After that, hasPendingBindings reports false until invalidateAll sets the flag
 * again.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentVideoContainerBindingImpl extends FragmentVideoContainerBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no nested bindings are created or forwarded.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.R.id.rl_title, 1);
        sViewsWithIds.put(com.app.R.id.iv_back, 2);
        sViewsWithIds.put(com.app.R.id.tv_play, 3);
        sViewsWithIds.put(com.app.R.id.sticky_view_layout, 4);
        sViewsWithIds.put(com.app.R.id.id_nr_stickylayout_top_view, 5);
        sViewsWithIds.put(com.app.R.id.id_nr_stickylayout_sticky_view, 6);
        sViewsWithIds.put(com.app.R.id.tab_layout, 7);
        sViewsWithIds.put(com.app.R.id.iv_danmu, 8);
        sViewsWithIds.put(com.app.R.id.tv_send_danmu, 9);
        sViewsWithIds.put(com.app.R.id.id_nr_stickylayout_viewpage, 10);
    }

    public FragmentVideoContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: slot 0 is the root view and slots 1 to 10 follow the ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentVideoContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.app.customview.nestedscrollview.NRStickyLayout) bindings[4]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        // The root at slot 0 is also exposed as playFg; its layout tag is cleared and setRootTag
        // then marks the root for this binding.
        this.playFg.setTag(null);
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a field here to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to assign, a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
