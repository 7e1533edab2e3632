/*
 * Implements the channel_group_guess_you_like_item binding, which has no variables or observed
 * fields. The constructor maps the LinearLayout root and the RecyclerView into a two-slot array,
 * passes the list up and keeps the root. It then tags the root with this binding and schedules a
 * rebind. mDirtyFlags, guarded by the binding's lock, records pending work, and executeBindings
 * only clears it.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;

public class ChannelGroupGuessYouLikeItemBindingImpl extends ChannelGroupGuessYouLikeItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list takes slot 1; slot 0 is always the root.
        sViewsWithIds.put(R.id.channel_guess_rv, 1);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ChannelGroupGuessYouLikeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots hold the root and the list. This array must exist before delegating, because
        // the super call reads from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ChannelGroupGuessYouLikeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapping read from the root, then setRootTag attaches this binding to
        // it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag bit 1 and requests a rebind, which in this class only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
            // Nothing is stored, and every id reports success.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll sets a flag again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
