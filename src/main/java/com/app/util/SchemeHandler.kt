/*
 * Turns a link string into a screen. Links with the hjsq scheme are dispatched on their authority
 * to a page, the video library, playback, the rank screen or the schedule screen, and plain http
 * or https links open in the web view. handleScheme is the only public entry point, and each open
 * method builds an Intent against the application context from query parameters named by the
 * string fields. The page action dispatches a second time on its type parameter, and its type 4
 * parses a nested, encoded link whose parameters feed the library screen. Playback is handed to
 * LinkVideoMemoryUtil.
 */
package com.app.util

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.app.TvApplication
import com.app.home.MultiModuleActivity
import com.app.mine.credit.InviteFriendActivity
import com.app.rank.RankActivity
import com.app.schedule.ScheduleActivity
import com.app.videofilter.VideoFilterActivity
import com.app.webview.WebViewActivity

@Suppress("unused")
object SchemeHandler {

    private var TAG = "SchemeHandler"  //TAG为类名

    /**
     * MENU, STREAM and TITLE have public getters and private setters, so other code can read these
     * key strings but cannot change them.
     */
    var MENU = "menu"  //一级菜单
        private set
    private var SCHEME = "hjsq"  //scheme头“hjsq”
    private var VIDEO = "video"  //video类型的链接根路径
    var STREAM = "stream"  //stream类型的链接根路径
        private set
    const val CATEGORY_ID = "category_id"  //分类的categoryId
    private var ID = "id"  //剧集ID/菜单的ID
    var TITLE = "title"  //剧集名称/菜单的名称
        private set
    private var HTTP = "http"  //http网络协议
    private var HTTPS = "https"  //https网络协议
    private var PAGE = "page"  //某页面类型的根路径
    private var RANK = "rank"  //排行榜类型的根路径
    private var SCHEDULE = "schedule"  //赛历类型的根路径
    private var LIBRARY = "library"  //视频库类型的根路径
    private var ALIAS = "alias"  //别名
    private var URL = "url"  //跳转的目标地址
    private var TYPE = "type"  //分类ID/页面类型
    private var INVITATION = "invitation"  //邀约

    private fun openInviteFriend() {
        val intent = Intent(TvApplication.application, InviteFriendActivity::class.java)
        // The new-task flag is needed because each activity here is started from the application
        // context rather than from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        TvApplication.application.startActivity(intent)
    }

    private fun openMenuActivity(uri: Uri) {
        val menuId = uri.getQueryParameter(ID)
        // A missing or empty id only logs. The title may be null and is passed on as it is.
        if (!TextUtils.isEmpty(menuId)) {
            val intent = Intent(TvApplication.application, MultiModuleActivity::class.java)
            intent.putExtra(MENU, menuId)
            intent.putExtra(TITLE, uri.getQueryParameter(TITLE))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            TvApplication.application.startActivity(intent)
        } else {
            Log.d(TAG, "menuId不能为空")
        }
    }

    private fun openPage(uri: Uri) {
        val alias = uri.getQueryParameter(ALIAS)
        // The invitation alias takes priority over any type parameter. Any other alias falls
        // through to the type dispatch.
        if (!TextUtils.isEmpty(alias)) {
            if (alias == INVITATION) {
                openInviteFriend()
                return
            }
        }

        val url = uri.getQueryParameter(URL)
        // A missing type reads as "0", and an unparsable one leaves type at 0. Types other than 1,
        // 3 and 4 open nothing.
        val strType = uri.getQueryParameter(TYPE) ?: "0"
        var type = 0
        try {
            type = strType.toInt()
        } catch (e: Exception) {
        }
        when (type) {
            // Type 1 reads the id and title from this same page link, exactly as a menu link
            // would.
            1 -> openMenuActivity(uri)
            3 -> {
                // An empty url, or one that starts with neither http nor https, opens nothing.
                if (url?.isEmpty() == true) {
                    return
                }
                if (url != null && !url.startsWith(HTTP) && !url.startsWith(HTTPS)) {
                    return
                }
                openWebView(url)
            }
            4 -> {
                if (TextUtils.isEmpty(url)) {
                    return
                }
                val decodeUri = Uri.parse(Uri.decode(url))
                openVideoLibrary(decodeUri)
            }
        }
    }

    private fun openRank() {
        val intent = Intent(TvApplication.application, RankActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        TvApplication.application.startActivity(intent)
    }

    private fun openSchedule() {
        val intent = Intent(TvApplication.application, ScheduleActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        TvApplication.application.startActivity(intent)
    }

    private fun openVideoLibrary(uri: Uri) {
        // The type must parse as an Int. A non-numeric value throws inside the try and is only
        // logged, so no screen opens.
        var typeId = uri.getQueryParameter(TYPE) ?: ""
        if (!TextUtils.isEmpty(typeId)) {
            try {
                val intent = Intent(TvApplication.application, VideoFilterActivity::class.java)
                intent.putExtra("tabletCategoryId", typeId.toInt())
                intent.putExtra("tabName", uri.getQueryParameter(TITLE))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                TvApplication.application.startActivity(intent)
            } catch (e: Exception) {
                Log.d(TAG, "type必须为整数的字符串")
            }
        } else {
            Log.d(TAG, "type不能为空")
        }
    }

    private fun openWebView(url: String?) {
        val intent = Intent(TvApplication.application, WebViewActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("WebViewActivity", url)
        TvApplication.application.startActivity(intent)
    }

    /** Video links pass playType 1 and stream links pass 4. */
    private fun playVideo(uri: Uri, playType: Int) {
        val showId = uri.getQueryParameter(ID)
        // A missing, empty or non-numeric id returns without playing. toIntOrNull turns a value
        // such as "12a" into null, which reaches the return.
        if (!showId.isNullOrEmpty() && showId.length > 0) {
            LinkVideoMemoryUtil.judgeVideoAndPlay(TvApplication.application, showId.toIntOrNull() ?: return, playType)
        }
    }

    fun handleScheme(scheme: String?) {
        if (TextUtils.isEmpty(scheme)) return
        val uri = Uri.parse(scheme) ?: return
        val proto: String? = uri.scheme
        val action = uri.authority
        if (SCHEME == proto && !TextUtils.isEmpty(action)) {
            when (action) {
                PAGE -> {
                    openPage(uri)
                }
                LIBRARY -> {
                    openVideoLibrary(uri)
                }
                VIDEO -> {
                    playVideo(uri, 1)
                }
                STREAM -> {
                    playVideo(uri, 4)
                }
                RANK -> {
                    openRank()
                }
                SCHEDULE -> {
                    openSchedule()
                }
                else -> {
                    Log.d(TAG, "action:${action}暂不支持")
                }
            }
        } else {
            // Any other scheme, or an hjsq link with no authority, is ignored without a log. The
            // web view gets the original string unchanged.
            if(HTTP == proto || HTTPS == proto) {
                openWebView(scheme)
            }
        }
    }
}
