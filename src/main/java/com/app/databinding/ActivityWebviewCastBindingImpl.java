/*
 * Implements the cast web-view binding on top of its abstract base. A static table maps the
 * layout's 12 binding slots, the constructor fills the base fields from that array, and a long
 * bitmask tracks which parts need rebinding. The layout declares no variables of its own, so
 * rebinding only forwards to the two included bindings, lytTitle and webBottom. Changes reported
 * by those children set their bits through onFieldChange, and invalidateAll sets the whole-layout
 * bit. executeBindings clears the mask before running the children's bindings. Every read and
 * write of the mask synchronizes on this binding.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.R;
import com.tencent.smtt.sdk.WebView;

public class ActivityWebviewCastBindingImpl extends ActivityWebviewCastBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and slots 1 and 2 receive the two included layouts. Slots 3 to 11
        // receive the id-bearing views listed below, which gives 12 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"view_webview_top_cast1", "view_webview_bottom"},
            new int[] {1, 2},
            new int[] {R.layout.view_webview_top_cast1,
                R.layout.view_webview_bottom});
        // Maps each view id to the slot in the bindings array where mapBindings stores that view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 3);
        sViewsWithIds.put(R.id.img_nodate, 4);
        sViewsWithIds.put(R.id.progressbar, 5);
        sViewsWithIds.put(R.id.rl_address, 6);
        sViewsWithIds.put(R.id.ll_address_menu, 7);
        sViewsWithIds.put(R.id.tv_address_copy, 8);
        sViewsWithIds.put(R.id.tv_address_edit, 9);
        sViewsWithIds.put(R.id.tv_address_title, 10);
        sViewsWithIds.put(R.id.tv_address_url, 11);
    }

    public ActivityWebviewCastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root using the include and id tables, and returns the 12-slot
        // array that the other constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityWebviewCastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 local fields, matching localFieldId 0 for lytTitle and 1 for webBottom in
        // onFieldChange. Each cast relies on the slot numbers set in the static block.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[7]
            , (ViewWebviewTopCast1Binding) bindings[1]
            , (ProgressBar) bindings[5]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (ViewWebviewBottomBinding) bindings[2]
            , (WebView) bindings[3]
            );
        // Clears the root RelativeLayout's tag. setRootTag then stores this binding on the root so
        // that it can be found from the view.
        this.rlRoot.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind runs both children's bindings. After
        // construction mDirtyFlags is 0x4, so hasPendingBindings reports true until
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending child bits 0x1 or 0x2 are replaced by
                // the whole-layout bit.
                mDirtyFlags = 0x4L;
        }
        lytTitle.invalidateAll();
        webBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding's mask is non-zero or if either included binding
        // has pending bindings of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lytTitle.hasPendingBindings()) {
            return true;
        }
        if (webBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to both included bindings so that their observations follow the same
        // lifecycle as this binding.
        lytTitle.setLifecycleOwner(lifecycleOwner);
        webBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is lytTitle and 1 is webBottom. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLytTitle((ViewWebviewTopCast1Binding) object, fieldId);
            case 1 :
                return onChangeWebBottom((ViewWebviewBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLytTitle(ViewWebviewTopCast1Binding LytTitle, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the child sets the 0x1 bit. Any other field id returns false
            // and leaves the mask unchanged.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeWebBottom(ViewWebviewBottomBinding WebBottom, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The mask is zeroed before the children run, so a change reported while they execute
            // sets a new bit that survives into the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(lytTitle);
        executeBindingsOn(webBottom);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lyt_title
        flag 1 (0x2L): web_bottom
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
