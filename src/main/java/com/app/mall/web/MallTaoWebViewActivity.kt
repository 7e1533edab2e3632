/*
 * Hosts a full-screen web page whose URL, title and display options come from Intent extras,
 * inside a layout with a title bar, progress bar and no-data view. onCreate inflates the layout
 * and reads the extras, then init wires the buttons, the two web clients and cookies, and loads
 * the URL. The WebViewClient switches the progress bar and the no-data view and sends non-http
 * links to external apps. refresh, back and the back key either move through the WebView history
 * or fall back to loading mUrl or finishing. An EventBus refresh event reloads the page only when
 * its code matches this WebView's hash.
 */
package com.app.mall.web

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast

import com.alibaba.baichuan.android.trade.AlibcTradeSDK
import com.app.R
import com.app.base.activity.StatusActivity
import com.app.event.EventMessage
import com.app.interactwebview.InteractWebView
import com.app.mine.MineFragment
import com.app.util.Log

import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class MallTaoWebViewActivity : StatusActivity() {
    companion object {
        const val TITLE = "title"
        var PAGE_DATA = "page_data"
        var IMGURL = "img_url"
        var DESC = "desc"
        const val TAG = "WebViewActivity"
        var SHOW_SHARE = "show_share"
        var FULLSCREEN = "fullscreen"
        var HIDETITLE = "hidetitle"


        /**
         * Uses contains, so a matching prefix anywhere in the URL counts, including inside a query
         * parameter. The check is case-sensitive and https-only.
         */
        fun isCarSerialOrAskPrice(url: String): Boolean {
            Log.i(TAG, "ask$url")
            return (url.contains("https://h5.qichedaquan.com/price")
                    || url.contains("https://h5.qichedaquan.com/carserial"))
        }

        fun isHttpUrl(s: String?): Boolean {
            return if (s == null) {
                false
            } else s.startsWith("http:") || s.startsWith("https:")
        }

        /**
         * Every non-http string counts as a deep link, including "tel:", "intent:" and "weixin:"
         * links and empty strings.
         */
        fun isDeepLink(url: String): Boolean {
            return !isHttpUrl(url)
        }

        fun isWeiXinWapPay(url: String): Boolean {
            return url.startsWith("weixin:")
        }
    }

    private lateinit var mWebView: InteractWebView
    private lateinit var mProgressBar: android.widget.ProgressBar
    var view_share: View? = null
    private lateinit var mRootView: View
    private lateinit var mCtx: Context
    var mUrl: String? = null
    var mImgUrl: String? = null
    var mTitle: String? = null
    var mDesc: String? = null
    private lateinit var mImg_nodata: View
    var mHandler: Handler = Handler()
    private lateinit var mCusRunnable: CusRunnable

    private var mPageData: String? = null

    /**
     * The page's own title replaces the header text only when a non-empty title extra was
     * supplied.
     */
    internal var mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            Log.i(TAG, "TITLE=$title")
            if (!TextUtils.isEmpty(mTitle)) {
                (mRootView!!.findViewById<View>(R.id.title) as TextView).text = title
            }
        }
    }

    private fun init(title: String?, url: String?, showShare: Boolean, fullscreen: Boolean, hideTitle: Boolean) {
        // Created first because refresh posts this runnable, and onDestroy removes it.
        mCusRunnable = CusRunnable()
        (mRootView.findViewById<View>(R.id.title) as TextView).text = title
        if (showShare) {
            view_share = mRootView.findViewById<View>(R.id.share)
            view_share?.visibility = View.VISIBLE
            view_share?.setOnClickListener {
                val map = HashMap<String, String>()
                map["name"] = mTitle ?: ""
                map["show_url"] = mUrl ?: ""
            }
        }
        mProgressBar = mRootView.findViewById<View>(R.id.progressbar) as android.widget.ProgressBar
        mImg_nodata = mRootView.findViewById<View>(R.id.img_nodate)!!
        mRootView.findViewById<View>(R.id.close)!!.setOnClickListener { finish() }
        mRootView.findViewById<View>(com.evrovex.hmsq.R.id.back)!!.setOnClickListener { back() }
        mRootView.findViewById<View>(com.evrovex.hmsq.R.id.refresh)!!.setOnClickListener { refresh() }

        mWebView = mRootView.findViewById<View>(R.id.webview) as InteractWebView
        mWebView.setActivity(this)

        mWebView.setWebViewClient(mWebViewClient)
        mWebView.setWebChromeClient(mWebChromeClient)

        // setAcceptThirdPartyCookies exists only from API 21, so older devices keep the default
        // cookie policy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptThirdPartyCookies(mWebView, true)
        }

        // mWebView is assigned above, so the lateinit property is set before setUrl uses it.
        setUrl(url)

        if (fullscreen) {
            mRootView.findViewById<View>(R.id.lyt_title)!!.visibility = View.GONE
            val localView = window.decorView
            // IMMERSIVE_STICKY needs API 19. Below that only the title bar is hidden.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                localView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
        }

        // hideTitle hides the same bar as fullscreen but leaves the system UI alone.
        if (hideTitle) {
            mRootView.findViewById<View>(R.id.lyt_title)!!.visibility = View.GONE
        }
    }

    inner class CusRunnable : Runnable {
        override fun run() {
            isVisibility()
        }

    }

    /**
     * Hides the no-data view so that it reappears only when CusRunnable runs.
     */
    private fun isVisiable() {
        mImg_nodata.visibility = View.GONE
    }

    /**
     * With history present, the current page is reloaded. Otherwise the starting mUrl is loaded
     * again. Offline, the no-data view is hidden now, and 2000 ms later isVisibility hides the
     * progress bar and shows it.
     */
    private fun refresh() {
        if (NetworkIsUseable()) {
            if (mWebView!!.canGoBack()) {
                mWebView!!.reload()
            } else {
                mWebView!!.loadUrl(mUrl ?: "")
            }
        } else {
            isVisiable()
            mHandler!!.postDelayed(mCusRunnable, 2000)
        }
    }

    fun NetworkIsUseable(): Boolean {
        // activeNetworkInfo is null when there is no default network, which gives false.
        val cm = mCtx!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkinfo = cm.activeNetworkInfo
        return networkinfo != null && networkinfo.isAvailable
    }

    /**
     * Unlike goBack, this finishes the activity when the WebView has no history.
     */
    open fun back() {
        if (mWebView!!.canGoBack()) {
            mWebView!!.goBack()
        } else {
            (mCtx as Activity).finish()
        }
    }

    /**
     * Returns whether a history step was taken, so callers can fall through to default back
     * handling.
     */
    open fun goBack(): Boolean {
        if (mWebView!!.canGoBack()) {
            mWebView!!.goBack()
            return true
        }
        return false
    }

    private val mWebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            mProgressBar!!.visibility = View.GONE
            mProgressBar!!.visibility = View.GONE
            super.onPageFinished(view, url)
            // This check matches the http scheme, while isCarSerialOrAskPrice matches https. A
            // video detail page hides the title bar and calls the page's showBtn JavaScript
            // function. Other URLs leave the bar as it was.
            if (url.contains("http://h5.qichedaquan.com/video/app/detail")) {
                mRootView!!.findViewById<View>(R.id.lyt_title)!!.visibility = View.GONE
                mWebView!!.loadUrl("javascript:showBtn()")
            } else if (isCarSerialOrAskPrice(url)) {
                mRootView!!.findViewById<View>(R.id.lyt_title)!!.visibility = View.VISIBLE
            }
        }

        override fun onPageStarted(view: WebView?, s: String?, bitmap: Bitmap?) {
            super.onPageStarted(view, s, bitmap)
            // Each navigation shows the progress bar and clears a previous no-data state, and
            // onPageFinished hides the bar again.
            mProgressBar!!.visibility = View.VISIBLE
            mImg_nodata.visibility = View.GONE
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

            /** Non-http links are handed to an external app */
            Log.i(TAG, url)
            // isDeepLink is true for every URL not starting with "http:" or "https:"; wechat pay
            // links are left to the branch below. Returning true here keeps the WebView from
            // loading it even when no app handles it.
            if (isDeepLink(url) && !isWeiXinWapPay(url)) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    startActivity(intent)
                } catch (e: Exception) {
                    val map = HashMap<String, String>()
                    map["exception_info"] = e.message ?: ""
                }

                return true
            }

            /** 微信支付打开 */
            if (isWeiXinWapPay(url)) {
                try {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(url)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(applicationContext, "请安装微信最新版！", Toast.LENGTH_SHORT).show()
                }

                return true
            }

            return false
        }
    }


    /**
     * Used as the delayed offline state. It hides the spinner so the no-data image is not shown
     * over it.
     */
    fun isVisibility() {
        mProgressBar!!.visibility = View.GONE
        mImg_nodata.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The root view and mCtx must be set before init, refresh and back, which read them.
        mRootView = View.inflate(this, R.layout.activity_webview_stars, null)
        setContentView(mRootView)
        mCtx = this
        // The URL arrives under the TAG key, not under a dedicated URL key.
        mUrl = intent.getStringExtra(TAG)
        mTitle = intent.getStringExtra(TITLE)
        mPageData = intent.getStringExtra(PAGE_DATA)
        val showShare = intent.getBooleanExtra(SHOW_SHARE, false)
        val fullscreen = intent.getBooleanExtra(FULLSCREEN, false)
        val hideTitle = intent.getBooleanExtra(HIDETITLE, false)
        // The image and description extras are read only when sharing is enabled, so otherwise
        // they stay null.
        if (showShare) {
            mImgUrl=intent.getStringExtra(IMGURL)
            mDesc=intent.getStringExtra(DESC)
        }
        init(mTitle, mUrl, showShare, fullscreen, hideTitle)
        // Registration comes after init so that subscriber methods never see an uninitialised
        // mWebView.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        setResult(Activity.RESULT_OK)
        // The WebView is detached from its parent before destroy so that it is no longer in the
        // view tree when it is torn down.
        if (mWebView!!.parent != null) {
            val parent = mWebView!!.parent
            (parent as ViewGroup).removeView(mWebView)
            mWebView!!.destroy()
        }
        // Removes a pending offline runnable so it cannot touch views after destruction.
        mHandler.removeCallbacks(mCusRunnable)
        EventBus.getDefault().unregister(this)
        AlibcTradeSDK.destory()
        super.onDestroy()
    }


    @Subscribe
    fun onEventFromH5(eventMessage: EventMessage<*>) {
        val code = eventMessage!!.mCode
    }


    /**
     * Delivered on the main thread because refresh touches views and the WebView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventLogin(eventMessage: EventMessage<*>) {
        if (TextUtils.equals(eventMessage!!.mTag, MineFragment.REFRESH)) {
            // The event code is compared with this WebView's hashCode, so only the instance the
            // event was aimed at reloads.
            if (mWebView!!.hashCode() == eventMessage.mCode) {
                refresh()
            }
        }
    }

    /**
     * The back key steps back through web history when possible. Otherwise the default handling
     * runs and usually closes the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView!!.canGoBack()) {
                if (goBack()) {
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Forwards lifecycle to the WebView so that page activity pauses and resumes with the
        // activity.
        mWebView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mWebView.onResume()
    }

    fun setUrl(url: String?) {
        // A missing URL extra loads nothing and leaves the page blank.
        if (url != null) {
            mWebView.loadUrl(url)
        }
    }

}
