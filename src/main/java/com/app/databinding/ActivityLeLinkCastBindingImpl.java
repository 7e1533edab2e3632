/*
 * Finds the views of the activity_le_link_cast layout and tracks whether this binding has work
 * pending. A static table gives each view id a slot number. The constructor has mapBindings walk
 * the root's tree into a 20-slot array, then hands those slots to the parent constructor in that
 * constructor's parameter order. No variables or observables are bound, so the flag methods only
 * record that a rebind was requested. invalidateAll raises a flag, requestRebind schedules
 * executeBindings, and executeBindings clears the flag.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public class ActivityLeLinkCastBindingImpl extends ActivityLeLinkCastBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are registered for this layout.
        sIncludes = null;
        // The numbers are indexes into the array that mapBindings fills, and slot 0 is kept for
        // the root, so the ids start at 1. For example, R.id.img_back maps to 1, and bindings[1]
        // becomes the imgBack argument below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.connected_device, 2);
        sViewsWithIds.put(R.id.control_ok, 3);
        sViewsWithIds.put(R.id.rl_volume_up, 4);
        sViewsWithIds.put(R.id.volume_up, 5);
        sViewsWithIds.put(R.id.tv_volume_up, 6);
        sViewsWithIds.put(R.id.rl_volume_down, 7);
        sViewsWithIds.put(R.id.volume_down, 8);
        sViewsWithIds.put(R.id.tv_volume_down, 9);
        sViewsWithIds.put(R.id.rl_seek_left, 10);
        sViewsWithIds.put(R.id.control_left, 11);
        sViewsWithIds.put(R.id.tv_control_left, 12);
        sViewsWithIds.put(R.id.rl_seek_right, 13);
        sViewsWithIds.put(R.id.control_right, 14);
        sViewsWithIds.put(R.id.tv_control_right, 15);
        sViewsWithIds.put(R.id.seek_bar_container, 16);
        sViewsWithIds.put(R.id.current_pos, 17);
        sViewsWithIds.put(R.id.duration, 18);
        sViewsWithIds.put(R.id.seek_bar_video, 19);
    }
    /**
     * Root RelativeLayout of the layout, taken from slot 0.
     */
    @NonNull
    public final RelativeLayout mboundView0;

    public ActivityLeLinkCastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the array: one slot for the root plus the 19 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ActivityLeLinkCastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter list, not slot order, so each
        // index here must match its id in sViewsWithIds. The leading 0 means no observable field
        // slots.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.SeekBar) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag on the root before setRootTag attaches this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending, so executeBindings runs once before the first use.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit used in this class; any nonzero value counts as
                // pending work.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it on the spot.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The long flag is read under the same lock that invalidateAll and executeBindings take,
        // so a check never sees a half-written 64-bit value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variable id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registers no observable fields, so no change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view property is written here.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll in the
     * constructor narrows the flags to 0x1L.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
