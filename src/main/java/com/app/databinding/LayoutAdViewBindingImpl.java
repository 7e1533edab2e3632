/*
 * Binds the ad layout for data binding. A static table gives thirteen view ids slots in a
 * fourteen-entry array, which mapBindings fills from the inflated tree with the root in slot 0.
 * The constructor casts each slot for the superclass, tags the root and schedules a rebind. A
 * dirty-flag field, guarded by synchronizing on this, records whether executeBindings still has
 * pending work.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class LayoutAdViewBindingImpl extends LayoutAdViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number here is the index the second constructor reads from bindings, so renumbering
        // an id means changing its matching cast too; slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pre_adView_content, 1);
        sViewsWithIds.put(R.id.gdt_media_view, 2);
        sViewsWithIds.put(R.id.ad_image, 3);
        sViewsWithIds.put(com.evrovex.hmsq.R.id.container, 4);
        sViewsWithIds.put(R.id.fl_video_container, 5);
        sViewsWithIds.put(R.id.fl_skip, 6);
        sViewsWithIds.put(R.id.tv_skip, 7);
        sViewsWithIds.put(R.id.tv_skip2, 8);
        sViewsWithIds.put(R.id.ad_timer, 9);
        sViewsWithIds.put(R.id.tv_describtion, 10);
        sViewsWithIds.put(R.id.layout_logo_view, 11);
        sViewsWithIds.put(R.id.iv_logo, 12);
        sViewsWithIds.put(R.id.tv_logo, 13);
    }

    public LayoutAdViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 must be at least one more than the largest slot in sViewsWithIds, 13, so
        // that every mapped view gets a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public LayoutAdViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[3]
            , (TextView) bindings[9]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[5]
            , (NativeAdContainer) bindings[0]
            , (MediaView) bindings[2]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[11]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        // Clears the tag left on the root view before setRootTag stores this binding there.
        this.gdtContainer.setTag(null);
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
        // The superclass is given a local field count of 0, so no observable field is registered
        // to report a change here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No values are bound from variables, so executing only clears the flags;
            // hasPendingBindings then returns false until invalidateAll sets 0x1 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
