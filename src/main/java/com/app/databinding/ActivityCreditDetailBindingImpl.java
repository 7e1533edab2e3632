/*
 * Concrete binding for activity_credit_detail that pushes CreditDetailActivityViewModel state into
 * the views. Setting the view model, or a change in one of its two observables, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * recomputes only the values whose mask they touch. It writes them to the credit text, the record
 * list, the panel in slot 3 and the included title binding, then runs that title binding's own
 * pending work.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.mine.credit.viewmodel.CreditDetailActivityViewModel;
import com.app.toolbar.ViewTitleViewModel;

public class ActivityCreditDetailBindingImpl extends ActivityCreditDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in the mapBindings array: 0 is the root LinearLayout, 1 the credit TextView,
        // 2 the RecyclerView, 3 the second LinearLayout, and 4 the view_title layout included in
        // the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_title"},
            new int[] {4},
            new int[] {R.layout.view_title});
        // No view is located by id alone; every view comes from tags or the include.
        sViewsWithIds = null;
    }
    @Nullable
    public final ViewTitleBinding mboundView0;
    @NonNull
    public final LinearLayout mboundView01;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final LinearLayout mboundView3;

    public ActivityCreditDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityCreditDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields, matching registration index 0 (noCreditRecord) and 1
        // (currentCredit) used in executeBindings and onFieldChange.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[2]
            );
        this.creditRecordRv.setTag(null);
        this.mboundView0 = (ViewTitleBinding) bindings[4];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to compute every value from the current view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; it lies inside each of the masks 0xd, 0xe and 0xc,
                // so every branch of executeBindings runs.
                mDirtyFlags = 0x8L;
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
            setViewModel((CreditDetailActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CreditDetailActivityViewModel ViewModel) {
        // Bit 0x4 also lies in masks 0xd, 0xe and 0xc, so a new model re-reads both observables,
        // the text, the visibilities and the title model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoCreditRecord((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentCredit((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoCreditRecord(ObservableBoolean ViewModelNoCreditRecord, int fieldId) {
        // fieldId 0 is the whole-value notification an ObservableBoolean sends from set; only that
        // notification marks bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentCredit(ObservableField<String> ViewModelCurrentCredit, int fieldId) {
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
            // Taking and clearing the bits under the lock means a change arriving during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelNoCreditRecordGetBooleanViewGoneViewVisible = 0;
        ObservableField<String> viewModelCurrentCredit = null;
        int viewModelNoCreditRecordGetBooleanViewVisibleViewGone = 0;
        ViewTitleViewModel viewModelViewTitleViewModel = null;
        CreditDetailActivityViewModel viewModel = mViewModel;
        String viewModelCurrentCreditGet = null;
        boolean viewModelNoCreditRecordGetBoolean = false;
        ObservableBoolean viewModelNoCreditRecord = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd covers bits 0x1, 0x4 and 0x8. Example: if only noCreditRecord changed,
                // dirtyFlags is 0x1. Then 0x1 & 0xd is 1, so the visibilities are recomputed,
                // while 0x1 & 0xe is 0, so the text is left alone.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.noCreditRecord
                        viewModelNoCreditRecord = viewModel.getNoCreditRecord();
                    }
                    // Re-registers index 0 on the current observable so later changes reach
                    // onFieldChange; with a null model it registers null and stops listening to
                    // the previous observable.
                    updateRegistration(0, viewModelNoCreditRecord);

                    if (viewModelNoCreditRecord != null) {
                        // read viewModel.noCreditRecord.get()
                        viewModelNoCreditRecordGetBoolean = viewModelNoCreditRecord.get();
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelNoCreditRecordGetBoolean) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read viewModel.noCreditRecord.get() ? View.GONE : View.VISIBLE
                        viewModelNoCreditRecordGetBooleanViewGoneViewVisible = ((viewModelNoCreditRecordGetBoolean) ? (View.GONE) : (View.VISIBLE));
                        // read viewModel.noCreditRecord.get() ? View.VISIBLE : View.GONE
                        viewModelNoCreditRecordGetBooleanViewVisibleViewGone = ((viewModelNoCreditRecordGetBoolean) ? (View.VISIBLE) : (View.GONE));
                }


                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.currentCredit
                        viewModelCurrentCredit = viewModel.getCurrentCredit();
                    }
                    updateRegistration(1, viewModelCurrentCredit);

                    if (viewModelCurrentCredit != null) {
                        // read viewModel.currentCredit.get()
                        viewModelCurrentCreditGet = viewModelCurrentCredit.get();
                    }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null model or observable leaves the string null, so the text is set to null.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelCurrentCreditGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A true noCreditRecord hides the list and shows the slot 3 panel; false, which is
            // also the result for a null model or observable, shows the list and hides the panel.
            this.creditRecordRv.setVisibility(viewModelNoCreditRecordGetBooleanViewGoneViewVisible);
            this.mboundView3.setVisibility(viewModelNoCreditRecordGetBooleanViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.viewTitleViewModel
                    viewModelViewTitleViewModel = viewModel.getViewTitleViewModel();
                }
            // The title binding gets a null model when the view model is null.
            this.mboundView0.setViewModel(viewModelViewTitleViewModel);
        }
        // Runs the included title binding's pending bindings now, after its view model has been
        // set.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.noCreditRecord
        flag 1 (0x2L): viewModel.currentCredit
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.noCreditRecord.get() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): viewModel.noCreditRecord.get() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewModel.noCreditRecord.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.noCreditRecord.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
