/*
 * Concrete cast home binding for a layout with no variables or expressions. The static table
 * assigns seven view ids to slots 1 through 7, and mapBindings fills an eight-slot array with the
 * root at slot 0. The constructor then casts each slot into the matching parent field. The dirty
 * flag only tracks whether a scheduled rebind is still pending, since executeBindings has nothing
 * to write to views.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * 功能描述: cast_home_activity DataBinding 绑定
 */
public class CastHomeActivityBindingImpl extends CastHomeActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.tv_search, 2);
        sViewsWithIds.put(R.id.top_tool, 3);
        sViewsWithIds.put(R.id.rl_search, 4);
        sViewsWithIds.put(R.id.action_clear, 5);
        sViewsWithIds.put(R.id.ev_search, 6);
        sViewsWithIds.put(R.id.rv_history, 7);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public CastHomeActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven mapped ids; the count must exceed the highest slot
        // index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public CastHomeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; e.g. actionClear comes
        // first but reads slot 5, which sViewsWithIds assigned to R.id.action_clear.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (AppBarLayout) bindings[1]
            , (EditText) bindings[6]
            , (RelativeLayout) bindings[4]
            , (RecyclerView) bindings[7]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[2]
            );
        // Throws ClassCastException if the layout's root is not a FrameLayout.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 marks a rebind as needed; requestRebind then schedules
                // executeBindings, which resets the flag to zero.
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
