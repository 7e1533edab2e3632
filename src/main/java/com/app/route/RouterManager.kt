/*
 * Turns URL strings into navigation: http and https URLs open WebViewActivity, while hjsq URLs
 * either play a video, post a page-switch event on the default EventBus, or are passed to the
 * Router library. Callers either pass a complete URL to the one-argument handleScheme, or pass a
 * base URL with a Params builder whose build() suffix is appended before the same dispatch runs.
 * Every launch uses the context() extension, so that context must be available whenever a route is
 * handled.
 */
package com.app.route

import android.content.Intent
import android.net.Uri
import com.chenenyu.router.Router
import com.app.event.EventMessage
import com.app.extended.context
import com.app.util.LinkVideoMemoryUtil
import com.app.webview.WebViewActivity
import org.greenrobot.eventbus.EventBus

/**
 * 路由管理类
 * 支持动态页面跳转和参数传递
 */
object RouterManager {

    // Scheme 相关常量
    const val HTTP = "http"
    const val HTTPS = "https"
    const val SCHEME = "hjsq"

    // Activity 路径映射表
    const val SCHEME_LOGIN = "hjsq://login"
    const val SCHEME_SETTING = "hjsq://setting"
    const val SCHEME_HISTORY = "hjsq://history"  // 观看记录
    const val SCHEME_FAVORITE = "hjsq://favorite"  // 我的收藏
    const val SCHEME_DOWNLOAD_LIST = "hjsq://download_list"  // 我的下载
    const val SCHEME_CHECK_IN = "hjsq://check_in"  // 签到
    const val SCHEME_SCHEDULE = "hjsq://schedule"  // 节目单
    const val SCHEME_SHORT_VIDEO = "hjsq://short_video"  // 小视频
    const val SCHEME_USER_PROFILE = "hjsq://user_profile"  // 用户中心
    const val SCHEME_REWARD_VIDEO = "hjsq://reward_video"  // 观看激励视频
    const val SCHEME_INTEGRAL = "hjsq://integral"  // 积分明细
    const val SCHEME_TOPIC = "hjsq://topic"  // 帖子
    const val SCHEME_TOPIC_DETAIL = "hjsq://topic_detail"  // 贴子详情
    const val SCHEME_HELP = "hjsq://help"  // 用户帮助手册
    const val SCHEME_RANK = "hjsq://rank"  // 用户排行
    const val SCHEME_BOOKMARK = "hjsq://bookmark"  // 书签
    const val SCHEME_WITHDRAW_RECORD = "hjsq://withdraw_record"  // 提现记录
    const val SCHEME_CONTACT = "hjsq://contact"  // 联系我们
    const val SCHEME_ABOUT = "hjsq://about"  // 关于我们
    const val SCHEME_WITHDRAW = "hjsq://withdraw"  // 提现
    const val SCHEME_MUSIC_LIST = "hjsq://music_list"  // 音乐列表
    const val SCHEME_MY_FRIENDS = "hjsq://friends"  // 我的好友
    const val SCHEME_SHORT_VIDEO_LIST = "hjsq://short_video_list"  // 视频列表
    const val SCHEME_LITTLE_VIDEO_PLAY = "hjsq://little_video_play"  // 视频播放
    const val SCHEME_POST_MINE = "hjsq://post_mine"  // 我的帖子
    const val SCHEME_LIST = "hjsq://list"  // 列表
    const val SCHEME_BIND_ALIPAY = "hjsq://bind_alipay"  // 绑定支付宝
    const val SCHEME_LIST_DETAIL = "hjsq://list_detail"  // 合集
    const val SCHEME_THREAD_EDIT = "hjsq://thread_edit"  // 帖子编辑
    const val SCHEME_THREAD_MINE = "hjsq://thread_mine"  // 我的贴子
    const val SCHEME_POST = "hjsq://post"  // 帖子列表
    const val SCHEME_POST_DETAIL = "hjsq://post_detail"  // 帖子视频页面
    const val SCHEME_CAST_HOME = "hjsq://cast_home"  // 投屏主页
    const val SCHEME_PAGE = "hjsq://page"  // 页面
    const val SCHEME_THREAD_DETAIL = "hjsq://thread_detail"  // 贴子详情
    const val SCHEME_UPLOAD_VIDEO = "hjsq://upload_video"  // 小视频投稿
    const val SCHEME_LIBRARY = "hjsq://library"  // 图书馆
    const val SCHEME_ACTOR = "hjsq://actor"  // 演员列表
    const val SCHEME_CAST_HISTORY = "hjsq://cast_history"  // 投屏历史
    const val SCHEME_REPORT = "hjsq://report"  // 举报

