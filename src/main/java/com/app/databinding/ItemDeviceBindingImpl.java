/*
 * Keeps a LinearLayout row and its TextView in step with a DeviceItemViewModel: it shows the
 * observable device name and sends row clicks to connectDevice. There are three dirty bits: 0x1
 * for a change in the name field, 0x2 for a new view model and 0x4 for a full refresh.
 * setViewModel and onFieldChange set bits and ask for a rebind. executeBindings takes and clears
 * the bits under the lock, reads the name again, moves the observer to the current field and sets
 * the text. The click listener is installed only on a full refresh.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemDeviceBindingImpl extends ItemDeviceBinding implements com.app.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, views are found only by their binding tags: the root LinearLayout goes to
     * slot 0 and the TextView to slot 1.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback60;

    public ItemDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the deviceName ObservableField, which updateRegistration tracks at
        // index 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback60 = new com.app.generated.callback.OnClickListener(this, 1);
        // Sets 0x4, which falls inside the 0x7 mask, so the first pass reads the name and also
        // installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 11 is the id of the viewModel variable
        if (11 == variableId) {
            // A value of the wrong type throws ClassCastException here; null is allowed and gives
            // empty text.
            setViewModel((com.app.controller.viewmodel.DeviceItemViewModel) variable);
        }
        else {
            // Any other variable id is refused with false and leaves the state unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.app.controller.viewmodel.DeviceItemViewModel ViewModel) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any bits already pending, such as 0x1 from a name change, instead of
            // overwriting them.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 is the slot passed to updateRegistration in executeBindings, so only the
                // name field arrives here.
                return onChangeViewModelDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceName(androidx.databinding.ObservableField<java.lang.String> ViewModelDeviceName, int fieldId) {
        // ObservableField.set sends its change with BR._all; any other field id returns false and
        // causes no rebind.
        if (fieldId == com.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that comes in later
            // in the pass lands in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDeviceNameGet = null;
        com.app.controller.viewmodel.DeviceItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelDeviceName = null;

        // 0x7 covers all three bits. For example, a name change sets only 0x1: 0x1 & 0x7 is not
        // zero, so the text is read again, but 0x1 & 0x4 is zero, so the listener is not set
        // again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.deviceName
                    viewModelDeviceName = viewModel.getDeviceName();
                }
                // Moves the observer to the current model's field; passing null, when there is no
                // model, drops the old registration.
                updateRegistration(0, viewModelDeviceName);


                // If the model or its field is null the text stays null, and the TextView is given
                // empty content.
                if (viewModelDeviceName != null) {
                    // read viewModel.deviceName.get()
                    viewModelDeviceNameGet = viewModelDeviceName.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener never changes, so it only needs setting on a full refresh.
            this.mboundView0.setOnClickListener(mCallback60);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDeviceNameGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.app.controller.viewmodel.DeviceItemViewModel viewModel = mViewModel;



        // A click while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // sourceId is not checked, because 1 is the only callback id this binding creates.
            viewModel.connectDevice();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.deviceName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
