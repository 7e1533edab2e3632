/*
 * Fills the activity_little_play binding from the inflated tree and keeps the included
 * remote-player binding in step with it. The static tables tell mapBindings which slot each view
 * goes in, and that the view in slot 1 holds an include whose binding goes in slot 2. This
 * binding's own flags cover no expressions. Invalidation, the pending check, the lifecycle owner
 * and execution are each also passed on to the player binding, and a change the player reports
 * sets a flag here.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.R;

public class ActivityLittlePlayBindingImpl extends ActivityLittlePlayBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots, the same count passed to mapBindings. setIncludes(1, ...) declares that the
        // view in slot 1, the play-view container, holds the view_remote_player include, whose
        // binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"view_remote_player"},
            new int[] {2},
            new int[] {R.layout.view_remote_player});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.play_page_container, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.title_comment, 5);
        sViewsWithIds.put(com.evrovex.hmsq.R.id.container,6);
    }
    @NonNull
    public final RelativeLayout mboundView0;

    public ActivityLittlePlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityLittlePlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field slot; onFieldChange treats slot 0 as the player
        // binding.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (ViewRemotePlayerBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The play-view container is itself a bound view in slot 1, as the parent of the include,
        // so its marker tag is cleared just like the root's.
        this.playViewContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L marks a full rebind and is kept apart from 0x1L, which onChangePlayer sets
                // when the player reports a change.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own flags, so it has to be invalidated explicitly as
        // well.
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
        // Work pending in the player counts as pending here, even when this binding's own flags
        // are clear.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down, so the player's lifecycle-aware observers follow the same
        // lifecycle as this screen.
        player.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayer(((ViewRemotePlayerBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangePlayer(ViewRemotePlayerBinding Player, int fieldId) {
        switch (fieldId) {
            // 0 is BR._all: any property of the included binding changed
            case 0: {
                synchronized(this) {
                        // The OR keeps any bit already set, such as 0x2L from invalidateAll.
                        mDirtyFlags |= 0x1L;
                }
                // Returning true tells the base class that a rebind is needed.
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // This binding's flags are cleared before the player runs, so a change the player
            // reports during that run raises a fresh flag instead of being wiped out.
            mDirtyFlags = 0;
        }
        // Runs the player's pending bindings synchronously, as part of this rebind.
        executeBindingsOn(player);
    }
    /**
     * Every bit is set at construction; invalidateAll in the constructor then narrows the flags to
     * 0x2L.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
