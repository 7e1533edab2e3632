/*
 * Binds an ItemHotViewModel to a hot-product row: one image, three text views and a click on the
 * root LinearLayout. Each observable field of the view model (thumb, netPrice, title, price) owns
 * one bit of mDirtyFlags, the view model reference owns 0x10 and a full refresh owns 0x20.
 * setViewModel, invalidateAll and field-change callbacks only set bits and request a rebind.
 * executeBindings then takes and clears the bits under the lock, re-reads just the matching
 * fields, re-registers their observers and pushes the values into the views. Root clicks reach
 * _internalCallbackOnClick through mCallback74, which forwards them to whichever view model is
 * current.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemHotProductBindingImpl extends ItemHotProductBinding implements com.app.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Both are null, so mapBindings locates all five views through their binding tags and none
        // through an ID table.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    /**
     * Click listener for the root; the id 1 given below comes back as sourceId in
     * _internalCallbackOnClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback74;

    public ItemHotProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array: index 0 is the root LinearLayout, 1 the image and 2
        // to 4 the three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemHotProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observer slots, one per observable field; executeBindings uses slots 0 to 3 in
        // updateRegistration.
        super(bindingComponent, root, 4
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        // Each view's lookup tag is cleared once the view is held in a field.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new com.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x20 is part of every mask in executeBindings (0x31,
                // 0x32, 0x34, 0x38), so this one bit forces every field to be re-read and the
                // click listener to be set again.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; there are no included bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is accepted and routed to setViewModel; any other id leaves state alone and
        // returns false. A value of the wrong type fails the cast with ClassCastException.
        if (9 == variableId) {
            setViewModel((com.app.mall.page.itemView.ItemHotViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.mall.page.itemView.ItemHotViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 appears in all four field masks, so swapping the view model re-reads every
            // field without reinstalling the click listener (that needs 0x20).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration, so 0 to 3
        // map to thumb, netPrice, title and price; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelThumb((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNetPrice((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPrice((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelThumb(androidx.databinding.ObservableField<java.lang.String> ViewModelThumb, int fieldId) {
        // ObservableField.set reports a change with field id 0, so only that id marks thumb dirty;
        // the same test is used in the other three handlers.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNetPrice(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelNetPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrice(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared in one locked step; a change that arrives while the views
        // are being updated lands in mDirtyFlags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelThumb = null;
        android.text.SpannableString viewModelNetPrice = null;
        com.app.mall.page.itemView.ItemHotViewModel viewModel = mViewModel;
        android.text.SpannableString viewModelPrice = null;
        java.lang.String viewModelTitle = null;

        // 0x3f covers all six bits, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> thumbField = null;
                if (viewModel != null) {
                    // read viewModel.thumb
                    thumbField = viewModel.getThumb();
                }
                // Moves observer slot 0 onto the current thumb field, or drops it when the field
                // or view model is null, so that later set() calls reach onFieldChange.
                updateRegistration(0, thumbField);
                if (thumbField != null) {
                    // With no view model or no field the value stays null, and null is what the
                    // view receives below.
                    viewModelThumb = thumbField.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.databinding.ObservableField<android.text.SpannableString> netPriceField = null;
                if (viewModel != null) {
                    // read viewModel.netPrice
                    netPriceField = viewModel.getNetPrice();
                }
                updateRegistration(1, netPriceField);
                if (netPriceField != null) {
                    viewModelNetPrice = netPriceField.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> titleField = null;
                if (viewModel != null) {
                    // read viewModel.title
                    titleField = viewModel.getTitle();
                }
                updateRegistration(2, titleField);
                if (titleField != null) {
                    viewModelTitle = titleField.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                androidx.databinding.ObservableField<android.text.SpannableString> priceField = null;
                if (viewModel != null) {
                    // read viewModel.price
                    priceField = viewModel.getPrice();
                }
                updateRegistration(3, priceField);
                if (priceField != null) {
                    viewModelPrice = priceField.get();
                }
            }
        }
        // For example, after setViewModel only 0x10 is set; 0x10 & 0x31 is non-zero, so the image
        // reloads along with all three texts.
        if ((dirtyFlags & 0x31L) != 0) {

            com.app.util.ViewModelHelper.getImage(this.image, viewModelThumb);
        }
        // The listener is installed only on a full refresh; it does not need to change with the
        // view model because the callback reads mViewModel when the click happens.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView0.setOnClickListener(mCallback74);
        }
        // title goes to mboundView2, netPrice to mboundView3 and price to mboundView4.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitle);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelNetPrice);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPrice);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read at click time; if none is set the click is ignored. sourceId is
        // not checked because this binding has only one callback.
        com.app.mall.page.itemView.ItemHotViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onItemClick();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.thumb
        flag 1 (0x2L): viewModel.netPrice
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.price
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
