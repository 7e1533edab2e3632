/*
 * Creates the concrete binding for item_little_video_layout, finding all its views in one
 * mapBindings pass and passing them to the superclass. The layout binds no variables, so the
 * binding holds only a dirty-flag word. The constructor marks the binding dirty and schedules a
 * rebind, and executeBindings only clears the word. sViewsWithIds sets the slot each child id
 * fills, and the constructor's casts must read the same slot numbers.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class ItemLittleVideoLayoutBindingImpl extends ItemLittleVideoLayoutBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static  {
        // Slot numbers run from 1 to 10, and slot 0 is left for the root. For example,
        // gdt_click_view fills slot 8, which the constructor passes on as gdtClickView.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.tt_ad_image, 2);
        sViewsWithIds.put(R.id.ad_corner_mark, 3);
        sViewsWithIds.put(R.id.layout_intro, 4);
        sViewsWithIds.put(R.id.text_name, 5);
        sViewsWithIds.put(R.id.text_intro, 6);
        sViewsWithIds.put(R.id.gdt_ad_container, 7);
        sViewsWithIds.put(R.id.gdt_click_view, 8);
        sViewsWithIds.put(R.id.gdt_ad_image, 9);
        sViewsWithIds.put(R.id.gdt_title, 10);
    }

    /**
     * All bits are set at first, and the constructor's invalidateAll call lowers this to 1.
     */
    public long mDirtyFlags = -1L;

    public ItemLittleVideoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        // 11 slots means the ten ids mapped above plus the root in slot 0.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ItemLittleVideoLayoutBindingImpl(DataBindingComponent bindingComponent,
                                             View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, not slot order; for
        // example, slot 3 comes first as adCornerMark, and slot 0 comes eighth as rootView.
        super(bindingComponent, root, 0, (TextView) bindings[3],
                (NativeAdContainer) bindings[7], (SimpleDraweeView) bindings[9],
                (ConstraintLayout) bindings[8], (TextView) bindings[10], (SimpleDraweeView) bindings[1],
                (LinearLayout) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[6],
                (TextView) bindings[5], (SimpleDraweeView) bindings[2]);
        // Clears the layout marker tag from the root, which here is the rootView field. setRootTag
        // then stores this binding on the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, and 1 is the only bit this binding uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to apply, so running the bindings only resets the pending
        // state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
