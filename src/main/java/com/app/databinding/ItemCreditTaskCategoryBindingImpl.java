/*
 * Binds a credit task category row to an ItemCreditTaskCategoryViewModel: it shows the model's
 * creditTaskName and calls goCreditTaskDetail on a tap. One observable slot tracks the name.
 * setViewModel, a name change or invalidateAll set bits in mDirtyFlags, and executeBindings takes
 * and clears them under the lock before writing the text. The single click listener is created in
 * the constructor and attached to the root on a full pass, and it forwards taps to
 * _internalCallbackOnClick.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemCreditTaskCategoryBindingImpl extends ItemCreditTaskCategoryBinding implements com.app.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback90;

    public ItemCreditTaskCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 2 views by tag: the root LinearLayout at index 0 and the name
        // TextView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemCreditTaskCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, number 0, for creditTaskName.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback90 = new com.app.generated.callback.OnClickListener(this, 1);
        // mCallback90 is built with source id 1 before invalidateAll, so the pass that call
        // requests has a listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches the click listener, so attaching happens on
                // full invalidation and not on a model or name change.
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
        // 11: viewModel variable id
        if (11 == variableId) {
            setViewModel((com.app.mine.credit.viewmodel.ItemCreditTaskCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.mine.credit.viewmodel.ItemCreditTaskCategoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x7, so the name is re-read and re-registered from the new
            // model. The click listener stays as it is because it reads mViewModel only when
            // tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCreditTaskName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCreditTaskName(androidx.databinding.ObservableField<java.lang.String> ViewModelCreditTaskName, int fieldId) {
        // Only field id 0, the whole-value change the observable reports, sets bit 0x1 and
        // requests a rebind.
        if (fieldId == 0) {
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
            // Reading and zeroing under one lock keeps a bit set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCreditTaskNameGet = null;
        com.app.mine.credit.viewmodel.ItemCreditTaskCategoryViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelCreditTaskName = null;

        // With a null model, the name text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.creditTaskName
                        viewModelCreditTaskName = viewModel.getCreditTaskName();
                    }
                    updateRegistration(0, viewModelCreditTaskName);


                    if (viewModelCreditTaskName != null) {
                        // read viewModel.creditTaskName.get()
                        viewModelCreditTaskNameGet = viewModelCreditTaskName.get();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener needs setting only once, under bit 0x4.
            this.mboundView0.setOnClickListener(mCallback90);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCreditTaskNameGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.app.mine.credit.viewmodel.ItemCreditTaskCategoryViewModel viewModel = mViewModel;



        // The model is read when the tap happens, not when the row is bound, so a tap goes to
        // whichever model is current; with none set, the tap does nothing. sourceId is not
        // checked, since the only listener here uses id 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.goCreditTaskDetail();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.creditTaskName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
