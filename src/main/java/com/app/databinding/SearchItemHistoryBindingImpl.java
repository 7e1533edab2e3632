/*
 * Keeps a history row in step with a SearchItemHistoryViewModel: the keyword observable drives the
 * TextView text, and the model's click and long-click listeners go on the row root. Bit 0x1 marks
 * a keyword change, 0x2 a new model and 0x4 a full invalidation. executeBindings takes the bits
 * and applies only what they cover.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SearchItemHistoryBindingImpl extends SearchItemHistoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is found by id alone, so mapBindings needs no id table and both views come from
        // layout tags.
        sViewsWithIds = null;
    }

    public SearchItemHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the root row and slot 1 the keyword text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public SearchItemHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the single local observable id, 0, used for the keyword.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.historyRootItem.setTag(null);
        this.keyword.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, and it is in both masks of executeBindings, so the next pass
                // rebinds both the listeners and the text.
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
        // Accepts only variable id 11, the id setViewModel announces; other ids return false.
        if (11 == variableId) {
            setViewModel((com.app.search.viewmodel.SearchItemHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.app.search.viewmodel.SearchItemHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in both masks, so a new model refreshes both the listeners and the text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelKeyword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelKeyword(androidx.databinding.ObservableField<java.lang.String> ViewModelKeyword, int fieldId) {
        // Only field id 0, reported when the keyword's value is set, marks bit 0x1. That bit
        // refreshes the text but not the listeners.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        android.view.View.OnLongClickListener viewModelLongClickListener = null;
        java.lang.String viewModelKeywordGet = null;
        android.view.View.OnClickListener viewModelOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelKeyword = null;
        com.app.search.viewmodel.SearchItemHistoryViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // The listeners come from plain getters, not observables. They are re-read only for a
            // new model or a full invalidation (0x6), never when only the keyword changes.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.longClickListener
                        viewModelLongClickListener = viewModel.getLongClickListener();
                        // read viewModel.onClickListener
                        viewModelOnClickListener = viewModel.getOnClickListener();
                    }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.keyword
                        viewModelKeyword = viewModel.getKeyword();
                    }
                    // Keeps the listener on the current keyword observable under local id 0, or
                    // drops it when the model or keyword is null, so its changes arrive in
                    // onFieldChange.
                    updateRegistration(0, viewModelKeyword);


                    if (viewModelKeyword != null) {
                        // read viewModel.keyword.get()
                        viewModelKeywordGet = viewModelKeyword.get();
                    }
            }
        }
        // With a null model the click listener is set to null, which removes one left by a
        // previous model.
        if ((dirtyFlags & 0x6L) != 0) {

            com.app.databinding.ViewAdapter.setViewLongClickListener(this.historyRootItem, viewModelLongClickListener);
            this.historyRootItem.setOnClickListener(viewModelOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.keyword, viewModelKeywordGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.keyword
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
