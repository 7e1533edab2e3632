/*
 * Binds the topic child list layout to a PageViewModel: the progress bar shows while the model's
 * loading flag is true, the no-data container shows while its isEmpty flag is true, and tapping
 * that container asks the model to reload. Both flags are ObservableBoolean values;
 * updateRegistration subscribes to them so their changes arrive through onFieldChange as dirty
 * bits. executeBindings takes the bits under lock, recomputes only the affected visibilities and
 * then runs the nested no-data binding. The click listener is created once and attached only on a
 * full refresh.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTopicChildBindingImpl extends FragmentTopicChildBinding implements com.app.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 to 2 are tagged views, slot 3 the no-data include hosted by the view at
        // slot 1, and slots 4 to 8 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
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
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout mboundView1;
    @Nullable
    public final com.app.databinding.ViewNullDataBinding mboundView11;
    @Nullable
    public final android.view.View.OnClickListener mCallback27;

    public FragmentTopicChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentTopicChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields: 0 for loading and 1 for isEmpty, matching the indices
        // passed to updateRegistration.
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
        // Registers the included binding as contained in this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.mboundView11);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Source id 1 is what the wrapper passes back to _internalCallbackOnClick, so this one
        // listener instance is reused on every attach.
        mCallback27 = new com.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone forces both visibility passes and the listener attach, since every
                // mask tested in executeBindings includes it.
                mDirtyFlags = 0x8L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested no-data binding also keeps this returning true.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 is the variable id setViewModel also sends through notifyPropertyChanged; other
        // ids return false.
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
            // 0x4 lies in both the 0xd and 0xe masks, so a new model causes both flags to be read
            // and registered again.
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
        switch (localFieldId) {
            case 0 :
                // localFieldId is the index given to updateRegistration, which fixes the cast: 0
                // is the loading flag, 1 the isEmpty flag.
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // fieldId 0 is a change of the whole ObservableBoolean value; returning true asks the base
        // class to schedule a rebind.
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
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        int viewModelIsEmptyViewVISIBLEViewGONE = 0;
        com.app.page.viewmodel.PageViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        androidx.databinding.ObservableBoolean viewModelIsEmpty = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is loading changed (0x1), new model (0x4) or full refresh (0x8); after
            // setViewModel alone only 0x4 is set, and this block still runs.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Passing null unregisters field 0, so a removed model or missing flag stops
                    // further loading callbacks.
                    updateRegistration(0, viewModelLoading);

                    // A null model or null flag reads as false, which hides the progress bar.
                    boolean viewModelLoadingGet = false;
                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }


                    if ((dirtyFlags & 0xdL) != 0) {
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
                    // As with field 0, registering again on each pass follows the model to
                    // whichever isEmpty instance it returns now.
                    updateRegistration(1, viewModelIsEmpty);

                    boolean viewModelIsEmptyGet = false;
                    if (viewModelIsEmpty != null) {
                        // read viewModel.isEmpty.get()
                        viewModelIsEmptyGet = viewModelIsEmpty.get();
                    }


                    if ((dirtyFlags & 0xeL) != 0) {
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
        // The listener never changes, so it is attached only on the full-refresh pass.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback27);
        }
        // Example: a model whose isEmpty holds true yields VISIBLE here; a null model yields GONE.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setVisibility(viewModelIsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.progressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        // Runs after this binding's own views are set, so the nested no-data layout refreshes in
        // the same pass.
        executeBindingsOn(mboundView11);
    }
    /**
     * sourceId is not checked because mCallback27, with id 1, is the only callback this binding
     * creates; with a null model a tap does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
                com.app.page.viewmodel.PageViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.reloadData();
                }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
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
