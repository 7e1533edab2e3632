/*
 * Feeds the adapter and layoutManager ObservableFields of a MallChildCategoryViewModel into the
 * RecyclerView. A dirty mask steers the work: 0x1 means the adapter changed, 0x2 the layout
 * manager changed, 0x4 the model was replaced, and 0x8 a full refresh was asked for. setViewModel
 * and the two field listeners only set bits and request a rebind. executeBindings then takes and
 * clears the mask under the lock, rereads only the flagged fields, re-registers their listeners
 * and applies the values to list.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mall.page.MallCategoryAdapter;
import com.app.mall.page.vm.MallChildCategoryViewModel;

public class MallChildCategoryViewBindingImpl extends MallChildCategoryViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public MallChildCategoryViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: 0 is the root LinearLayout and 1 is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public MallChildCategoryViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observed-field slots 0 for the adapter field and 1 for the layout manager
        // field, matching the switch in onFieldChange.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[1]
            );
        this.list.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone forces a full refresh because both masks used in executeBindings
                // contain it, for example 0x8 & 0xd = 0x8, which is nonzero.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id this binding uses for viewModel, the same one passed to
        // notifyPropertyChanged; any other id returns false to show it was not applied.
        if (9 == variableId) {
            setViewModel((MallChildCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MallChildCategoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 0x4 lies in both masks, so the pass rereads both fields of the new model.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and returning true tells the base
        // class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAdapter((ObservableField<MallCategoryAdapter>) object, fieldId);
            case 1 :
                return onChangeViewModelLayoutManager((ObservableField<LinearLayoutManager>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAdapter(ObservableField<MallCategoryAdapter> ViewModelAdapter, int fieldId) {
        // fieldId 0 is what ObservableField reports when its value is set; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLayoutManager(ObservableField<LinearLayoutManager> ViewModelLayoutManager, int fieldId) {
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
            // Copying and zeroing under the lock keeps any flag set during the pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read, so both fields in this pass come from the same model.
        MallChildCategoryViewModel viewModel = mViewModel;
        MallCategoryAdapter viewModelAdapterGet = null;
        LinearLayoutManager viewModelLayoutManagerGet = null;
        ObservableField<MallCategoryAdapter> viewModelAdapter = null;
        ObservableField<LinearLayoutManager> viewModelLayoutManager = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x1|0x4|0x8: the adapter changed, the model was replaced, or a full
                // refresh is pending.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.adapter
                            viewModelAdapter = viewModel.getAdapter();
                        }
                        // Runs even when the field is null, in which case the listener on the
                        // previous field is dropped.
                        updateRegistration(0, viewModelAdapter);


                        // A null model or field leaves the adapter null, and that null is still
                        // set on list.
                        if (viewModelAdapter != null) {
                            // read viewModel.adapter.get()
                            viewModelAdapterGet = viewModelAdapter.get();
                        }
                }
                // 0xe is 0x2|0x4|0x8, the layout manager counterpart of 0xd.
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

            // Example: if only the adapter field fired, dirtyFlags is 0x1, so 0x1 & 0xd sets the
            // adapter while 0x1 & 0xe is 0 and the layout manager is left alone.
            this.list.setAdapter(viewModelAdapterGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ViewAdapter.setLayoutManager(this.list, viewModelLayoutManagerGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
