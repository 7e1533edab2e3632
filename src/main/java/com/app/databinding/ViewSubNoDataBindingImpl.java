/*
 * Binds the view_sub_no_data layout: the root's visibility follows isShow, while the image and
 * text come from two ObservableFields on EmptyDataViewModel. Besides the setter bits, it registers
 * listeners on those fields in slots 0 and 1. A change inside either field then sets its own dirty
 * bit through onFieldChange and requests a rebind without a new view model being set.
 * executeBindings consumes the bits, rereads only the affected values and re-registers the fields
 * it reads, so the listeners follow whatever fields the current view model returns.
 */
package com.app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.mine.record.viewmodel.EmptyDataViewModel;

public class ViewSubNoDataBindingImpl extends ViewSubNoDataBinding {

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
    public final ImageView mboundView1;
    @NonNull
    public final TextView mboundView2;

    public ViewSubNoDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ViewSubNoDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: one slot for each ObservableField that executeBindings registers.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit, included in every mask executeBindings tests, so
                // all three views are written on the next pass.
                mDirtyFlags = 0x10L;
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
        if (7 == variableId) {
            setIsShow((Boolean) variable);
        }
        else if (11 == variableId) {
            setViewModel((EmptyDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsShow(@Nullable Boolean IsShow) {
        this.mIsShow = IsShow;
        synchronized(this) {
            // 0x4 is picked up only by the 0x14 mask, so neither field is reread.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setViewModel(@Nullable EmptyDataViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x8 lies in both the 0x19 and 0x1a masks, so a new view model rereads and
            // re-registers both fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number matches the first argument given to updateRegistration: 0 for the image
        // field, 1 for the text field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyDataImgInfo((ObservableField<Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelEmptyDataTextInfo((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyDataImgInfo(ObservableField<Drawable> ViewModelEmptyDataImgInfo, int fieldId) {
        // Only fieldId 0 counts as a change; returning true makes ViewDataBinding request a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyDataTextInfo(ObservableField<String> ViewModelEmptyDataTextInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: a text change sets 0x2; 0x2 & 0x1a is nonzero but 0x2 & 0x19 is
                    // zero, so the next pass updates the TextView and leaves the image alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared together under the lock, so bits set by field listeners during the
            // pass carry over to the next one.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isShow = mIsShow;
        int viewModelIsShowViewGONEViewVISIBLE = 0;
        Drawable viewModelEmptyDataImgInfoGet = null;
        ObservableField<Drawable> viewModelEmptyDataImgInfo = null;
        EmptyDataViewModel viewModel = mViewModel;
        ObservableField<String> viewModelEmptyDataTextInfo = null;
        String viewModelEmptyDataTextInfoGet = null;

        if ((dirtyFlags & 0x14L) != 0) {

                // read isShow
                boolean isShowUnboxed = ViewDataBinding.safeUnbox(isShow);
            if((dirtyFlags & 0x14L) != 0) {
                if(isShowUnboxed) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                viewModelIsShowViewGONEViewVISIBLE = isShowUnboxed ? View.VISIBLE : View.GONE;
        }
        // 0x1b is the union of the image mask 0x19 and the text mask 0x1a, so this block runs when
        // either value may be stale.
        if ((dirtyFlags & 0x1bL) != 0) {

                if((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.emptyDataImgInfo
                        viewModelEmptyDataImgInfo = viewModel.getEmptyDataImgInfo();
                    }
                    // Registering null when the view model is null drops the listener in slot 0;
                    // otherwise the listener moves to the field now returned, so a replaced field
                    // stops triggering rebinds.
                    updateRegistration(0, viewModelEmptyDataImgInfo);
                    // read viewModel.emptyDataImgInfo.get()
                    viewModelEmptyDataImgInfoGet = (((viewModelEmptyDataImgInfo) != null) ? viewModelEmptyDataImgInfo.get() : null);
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.emptyDataTextInfo
                        viewModelEmptyDataTextInfo = viewModel.getEmptyDataTextInfo();
                    }
                    updateRegistration(1, viewModelEmptyDataTextInfo);
                    // read viewModel.emptyDataTextInfo.get()
                    viewModelEmptyDataTextInfoGet = (((viewModelEmptyDataTextInfo) != null) ? viewModelEmptyDataTextInfo.get() : null);
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView0.setVisibility(viewModelIsShowViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null drawable, from a missing view model or an empty field, is passed on as is.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewModelEmptyDataImgInfoGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null string, from a missing view model or an empty field, is passed to the adapter
            // unchanged.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelEmptyDataTextInfoGet);
        }
    }
    // dirty flags: 0x1 emptyDataImgInfo, 0x2 emptyDataTextInfo, 0x4 isShow, 0x8 viewModel, 0x10 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
