/*
 * Configures a WebView for scripted pages, wires a client for page, error and URL events, and
 * exposes three JavaScript bridges backed by the signed-in user and the app's download and launch
 * helpers. Kotlin runs every property initializer before the secondary constructor bodies, so the
 * bridge objects, the client and the main-thread handler already exist when `init` registers them.
 * Public `loadUrl` records the origin of each http(s) page. Bridge calls that download, hand out a
 * signed user id or open a new page first check, through `isLoadedOrigin`, that the current page
 * still has that origin. Page, error, login, cast and capture events go to the listeners the host
 * sets through the setters and `loadUrl(url, listener)`.
 */
package com.app.interactwebview

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.app.TvApplication
import com.app.analytics.v3.AnalyticsTracker
import com.app.extended.toast
import com.app.libuser.bean.UserInfoUtil
import com.app.login.LoginActivity
import com.app.service.ParamsBuilder
import com.app.util.EncryptUtil
import com.app.util.ToastUtils
import com.app.utils.Log
import com.app.ad.utils.PhoNetInfo
import com.app.webview.WebViewActivity
import com.google.gson.GsonBuilder
import org.json.JSONException
import org.json.JSONObject
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.HashMap
import java.util.concurrent.FutureTask

class InteractWebView : WebView {
    /**
     * 获取当前UI界面上下文。
     */
    private var mContext: Context? = null

    internal var mOnLoginListener: OnLoginListener? = null
    internal var mOnReceivedErrorListener: OnReceivedErrorListener? = null
    internal var mOnCastListener: InteractWebView.OnCastListener? = null
    internal var mTimeFlag: Long = 0
    internal var mPhone: String = ""

