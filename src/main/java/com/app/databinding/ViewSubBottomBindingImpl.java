/*
 * Binds the view_sub_bottom layout: a root LinearLayout whose visibility follows isShow, and two
 * buttons whose click listeners come from ManagerBottomViewModel. Each setter records its input as
 * a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views that depend on them. invalidateAll sets the
 * full-rebind bit 0x4, which both masks in executeBindings include, so the first pass after
 * construction writes every view.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.mine.record.viewmodel.ManagerBottomViewModel;

public class ViewSubBottomBindingImpl extends ViewSubBottomBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final Button mboundView1;
    @NonNull
    public final Button mboundView2;

    public ViewSubBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the bindings array the second constructor reads at indexes 0 to 2:
        // the root and the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ViewSubBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, in line with onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with just the full-rebind bit 0x4 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the one setIsShow reports and 11 the one setViewModel reports; any other id
        // changes nothing and returns false so the caller knows it was not taken.
        if (7 == variableId) {
            setIsShow((Boolean) variable);
        }
        else if (11 == variableId) {
            setViewModel((ManagerBottomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsShow(@Nullable Boolean IsShow) {
        this.mIsShow = IsShow;
        synchronized(this) {
            // Bit 0x1 matches only the 0x5 mask in executeBindings, so only the root's edit state
            // and visibility are rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ManagerBottomViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 falls in the 0x6 mask, which rereads both listeners and reapplies them to
            // the buttons.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter running during this
            // pass leaves fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isShow = mIsShow;
        int viewModelIsShowViewGONEViewVISIBLE = 0;
        ManagerBottomViewModel viewModel = mViewModel;
        View.OnClickListener viewModelOnSelectAllClickListener = null;
        View.OnClickListener viewModelOnDeleteClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // read isShow
                boolean isShowUnboxed = ViewDataBinding.safeUnbox(isShow);
            if((dirtyFlags & 0x5L) != 0) {
                if(isShowUnboxed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                viewModelIsShowViewGONEViewVISIBLE = isShowUnboxed ? View.VISIBLE : View.GONE;
        }
        // With a null viewModel both listeners stay null, so the buttons get their click listeners
        // cleared.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {

                // read viewModel.onSelectAllClickListener
                viewModelOnSelectAllClickListener = viewModel.getOnSelectAllClickListener();
                // read viewModel.onDeleteClickListener
                viewModelOnDeleteClickListener = viewModel.getOnDeleteClickListener();
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Receives the boxed value, which may still be null, before the visibility is applied.
            ViewAdapter.setEditState(this.mboundView0, isShow);
            this.mboundView0.setVisibility(viewModelIsShowViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setOnClickListener(viewModelOnSelectAllClickListener);
            this.mboundView2.setOnClickListener(viewModelOnDeleteClickListener);
        }
    }
    // dirty flags: 0x1 isShow, 0x2 viewModel, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
