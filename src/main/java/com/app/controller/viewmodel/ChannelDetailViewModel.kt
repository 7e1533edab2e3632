/*
 * Fetches detail for a live channel or an on-demand programme and fills the result into the held
 * Channel. getChannelDetail is the only public entry: it cancels any running request, picks the
 * live or on-demand request, and stores the channel that later results are written into. Each
 * successful response is applied on the main thread and then a stream URL is chosen. For on-demand
 * content, the current episode is resolved from the returned episode list first. The updated
 * channel is then posted on the default EventBus with mPlayerEventUpdateChannel as its type.
 */
package com.app.controller.viewmodel

import android.text.TextUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import com.app.data.entity.Channel
import com.app.data.entity.ChannelLive
import com.app.data.entity.ChannelVod
import com.app.data.entity.Episode
import com.app.data.parser.LehooParser
import com.app.event.EventMessage
import com.app.libuser.bean.UserInfoUtil
import com.app.service.NetworkService
import com.app.service.ParamsBuilder
import com.app.service.request.LiveDetailRequest
import com.app.service.request.Request
import com.app.service.response.RspLiveDetail
import com.app.service.response.RspVideoDetail
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable
import com.app.util.AppUtils
import com.app.util.Log
import org.greenrobot.eventbus.EventBus

/**
 * 通过更新频道ID或节目（或者子集）ID来重新请求频道信息
 */
class ChannelDetailViewModel {
    /**
     * Event type put on every EventMessage posted after a detail is applied; the one-argument
     * constructor replaces the default.
     */
    @JvmField
    var mPlayerEventUpdateChannel: Int = 7340036

    constructor()

    constructor(type: Int) {
        this.mPlayerEventUpdateChannel = type
    }

    /**
     * Target of every response; getChannelDetail replaces it, and the callbacks mutate it in place
     * rather than creating a new channel.
     */
    @JvmField
    var mChannel: Channel? = null

    /**
     * Subscription of the request in flight; getChannelDetail disposes it before starting another,
     * so one request runs at a time.
     */
    private var mDetailRequest: Disposable? = null

