/*
 * Hosts the phone login form: onCreate reads the title and code extras, then calls initBinding to
 * inflate the layout and create the view model with that code, then initView to set the title and
 * watch the view model's focus flag. Both steps are open, so a subclass can swap the layout or
 * view model while keeping this order. The view model's timer is cancelled on destroy, and closing
 * hides the keyboard and drops the exit animation.
 */
package com.app.login

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.app.R
import com.app.base.activity.StatusActivity
import com.app.databinding.ActivityPhoneLogin2Binding
import com.app.util.AppUtils

/**
 * 手机登陆界面
 */
open class PhoneLoginActivity : StatusActivity() {

    private  var mTitle :String?=null
    private var mCode :Int = 0
    lateinit var mViewModel :PhoneLoginViewModel
    lateinit var mBinding: ActivityPhoneLogin2Binding


    fun openSoftKeyBroad() {
        val imm = mBinding.etPhone.context.getSystemService(
            Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(mBinding.etPhone, 0)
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
        overridePendingTransition(0, 0)
    }

    open  fun initView() {
        mViewModel.titleViewModel.title.set(mTitle)
        mViewModel.mSmsCodeFocus.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                // Resetting the flag makes each focus request one-shot; the callback fired by the
                // reset sees false and does nothing.
                if (mViewModel.mSmsCodeFocus.get()) {
                    mViewModel.mSmsCodeFocus.set(false)
                    mBinding.etVerification.requestFocus()
                }
            }
        })
    }


    /**
     * 初始化绑定
     *
     */
    open fun initBinding(){
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_phone_login2)
        mViewModel = PhoneLoginViewModel(this)
        mViewModel.setUniqueCode(mCode)
        mBinding.viewModel = mViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs only on API 26 and before super.onCreate, so AppUtils.fixOrientation acts before
        // the base activity sets up.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            AppUtils.fixOrientation(this)
        }
        super.onCreate(savedInstanceState)
        mTitle = intent.getStringExtra("title")
        mCode = intent.getIntExtra("code",0)
        initBinding()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        val timer = mViewModel.timer
        timer?.cancel()
    }
}
