/*
 * Presents a login screen where WeChat and Weibo authorization run through ShareSDK, QQ runs
 * through the Tencent SDK, and a phone option opens PhoneLoginActivity for a result. Each
 * successful third-party path ends in mViewModel.thirdLogin with a provider, an id and a token,
 * and an EventBus subscription delivers the same three values in a map. onCreate calls initBinding
 * before initView because initView reads mBinding and mViewModel. onActivityResult closes the
 * screen when a login result arrives, and onDestroy cancels the view model timer, unregisters from
 * EventBus and detaches the ShareSDK listener.
 */
package com.app.login

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import com.gyf.immersionbar.ImmersionBar
import com.app.R
import com.app.base.activity.StatusActivity
import com.app.data.entity.Provider
import com.app.databinding.ActivityPhoneLoginBinding
import com.app.event.EventMessage
import com.app.extended.toast
import com.app.libuser.bean.UserInfoUtil
import com.app.util.AppUtils
import com.app.util.EventBusUtils
import com.app.util.ResourceUtil
import com.app.util.ToastUtils
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

open class LoginActivity : StatusActivity() {

    lateinit var mBinding: ActivityPhoneLoginBinding
    lateinit var mViewModel: PhoneLoginViewModel
    private var mTitle: String? = null
    private var mCode: Int = 0
    /**
     * Holds the ShareSDK platform last chosen in auth so onDestroy can clear its listener; it
     * stays null until the WeChat or Weibo button is pressed.
     */
    private var platform: Platform? = null
    /**
     * Created once in onCreate; authQQ does nothing while it is null.
     */
    var mTencent: Tencent? = null

    /**
     * Receives QQ results both from mTencent.login and from Tencent.onActivityResultData in
     * onActivityResult.
     */
    internal var loginListener: IUiListener = object : IUiListener {

        override fun onError(e: UiError?) {
        }

        override fun onCancel() {
        }

        override fun onComplete(response: Any?) {
            if (response == null) {
                toast("登录失败")
                return
            }
            // An empty JSON object is treated the same as a null response.
            val json = response as JSONObject
            if (json.length() == 0) {
                toast("登录失败")
                return
            }
            doComplete(json)
        }

        // Reads access_token and openid and forwards them with Provider.QQ; expires_in is read but
        // its value is discarded.
        private fun doComplete(jsonObject: JSONObject) {
            val accessToken = jsonObject.getString("access_token")
            jsonObject.getString("expires_in")
            val openId = jsonObject.getString("openid")
            val provider = Provider.QQ
            mViewModel.thirdLogin(provider, openId, accessToken)

        }

    }

    private fun authQQ() {
        if (mTencent != null) {
            mTencent!!.login(this, "all", loginListener)
        }
    }


    companion object {

        const val phoneLoginRequestCode = 101

        /**
         * The code extra is added only when nonzero, and onCreate reads it back with a default of
         * 0, so passing 0 and omitting it give the same result; a null context starts nothing.
         */
        fun openLoginActivity(context: Context?,code: Int) {
            context?.let {
                val intent = Intent(it, LoginActivity::class.java)
                intent.putExtra("title", "登录")
                if (code != 0) {
                    intent.putExtra("code", code)
                }
                it.startActivity(intent)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // QQ login / API request codes
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener)
        }
        // Any result for request 100 finishes the screen, and a resultCode other than 1 clears the
        // stored user info first; the return skips the phone-login check below.
        if (requestCode == 100) {
            if (resultCode != 1) {
                //登录失败
                UserInfoUtil.clearUserInfo()
            }
            finish()
            return
        }
        // 手机登录成功返回码
        if (requestCode == phoneLoginRequestCode && resultCode == 1) {
            finish()
        }
    }

    private fun initStatusBar() {
        val immersive = ImmersionBar.with(this)
        immersive.statusBarColor(R.color.login_bg)
        immersive.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // fixOrientation runs before super.onCreate and only on API level 26 exactly.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            AppUtils.fixOrientation(this)
        }
        super.onCreate(savedInstanceState)
        // Extras are read before initBinding because setUniqueCode and the title depend on mCode
        // and mTitle.
        mTitle = intent.getStringExtra("title")
        mCode = intent.getIntExtra("code", 0)
        initBinding()
        initView()
        EventBusUtils.register(this)

