/*
 * Turns a link string into a screen launch: http and https links open the whole string in a web
 * view, while "ems" links pick a handler by the link's authority part. Each handler copies query
 * parameters into intent extras for one activity and starts it from the given context. Numeric
 * parameters that are missing or not numbers become 0. Links with any other scheme, or with an
 * unknown "ems" authority, start nothing.
 */
package com.app.mall.custom

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.app.mall.data.Product
import com.app.mall.detail.MallDetailActivity
import com.app.mall.module.MallMultiModuleActivity
import com.app.mall.product.MallProductListActivity
import com.app.mall.product.TopicProductListActivity
import com.app.mall.web.MallTaoWebViewActivity
import com.app.webview.WebViewActivity

object MallSchemeHandler {
    const val TAG = "MallSchemeHandler"
    val SCHEME_SWITCH_BOTTOM_TAB = "scheme_switch_bottom_tab"
    val MENU = "menu"
    const val CIBN = "cibn"
    private val EMS = "ems"
    const val VIDEO = "video"
    val STREAM = "stream"
    private val CATEGORY_ID = "category_id"
    val ID = "id"
    val TITLE = "title"
    private val HTTP = "http"
    private val HTTPS = "https"
    private val PAGE = "page"
    val ALIAS = "alias"
    private val URL = "url"
    private val TYPE = "type"
    private val LIBRARY = "library"
    private val LIST = "list"
    private val ALIPAY = "alipay"
    const val REDPACKET = "redpacket"
    private val CONTENT = "content"
    private val TBWEB = "tbweb"
    private val WEB = "web"
    private val PRODUCT = "product"
    val SOURCE_ID = "source_id"
    val PLATFORM = "platform"
    var COUPON = "coupon"
    private fun openLibrary(uri: Uri, context: Context) {
        val intent = Intent(context, MallProductListActivity::class.java)
        intent.putExtra("search_word", uri.getQueryParameter(TITLE))
        intent.putExtra("content_word", uri.getQueryParameter(CONTENT))
        // A missing or non-numeric category_id becomes 0L; for example, category_id=abc gives 0.
        val categoryId = uri.getQueryParameter(CATEGORY_ID)?.toLongOrNull() ?: 0L
        intent.putExtra("category_id", categoryId)
        context.startActivity(intent)
    }

    private fun openPage(uri: Uri, context: Context) {
        val intent = Intent(context, MallMultiModuleActivity::class.java)
        // The id parameter is stored under the MENU key, so id=12 gives menu 12, and a missing id
        // gives 0.
        val menu = uri.getQueryParameter(ID)?.toLongOrNull() ?: 0L
        val title = uri.getQueryParameter(TITLE)
        // Alias falls back to an empty string, while title may stay null.
        val alias = uri.getQueryParameter(ALIAS)?:""
        intent.putExtra(MENU, menu)
        intent.putExtra(TITLE, title)
        intent.putExtra(ALIAS, alias)
        context.startActivity(intent)
    }

    private fun openProduct(uri: Uri, context: Context) {
        val intent = Intent(context, MallDetailActivity::class.java)
        // The whole uri goes to Product, which does its own parameter reading.
        intent.putExtra("good_item", Product(uri))
        context.startActivity(intent)
    }

    private fun openRedPacket(uri: Uri, context: Context) {
        // an unparsable type is treated as 0
        val type: Int = try {
            (uri.getQueryParameter(TYPE)?:"0").toInt()
        } catch (e: Exception) {
            0
        }
        // Only type 1 acts, so type=1&content=abc copies abc to the clipboard with the label
        // alipay; any other type, including a missing one, does nothing.
        if (type == 1) {
            val text = uri.getQueryParameter(CONTENT)
            // Missing or empty content returns before the clipboard is touched.
            if (TextUtils.isEmpty(text))
                return
            val manager = context
                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            manager.setPrimaryClip(ClipData.newPlainText(ALIPAY, text))
            // The clipboard is set before the launch, so the text stays copied even when starting
            // the alipays link throws, for example when no app handles it, and the exception is
            // swallowed.
            try {
                val alipayUri = Uri.parse("alipays://platformapi/startapp")
                context.startActivity(Intent(Intent.ACTION_VIEW, alipayUri))
            } catch (e: Exception) {
            }

        }

    }

    private fun openTBWeb(uri: Uri, context: Context) {
        val intent = Intent(context, MallTaoWebViewActivity::class.java)
        // The url goes under the "WebViewActivity" extra key, the same key that openWeb and
        // openWebView use.
        intent.putExtra("WebViewActivity", uri.getQueryParameter(URL))
        intent.putExtra("title", uri.getQueryParameter(TITLE))
        context.startActivity(intent)
    }

    private fun openTopic(uri: Uri, context: Context) {
        val intent = Intent(context, TopicProductListActivity::class.java)
        val listId = uri.getQueryParameter(ID)?.toLongOrNull() ?: 0L
        intent.putExtra("list_id", listId)
        context.startActivity(intent)
    }

    private fun openWeb(uri: Uri, context: Context) {
        val intent = Intent(context, WebViewActivity::class.java)
        val url = uri.getQueryParameter(URL)
        val title = uri.getQueryParameter(TITLE)
        intent.putExtra("WebViewActivity", url)
        intent.putExtra("title", title)
        context.startActivity(intent)
    }

    /**
     * Receives the original string rather than the parsed uri, so the query and fragment reach the
     * web view as written.
     */
    private fun openWebView(url: String?, context: Context) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("WebViewActivity", url)
        context.startActivity(intent)
    }

    fun handleScheme(scheme: String?, context: Context) {
        // Null or empty input returns before Uri.parse is called.
        if (TextUtils.isEmpty(scheme)) {
            return
        }
        val uri = Uri.parse(scheme)
        if (uri != null) {
            val method = uri.scheme
            val target = uri.authority
            if (HTTP == method || HTTPS == method) {
                openWebView(scheme, context)
            } else if (EMS == method) {
                if (PAGE == target) {
                    openPage(uri, context)
                } else if (LIBRARY == target) {
                    openLibrary(uri, context)
                } else if (LIST == target) {
                    openTopic(uri, context)
                } else if (ALIPAY == target) {
                    openRedPacket(uri, context)
                } else if (TBWEB == target) {
                    openTBWeb(uri, context)
                } else if (WEB == target) {
                    openWeb(uri, context)
                } else if (PRODUCT == target) {
                    openProduct(uri, context)
                }
            }
        }
    }
}
