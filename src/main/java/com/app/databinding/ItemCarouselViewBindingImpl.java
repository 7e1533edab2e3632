/*
 * Holds the typed child views of the carousel item and one dirty flag, but binds no variables. The
 * static table gives each child view id a slot in a bindings array. The short constructor fills
 * that array by scanning the root. The long constructor hands the slots to the superclass as typed
 * views and ends in invalidateAll, which marks the binding dirty and asks for a rebind;
 * executeBindings then only clears the flag.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.R;

public class ItemCarouselViewBindingImpl extends ItemCarouselViewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Child views take slots 1 to 8 and slot 0 is kept for the root, so the array size passed
        // to mapBindings is 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.gdt_container, 2);
        sViewsWithIds.put(R.id.ad_iv, 3);
        sViewsWithIds.put(R.id.tt_iv, 4);
        sViewsWithIds.put(com.evrovex.hmsq.R.id.container, 5);
        sViewsWithIds.put(R.id.float_name, 6);
        sViewsWithIds.put(R.id.ad_corner_mark, 7);
        sViewsWithIds.put(R.id.tv, 8);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ItemCarouselViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemCarouselViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameters do not follow slot order, so each cast must read the slot
        // whose view has that type; the leading 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.qq.e.ads.nativ.widget.NativeAdContainer) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag left on the root view, then setRootTag stores this binding on the root so
        // the view can lead back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value becomes 1 once the
                // constructor runs; any nonzero value counts as pending.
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
        // Reports every variable id as handled and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag, so no view is updated and hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