    /**
     * 获取直播频道详情
     */
    private fun getLiveDetail(channelId: Int) {
        // The live request sends only the id; a response whose data is blocked is dropped, so no
        // event is posted and failures are just logged.
        val param = ParamsBuilder()
        param.add("id", channelId)
        mDetailRequest = NetworkService.get().create(LiveDetailRequest::class.java).getLiveDetail(param.build())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                it?.let {
                    it.data?.let { data ->
                        if (!data.blocked) {
                            this.initLiveChannel(it)
                        }
                    }
                }
            }, { t: Throwable? ->
                Log.d(TAG, "get live detail error")
            })
    }

    /**
     *获取点播节目
     */
    private fun getVideoDetail(channelId: Int, type: Int) {
        // content_type tells the server how to read content_id; getChannelDetail sends 1 for a
        // programme id and 2 for a video id.
        val build = ParamsBuilder()
        build.add("content_id", channelId)
        build.add("content_type", type)
        mDetailRequest = NetworkService.get().create(Request::class.java).videoDetail(build.requestBody)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                it?.let {
                    // Without data or an episode list nothing is applied and no event is posted.
                    if (it.data != null && it.data?.episodes != null) {
                        this.initVodChannel(it)
                    }
                }
            }, { t: Throwable? ->
                Log.d(TAG, "get video detail error")
            })
    }

    /**
     * 初始化频道Live
     * 1、channelId设置为正在播放的programId
     * 2、设置频道名称为正在播放的节目名称
     * 3、设置频道logo图
     * 4、设置频道的addless
     */
    private fun initLiveChannel(rspLiveDetail: RspLiveDetail) {

            // For live, videoId and videoName copy showId and showName, so the playing item and
            // the channel share one id.
            mChannel?.showId = rspLiveDetail.data?.id ?: 0
            mChannel?.showName = rspLiveDetail.data?.title
            mChannel?.playType = 4
            mChannel?.videoId = mChannel?.showId ?: 0
            mChannel?.videoName = mChannel?.showName

            mChannel?.image = (rspLiveDetail.data?.thumb) ?: ""
            mChannel?.redPacket = rspLiveDetail.data?.red_packet ?: ""
            val channelUrlList = LehooParser.getLiveChannelUrls(rspLiveDetail)
            mChannel?.channelUrls = channelUrlList

            // A URL is chosen before posting so subscribers receive a channel that already has
            // channelUrl set.
            selectRightUrl()

            EventBus.getDefault().post(EventMessage(mPlayerEventUpdateChannel, mChannel))
    }

    /**
     * 初始化点播节目
     *
     * @param rspVideoDetail programId和episodeId 都有可能重新调这个
     */
    private fun initVodChannel(rspVideoDetail: RspVideoDetail) {
            // 对于点播节目，showId就是依据programId来查询ID号。
            mChannel?.showId = rspVideoDetail.data?.id ?: 0
            // The cast below requires mChannel to be a ChannelVod; the category is derived from
            // the total episode count.
            mChannel?.showName = rspVideoDetail.data?.title
            mChannel?.playType = 1
            mChannel?.isVipOnly = rspVideoDetail.data?.vip_only ?: false
            mChannel?.let {
                (it as ChannelVod).category = LehooParser.getCategory(rspVideoDetail.data?.total_episode ?: 0)
                it.totalEpisode = rspVideoDetail.data?.total_episode ?: 0
                it.currentEpisode = rspVideoDetail.data?.current_episode ?: 0

            }
            //添加点播节目列表
            val channelSeries = LehooParser.getChannelSeriesFromDetail(rspVideoDetail)


            mChannel?.let {
                it.image = rspVideoDetail.data?.thumb_x ?: ""
                it.redPacket = rspVideoDetail.data?.red_packet ?: ""

            }
            // Resolves the current episode and its URL before the update event is posted.
            this.setVodProgrammes(channelSeries.mEpisodes as ArrayList<Episode>)

            EventBus.getDefault().post(EventMessage(mPlayerEventUpdateChannel, mChannel))
    }

    /**
     * 选择第一个有url或urlP2p的地址
     */
    private fun selectFirstNormalChannelUrl() {
        // A URL counts as usable when it is non-null and at least one of url or urlP2p is
        // non-empty; the VIP flag is ignored here. If none qualifies, channelUrl keeps its
        // previous value.
        mChannel?.let { channel ->
            channel.channelUrls?.let { list ->
                if (list.isNotEmpty()) {
                    for (url in list) {
                        if (!AppUtils.isNull(url) && !(TextUtils.isEmpty(url.url) && TextUtils.isEmpty(url.urlP2p))) {
                            channel.channelUrl = url
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * 选择地址：会员优先选择可用的会员地址，否则选择第一个可用的地址
     */
    private fun selectRightUrl() {
        // Example: for [A vip, both empty], [B vip, url set], [C normal], a VIP user gets B
        // because A is unusable. A non-VIP user also gets B, since the fallback takes the first
        // usable entry whatever its flag.
        mChannel?.let { channel ->
            var selected = false
            if (UserInfoUtil.isVip()) {
                channel.channelUrls?.let { list ->
                    if (list.isNotEmpty()) {
                        for (url in list) {
                            if (!AppUtils.isNull(url) && !(TextUtils.isEmpty(url.url) && TextUtils.isEmpty(url.urlP2p))) {
                                if (url.isVipOnly) {
                                    channel.channelUrl = url
                                    selected = true
                                    break
                                }
                            }
                        }
                    }
                }
            }

            if (!selected) {
                selectFirstNormalChannelUrl()
            }
        }
    }


    /**
     * 设置Vod当前播放的节目
     */
    private fun setChannelVodInfo(episode: Episode, vod: ChannelVod) {
        // Copies the episode's playback data onto the channel, replacing its URL list; channelUrl
        // itself is chosen afterwards by selectRightUrl.
        vod.mVodInfos = episode.mVodInfos
        vod.videoId = episode.videoId
        vod.videoName = episode.title
        vod.isVipOnly = episode.isVipOnly
        vod.channelUrls = episode.channelUrls
    }

    /**
     * 设置Vod的集合列表，或者切集
     */
    private fun setVodProgrammes(programs: ArrayList<Episode>?) {
        // The current videoId is saved into mEpisode, which is created if missing, before the list
        // is replaced, so the loop can find the same episode again.
        mChannel?.let { channel ->
            if (channel is ChannelVod) {
                if (channel.mEpisode != null) {
                    channel.mEpisode?.videoId = channel.videoId
                    Log.d(TAG, "[setVodProgrammes] mChannel.channleUrlList.videoId:" + channel.mEpisode?.videoId)
                } else {
                    channel.mEpisode = Episode()
                    channel.mEpisode?.videoId = channel.videoId
                }
                channel.mEpisodes = programs

                // 设置当前节目信息
                if (programs?.isNotEmpty() == true) {
                    // Only runs while channelUrl.url is empty, and urlP2p is not checked. Example:
                    // videoId 12 with episodes 10, 11, 12 applies episode 12. If channelUrl
                    // already has a url, neither this loop nor the fallback changes the episode.
                    for (program in programs) {
                        //选集之后的处理
                        if (TextUtils.isEmpty(channel.channelUrl?.url)) {
                            if (channel.mEpisode?.videoId == program.videoId) {
                                setChannelVodInfo(program, channel)
                                //更新地址
                                selectRightUrl()
                            }
                        }
                    }

                    // 如果没有选到地址，则设置为列表中第一个节目
                    if (TextUtils.isEmpty(channel.channelUrl?.url) && programs.size > 0) {
                        // Example: videoId 12 with episodes 10 and 11 finds no match, so episode
                        // 10 is applied.
                        setChannelVodInfo(programs[0], channel)
                        selectRightUrl()
                    }
                }
            }
        }
    }


    /**
     * A null channel does nothing, and the previous request keeps running.
     */
    fun getChannelDetail(channel: Channel?) {
        channel?.let {
            mDetailRequest?.dispose()
            if (it is ChannelLive) {
                this.getLiveDetail(it.showId)
            } else {
                // Non-live channels are looked up by showId with type 1; a showId of 0 means no
                // programme id, so videoId is sent with type 2.
                if (it.showId == 0) {
                    this.getVideoDetail(it.videoId, 2)
                } else {
                    this.getVideoDetail(it.showId, 1)
                }
            }
            // mChannel is assigned only after the request has started; any earlier request is
            // disposed first, so the callbacks write into the channel passed here.
            mChannel = channel
        }
    }


    companion object {
        @JvmField
        var TAG = "ChannelDetailViewModel"
    }

}
