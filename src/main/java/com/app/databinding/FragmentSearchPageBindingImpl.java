/*
 * Connects a search page view model to the included history layout. setViewModel marks a dirty bit
 * and requests a rebind. executeBindings then reads the model's nested search view model and hands
 * it to the history binding. The dirty mask uses three bits: 0x1 when the history binding reports
 * a change, 0x2 for a new view model and 0x4 for a full invalidate. Invalidation, pending checks
 * and lifecycle owners are forwarded to the history binding.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSearchPageBindingImpl extends FragmentSearchPageBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root LinearLayout, 1 is the ScrollView holding the include and 2
        // is the history binding; no view is looked up by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, 
            new String[] {"history_search"},
            new int[] {2},
            new int[] {com.app.R.layout.history_search});
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentSearchPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentSearchPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which is the history binding itself; onFieldChange dispatches
        // on it.
        super(bindingComponent, root, 1
            , (com.app.databinding.HistorySearchBinding) bindings[2]
            , (android.widget.ScrollView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x6 mask, so the next executeBindings re-reads the view
                // model.
                mDirtyFlags = 0x4L;
        }
        layoutHistory.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHistory.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is consumed; any other id returns false so the caller knows it was
        // not handled.
        if (11 == variableId) {
            setViewModel((com.app.search.viewmodel.SearchPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.search.viewmodel.SearchPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps bits that other sources have already left pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutHistory.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHistory((com.app.databinding.HistorySearchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHistory(HistorySearchBinding LayoutHistory, int fieldId) {
        // Only field id 0 sets bit 0x1. That bit is outside the 0x6 mask, so the pass it triggers
        // only re-runs the history binding.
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
            // Takes a copy of the flags and clears them under the lock, so changes that arrive
            // mid-pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.search.viewmodel.SearchPageViewModel viewModel = mViewModel;
        com.app.search.viewmodel.SearchViewModel viewModelSearchViewModel = null;

        // Example: after setViewModel, dirtyFlags is 0x2, and 0x2 & 0x6 is nonzero, so the nested
        // model is read and pushed.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null page model leaves the nested model null, and that null is then passed to
                // the history layout.
                if (viewModel != null) {
                    // read viewModel.searchViewModel
                    viewModelSearchViewModel = viewModel.getSearchViewModel();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.layoutHistory.setViewModel(viewModelSearchViewModel);
        }
        // Runs after setViewModel on the history binding so it binds with the new nested model.
        executeBindingsOn(layoutHistory);
    }
    /**
     * All bits start set, so hasPendingBindings reports true until the first executeBindings.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
