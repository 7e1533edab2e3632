/*
 * Implements the merge_progressbar binding by pushing a ProgressBarViewModel's visibility and
 * touch listener onto the frame container. Changes are tracked in a bit set of dirty flags guarded
 * by the object lock. setViewModel, invalidateAll and changes to the observed isVisible field each
 * set a bit and request a rebind. executeBindings later reads and clears the bits and updates only
 * the views those bits affect. The observable is re-registered on each full pass, so swapping view
 * models moves the listener to the new model's observable.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public class MergeProgressbarBindingImpl extends MergeProgressbarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the progress bar's id to slot 1 of the bindings array; slot 0 is the root frame,
        // which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.merge_progress, 1);
    }
    /**
     * Starts at -1 so every bit is set before the first pass. Bit 0x1 means the isVisible
     * observable changed, 0x2 means a new view model, 0x4 means a full invalidate.
     */
    public long mDirtyFlags = -1L;

    public MergeProgressbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a two-slot array, one slot for the root and one for the progress
        // bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public MergeProgressbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, the isVisible observable registered as field 0
        // in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // The root frame's tag is cleared before setRootTag stores this binding on the root view.
        this.progressLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x4 rather than OR-ing, which is enough because 0x4
                // passes both the visibility and touch-listener masks.
                mDirtyFlags = 1 << 2;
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
        // Only variable id 11 is accepted and routed to setViewModel; any other id leaves the
        // binding untouched and returns false.
        if (11 == variableId) {
            setViewModel((com.app.toolbar.ProgressBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.toolbar.ProgressBarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets 0x2 under the lock so a concurrent executeBindings cannot clear it unseen, then
            // notifies observers of id 11 and requests a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the ObservableBoolean registered by updateRegistration(0, ...);
            // other indices are not handled.
            case 0 :
                return onChangeViewModelIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsVisible(androidx.databinding.ObservableBoolean ViewModelIsVisible, int fieldId) {
        // Only fieldId 0 marks the visibility bit and returns true; any other field id is ignored
        // and returns false.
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
            // Snapshots and clears the flags in one locked step, so changes arriving during the
            // pass set fresh bits and lead to another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsVisible = null;
        boolean viewModelIsVisibleGet = false;
        android.view.View.OnTouchListener viewModelOnTouchListener = null;
        com.app.toolbar.ProgressBarViewModel viewModel = mViewModel;
        int viewModelIsVisibleViewGONEViewVISIBLE = 0;

        // Any of the three bits recomputes visibility, because a new model, a full invalidate or
        // an observable change can each alter it.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isVisible
                    viewModelIsVisible = viewModel.isVisible();
                }
                // Points local field 0 at the current model's observable, or unregisters it when
                // the model or its observable is null.
                updateRegistration(0, viewModelIsVisible);


                if (viewModelIsVisible != null) {
                    // read viewModel.isVisible.get()
                    viewModelIsVisibleGet = viewModelIsVisible.get();
                }
            if ((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsVisibleGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModelIsVisibleGet ? View.VISIBLE : View.GONE
                viewModelIsVisibleViewGONEViewVISIBLE = ((viewModelIsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x6 excludes bit 0x1, so an isVisible change alone does not touch the listener; it
        // is refreshed only on a new model or a full invalidate.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onTouchListener
                    viewModelOnTouchListener = viewModel.getOnTouchListener();
                }
                // Passes null when there is no view model.
                ViewAdapter.setViewTouchListener(this.progressLayout, viewModelOnTouchListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // E.g. isVisible flipping to false sets 0x1: 0x1 & 0x7 is non-zero, so the frame
            // becomes GONE, while 0x1 & 0x6 is zero, so the listener is skipped.
            this.progressLayout.setVisibility(viewModelIsVisibleViewGONEViewVISIBLE);
        }
    }
}
