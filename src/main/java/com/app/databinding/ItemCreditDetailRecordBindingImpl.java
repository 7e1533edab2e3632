/*
 * Binds one credit record row to an ItemCreditDetailRecordViewModel, which holds a title, a credit
 * amount, a time and two boolean flags as observables. Each observable has its own listener slot
 * (0 to 4) and its own dirty bit. setViewModel, or a change in any observable, sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * object lock, re-reads only the observables whose bits are set, and writes their values into the
 * four views. Bit 0x40, set by invalidateAll, and bit 0x20, set by setViewModel, force every
 * observable to be re-read.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public class ItemCreditDetailRecordBindingImpl extends ItemCreditDetailRecordBinding  {

    /**
     * Both tables are left null, so mapBindings below gets no included-layout table and no id
     * lookup table.
     */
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
    /**
     * mboundView1 shows the title. mboundView2 shows the credit amount, and its color follows
     * reduceCredit. mboundView3 shows the time. The root LinearLayout is hidden as a whole when
     * unknownCreditType is true.
     */
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    public ItemCreditDetailRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 4 views indexed by their
        // binding tag; the next constructor unpacks that array by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemCreditDetailRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable listener slots, one per watched field from title (0) to
        // unknownCreditType (4); onFieldChange uses the same numbering.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's marker tag is cleared once the view is held in a field, and setRootTag then
        // links this binding to the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The first pass must write every view, so invalidateAll marks bit 0x40, which every mask
        // in executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, because 0x40 alone already selects every
                // block in executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views are stale, including a bit set by a listener after the
            // last pass.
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
            setViewModel((com.app.mine.credit.viewmodel.ItemCreditDetailRecordViewModel) variable);
        }
        else {
            // Any other id is not a variable of this layout, and returning false tells the caller
            // that nothing was set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.mine.credit.viewmodel.ItemCreditDetailRecordViewModel ViewModel) {
        // Bit 0x20 is in every block mask, so after a new model arrives all five observables are
        // re-read and re-registered against it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // notifyPropertyChanged(11) tells listeners on this binding that its viewModel variable
        // changed. requestRebind then schedules executeBindings instead of running it here.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is title, 1
        // reduceCredit, 2 time, 3 credit and 4 unknownCreditType. An unknown slot returns false
        // and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelReduceCredit((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCredit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelUnknownCreditType((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // An observable reports a change of its whole value with field id 0. Only then is bit 0x1
        // set and true returned, which makes the binding request a rebind. The other four handlers
        // follow the same rule with bits 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReduceCredit(androidx.databinding.ObservableBoolean ViewModelReduceCredit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(androidx.databinding.ObservableField<java.lang.String> ViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCredit(androidx.databinding.ObservableField<java.lang.String> ViewModelCredit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnknownCreditType(androidx.databinding.ObservableBoolean ViewModelUnknownCreditType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags inside one lock means a change reported while this pass
        // runs sets a fresh bit. That change is then drawn by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start as null, false or 0. With a null view model, the title and credit text
        // become null, the credit is colored credit_task_red_bg, the time view is GONE and the row
        // stays VISIBLE.
        String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        boolean viewModelUnknownCreditTypeGet = false;
        // The field is read once into a local, so every block in this pass works on the same view
        // model even if setViewModel runs meanwhile.
        com.app.mine.credit.viewmodel.ItemCreditDetailRecordViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelReduceCredit = null;
        androidx.databinding.ObservableBoolean viewModelUnknownCreditType = null;
        java.lang.String viewModelTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCredit = null;
        java.lang.String viewModelCreditGet = null;
        int viewModelTimeEmptyViewGONEViewVISIBLE = 0;
        int viewModelReduceCreditColorBlackColorCreditTaskRedBg = 0;
        boolean viewModelReduceCreditGet = false;
        int viewModelUnknownCreditTypeViewGONEViewVISIBLE = 0;
        boolean viewModelTimeEmpty = false;

        // 0x7f covers bits 0 to 6, and each inner block tests its own bit together with 0x20 and
        // 0x40. For example, a change to title alone (0x1) runs only the 0x61 block and then only
        // the title setText.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Registering on every pass points slot 0 at whatever title observable the
                    // current model holds, so a later change to it comes back through
                    // onFieldChange with slot 0.
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // reduceCredit also picks the credit text color: true gives black, while false or a
            // missing observable gives credit_task_red_bg. Both colors are read through
            // mboundView2.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reduceCredit
                        viewModelReduceCredit = viewModel.getReduceCredit();
                    }
                    updateRegistration(1, viewModelReduceCredit);


                    if (viewModelReduceCredit != null) {
                        // read viewModel.reduceCredit.get()
                        viewModelReduceCreditGet = viewModelReduceCredit.get();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelReduceCreditGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.reduceCredit.get() ? @color/black : @color/credit_task_red_bg
                    viewModelReduceCreditColorBlackColorCreditTaskRedBg = viewModelReduceCreditGet ? getColorFromResource(mboundView2, R.color.black) : getColorFromResource(mboundView2, R.color.credit_task_red_bg);
            }
            // The time is tested with TextUtils.isEmpty, so both a null and a zero-length time
            // hide mboundView3 with GONE; any other value shows it.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.getTime();
                    }
                    updateRegistration(2, viewModelTime);


                    if (viewModelTime != null) {
                        // read viewModel.time.get()
                        viewModelTimeGet = viewModelTime.get();
                    }


                    // read android.text.TextUtils.isEmpty(viewModel.time.get())
                    viewModelTimeEmpty = android.text.TextUtils.isEmpty(viewModelTimeGet);
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelTimeEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read android.text.TextUtils.isEmpty(viewModel.time.get()) ? View.GONE : View.VISIBLE
                    viewModelTimeEmptyViewGONEViewVISIBLE = (viewModelTimeEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // This block sets only the credit text. Its color comes from the reduceCredit block,
            // so a reduceCredit change recolors the text without rewriting it.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.credit
                        viewModelCredit = viewModel.getCredit();
                    }
                    updateRegistration(3, viewModelCredit);


                    if (viewModelCredit != null) {
                        // read viewModel.credit.get()
                        viewModelCreditGet = viewModelCredit.get();
                    }
            }
            // When unknownCreditType is true, the root layout gets GONE, which hides the whole
            // row; false or a missing observable gives VISIBLE.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unknownCreditType
                        viewModelUnknownCreditType = viewModel.getUnknownCreditType();
                    }
                    updateRegistration(4, viewModelUnknownCreditType);


                    if (viewModelUnknownCreditType != null) {
                        // read viewModel.unknownCreditType.get()
                        viewModelUnknownCreditTypeGet = viewModelUnknownCreditType.get();
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelUnknownCreditTypeGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.unknownCreditType.get() ? View.GONE : View.VISIBLE
                    viewModelUnknownCreditTypeViewGONEViewVISIBLE = (viewModelUnknownCreditTypeGet) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x70L) != 0) {

            // Views are written only after all reads. Each write is guarded by the same mask as
            // the block that computed its value, so a view is touched only when one of its inputs
            // changed.
            this.mboundView0.setVisibility(viewModelUnknownCreditTypeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCreditGet);
        }
        // mboundView2 gets its text and its color under different masks, so each is updated
        // independently of the other.
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView2.setTextColor(viewModelReduceCreditColorBlackColorCreditTaskRedBg);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTimeGet);
            // Text and visibility of the time view share one mask because both come from the same
            // time value.
            this.mboundView3.setVisibility(viewModelTimeEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.reduceCredit
        flag 2 (0x4L): viewModel.time
        flag 3 (0x8L): viewModel.credit
        flag 4 (0x10L): viewModel.unknownCreditType
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.unknownCreditType.get() is false
        flag 8 (0x100L): viewModel.unknownCreditType.get() is true
        flag 9 (0x200L): viewModel.reduceCredit.get() is false
        flag 10 (0x400L): viewModel.reduceCredit.get() is true
        flag 11 (0x800L): android.text.TextUtils.isEmpty(viewModel.time.get()) is false
        flag 12 (0x1000L): android.text.TextUtils.isEmpty(viewModel.time.get()) is true
    flag mapping end*/
}
