/*
 * Implements the channel_child_item binding, which has no variables or observed fields.
 * Construction maps the item's views into a sixteen-slot array by id, casts each slot into the
 * parent's typed fields and tags the root. It then marks the binding dirty. mDirtyFlags is the
 * only state, read and written under the binding's lock. executeBindings only clears it, so
 * binding never writes to these views.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class ChannelChildItemBindingImpl extends ChannelChildItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 15 follow the ids in this order. Slot 0 stays for the root, which is
        // childItem.
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.gdt_container, 3);
        sViewsWithIds.put(R.id.ad_iv, 4);
        sViewsWithIds.put(R.id.gdt_media_view, 5);
        sViewsWithIds.put(R.id.tt_iv, 6);
        sViewsWithIds.put(R.id.tt_video_container, 7);
        sViewsWithIds.put(R.id.info_bg, 8);
        sViewsWithIds.put(R.id.float_name, 9);
        sViewsWithIds.put(R.id.tvx_recomm, 10);
        sViewsWithIds.put(R.id.tv_score, 11);
        sViewsWithIds.put(R.id.gdt_ad_logo, 12);
        sViewsWithIds.put(R.id.ad_corner_mark, 13);
        sViewsWithIds.put(R.id.text_name, 14);
        sViewsWithIds.put(R.id.text_intro, 15);
    }

    public ChannelChildItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 16 is the root plus the fifteen id'd views, so a new id also needs a larger
        // count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ChannelChildItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot its id was given above. For example, ad_corner_mark was put at
        // 13, so bindings[13] becomes adCornerMark and bindings[0] becomes childItem. A wrong slot
        // index gives a ClassCastException only when the two views differ in type.
        super(bindingComponent, root, 0
            , (TextView) bindings[13]
            , (SimpleDraweeView) bindings[4]
            , (RelativeLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[9]
            , (ImageView) bindings[12]
            , (NativeAdContainer) bindings[3]
            , (MediaView) bindings[5]
            , (SimpleDraweeView) bindings[2]
            , (View) bindings[8]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (SimpleDraweeView) bindings[6]
            , (FrameLayout) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            );
        // The root is childItem itself, so its tag is cleared through the parent's field and not
        // through a separate root field.
        this.childItem.setTag(null);
        setRootTag(root);
        // Sets the dirty flags and asks for a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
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
            // Stores nothing; any id gives true.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
