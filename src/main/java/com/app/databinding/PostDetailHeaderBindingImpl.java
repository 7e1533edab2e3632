/*
 * Concrete binding for post_detail_header. It maps the layout's ten views into
 * PostDetailHeaderBinding's fields and keeps a dirty-flag word, although there are no expressions
 * or observed fields. Construction runs mapBindings with the static id table, tags the root and
 * calls invalidateAll, which sets the flag and requests a rebind. executeBindings then just clears
 * the flag.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PostDetailHeaderBindingImpl extends PostDetailHeaderBinding {

    /**
     * No include tags, so mapBindings resolves child views only through the id table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 9 hold views found by id; slot 0 is the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.app.R.id.avatar, 1);
        sViewsWithIds.put(com.app.R.id.tv_nickname, 2);
        sViewsWithIds.put(com.app.R.id.tv_time, 3);
        sViewsWithIds.put(com.app.R.id.tv_like, 4);
        sViewsWithIds.put(com.app.R.id.content_layout, 5);
        sViewsWithIds.put(com.app.R.id.tv_content, 6);
        sViewsWithIds.put(com.app.R.id.divider, 7);
        sViewsWithIds.put(com.app.R.id.comment_title_layout, 8);
        sViewsWithIds.put(com.app.R.id.tv_comment_count, 9);
    }

    public PostDetailHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root plus nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public PostDetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. The casts pick each slot, for example bindings[8] for
        // commentTitleLayout and bindings[0] for item.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (com.app.customview.WebLinkTextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the layout tag left on the root during inflation before setRootTag stores this
        // binding on it.
        this.item.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for a full rebind. The field starts as all ones and is reset to
                // this bit when the constructor calls invalidateAll.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings clears the flag.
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
        // The switch is empty because no fields are observed, so every change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since the layout has no binding expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