        // init qq
        if (mTencent == null) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this)
        }

    }

    override fun onDestroy() {

        super.onDestroy()

        // timer is nullable and is cancelled only if the view model created one.
        val timer = mViewModel.timer
        timer?.cancel()
        EventBusUtils.unRegister(this)
        platform?.setPlatformActionListener(null)
    }


    /**
     * Subclasses overriding this must still assign both lateinit fields, since initView and
     * onDestroy read them without checks.
     */
    open fun initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_phone_login)
        mViewModel = PhoneLoginViewModel(this@LoginActivity)
        mViewModel.setUniqueCode(mCode)
        mBinding.viewModel = mViewModel
    }

    open fun initView() {

        mBinding.layout.setBackgroundColor(ResourceUtil.getColor(R.color.login_bg))

        // INVISIBLE keeps the space of the title bar, phone row and confirm button, so only the
        // third-party buttons show without the layout shifting.
        mBinding.layoutTitle.root.visibility = View.INVISIBLE

        mBinding.llLoginPhone.visibility = View.INVISIBLE
        mBinding.btnOk.visibility = View.INVISIBLE


        mViewModel.titleViewModel.title.set(mTitle)

        // Works as a one-shot signal: when the view model sets mSmsCodeFocus to true, the callback
        // resets it to false and focuses the verification field. The reset fires the callback
        // again, but get() is then false, so it stops there.
        mViewModel.mSmsCodeFocus.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, propertyId: Int) {
                if (mViewModel.mSmsCodeFocus.get()) {
                    mViewModel.mSmsCodeFocus.set(false)
                    mBinding.etVerification.requestFocus()
                }
            }
        })

        mBinding.thirdLogin.wxLogin.setOnClickListener { auth(Wechat.NAME) }

        mBinding.thirdLogin.qqLogin.setOnClickListener { authQQ() }
        mBinding.thirdLogin.sinaLogin.setOnClickListener { auth(SinaWeibo.NAME) }

        mBinding.thirdLogin.phoneLogin.setOnClickListener { phoneLogin() }
        // Tapping the background closes the screen.
        mBinding.layout.setOnClickListener { finish() }
    }

    private fun phoneLogin() {
        val intent = Intent(this, PhoneLoginActivity::class.java)
        startActivityForResult(intent, phoneLoginRequestCode)
    }

    /**
     * Asks the input method to show the keyboard for etPhone with no flags.
     */
    fun openSoftKeyBroad() {
        val inputManager = mBinding.etPhone.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(mBinding.etPhone, 0)
    }

    fun closeSoftKeyBoard() {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    /**
     * Runs on the main thread with priority 1. A success payload must hold provider as Int,
     * open_id as String and access_token as String, or the casts fail. Messages with a null or
     * unrecognised tag are ignored.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onEventlogin2(message: EventMessage<HashMap<*, *>>) {
        val tag = message.mTag
        if (tag != null) {
            if (tag == PhoneLoginViewModel.ON_SHOUQUAN_SRESPONSE) {
                mViewModel.setLoading(true)
                val payload = message.mObj

                val provider = payload["provider"] as Int
                val openId = payload["open_id"] as String
                val accessToken = payload["access_token"] as String
                mViewModel.thirdLogin(provider, openId, accessToken)
            } else if (tag == PhoneLoginViewModel.ON_SHOUQUAN_ERESPONSE) {
                ToastUtils.show("授权失败")
            }
        }
    }

    /**
     * The keyboard is hidden after super.finish, and passing 0 for both transitions turns off the
     * exit animation.
     */
    override fun finish() {
        super.finish()
        closeSoftKeyBoard()
        overridePendingTransition(0, 0)
    }

    /**
     * Loading is turned on before authorization; the listener turns it off in onError and
     * onCancel, but onComplete does not reset it.
     */
    internal fun auth(name: String) {
        mViewModel.setLoading(true)

        platform = ShareSDK.getPlatform(name)
        // 授权之前 先删除授权
        if (platform!!.isAuthValid) {
            platform!!.removeAccount(true)
        }
        platform!!.platformActionListener = MyPlatformActionListener(name)
        platform!!.SSOSetting(false)
        platform!!.authorize()
        platform!!.showUser(null)

    }

    inner class MyPlatformActionListener constructor(var mName: String) : PlatformActionListener {

        override fun onError(platform: Platform, action: Int, throwable: Throwable) {
            toast(throwable.message)
            mViewModel.setLoading(false)
        }

        /**
         * The view model call is posted with runOnUiThread so it runs on the main thread. Weibo
         * sends userID as the id, while QQ sends openid. Any other platform, such as WeChat, is
         * mapped to Provider.WEIXIN and also sends openid.
         */
        override fun onComplete(platform: Platform, action: Int, result: HashMap<String, Any>) {
            val db = platform.db
            runOnUiThread(object : Runnable {
                override fun run() {
                    val openid = db.get("openid")
                    val userID = db.get("userID")
                    val token = db.token
                    if (platform.name == QQ.NAME) {
                        val provider = Provider.QQ
                        mViewModel.thirdLogin(provider, openid, token)
                    } else if (platform.name == SinaWeibo.NAME) {
                        val provider = Provider.WEIBO
                        mViewModel.thirdLogin(provider, userID, token)
                    } else {
                        val provider = Provider.WEIXIN
                        mViewModel.thirdLogin(provider, openid, token)

                    }
                }
            })
        }

        /**
         * On cancel, the listener clears the loading state and shows a toast.
         */
        override fun onCancel(platform: Platform, action: Int) {
            mViewModel.setLoading(false)
            toast("cancel")
        }
    }

}
