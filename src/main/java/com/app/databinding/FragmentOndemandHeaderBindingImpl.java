/*
 * Concrete binding for the on-demand header layout. It maps the root LinearLayout and ten
 * id-located views into an 11-slot array and hands them to the base class, but binds no data. It
 * has no variables and no observable slots. executeBindings therefore only clears the single bit
 * that invalidateAll sets, and hasPendingBindings is true only between an invalidation and the
 * next pass.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentOndemandHeaderBindingImpl extends FragmentOndemandHeaderBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot from 1 to 10 that must match the casts in the three-argument
        // constructor. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.R.id.ad_banner, 1);
        sViewsWithIds.put(com.app.R.id.video_title_layout, 2);
        sViewsWithIds.put(com.app.R.id.video_name, 3);
        sViewsWithIds.put(com.app.R.id.feed_back_video, 4);
        sViewsWithIds.put(com.app.R.id.video_share, 5);
        sViewsWithIds.put(com.app.R.id.video_download, 6);
        sViewsWithIds.put(com.app.R.id.video_fav, 7);
        sViewsWithIds.put(com.app.R.id.video_introduction, 8);
        sViewsWithIds.put(com.app.R.id.ll_introduction, 9);
        sViewsWithIds.put(com.app.R.id.tv_desc, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentOndemandHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentOndemandHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, which is consistent with onFieldChange handling none.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. It makes hasPendingBindings report work until the next
                // pass clears it.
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
                // Reports every variable id as set and stores nothing; this class has no variable
                // fields.
                return true;
            }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change can mark this binding dirty.
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no views to update; clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
