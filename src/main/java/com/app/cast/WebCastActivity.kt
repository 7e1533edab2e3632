/*
 * Hosts an in-app web browser whose job is to find a playable video source in the pages it loads
 * and hand it to a cast device or to the in-app player. onCreate calls init, which sets up the
 * WebView and calls requestData; that call fetches the intercept and ad substring lists and then
 * loads the first search. As requests arrive, shouldInterceptRequest fetches matching pages itself
 * and appends a script that polls for a video tag, blanks ad URLs, or leaves the request to the
 * WebView. The scripts report back through mCastInterface.onGetSrc, which sets mPlayUrl;
 * onPageStarted clears it, and renderCastUi keeps the cast button in step with it. cast() then
 * sends mPlayUrl to a LeLink device or CastPlayActivity, and shows device selection first if no
 * device is connected.
 */
package com.app.cast

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.transition.TransitionManager
import android.util.Patterns
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.JavascriptInterface
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil

import com.gyf.immersionbar.ImmersionBar
import com.app.R
import com.app.TvApplication
import com.app.base.activity.StatusActivity
import com.app.data.source.AppConfigManager
import com.app.databinding.ActivityWebviewCastBinding
import com.app.db.DbBizService
import com.app.event.EventMessage
import com.app.extended.hideSoftInput
import com.app.extended.toast
import com.app.mine.MineFragment
import com.app.play.lelink.LeLinkBrowsePopupWindow
import com.app.play.lelink.LeLinkCastActivity
import com.app.play.lelink.LeLinkManager
import com.app.route.RouterManager
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.service.CallBack
import com.app.service.SearchService
import com.app.service.response.RspInterceptUrl
import com.app.util.DrawableTintUtil
import com.app.util.Log
import com.app.util.ResourceUtil
import com.app.util.SharedPreferencesUtils
import com.app.util.ToastUtils
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.URLUtil
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.umeng.analytics.MobclickAgent

