/*
 * Concrete binding for the banner layout; it has no variables and observes no fields, so a binding
 * pass only clears the dirty mask. The static sViewsWithIds table sends the banner's id to slot 1
 * of the array that mapBindings fills, and slot 0 holds the root LinearLayout. The constructor
 * unpacks that array and then calls invalidateAll, so one executeBindings pass is scheduled right
 * after construction.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.bigkoo.convenientbanner.ConvenientBanner;

public class MallChildBannerViewBindingImpl extends MallChildBannerViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 must match the index cast in the three-argument constructor, and the size 2 given
        // to mapBindings covers slots 0 and 1.
        sViewsWithIds.put(R.id.convenientBanner, 1);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public MallChildBannerViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public MallChildBannerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConvenientBanner) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the tag that was used while mapping this view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout uses, and any nonzero value makes
                // hasPendingBindings report true.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later instead of running it here.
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
            // Returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to push into views, so the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
