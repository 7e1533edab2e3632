/*
 * Binds the fragment_control_definition layout to a ControlDefinitionViewModel, which is used here
 * only as the target of the back button. A click on detailBack reaches _internalCallbackOnClick
 * through mCallback38 and calls closePanel. The view model has no observed fields, so
 * onFieldChange never asks for a rebind, and executeBindings only attaches the listener after full
 * invalidation. Setting the view model needs no view update, because the callback looks up
 * mViewModel at click time.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.R;

public class FragmentControlDefinitionBindingImpl extends FragmentControlDefinitionBinding implements com.app.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // rv has an id but no bound expression, so it is found by id and put into slot 2.
        sViewsWithIds.put(R.id.rv, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // click callback for the back button
    @Nullable
    public final android.view.View.OnClickListener mCallback38;

    public FragmentControlDefinitionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0, detailBack at 1 and rv at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentControlDefinitionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because nothing on the view model is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.detailBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.app.generated.callback.OnClickListener(this, 1);
        // Sets flag 1 so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 11 is the viewModel variable id here as well, and other ids return false.
        if (11 == variableId) {
            setViewModel((com.app.controller.viewmodel.ControlDefinitionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.controller.viewmodel.ControlDefinitionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is flag 0, but executeBindings tests only 0x2, so a new view model leaves the
            // views as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables there is never a field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only full invalidation (0x2) attaches the listener, because the same listener object
        // serves any view model.
        if ((dirtyFlags & 0x2L) != 0) {

            this.detailBack.setOnClickListener(mCallback38);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;
        // ViewModel
        com.app.controller.viewmodel.ControlDefinitionViewModel ViewModel = mViewModel;
        // ViewModel != null
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        // mViewModel is read once into a local so the check and the call see the same object. With
        // none set, the click does nothing.
        if (ViewModelJavaLangObjectNull) {
            ViewModel.closePanel();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