import java.io.ByteArrayInputStream
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.net.URLEncoder
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.Scanner
import java.util.regex.Pattern

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WebCastActivity : StatusActivity() {
    /**
     * Starts as the "search_word" extra, is replaced by onNewIntent, and holds the plain keyword
     * after search() turns that keyword into an engine URL.
     */
    private var mSearchKey: String? = null
    /**
     * Engine URL with the encoded keyword in place; written only by search().
     */
    private var mSearchUrl: String? = null
    /**
     * URL of the last finished page. Used as the default Referer for intercepted fetches and as
     * the URL saved for bookmarks and cast history. Null until the first onPageFinished, so
     * callers substitute "".
     */
    private var mUrlFinished: String? = null
    private var mTitle: String? = null // 当前页面标题
    /**
     * Video src reported by an injected script. Null or empty means there is nothing to cast;
     * every onPageStarted resets it.
     */
    private var mPlayUrl: String? = null
    /**
     * Headers of the latest request seen by the WebResourceRequest overload. Each request
     * overwrites them, and they are copied onto the next intercepted fetch.
     */
    private var mHeader: Map<String, String>? = null
    /**
     * While true, the back key ends input instead of navigating. The only write to it here is the
     * reset to false in endInput.
     */
    private var mEnableInput = false
    /**
     * Posts CusRunnable two seconds after an offline load attempt.
     */
    private val mHandler = Handler()

    /**
     * Substrings that mark a page for refetching and script injection. The list is empty until
     * requestData answers, so earlier requests pass through, and a null value is read as empty.
     */
    private var interceptUrls: List<String?>? = listOf()
    /**
     * Substrings that mark a resource as an ad to blank out. It is empty until requestData answers
     * and stays empty if that request fails.
     */
    private var adUrls: List<String?>? = listOf()

    private lateinit var mCtx: Context
    private lateinit var mWebView: WebView
    private lateinit var mImg_nodata: View
    private lateinit var mProgressBar: ProgressBar
    private lateinit var mBinding: ActivityWebviewCastBinding
    private var mLeLinkBrowsePopupWindow:  LeLinkBrowsePopupWindow? = null
    private lateinit var mCusRunnable: CusRunnable

    /**
     * Shows each non-empty page title as the search field hint. Null or empty titles are ignored,
     * so the previous title stays.
     */
    internal var mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            Log.i(TAG, "TITLE=" + title)
            if (title != null && title.isNotEmpty()) {
                mTitle = title
                mBinding.lytTitle.evSearch.hint = title
            }
        }
    }

    private val mWebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Clearing the play URL here greys out the cast button until the new page reports its
            // own video.
            mImg_nodata.visibility = View.GONE
            Log.i(TAG, "onPageStarted " + url)
            clearPlayUrl()
        }

        override fun onPageFinished(view: WebView?, url: String?) { // 在页面加载结束时调用
            mProgressBar.visibility = View.GONE
            super.onPageFinished(view, url)
            mUrlFinished = url
            Log.i(TAG, "webclient : onPageFinished " + url)
            // After logging the host, the script reads the first video tag once. If there is none
            // it only logs, so videos added later are caught only by the polling script in the
            // intercept path.
            reportHost(url)
            view?.loadUrl("javascript:(function(){  var videos = document.getElementsByTagName(\"video\");   if(!videos || videos.length==0){          window.JSInterface.log(\"onPageFinished video not found\");         return;  }  window.JSInterface.onGetSrc(videos[0].src);  })()")
        }

        @RequiresApi(android.os.Build.VERSION_CODES.LOLLIPOP)
        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            // Records the request headers for reuse by the String overload below, then returns the
            // superclass's handling unchanged.
            mHeader = request?.requestHeaders
            return super.shouldInterceptRequest(view, request)
        }

        // Returning true cancels the navigation. isDeepLink blocks every non-http(s) URL, and a
        // null url becomes "", which is also blocked; only http and https links load.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            Log.i(TAG, "shouldOverrideUrlLoading " + url)
            if (isDeepLink(url ?: "")) {
                return true
            }
            if (isYouku(url)) {
                return true
            }
            return false
        }

        // For a URL that passes shouldIntercept, the page is fetched directly and returned with
        // the polling script appended. Otherwise ad URLs get an empty response and everything else
        // goes to the default handling. Intercepted pages return before the ad check, so they are
        // never blanked.
        override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
            // 拦截网页链接
            if (shouldIntercept(url) && url != null) {
                var openConn: HttpURLConnection? = null
                try {
                    // Matches "https" anywhere in the URL, so an http URL with "https" in its
                    // query also triggers the socket factory setup.
                    if (url.contains("https")) {
                        // Installs a process-wide default SSL socket factory, which then applies
                        // to every later HttpsURLConnection in the app.
                        trustAllHosts()
                    }
                    val requestUrl = URL(url)
                    val conn = requestUrl.openConnection() as HttpURLConnection
                    openConn = conn
                    // Referer defaults to the last finished page. For a URL containing "vipjx.php"
                    // it becomes the URL itself, and a Referer inside mHeader, applied afterwards,
                    // overrides both.
                    conn.setRequestProperty("Referer", mUrlFinished ?: "")
                    if (isXianglong(url)) {
                        conn.setRequestProperty("Referer", url)
                    }
                    mHeader?.let {
                        for (entry in it.entries) {
                            conn.setRequestProperty(entry.key, entry.value?:"")
                        }
                    }
                    conn.requestMethod = "GET"
                    conn.connect()
                    if (conn.responseCode == 200) { //注入脚本，获取页面第一个 Video 标签的播放源src
                        val instream = conn.inputStream
                        // The "\\A" delimiter makes the Scanner return the whole stream as one
                        // token. An empty body gives "" and still gets the script.
                        var str = Scanner(instream).useDelimiter("\\A").use {
                            if (it.hasNext()) it.next() else ""
                        }
                        // The appended script retries every 250 ms until a video tag exists, then
                        // reports the first one's src. It has no stop condition other than finding
                        // a video.
                        str += "<script>var code=function(){    var videos = document.getElementsByTagName(\"video\");     if(!videos || videos.length==0){          window.JSInterface.log(\"shouldInterceptRequest video not found\");         setTimeout(code,250);        return;    }    window.JSInterface.log(\"shouldInterceptRequest video length = \"+videos.length);              window.JSInterface.onGetSrc(videos[0].src);  }; code(); </script>"
                        val input = ByteArrayInputStream(str.toByteArray())
                        // The encoding comes from a header named "encoding", which may be null.
                        // The MIME type is then forced to text/html whatever the server sent.
                        val response = WebResourceResponse(conn.contentType, conn.getHeaderField("encoding"), input)
                        response.mimeType = "text/html"
                        return response
                    } else {
                        // Any status other than 200 falls through to the ad check and default
                        // handling, so the WebView loads the page itself.
                        Log.i(TAG, "shouldInterceptRequest statusCode = " + conn.responseCode)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Disconnecting here is possible because the body has already been copied into
                    // memory for the response.
                    openConn?.disconnect()
                }

            }
            var response = if (hasAd(url)) {
                // An ad gets a response with no MIME type, no encoding and no data, so the
                // resource loads empty.
                WebResourceResponse(null, null, null)
            } else super.shouldInterceptRequest(view, url)
            return response
        }
    }

    /**
     * Registered under CastInterface.Companion.JSNAME. The injected scripts call
     * window.JSInterface, so they rely on that name.
     */
    private val mCastInterface = object : CastInterface {
        @JavascriptInterface
        override fun log(message: String?) {
            com.app.utils.Log.e(TAG, "" + message)
        }

        @JavascriptInterface
        override fun onGetSrc(url: String?) {
            com.app.utils.Log.i(TAG, "onGetSrc " + url)
            // Bridge calls arrive off the UI thread; startCast touches views, so it is posted to
            // the UI thread.
            runOnUiThread { startCast(url) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val immersiveHelper = ImmersionBar.with(this)
        immersiveHelper.init()
        immersiveHelper.statusBarColor(R.color.white)
        immersiveHelper.statusBarDarkFont(true, 0.2f)
        immersiveHelper.init()

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_webview_cast, null, false)
        setContentView(mBinding.root)
        mCtx = this
        // The search word must be read before init, because init ends in requestData, which
        // searches with mSearchKey.
        mSearchKey = intent.getStringExtra("search_word")
        init()
        EventBus.getDefault().register(this)
    }

    private fun init() {
        // Created before any listener can post it.
        mCusRunnable = CusRunnable()
        mProgressBar = mBinding.progressbar
        mImg_nodata = mBinding.imgNodate
        // Online, a tap shows the spinner and reloads. Offline, it shows the spinner and
        // CusRunnable swaps back to the no-data view after 2000 ms.
        mImg_nodata.setOnClickListener {
            if (NetworkIsUseable()) {
                mProgressBar.visibility = View.VISIBLE
                if (mWebView.canGoBack()) {
                    mWebView.reload()
                } else {
                    mWebView.reload()
                }
            } else {
                isVisiable()
                mHandler.postDelayed(mCusRunnable, 2000)
            }
        }
        mBinding.lytTitle.ivMore.setOnClickListener { showPopupMenu(it) }
        mBinding.lytTitle.ivClose.setOnClickListener { v -> finish() }
        mBinding.webBottom.ivCast.setOnClickListener { cast() }
        findViewById<ImageView>(R.id.back).setOnClickListener { back() }
        findViewById<ImageView>(R.id.refresh).setOnClickListener { refresh() }
        findViewById<ImageView>(R.id.main_page).setOnClickListener { goMainPage() }
        findViewById<ImageView>(R.id.collect).setOnClickListener { addCollect() }
        findViewById<TextView>(R.id.go).setOnClickListener {
            multifunction()
        }
        // Blank keywords are not searched. Focus still moves to the WebView, which takes it from
        // the field and runs the focus-lost branch below.
        mBinding.lytTitle.evSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = mBinding.lytTitle.evSearch.text?.toString()?.trim()
                if (!keyword.isNullOrBlank()) {
                    search(keyword)
                }
                mBinding.webview.requestFocus()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        mBinding.lytTitle.evSearch.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (hasFocus) {
                val url = mBinding.webview.url
                mBinding.lytTitle.clear.visibility = View.VISIBLE
                mBinding.rlAddress.visibility = View.VISIBLE
                mBinding.tvAddressTitle.text = mTitle
                mBinding.tvAddressUrl.text = url
                mBinding.lytTitle.evSearch.setText("")
                mBinding.lytTitle.evSearch.setHintTextColor(ResourceUtil.getColor(R.color.transparent))
            } else {
                mBinding.lytTitle.clear.visibility = View.GONE
                mBinding.rlAddress.visibility = View.GONE
                mBinding.lytTitle.evSearch.setText("")
                mBinding.lytTitle.evSearch.setHintTextColor(ResourceUtil.getColor(R.color.text_333))
                hideSoftInput(mBinding.root)
            }
        }

        // Copies the shown URL into the field and puts the cursor at its end for editing.
        mBinding.tvAddressEdit.setOnClickListener { mBinding.lytTitle.evSearch.setText(mBinding.tvAddressUrl.text); mBinding.lytTitle.evSearch.setSelection(mBinding.lytTitle.evSearch.text.length) }
        mBinding.tvAddressCopy.setOnClickListener {
            val url = mBinding.tvAddressUrl.text
            // An empty address copies nothing and shows no toast.
            if (url.isNullOrEmpty()) {
                return@setOnClickListener
            }
            val clipData = ClipData.newPlainText("Label", url)
            getSystemService(Context.CLIPBOARD_SERVICE).run {
                (this as ClipboardManager). setPrimaryClip(clipData)
            }
            toast("复制成功")
        }
        findViewById<ImageView>(R.id.clear).setOnClickListener {
            clearInput()
        }

        mWebView = mBinding.webview
         // Registered before any page loads, so the first injected script can already reach the
         // bridge.
         mWebView.addJavascriptInterface(mCastInterface, CastInterface.Companion.JSNAME)
        val webSettings = mWebView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.userAgentString = webSettings.userAgentString
        webSettings.databaseEnabled = true
        webSettings.setGeolocationEnabled(true)
        // Web databases and geolocation data share one private "database" directory.
        val dir = getDir("database", Context.MODE_PRIVATE)
        val dirPath = dir.path
        webSettings.setDatabasePath(dirPath)
        webSettings.setGeolocationDatabasePath(dirPath)
        webSettings.setAppCacheEnabled(true)
        val cacheDir = getDir("cache", Context.MODE_PRIVATE)
        webSettings.setAppCachePath(cacheDir.path)
        // 1024 * 1024 * 10 = 10,485,760 bytes of app cache.
        webSettings.setAppCacheMaxSize((1024 * 1024 * 10).toLong())
        webSettings.setAllowFileAccess(true)
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        // Later assignments win. Zoom ends up supported (setSupportZoom(true) below), while
        // built-in and on-screen zoom controls end up off.
        webSettings.setBuiltInZoomControls(true)
        webSettings.displayZoomControls = false
        webSettings.builtInZoomControls = false
        webSettings.setSupportZoom(false)
        webSettings.displayZoomControls = false
        webSettings.defaultTextEncodingName = "utf-8"//设置编码格式
        webSettings.useWideViewPort = true//自适应大小
        webSettings.loadWithOverviewMode = true
        webSettings.javaScriptEnabled = true
        //是否支持缩放
        webSettings.setSupportZoom(true)
        //是否显示滚动条
        mWebView.isVerticalScrollBarEnabled = true
        mWebView.isHorizontalScrollBarEnabled = true

        mWebView.webViewClient = mWebViewClient
        mWebView.webChromeClient = mWebChromeClient

        // The first page loads only after the intercept lists arrive or fail, so the lists are in
        // place before any request is checked.
        requestData()
        // Created last, after the binding root exists; cast and searchDLNADevice use it through a
        // null-safe call.
        mLeLinkBrowsePopupWindow = LeLinkBrowsePopupWindow(this, mBinding.root)
    }

    /**
     * Does the same as tapping the no-data view: reload when online, otherwise spinner then the
     * no-data view two seconds later.
     */
    private fun refresh() {
        if (NetworkIsUseable()) {
            mProgressBar.visibility = View.VISIBLE
            if (mWebView.canGoBack()) {
                mWebView.reload()
            } else {
                mWebView.reload()
            }
        } else {
            isVisiable()
            mHandler.postDelayed(mCusRunnable, 2000)
        }
    }

    private fun multifunction() {

    }

    /**
     * Saves the current title and last finished URL, or "" for either before any page has
     * finished.
     */
    private fun addCollect() {
        val service = DbBizService.get()
        service.insertBookMark(mTitle?:"", mUrlFinished?:"", object : BizCallback<Any> {
            override fun onSucceed(result: Any?, bizResult: BizResult) {
                ToastUtils.show("保存书签成功!")
            }

            override fun onFailed(errorMsg: String, bizResult: BizResult) {
                ToastUtils.show("保存书签失败!")
            }
        })
    }

    /**
     * Opens the cast home route, then closes this screen.
     */
    private fun goMainPage() {
        RouterManager.handleScheme("hjsq://cast_home")
        finish()
    }

    /**
     * Shows the no-data view. Every posted instance runs; none is removed in this code.
     */
    private inner class CusRunnable : Runnable {
        override fun run() {
            isVisibility()
        }
    }

    /**
     * Bottom-bar back: step back in history, or close the activity when there is none.
     */
    fun back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack() //返回上个页面
        } else {
            (mCtx as Activity).finish()
        }
    }

    /**
     * Returns whether a history step was taken; onKeyDown consumes the key only when it is true.
     */
    fun goBack(): Boolean {
        return if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack() //返回上个页面
            true
        } else {
            false
        }
    }

    //网络判断，调用系统方法判断是否有可用网络
    fun NetworkIsUseable(): Boolean {
        // activeNetworkInfo is null when there is no default network, which yields false.
        val manager = mCtx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        return info != null && info.isAvailable
    }

    /**
     * Loads the URL when online. Offline it shows the spinner and then the no-data view after two
     * seconds.
     */
    fun setUrl(url: String?) { //添加url
        if (NetworkIsUseable()) {
            mWebView.loadUrl(url)
        } else {
            isVisiable()
            mHandler.postDelayed(mCusRunnable, 2000)
        }

    }

    // 隐藏空布局，显示加载框
    private fun isVisiable() {
        mImg_nodata.visibility = View.GONE
        mProgressBar.visibility = View.VISIBLE
    }

    fun isVisibility() {
        mProgressBar.visibility = View.GONE
        mImg_nodata.visibility = View.VISIBLE
    }

    /**
     * The WebView is detached from its parent before destroy, and destroy runs only while it still
     * has a parent.
     */
    override fun onDestroy() {
        setResult(Activity.RESULT_OK)
        if (mWebView.parent != null) {
            val parent = mWebView.parent as ViewGroup
            parent.removeView(mWebView)
            mWebView.destroy()
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventLogin(message: EventMessage<*>) {
        // Refreshes only when the event's mCode equals this WebView's hashCode, so events meant
        // for other instances are ignored.
        if (TextUtils.equals(message.mTag, MineFragment.REFRESH)) {
            if (mWebView.hashCode() == message.mCode) {
                refresh()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        // The activity instance is reused. A missing extra sets mSearchKey to null, and search
        // then returns, leaving the page as it is.
        mSearchKey = intent?.getStringExtra("search_word")
        search(mSearchKey)
    }

    override fun onPause() {
        super.onPause()
        mWebView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mWebView.onResume()
    }

    /**
     * Menu orders match the companion constants; any other order is ignored.
     */
    private fun selectMenu(order: Int) {
        when (order) {
            SELECT_DEVICE -> searchDLNADevice()
            OPEN_BOOK_MARK -> openBookmark()
            OPEN_HISTORY -> openHistory()
            SELECT_SEARCH -> selectSearch()
        }
    }

    private fun openBookmark() {
        RouterManager.handleScheme("hjsq://bookmark")
    }

    private fun openHistory() {
        RouterManager.handleScheme("hjsq://cast_history")
    }

    private fun searchDLNADevice() {
        mLeLinkBrowsePopupWindow?.show(null)
    }

    private fun selectSearch() {
        // Without configured engines, no menu appears.
        val engines = AppConfigManager.instance.configInfo?.data?.search?.engines
        if (engines.isNullOrEmpty()) {
            return
        }
        var menu = PopupMenu(this, mBinding.lytTitle.ivMore)
        var sysMenu = menu.menu
        for ((index, searchEngine) in engines.withIndex()) {
            // Each item's order is its engine index, and the saved index gets a " √" suffix. For
            // example, with saved index 1 the second engine reads "name √".
            sysMenu.add(Menu.NONE, index, index, (searchEngine?.name?:"") + if (index == SharedPreferencesUtils.getSearchIndex()) " √" else "")
        }

        menu.setOnMenuItemClickListener { item ->
            SharedPreferencesUtils.setSearchIndex(item.order)
            return@setOnMenuItemClickListener false
        }

        menu.setOnDismissListener {
        }

        menu.show()
    }


    private fun showPopupMenu(view: View) {
        var menu = PopupMenu(this, view)
        var sysMenu = menu.menu
        // Each item uses its constant as both id and order, and selectMenu dispatches on the
        // order.
        sysMenu.add(Menu.NONE, SELECT_DEVICE, SELECT_DEVICE, "切换设备")
        sysMenu.add(Menu.NONE, OPEN_BOOK_MARK, OPEN_BOOK_MARK, "我的书签")
        sysMenu.add(Menu.NONE, OPEN_HISTORY, OPEN_HISTORY, "最近投屏")
        sysMenu.add(Menu.NONE, SELECT_SEARCH, SELECT_SEARCH, "搜索设置")

// menu的item点击事件
        menu.setOnMenuItemClickListener { item ->
            selectMenu(item.order)
            return@setOnMenuItemClickListener false
        }

// menu关闭事件
        menu.setOnDismissListener {
        }
// menu显示
        menu.show()
    }

    //要将 back 按钮与 WebView 的操作关联起来，我们必须覆盖 onKeyDown() 事件，关键代码如下：
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back first ends text input, then steps back in WebView history. Only when neither
        // applies does the default back behaviour run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mEnableInput) {
                endInput()
                return true
            }
            // 点击返回按钮的时候判断有没有上一页
            if (mWebView != null && mWebView.canGoBack()) {
                if (goBack()) {
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun clearInput() {
        mBinding.lytTitle.evSearch.setText("")
    }

    private fun closeKeyBroad() {
    }

    // 广告拦截，
    private fun hasAd(url: String?): Boolean {
        // Plain substring match against adUrls; a null URL is never an ad.
        if (url == null) {
            return false
        }
        for (interceptUrl in adUrls.orEmpty()) {
            if (interceptUrl != null && url.contains(interceptUrl)) {
                Log.e(TAG, "hasAd " + url)
                return true
            }
        }
        return false
    }

    private fun shouldIntercept(url: String?): Boolean {
        if (url == null) {
            return false
        }
        // Static-asset suffixes are skipped before the list is checked. The check uses endsWith,
        // so "a.js?v=1" is still tested against interceptUrls.
        if (arrayOf<String>(".jpg", ".png", ".gif", ".css", ".ico", ".js").any {
                url.endsWith(it)
            }) {
            return false
        }
        Log.i(TAG, "shouldIntercept url " + url)
        for (interceptUrl in interceptUrls.orEmpty()) {
            if (interceptUrl != null && url.contains(interceptUrl)) {
                Log.w(TAG, "shouldIntercept found " + url)
                return true
            }
        }
        return false
    }

    /**
     * Both callbacks search with mSearchKey, so the first page loads either way. After an error
     * both lists stay empty and nothing is intercepted or blanked.
     */
    private fun requestData() {
        val service = SearchService()
        service.requestInterceptUrl(object : CallBack<RspInterceptUrl> {
            override fun response(t: RspInterceptUrl) {
                this@WebCastActivity.interceptUrls = t.data
                this@WebCastActivity.adUrls = t.ad_url
                search(mSearchKey)
            }

            override fun onError(throwable: Throwable) {
                search(mSearchKey)
            }
        })
    }

    /**
     * Moves focus to the edit layout and hides the clear and go buttons with an animated
     * transition.
     */
    private fun endInput() {
        findViewById<RelativeLayout>(R.id.edit_layout).requestFocus()
        closeKeyBroad()
        TransitionManager.beginDelayedTransition(findViewById<RelativeLayout>(R.id.container))
        findViewById<ImageView>(R.id.clear).visibility = View.GONE
        findViewById<TextView>(R.id.go).visibility = View.GONE
        mEnableInput = false
    }

    private fun search(searchKey: String?) {
        // A null key leaves the current page loaded.
        if (searchKey == null) {
            return
        }
        var searchKey = searchKey

        val map = mutableMapOf<String, String>()
        map.put("search_key", searchKey)
        // Reports the raw input before it is rewritten into a URL.
        MobclickAgent.onEventObject(TvApplication.application, "enter_web_scale_search", map)

        if (!URLUtil.isValidUrl(searchKey)) {
            if (Patterns.WEB_URL.matcher(searchKey).matches()) {
                searchKey = "http://" + searchKey
            } else {
                val engines = AppConfigManager.instance.configInfo?.data?.search?.engines
                val searchUrl = if (engines.isNullOrEmpty()) {
                    null
                } else {
                    // If the saved index is out of range, or the engine has no URL, the built-in
                    // default template is used. In the template, "cat video" is encoded as
                    // "cat+video".
                    engines.getOrNull(SharedPreferencesUtils.getSearchIndex())?.url
                } ?: "http://m.baidu.com/s?word=XXX"
                // The URL-encoded key replaces every "XXX" in the template.
                mSearchUrl = searchUrl.replace("XXX", URLEncoder.encode(searchKey, "UTF-8"))
                // Keeps the plain keyword while the local key becomes the engine URL.
                this.mSearchKey = searchKey
                searchKey = mSearchUrl ?: ""
            }
        }
        mBinding.webview.loadUrl(searchKey)
        hideSoftInput(mBinding.root)
    }

    private fun isUrl(text: String):Boolean {
        val pattern = ("(((https|http)?://)?([a-z0-9]+[.])|(www.))" +
                "\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4e00" +
                "-\u9fa5]]+)+)?([.][a-z0-9]{0,}+|/?)").trim { it <= ' ' }
        return Pattern.compile(pattern).matcher(text.trim()).matches()
    }

    /**
     * A malformed URL throws URISyntaxException, which is caught and logged, so finishing a page
     * never fails here.
     */
    private fun reportHost(url: String?) {
        try {
            if (url != null) {
                var map = mutableMapOf<String, String>()
                var uri = URI(url)
                val host = uri.host
                map.put("host", host)
                MobclickAgent.onEventObject(TvApplication.application, "on_web_scale_search_host", map)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
        }
    }

    /**
     * Does nothing until a video src is known. With no connected device it shows device selection
     * and calls itself again once a device connects.
     */
    private fun cast() {
        if (mPlayUrl.isNullOrEmpty()) {
            return
        }
        if (LeLinkManager.INSTANCE.connectedDevice == null) {
            mLeLinkBrowsePopupWindow?.show(object : LeLinkBrowsePopupWindow.DeviceConnectListener {
                override fun onDeviceConnected() {
                    cast()
                }
            })
        } else {
            // History stores the page title and page URL, not the video src.
            DbBizService.get().insertCastHistory(mTitle.orEmpty(), mUrlFinished.orEmpty(), null)
            // The uid "999" routes to CastPlayActivity; any other uid goes to LeLinkCastActivity
            // with request code 1.
            if (LeLinkManager.mSelectedDeviceUid == "999") {
                openPlayer()
                MobclickAgent.onEvent(TvApplication.application, "on_web_scale_mobile_play")
            } else {
                var intent = Intent(this, LeLinkCastActivity::class.java)
                intent.putExtra("play_url", mPlayUrl)
                startActivityForResult(intent, 1)
                MobclickAgent.onEvent(TvApplication.application, "on_web_scale_tv_play")
            }
        }
    }

    /**
     * Opens CastPlayActivity with the video src and page title; an empty src only shows a toast.
     */
    fun openPlayer() {
        if (mPlayUrl.isNullOrEmpty()) {
            toast("url 为空")
            return
        }
        val intent = Intent(this, CastPlayActivity::class.java)
        intent.putExtra("play_url", mPlayUrl)
        intent.putExtra("play_title", mTitle)
        // A failure to start the player is ignored.
        try {
            startActivity(intent)
        } catch (e: Exception) {
        }
    }

    /**
     * Sends a "pauseVideo" message to each iframe, with the iframe's src as the target origin.
     * Whether playback stops depends on the framed page handling that message.
     */
    fun pauseVideo() {
        //通过 postMessage 通知 iframe 暂停视频
        mBinding.webview.loadUrl("javascript:(function(){    var objs = document.getElementsByTagName(\"iframe\");     if(!objs || objs.length==0){          window.JSInterface.log(\"shouldInterceptRequest iframe not found\");         return;    }    window.JSInterface.log(\"shouldInterceptRequest iframe length = \"+objs.length);      for(var i=0;i<objs.length;i++){        objs[i].contentWindow.postMessage(\"pauseVideo\", objs[i].src);        window.JSInterface.log(\"shouldInterceptRequest iframe id = \"+objs[i].id+\" src = \"+objs[i].src);       }})()")
    }

    /**
     * Despite the name, both checks delegate to the platform's default trust manager built from
     * the default key store, adding only log lines. If no X509TrustManager exists, first() throws,
     * and the exception is caught and logged.
     */
    private fun trustAllHosts() {
        try {
            // Trust manager that validates certificate chains against the system trust store
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            val systemTrustManager = trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first()
            val trustAllCerts = arrayOf<TrustManager>(object : X509TrustManager {
                override fun getAcceptedIssuers(): Array<X509Certificate> {
                    return systemTrustManager.acceptedIssuers
                }

                override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
                    Log.i("skyapp", "checkClientTrusted")
                    systemTrustManager.checkClientTrusted(chain, authType)
                }

                override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
                    Log.i("skyapp", "checkServerTrusted")
                    systemTrustManager.checkServerTrusted(chain, authType)
                }
            })

            // Install the trust manager
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, trustAllCerts, SecureRandom())
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.socketFactory)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When LeLinkCastActivity, started with request code 1, returns result code 100, the cast
        // is retried.
        if (requestCode == 1 && resultCode == 100) {
            cast()
        }
    }

    /**
     * Called from onPageStarted, so each new page starts with the cast button disabled.
     */
    private fun clearPlayUrl() {
        mPlayUrl = null
        renderCastUi()
    }

    /**
     * Called from the bridge on the UI thread. A later report replaces an earlier one, so the last
     * src reported wins.
     */
    fun startCast(playUrl: String?) {
        Log.i(TAG, "start cast url " + playUrl)
        mPlayUrl = playUrl
        renderCastUi()
    }

    /**
     * Without a play URL the icon is tinted black at 0.4 alpha; with one it is tinted the theme
     * colour at full opacity.
     */
    private fun renderCastUi() {
        if (mPlayUrl.isNullOrEmpty()) {
            mBinding.webBottom.ivCast.alpha = 0.4f
            mBinding.webBottom.ivCast.setImageDrawable(DrawableTintUtil.getColorDrawable(ResourceUtil.getDrawable(R.drawable.icon_cast2), R.color.black))
        } else {
            mBinding.webBottom.ivCast.alpha = 1f
            mBinding.webBottom.ivCast.setImageDrawable(DrawableTintUtil.getColorDrawable(ResourceUtil.getDrawable(R.drawable.icon_cast2), R.color.theme_color))
        }
    }

    private fun isYouku(url: String?): Boolean {
        if (url == null) {
            return false
        }
        if (url.startsWith("youku://")) {
            return true
        }
        return false
    }

    /**
     * True when the URL contains "vipjx.php"; such fetches send the URL itself as Referer.
     */
    private fun isXianglong(url: String?): Boolean {
        if (url == null) {
            return false
        }
        if (url.contains("vipjx.php")) {
            return true
        }
        return false
    }

    companion object {
        var TAG = "WebCastActivity"
        /**
         * Each value serves as both item id and order in the overflow menu.
         */
        private const val SELECT_DEVICE = 1
        private const val OPEN_BOOK_MARK = 2
        private const val OPEN_HISTORY = 3
        private const val SELECT_SEARCH = 4

        // 判断是否是 远端 链接
        fun isHttpUrl(url: String?): Boolean {
            return if (url == null) {
                false
            } else url.startsWith("http:") || url.startsWith("https:")
        }

        // 本地地址或者 深度链接
        fun isDeepLink(url: String): Boolean {
            return !isHttpUrl(url)
        }

        /**
         * Plain prefix test on the "weixin:" scheme.
         */
        fun isWeiXinWapPay(url: String): Boolean {
            return url.startsWith("weixin:")
        }
    }
}
