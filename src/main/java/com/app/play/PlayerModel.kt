/*
 * Fetches stream channel lists, live details and video details over NetworkService with RxJava,
 * running requests on the io scheduler and delivering results on the Android main thread. Results
 * mostly leave through EventBus EventMessages rather than return values. getAllChannels takes page
 * ids from the app config, drops sections whose style layout isn't 2, and reorders the data to
 * follow the id order. It then hands the response to ChannelManagerLive and posts it. The detail
 * requests work out whether comments are allowed and pass that to notifyCommentEnable, which
 * updates DanmakuManager.isCommentEnable before posting the flag.
 */
package com.app.play

import android.text.TextUtils
import android.util.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import com.app.data.entity.ChannelVod
import com.app.data.parser.LehooParser
import com.app.data.source.AppConfigManager
import com.app.event.EventMessage
import com.app.extended.toast
import com.app.play.danmaku.DanmakuManager
import com.app.service.CallBack
import com.app.service.NetworkService
import com.app.service.ParamsBuilder
import com.app.service.request.AllStreamRequest
import com.app.service.request.LiveDetailRequest
import com.app.service.request.Request
import com.app.service.response.RspAllStream
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import com.app.util.AppUtils
import com.app.util.ToastUtils
import org.greenrobot.eventbus.EventBus

class PlayerModel {

    val TAG = "LivePlayerModel"

