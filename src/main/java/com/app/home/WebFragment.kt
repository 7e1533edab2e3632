/*
 * Shows a web page inside a fragment. The URL comes from the "tabUrl" argument set by newInstance
 * and is loaded once the root view is first inflated; car-site URLs get a device-info cookie
 * before that load. The private WebViewClient shows and hides the progress bar around each page
 * and hands car, deep and pay links to other activities. Between onCreate and onDestroy the
 * fragment listens on the event bus and reloads when a refresh event names its WebView.
 */
package com.app.home

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.app.R
import com.app.analytics.v3.AnalyticsTracker
import com.app.data.bean.CarH5CookiesBean
import com.app.event.EventMessage
import com.app.extended.toast
import com.app.interactwebview.InteractWebView
import com.app.mine.MineFragment
import com.app.util.EventBusUtils
import com.app.util.Log
import com.app.ad.utils.PhoNetInfo
import com.app.webview.WebViewActivity
import com.google.gson.Gson
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.HashMap

open class WebFragment : Fragment() {
    /**
     * Cached across onCreateView calls so the loaded page survives when the fragment's view is
     * rebuilt; inflation and setup run only the first time.
     */
    var mRootView: View? = null
    lateinit var mWebView: InteractWebView
    private lateinit var mNoDataView: View
    lateinit var mProgressBar: ProgressBar


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusUtils.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.child_fragment_web, null)
            onRootViewCreated(mRootView!!)
        }
        return mRootView
    }

    open fun onRootViewCreated(rootView: View) {
        initView(rootView)
    }

    private fun initView(view: View) {
        mWebView = view.findViewById<View>(R.id.iwv) as InteractWebView
        // All wiring and the first load run only while an activity is attached, and that activity
        // is passed to the WebView.
        activity?.apply {
            mWebView.setActivity(this)
            mWebView.setOnLoginListener(object : InteractWebView.OnLoginListener {
                override fun login() {
                    onLogin()
                }
            })

            mWebView.setWebViewClient(mWebViewClient)
            mProgressBar = view.findViewById<View>(R.id.progressBar) as ProgressBar
            mNoDataView = view.findViewById<View>(R.id.layout_no_data)
            mNoDataView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    mNoDataView.visibility = View.GONE
                }

            })
            // A missing argument becomes an empty string, which is not a car link, so no cookie is
            // written. The cookie is synced before loadUrl so the first request carries it.
            arguments?.getString("tabUrl").orEmpty().let { tabUrl ->
                if (isCarLink(tabUrl)) {
                    syncCookie(tabUrl)
                }
                loadUrl(tabUrl)
            }
        }
    }

    open fun onLogin() {

    }

    open fun loadUrl(url: String) {
        mWebView.loadUrl(url)
    }

    /**
     * Returns true after stepping back in the WebView history, or false when there is no earlier
     * page, so the host can handle the back press itself.
     */
    open fun back(): Boolean {
        return if (mWebView.canGoBack()) {
            mWebView.goBack()
            true
        } else {
            false
        }
    }

    private val mWebViewClient = object : WebViewClient() {
        override fun onPageStarted(
            view: WebView,
            url: String,
            favicon: Bitmap?
        ) {
            super.onPageStarted(view, url, favicon)
            mProgressBar.visibility = View.VISIBLE
        }


        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            mProgressBar.visibility = View.GONE

        }

        // Returning true means the WebView does not load the URL because it went elsewhere; false
        // lets it load normally. Car links are tested first.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Log.i("webfragment", url)
            if (isCarLink(url)) {
                val intent = Intent()
                context?.also {
                    intent.setClass(it, WebViewActivity::class.java)
                }
                intent.putExtra("title", "汽车大全")
                intent.putExtra("hidetitle", true)
                // The target URL travels under the extra key "WebViewActivity".
                intent.putExtra("WebViewActivity", url)
                startActivity(intent)
                return true
            } else if (WebViewActivity.isDeepLink(url)) {
                try {
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                } catch (e: Exception) {
                    val param = HashMap<String, String?>()
                    param["exception_info"] = e.message
                    AnalyticsTracker.sendEvent(activity, "webview_catch", param)
                }
                return true
            } else if (WebViewActivity.isWeiXinWapPay(url)) {
                try {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(url)
                    activity?.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    toast("请安装微信最新版！")
                }
                return true
            } else {
                return false
            }
        }
    }

    private fun isCarLink(url: String?): Boolean {
        return url?.startsWith("http://h5.qichedaquan") ?: false
    }


    companion object {
        fun newInstance(url: String): WebFragment {
            val fragment = WebFragment()
            val bundle = Bundle()
            bundle.putString("tabUrl", url)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * The call in syncCookie catches any exception here, such as a missing permission, and
         * uses an empty string instead.
         */
        fun getImei2(context: Context): String {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            return tm.deviceId
        }
    }


    /**
     * Runs on the main thread. Only REFRESH events whose code equals this WebView's hash code
     * cause a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventLogin(message: EventMessage<*>) {
        if (TextUtils.equals(message.mTag, MineFragment.REFRESH)) {
            if (mWebView.hashCode() == message.mCode) {
                refresh()
            }
        }
    }

    private fun refresh() {
        // With history, the current page reloads; without it, the original tab URL loads again.
        if (mWebView.canGoBack()) {
            mWebView.reload()
        } else {
            mWebView.loadUrl(arguments?.getString("tabUrl").orEmpty())
        }
    }

    override fun onDestroy() {
        EventBusUtils.unRegister(this)
        super.onDestroy()
    }

    // 把设备信息写入该链接的 cookie
    private fun syncCookie(url: String) {
        // Any failure is swallowed, so a cookie problem never blocks the page load in initView.
        try {
            CookieSyncManager.createInstance(context)
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            val bean = CarH5CookiesBean()
            bean.imei = try {
                // A null context returns from syncCookie entirely, so no cookie is set.
                getImei2(context ?: return)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            bean.ssn = PhoNetInfo.getSsn(context)
            bean.sn = PhoNetInfo.getSn()
            bean.adid = PhoNetInfo.getAndroidId(context)
            // The bean is serialized to JSON by Gson and stored as the single cookie xy_dvid.
            cookieManager.setCookie(url, "xy_dvid=" + Gson().toJson(bean))
            // Before Lollipop, CookieSyncManager.sync persists cookies; from Lollipop on, flush
            // does it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.getInstance().sync()
            } else {
                cookieManager.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
