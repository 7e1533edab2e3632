/*
 * Concrete binding for activity_credit_rule whose only bound value is the title view model, taken
 * from CreditRuleActivityViewModel and passed to the included view_title binding. It registers no
 * observables, so only setViewModel or invalidateAll mark work. executeBindings then reads the
 * title model, sets it on the included binding and runs that binding's pending work.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.R;
import com.app.mine.credit.viewmodel.CreditRuleActivityViewModel;
import com.app.toolbar.ViewTitleViewModel;

public class ActivityCreditRuleBindingImpl extends ActivityCreditRuleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root LinearLayout, 1 the included view_title binding, and 2 the
        // WebView, which sViewsWithIds maps from R.id.webview.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_title"},
            new int[] {1},
            new int[] {R.layout.view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 2);
    }
    @Nullable
    public final ViewTitleBinding mboundView0;
    @NonNull
    public final LinearLayout mboundView01;

    public ActivityCreditRuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityCreditRuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so no observable is registered and onFieldChange has
        // nothing to match.
        super(bindingComponent, root, 0
            , (WebView) bindings[2]
            );
        // setContainedBinding ties the included binding to this one; invalidation and the
        // lifecycle owner are still forwarded to it explicitly below.
        this.mboundView0 = (ViewTitleBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; both it and the view model bit 0x1 fall inside mask
                // 0x3.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11: id of the "viewModel" variable
        if (11 == variableId) {
            setViewModel((CreditRuleActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CreditRuleActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every field change is reported as needing no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so a setViewModel during this pass schedules
            // another pass.
            mDirtyFlags = 0;
        }
        ViewTitleViewModel viewModelViewTitleViewModel = null;
        CreditRuleActivityViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.viewTitleViewModel
                    viewModelViewTitleViewModel = viewModel.getViewTitleViewModel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null view model gives the title binding a null model.
            this.mboundView0.setViewModel(viewModelViewTitleViewModel);
        }
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
