/*
 * Binds a phone-number and SMS-code screen to a PhoneLoginViewModel. Two EditTexts stay in two-way
 * sync with the model's phone and code fields, a tip text and the two verification views swap
 * visibility on a waiting flag, a loading flag shows or hides an included progress bar, and two
 * buttons forward clicks to the model. Change sources (observable callbacks, setViewModel,
 * invalidateAll) only set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose masks match.
 * The included title and progress-bar bindings are invalidated, refreshed and given the lifecycle
 * owner along with this one.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the generated click-callback listener so that both buttons' listeners end up in
 * _internalCallbackOnClick, told apart by source id.
 */
public class ActivityPhoneBindBindingImpl extends ActivityPhoneBindBinding implements com.app.generated.callback.OnClickListener.Listener {

    /**
     * Describes the two included layouts for mapBindings. The progress-bar layout sits under the
     * view at bindings slot 0 and is stored at slot 8; the title layout sits under slot 1 and is
     * stored at slot 7. The total of 15 slots matches the count passed to mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps plain view ids to bindings slots 9 to 14, so mapBindings can find those views by id and
     * place them in the array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"merge_progressbar"},
            new int[] {8},
            new int[] {com.app.R.layout.merge_progressbar});
        sIncludes.setIncludes(1, 
            new String[] {"view_title"},
            new int[] {7},
            new int[] {com.app.R.layout.view_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.R.id.ll_login_phone, 9);
        sViewsWithIds.put(com.app.R.id.bind_phone_header, 10);
        sViewsWithIds.put(com.app.R.id.phone_current, 11);
        sViewsWithIds.put(com.app.R.id.bind_phone_header_divider, 12);
        sViewsWithIds.put(com.app.R.id.textview1, 13);
        sViewsWithIds.put(com.app.R.id.textview2, 14);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback35;
    /**
     * mCallback35 (source id 1) is set on getVerificationBtn and mCallback36 (source id 2) on
     * btnOk. Both are created once in the constructor and attached only on a full-rebind pass.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback36;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etPhone's text changes. It reads the current text and writes it into
        // viewModel.mPhone, and does nothing if either the view model or that field is null. Once
        // the field is registered, that write fires its own callback, which sets bit 0x20 for the
        // next pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.mPhone.get()
            //         is viewModel.mPhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // viewModel
            com.app.login.PhoneLoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mPhone
            androidx.databinding.ObservableField<java.lang.String> viewModelMPhone = null;
            // viewModel.mPhone != null
            boolean viewModelMPhoneJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMPhone = viewModel.getMPhone();

                viewModelMPhoneJavaLangObjectNull = (viewModelMPhone) != (null);
                if (viewModelMPhoneJavaLangObjectNull) {




                    viewModelMPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener etVerificationandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same as the phone listener, but for etVerification and viewModel.mSmsCode; a registered
        // field then sets bit 0x40.
        @Override
        public void onChange() {
            // Inverse of viewModel.mSmsCode.get()
            //         is viewModel.mSmsCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etVerification);
            // localize variables for thread safety
            // viewModel
            com.app.login.PhoneLoginViewModel viewModel = mViewModel;
            // viewModel.mSmsCode != null
            boolean viewModelMSmsCodeJavaLangObjectNull = false;
            // viewModel.mSmsCode
            androidx.databinding.ObservableField<java.lang.String> viewModelMSmsCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMSmsCode = viewModel.getMSmsCode();

                viewModelMSmsCodeJavaLangObjectNull = (viewModelMSmsCode) != (null);
                if (viewModelMSmsCodeJavaLangObjectNull) {




                    viewModelMSmsCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pending-change bits: 0x1 mLoading, 0x2 progressbar, 0x4 mWaitingSmsCode, 0x8 layoutTitle,
     * 0x10 mSmsCodeTip, 0x20 mPhone, 0x40 mSmsCode, 0x80 viewModel, 0x100 full rebind. It starts
     * at -1 (all bits set) until invalidateAll in the constructor replaces it with 0x100. Every
     * later read and write happens inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    /**
     * Finds all 15 views and included bindings in the inflated tree with mapBindings, then hands
     * the resulting array to the main constructor.
     */
    public ActivityPhoneBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityPhoneBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots (0 to 6) that onFieldChange dispatches on. The
        // array indices read here have to agree with the slots used in sIncludes and
        // sViewsWithIds.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[12]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.app.databinding.ViewTitleBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (com.app.databinding.MergeProgressbarBinding) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Resets the tags of the bound views to null after they have been located.
        this.btnOk.setTag(null);
        this.etPhone.setTag(null);
        this.etVerification.setTag(null);
        this.getVerification.setTag(null);
        this.getVerificationBtn.setTag(null);
        this.layout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view so the binding can be retrieved from that
        // view.
        setRootTag(root);
        // listeners
        mCallback35 = new com.app.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 are the values that _internalCallbackOnClick switches on.
        mCallback36 = new com.app.generated.callback.OnClickListener(this, 2);
        // Must come after both callbacks exist, because the full rebind it schedules is the pass
        // that attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. Every mask tested in executeBindings includes
                // 0x100, so a single pass refreshes every view and attaches the listeners.
                mDirtyFlags = 256L;
        }
        // The included bindings are invalidated too, so the whole screen is redrawn.
        layoutTitle.invalidateAll();
        progressbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or either included binding still has unprocessed changes.
        // Its own flags are checked under the lock first.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        if (progressbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only variable id 11 (viewModel); any other id returns false and changes nothing.
        // An object of the wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        // 11 is the id of the viewModel variable
        if (11 == variableId) {
            setViewModel((com.app.login.PhoneLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.login.PhoneLoginViewModel ViewModel) {
        // The model is stored before bit 0x80 is set, so the next pass reads the new instance.
        // With flags 0x80 alone, the pass re-reads loading, waiting, tip, phone, code and the
        // title model, but skips the listener block, which needs 0x100. A null model is allowed:
        // the texts get null, the progress bar and getVerification become GONE, and
        // getVerificationBtn becomes VISIBLE.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that property 11 (viewModel) changed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to both included bindings so their observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
        progressbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration. Each case casts the
        // object to that slot's type and sets its dirty bit. The method returns true only when a
        // bit was set, and false for any unknown slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeProgressbar((com.app.databinding.MergeProgressbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelMWaitingSmsCode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeLayoutTitle((com.app.databinding.ViewTitleBinding) object, fieldId);
            case 4 :
                return onChangeViewModelMSmsCodeTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelMPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelMSmsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Counts only fieldId 0 as a change; any other id leaves the flags untouched and returns
     * false. The handlers below follow the same pattern, each with its own bit.
     */
    private boolean onChangeViewModelMLoading(androidx.databinding.ObservableBoolean ViewModelMLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * No mask in executeBindings tests 0x2 or 0x8, so these bits only mark the binding as pending.
     * The included bindings are refreshed by the executeBindingsOn calls at the end of every pass.
     */
    private boolean onChangeProgressbar(com.app.databinding.MergeProgressbarBinding Progressbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMWaitingSmsCode(androidx.databinding.ObservableBoolean ViewModelMWaitingSmsCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.app.databinding.ViewTitleBinding LayoutTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMSmsCodeTip(androidx.databinding.ObservableField<java.lang.String> ViewModelMSmsCodeTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelMPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMSmsCode(androidx.databinding.ObservableField<java.lang.String> ViewModelMSmsCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The pending bits are snapshotted and cleared under the lock. A change that arrives while
        // views are being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelMLoading = null;
        // The view model is read once, and every branch below uses this same instance.
        com.app.login.PhoneLoginViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelMWaitingSmsCode = null;
        boolean viewModelMWaitingSmsCodeGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelMSmsCodeTip = null;
        boolean viewModelMLoadingGet = false;
        int viewBackground = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelMPhone = null;
        java.lang.String viewModelMSmsCodeGet = null;
        java.lang.String viewModelMPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMSmsCode = null;
        com.app.toolbar.ViewTitleViewModel layoutTitleViewModel = null;
        int viewModelMLoadingVisibleGone0 = 0;
        java.lang.String viewModelMSmsCodeTipGet = null;
        int viewModelMWaitingSmsCodeViewVISIBLEViewGONE = 0;

        // 0x1f5 gathers the loading and waiting checks. For example, flags 0x20 (only mPhone
        // changed) pass this mask but fail both 0x181 and 0x184, so neither boolean is re-read.
        if ((dirtyFlags & 0x1f5L) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mLoading
                        viewModelMLoading = viewModel.getMLoading();
                    }
                // Points observable slot 0 at the current mLoading object, or clears the slot when
                // it is null. Later changes to that object then reach onFieldChange as slot 0 and
                // set bit 0x1.
                updateRegistration(0, viewModelMLoading);


                if (viewModelMLoading != null) {
                    // read viewModel.mLoading.get()
                    viewModelMLoadingGet = viewModelMLoading.get();
                }
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelMLoadingGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read viewModel.mLoading.get() ? View.VISIBLE : View.GONE
                viewModelMLoadingVisibleGone0 = ((viewModelMLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // When waiting is true, getVerification is VISIBLE and getVerificationBtn (through
            // viewBackground) is GONE. When it is false, the two are swapped, so exactly one of
            // them is shown.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mWaitingSmsCode
                        viewModelMWaitingSmsCode = viewModel.getMWaitingSmsCode();
                    }
                updateRegistration(2, viewModelMWaitingSmsCode);


                if (viewModelMWaitingSmsCode != null) {
                    // read viewModel.mWaitingSmsCode.get()
                    viewModelMWaitingSmsCodeGet = viewModelMWaitingSmsCode.get();
                }
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewModelMWaitingSmsCodeGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read viewModel.mWaitingSmsCode.get() ? View.VISIBLE : View.GONE
                viewModelMWaitingSmsCodeViewVISIBLEViewGONE = ((viewModelMWaitingSmsCodeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.mWaitingSmsCode.get() ? View.GONE : View.VISIBLE
                viewBackground = ((viewModelMWaitingSmsCodeGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // The tip is re-read on bit 0x10, 0x80 or 0x100. A null model or null field leaves the tip
        // text null.
        if ((dirtyFlags & 0x190L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mSmsCodeTip
                    viewModelMSmsCodeTip = viewModel.getMSmsCodeTip();
                }
            updateRegistration(4, viewModelMSmsCodeTip);


                if (viewModelMSmsCodeTip != null) {
                    // read viewModel.mSmsCodeTip.get()
                    viewModelMSmsCodeTipGet = viewModelMSmsCodeTip.get();
                }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mPhone
                    viewModelMPhone = viewModel.getMPhone();
                }
            updateRegistration(5, viewModelMPhone);


                if (viewModelMPhone != null) {
                    // read viewModel.mPhone.get()
                    viewModelMPhoneGet = viewModelMPhone.get();
                }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mSmsCode
                    viewModelMSmsCode = viewModel.getMSmsCode();
                }
            updateRegistration(6, viewModelMSmsCode);


                if (viewModelMSmsCode != null) {
                    // read viewModel.mSmsCode.get()
                    viewModelMSmsCodeGet = viewModelMSmsCode.get();
                }
        }
        // The title view model is not registered as observable here, so it is re-read only when
        // the model is replaced or on a full rebind.
        if ((dirtyFlags & 0x180L) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleViewModel
                    layoutTitleViewModel = viewModel.getTitleViewModel();
                }
        }
        // Click listeners and text watchers are attached only on the full-rebind pass, and later
        // passes leave them in place. The watchers call the inverse listeners, so user edits flow
        // back into the model.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnOk.setOnClickListener(mCallback36);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVerification, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVerificationandroidTextAttrChanged);
            this.getVerificationBtn.setOnClickListener(mCallback35);
        }
        // The phone text is pushed on bit 0x20, 0x80 or 0x100. For example, after mPhone is set
        // from code, bit 0x20 is raised and this line shows the new value.
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelMPhoneGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVerification, viewModelMSmsCodeGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.getVerification, viewModelMSmsCodeTipGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.getVerification.setVisibility(viewModelMWaitingSmsCodeViewVISIBLEViewGONE);
            this.getVerificationBtn.setVisibility(viewBackground);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.layoutTitle.setViewModel(layoutTitleViewModel);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The visibility is applied to the included progress bar's root view, not to a view of
            // this layout.
            this.progressbar.getRoot().setVisibility(viewModelMLoadingVisibleGone0);
        }
        // Each pass ends by running the pending updates of both included bindings.
        executeBindingsOn(layoutTitle);
        executeBindingsOn(progressbar);
    }
    /**
     * Source id 1 (getVerificationBtn) calls getSmsCode and source id 2 (btnOk) calls clickOk.
     * With no view model set, a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.app.login.PhoneLoginViewModel viewModel = mViewModel;
        switch(sourceId) {
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickOk();
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.getSmsCode();
                }
                break;
            }
        }
    }
}
