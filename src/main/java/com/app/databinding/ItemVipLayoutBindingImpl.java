/*
 * Hosts the item_vip_list row inside a LinearLayout root and keeps the outer and inner bindings in
 * step. A VipItemViewModel set here is stored and marked dirty. On the next binding pass it is
 * handed to the included ItemVipListBinding, which updates the views. The outer binding watches
 * the included binding as its single local observable. It also forwards invalidation,
 * pending-binding checks and the lifecycle owner to it, so callers can treat the pair as one
 * binding.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.R;
import com.app.mine.vip.viewmodel.VipItemViewModel;

public class ItemVipLayoutBindingImpl extends ItemVipLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Two binding slots: index 0 is the root LinearLayout and index 1 holds the included
        // item_vip_list binding, matching the size 2 given to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"item_vip_list"},
            new int[] {1},
            new int[] {R.layout.item_vip_list});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ItemVipLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemVipLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, id 0, is reserved for the included binding, which is why
        // onFieldChange only handles case 0.
        super(bindingComponent, root, 1
            , (com.app.databinding.ItemVipListBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Java runs the all-ones field initializer of mDirtyFlags before this body, so
        // invalidateAll replaces it with the full-refresh bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The 0x4 bit alone is enough, because the 0x6 test in
                // executeBindings includes it and makes the model be pushed down.
                mDirtyFlags = 0x4L;
        }
        // Without this, a full invalidate of the outer binding would leave the included row's
        // views unrefreshed.
        itemVip.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding counts as pending here too.
        if (itemVip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setVipItemViewModel((VipItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVipItemViewModel(@Nullable VipItemViewModel VipItemViewModel) {
        this.mVipItemViewModel = VipItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding under the same id that setVariable accepts, then
        // schedules a binding pass.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down gives the included binding the same lifecycle as this one.
        itemVip.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemVip((com.app.databinding.ItemVipListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemVip(com.app.databinding.ItemVipListBinding ItemVip, int fieldId) {
        // Only field id 0 marks the included binding dirty; any other id reports no change, so no
        // rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock. A change arriving while views are being written then
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        com.app.mine.vip.viewmodel.VipItemViewModel vipItemViewModel = mVipItemViewModel;
        // After setVipItemViewModel the flags are 0x2, and 0x2 & 0x6 is nonzero, so the model is
        // passed on. A change reported only by the included binding (0x1) skips this handoff.
        if ((dirtyFlags & 0x6L) != 0) {

                this.itemVip.setVipItemViewModel(vipItemViewModel);
        }
        // Runs the included binding's pending updates within this pass, whichever bits were set.
        executeBindingsOn(itemVip);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemVip
        flag 1 (0x2L): vipItemViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
