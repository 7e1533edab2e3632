/*
 * Connects a DetailFragmentHeadViewModel to the detail header. The title's text and visibility
 * follow the model's observable mTitleText and mTitleVisibility, and a click on the back image
 * calls the model's back method. Changes are recorded as bits in mDirtyFlags under a lock.
 * executeBindings then takes and clears those bits and updates only the views whose inputs
 * changed. setHeadViewModel marks the model bit, the field-change callbacks mark the title bits,
 * and invalidateAll marks the bit that also attaches the click listener.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FgRyHeadDetailBindingImpl extends FgRyHeadDetailBinding implements com.app.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback62;

    public FgRyHeadDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped from the layout: the root at 0, the title at 1 and the back image
        // at 2. These are the indexes the next constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FgRyHeadDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves the two observable slots that onFieldChange switches on: 0 for
        // visibility and 1 for the title text.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.detailBack.setTag(null);
        this.detailTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback62 = new com.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both the 0xd and 0xe masks, so the next pass refreshes
                // visibility, text and the click listener.
                mDirtyFlags = 0x8L;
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
        // Only variable id 6 is accepted. Any other id leaves the binding untouched and returns
        // false.
        if (6 == variableId) {
            setHeadViewModel((com.app.play.detail.DetailFragmentHeadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeadViewModel(@Nullable com.app.play.detail.DetailFragmentHeadViewModel HeadViewModel) {
        this.mHeadViewModel = HeadViewModel;
        synchronized(this) {
            // The 0x4 bit lies in both the 0xd and 0xe masks, so a new model, or null, refreshes
            // both title properties and re-registers both observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 was registered with the visibility observable and slot 1 with the text
                // observable. Any other slot is ignored.
                return onChangeHeadViewModelMTitleVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeHeadViewModelMTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeadViewModelMTitleVisibility(androidx.databinding.ObservableBoolean HeadViewModelMTitleVisibility, int fieldId) {
        // Only a change reported with field id 0 sets the visibility bit. Other ids return false
        // and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeadViewModelMTitleText(androidx.databinding.ObservableField<java.lang.String> HeadViewModelMTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
            // Copies and clears the flags in one locked step. A change that arrives while views
            // are being set raises a fresh bit and is handled by the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int headViewModelMTitleVisibilityViewVISIBLEViewGONE = 0;
        com.app.play.detail.DetailFragmentHeadViewModel headViewModel = mHeadViewModel;
        java.lang.String headViewModelMTitleTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> headViewModelMTitleText = null;
        androidx.databinding.ObservableBoolean headViewModelMTitleVisibility = null;
        boolean headViewModelMTitleVisibilityGet = false;

        // 0xf is the union of the four input bits. With none of them set, the model is not read at
        // all.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8|0x4|0x1, so visibility is recomputed on a full refresh, a new model or a
            // visibility change. A title-text change alone sets 0x2, and 0x2 & 0xd is 0, so this
            // branch is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (headViewModel != null) {
                        // read headViewModel.mTitleVisibility
                        headViewModelMTitleVisibility = headViewModel.getMTitleVisibility();
                    }
                    // Registering slot 0 with the current observable, possibly null, replaces the
                    // listener on any previous one. With no model the value stays false, and the
                    // title ends up GONE.
                    updateRegistration(0, headViewModelMTitleVisibility);


                    if (headViewModelMTitleVisibility != null) {
                        // read headViewModel.mTitleVisibility.get()
                        headViewModelMTitleVisibilityGet = headViewModelMTitleVisibility.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(headViewModelMTitleVisibilityGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read !headViewModel.mTitleVisibility.get() ? View.GONE : View.VISIBLE
                    headViewModelMTitleVisibilityViewVISIBLEViewGONE = ((headViewModelMTitleVisibilityGet) ? (0) : (android.view.View.GONE));
            }
            // 0xe is 0x8|0x4|0x2, the text counterpart of 0xd. With no model or no field, the text
            // is set to null.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (headViewModel != null) {
                        // read headViewModel.mTitleText
                        headViewModelMTitleText = headViewModel.getMTitleText();
                    }
                    updateRegistration(1, headViewModelMTitleText);


                    if (headViewModelMTitleText != null) {
                        // read headViewModel.mTitleText.get()
                        headViewModelMTitleTextGet = headViewModelMTitleText.get();
                    }
            }
        }
        // The listener object never changes, so it is set only when the full-refresh bit 0x8 is
        // pending.
        if ((dirtyFlags & 0x8L) != 0) {

            this.detailBack.setOnClickListener(mCallback62);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailTitle, headViewModelMTitleTextGet);
        }
        // The view gets 0, which is View.VISIBLE, when the observable is true, and View.GONE
        // otherwise.
        if ((dirtyFlags & 0xdL) != 0) {

            this.detailTitle.setVisibility(headViewModelMTitleVisibilityViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // headViewModel != null
        boolean headViewModelJavaLangObjectNull = false;
        // headViewModel
        com.app.play.detail.DetailFragmentHeadViewModel headViewModel = mHeadViewModel;



        // The model is read at click time, so the model that is current at the click is called. A
        // click with no model does nothing.
        headViewModelJavaLangObjectNull = (headViewModel) != (null);
        if (headViewModelJavaLangObjectNull) {



            headViewModel.back();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headViewModel.mTitleVisibility
        flag 1 (0x2L): headViewModel.mTitleText
        flag 2 (0x4L): headViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): !headViewModel.mTitleVisibility.get() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): !headViewModel.mTitleVisibility.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
