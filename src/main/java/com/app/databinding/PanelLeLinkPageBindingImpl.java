/*
 * Concrete binding for panel_le_link_page with no variables or observed fields. Construction maps
 * the inflated tree into a 13-slot array keyed by the static id table. Twelve of the slots go to
 * the parent constructor, and slot 0 is kept as the root RelativeLayout. The constructor then
 * schedules an initial rebind, and executeBindings only clears the dirty flags.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.R;

public class PanelLeLinkPageBindingImpl extends PanelLeLinkPageBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Values 1 to 12 are the slots the views land in after mapBindings. Slot 0 is the root,
        // which gives the 13 slots requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.remote_device, 2);
        sViewsWithIds.put(R.id.video_name, 3);
        sViewsWithIds.put(R.id.control_ok, 4);
        sViewsWithIds.put(R.id.volume_up, 5);
        sViewsWithIds.put(R.id.volume_down, 6);
        sViewsWithIds.put(R.id.control_left, 7);
        sViewsWithIds.put(R.id.control_right, 8);
        sViewsWithIds.put(R.id.seek_bar_container, 9);
        sViewsWithIds.put(R.id.current_pos, 10);
        sViewsWithIds.put(R.id.duration, 11);
        sViewsWithIds.put(R.id.seek_bar_video, 12);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public PanelLeLinkPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public PanelLeLinkPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen to match the parent's parameter order. For example, controlLeft is
        // bindings[7] because control_left maps to 7, controlOk is bindings[4], and the last
        // argument, volumeUp, is bindings[5].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's own tag once mapping is done, before setRootTag records this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reads and writes of mDirtyFlags happen under this object's lock, so an invalidation on
        // one thread and executeBindings on another don't interleave. requestRebind runs outside
        // the lock.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
