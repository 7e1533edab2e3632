/*
 * Binds the remote-play activity layout, whose root RelativeLayout holds a container view and an
 * included player layout with its own binding. The real work is forwarding to that child:
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass through to
 * player. A change reported by the child marks this binding dirty, so the next pass runs the
 * child's bindings. The dirty mask is guarded by synchronizing on this object.
 */
package com.app.databinding;

import android.view.View;

public class ActivityRemotePlayBindingImpl extends ActivityRemotePlayBinding {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots cover the root (0), playViewContainer (1) and the included player binding
        // (2); the include sits inside view 1 and its binding lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, 
            new String[] {"view_remote_player"},
            new int[] {2},
            new int[] {com.app.R.layout.view_remote_player});
        sViewsWithIds = null;
    }
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityRemotePlayBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityRemotePlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives one observed slot, id 0, which onFieldChange routes to the
        // player child.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[1]
            , (com.app.databinding.ViewRemotePlayerBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tags that mapBindings read; setRootTag then stores this binding on
        // the root so it can be found from the view.
        this.mboundView0.setTag(null);
        this.playViewContainer.setTag(null);
        setRootTag(root);
        // Must run after the super constructor, because it calls player.invalidateAll and player
        // is only assigned there.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, and it replaces the mask rather than being ORed
                // into it.
                mDirtyFlags = 0x2L;
        }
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
        if (player.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        player.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayer((com.app.databinding.ViewRemotePlayerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayer(com.app.databinding.ViewRemotePlayerBinding Player, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks this binding dirty, setting 0x1 so that hasPendingBindings
            // reports true until executeBindings clears the mask; any other id returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing in this layout is bound directly, so the pass only clears the mask and runs
            // the child's bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(player);
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Player
        flag 1 (0x2L): null
    flag mapping end*/
}
