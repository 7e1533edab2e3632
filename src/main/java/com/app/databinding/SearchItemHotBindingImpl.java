/*
 * Keeps the hot search item's views in step with its view model by recording changes in a bit
 * mask. setViewModel and the three observable-change callbacks each set one bit under the object's
 * lock. executeBindings then takes and clears the mask and re-reads only the values whose bits are
 * set. It re-subscribes to their observables and writes the results to the click listener, the
 * keyword text, the number text and the number's background. Bit 0x10 from invalidateAll forces
 * every value to refresh.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

public class SearchItemHotBindingImpl extends SearchItemHotBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public SearchItemHotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SearchItemHotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root row, index 2 goes to keywordLeft and index 1 to numLeft. The 3
        // passed here is the number of observable slots that updateRegistration uses.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.hotRootItem.setTag(null);
        this.keywordLeft.setTag(null);
        this.numLeft.setTag(null);
        setRootTag(root);
        // This runs after field initialisers, so it replaces the all-ones starting mask with 0x10
        // and schedules the first full binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every update of the mask in this class happens under this lock, matching the callbacks
        // and hasPendingBindings.
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id changes nothing and returns false.
        if (11 == variableId) {
            setViewModel((com.app.search.viewmodel.SearchItemHotViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.search.viewmodel.SearchItemHotViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Bit 0x8 makes the next pass re-read every view-model property, since a new model brings
        // its own observables.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings: 0 for
        // wordLeft, 1 for numLeft and 2 for backgroundColor.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWordLeft((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNumLeft((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBackgroundColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWordLeft(androidx.databinding.ObservableField<java.lang.String> ViewModelWordLeft, int fieldId) {
        // fieldId 0 means the observable's whole value changed. Only then is the bit set and true
        // returned, so a rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNumLeft(androidx.databinding.ObservableField<java.lang.String> ViewModelNumLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackgroundColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask in one locked step means a change arriving during this
            // pass sets a fresh bit and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelWordLeftGet = null;
        com.app.search.viewmodel.SearchItemHotViewModel viewModel = mViewModel;
        java.lang.String viewModelNumLeftGet = null;
        android.view.View.OnClickListener viewModelOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelBackgroundColor = null;
        java.lang.Integer viewModelBackgroundColorGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWordLeft = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNumLeft = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers wordLeft, the view model and a full refresh. For example, a change to
            // wordLeft alone gives 0x1, which passes here but fails the 0x1a and 0x1c checks, so
            // only the keyword text is rewritten.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel != null ? viewModel.wordLeft : null
                    viewModelWordLeft = (viewModel != null) ? viewModel.getWordLeft() : null;
                    // This moves slot 0 to the current observable, or releases it when the view
                    // model or its field is null, so later changes reach
                    // onChangeViewModelWordLeft.
                    updateRegistration(0, viewModelWordLeft);


                    if (viewModelWordLeft != null) {
                        // read viewModel.wordLeft.get()
                        viewModelWordLeftGet = viewModelWordLeft.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel != null ? viewModel.numLeft : null
                    viewModelNumLeft = (viewModel != null) ? viewModel.getNumLeft() : null;
                    updateRegistration(1, viewModelNumLeft);


                    if (viewModelNumLeft != null) {
                        // read viewModel.numLeft.get()
                        viewModelNumLeftGet = viewModelNumLeft.get();
                    }
            }
            // The listener is not observable, so it is refreshed only when the view model is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0) {



                    // read viewModel != null ? viewModel.onClickListener : null
                    viewModelOnClickListener = ((dirtyFlags & 0x18L) != 0) ? ((viewModel != null) ? viewModel.getOnClickListener() : null) : null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel != null ? viewModel.backgroundColor : null
                    viewModelBackgroundColor = (viewModel != null) ? viewModel.getBackgroundColor() : null;
                    updateRegistration(2, viewModelBackgroundColor);


                    if (viewModelBackgroundColor != null) {
                        // read viewModel.backgroundColor.get()
                        viewModelBackgroundColorGet = viewModelBackgroundColor.get();
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.hotRootItem.setOnClickListener(viewModelOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.keywordLeft, viewModelWordLeftGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // safeUnbox turns a null color into 0, so a missing view model or color still yields a
            // drawable built from 0.
            ViewBindingAdapter.setBackground(this.numLeft, Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(viewModelBackgroundColorGet)));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numLeft, viewModelNumLeftGet);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites this with 0x10 before
     * the first pass.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.wordLeft
        flag 1 (0x2L): viewModel.numLeft
        flag 2 (0x4L): viewModel.backgroundColor
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
