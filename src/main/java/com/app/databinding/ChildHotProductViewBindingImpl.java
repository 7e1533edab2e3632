/*
 * Implements ChildHotProductViewBinding by pushing the view model's adapter and layout manager
 * into channelNavRv. Setters and observable callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits and updates only the parts whose bits
 * are set. Bit 0x1 marks the adapter observable as changed, 0x2 the layout manager observable, 0x4
 * a new view model and 0x8 a full invalidation. The two observables are registered in slots 0 and
 * 1, which onFieldChange maps back to their bits.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChildHotProductViewBindingImpl extends ChildHotProductViewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ChildHotProductViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into an array: index 0 is the root LinearLayout
        // and index 1 is the RecyclerView, matching how the next constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ChildHotProductViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the tag each view carried while it was being located, before the first bind runs.
        this.channelNavRv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to fill both the adapter and the layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flag rather than ORing it in, so any pending bits are replaced. 0x8
                // alone falls within both 0xd and 0xe, so it refreshes everything.
                mDirtyFlags = 0x8L;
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
        // 9 is the binding id of the viewModel variable
        if (9 == variableId) {
            setViewModel((com.app.mall.page.itemView.ChildHotProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.app.mall.page.itemView.ChildHotProductViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies within both 0xd and 0xe, so a new model rebinds the adapter and the layout
            // manager together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; an unknown
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAdapter((androidx.databinding.ObservableField<com.app.mall.page.itemView.HotProductAdapter>) object, fieldId);
            case 1 :
                return onChangeViewModelLayoutManager((androidx.databinding.ObservableField<androidx.recyclerview.widget.LinearLayoutManager>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAdapter(androidx.databinding.ObservableField<com.app.mall.page.itemView.HotProductAdapter> ViewModelAdapter, int fieldId) {
        // Only fieldId 0, the whole-value change of the ObservableField, marks the adapter dirty.
        // Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLayoutManager(androidx.databinding.ObservableField<androidx.recyclerview.widget.LinearLayoutManager> ViewModelLayoutManager, int fieldId) {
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
        // Flags are read and cleared under the lock, so a change that arrives mid-bind sets new
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.mall.page.itemView.ChildHotProductViewModel viewModel = mViewModel;
        androidx.recyclerview.widget.LinearLayoutManager viewModelLayoutManagerGet = null;
        androidx.databinding.ObservableField<com.app.mall.page.itemView.HotProductAdapter> viewModelAdapter = null;
        com.app.mall.page.itemView.HotProductAdapter viewModelAdapterGet = null;
        androidx.databinding.ObservableField<androidx.recyclerview.widget.LinearLayoutManager> viewModelLayoutManager = null;

        // 0xf covers all four bits; when none is set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8, so the adapter is reread on its own change, a new model or a
            // full invalidation, but not on 0x2. Example: a layout manager change leaves only 0x2,
            // and 0x2 & 0xd is 0, so this block is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                    }
                    // Registering null when the model is null drops the old observable from slot
                    // 0, so a replaced model's adapter no longer triggers rebinds.
                    updateRegistration(0, viewModelAdapter);

                if (viewModelAdapter != null) {
                    // read viewModel.adapter.get()
                    viewModelAdapterGet = viewModelAdapter.get();
                }
            }
            // 0xe is 0x2|0x4|0x8, the layout manager counterpart of the 0xd test.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.layoutManager
                        viewModelLayoutManager = viewModel.getLayoutManager();
                    }
                    updateRegistration(1, viewModelLayoutManager);

                if (viewModelLayoutManager != null) {
                    // read viewModel.layoutManager.get()
                    viewModelLayoutManagerGet = viewModelLayoutManager.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With a null model or an empty field, the adapter is set to null, which detaches any
            // previous one.
            this.channelNavRv.setAdapter(viewModelAdapterGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ViewAdapter.setLayoutManager(this.channelNavRv, viewModelLayoutManagerGet);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
