/*
 * Pushes a ProjectionControllerViewModel's observable title, device state, visibility and image
 * onto four views and sends clicks back to it. Changes arrive by two paths: setViewModel marks the
 * whole model dirty, and onFieldChange marks one observable dirty. Both then request a rebind.
 * executeBindings takes and clears the dirty bits under a lock. It re-reads only the observables
 * whose masks intersect them, re-registers listeners on the freshly read observables, and then
 * writes the matching views. The click listener is built once in the constructor and attached on
 * the first full bind.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewConnectControllerBindingImpl extends ViewConnectControllerBinding implements com.app.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped, so mapBindings finds the four bound views from their tags alone.
        sViewsWithIds = null;
    }
    @Nullable
    public final android.view.View.OnClickListener mCallback37;

    public ViewConnectControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root screenProject at 0, then the image, title and state views at 1 to
        // 3, as cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ViewConnectControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 here is the number of observables watched, matching local field ids 0 to 3 used in
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the binding markers once each view has been picked up.
        this.connectServerImage.setTag(null);
        this.connectServerState.setTag(null);
        this.screenProject.setTag(null);
        this.screenProjectTitle.setTag(null);
        setRootTag(root);
        // Built after the views are in place so the first executeBindings can attach it.
        mCallback37 = new com.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5 and is part of every mask in executeBindings, so one full bind
                // reads all four observables and also attaches the click listener.
                mDirtyFlags = 0x20L;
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
        // Id 11 is the same id setViewModel passes to notifyPropertyChanged; any other id is
        // refused with false.
        boolean variableSet = true;
        // 11 is the id of the viewModel variable
        if (11 == variableId) {
            setViewModel((com.app.play.projection.ProjectionControllerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.play.projection.ProjectionControllerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in masks 0x31, 0x32, 0x34 and 0x38 but not alone in 0x20, so a new model
            // refreshes all four views without reattaching the click listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration, so 0 is the title, 1 the device
        // state, 2 the visibility flag and 3 the image.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProjectionTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDeviceState((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelProjectionVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelProjectionImage((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProjectionTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelProjectionTitle, int fieldId) {
        // Only fieldId 0 marks the view dirty; any other id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 feeds mask 0x31, so only the title view is refreshed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceState(androidx.databinding.ObservableField<java.lang.String> ViewModelDeviceState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 feeds mask 0x32, the state text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProjectionVisible(androidx.databinding.ObservableBoolean ViewModelProjectionVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 feeds mask 0x34, the visibility of screenProject.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProjectionImage(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelProjectionImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 feeds mask 0x38, the image background.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // All locals start as null, false or 0, so with no view model each view gets a null text
        // or drawable and screenProject is set to GONE.
        long dirtyFlags = 0;
        int viewModelProjectionVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelProjectionTitleGet = null;
        java.lang.String viewModelDeviceStateGet = null;
        android.graphics.drawable.Drawable viewModelProjectionImageGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelProjectionTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDeviceState = null;
        // mViewModel is copied once so the whole pass works on a single model even if setViewModel
        // runs meanwhile.
        com.app.play.projection.ProjectionControllerViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelProjectionVisible = null;
        boolean viewModelProjectionVisibleGet = false;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelProjectionImage = null;

        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change arriving during this
            // pass sets fresh bits for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3f covers bits 0 to 5; the bits for the visibility result are set only inside this
        // block.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: after onFieldChange for the title the flags are 0x1; 0x1 & 0x31 is
            // non-zero, so only this read and the title write below run.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.projectionTitle
                        viewModelProjectionTitle = viewModel.getProjectionTitle();
                    }
                    // Re-registering on each read moves the listener to whatever observable the
                    // current model returns, including a null one when there is no model.
                    updateRegistration(0, viewModelProjectionTitle);


                    if (viewModelProjectionTitle != null) {
                        // read ViewModel.projectionTitle.get()
                        viewModelProjectionTitleGet = viewModelProjectionTitle.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.deviceState
                        viewModelDeviceState = viewModel.getDeviceState();
                    }
                    // Local field 1 tracks the device state, so its changes come back to
                    // onFieldChange as case 1.
                    updateRegistration(1, viewModelDeviceState);


                    if (viewModelDeviceState != null) {
                        // read ViewModel.deviceState.get()
                        viewModelDeviceStateGet = viewModelDeviceState.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.projectionVisible
                        viewModelProjectionVisible = viewModel.getProjectionVisible();
                    }
                    // Local field 2 tracks the visibility flag, so its changes come back as case
                    // 2.
                    updateRegistration(2, viewModelProjectionVisible);


                    if (viewModelProjectionVisible != null) {
                        // read ViewModel.projectionVisible.get()
                        viewModelProjectionVisibleGet = viewModelProjectionVisible.get();
                    }
                // Records which branch the flag took: 0x80 when visible and 0x40 when hidden.
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelProjectionVisibleGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read (ViewModel.projectionVisible.get()) ? (View.VISIBLE) : (View.GONE)
                    viewModelProjectionVisibleViewVISIBLEViewGONE = ((viewModelProjectionVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.projectionImage
                        viewModelProjectionImage = viewModel.getProjectionImage();
                    }
                    // Local field 3 tracks the image observable, so its changes come back as case
                    // 3.
                    updateRegistration(3, viewModelProjectionImage);


                    if (viewModelProjectionImage != null) {
                        // read ViewModel.projectionImage.get()
                        viewModelProjectionImageGet = viewModelProjectionImage.get();
                    }
            }
        }
        // View writes use the same masks as the reads, so a view changes only when its value was
        // re-read in this pass.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.connectServerImage, viewModelProjectionImageGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.connectServerState, viewModelDeviceStateGet);
        }
        // Only the full invalidation bit 0x20 attaches the listener, so later model or field
        // changes leave it as is.
        if ((dirtyFlags & 0x20L) != 0) {

            this.screenProject.setOnClickListener(mCallback37);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // true gives VISIBLE and false or a missing value gives GONE, which also takes the
            // view out of layout.
            this.screenProject.setVisibility(viewModelProjectionVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.screenProjectTitle, viewModelProjectionTitleGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.app.play.projection.ProjectionControllerViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no view model set does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.projection();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.projectionTitle
        flag 1 (0x2L): viewModel.deviceState
        flag 2 (0x4L): viewModel.projectionVisible
        flag 3 (0x8L): viewModel.projectionImage
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.projectionVisible.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.projectionVisible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
