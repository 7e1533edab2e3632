/*
 * Implements the delete-search-history binding by mapping the inflated view tree into a bindings
 * array, then placing the view model's delete and cancel click listeners on ok and cancel. A long
 * bitmask, mDirtyFlags, records what changed: setViewModel and invalidateAll set bits and request
 * a rebind, and executeBindings takes and clears the mask before reading the view model. Every
 * access to the mask is synchronized on the binding so setters and the rebind do not race on it.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.search.viewmodel.DialogDeleteItemHistorySearchViewModel;

public class DialogDeleteSearchHistoryBindingImpl extends DialogDeleteSearchHistoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views without binding expressions to array slots: message 3, layoutButton 4,
        // devider 5; slots 0 to 2 hold the root, cancel and ok, read by the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.layout_button, 4);
        sViewsWithIds.put(R.id.devider, 5);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DialogDeleteSearchHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogDeleteSearchHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[2]
            );
        // Clearing the tags used to find these views during mapping frees them for other use;
        // setRootTag then records this binding on the root so it can be looked up from the view.
        this.cancel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ok.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x2, a bit tied to no variable, still makes the mask nonzero, so
                // the next executeBindings sets the listeners even if no view model was ever
                // given.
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
        // Returns false for any id other than 11, so code setting variables generically can tell
        // this layout has no such variable.
        boolean variableSet = true;
        // 11 is the generated id of the viewModel variable
        if (11 == variableId) {
            setViewModel((com.app.search.viewmodel.DialogDeleteItemHistorySearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.app.search.viewmodel.DialogDeleteItemHistorySearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask inside the lock means a setter running after this point
            // sets fresh bits and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.search.viewmodel.DialogDeleteItemHistorySearchViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelDeleteClickListenerAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelCancelClickListenerAndroidViewViewOnClickListener = null;
        // Mask 0x3 covers both the view model bit and the invalidate-all bit; with a null view
        // model both listeners stay null and the setters below clear any earlier ones.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.deleteClickListener
                    viewModelDeleteClickListenerAndroidViewViewOnClickListener = viewModel.getDeleteClickListener();
                    // read viewModel.cancelClickListener
                    viewModelCancelClickListenerAndroidViewViewOnClickListener = viewModel.getCancelClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.cancel.setOnClickListener(viewModelCancelClickListenerAndroidViewViewOnClickListener);
            this.ok.setOnClickListener(viewModelDeleteClickListenerAndroidViewViewOnClickListener);
        }
    }
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows the mask to 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
