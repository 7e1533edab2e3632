/*
 * Binds play_activity, which holds the player_live layout as a nested binding and has no variables
 * of its own. Its dirty state is tied to that player. invalidateAll also invalidates the player,
 * hasPendingBindings also asks the player and setLifecycleOwner forwards the owner to it.
 * executeBindings clears its own flags and then runs the player's bindings. A whole-object change
 * reported by the player in observed slot 0 sets flag 0, so the next pass runs it again.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.BR;
import com.app.R;

public class PlayActivityBindingImpl extends PlayActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 8 to match the bindings array. The entry says the view in slot 1
        // (playViewContainer) contains an include tagged player_live, whose binding is stored in
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1
            , new String[] {"player_live"}
            , new int[] {2}
            , new int[] {com.app.R.layout.player_live});
        // The id-only views fill slots 3 to 7. Slot 0 is the root and slot 1 is playViewContainer,
        // which is found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_cover, 3);
        sViewsWithIds.put(R.id.cover, 4);
        sViewsWithIds.put(R.id.player_page_container, 5);
        sViewsWithIds.put(R.id.player_page_container2, 6);
        sViewsWithIds.put(R.id.dlna_container, 7);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public PlayActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public PlayActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observed slot 0 for the player binding, and onFieldChange
        // dispatches on that slot.
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.app.databinding.PlayerLiveBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root and playViewContainer were found by their tags, so both tags are cleared after
        // capture.
        this.playViewContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) stands for a full rebind, and flag 0 is kept for changes that come
                // from the player.
                mDirtyFlags = 0x2L;
        }
        // The player is invalidated before requestRebind so its rebind is part of the pass this
        // call schedules.
        player.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with its own flags clear, this binding counts as pending while the included player
        // still has work.
        if (player.hasPendingBindings()) {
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
        // The player receives the same owner, so any lifecycle-aware observation in the included
        // layout follows this screen's lifecycle.
        player.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the included player binding.
                return onChangePlayer((com.app.databinding.PlayerLiveBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayer(com.app.databinding.PlayerLiveBinding Player, int fieldId) {
        // Only the whole-object notice BR._all marks the player dirty. Other field ids return
        // false, so no rebind is requested for them.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared first, then the included player's bindings are executed as part of
        // this pass.
        executeBindingsOn(player);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): player
        flag 1 (0x2L): null
    flag mapping end*/
}
