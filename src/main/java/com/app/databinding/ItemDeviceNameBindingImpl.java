/*
 * Shows the observable name of an ItemDeviceNameViewModel in a TextView and sends clicks on that
 * TextView to onItemClick. Dirty bits: 0x1 when the name field changes, 0x2 when the view model is
 * replaced, 0x4 on a full refresh. Setters and field callbacks OR in bits and request a rebind.
 * executeBindings then reads the name again whenever any bit is set. The click listener is
 * attached to the TextView, not to the LinearLayout root, and only on a full refresh.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemDeviceNameBindingImpl extends ItemDeviceNameBinding implements com.app.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; slot 0 of the bindings array is the root LinearLayout and slot
     * 1 is the TextView.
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
    public final android.view.View.OnClickListener mCallback42;

    public ItemDeviceNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemDeviceNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One tracked observable: the name ObservableField at local index 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new com.app.generated.callback.OnClickListener(this, 1);
        // Sets 0x4, so the first executeBindings both sets the text and attaches the click
        // listener.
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
            // Wrong types throw ClassCastException; null clears the model and leaves the text
            // empty on the next pass.
            setViewModel((com.app.mine.mydevice.viewmodel.ItemDeviceNameViewModel) variable);
        }
        else {
            // The binding has no other variable, so any other id returns false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.app.mine.mydevice.viewmodel.ItemDeviceNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the model as replaced without losing pending bits; 0x2 falls inside the 0x7
            // mask, so the next pass reads the name from the new model.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding receive a change for variable id 11 before the rebind is
        // scheduled.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local index 0 is the name field registered in executeBindings.
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        // Changes made through ObservableField.set arrive as BR._all; other ids are ignored and
        // return false.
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
            // The flags are copied and cleared under the lock, so a concurrent change is kept for
            // the following pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.mine.mydevice.viewmodel.ItemDeviceNameViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGet = null;

        // For example, after setViewModel the flags are 0x2: 0x2 & 0x7 is not zero, so the name is
        // read, but 0x2 & 0x4 is zero, so the listener is left as it is.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                // Observes whichever name field the current model holds; null, when there is no
                // model, removes the earlier observer.
                updateRegistration(0, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Unlike the row binding, the click target here is the TextView itself.
            this.mboundView1.setOnClickListener(mCallback42);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs whenever the name was read above, so a null model or field leaves the TextView
            // with empty content.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNameGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.app.mine.mydevice.viewmodel.ItemDeviceNameViewModel viewModel = mViewModel;



        // Clicks that arrive before a view model is set are ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // sourceId is not checked; this binding only creates callback id 1.
            viewModel.onItemClick();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
