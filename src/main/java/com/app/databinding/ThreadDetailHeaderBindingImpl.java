/*
 * Supplies the concrete binding for thread_detail_header by numbering fifteen view ids as slots 1
 * to 15 and reserving slot 0 for the root LinearLayout. The constructor has the base class walk
 * the inflated tree into a sixteen-slot array. It then casts each slot to its view type and passes
 * it up in the parent's alphabetical order. Because the layout binds no variables and observes no
 * fields, the dirty flag only marks a pending rebind, and executeBindings clears it without
 * touching any view.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.customview.WebLinkTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public class ThreadDetailHeaderBindingImpl extends ThreadDetailHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.iv_more, 5);
        sViewsWithIds.put(R.id.content_layout, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_content, 8);
        sViewsWithIds.put(R.id.webview, 9);
        sViewsWithIds.put(R.id.images_layout, 10);
        sViewsWithIds.put(R.id.ad_container, 11);
        sViewsWithIds.put(R.id.like_layout, 12);
        sViewsWithIds.put(R.id.tv_like, 13);
        sViewsWithIds.put(R.id.comment_title_layout, 14);
        sViewsWithIds.put(R.id.tv_comment_count, 15);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ThreadDetailHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is slot 0 plus the fifteen table entries; adding an id to sViewsWithIds means raising
        // this count by one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ThreadDetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the table, so the order runs 11 for adContainer, 2 for avatar, and
        // so on down to 9 for webview. A cast throws ClassCastException if the view in a slot is
        // of another type.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[11]
            , (SimpleDraweeView) bindings[2]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[15]
            , (WebLinkTextView) bindings[8]
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (WebLinkTextView) bindings[7]
            , (WebView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true. The field's initial
                // all-ones value already counts as pending, and this narrows it to bit 0 before a
                // rebind is requested.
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
