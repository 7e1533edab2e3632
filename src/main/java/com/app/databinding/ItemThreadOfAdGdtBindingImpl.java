/*
 * Concrete binding for item_thread_of_ad_gdt. The two-argument constructor has mapBindings collect
 * the root and eight id-tagged views into a nine-slot array, and the array constructor casts each
 * slot into the parent's fields. The layout declares no variables, so mDirtyFlags only records
 * whether a binding pass is pending: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it without touching any view.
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
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class ItemThreadOfAdGdtBindingImpl extends ItemThreadOfAdGdtBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns each id its slot in the bindings array, starting at 1 because slot 0 is reserved
        // for the root; eight ids plus the root give the 9 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_root, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.tv_nickname, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.iv_img1, 6);
        sViewsWithIds.put(R.id.iv_img2, 7);
        sViewsWithIds.put(R.id.iv_img3, 8);
    }
    // variables
    public long mDirtyFlags = -1L;

    public ItemThreadOfAdGdtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemThreadOfAdGdtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds rather than field order: avatar is slot 2, and gdtContainer,
        // the root, is slot 0.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[2]
            , (LinearLayout) bindings[4]
            , (NativeAdContainer) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (SimpleDraweeView) bindings[6]
            , (SimpleDraweeView) bindings[7]
            , (SimpleDraweeView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        // Clears the root tag that mapBindings read, then setRootTag stores this binding on the
        // root so it can be found again from the view.
        this.gdtContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial -1 and this 0x1 are both nonzero, so hasPendingBindings reports true
                // until executeBindings runs.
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
        // No variable exists to store, so every id is reported as accepted and nothing changes.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no bound expressions, this pass only resets the flags to zero.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
