/*
 * Connects a page view model to a layout with a progress bar, a swipe-to-load list area and a
 * clickable empty-state container. Changes to the model's loading or isEmpty observables, or a new
 * model, set bits in mDirtyFlags. The base class then schedules executeBindings, which takes and
 * clears those bits under the object lock and updates only the views they affect. The container in
 * slot 1 wraps an included binding, and invalidation, pending checks, the lifecycle owner and each
 * binding pass are all forwarded to it. Clicks on the container come back through a generated
 * listener into _internalCallbackOnClick, which asks the model to reload.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the listener interface so the click listener created with source id 1 calls back into
 * this object.
 */
public class FragmentPageBindingImpl extends FragmentPageBinding implements com.app.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in total: 0 is the root, 1 the container, 2 the progress bar, 3 the included
        // binding and 4 to 8 the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The layout inside slot 1 includes view_null_data, and its binding is stored in slot 3 of
        // the bindings array.
        sIncludes.setIncludes(1, 
            new String[] {"view_null_data"},
            new int[] {3},
            new int[] {com.app.R.layout.view_null_data});
        // Views with no binding expression are found by resource id and placed in the slots given
        // here; the constructor casts each slot to the type it expects.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.R.id.title_container, 4);
        sViewsWithIds.put(com.app.R.id.swipeToLoadLayout, 5);
        sViewsWithIds.put(com.app.R.id.swipe_refresh_header, 6);
        sViewsWithIds.put(com.evrovex.hmsq.R.id.swipe_target, 7);
        sViewsWithIds.put(com.app.R.id.swipe_load_more_footer, 8);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout mboundView1;
    @Nullable
    public final com.app.databinding.ViewNullDataBinding mboundView11;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback67;

    /**
     * Builds the bindings array from the inflated view tree using the static tables, then hands it
     * to the array constructor.
     */
    public FragmentPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for the model's loading flag and slot 1
        // for its isEmpty flag, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[2]
            , (com.app.customview.SwipeToLoadMoreView) bindings[8]
            , (com.app.customview.SwipeToRefreshView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.app.customview.swipetoload.SwipeToLoadLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.app.databinding.ViewNullDataBinding) bindings[3];
        // Registers the included binding as a child so this binding's lifecycle handling reaches
        // it too.
        setContainedBinding(this.mboundView11);
        this.progressBar.setTag(null);
        // Tags the root with this binding so it can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback67 = new com.app.generated.callback.OnClickListener(this, 1);
        // Runs after the listener exists, because the first pass attaches it only when bit 0x8 is
        // set, which invalidateAll guarantees.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use; any nonzero bit means a pass is
        // owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x8 rather than ORing, and every branch of
                // executeBindings tests that bit, so a full pass recomputes both visibilities and
                // reattaches the click listener.
                mDirtyFlags = 0x8L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 is the only variable handled; any other id returns false and changes nothing,
        // while a non-PageViewModel object under id 11 fails the cast with ClassCastException.
        if (11 == variableId) {
            setViewModel((com.app.page.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.page.viewmodel.PageViewModel ViewModel) {
        // Null is accepted: the next pass then reads no observables and hides both the progress
        // bar and the container.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both the 0xd and 0xe masks, so a new model refreshes both
            // visibilities.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same owner as this binding.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for loading, 1 for isEmpty; any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // Only fieldId 0 marks the flag dirty, and returning true tells the base class a rebind is
        // needed; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(androidx.databinding.ObservableBoolean ViewModelIsEmpty, int fieldId) {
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
            // Taking and clearing the flags together under the lock means a change arriving during
            // this pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelLoadingGet = false;
        int viewModelIsEmptyViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsEmpty = null;
        boolean viewModelIsEmptyGet = false;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        // The model is read once, so both branches work on the same instance even if setViewModel
        // runs meanwhile.
        com.app.page.viewmodel.PageViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1 | 0x4 | 0x8. Example: only the loading observable fires, so the flags are
            // 0x1; this branch runs, 0x1 & 0xe is 0, so the isEmpty branch and the container are
            // skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Re-registers slot 0 on every pass so later changes to the current model's
                    // loading observable reach onFieldChange.
                    updateRegistration(0, viewModelLoading);


                    // With no model or no observable the value stays false, which maps to GONE.
                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe is 0x2 | 0x4 | 0x8, the isEmpty counterpart of the loading branch.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmpty
                        viewModelIsEmpty = viewModel.isEmpty();
                    }
                    // Slot 1 is re-registered the same way for the isEmpty observable.
                    updateRegistration(1, viewModelIsEmpty);


                    if (viewModelIsEmpty != null) {
                        // read viewModel.isEmpty.get()
                        viewModelIsEmptyGet = viewModelIsEmpty.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsEmptyGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.isEmpty.get() ? View.VISIBLE : View.GONE
                    viewModelIsEmptyViewVISIBLEViewGONE = ((viewModelIsEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each view write uses the same mask as the branch that computed its value; the default 0
        // equals View.VISIBLE, so an unguarded write would show a view whose branch was skipped.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setVisibility(viewModelIsEmptyViewVISIBLEViewGONE);
        }
        // The listener never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback67);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.progressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        // Runs the included binding's pending pass after this binding's own views are updated.
        executeBindingsOn(mboundView11);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.app.page.viewmodel.PageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because id 1 is the only click source, and the model is read
        // once so the null check and the call use the same reference.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // A click while no model is set does nothing.
            viewModel.reloadData();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.isEmpty
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.loading.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.loading.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.isEmpty.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isEmpty.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
