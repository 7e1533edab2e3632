/*
 * Binds a phone-login screen to a view model. It wires two click listeners and two two-way text
 * fields, shows or hides views from observable flags, and drives two included layouts, a title bar
 * and a progress bar. Observable changes and setViewModel only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes those bits, re-reads just the affected view-model fields
 * and pushes them into the views. Text typed into the two EditTexts flows back into the view
 * model's observable fields through inverse listeners, and clicks reach the view model through
 * _internalCallbackOnClick. The dirty bits are 0x1 loading, 0x2 progressbar, 0x4 waiting for code,
 * 0x8 title, 0x10 code tip, 0x20 phone, 0x40 code, 0x80 view model and 0x100 full refresh.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.app.BR;
import com.app.R;

/**
 * Implements the Listener interface so the OnClickListener objects built in the constructor can
 * call back into _internalCallbackOnClick with their source id.
 */
public class ActivityPhoneLogin2BindingImpl extends ActivityPhoneLogin2Binding implements com.app.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots in total, matching the count passed to mapBindings; slot 0 is the root
        // RelativeLayout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The root (slot 0) includes merge_progressbar, whose binding lands in slot 8 and becomes
        // progressbar.
        sIncludes.setIncludes(0, 
            new String[] {"merge_progressbar"},
            new int[] {8},
            new int[] {R.layout.merge_progressbar});
        // The LinearLayout in slot 1 includes view_title, which is bound into slot 7 as
        // layoutTitle.
        sIncludes.setIncludes(1, 
            new String[] {"view_title"},
            new int[] {7},
            new int[] {R.layout.view_title});
        // Views that have ids but no binding expressions get slots 9 to 14, so the superclass
        // still receives references to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_login_phone, 9);
        sViewsWithIds.put(R.id.bind_phone_header, 10);
        sViewsWithIds.put(R.id.phone_current, 11);
        sViewsWithIds.put(R.id.bind_phone_header_divider, 12);
        sViewsWithIds.put(R.id.textview1, 13);
        sViewsWithIds.put(R.id.textview2, 14);
    }
    /**
     * Starts with all bits set so the binding counts as dirty until the constructor's
     * invalidateAll replaces the value with 0x100. It is read and written only under this object's
     * lock.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback25;
    @Nullable
    public final android.view.View.OnClickListener mCallback24;

    public ActivityPhoneLogin2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 15-element array by slot, which the
        // other constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityPhoneLogin2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable local fields, ids 0 to 6, that onFieldChange dispatches.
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
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.btnOk.setTag(null);
        this.etPhone.setTag(null);
        this.etVerification.setTag(null);
        this.getVerification.setTag(null);
        this.getVerificationBtn.setTag(null);
        this.layout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.app.generated.callback.OnClickListener(this, 2);
        // mCallback25 (source 2) and mCallback24 (source 1) select the branch in
        // _internalCallbackOnClick: 2 runs clickOk and 1 runs getSmsCode.
        mCallback24 = new com.app.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, and that pass is what attaches the click listeners and
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x100 is part of every mask tested in executeBindings,
                // so every block runs on the next pass.
                mDirtyFlags = 0x100L;
        }
        // The included bindings keep their own dirty state and must be invalidated separately.
        layoutTitle.invalidateAll();
        progressbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including 0x2 and 0x8, or while either included binding
            // is still dirty.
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
        boolean variableSet = true;
        // Only variable id 11 is handled; any other id returns false, so the caller knows nothing
        // was set here.
        if (11 == variableId) {
            setViewModel((com.app.login.PhoneLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.app.login.PhoneLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every field mask, so the next pass re-reads and re-registers all of
            // the view model's observables. For example, 0x80 & 0x181 and 0x80 & 0x1c0 are both
            // non-zero, while the 0x100 listener block is skipped.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on so the included bindings observe with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
        progressbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, and each handler
        // maps it to one dirty bit.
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
        // Ids outside 0 to 6 leave the binding unchanged.
        return false;
    }
    private boolean onChangeViewModelMLoading(androidx.databinding.ObservableBoolean ViewModelMLoading, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit. Any other property id on the
        // observable is ignored and returns false; the same rule holds in every handler below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressbar(com.app.databinding.MergeProgressbarBinding Progressbar, int fieldId) {
        // Bit 0x2 is not in any mask that executeBindings tests, so it only marks this binding as
        // pending. The included binding itself is refreshed by executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMWaitingSmsCode(androidx.databinding.ObservableBoolean ViewModelMWaitingSmsCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.app.databinding.ViewTitleBinding LayoutTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMSmsCodeTip(androidx.databinding.ObservableField<java.lang.String> ViewModelMSmsCodeTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelMPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMSmsCode(androidx.databinding.ObservableField<java.lang.String> ViewModelMSmsCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and zeroing them in one locked step means a change that arrives
            // during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMSmsCodeTip = null;
        java.lang.String viewModelMPhoneString = null;
        java.lang.String viewModelMSmsCodeString = null;
        boolean viewModelMLoading = false;
        boolean viewModelMWaitingSmsCode = false;
        int viewModelMLoadingViewVISIBLEViewGONE = 0;
        int viewModelMWaitingSmsCodeViewVISIBLEViewGONE = 0;
        int viewModelMWaitingSmsCodeViewGONEViewVISIBLE = 0;
        com.app.login.PhoneLoginViewModel viewModel = mViewModel;
        com.app.toolbar.ViewTitleViewModel viewModelTitleViewModel = null;
        androidx.databinding.ObservableBoolean viewModelMLoadingObservableValue = null;
        androidx.databinding.ObservableBoolean viewModelMWaitingSmsCodeObservableValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMSmsCodeTipObservableField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMPhoneObservableField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMSmsCodeObservableField = null;

        // 0x1f5 is the union of every field mask; 0x2 and 0x8 are left out because no view here
        // depends on them.
        if ((dirtyFlags & 0x1f5L) != 0) {


            // Runs for a loading change (0x1), a new view model (0x80) or a full refresh (0x100).
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mLoading
                        viewModelMLoadingObservableValue = viewModel.getMLoading();
                    }
                // Re-registers local field 0 against the current observable, so a replaced view
                // model's old ObservableBoolean no longer reaches onFieldChange. A null view model
                // registers null.
                updateRegistration(0, viewModelMLoadingObservableValue);


                // read viewModel.mLoading.get()
                viewModelMLoading = (viewModelMLoadingObservableValue != null ? viewModelMLoadingObservableValue.get() : false);

                // Repeats the outer test. The extra bits set here go only into the local
                // dirtyFlags copy.
                if ((dirtyFlags & 0x181L) != 0) {
                        if (viewModelMLoading) {
                            dirtyFlags |= 0x1000L;
                        }
                        else {
                            dirtyFlags |= 0x800L;
                        }
                }

                // read viewModel.mLoading.get() ? View.VISIBLE : View.GONE
                viewModelMLoadingViewVISIBLEViewGONE = ((viewModelMLoading) ? android.view.View.VISIBLE : android.view.View.GONE);
            }
            // The waiting-for-code flag drives two opposite visibilities: when true,
            // getVerification is shown and getVerificationBtn is hidden, and when false the
            // reverse.
            if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mWaitingSmsCode
                        viewModelMWaitingSmsCodeObservableValue = viewModel.getMWaitingSmsCode();
                    }
                updateRegistration(2, viewModelMWaitingSmsCodeObservableValue);


                // read viewModel.mWaitingSmsCode.get()
                viewModelMWaitingSmsCode = (viewModelMWaitingSmsCodeObservableValue != null ? viewModelMWaitingSmsCodeObservableValue.get() : false);

                if ((dirtyFlags & 0x184L) != 0) {
                        if (viewModelMWaitingSmsCode) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                        }
                        else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                        }
                }

                // read viewModel.mWaitingSmsCode.get() ? View.VISIBLE : View.GONE
                viewModelMWaitingSmsCodeViewVISIBLEViewGONE = ((viewModelMWaitingSmsCode) ? android.view.View.VISIBLE : android.view.View.GONE);
                // read viewModel.mWaitingSmsCode.get() ? View.GONE : View.VISIBLE
                viewModelMWaitingSmsCodeViewGONEViewVISIBLE = ((viewModelMWaitingSmsCode) ? android.view.View.GONE : android.view.View.VISIBLE);
            }
            // titleViewModel comes from a plain getter, not an observable, so it is re-read only
            // when the view model is replaced or fully refreshed.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleViewModel
                        viewModelTitleViewModel = viewModel.getTitleViewModel();
                    }
            }
            // The code tip, phone and code strings follow the same pattern: re-register the
            // ObservableField, then read it. A null field leaves its string null.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mSmsCodeTip
                        viewModelMSmsCodeTipObservableField = viewModel.getMSmsCodeTip();
                    }
                updateRegistration(4, viewModelMSmsCodeTipObservableField);

                if (viewModelMSmsCodeTipObservableField != null) {
                    // read viewModel.mSmsCodeTip.get()
                    viewModelMSmsCodeTip = viewModelMSmsCodeTipObservableField.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mPhone
                        viewModelMPhoneObservableField = viewModel.getMPhone();
                    }
                updateRegistration(5, viewModelMPhoneObservableField);

                if (viewModelMPhoneObservableField != null) {
                    // read viewModel.mPhone.get()
                    viewModelMPhoneString = viewModelMPhoneObservableField.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mSmsCode
                        viewModelMSmsCodeObservableField = viewModel.getMSmsCode();
                    }
                updateRegistration(6, viewModelMSmsCodeObservableField);

                if (viewModelMSmsCodeObservableField != null) {
                    // read viewModel.mSmsCode.get()
                    viewModelMSmsCodeString = viewModelMSmsCodeObservableField.get();
                }
            }
        }
        // Listeners are attached only on a full refresh, such as the pass the constructor
        // schedules, and not on each view-model change.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnOk.setOnClickListener(mCallback25);
            // The final argument is the inverse listener that copies typed text back into
            // viewModel.mPhone.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVerification, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVerificationandroidTextAttrChanged);
            this.getVerificationBtn.setOnClickListener(mCallback24);
        }
        // For example, typing sets mPhone, onFieldChange(5) sets 0x20, and on the next pass this
        // block writes the string to etPhone.
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelMPhoneString);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVerification, viewModelMSmsCodeString);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.getVerification, viewModelMSmsCodeTip);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.getVerification.setVisibility(viewModelMWaitingSmsCodeViewVISIBLEViewGONE);
            this.getVerificationBtn.setVisibility(viewModelMWaitingSmsCodeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.layoutTitle.setViewModel(viewModelTitleViewModel);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Visibility is applied to the root of the included progress bar: VISIBLE while
            // mLoading is true, otherwise GONE.
            this.progressbar.getRoot().setVisibility(viewModelMLoadingViewVISIBLEViewGONE);
        }
        // Runs after this binding's own updates so the title binding sees the view model just set
        // on it.
        executeBindingsOn(layoutTitle);
        executeBindingsOn(progressbar);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null view model makes either click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.app.login.PhoneLoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Source 1 is the listener on getVerificationBtn.
                    viewModel.getSmsCode();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.app.login.PhoneLoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Source 2 is the listener on btnOk.
                    viewModel.clickOk();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mPhone.get()
            //         is viewModel.mPhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mPhone
            androidx.databinding.ObservableField<java.lang.String> viewModelMPhone = null;
            // viewModel.mPhone != null
            boolean viewModelMPhoneJavaLangObjectNull = false;
            // The view model is read once into a local, so a concurrent setViewModel cannot swap
            // it between the null check and the set.
            com.app.login.PhoneLoginViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMPhone = viewModel.getMPhone();

                viewModelMPhoneJavaLangObjectNull = (viewModelMPhone) != (null);
                if (viewModelMPhoneJavaLangObjectNull) {

                    // Setting the field notifies its registered listener, so onFieldChange(5)
                    // marks 0x20 for a later rebind.
                    viewModelMPhone.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Mirrors etPhoneandroidTextAttrChanged for etVerification and viewModel.mSmsCode; a null view
     * model or a null field drops the typed text.
     */
    public InverseBindingListener etVerificationandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mSmsCode.get()
            //         is viewModel.mSmsCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etVerification);
            // localize variables for thread safety
            com.app.login.PhoneLoginViewModel viewModel = mViewModel;
            // viewModel.mSmsCode
            androidx.databinding.ObservableField<java.lang.String> viewModelMSmsCode = null;
            // viewModel.mSmsCode != null
            boolean viewModelMSmsCodeJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMSmsCode = viewModel.getMSmsCode();

                viewModelMSmsCodeJavaLangObjectNull = (viewModelMSmsCode) != (null);
                if (viewModelMSmsCodeJavaLangObjectNull) {

                    viewModelMSmsCode.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
}
