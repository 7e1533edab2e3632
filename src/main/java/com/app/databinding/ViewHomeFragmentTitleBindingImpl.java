/*
 * Concrete binding for view_home_fragment_title that declares no variables or expressions. The
 * first constructor walks the view tree once through mapBindings, filling a six-slot array by the
 * id-to-slot table. The second constructor hands those slots to the abstract parent. mDirtyFlags
 * holds the dirty state under the object's monitor: invalidateAll sets it and schedules a rebind,
 * and executeBindings clears it without touching any view.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public class ViewHomeFragmentTitleBindingImpl extends ViewHomeFragmentTitleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 1 to 5 of the bindings array; slot 0 holds the root, which
        // mapBindings fills without an id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_tool, 1);
        sViewsWithIds.put(R.id.top_search, 2);
        sViewsWithIds.put(R.id.hot_search_word, 3);
        sViewsWithIds.put(R.id.top_history, 4);
        sViewsWithIds.put(R.id.top_download, 5);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ViewHomeFragmentTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ViewHomeFragmentTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the table above; for example hot_search_word maps to 3, so bindings[3]
        // becomes the TextView field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings read from the root, then setRootTag records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag because the layout has no variables; it is written under
                // the lock that hasPendingBindings also takes.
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
            // No expressions exist, so a rebind only clears the flag, and hasPendingBindings then
            // reports false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
