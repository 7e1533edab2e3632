/*
 * Binds a page view model to the rank page layout: a progress bar, a swipe-to-load list and an
 * empty-state container that wraps an included layout. Setting the model or a change in its
 * loading or isEmpty observables sets bits in mDirtyFlags. executeBindings then takes and clears
 * them under the lock and rewrites only the affected visibilities. Invalidation, pending checks,
 * the lifecycle owner and binding passes are all passed on to the included binding. Clicking the
 * container calls reloadData on the current model through _internalCallbackOnClick.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRankPageBindingImpl extends FragmentRankPageBinding implements com.app.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot layout: 0 root, 1 container, 2 progress bar, 3 included binding, 4 to 8 views
        // located by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The included view_null_data layout sits inside slot 1 and its binding takes slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"view_null_data"},
            new int[] {3},
            new int[] {com.app.R.layout.view_null_data});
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
    public final android.view.View.OnClickListener mCallback6;

    /**
     * Fills the bindings array from the inflated tree with the static tables before the main
     * constructor casts its slots.
     */
    public FragmentRankPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentRankPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are tracked: 0 for loading and 1 for isEmpty.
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
        // Makes the included binding a child so lifecycle handling reaches it as well.
        setContainedBinding(this.mboundView11);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.app.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x8 so the first pass computes both visibilities and attaches the listener
        // created just above.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included binding also makes this binding report pending work.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask that executeBindings tests, so this forces a full pass.
                mDirtyFlags = 0x8L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11 is accepted; other ids return false, and a wrong type under id 11 throws
        // ClassCastException at the cast.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so replacing the model, even with null, recomputes both
            // visibilities.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match updateRegistration: 0 for loading, 1 for isEmpty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // Only fieldId 0 sets the bit; returning true makes the base class schedule a rebind.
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets changes that arrive mid-pass set new bits and get a
            // later pass.
            mDirtyFlags = 0;
        }
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelLoadingGet = false;
        int viewModelIsEmptyViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsEmpty = null;
        boolean viewModelIsEmptyGet = false;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        com.app.page.viewmodel.PageViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // Example: isEmpty fires alone, so the flags are 0x2; 0x2 & 0xd is 0 and this branch,
            // with the progress bar write, is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Re-registered on every pass so the current model's loading observable is the
                    // one watched.
                    updateRegistration(0, viewModelLoading);


                    // A null model or observable leaves false, giving GONE.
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
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmpty
                        viewModelIsEmpty = viewModel.isEmpty();
                    }
                    // Same re-registration for slot 1 and the isEmpty observable.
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
        // Guarded by the mask that computed the value, because the unset default 0 is
        // View.VISIBLE.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setVisibility(viewModelIsEmptyViewVISIBLEViewGONE);
        }
        // Attached only on a full invalidation, since the listener object is fixed.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.progressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        // The included binding's pass runs last.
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



        // One read of mViewModel keeps the null check and the call on the same reference; with no
        // model the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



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
