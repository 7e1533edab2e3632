/*
 * Shows the current phone number masked, or a not-bound notice, beside a binding form driven by a
 * view model. onCreate reads the title and code extras, inflates the layout and hands the code to
 * the view model before it runs initView, which needs both the binding and the view model. The
 * view model asks for focus on the verification field through an observable flag, and its timer is
 * cancelled on destroy.
 */
package com.app.login

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.app.R
import com.app.base.activity.StatusActivity
import com.app.databinding.ActivityPhoneBindBinding

/**
 * 绑定手机号
 */
open class PhoneBindActivity : StatusActivity(){

    private  var mTitle :String?=null
    private var mCode :Int = 0
    lateinit var mViewModel :PhoneLoginViewModel
    private  lateinit var mBinding: ActivityPhoneBindBinding


    /**
     * A null or empty extra shows the not-bound text; any other value goes through hidPhone.
     */
    private fun setPhone(phone: String?) {
        if (!TextUtils.isEmpty(phone)) {
            mBinding.phoneCurrent.setText(hidPhone(phone?: ""))
        } else {
            mBinding.phoneCurrent.setText("尚未绑定手机")
        }

    }

    /**
     * 隐藏手机号中间四位
     */
    private fun hidPhone(phone: String): String {
        // Keeps characters 0–2 and everything from index 7, putting four stars in place of
        // characters 3–6, so 12345678901 becomes 123****8901; the input needs at least 7
        // characters or substring throws.
        return StringBuilder().append(phone.substring(0, 3)).append("****").append(phone.substring(7, phone.length)).toString()
    }


    /**
     * 关闭软键盘
     */
    fun closeSoftKeyBoard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    override fun finish() {
        super.finish()
        closeSoftKeyBoard()
        // Passing 0 for both animations removes the exit transition, and it is called right after
        // finish so it applies to this close.
        overridePendingTransition(0, 0)
    }

    fun initView() {
        mBinding.textview1.setText("新手机号")
        mBinding.btnOk.setText("绑定")
        mBinding.bindPhoneHeaderDivider.setVisibility(View.VISIBLE)
        setPhone(intent.getStringExtra("phone"))
        mViewModel.titleViewModel.title.set(mTitle)
        mViewModel.mSmsCodeFocus.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                // Setting the flag back to false makes each request one-shot; the callback fired
                // by that reset sees false and stops.
                if (mViewModel.mSmsCodeFocus.get()) {
                    mViewModel.mSmsCodeFocus.set(false)
                    mBinding.etVerification.requestFocus()
                }
            }
        })
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTitle = intent.getStringExtra("title")
        mCode = intent.getIntExtra("code",0)
        mBinding =  DataBindingUtil.setContentView(this, R.layout.activity_phone_bind)
        mViewModel = PhoneBindViewModel(this)
        mViewModel.setUniqueCode(mCode)
        mBinding.viewModel = mViewModel
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        val timer = mViewModel.timer
        timer?.cancel()
    }
}