    @JvmOverloads
    fun getAllChannels(idStr: List<String> = getIdList()) {
        if (AppUtils.isCollectionEmpty(idStr)) return

        val params = ParamsBuilder()
        params.addAll("id", idStr)
        val request = NetworkService.get().create(
            AllStreamRequest::class.java
        ).getAllStream(params.build())

        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { rspAllStream ->
                Log.i(TAG, "getAllChannels() accept rspAllStream!")
                // Both steps mutate rspAllStream in place, so ChannelManagerLive and the event
                // subscribers see the trimmed, reordered data.
                clearStyleSlideType(rspAllStream)
                sort(rspAllStream, idStr)
                ChannelManagerLive.onGetAllChannel(rspAllStream)
                EventBus.getDefault().post(
                    EventMessage(
                        5246983, rspAllStream
                    )
                )
            }, Consumer
            { error -> Log.i(TAG, "getAllChannels() accept throwable! message = " + error.message) })

    }

    // 移除 style.layout 不为 2 的 section
    private fun clearStyleSlideType(rspAllStream: RspAllStream) {
        // Any exception, such as from the cast or from a list that rejects removal, is logged and
        // ends the pass, so data beans already processed stay trimmed.
        try {
            if (rspAllStream.data == null) {
                return
            }
            val sections = rspAllStream.data
                .map { it.sections as MutableList<RspAllStream.DataBean.SectionsBean>? }
                .map { it?.iterator() }
            sections.forEach { iterator ->
                while (iterator != null && iterator.hasNext()) {
                    val sectionsBean = iterator.next()
                    val style = sectionsBean.style
                    val layout = style?.layout
                    // For sections with layouts 2, 1 and null, only the first is kept.
                    if (layout == null || layout != 2) {
                        iterator.remove()
                    }
                }
            }
        } catch (e: Exception) {
            Log.i(TAG, "clearStyleSlideType e = " + e.message)
        }
    }

    private fun getIdList(): MutableList<String> {
        val list = arrayListOf<String>()
        try {
            // Collects the ids of sub-pages under every page whose alias is "stream", treating
            // null sub-page lists as empty. For example, pages stream[{3},{7}] and home[{9}] give
            // ["3","7"].
            AppConfigManager.getInstance().configInfo?.data?.pages?.let {
                val list3 = it.filter { page ->
                    TextUtils.equals(page.alias, "stream")
                }.map { page ->
                    page.pages ?: arrayListOf()
                }.filter {
                    it.isNotEmpty()
                }.flatMap { page ->
                    page
                }

                list3.forEach {
                    list.add(it.id.toString())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "error =>${e.message}")
        }
        return list
    }

    private fun sort(rspAllStream: RspAllStream, list: List<String>) {
        rspAllStream.data?.let {
            // Rebuilds data in id-list order, skipping ids with no matching data bean and dropping
            // data beans whose id isn't listed. For example, data ids [7,3,5] with list ["3","7"]
            // give [3,7]; when data ids repeat, the last bean wins.
            if (it.isEmpty() || list.isEmpty()) return@let
            val map = hashMapOf<Int, RspAllStream.DataBean>()
            it.forEach { dataBean ->
                map[dataBean.id] = dataBean
            }
            val lists: ArrayList<RspAllStream.DataBean> = arrayListOf()
            list.forEach { id ->
                map[id.toInt()]?.let { dataBean ->
                    lists.add(dataBean)
                }
            }
            rspAllStream.data = lists
        }
    }

    fun getHotChannels() {

    }

    /**
     * 获得直播详情页面
     */
    fun getLiveDetail(id: Int) {
        val params = ParamsBuilder()
        params.add("id", id)

        NetworkService.get().create(
            LiveDetailRequest::class.java
        ).getLiveDetail(params.build())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { rspLiveDetail ->
                var ret = false
                // If data is null, no event is posted and comments are reported as disabled.
                rspLiveDetail.data?.let {

                    // A blocked detail posts only the code; otherwise the parsed channel is
                    // posted.
                    if (it.blocked) {
                        EventBus.getDefault().post(EventMessage(5243008))
                    } else {
                        val channel = LehooParser.getChannelFromDetail(rspLiveDetail)

                        EventBus.getDefault().post(EventMessage(5246993, channel))
                    }
                    ret = it.commentable
                }

                return@map ret
            }
            .subscribe(Consumer { ret -> notifyCommentEnable(ret) },
                Consumer { error ->
                    Log.i(TAG, "getLiveDetail() accept throwable! message = " + error.message)
                    // On a request error, comments are forced off.
                    notifyCommentEnable(false)
                })
    }

    private fun notifyCommentEnable(ret: Boolean?) {
        if (ret == null) return
        // The state is set before the post, so subscribers that read DanmakuManager see the new
        // value.
        DanmakuManager.isCommentEnable = ret
        EventBus.getDefault().post(EventMessage(6291491, ret))
    }

    /**
     * 获得点播详情页面
     */
    private fun getVideoDetailByEpisode(contentId: Int) {
        getVideoDetail(contentId, 2)
    }


    fun getVideoDetail(vod: ChannelVod?) {
        // A null vod sends no request.
        vod ?: return
        getVideoDetail(vod.showId)
    }


    /**
     * 获得点播详情页面
     */
    private fun getVideoDetail(contentId: Int) {
        getVideoDetail(contentId, 1)
    }

    /**
     * This always queries with content_type 1 and reports through the callback instead of
     * notifyCommentEnable. The callback runs only when err_code is 0; other codes and errors never
     * invoke it.
     */
    fun getVideoDanmuEnable(contentId: Int, callBack: CallBack<Boolean>) {
        val params = ParamsBuilder()
        params.add("content_id", contentId)
        params.add("content_type", 1)

        val requestService = NetworkService.get().create(Request::class.java)
        val body = params.requestBody

        requestService.videoDetail(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { rspVideoDetail ->
                if (rspVideoDetail.err_code == 0) {
                    val ret = rspVideoDetail.data?.commentable ?: false
                    callBack.response(ret)
                }
            }, Consumer { _ -> })
    }

    private fun getVideoDetail(contentId: Int, contentType: Int) {

        val params = ParamsBuilder()
        params.add("content_id", contentId)
        params.add("content_type", contentType)

        val requestService = NetworkService.get().create(Request::class.java)
        val body = params.requestBody

        requestService.videoDetail(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { rspVideoDetail ->
                if (rspVideoDetail.err_code == 0) {
                    // A successful response without data or episodes posts nothing and reports
                    // comments as disabled.
                    if (rspVideoDetail.data != null
                        && rspVideoDetail.data.episodes != null) {

                        val channel = LehooParser.getChannelFromDetail(rspVideoDetail)
                        // Posts the channel first, then its downloadable flag.
                        EventBus.getDefault().post(EventMessage(5246992, channel))
                        EventBus.getDefault().post(EventMessage(6291587, channel.isDownloadable))
                        return@map rspVideoDetail.data.commentable
                    }
                } else {
                    // A non-zero err_code shows the server message, if there is one, and reports
                    // comments as disabled.
                    val successRet: String? = rspVideoDetail.err_msg
                    successRet?.let {
                        it.toast()
                    }
                }

                return@map false
            }
            .subscribe(Consumer {
                notifyCommentEnable(it)
            },
                Consumer {
                    // Unlike getLiveDetail, a request error here shows a fixed toast and leaves
                    // the comment state unchanged.
                    ToastUtils.show("获取视频信息失败，请稍后重试")
                })
    }
}