    internal var handler: Handler = Handler()
    /**
     * Fired from `showSource` each time a new stream URL is accepted.
     */
    var mOnCatchedListener: onCatchedPlayUrlListener? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
        init()
    }

    constructor(context: Context) : super(context) {
        mContext = context
        init()
    }

    private fun checkAdUrl(url: String): Int {
        if (url == "") return -1
        var isChecked = -1
        val i = url.indexOf(TYPE_AD_LETV)
        if (i > 0) {
            return -1
        }

        val j = url.indexOf(TYPE_LIVE)
        if (j > 0) {
            isChecked = TYPE_IFENGTV
        } else {
            val k = url.indexOf(TYPE_VOD)
            if (k > 0) {
                isChecked = VOD_VIDEO
            }
        }
        return isChecked
    }

    private fun init() {
        //支持js脚本交互
        addJavascriptInterface(mPointStoreJsInterface, PointStoreJSInterface.Companion.JSNAME)
        addJavascriptInterface(mAdJsInterface, AdJsInterface.Companion.JSNAME)
        addJavascriptInterface(mJsInterface, JSInterface.Companion.JSNAME)

        settings.setJavaScriptEnabled(true)
        //支持JS打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true)
        settings.setAllowFileAccess(true)

        settings.setLoadWithOverviewMode(true)
        settings.setDomStorageEnabled(true)
        settings.setAppCacheEnabled(true)
        settings.setSaveFormData(true)
        //设置启用缓存
        settings.setCacheMode(WebSettings.LOAD_DEFAULT)
        settings.setUseWideViewPort(true)
        // The user agent comes from the context saved by the constructor, which is why `mContext`
        // must be set before this call.
        settings.userAgentString = PhoNetInfo.getUserAgent(mContext)
        settings.blockNetworkImage = false

        settings.setTextZoom(100)
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS

        webChromeClient = WebChromeClient()

        // Mixed-content mode and per-WebView third-party cookies are API 21 settings; older
        // devices only get the global accept-cookie switch, and its state is logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
        } else {
            val instance = CookieManager.getInstance()
            instance.setAcceptCookie(true)
            Log.d(TAG, "cookieManager.acceptCookie() " + instance.acceptCookie())
        }

        // Returning true consumes every long press, so the WebView's own long-press handling never
        // runs.
        setOnLongClickListener { true }
        webViewClient = mWebviewclient
        // Content disposition and MIME type are passed as null, so the file name is guessed from
        // the URL alone before the application-level download takes over.
        this.setDownloadListener { url, _, _, _, _ ->
            val fileName = URLUtil.guessFileName(url, null, null)
            TvApplication.getApplication().downloadApp(url, fileName)
        }

    }

    /**
     * Shared by every page this view loads and installed by `init`; its callbacks run on the main
     * thread.
     */
    internal var mWebviewclient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(webView: WebView, url: String) {
            // `listener` is the one passed to `loadUrl(url, listener)`, and it is told about every
            // finished page, not only the first.
            if (listener != null) {
                listener!!.PageFinished()
            }

            super.onPageFinished(webView, url)
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            //6.0以上执行
            if (mOnReceivedErrorListener != null) {
                mOnReceivedErrorListener!!.onReceivedError(view, request, error)
            }
        }

        // HTTP error responses are forwarded to the same listener as load errors.
        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
            super.onReceivedHttpError(view, request, errorResponse)
            if (mOnReceivedErrorListener != null) {
                mOnReceivedErrorListener!!.onReceivedHttpError(view, request, errorResponse)
            }
        }


        // URLs starting with "taobao:" go to an external app through ACTION_VIEW, and returning
        // true keeps the WebView from loading them. If no app handles the intent, a toast is shown
        // instead. Every other URL returns false, so the WebView loads it itself.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            com.app.util.Log.i(TAG, "load url = $url")
            if (isTaoBaoStart(url)) {
                try {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(url)
                    mContext?.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    toast("请安装淘宝最新版！")
                }


                return true
            }

            return false
        }
    }

    fun setOnLoginListener(listener: OnLoginListener) {
        mOnLoginListener = listener
    }

    fun setOnReceivedErrorListener(listener: OnReceivedErrorListener) {
        mOnReceivedErrorListener = listener
    }

    fun setOnCastListener(listener: InteractWebView.OnCastListener) {
        mOnCastListener = listener
    }

    /**
     * Case-sensitive prefix test; null gives false.
     */
    private fun isTaoBaoStart(url: String?): Boolean {
        return if (url != null && url.startsWith("taobao:")) {
            true
        } else false
    }

    /**
     * Sends a JSON status object to the page's `activateCallback` function, posted so `loadUrl`
     * runs on the UI thread. The object carries `mPhone` and the current time in milliseconds.
     */
    private fun notifyH5() {
        post {
            val json = JSONObject()
            try {
                json.put("error", "1")
                json.put("msg", "success")
                json.put("phone", mPhone)
                json.put("time", System.currentTimeMillis())
                loadUrl("javascript:activateCallback('$json')")
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }

    private var listener: interactwebviewListener? = null

    interface interactwebviewListener {
        fun PageFinished()

        fun success(phone: String, tip: String)

        fun resultError()

        fun cancel()

        fun close()
    }

    interface onCatchedPlayUrlListener {
        fun onCatched()
    }

    /**
     * Loading starts before the listener is stored, and the new listener replaces any earlier one.
     */
    fun loadUrl(url: String, listener: interactwebviewListener) {
        loadUrl(url)
        this.listener = listener
    }

    /** Origin of the last web page the app loaded into this view; the bridge answers pages of this origin only. */
    private var mLoadedOrigin: String? = null

    /**
     * Only http and https URLs update the stored origin. A "javascript:" or file URL leaves it
     * unchanged, so script injection such as `notifyH5` doesn't reset the origin the bridges
     * compare against.
     */
    override fun loadUrl(url: String?) {
        if (URLUtil.isNetworkUrl(url)) mLoadedOrigin = origin(url)
        super.loadUrl(url)
    }

    private fun origin(url: String?): String? = url?.let { Uri.parse(it) }?.let { "${it.scheme}://${it.host}:${it.port}" }

    /** Whether the page shown is of the loaded origin; bridge calls arrive off the main thread, where the page's url can't be read. */
    private fun isLoadedOrigin(): Boolean {
        // Returns false until some http(s) page has been loaded through `loadUrl`.
        val check = FutureTask { mLoadedOrigin != null && origin(url) == mLoadedOrigin }
        // On the main thread the check runs inline, because posting it and then waiting would
        // block the looper that has to run it. Bridge threads post it to the main handler instead.
        if (Looper.myLooper() == Looper.getMainLooper()) check.run() else mHandler.post(check)
        // Blocks the calling bridge thread until the main thread has run the comparison.
        return check.get()
    }

    var isFlag = true
    /**
     * Main-looper handler used by `isLoadedOrigin` and by `downloadApp` to move work onto the UI
     * thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private val mPointStoreJsInterface = object : PointStoreJSInterface {
        @JavascriptInterface
        override fun UserLogin() {
            Log.e(TAG, "PointStoreJSInterface - UserLogin ")
            // When logged out, this opens login and passes this view's hash code. When logged in,
            // it only notifies `mOnLoginListener`, if one is set.
            if (!UserInfoUtil.isLogin) {
                LoginActivity.openLoginActivity(mContext, this@InteractWebView.hashCode())
            } else {
                if (mOnLoginListener != null) {
                    mOnLoginListener!!.login()
                }
            }
        }

        @JavascriptInterface
        override fun getUserId(): String {
            Log.e(TAG, "PointStoreJSInterface - getUserId ")
            val jsonObject = JSONObject()
            if (UserInfoUtil.isLogin) {
                try {
                    jsonObject.put("id", UserInfoUtil.getUserId())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            } else {
                try {
                    jsonObject.put("id", 0)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
            return jsonObject.toString()
        }

        @JavascriptInterface
        override fun moreTasks() {
            Log.e(TAG, "PointStoreJSInterface - moreTasks ")
        }

        @JavascriptInterface
        override fun getAppKey(): String {
            Log.e(TAG, "PointStoreJSInterface - getAppKey ")
            return ""
        }
    }
    private val mAdJsInterface = object : AdJsInterface {
        @JavascriptInterface
        override fun intentOtherApp(uri: String): Boolean {
            Log.e(TAG, "AdJsInterface - intentOtherApp - uri :$uri")
            return false
        }

        @JavascriptInterface
        override fun downloadApp(url: String, appName: String) {
            Log.e(TAG, "AdJsInterface - downloadApp - appName :$appName")
            if (!isLoadedOrigin()) return
            mHandler.post {
                TvApplication.getApplication().downloadApp(url, appName)
            }
            ToastUtils.show("开始下载...")
        }

        @JavascriptInterface
        override fun intentOtherApp(pkgName: String, cls: String): Boolean {
            Log.e(TAG, "AdJsInterface - intentOtherApp - pkgName :$pkgName")
            //检测包是否安装
            var packageManager: PackageManager? = null
            if (mContext != null) {
                packageManager = mContext!!.packageManager
            }
            var packageinfo: PackageInfo? = null
            try {
                if (packageManager != null) {
                    packageinfo = packageManager.getPackageInfo(
                            pkgName, 0)
                }
            } catch (e: PackageManager.NameNotFoundException) {
                packageinfo = null
            }

            if (packageinfo == null) {//未安装
                return false
            } else {//安装
                var intent: Intent? = null
                if (packageManager != null) {
                    intent = packageManager.getLaunchIntentForPackage(pkgName)
                }
                if (mContext != null && intent != null) {
                    mContext!!.startActivity(intent)
                }
                return true
            }
        }

        @JavascriptInterface
        override fun dowloadApps(Url: Array<String>): Array<String>? {
            return null
        }

        @JavascriptInterface
        override fun ForcedDowloadApp(url: String, appName: String) {
            Log.e(TAG, "AdJsInterface - ForcedDowloadApp - url :$url")
            downloadApp(url, appName)
        }
    }
    private val mJsInterface = object : JSInterface {
        // Last URL accepted by `showSource`; a repeat of it is ignored, and rejected URLs are
        // never stored.
        internal var playUrl = ""

        @JavascriptInterface
        override fun showSource(url: String) {
            Log.e(TAG, "JSInterface - showSource - url :$url")
            // For a URL that differs from the last accepted one, `checkAdUrl` decides the stream
            // type. Only a type other than -1 updates `playUrl` and notifies `mOnCatchedListener`.
            if (playUrl != url) {
                val type = checkAdUrl(url)
                if (type != -1) {
                    playUrl(url, type)
                    playUrl = url
                    if (mOnCatchedListener != null) {
                        mOnCatchedListener!!.onCatched()
                    }
                }
            }
        }

        @JavascriptInterface
        fun playUrl(url: String, type: Int) {

        }

        @JavascriptInterface
        override fun playUrl(url: String) {
            Log.e(TAG, "JSInterface - playUrl - url :$url")
        }

        @JavascriptInterface
        override fun playUrls(url: String) {

        }

        @JavascriptInterface
        override fun getChannelInfo(): String {
            return ""
        }


        @JavascriptInterface
        override fun loadUrlSilently(url: String) {
            Log.e(TAG, "JSInterface - loadUrlSilently - url :$url")
        }

        @JavascriptInterface
        override fun log(str: String?) {
            Log.e(TAG, "" + str)
        }

        @JavascriptInterface
        override fun getUserId(): String {
            var result: String? = ""
            if (!isLoadedOrigin()) return ""
            if (!UserInfoUtil.isLogin) {
                LoginActivity.openLoginActivity(mContext, this@InteractWebView.hashCode())
                return ""
            }
            val map = HashMap<String, Any>()
            map.put("id", UserInfoUtil.getUserId())
            val time = System.currentTimeMillis() / 1000
            map.put("timestamp", time)
            val jsonString = ParamsBuilder.getJsonString(map)
            val secret = EncryptUtil.generateGameSecret(time)
            try {
                map.put("sign", EncryptUtil.hamcsha1(jsonString, secret.toString()))
                val gson = GsonBuilder().enableComplexMapKeySerialization().create()
                result = gson.toJson(map)
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: InvalidKeyException) {
                e.printStackTrace()
            }

            return result ?: ""

        }

        @JavascriptInterface
        override fun onGetSrc(url: String?) {
            // The URL is forwarded to the cast listener even when it is null.
            Log.i(TAG, "onGetSrc " + url)
            if (mOnCastListener != null) {
                mOnCastListener!!.startCast(url)
            }
        }

        @JavascriptInterface
        override fun encrypt(time: Long, content: String): String? {
            return ParamsBuilder.encrypt(time, content)
        }


        @JavascriptInterface
        override fun showSharePop(mName: String, mDesc: String, mImgUrl: String, mUrl: String) {
            Log.e(TAG, "JSInterface - showSharePop - mName : " + mName)
            val stringHashMap = HashMap<String, String>()
            stringHashMap["name"] = mName
            stringHashMap["show_url"] = mUrl
            AnalyticsTracker.sendEvent(context, "show_share", stringHashMap)
        }

        @JavascriptInterface
        override fun loadUrlNewPage(url: String, title: String, isFullScreen: Boolean) {
            Log.i(TAG, "JSInterface - loadUrlNewPage - url : " + url + " title " + title + " fullscreen " + isFullScreen)
            // All three conditions must hold. The origin check runs last, so it is skipped when
            // the URL is empty or `setActivity` hasn't been called.
            if (!TextUtils.isEmpty(url) && mActivity != null && isLoadedOrigin()) {
                val intent = Intent(mActivity, WebViewActivity::class.java)
                // WebViewActivity receives the URL under the extra key "WebViewActivity", along
                // with the title and full-screen flag.
                intent.putExtra("WebViewActivity", url)
                intent.putExtra("title", title)
                intent.putExtra("fullscreen", isFullScreen)

                if (mActivity != null) {
                    mActivity!!.startActivity(intent)
                }
            }

        }

        @JavascriptInterface
        override fun loadUrlNewPage(url: String, title: String) {
            loadUrlNewPage(url, title, false)
        }
    }

    /**
     * Must be called before `loadUrlNewPage` can open anything, since that method needs an
     * Activity to start the new screen.
     */
    fun setActivity(activity: Activity) {
        mActivity = activity
    }

    private var mActivity: Activity? = null


    interface OnCastListener {
        fun startCast(url: String?)
    }

    interface OnLoginListener {
        fun login()
    }

    interface OnReceivedErrorListener {
        fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError)

        fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse)
    }

    companion object {

        /**
         * URL markers read by `checkAdUrl`: the ad marker rejects a URL, and the two others select
         * the returned type.
         */
        var TYPE_AD_LETV = "type=ad_"
            private set
        var TYPE_LIVE = "m3u8"
            private set
        var TYPE_VOD = "mp4"
            private set
        @JvmField
        var TAG = "InteractWebView"

        /**
         * Returned by `checkAdUrl` for "m3u8" URLs, while VOD_VIDEO is returned for "mp4" URLs.
         */
        var TYPE_IFENGTV = 12
            private set
        val VOD_VIDEO = 0
    }
}
