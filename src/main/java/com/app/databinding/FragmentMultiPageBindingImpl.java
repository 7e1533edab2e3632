/*
 * Binds a multi-page fragment layout to a MultiPageViewModel. Four ObservableBoolean properties of
 * the view model set the visibility of a category button, a no-data container, a progress bar and
 * a top title container, and a click on the category button calls the view model's
 * showCategoryPopupWindow. Setters and observable callbacks only set bits in mDirtyFlags under the
 * instance lock and request a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose bits were set. An included view_null_data binding is carried along:
 * invalidation, pending checks, the lifecycle owner and rebinding are all passed on to it.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMultiPageBindingImpl extends FragmentMultiPageBinding implements com.app.generated.callback.OnClickListener.Listener {

    /**
     * Slot 3 of the 11-slot binding array is the container that includes view_null_data. That
     * layout's binding lands in slot 5, which the constructor reads as mboundView3.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(3, 
            new String[] {"view_null_data"},
            new int[] {5},
            new int[] {com.app.R.layout.view_null_data});
        // Views found by id rather than by binding tag. Each gets a fixed slot from 6 to 10 that
        // must agree with the casts in the three-argument constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.R.id.fake_status_bar, 6);
        sViewsWithIds.put(com.app.R.id.page_tabs, 7);
        sViewsWithIds.put(com.app.R.id.logo, 8);
        sViewsWithIds.put(com.app.R.id.psts, 9);
        sViewsWithIds.put(com.app.R.id.vp, 10);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @Nullable
    public final com.app.databinding.ViewNullDataBinding mboundView3;
    /**
     * One listener for the category button. It reports clicks to _internalCallbackOnClick with
     * source id 1.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback26;

    public FragmentMultiPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots are allocated because the highest slot used is 10. Slot numbers must stay in
        // step with sIncludes, sViewsWithIds and the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentMultiPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching registration ids 0 to 3 used in
        // executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[4]
            , (com.app.customview.PagerSlidingTabStrip) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        // These views were found through binding tags during mapBindings; the tags are cleared
        // once the views are captured.
        this.btnMultiPageCategory.setTag(null);
        this.layoutNoData.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.app.databinding.ViewNullDataBinding) bindings[5];
        // Makes this binding the container of the included binding, so the included binding's
        // rebind requests go through this one.
        setContainedBinding(this.mboundView3);
        this.progressBar.setTag(null);
        this.topTitleContainer.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // listeners
        mCallback26 = new com.app.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first pass sets all four visibilities and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is the full-rebind flag. Every mask tested in executeBindings (0x31,
                // 0x32, 0x34, 0x38) contains it, so a full pass re-reads all four observables.
                // Assigning it rather than OR-ing it drops finer bits that the full pass already
                // covers.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated as well, so both refresh together.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any bit of this binding is set or the included binding still has
        // work. The lock is the same one the writers of mDirtyFlags take.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11, the view model, is accepted. Any other id returns false and changes
        // nothing, and an object of the wrong type fails in the cast.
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
        // The field is written before the flag is raised, so the pass that follows sees the new
        // model. Bit 0x10 is in all four masks. The next pass therefore re-reads and re-registers
        // every observable of the new model, or hides all four views when the model is null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners under id 11, the same id that setVariable sends here.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so it follows the same lifecycle.
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is loading, 1 is empty, 2 is
        // category visible and 3 is top title visible. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelCategoryVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelTopTitleVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // Only a change reported as BR._all marks bit 0x1; any other property id returns false and
        // schedules nothing. For example, setting loading to true marks 0x1. The next pass then
        // updates only the progress bar, because 0x1 appears only in mask 0x31.
        if (fieldId == com.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmpty(androidx.databinding.ObservableBoolean ViewModelEmpty, int fieldId) {
        // Same rule for empty: bit 0x2 is in mask 0x32 alone, so only the no-data container is
        // updated.
        if (fieldId == com.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategoryVisible(androidx.databinding.ObservableBoolean ViewModelCategoryVisible, int fieldId) {
        // Bit 0x4 appears only in mask 0x34, so only the category button's visibility is redone.
        if (fieldId == com.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopTitleVisible(androidx.databinding.ObservableBoolean ViewModelTopTitleVisible, int fieldId) {
        // Bit 0x8 appears only in mask 0x38, so only the top title container is redone.
        if (fieldId == com.app.BR._all) {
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
        // Takes and clears the flags in one locked step. A change that arrives while views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        boolean viewModelLoadingGet = false;
        boolean viewModelEmptyGet = false;
        boolean viewModelTopTitleVisibleGet = false;
        boolean viewModelCategoryVisibleGet = false;
        com.app.page.viewmodel.MultiPageViewModel viewModel = mViewModel;
        int viewModelEmptyViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelTopTitleVisible = null;
        int viewModelCategoryVisibleViewVISIBLEViewGONE = 0;
        int viewModelTopTitleVisibleViewVISIBLEViewGONE = 0;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelCategoryVisible = null;
        androidx.databinding.ObservableBoolean viewModelEmpty = null;


        // 0x3f covers bits 0 to 5: the four observables, the view model and the full-rebind bit.
        // If none of them is set, no view model value needs reading.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 is the loading bit plus the view model and full-rebind bits. Loading is
            // therefore re-read when it changed itself, when the model was replaced, or on full
            // invalidation.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.loading
                    viewModelLoading = viewModel != null ? viewModel.getLoading() : null;
                    // Moves the slot 0 listener to the current observable and drops the one on a
                    // previous model. A null observable leaves the slot unregistered.
                    updateRegistration(0, viewModelLoading);


                    if((dirtyFlags & 0x31L) != 0) {
                        // A missing view model or observable counts as false, which hides the
                        // progress bar.
                        if(viewModelLoading != null) {
                            // read viewModel.loading.get()
                            viewModelLoadingGet = viewModelLoading.get();
                        }
                        else {
                            viewModelLoadingGet = false;
                        }
                        if((dirtyFlags & 0x31L) != 0) {
                            if(viewModelLoadingGet) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }
                    }


                    // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x32 is the empty bit plus the view model and full-rebind bits.
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel.empty
                    viewModelEmpty = viewModel != null ? viewModel.isEmpty() : null;
                    updateRegistration(1, viewModelEmpty);

                    // Without the observable, viewModelEmptyGet stays false and the no-data
                    // container is set to GONE.
                    if(viewModelEmpty != null) {
                        // read viewModel.empty.get()
                        viewModelEmptyGet = viewModelEmpty.get();
                    }

                    if((dirtyFlags & 0x32L) != 0) {
                        if(viewModelEmptyGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // read viewModel.empty.get() ? View.VISIBLE : View.GONE
                    viewModelEmptyViewVISIBLEViewGONE = ((viewModelEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x34 is the category bit plus the view model and full-rebind bits. A missing
            // observable leaves the button GONE.
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel.categoryVisible
                    viewModelCategoryVisible = viewModel != null ? viewModel.getCategoryVisible() : null;
                    updateRegistration(2, viewModelCategoryVisible);

                    if(viewModelCategoryVisible != null) {
                        // read viewModel.categoryVisible.get()
                        viewModelCategoryVisibleGet = viewModelCategoryVisible.get();
                    }

                    if((dirtyFlags & 0x34L) != 0) {
                        if(viewModelCategoryVisibleGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read viewModel.categoryVisible.get() ? View.VISIBLE : View.GONE
                    viewModelCategoryVisibleViewVISIBLEViewGONE = ((viewModelCategoryVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x38 is the top title bit plus the view model and full-rebind bits. A missing
            // observable leaves the container GONE.
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel.topTitleVisible
                    viewModelTopTitleVisible = viewModel != null ? viewModel.getTopTitleVisible() : null;
                    updateRegistration(3, viewModelTopTitleVisible);

                    if(viewModelTopTitleVisible != null) {
                        // read viewModel.topTitleVisible.get()
                        viewModelTopTitleVisibleGet = viewModelTopTitleVisible.get();
                    }

                    if((dirtyFlags & 0x38L) != 0) {
                        if(viewModelTopTitleVisibleGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read viewModel.topTitleVisible.get() ? View.VISIBLE : View.GONE
                    viewModelTopTitleVisibleViewVISIBLEViewGONE = ((viewModelTopTitleVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The click listener is attached only on a full-rebind pass, since it never changes
        // afterwards.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnMultiPageCategory.setOnClickListener(mCallback26);
        }
        // Each view is touched only when its own mask matches, so one changed observable updates a
        // single view.
        if ((dirtyFlags & 0x34L) != 0) {

            this.btnMultiPageCategory.setVisibility(viewModelCategoryVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.layoutNoData.setVisibility(viewModelEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.progressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.topTitleContainer.setVisibility(viewModelTopTitleVisibleViewVISIBLEViewGONE);
        }
        // Runs the included binding's pending work after this binding's own views are set.
        executeBindingsOn(mboundView3);
    }
    /**
     * mViewModel is copied into a local, so the null check and the call see the same object even
     * if setViewModel runs in between. With no view model the click does nothing. sourceId is not
     * checked because only one callback, id 1, exists.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.app.page.viewmodel.MultiPageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.showCategoryPopupWindow();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.empty
        flag 2 (0x4L): viewModel.categoryVisible
        flag 3 (0x8L): viewModel.topTitleVisible
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.topTitleVisible.get() false
        flag 7 (0x80L): viewModel.topTitleVisible.get() true
        flag 8 (0x100L): viewModel.categoryVisible.get() false
        flag 9 (0x200L): viewModel.categoryVisible.get() true
        flag 10 (0x400L): viewModel.loading.get() false
        flag 11 (0x800L): viewModel.loading.get() true
        flag 12 (0x1000L): viewModel.empty.get() false
        flag 13 (0x2000L): viewModel.empty.get() true
    flag mapping end*/
}
