/*
 * Concrete binding for player_live that maps the inflated views into PlayerLiveBinding's fields.
 * It forwards invalidation, pending-binding checks, the lifecycle owner and rebinding to the
 * included ad layout's binding. The constructor resolves views through mapBindings using the
 * static include and id tables, then tags the root and calls invalidateAll, which sets a dirty bit
 * and requests a rebind. executeBindings only clears the flags and runs the nested ad binding.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PlayerLiveBindingImpl extends PlayerLiveBinding {

    /**
     * Four binding slots. Slot 0, the root, carries the layout_ad_view include, whose binding
     * lands at index 1 of the bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, 
            new String[] {"layout_ad_view"},
            new int[] {1},
            new int[] {com.app.R.layout.layout_ad_view});
        // Views that have ids but no expressions, mapped to their slots: player_view to 2 and
        // loading to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.app.R.id.player_view, 2);
        sViewsWithIds.put(com.app.R.id.loading, 3);
    }

    public PlayerLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 4 objects indexed as sIncludes and
        // sViewsWithIds describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PlayerLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is only the ad binding at local id 0.
        // The indexes pick ad from 1, loading from 3, player (the root) from 0 and playerView from
        // 2.
        super(bindingComponent, root, 1
            , (com.app.databinding.LayoutAdViewBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.app.play.view.TvPlayerView) bindings[2]
            );
        // Clears the layout tag left on the root during inflation before setRootTag attaches this
        // binding to it.
        this.player.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation, separate from bit 0x1, which onChangeAd sets.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so the next pass also redoes the included layout.
        ad.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidateAll or an ad change, means work is pending;
            // otherwise the answer comes from the nested binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ad.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the ad binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAd((com.app.databinding.LayoutAdViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAd(com.app.databinding.LayoutAdViewBinding Ad, int fieldId) {
        // Field id 0 is data binding's catch-all change id, so a general change in the nested
        // binding sets dirty bit 0x1; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included binding observes with the same lifecycle owner.
        ad.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work, so a change arriving during the
            // pass sets fresh bits and leads to another pass.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work; this layout has no expressions of its own to
        // evaluate.
        executeBindingsOn(ad);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
