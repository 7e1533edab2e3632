/*
 * Drives the short video layout from its view model. The loading flag switches the progress bar
 * between VISIBLE and GONE, while the empty-data flag and the empty-data view model go into the
 * included no-data binding. The two observable flags and the no-data binding are local fields 0, 1
 * and 2, and their callbacks set dirty bits 0x1, 0x2 and 0x4. setViewModel sets 0x8 and
 * invalidateAll sets 0x10. executeBindings takes a copy of the bits and recomputes only the values
 * whose masks they touch.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentShortvideoBindingImpl extends FragmentShortvideoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the progress bar, 2 the included no-data binding, and 3 to
        // 6 the swipe pieces found by id; the include sits directly under the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_sub_no_data"},
            new int[] {2},
            new int[] {com.app.R.layout.view_sub_no_data});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.R.id.swipeToLoadLayout, 3);
        sViewsWithIds.put(com.app.R.id.swipe_refresh_header, 4);
        sViewsWithIds.put(com.evrovex.hmsq.R.id.swipe_target, 5);
        sViewsWithIds.put(com.app.R.id.swipe_load_more_footer, 6);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FragmentShortvideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentShortvideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are watched: the loading flag, the empty-data flag and the nested
        // no-data binding.
        super(bindingComponent, root, 3
            , (com.app.databinding.ViewSubNoDataBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (com.app.customview.SwipeToLoadMoreView) bindings[6]
            , (com.app.customview.SwipeToRefreshView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.app.customview.swipetoload.SwipeToLoadLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags only served to find these views during mapping, so they are cleared.
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of each of the 0x19, 0x18 and 0x1a masks, so a full invalidate
                // recomputes every bound value.
                mDirtyFlags = 0x10L;
        }
        noData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is consumed; any other id returns false.
        if (11 == variableId) {
            setViewModel((com.app.slide.ShortVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.slide.ShortVideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all three masks, because swapping the model can change every derived
            // value.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 for loading, 1 for
        // empty data; 2 is the nested binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmptyData((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeNoData((com.app.databinding.ViewSubNoDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // Only field id 0 sets bit 0x1; other ids return false and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmptyData(androidx.databinding.ObservableBoolean ViewModelIsEmptyData, int fieldId) {
        // Field id 0 sets bit 0x2, which falls only in the 0x1a mask used for the no-data flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoData(ViewSubNoDataBinding NoData, int fieldId) {
        // Bit 0x4 is outside every mask, so it only triggers a pass that re-runs the nested
        // binding.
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared together under the lock, so a change arriving
            // mid-pass sets new bits for a later pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        com.app.mine.record.viewmodel.EmptyDataViewModel viewModelEmptyDataViewModel = null;
        androidx.databinding.ObservableBoolean viewModelIsEmptyData = null;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelIsEmptyDataBoolean = false;
        com.app.slide.ShortVideoViewModel viewModel = mViewModel;

        // 0x1b is the union of the three masks below (0x19 | 0x18 | 0x1a); if none of those bits
        // is set, nothing is read from the model.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 covers a loading change, a new model or a full invalidate.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Re-registers slot 0 on the current observable before the null check, so a
                    // replaced or null observable stops sending callbacks for the old instance.
                    updateRegistration(0, viewModelLoading);

                    boolean viewModelLoadingGet = false;
                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }


                        if((dirtyFlags & 0x19L) != 0) {
                            if(viewModelLoadingGet) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }


                            // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                            viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x18 covers only a new model or a full invalidate, because the empty-data view model
            // is not observed.
            if ((dirtyFlags & 0x18L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.emptyDataViewModel
                        viewModelEmptyDataViewModel = viewModel.getEmptyDataViewModel();
                    }
            }
            // 0x1a covers an empty-data change, a new model or a full invalidate; a null
            // observable leaves the flag false.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isEmptyData
                        viewModelIsEmptyData = viewModel.isEmptyData();
                    }
                    // As with slot 0, the registration follows the current observable, even when
                    // it is null.
                    updateRegistration(1, viewModelIsEmptyData);


                    if (viewModelIsEmptyData != null) {
                        // read viewModel.isEmptyData.get()
                        viewModelIsEmptyDataBoolean = viewModelIsEmptyData.get();
                    }
            }
        }
        // Example: if only the empty-data observable fires, dirtyFlags is 0x2. Then 0x2 & 0x1a is
        // nonzero, so setIsShow runs, while 0x2 & 0x18 and 0x2 & 0x19 are zero, so the nested
        // model and the progress bar are left as they were.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.noData.setIsShow(viewModelIsEmptyDataBoolean);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.noData.setViewModel(viewModelEmptyDataViewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null model or null loading observable leaves the flag false, which gives GONE.
            this.progressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        // Runs after the no-data binding's inputs are set, so it binds with the fresh values.
        executeBindingsOn(noData);
    }
    /**
     * Every bit is set at first, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x10.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
