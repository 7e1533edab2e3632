/*
 * Keeps a phone-login screen in sync with a PhoneLoginViewModel by setting bits in mDirtyFlags.
 * Observable fields of the view model and the three included layout bindings report changes to
 * onFieldChange, which sets one bit for each source. setViewModel and invalidateAll set bits that
 * cover every value. executeBindings takes and clears the bits under the lock, rereads only the
 * values whose bits are set, writes them to the views and then runs the included bindings. Typed
 * text flows back through two inverse listeners, and clicks on two buttons reach the view model
 * through _internalCallbackOnClick.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPhoneLoginBindingImpl extends ActivityPhoneLoginBinding implements com.app.generated.callback.OnClickListener.Listener {

    /**
     * Index 0, the root, contains the third_login and merge_progressbar layouts in binding slots 8
     * and 9. Index 1, a LinearLayout, contains view_title in slot 7. 16 is the same slot count
     * that mapBindings receives.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * These views are found by id instead of by tag and take slots 10 to 15. Together with tagged
     * slots 0 to 6 and include slots 7 to 9, they fill all 16 slots.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"third_login", "merge_progressbar"},
            new int[] {8, 9},
            new int[] {com.app.R.layout.third_login,
                com.app.R.layout.merge_progressbar});
        sIncludes.setIncludes(1, 
            new String[] {"view_title"},
            new int[] {7},
            new int[] {com.app.R.layout.view_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.R.id.ll_login_phone, 10);
        sViewsWithIds.put(com.app.R.id.bind_phone_header, 11);
        sViewsWithIds.put(com.app.R.id.phone_current, 12);
        sViewsWithIds.put(com.app.R.id.bind_phone_header_divider, 13);
        sViewsWithIds.put(com.app.R.id.textview1, 14);
        sViewsWithIds.put(com.app.R.id.textview2, 15);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback49;
    /**
     * Handles clicks on btnOk with source id 2, which _internalCallbackOnClick turns into clickOk.
     * mCallback49 carries id 1 for getVerificationBtn. Both are built in the constructor and
     * attached only in the 0x200 branch of executeBindings.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback50;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs through the text watcher installed in executeBindings whenever etPhone changes and
        // copies the text into viewModel.mPhone. The text is dropped when no view model or no
        // mPhone field exists. A change to mPhone then marks bit 0x40 through onFieldChange, so
        // the next pass writes the string back into etPhone.
        @Override
        public void onChange() {
            // write etPhone text back to viewModel.mPhone
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // Read once, so the null check and the write below use the same view model even if
            // setViewModel runs meanwhile.
            com.app.login.PhoneLoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelMPhone = viewModel.getMPhone();
                if (viewModelMPhone != null) {
                    viewModelMPhone.set(text);
                }
            }
        }
    };
    /**
     * Follows the same path as the phone listener, for etVerification and viewModel.mSmsCode,
     * whose change sets bit 0x80.
     */
    public androidx.databinding.InverseBindingListener etVerificationandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // write etVerification text back to viewModel.mSmsCode
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etVerification);
            com.app.login.PhoneLoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelMSmsCode = viewModel.getMSmsCode();
                if (viewModelMSmsCode != null) {
                    viewModelMSmsCode.set(text);
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a 16-slot array from view tags, sIncludes and
     * sViewsWithIds before the main constructor runs.
     */
    public ActivityPhoneLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the slots to the superclass in its parameter order, with 8 as the number of observed
     * local fields (ids 0 to 7 in onFieldChange). The tagged views then lose their lookup tags,
     * the root is tagged with this binding, the click callbacks are built, and invalidateAll
     * schedules the first full bind.
     */
    public ActivityPhoneLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[13]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.app.databinding.ViewTitleBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (com.app.databinding.MergeProgressbarBinding) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.app.databinding.ThirdLoginBinding) bindings[8]
            );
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
        mCallback49 = new com.app.generated.callback.OnClickListener(this, 1);
        mCallback50 = new com.app.generated.callback.OnClickListener(this, 2);
        // Runs after both callbacks exist, so the bind it schedules attaches them rather than
        // nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because bit 0x200 lies in every mask that executeBindings
        // tests. That one bit reruns every branch, including the listener setup that only 0x200
        // triggers.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // The included bindings keep their own flags, so they are invalidated here and rebound by
        // the executeBindingsOn calls at the end of executeBindings.
        layoutTitle.invalidateAll();
        thirdLogin.invalidateAll();
        progressbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any bit set or any included binding has work,
        // stopping at the first hit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        if (thirdLogin.hasPendingBindings()) {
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
        // Accepts only id 11, the same id passed to notifyPropertyChanged in setViewModel. Other
        // ids return false and change nothing. A non-null value of another type fails the cast.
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
        // Bit 0x100 lies in every mask read by executeBindings, so all values are reread from the
        // new model. With null, every read keeps its default: texts are set to null,
        // getVerification and the progress layout become GONE, and getVerificationBtn becomes
        // VISIBLE.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to each included binding, so all four bindings share one lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
        thirdLogin.setLifecycleOwner(lifecycleOwner);
        progressbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the changed object was registered under. Slots 1, 3, 5, 6 and 7
        // are registered by updateRegistration in executeBindings, and 0, 2 and 4 belong to the
        // included bindings. The result tells whether a bit was set, and unknown ids give false.
        switch (localFieldId) {
            case 0 :
                return onChangeThirdLogin((com.app.databinding.ThirdLoginBinding) object, fieldId);
            case 1 :
                return onChangeViewModelMLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeProgressbar((com.app.databinding.MergeProgressbarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelMWaitingSmsCode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeLayoutTitle((com.app.databinding.ViewTitleBinding) object, fieldId);
            case 5 :
                return onChangeViewModelMSmsCodeTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelMPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelMSmsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to fieldId 0, sets its one bit and returns true; other field
     * ids change nothing. The included-binding bits 0x1, 0x4 and 0x10 lie outside every mask
     * tested in executeBindings. They only make hasPendingBindings true and cause a pass that runs
     * executeBindingsOn.
     */
    private boolean onChangeThirdLogin(com.app.databinding.ThirdLoginBinding ThirdLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns the mLoading branch, which sets the visibility of the progress layout.
     */
    private boolean onChangeViewModelMLoading(androidx.databinding.ObservableBoolean ViewModelMLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressbar(com.app.databinding.MergeProgressbarBinding Progressbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the two opposite visibilities of getVerification and getVerificationBtn.
     */
    private boolean onChangeViewModelMWaitingSmsCode(androidx.databinding.ObservableBoolean ViewModelMWaitingSmsCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.app.databinding.ViewTitleBinding LayoutTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes the text of getVerification.
     */
    private boolean onChangeViewModelMSmsCodeTip(androidx.databinding.ObservableField<java.lang.String> ViewModelMSmsCodeTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 rewrites etPhone from mPhone.
     */
    private boolean onChangeViewModelMPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelMPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 rewrites etVerification from mSmsCode.
     */
    private boolean onChangeViewModelMSmsCode(androidx.databinding.ObservableField<java.lang.String> ViewModelMSmsCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being set then marks a fresh bit for the next pass instead of being wiped by a later
        // reset.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMSmsCodeTipGet = null;
        int viewModelMWaitingSmsCodeViewVISIBLEViewGONE = 0;
        com.app.toolbar.ViewTitleViewModel viewModelTitleViewModel = null;
        com.app.login.PhoneLoginViewModel viewModel = mViewModel;
        java.lang.String viewModelMPhoneGet = null;
        int viewModelMLoadingViewVISIBLEViewGONE = 0;
        com.app.login.ThirdLoginViewModel viewModelThirdLoginViewModel = null;
        java.lang.String viewModelMSmsCodeGet = null;
        int viewModelMWaitingSmsCodeViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelMSmsCodeTip = null;
        androidx.databinding.ObservableBoolean viewModelMWaitingSmsCode = null;
        boolean viewModelMWaitingSmsCodeGet = false;
        androidx.databinding.ObservableBoolean viewModelMLoading = null;
        boolean viewModelMLoadingGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelMPhone = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMSmsCode = null;

        // 0x3ea is the union of the bits that need reads from the view model. It leaves out 0x1,
        // 0x4 and 0x10, so a change inside an included binding skips all of these reads.
        if ((dirtyFlags & 0x3eaL) != 0) {


            // 0x302 is mLoading (0x2), a new view model (0x100) or invalidateAll (0x200). For
            // example, flags of 0x2 run only this branch, while 0x100 runs it together with all
            // the others.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mLoading
                        viewModelMLoading = viewModel.getMLoading();
                    }
                    // Points slot 1 at the current ObservableBoolean, or at nothing when it is
                    // null, so later changes to it reach onChangeViewModelMLoading.
                    updateRegistration(1, viewModelMLoading);


                    if (viewModelMLoading != null) {
                        // read viewModel.mLoading.get()
                        viewModelMLoadingGet = viewModelMLoading.get();
                    }

                    if((dirtyFlags & 0x302L) != 0) {
                        if(viewModelMLoadingGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // read viewModel.mLoading.get() ? View.VISIBLE : View.GONE
                    viewModelMLoadingViewVISIBLEViewGONE = ((viewModelMLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null field counts as false, which gives getVerification GONE and
            // getVerificationBtn VISIBLE. True swaps them, so exactly one of the two is shown.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mWaitingSmsCode
                        viewModelMWaitingSmsCode = viewModel.getMWaitingSmsCode();
                    }
                    // Slot 3 follows the current mWaitingSmsCode for
                    // onChangeViewModelMWaitingSmsCode.
                    updateRegistration(3, viewModelMWaitingSmsCode);


                    if (viewModelMWaitingSmsCode != null) {
                        // read viewModel.mWaitingSmsCode.get()
                        viewModelMWaitingSmsCodeGet = viewModelMWaitingSmsCode.get();
                    }

                    if((dirtyFlags & 0x308L) != 0) {
                        if(viewModelMWaitingSmsCodeGet) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    // read viewModel.mWaitingSmsCode.get() ? View.VISIBLE : View.GONE
                    viewModelMWaitingSmsCodeViewVISIBLEViewGONE = ((viewModelMWaitingSmsCodeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.mWaitingSmsCode.get() ? View.GONE : View.VISIBLE
                    viewModelMWaitingSmsCodeViewGONEViewVISIBLE = ((viewModelMWaitingSmsCodeGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
                // titleViewModel and thirdLoginViewModel are read without registration. Replacing
                // them inside the same view model reaches the included layouts only after
                // setViewModel or invalidateAll.
                if ((dirtyFlags & 0x300L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.titleViewModel
                            viewModelTitleViewModel = viewModel.getTitleViewModel();
                            // read viewModel.thirdLoginViewModel
                            viewModelThirdLoginViewModel = viewModel.getThirdLoginViewModel();
                        }
                }
                // 0x320 covers mSmsCodeTip, registered in slot 5 and shown as the text of
                // getVerification.
                if ((dirtyFlags & 0x320L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mSmsCodeTip
                            viewModelMSmsCodeTip = viewModel.getMSmsCodeTip();
                        }
                        updateRegistration(5, viewModelMSmsCodeTip);


                        if (viewModelMSmsCodeTip != null) {
                            // read viewModel.mSmsCodeTip.get()
                            viewModelMSmsCodeTipGet = viewModelMSmsCodeTip.get();
                        }
                }
                // 0x340 covers mPhone, registered in slot 6 and shown as the text of etPhone.
                if ((dirtyFlags & 0x340L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mPhone
                            viewModelMPhone = viewModel.getMPhone();
                        }
                        updateRegistration(6, viewModelMPhone);


                        if (viewModelMPhone != null) {
                            // read viewModel.mPhone.get()
                            viewModelMPhoneGet = viewModelMPhone.get();
                        }
                }
                // 0x380 covers mSmsCode, registered in slot 7 and shown as the text of
                // etVerification.
                if ((dirtyFlags & 0x380L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mSmsCode
                            viewModelMSmsCode = viewModel.getMSmsCode();
                        }
                        updateRegistration(7, viewModelMSmsCode);


                        if (viewModelMSmsCode != null) {
                            // read viewModel.mSmsCode.get()
                            viewModelMSmsCodeGet = viewModelMSmsCode.get();
                        }
                }
        }
        // Only invalidateAll sets 0x200. Click listeners and text watchers are therefore attached
        // on the first bind and after each invalidateAll, not on view-model changes. The watchers
        // carry the inverse listeners that copy typed text back into the view model.
        if ((dirtyFlags & 0x200L) != 0) {

            this.btnOk.setOnClickListener(mCallback50);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVerification, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVerificationandroidTextAttrChanged);
            this.getVerificationBtn.setOnClickListener(mCallback49);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // A null tip, from a missing view model or field, is passed as null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.getVerification, viewModelMSmsCodeTipGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelMPhoneGet);
        }
        // Both visibilities come from the same flag, so they always change together and stay
        // opposite.
        if ((dirtyFlags & 0x308L) != 0) {

            this.getVerification.setVisibility(viewModelMWaitingSmsCodeViewVISIBLEViewGONE);
            this.getVerificationBtn.setVisibility(viewModelMWaitingSmsCodeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVerification, viewModelMSmsCodeGet);
        }
        // Passes the sub view models down. Each included binding records its own pending work and
        // is rebound by the executeBindingsOn calls below.
        if ((dirtyFlags & 0x300L) != 0) {

            this.layoutTitle.setViewModel(viewModelTitleViewModel);
            this.thirdLogin.setViewModel(viewModelThirdLoginViewModel);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The included progress layout is shown or hidden as a whole through its root view.
            this.progressbar.getRoot().setVisibility(viewModelMLoadingViewVISIBLEViewGONE);
        }
        // Runs last, so the included bindings bind with the sub view models set just above in the
        // same pass.
        executeBindingsOn(layoutTitle);
        executeBindingsOn(thirdLogin);
        executeBindingsOn(progressbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackView) {
        // sourceId 1 comes from mCallback49 on getVerificationBtn and calls getSmsCode. sourceId 2
        // comes from mCallback50 on btnOk and calls clickOk. With no view model, or with any other
        // id, the click does nothing.
        switch(sourceId) {
            case 1: {
                com.app.login.PhoneLoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.getSmsCode();
                }
                break;
            }
            case 2: {
                com.app.login.PhoneLoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.clickOk();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): thirdLogin
        flag 1 (0x2L): viewModel.mLoading
        flag 2 (0x4L): progressbar
        flag 3 (0x8L): viewModel.mWaitingSmsCode
        flag 4 (0x10L): layoutTitle
        flag 5 (0x20L): viewModel.mSmsCodeTip
        flag 6 (0x40L): viewModel.mPhone
        flag 7 (0x80L): viewModel.mSmsCode
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidateAll
    flag mapping end*/
}
