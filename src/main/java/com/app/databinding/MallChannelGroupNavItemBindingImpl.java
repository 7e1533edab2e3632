/*
 * Connects a MallChannelGroupNavViewModel's observable adapter and layout manager to the layout's
 * RecyclerView. The setter and the two field-change handlers only set bits in mDirtyFlags and
 * request a rebind. executeBindings then re-reads and re-registers just what those bits call for
 * and pushes the results into channelNavRv. Bits 0x1 and 0x2 track the layout manager and adapter
 * fields, 0x4 a new view model and 0x8 a full invalidation.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.mall.page.itemView.MallChannelGroupNavViewModel;

public class MallChannelGroupNavItemBindingImpl extends MallChannelGroupNavItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public MallChannelGroupNavItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root LinearLayout at 0 and the RecyclerView at 1; no views are found by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public MallChannelGroupNavItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for the layout manager field and 1 for the adapter field.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.channelNavRv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind both the adapter and the layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 4 is the variable id for groupNavViewModel; any other id returns false.
        if (4 == variableId) {
            setGroupNavViewModel((MallChannelGroupNavViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroupNavViewModel(@Nullable MallChannelGroupNavViewModel GroupNavViewModel) {
        this.mGroupNavViewModel = GroupNavViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks 0xd and 0xe, so a new model refreshes both the adapter and
            // the layout manager.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGroupNavViewModelLayoutManager((androidx.databinding.ObservableField<androidx.recyclerview.widget.LinearLayoutManager>) object, fieldId);
            case 1 :
                return onChangeGroupNavViewModelAdapter((androidx.databinding.ObservableField<com.app.mall.page.itemView.MallNavAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGroupNavViewModelLayoutManager(androidx.databinding.ObservableField<androidx.recyclerview.widget.LinearLayoutManager> GroupNavViewModelLayoutManager, int fieldId) {
        // Only the whole-value change (fieldId 0) from set marks the layout manager dirty; other
        // ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGroupNavViewModelAdapter(androidx.databinding.ObservableField<com.app.mall.page.itemView.MallNavAdapter> GroupNavViewModelAdapter, int fieldId) {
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
        // Snapshot and clear under the lock, so changes arriving during this pass schedule a new
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.app.mall.page.itemView.MallNavAdapter> groupNavViewModelAdapter = null;
        androidx.recyclerview.widget.LinearLayoutManager groupNavViewModelLayoutManagerGet = null;
        androidx.databinding.ObservableField<androidx.recyclerview.widget.LinearLayoutManager> groupNavViewModelLayoutManager1 = null;
        MallChannelGroupNavViewModel groupNavViewModel = mGroupNavViewModel;
        com.app.mall.page.itemView.MallNavAdapter groupNavViewModelAdapterGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is full refresh, new model or layout manager change. For example, flags 0x2
            // after adapter.set(...) give 0x2 & 0xd = 0, so the layout manager is left untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (groupNavViewModel != null) {
                        // read groupNavViewModel.layoutManager
                        groupNavViewModelLayoutManager1 = groupNavViewModel.getLayoutManager();
                    }
                    // Keeps slot 0 listening to the current layoutManager field, or to none when
                    // the model is null.
                    updateRegistration(0, groupNavViewModelLayoutManager1);


                    if (groupNavViewModelLayoutManager1 != null) {
                        // read groupNavViewModel.layoutManager.get()
                        groupNavViewModelLayoutManagerGet = groupNavViewModelLayoutManager1.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (groupNavViewModel != null) {
                        // read groupNavViewModel.adapter
                        groupNavViewModelAdapter = groupNavViewModel.getAdapter();
                    }
                    updateRegistration(1, groupNavViewModelAdapter);


                    if (groupNavViewModelAdapter != null) {
                        // read groupNavViewModel.adapter.get()
                        groupNavViewModelAdapterGet = groupNavViewModelAdapter.get();
                    }
            }
        }
        // A null model or an unset field passes null, which detaches any adapter from the
        // RecyclerView.
        if ((dirtyFlags & 0xeL) != 0) {

            this.channelNavRv.setAdapter(groupNavViewModelAdapterGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // Runs after the adapter is set when both are dirty; ViewAdapter.setLayoutManager
                // receives the value, which may be null.
                ViewAdapter.setLayoutManager(this.channelNavRv, groupNavViewModelLayoutManagerGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
