/*
 * Declares the data binding for the third_login layout: references to the layout's container, the
 * phone text and three LinearLayout login entries, plus a bindable ThirdLoginViewModel. A concrete
 * subclass supplies setViewModel and the binding logic. The non-deprecated factories fill in the
 * default binding component from DataBindingUtil and forward to the deprecated ones, which inflate
 * or bind the third_login layout through ViewDataBinding.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.login.ThirdLoginViewModel;

public abstract class ThirdLoginBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout layoutThirdLogin;
    @NonNull
    public final TextView phoneLogin;
    @NonNull
    public final LinearLayout qqLogin;
    @NonNull
    public final LinearLayout sinaLogin;
    @NonNull
    public final LinearLayout wxLogin;
    /**
     * Written by the subclass's setViewModel and read during binding; it stays null until a model
     * is set.
     */
    @Bindable
    public ThirdLoginViewModel mViewModel;

    public ThirdLoginBinding(Object obj, View view, int i, RelativeLayout relativeLayout, TextView textView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3) {
        // The int goes straight to ViewDataBinding; the subclass passes 1.
        super(obj, view, i);
        this.layoutThirdLogin = relativeLayout;
        this.phoneLogin = textView;
        this.qqLogin = linearLayout;
        this.sinaLogin = linearLayout2;
        this.wxLogin = linearLayout3;
    }

    public abstract void setViewModel(@Nullable ThirdLoginViewModel thirdLoginViewModel);

    @NonNull
    public static ThirdLoginBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root is not attached.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ThirdLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ThirdLoginBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public ThirdLoginViewModel getViewModel() {
        return this.mViewModel;
    }
    @Deprecated
    public static ThirdLoginBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds an already inflated view against the third_login layout using the given component.
        return (ThirdLoginBinding) ViewDataBinding.bind(obj, view, R.layout.third_login);
    }


    @Deprecated
    @NonNull
    public static ThirdLoginBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ThirdLoginBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.third_login, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static ThirdLoginBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Every inflate overload ends here; the others supply a null parent, no attach, or the
        // default component.
        return (ThirdLoginBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.third_login, viewGroup, z, obj);
    }
}
