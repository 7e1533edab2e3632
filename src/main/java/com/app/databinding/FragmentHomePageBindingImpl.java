/*
 * Drives the visibility of the home page's progress bar, empty-state frame and top title container
 * from three ObservableBooleans on the view model. It also forwards lifecycle, invalidation,
 * pending checks and execution to an included empty-data layout. Pending work lives in one
 * bitmask: bits 0 to 2 are set when an observable fires, bit 3 when the model is replaced, and bit
 * 4 on full invalidation. executeBindings takes and clears that mask under the lock, rereads and
 * re-registers only the observables whose bits are set, then sets visibility only on the views
 * those bits cover.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.R;

public class FragmentHomePageBindingImpl extends FragmentHomePageBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 9 slots. The view in slot 2, the FrameLayout, holds one included layout,
        // whose binding is stored in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"view_null_data"},
            new int[] {4},
            new int[] {R.layout.view_null_data});
        // Views found by ID go into slots 5 to 8, matching the casts passed to the superclass
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vp, 5);
        sViewsWithIds.put(R.id.switch_title_container, 6);
        sViewsWithIds.put(R.id.page_tabs, 7);
        sViewsWithIds.put(R.id.multi_page_line, 8);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout mboundView2;
    @Nullable
    public final com.app.databinding.ViewNullDataBinding mboundView21;

    public FragmentHomePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 9 covers slots 0 to 8, which is the range read by the three-argument
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentHomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 covers registration slots 0 to 2, which updateRegistration
        // and onFieldChange use for loading, empty and topTitleVisible.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.app.databinding.ViewNullDataBinding) bindings[4];
        // Registers the included binding as a child of this binding before invalidateAll, which
        // dereferences it.
        setContainedBinding(this.mboundView21);
        this.progressBar.setTag(null);
        this.topTitleContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, and flag 4 is part of every check mask (0x19, 0x1a and 0x1c). An
                // invalidation therefore refreshes all three visibilities, and replacing the mask
                // outright loses nothing.
                mDirtyFlags = 0x10L;
        }
        // The included layout is invalidated too, so both bindings rebind in the same pass.
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included layout also counts as pending here, so callers that wait on
        // this binding also wait on the child.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ID 11 is the view model, the same ID that setViewModel announces. Any other ID
        // returns false to signal that this binding did not take the value.
        if (11 == variableId) {
            setViewModel((com.app.page.viewmodel.MultiPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.page.viewmodel.MultiPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 (0x8) is part of all three check masks, so a new model causes all three
            // observables to be reread. updateRegistration then moves the listeners from the old
            // model's fields to the new model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding receives the same owner, so both bindings observe under one
        // lifecycle.
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot number passed to updateRegistration: 0 for loading, 1 for
        // empty, 2 for topTitleVisible.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTopTitleVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // An ObservableBoolean reports a change of its whole value with fieldId 0. Returning true
        // tells the base class to schedule a rebind, and any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmpty(androidx.databinding.ObservableBoolean ViewModelEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 limits the next pass to the empty-state frame's visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopTitleVisible(androidx.databinding.ObservableBoolean ViewModelTopTitleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 limits the next pass to the top title container's visibility.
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
            // The mask is read and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        int viewModelEmptyViewVISIBLEViewGONE = 0;
        int viewModelTopTitleVisibleViewVISIBLEViewGONE = 0;
        com.app.page.viewmodel.MultiPageViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelEmpty = null;
        androidx.databinding.ObservableBoolean viewModelTopTitleVisible = null;
        boolean viewModelLoadingBoolean = false;
        boolean viewModelEmptyViewVISIBLE = false;
        boolean viewModelTopTitleVisibleViewVISIBLE = false;

        // 0x1f covers flags 0 to 4. For example, if only loading fired, dirtyFlags is 0x1: it
        // matches 0x19, fails 0x1a and 0x1c, and so only the progress bar is updated.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines flag 0 (loading changed), flag 3 (new model) and flag 4 (invalidate
            // all).
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // This runs even when viewModelLoading is null, so a null model also releases
                    // whatever observable was registered in slot 0.
                    updateRegistration(0, viewModelLoading);


                    // A null model or null observable leaves the boolean false, which hides the
                    // progress bar with GONE.
                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingBoolean = viewModelLoading.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelLoadingBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.loading.get() ? android.view.View.VISIBLE : android.view.View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a combines flag 1 (empty changed) with flags 3 and 4.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmpty
                        viewModelEmpty = viewModel.isEmpty();
                    }
                    updateRegistration(1, viewModelEmpty);


                    if (viewModelEmpty != null) {
                        // read viewModel.isEmpty.get()
                        viewModelEmptyViewVISIBLE = viewModelEmpty.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelEmptyViewVISIBLE) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.isEmpty.get() ? android.view.View.VISIBLE : android.view.View.GONE
                    viewModelEmptyViewVISIBLEViewGONE = ((viewModelEmptyViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c combines flag 2 (topTitleVisible changed) with flags 3 and 4.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topTitleVisible
                        viewModelTopTitleVisible = viewModel.getTopTitleVisible();
                    }
                    updateRegistration(2, viewModelTopTitleVisible);


                    if (viewModelTopTitleVisible != null) {
                        // read viewModel.topTitleVisible.get()
                        viewModelTopTitleVisibleViewVISIBLE = viewModelTopTitleVisible.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelTopTitleVisibleViewVISIBLE) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.topTitleVisible.get() ? android.view.View.VISIBLE : android.view.View.GONE
                    viewModelTopTitleVisibleViewVISIBLEViewGONE = ((viewModelTopTitleVisibleViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Views are written only after all values have been computed, and each view is written
        // only when its own mask matched. Views whose masks did not match keep their current
        // visibility.
        if ((dirtyFlags & 0x1aL) != 0) {

            // The frame that hosts the included empty-data layout is visible only while isEmpty
            // holds true.
            this.mboundView2.setVisibility(viewModelEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.progressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.topTitleContainer.setVisibility(viewModelTopTitleVisibleViewVISIBLEViewGONE);
        }
        // The included layout's pending bindings run after this binding's own, in the same pass.
        executeBindingsOn(mboundView21);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.empty
        flag 2 (0x4L): viewModel.topTitleVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.topTitleVisible.get() ? android.view.View.VISIBLE : android.view.View.GONE
        flag 6 (0x40L): viewModel.topTitleVisible.get() ? android.view.View.VISIBLE : android.view.View.GONE
        flag 7 (0x80L): viewModel.loading.get() ? android.view.View.VISIBLE : android.view.View.GONE
        flag 8 (0x100L): viewModel.loading.get() ? android.view.View.VISIBLE : android.view.View.GONE
        flag 9 (0x200L): viewModel.empty.get() ? android.view.View.VISIBLE : android.view.View.GONE
        flag 10 (0x400L): viewModel.empty.get() ? android.view.View.VISIBLE : android.view.View.GONE
    flag mapping end*/
}
