/*
 * Shows a web page inside an activity, set up from intent extras that onCreate reads and init
 * applies to the inflated layout and the InteractWebView. Content loads from a URL when a network
 * is available, or from an inline HTML extra when no URL is given. When offline, the progress bar
 * shows first, and two seconds later CusRunnable swaps it for a tappable no-data view that retries
 * the load. The WebViewClient sends non-http(s) links to other apps, and the chrome client fills
 * in the page title. EventBus is registered after init and unregistered in onDestroy, so
 * subscribers can open a share popup, close the screen or refresh the matching web view.
 */
package com.app.webview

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
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import com.app.R
import com.app.analytics.v3.AnalyticsTracker
import com.app.base.activity.StatusActivity
import com.app.event.EventMessage
import com.app.extended.toast
import com.app.interactwebview.InteractWebView
import com.app.mine.MineFragment
import com.app.play.view.VideoShareView
import com.app.util.AndroidBug5497Workaround
import com.app.util.Log
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class WebViewActivity: StatusActivity() {

    private var view_share: View? = null

    private lateinit var mRootView: View
    private var mUrl: String? = null
    private var mTitle: String? = null

    private var mHandler = Handler()
    private lateinit var mProgressBar: ProgressBar

    private lateinit var mCtx: Context
    private lateinit var mImg_nodata: View
    private var mImgUrl: String? = null
    private var mDesc: String? = null

    private var mPageData:String? = null

    /**
     * Must run after mRootView is inflated; it assigns mCusRunnable and mWebView before setUrl
     * needs them, then applies the full-screen and hidden-title options last.
     */
    private fun init(title: String?, url: String?, isSharable:Boolean, isFullScreen: Boolean,ishidetitle:Boolean) {
        // Created first because setUrl, called further down, may post it when there is no network.
        mCusRunnable = CusRunnable()
        (mRootView.findViewById<View>(R.id.title) as TextView).text = title
        if (isSharable) {
            view_share = mRootView.findViewById<View>(R.id.share)
            view_share?.visibility = View.VISIBLE
            // The share button only sends an analytics event with the current title and URL, using
            // empty strings when either is null; the share popup itself opens through
            // onEventFromH5.
            view_share?.setOnClickListener  {
                val mTrackerParams = HashMap<String, String>()
                mTrackerParams.put("name", mTitle ?: "")
                mTrackerParams.put("show_url", mUrl ?: "")
                AnalyticsTracker.sendEvent(this, "show_share", mTrackerParams)
            }
        }
        mProgressBar = mRootView.findViewById<View>(R.id.progressbar) as ProgressBar
        mImg_nodata = mRootView.findViewById(R.id.img_nodate)

        // Tapping the no-data view retries with the same rule as refresh: it reloads when the web
        // view has history, otherwise it loads mUrl again.
        mImg_nodata.setOnClickListener {
            if (NetworkIsUseable()) {
                mProgressBar.visibility = View.VISIBLE
                if (mWebView.canGoBack()) {
                    mWebView.reload()
                } else {
                    mWebView.loadUrl(mUrl)
                }
            } else {
                isVisiable()
                mHandler.postDelayed(mCusRunnable, 2000) //延迟提醒
            }
        }

        mRootView.findViewById<View>(R.id.close).setOnClickListener {
            finish()
        }

        mRootView.findViewById<View>(com.evrovex.hmsq.R.id.back).setOnClickListener { back() }
        mRootView.findViewById<View>(com.evrovex.hmsq.R.id.refresh).setOnClickListener { refresh() }

        mWebView = mRootView.findViewById<View>(R.id.webview) as InteractWebView
        mWebView.setActivity(this)
        mWebView.setWebViewClient(mWebViewClient)
        mWebView.setWebChromeClient(mWebChromeClient)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, WebView blocks third-party cookies by default, so they are
            // enabled here for content embedded from other domains.
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true)
        }
        setUrl(url)
        if (isFullScreen) {
            val layout = mRootView.findViewById<View>(R.id.lyt_title)
            layout.visibility = View.GONE
            val window = window
            val decorView = window.decorView
            // immersive full screen: hide status and navigation bars
            val option = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            // The immersive-sticky flag exists only from KitKat on, so older devices keep the
            // title bar hidden but the system bars visible.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                decorView.systemUiVisibility = option
            }
        }

        if(ishidetitle) {
            val layout = mRootView.findViewById<View>(R.id.lyt_title)
            layout.visibility = View.GONE
        }
    }

    private lateinit var mWebView: InteractWebView

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mRootView = View.inflate(this, R.layout.activity_webview_stars, null)
        setContentView(mRootView)
        AndroidBug5497Workaround.assistActivity(this)
        mCtx = this
        // The page URL travels in the extra keyed by the TAG constant, not by a separate URL key.
        mUrl = intent.getStringExtra(TAG)
        mTitle = intent.getStringExtra(TITLE)

        // Used by setUrl only when the URL extra is null or empty.
        mPageData = intent.getStringExtra(PAGE_DATA)
        val isSharable = intent.getBooleanExtra(SHOW_SHARE,false)
        val isFullScreen = intent.getBooleanExtra(FULLSCREEN, false)
        val ishidetitle = intent.getBooleanExtra(HIDETITLE, false)

        if(isSharable) {
            mImgUrl = intent.getStringExtra(IMGURL)
            mDesc = intent.getStringExtra(DESC)
        }
        init(mTitle, mUrl, isSharable,isFullScreen,ishidetitle)
        EventBus.getDefault().register(this)
        mShareView = VideoShareView(mCtx)
    }

    @Subscribe
    fun onEventFromH5(event: EventMessage<*>) {
        // Code 5255172 asks for the share popup with the page-supplied map; code 5255173 closes
        // the activity; other codes are ignored.
        when(event.mCode) {
            5255172 -> {
                val param = event.mObj  as Map<*, *>
                val title = param["title"] as String
                val desc =  param["content"] as String
                val url = param["urlStr"].toString() +"&utm_source"+"="+"appshare"+"&"+"utm_campaign"+"="+"cibn"
                val img = param["imageUrl"] as String

                showShare(title,desc,url,img)
            }
            5255173 -> {
                finish()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventLogin(event: EventMessage<*>) {
        if (TextUtils.equals(event.mTag, MineFragment.REFRESH)) {
            // The refresh event carries a web view's hashCode in mCode, so only the activity whose
            // own web view matches reloads, even when several instances are subscribed.
            if (mWebView.hashCode() == event.mCode) {
                refresh()
            }
        }
    }

    private fun refresh() {
        if (NetworkIsUseable()) {
            mProgressBar.visibility = View.VISIBLE
            if (mWebView.canGoBack()) {
                mWebView.reload()
            } else {
                mWebView.loadUrl(mUrl)
            }
        } else {
            isVisiable()
            mHandler.postDelayed(mCusRunnable, 2000) //延迟提醒
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key first steps back through page history; only when goBack reports no history
        // does the default handling run and close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            if (goBack()) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Shows the spinner and hides the retry view; the delayed CusRunnable reverses this two
     * seconds later, so an offline attempt shows brief loading feedback before the retry prompt
     * returns.
     */
    private fun isVisiable() {
        mImg_nodata.visibility = View.GONE
        mProgressBar.visibility = View.VISIBLE
    }

    inner class CusRunnable:Runnable {
        override fun run() {
            isVisibility()
        }
    }

    private lateinit var mCusRunnable: CusRunnable
    fun isVisibility() {
        mProgressBar.visibility = View.GONE
        mImg_nodata.visibility = View.VISIBLE
    }

    /**
     * Used by the toolbar back button: it navigates page history when possible, otherwise it
     * finishes the activity.
     */
    open fun back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack()
        } else {
            (mCtx as Activity).finish()
        }
    }

    /**
     * Returns true only when it actually navigated back, so onKeyDown can fall through to the
     * default back handling.
     */
    open fun goBack(): Boolean {
        if (mWebView.canGoBack()) {
            mWebView.goBack()
            return true
        }
        return false
    }

    fun setUrl(url: String?) {
        // A null or empty URL renders mPageData as UTF-8 HTML with no base URL, skipping the
        // network check since nothing is fetched.
        if (TextUtils.isEmpty(url)) {
            mWebView.loadData(mPageData,"text/html; charset=UTF-8",null)
            return
        }
        if (NetworkIsUseable()) {
            mWebView.loadUrl(url)
        } else {
            isVisiable()
            mHandler.postDelayed(mCusRunnable, 2000) //延迟提醒
        }
    }

    fun NetworkIsUseable(): Boolean {
        val connectivityManager = mCtx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = connectivityManager.activeNetworkInfo
        // activeNetworkInfo is null when no network is active, so that case and an unavailable
        // network both count as offline.
        return if (info != null && info.isAvailable) {
            true
        } else false
    }

    override fun onPause() {
        super.onPause()
        mWebView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mWebView.onResume()
    }

    override fun onDestroy() {
        setResult(RESULT_OK)
        // The web view is detached from its parent before destroy is called; a web view with no
        // parent is neither detached nor destroyed here.
        if(mWebView.getParent() != null) {
            (mWebView.getParent() as ViewGroup).removeView(mWebView);
            mWebView.destroy();
        }
        mShareView.dismiss()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Works as a toggle: the data is always updated, but a second call while the popup is visible
     * dismisses it instead of reshowing it.
     */
    private fun showShare(title:String, content:String, url:String, imageUrl:String) {

        mShareView.setShareData(title,content,url,imageUrl)
        if (!mShareView.isShowing()) {
            mShareView.showAtLocation(mWebView,Gravity.BOTTOM,0,0);
        } else
            mShareView.dismiss()
    }

    private lateinit var mShareView:VideoShareView

    companion object {
        const val TAG = "WebViewActivity"
        const val TITLE = "title"
        const val SHOW_SHARE = "show_share"
        const val IMGURL = "img_url"
        const val DESC = "desc"
        const val FULLSCREEN = "fullscreen"
        const val HIDETITLE = "hidetitle"

        fun isHttpUrl(s: String?): Boolean {
            return if (s == null) false else (s.startsWith("http:") || s.startsWith("https:"))
        }

        // any non-http(s) url is treated as an app scheme link
        fun isDeepLink(url: String): Boolean {
            return !isHttpUrl(url)
        }

        fun isWeiXinWapPay(url:String):Boolean {
            return url.startsWith("weixin:")
        }

        var PAGE_DATA = "page_data"
    }

    private val mWebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            mProgressBar.visibility = View.GONE
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView, s: String?, bitmap: Bitmap?) {
            super.onPageStarted(view, s, bitmap)
            mImg_nodata.visibility = View.GONE
        }

        // Returning true stops the WebView from loading the URL itself; false lets it follow plain
        // http(s) links inline.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Log.i(TAG, url)
            if (isDeepLink(url)) {
                try {
                    // A deep link with no app to handle it throws; the exception message, or an
                    // empty string, is reported to analytics, and the link is still consumed.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                } catch (e: Exception) {
                    val mTrackerParams = HashMap<String, String>()
                    mTrackerParams["exception_info"] = if(e.message !=null)e.message!! else ""
                    AnalyticsTracker.sendEvent(this@WebViewActivity, "webview_catch", mTrackerParams)
                }
                return  true
            }
            if(isWeiXinWapPay(url)) {
                try {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    toast("请安装微信最新版！")
                }
                return true

            }
            return false
        }
    }

    internal var mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            Log.i(TAG, "TITLE=$title")
            // The page's own title is shown only when the intent supplied no title, so an explicit
            // title is never overwritten.
            if (TextUtils.isEmpty(mTitle)) {
                (mRootView.findViewById<View>(R.id.title) as TextView).text = title
            }
        }
    }
}
