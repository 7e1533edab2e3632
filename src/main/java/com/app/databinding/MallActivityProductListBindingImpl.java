/*
 * Maps the inflated product list tree and keeps two things in step with the view model: the
 * empty-data panel's visibility and the title bar's view model. Changes arrive as bits in
 * mDirtyFlags, set by setViewModel, invalidateAll and the observable callbacks routed through
 * onFieldChange. requestRebind schedules executeBindings, which takes and clears the flags under
 * the lock and redoes only the steps their bits select. The included title and empty-state
 * bindings are invalidated, checked for pending work, run and given the lifecycle owner together
 * with this one.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import com.app.toolbar.ViewTitleViewModel;

public class MallActivityProductListBindingImpl extends MallActivityProductListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 are the LinearLayouts kept as mboundView0 and mboundView1, slots 2 and 3
        // are the included title and empty-state layouts placed inside them, and slots 4 to 6 are
        // views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_title"},
            new int[] {2},
            new int[] {com.app.R.layout.view_title});
        sIncludes.setIncludes(1, 
            new String[] {"view_null_data"},
            new int[] {3},
            new int[] {com.app.R.layout.view_null_data});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.kwad.sdk.R.id.container, 4);
        sViewsWithIds.put(com.app.R.id.refreshLayout, 5);
        sViewsWithIds.put(com.app.R.id.product_list, 6);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    /**
     * Bits: 0x1 title changed, 0x2 empty state changed, 0x4 emptyData toggled, 0x8 view model
     * replaced, 0x10 full rebind; 0x20 and 0x40 record which visibility branch was taken. The
     * constructor's invalidateAll replaces the initial all-ones value with 0x10.
     */
    public long mDirtyFlags = -1L;

    public MallActivityProductListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MallActivityProductListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local fields match onFieldChange: 0 is the title binding, 1 is the empty-state
        // binding, and 2 is the view model's emptyData observable.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[4]
            , (com.app.databinding.ViewNullDataBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (com.app.databinding.ViewTitleBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x10 alone passes both masks in
                // executeBindings and so covers every other step.
                mDirtyFlags = 16L;
        }
        titleTop.invalidateAll();
        empty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bits 0x1 or 0x2 from a nested change still count as pending, even though
            // executeBindings tests neither bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleTop.hasPendingBindings()) {
            return true;
        }
        if (empty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
        // Only variable id 9 is accepted; any other id returns false, so the caller knows the
        // value was ignored.
        case 9:
            setViewModel((com.app.mall.product.MallProductListViewModel) variable);
        break;
        default:
        variableSet = false;
            break;
        }
        return variableSet;
    }

    private boolean onChangeTitleTop(com.app.databinding.ViewTitleBinding titleTop, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Each change handler sets its own bit and returns true only for fieldId 0; other
                // field ids leave the flags unchanged.
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEmpty(com.app.databinding.ViewNullDataBinding empty, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelEmptyData(androidx.databinding.ObservableBoolean viewModelEmptyData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
                }
            }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleTop((com.app.databinding.ViewTitleBinding) object, fieldId);
            case 1 :
                return onChangeEmpty((com.app.databinding.ViewNullDataBinding) object, fieldId);
            case 2 :
                return onChangeViewModelEmptyData((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change arriving during this pass
            // sets fresh bits and triggers another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.mall.product.MallProductListViewModel viewModel = mViewModel;
        ViewTitleViewModel viewModelTitleViewModel = null;
        int emptyDataVisibility = 0;
        // 0x1c is 0x4 | 0x8 | 0x10. For example, setViewModel leaves 0x8, which passes this mask
        // and 0x18; an emptyData toggle leaves 0x4, which passes only this one, so the title view
        // model is not reassigned.
        if ((dirtyFlags & 0x1cL) != 0) {

                ObservableBoolean viewModelEmptyData = null;
                boolean viewModelEmptyDataGet = false;

                if (viewModel != null) {

                    viewModelEmptyData = viewModel.getEmptyData();
                } 

                // Re-registers local field 2 on the current observable, or clears it when there is
                // none, so later toggles reach onChangeViewModelEmptyData. A missing view model or
                // observable reads as false and hides the panel.
                updateRegistration(2, viewModelEmptyData);

                if (viewModelEmptyData != null) {

                    viewModelEmptyDataGet = viewModelEmptyData.get();
                } 

                // Records which branch of the visibility expression was taken
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModelEmptyDataGet) {

                            dirtyFlags |= 0x40L;
                        }
                    else {

                            dirtyFlags |= 0x20L;
                        }
                    }

                emptyDataVisibility = viewModelEmptyDataGet ? View.VISIBLE : View.GONE;

                if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {

                        viewModelTitleViewModel = viewModel.getTitleViewModel();
                    } 
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                mboundView1.setVisibility(emptyDataVisibility);
                }
        if ((dirtyFlags & 0x18L) != 0) {

                titleTop.setViewModel(viewModelTitleViewModel);
            }
        // The included bindings run after this one, so the title binding sees the view model just
        // handed to it.
        executeBindingsOn(titleTop);
        executeBindingsOn(empty);
    }

    @Override
    public void setViewModel(@Nullable com.app.mall.product.MallProductListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of property 9, then schedules executeBindings instead of running it
        // immediately.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleTop.setLifecycleOwner(lifecycleOwner);
        empty.setLifecycleOwner(lifecycleOwner);
    }
}