    // 路由参数常量
    const val MULTI_PAGE_SWITCH = "multi_page_switch"  // EventBus 页面切换事件

    // 拦截器常量
    const val LOGIN_INTERCEPTOR = "LoginInterceptor"
    const val BIND_PHONE_INTERCEPTOR = "BindPhoneInterceptor"
    const val REWARD_VIDEO_INTERCEPTOR = "RewardVideoInterceptor"

    /**
     * 处理 scheme 路由（带含参数）
     * @param url 基础 URL
     * @param params Params 参数构建器
     */
    fun handleScheme(url: String?, params: Params) {
        // A null or blank base URL stops here, before build() runs, so the collected params are
        // discarded.
        if (url.isNullOrBlank()) return

        // 使用 Params.build() 构建完整 URL（处理参数拼接）
        val fullUrl = "$url${params.build()}"
        handleScheme(fullUrl)
    }

    /**
     * 处理 scheme 路由
     * @param url 完整 URL（已包含参数）
     */
    fun handleScheme(url: String?) {
        if (url.isNullOrBlank()) return

        val uri = Uri.parse(url) ?: return

        // A scheme other than http, https or hjsq matches no branch, and the call does nothing; a
        // URL with no scheme is also ignored.
        when (uri.scheme) {
            HTTP, HTTPS -> {
                // 处理 HTTP/HTTPS 路由：跳转 WebViewActivity
                openWebView(url)
            }
            "hjsq" -> {
                // 处理标准 scheme 路由
                val host = uri.host
                when (host) {
                    "video" -> {
                        //id
                        val id = uri.getQueryParameter("id") ?: "0"
                        if ("0" != id){
                            // A non-numeric id such as "abc" gives null from toIntOrNull and is
                            // skipped; "id=42" calls judgeVideoAndPlay with 42 and play type 1.
                            id.toIntOrNull()?.let { LinkVideoMemoryUtil.judgeVideoAndPlay(context(), it, 1) }
                        }
                    }
                    "page" -> {
                        //id
                        val id = uri.getQueryParameter("id") ?: "0"
                        if ("0" != id){
                            EventBus.getDefault().post(EventMessage(MULTI_PAGE_SWITCH,id))
                        }
                    }
                    else -> Router.build(url).go(context())
                }
            }
        }
    }

    /**
     * 打开 WebView
     * @param url 要加载的 URL
     */
    private fun openWebView(url: String) {
        val intent = Intent(context(), WebViewActivity::class.java)
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, so this flag lets the launch work whatever context() returns.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The URL travels under the extra key "WebViewActivity", and the receiving activity must
        // read that same key.
        intent.putExtra("WebViewActivity", url)
        context().startActivity(intent)
    }

    /**
     * Scheme 参数构建器（链式调用）
     * 用于构建带参数的 URL
     */
    class Params {
        /**
         * A HashMap keeps no insertion order, so build() emits pairs in hash order, and a repeated
         * key keeps only its last value.
         */
        val params = HashMap<String, Any>()

        /**
         * ID 参数
         */
        fun id(id: Int?): Params {
            // A null id leaves any earlier id in place; both id overloads write the same "id" key,
            // so the later call wins.
            id?.let {
                params["id"] = it
            }
            return this
        }

        /**
         * ID 参数（字符串）
         */
        fun id(id: String?): Params {
            id?.let {
                params["id"] = it
            }
            return this
        }

        /**
         * 通用添加参数
         */
        fun add(key: String?, value: String?): Params {
            // A pair is skipped without notice when either the key or the value is null or empty.
            if (!key.isNullOrEmpty() && !value.isNullOrEmpty()) {
                params[key] = value
            }
            return this
        }

        /**
         * 构建参数字符串
         * @return 格式化的参数字符串 "?key1=value1&&key2=value2"
         */
        fun build(): String {
            // For example, entries id=7 and type=a give "?id=7&&type=a" (in map order), and an
            // empty map gives "".
            var sb = ""
            var number = 0
            val iter: Iterator<Map.Entry<String, Any>> = params.entries.iterator()
            while (iter.hasNext()) {
                val entry = iter.next()
                sb += if (number == 0) {
                    "?"
                } else {
                    "&&"
                }
                // Keys and values are joined without URL encoding, and Any values are converted
                // through their string form, so the Int 7 becomes "7".
                sb += entry.key + "=" + entry.value
                number++
            }
            return sb
        }
    }
}
