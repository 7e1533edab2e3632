/*
 * Declares the typed view handles and the view-model slot for the activity_phone_login2 layout,
 * plus static factories that inflate or bind it. The constructor stores each view it is given and
 * registers the title and progress-bar sub-bindings as contained in this binding. setViewModel is
 * left abstract, and getViewModel returns the stored mViewModel. The short inflate and bind
 * overloads supply DataBindingUtil's default component and delegate to the deprecated overloads,
 * which take an explicit component.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.login.PhoneLoginViewModel;

public abstract class ActivityPhoneLogin2Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bindPhoneHeader;
    @NonNull
    public final View bindPhoneHeaderDivider;
    @NonNull
    public final Button btnOk;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etVerification;
    @NonNull
    public final TextView getVerification;
    @NonNull
    public final TextView getVerificationBtn;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final ViewTitleBinding layoutTitle;
    @NonNull
    public final LinearLayout llLoginPhone;
    @NonNull
    public final TextView phoneCurrent;
    @NonNull
    public final MergeProgressbarBinding progressbar;
    @NonNull
    public final TextView textview1;
    @NonNull
    public final TextView textview2;
    @Bindable
    public PhoneLoginViewModel mViewModel;

    public ActivityPhoneLogin2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bindPhoneHeader
        , View bindPhoneHeaderDivider
        , Button btnOk
        , EditText etPhone
        , EditText etVerification
        , TextView getVerification
        , TextView getVerificationBtn
        , LinearLayout layout
        , ViewTitleBinding layoutTitle
        , LinearLayout llLoginPhone
        , TextView phoneCurrent
        , MergeProgressbarBinding progressbar
        , TextView textview1
        , TextView textview2
    ) {
        // _localFieldCount tells the base class how many observable slots a concrete binding will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.bindPhoneHeader = bindPhoneHeader;
        this.bindPhoneHeaderDivider = bindPhoneHeaderDivider;
        this.btnOk = btnOk;
        this.etPhone = etPhone;
        this.etVerification = etVerification;
        this.getVerification = getVerification;
        this.getVerificationBtn = getVerificationBtn;
        this.layout = layout;
        this.layoutTitle = layoutTitle;
        // Links the included title binding to this one as its containing binding; the progress bar
        // is linked the same way below.
        setContainedBinding(this.layoutTitle);
        this.llLoginPhone = llLoginPhone;
        this.phoneCurrent = phoneCurrent;
        this.progressbar = progressbar;
        setContainedBinding(this.progressbar);
        this.textview1 = textview1;
        this.textview2 = textview2;
    }
    /**
     * Abstract, so each concrete binding decides how the model is stored and which views it marks
     * for update.
     */
    public abstract void setViewModel(@Nullable PhoneLoginViewModel viewModel);
    @Nullable
    public PhoneLoginViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityPhoneLogin2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; when attachToRoot is true, the inflated tree is added to
        // root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPhoneLogin2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPhoneLogin2Binding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPhoneLogin2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The fixed layout id determines which binding inflateInternal builds; the result is cast
        // to this type.
        return (ActivityPhoneLogin2Binding)inflateInternal(inflater, com.app.R.layout.activity_phone_login2, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityPhoneLogin2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityPhoneLogin2Binding)inflateInternal(inflater, com.app.R.layout.activity_phone_login2, null, false, component);
    }
    @Deprecated
    public static ActivityPhoneLogin2Binding bind(@NonNull View view, @Nullable Object component) {
        // The base bind takes the component first and the view second, the reverse of this
        // method's parameter order.
        return (ActivityPhoneLogin2Binding)bind(component, view, com.app.R.layout.activity_phone_login2);
    }
}
