/*
 * Builds the concrete title_layout binding from a seven-entry id table and an eight-slot array
 * filled by the base class. There is no separate bound-root field here: slot 0 is the root
 * RelativeLayout, and it goes straight into the inherited titleLayout field. With no variables or
 * observed fields, the dirty flag only tracks whether a rebind was requested, and executeBindings
 * simply resets it.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public class TitleLayoutBindingImpl extends TitleLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.btn_more, 4);
        sViewsWithIds.put(R.id.img_more, 5);
        sViewsWithIds.put(R.id.btn_right, 6);
        sViewsWithIds.put(R.id.text_right, 7);
    }

    public TitleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one root slot plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public TitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reading slot 0 as titleLayout makes the title bar's root and the titleLayout field the
        // same view, so changes to either affect the whole bar.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[0]
            );
        // Runs after super so that titleLayout is already set; it clears the root's plain tag, and
        // setRootTag then links the root view to this binding.
        this.titleLayout.setTag(null);
        setRootTag(root);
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
