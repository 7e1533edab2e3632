/*
 * Keeps one process-wide playback state for live and on-demand channels: it picks a playable
 * source line for the current channel, falls back through backup addresses and other lines when
 * playback fails, and caches program guide (EPG) lists for catch-up viewing. It registers on the
 * event bus at creation, and most work enters through onEvent. A switch request goes to
 * switchChannel, which asks PlayerModel for details; the detail arrives back as an event, is
 * applied by updateLiveChannel or updateVodChannel, and ends in startToPlay, which stores the
 * chosen line on currentChannel and posts a channel-changed event. The player reports progress
 * through onPositionChanged, which advances the current EPG, records VOD duration and enforces
 * preview limits. mSelectDefinition is shared by the fallback methods to remember which line ids
 * were already tried since the last switch.
 */
package com.app.play

import android.text.TextUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.app.R
import com.app.TvApplication
import com.app.ad.ChildAdManager
import com.app.analytics.v3.AnalyticsTracker
import com.app.data.entity.Channel
import com.app.data.entity.ChannelLive
import com.app.data.entity.ChannelVod
import com.app.data.entity.EPG
import com.app.data.entity.Episode
import com.app.data.entity.LiveItem
import com.app.data.parser.LehooParser
import com.app.db.DbBizService
import com.app.downloadcenter.DownloadManager
import com.app.event.EventMessage
import com.app.libuser.bean.UserInfoUtil
import com.app.service.NetworkService
import com.app.service.ParamsBuilder
import com.app.service.request.CurrentTimeRequest
import com.app.service.request.EpgListRequest
import com.app.service.response.RspAllStream
import com.app.service.response.RspHotStream
import com.app.types.ChannelUrl
import com.app.util.AppUtils
import com.app.util.DateUtils
import com.app.util.EventBusUtils
import com.app.util.Log
import com.app.util.SharedPreferencesUtils
import com.app.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * As a Kotlin object this is created on first access, so the init block's event bus registration
 * and channel list requests run then, not at process start.
 */
internal object ChannelManagerLive {
    private val TAG = "ChannelManager"
    var currentChannel: Channel? = null
        private set
    var playingUrl: String? = null
        private set
    /**
     * Channel most recently requested through switchChannel; detail responses for any other showId
     * are dropped in updateLiveChannel and updateVodChannel, so only the latest request takes
     * effect.
     */
    private var mNextChannel: Channel? = null
    /**
     * showId to a map keyed by the date strings from DateUtils.getFormerlyTime2, each holding that
     * day's EPG list; filled by getEpgsOfDays and read by getEpgs.
     */
    private val mChannelEpgMap = HashMap<Int, HashMap<String, List<EPG>>>()
    /**
     * showId to one flat EPG list in parser order, used by getNextEPG and
     * switchToLatestUnblockedEpg to walk programs across day boundaries.
     */
    private val mChannelEpgListMap = HashMap<Int, List<EPG>>()
    /**
     * Raw player position from onPositionChanged; getCurrentPosition adds externalStart to it for
     * provider 1.
     */
    private var currentPosition: Long = 0
        private set
    var duration: Long = 0
        private set
    /**
     * For live channels this becomes true once the player reports a nonzero position; on-demand is
     * always seekable. switchEpg refuses to switch while it is false.
     */
    var isSeekEnable = false
        private set
    /**
     * Snapshot of the live program taken after each EPG load; onEvent prefers it over a fresh
     * search when asked to review the live program.
     */
    private var mLivingEpg: EPG? = null
    /**
     * Program being watched; null means the live program is followed, which onPositionChanged then
     * fills from livingEPG.
     */
    var currentEpg: EPG? = null
    /**
     * Makes the duration database write happen once per current channel; switchCurrentChannel
     * resets it.
     */
    private var mHasRecordDuration = false
    /**
     * Set by a manual line choice; the next playback failure shows the definition_error toast once
     * and clears it.
     */
    private var isManualSelectDefinition = false
    /**
     * urlIds of lines already attempted; isNextDefinitionExist compares its size with the line
     * count, and channelUrlCanSwitch skips any id already in it.
     */
    private val mSelectDefinition = ArrayList<Int>()
    /**
     * Latch so the preview-end handling in checkTrailerTime fires once until the position drops
     * below the limit again.
     */
    private var mTrailerHandled = false
    /**
     * Live items built by onGetAllChannel; mCurrentChannelIndex indexes into this list.
     */
    private val mAllChannels = ArrayList<LiveItem>()
    /**
     * -1 means the current channel has not been located in mAllChannels.
     */
    private var mCurrentChannelIndex = -1
    /**
     * Lines with provider other than 0 from the last initBackUrls call.
     */
    private val mBackupUrls = ArrayList<ChannelUrl>()
    /**
     * Number of days of guide requested by getEpgsOfDays, counting down from EPG_DAYS - 1 to 0.
     */
    var EPG_DAYS = 7
        private set
    private var mModel: PlayerModel
    /**
     * Server time minus local time in milliseconds, added to System.currentTimeMillis whenever the
     * live program is judged; stays 0 until getCurrentTime succeeds.
     */
    private var mExtraMils: Long = 0
    /**
     * One cloned ChannelVod per episode in episode order; switchNextEpisode walks it to find the
     * entry after the current one.
     */
    var vodProgrammes: ArrayList<ChannelVod>? = null
        private set
    /**
     * Value last passed to switchChannel(channel, isCache).
     */
    var isCache = false
        private set
    var allStream: RspAllStream? = null
        private set
    var hotStream: RspHotStream? = null
        private set

    private var mPlayAnalysis: PlayAnalysis? = null
    /**
     * Owner value set by setActivityHashCode; release only clears state when called with the same
     * value.
     */
    private var mHashCode = 0

    /***
     * 外部已播放时长
     */
    var externalStart: Long = 0L

    /**
     * Registration happens before the channel requests, so the response events they produce can
     * reach onEvent.
     */
    init {
        EventBusUtils.register(this)
        mModel = PlayerModel()
        mModel.getAllChannels()
        mModel.getHotChannels()
    }

    /**
     * 当前线路是否支持回看
     * @return boolean
     */
    val mIsSupportReview: Boolean
        get() {
            // Review is supported when the current line is provider 0 with a non-empty P2P
            // address, or when it is provider 1; chooseReviewableSource applies the same rule to
            // the whole line list.
            var isSupport = false
            val channelUrl = currentChannel?.channelUrl
            val p2pSource = channelUrl?.urlP2p

            if (currentChannel != null && channelUrl != null && channelUrl.provider == 0 && p2pSource != null && p2pSource.isNotEmpty()) {
                isSupport = true
            } else if (currentChannel?.channelUrl?.provider == 1) {
                isSupport = true
            }

            return isSupport
        }

    /**
     * provider 为 1 时加上外部已播放时长
     * @return 当前播放位置
     */
    fun getCurrentPosition(): Long {
        // Example: provider 1, raw position 5000 and externalStart 60000 return 65000; every other
        // provider returns 5000.
        return if (currentChannel!=null && currentChannel!!.provider == 1) {
            currentPosition + externalStart
        } else {
            currentPosition
        }
    }

    /**
     * 适配视频预览功能，预览结束后自动切下一集
     * @param position position
     */
    private fun checkTrailerTime(position: Long) {
        // trailerTime is in seconds and position in milliseconds. A trailerTime of 30 ends the
        // preview at position 30000, once until the position drops below it again. A value of 0
        // or null disables the check.
        if (currentChannel?.channelUrl?.trailerTime ?: 0 > 0 && position >= currentChannel?.channelUrl?.trailerTime?.times(1000) ?: 0) {
            if (!mTrailerHandled) {
                mTrailerHandled = true
                // Posted before switchNextEpisode, since that switch may itself post a
                // channel-changed event synchronously.
                EventBus.getDefault().post(EventMessage(393316))
                switchNextEpisode()
            }
        } else {
            mTrailerHandled = false
        }
    }

    /**
     * 直播选源回看检测
     * @param channel
     * @return  是否可免费观看或用户为VIP
     */
    fun checkFreeChannel(channel: Channel?): Boolean {
        // A null channel or one that is not VIP-only always passes; a VIP-only channel passes only
        // for a VIP user.
        return !(channel != null && channel.isVipOnly) || UserInfoUtil.isVip()
    }

    /**
     * True while fewer lines have been tried than exist: 3 lines with 2 tried gives true, 3 tried
     * gives false.
     */
    private fun isNextDefinitionExist(): Boolean {
        val channelUrls = currentChannel?.channelUrls
        return if (channelUrls == null) {
            false
        } else {
            val len = channelUrls.size
            len > mSelectDefinition.size
        }

    }

    /**
     * 根据当前频道的线路重新选择播放地址
     */
    private fun reSelectUrlByNet() {
        // Re-runs the saved-preference choice without a line fallback order, and plays it with
        // autoPlayRes false.
        val channelUrls = currentChannel?.channelUrls
        if (channelUrls == null) {
            ToastUtils.show(R.string.play_error)
        } else {
            startToPlay(chooseDefinition(currentChannel?.channelUrls), false)
        }
    }

    /**
     * 查找线路
     * 1.先记载上次播放的线路，如果有记录，查找这条线路,返回；没有下一项
     * 2.没找到这个线路，选择和上次播放线路相同清晰度的第一项;
     * 3.从末尾查找清晰度低于上次的线路，否则取第一项
     * @param definitionList 清晰度列表
     * @return
     */
    private fun chooseDefinition(definitionList: ArrayList<ChannelUrl>?): ChannelUrl? {
        // The saved preference has the form level_provider, written by selectDefinition. Example
        // with lines at levels 1(p0), 2(p0), 3(p1): preference "2_1" finds no level-2 provider-1
        // line, so the first level-2 line is used; preference "4_0" has no level-4 lines, so the
        // list is scanned from the end for level below 4 and the level-3 line is chosen; if every
        // line were higher, the first line is used.
        var channelUrl: ChannelUrl? = null
        if (definitionList != null && definitionList.isNotEmpty()) {
            for (temp in definitionList) {
                Log.e(TAG, "name:" + temp.title + ", level:" + temp.level + ", provider:" + temp.provider)
            }

            val lastDefinition = SharedPreferencesUtils.getDefinition()
            // No saved preference: the first line is played as is.
            if (lastDefinition.isEmpty()) {
                return definitionList[0]
            }

            val split = lastDefinition.split("_")
            val lastLevel = split[0].toInt()
            val lastProvider = split[1].toInt()
            val levelList = getChannelUrlsByLevel(definitionList, lastLevel)

            channelUrl = getChannelUrlByProvider(levelList, lastProvider)
            if (channelUrl != null) {
                android.util.Log.e(TAG, "find last time definition! name:" + channelUrl.title + ", level:" + channelUrl.level + ", provider:" + channelUrl.provider)
            } else {
                if (levelList.isNotEmpty()) {
                    channelUrl = levelList!![0]
                    android.util.Log.e(TAG, "levelList != null, name:" + channelUrl.title + ", level:" + channelUrl.level + ", provider:" + channelUrl.provider)
                } else {
                    // Scanning backwards returns the last line in list order whose level is below
                    // the saved one.
                    val iterator = definitionList.listIterator(definitionList.size)
                    while (iterator.hasPrevious()) {
                        val temp = iterator.previous()
                        if (temp.level < lastLevel) {
                            channelUrl = temp
                            break
                        }
                    }

                    android.util.Log.e(TAG, "lastElement : " + channelUrl?.title + ", level:" + channelUrl?.level + ", provider:" + channelUrl?.provider)
                    if (channelUrl == null) {
                        channelUrl = definitionList[0]
                    }
                }
            }
        }

        return channelUrl
    }

    /**
     * 从列表中过滤取出
     * @param channelUrls 频道列表
     * @param level 清晰度
     * @return
     */
    private fun getChannelUrlsByLevel(channelUrls: java.util.ArrayList<ChannelUrl>, level: Int): ArrayList<ChannelUrl> {
        // Keeps the input order, so levelList[0] in chooseDefinition is the first matching line of
        // the original list.
        val levelList = ArrayList<ChannelUrl>()
        for (temp in channelUrls) {
            if (temp.level == level) {
                levelList.add(temp)
            }
        }
        return levelList
    }

    /**
     * 从列表中直接取
     * @param levelList
     * @param lastProvider
     * @return
     */
    private fun getChannelUrlByProvider(levelList: java.util.ArrayList<ChannelUrl>, lastProvider: Int): ChannelUrl? {
        // Returns the first line with the given provider, or null when none matches or the list is
        // empty.
        if (levelList.isEmpty()) {
            return null
        }
        var channelUrl: ChannelUrl? = null
        for (temp in levelList) {
            if (temp.provider == lastProvider) {
                channelUrl = temp
                break
            }
        }

        return channelUrl
    }

    /***
     * 复现切换
     */
    private fun switchEpg(epg: EPG) {
        // Same channel: only currentEpg changes and an EPG event is posted. Other channel: a
        // ChannelLive with just showId is switched to, and currentEpg is assigned afterwards
        // because switchChannel clears it; updateLiveChannel later reads it to set the start time.
        if (!isSeekEnable) {
            ToastUtils.show("暂时无法回看")
            return
        }
        if (currentChannel != null && currentChannel!!.showId == epg.showId) {
            currentEpg = epg
            notifyEpgChanged()
        } else {
            val channel = ChannelLive()
            channel.showId = epg.showId
            switchChannel(channel)
            currentEpg = epg
        }
    }

    /**
     * 点播剧集切换
     * @param episode
     */
    private fun setChannelEpisode(channelVod: ChannelVod, episode: Episode) {
        Log.d(TAG, "[setChannelUrls]")
        channelVod.setEpisode(episode)

        // Downloaded addresses, when present, replace the episode's network lines.
        val cacheUrl = DownloadManager.getInstance().getCacheUrl(channelVod.videoId)
        if (!AppUtils.isCollectionEmpty(cacheUrl)) {
            channelVod.setChannelUrls(cacheUrl)
        } else {
            channelVod.setChannelUrls(episode.channelUrls)
        }

        //预览节目不插库
        if (episode.videoId != 0 && !episode.preview) {
            // Episode status is stored only for a nonzero videoId.
            DbBizService.get().insertEpisodeStatus(episode.sort, channelVod, null)
        }
    }

    /**
     * 复制点播频道并设置剧集
     */
    private fun convertEpisodeToChannel(channelVod: ChannelVod, episode: Episode): ChannelVod {
        // The clone receives the episode so the source ChannelVod keeps its own episode unchanged.
        val vod = channelVod.clone() as ChannelVod
        vod.setEpisode(episode)
        return vod
    }

    /**
     * A null line changes nothing and posts no event. Both channelUrl and provider are set,
     * because getCurrentPosition and selectDefinition read provider from the channel.
     */
    private fun setPlayUrl(channelUrl: ChannelUrl?, autoPlayRes: Boolean) {
        if (channelUrl != null) {
            val bestUrl = selectDefaultVideoUrl(channelUrl)
            currentChannel?.channelUrl = bestUrl
            currentChannel?.provider = bestUrl.provider
            notifyChannelChangedDelay(autoPlayRes)
        }
    }

    private fun notifyChannelChangedDelay(autoPlayRes: Boolean) {
        // Posts synchronously; there is no delay here.
        notifyChannelChanged(autoPlayRes)
    }


    /**
     * 初始化线源
     *
     * @param channelUrls
     */
    private fun initDefinitionUrlWithThird(channelUrls: java.util.ArrayList<ChannelUrl>?) {
        initBackUrls(channelUrls)
    }

    /**
     * Returns the first line in list order that is provider 0 with a P2P address, or provider 1;
     * null when none qualifies.
     */
    private fun chooseReviewableSource(): ChannelUrl? {
        val channelUrls = currentChannel?.channelUrls ?: return null
        for (temp in channelUrls) {
            if (temp.provider == 0 && temp.urlP2p.isNotEmpty()) {
                return temp
            } else if (temp.provider == 1) {
                return temp
            }
        }
        return null
    }

    /**
     * 内部更新地址时所传参数
     * @param channelUrl
     */
    private fun startToPlay(channelUrl: ChannelUrl?) {
        // Internal switches default to autoPlayRes true.
        startToPlay(channelUrl, true)
    }

    /**
     * 内部更新地址时所传参数
     * @param channelUrl
     * @param autoPlayRes
     */
    private fun startToPlay(channelUrl: ChannelUrl?, autoPlayRes: Boolean) {
        var url = channelUrl
        // An unusable line is replaced by the next untried one; if that is null too, setPlayUrl
        // does nothing.
        if (!isUrlValid(url)) {
            url = switchToNextDefinition()
        }
        setPlayUrl(url, autoPlayRes)
    }

    /**
     * 播放下一集
     */
    private fun switchNextEpisode() {
        // Works only for on-demand channels with a non-empty vodProgrammes list.
        if (currentChannel == null || currentChannel !is ChannelVod) {
            return
        }

        if (vodProgrammes.isNullOrEmpty()) {
            return
        }

        var nextEpisode: ChannelVod? = null
        var valid = false
        // Takes the entry right after the one whose videoId matches the current channel; if the
        // current entry is last or absent, the end-of-list event is posted instead.
        for (channelVod in vodProgrammes!!) {
            if ((currentChannel as ChannelVod).videoId == channelVod!!.videoId) {
                valid = true
                continue
            }
            if (valid) {
                nextEpisode = channelVod
                break
            }
        }
        if (nextEpisode != null) {
            switchChannel(nextEpisode)
        } else {
            EventBus.getDefault().post(EventMessage(5242881))
        }
    }

    /**
     * 自定义选择线源
     * @param channelUrl
     */
    private fun selectDefinition(channelUrl: ChannelUrl) {
        // 选择了同样的清晰度，不像用户真是选了这个
        if (channelUrl.level == currentChannel?.channelUrl?.level && channelUrl.provider == currentChannel?.provider) {
            return
        }

        // Clearing the tried set lets a later failure fall back through every line again after a
        // manual choice.
        isManualSelectDefinition = true
        mSelectDefinition.clear()
        currentChannel?.startTime = -1

        // Saved as level_provider, e.g. level 2 and provider 1 become "2_1", which
        // chooseDefinition splits back into numbers.
        SharedPreferencesUtils.saveDefinition(channelUrl.level.toString() + "_" + channelUrl.provider)
        startToPlay(channelUrl, false)
    }

    /**
     * Returns the first review-allowed EPG after the one with currentEPGId in the flat list; null
     * if the id is not found or nothing after it allows review.
     */
    private fun getNextEPG(currentEPGId: Long): EPG? {
        var nextEpg: EPG? = null
        if (currentChannel != null) {
            val showId = currentChannel!!.showId
            val epgList = mChannelEpgListMap[showId]
            if (epgList != null && !epgList.isEmpty()) {
                var isNext = false
                for (epg in epgList!!) {
                    if (isNext && epg.isReviewAllowed) {
                        nextEpg = epg
                        break
                    }
                    if (epg.id == currentEPGId) {
                        isNext = true
                    }
                }
            }
        }

        return nextEpg
    }

    /**
     * 播放切换，是否弹出提示问题
     */
    private fun notifyChannelChanged(autoPlayRes: Boolean) {
        android.util.Log.i("yuwei","notifyChannelChanged")
        // One of two event codes is chosen by autoPlayRes; both carry currentChannel.
        EventBus.getDefault().post(EventMessage(if (autoPlayRes) 6291492 else 393300,
                                                currentChannel))
    }

    private fun notifyEpgChanged() {
        EventBus.getDefault().post(EventMessage(393269, currentEpg))
    }

    /**
     * 从当前线路的下一项开始循环查找可切换的线路
     * @return
     */
    private fun switchToNextDefinition(): ChannelUrl? {
        // Tries lines after the current one, wrapping around. Example: lines A, B, C with B
        // current: the loop's index is 2 when B matches, so candidates are C, then A, then B. Each
        // candidate is marked tried; null when the current urlId is not in the list or all are
        // tried or invalid.
        val channelUrls: ArrayList<ChannelUrl>? = currentChannel?.channelUrls

        if (channelUrls != null && !channelUrls.isEmpty()) {
            if (!isNextDefinitionExist()) {
                return null
            }

            var index = 0
            val listIterator = channelUrls.iterator()
            while (listIterator.hasNext()) {
                val temp = listIterator.next()
                index++
                val currid = temp.urlId
                if (currid == currentChannel?.channelUrl?.urlId) {
                    val size = channelUrls.size
                    for (i in 0 until size) {
                        val url = channelUrls[(index + i) % channelUrls.size]
                        if (channelUrlCanSwitch(url)) {
                            return url
                        }
                    }
                }
            }
        }
        return null
    }


    /**
     * 切换到下一个可回看的节目
     * @param epgId
     */
    private fun switchToNextEpg(epgId: Long) {

        // Next program starting more than 180000 ms (3 minutes) after now goes to the latest
        // reviewable program. A next program that begins exactly at the current one's end only
        // advances currentEpg and posts an event without reloading the stream; a gap triggers
        // switchEpg. With no next program, currentEpg becomes null.
        var next = getNextEPG(epgId)
        //下一节目开始时间晚于当前三分钟以上时，切到最近可回看的节目
        val leftTime = 180000L

        if (next != null && next!!.startTimeAsLong - leftTime > System.currentTimeMillis()) {
            switchToLatestUnblockedEpg()
            return
        }

        if (next != null) {
            val startTime = next.getStartTimeAsLong()
            if (currentEpg == null || startTime != currentEpg!!.endTimeAsLong) {
                EventBus.getDefault().post(EventMessage(5243001))
                switchEpg(next)
                return
            }
        }
        currentEpg = next
        EventBus.getDefault().post(EventMessage(5242951, next))


    }

    /**
     * 播放地址自动切换
     * 1. 提示播放失败信息
     * 2. 优先切到当前线路的下一个备用地址，否则选定下一个有效的播放线路，并继续播放
     *
     */
    private fun switchUrl(fromError: Boolean = false) {
        // First tries the next address inside the current line's urls list, then the next line.
        // Example: urls u1, u2, u3: playing u2 gives u3; playing u3 gives nothing, so another line
        // is chosen; a url not in the list gives u1.
        if (currentChannel?.channelUrls == null) {
            ToastUtils.show(R.string.play_error)
            return
        }

        if (isManualSelectDefinition) {
            isManualSelectDefinition = false
            ToastUtils.show(R.string.definition_error)
        }

        var bestUrl: ChannelUrl? = currentChannel?.channelUrl
        val url = currentChannel?.channelUrl?.url

        val nextBackupUrl = getNextBackupUrl(url, bestUrl)
        if (TextUtils.isEmpty(nextBackupUrl)) {
            bestUrl = switchToNextDefinition()
        } else if (bestUrl != null) {
            // The current ChannelUrl is changed in place, so its url field now points at the
            // backup address.
            bestUrl.url = nextBackupUrl
        }

        // fromError defaults to false, so the player-error path in onEvent plays the new line with
        // autoPlayRes false.
        setPlayUrl(bestUrl, fromError)
    }

    /**
     * 停止
     */
    fun release(hashCode: Int) {
        // hashCode 不匹配时不清空数据
        if (mHashCode != hashCode) {
            android.util.Log.i(TAG, "release skip")
            return
        }

        // Guide caches and currentEpg are cleared before the channel is dropped.
        mChannelEpgListMap.clear()
        mChannelEpgMap.clear()
        currentEpg = null

        synchronized(ChannelManagerLive::class.java) {
            switchCurrentChannel(null)
        }
    }

    private fun switchCurrentChannel(channel: Channel?) {
        // Each new current channel gets one fresh duration write in onPositionChanged.
        mHasRecordDuration = false
        currentChannel = channel
    }

    /**
     * 中间层切台
     * @param channel  目标频道
     */
    fun switchChannel(channel: Channel?) {
        if (channel == null) {
            return
        }

        // The analytics bound by setPlayAnalysis are stopped for the previous channel before the
        // switch starts.
        mPlayAnalysis?.onAnalyticsStop()
        mNextChannel = channel
        currentEpg = null
        if (mNextChannel is ChannelLive) {
            // Live: the server time offset and the channel detail are requested together; the
            // detail comes back as an event handled by updateLiveChannel.
            getCurrentTime(mNextChannel!!.showId)
            mModel.getLiveDetail(mNextChannel!!.showId)
        } else if (mNextChannel is ChannelVod) {
            val tid = (mNextChannel as ChannelVod).showId
            // On-demand: a different show fetches its detail, while another episode of the current
            // show switches locally through switchEpisode.
            if (currentChannel == null || tid != currentChannel!!.showId) {
                mModel.getVideoDetail(mNextChannel as ChannelVod)
            } else {
                switchEpisode(mNextChannel as ChannelVod)
            }
        }
    }

    /**
     * 外层切台，使用缓存时直接切换当前频道，否则由中间层切台
     *
     * @param channel 频道
     */
    fun switchChannel(channel: Channel?, isCache: Boolean) {
        if (channel == null) {
            return
        }

        // With isCache the channel becomes current at once, with no detail fetch, line choice or
        // EPG load.
        ChannelManagerLive.isCache = isCache
        if (!isCache) {
            switchChannel(channel)
        } else {
            switchCurrentChannel(channel)
            notifyChannelChanged(true)
        }

        // This event is posted in both paths, carrying the isCache flag.
        EventBus.getDefault().post(EventMessage(5242967, isCache))

    }

    /**
     * 切换到点播的剧集
     *
     * @param vod 剧
     */
    private fun switchEpisode(vod: ChannelVod) {
        // Unlike the live path, the backup list is not rebuilt here before choosing a line.
        if (vod.mEpisode != null) {
            setChannelEpisode(vod, vod.mEpisode!!)
        }
        switchCurrentChannel(vod)

        var channelUrl = chooseDefinition(currentChannel?.channelUrls)
        startToPlay(channelUrl)
    }

    /**
     * 切台获取时间
     * @param streamId  流id
     */
    private fun getCurrentTime(streamId: Int) {
        // Example: a server time 1000 ms ahead of the device clock leaves mExtraMils at 1000. A
        // null time or a failed request keeps the previous offset.
        val builder = ParamsBuilder()
        builder.add("stream_id", streamId)

        NetworkService.get().create(CurrentTimeRequest::class.java)
                .getCurrentTime(builder.requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ timeResp ->
                               val time = timeResp?.data
                               if (time != null) {
                                   mExtraMils = DateUtils.getMilsFromRFC(time)
                                   if (mExtraMils != 0L) {
                                       mExtraMils -= System.currentTimeMillis()
                                   }
                               }
                           }, {})
    }

    /**
     * 获取节目单
     *
     * @param channel
     */
    private fun getEpgsOfDays(channel: Channel?) {
        // EPG_DAYS 7 gives offsets 6 down to 0, passed to DateUtils.getFormerlyTime2 in that
        // order.
        val mDays = EPG_DAYS - 1
        val urlDateList = (mDays downTo 0).map { DateUtils.getFormerlyTime2(it) }
        getEpgsOfDays(channel, urlDateList)
    }

    private fun getEpgsOfDays(channel: Channel?, urlDateList: List<String>?) {
        // Nothing is requested for a null channel or an empty date list.
        if (channel == null || AppUtils.isCollectionEmpty(urlDateList)) {
            return
        }

        val builder = ParamsBuilder()
        builder.add("stream_id", channel.showId.toString())
        if (urlDateList != null) {
            builder.addAll("date", urlDateList)
        }
        NetworkService.get().create(EpgListRequest::class.java)
                .getEpgList(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map { rspEpgList ->
                    val allEPGList = rspEpgList.data
                    if (allEPGList == null || allEPGList.isEmpty()) {
                        EventBus.getDefault().post(EventMessage(5246994))
                        // An empty response posts the failure event and still yields a non-null
                        // empty list, so the subscriber below also runs.
                        Pair<HashMap<String, List<EPG>>?, List<EPG>?>(null, ArrayList<EPG>())
                    } else {
                        // Parses on the io thread: a per-date map and a flat list for the same
                        // showId. Both caches are filled on the main thread.
                        val epgMap = LehooParser.getEpgMapFromData(allEPGList, channel)
                        val epgList = LehooParser.getEpgFromData(allEPGList, channel)
                        Pair<HashMap<String, List<EPG>>?, List<EPG>?>(epgMap, epgList)
                    }
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                               val epgMap = result.first
                               val epgList = result.second
                               if (epgList == null) {
                                   return@subscribe
                               }
                               if (epgMap != null) {
                                   mChannelEpgMap.put(channel.showId, epgMap)
                                   mChannelEpgListMap.put(channel.showId, epgList)
                               }
                               mLivingEpg = livingEPG
                               EventBus.getDefault().post(EventMessage(5246980))
                           }, {
                               EventBus.getDefault().post(EventMessage(5246994))
                           })

    }

    /**
     * init BackUrl
     * provider 不为 0 的线路都做为备份用
     * @param channelUrls
     */
    private fun initBackUrls(channelUrls: ArrayList<ChannelUrl>?) {
        // Rebuilt from scratch on each call, keeping only lines whose provider is not 0.
        mBackupUrls.clear()
        if (channelUrls != null && !channelUrls.isEmpty()) {
            for (channelUrl in channelUrls) {
                handleUrl(channelUrl)
            }
        }
    }

    private fun handleUrl(channelUrl: ChannelUrl) {
        if (channelUrl.provider != 0) {
            mBackupUrls.add(channelUrl)
        }
    }

    /***
     *  获取urls中当前url的下一个地址
     */
    private fun getNextBackupUrl(url: String?, channelUrl: ChannelUrl?): String? {
        // Returns the address after url in the line's urls list, the first address when url is not
        // in the list, or null when url is the last one or either input is empty.
        val backUrls = channelUrl?.urls
        var retUrl: String? = null

        if (backUrls != null && !backUrls.isEmpty() && !TextUtils.isEmpty(url) && !AppUtils.isCollectionEmpty(channelUrl?.urls)) {
            var iterator: Boolean
            val ls = channelUrl?.urls
            val len = ls!!.size
            var index = 0
            iterator = false

            while (index < len) {
                val temp = ls[index]
                if (iterator) {
                    retUrl = temp
                    break
                }
                if (TextUtils.equals(url, temp)) {
                    iterator = true
                }
                ++index
            }

            if (!iterator) {
                retUrl = channelUrl?.urls?.get(0)
            }
        }
        return retUrl
    }

    /**
     * 初始化备份线路后选择清晰度
     * @return
     */
    private fun chooseSuitDefinitionUrl(channelUrls: ArrayList<ChannelUrl>?): ChannelUrl? {
        // The backup list is refreshed before the saved-preference choice.
        initDefinitionUrlWithThird(channelUrls)
        return chooseDefinition(channelUrls)
    }

    /***
     *  线路未尝试过且地址有效时可切换
     */
    private fun channelUrlCanSwitch(url: ChannelUrl): Boolean {
        // A line is marked tried even when it fails the validity check, so each line is considered
        // once per round.
        if (!mSelectDefinition.contains(url.urlId)) {
            mSelectDefinition.add(url.urlId)
            if (isUrlValid(url)) {
                return true
            }
        }
        return false
    }

    private fun isUrlValid(channelUrl: ChannelUrl?): Boolean {
        // Usable when any of url, urlP2p or urls is non-empty.
        return !AppUtils.isNull(channelUrl) && (!TextUtils.isEmpty(channelUrl?.url) || !TextUtils.isEmpty(channelUrl?.urlP2p) || !AppUtils.isCollectionEmpty(
            channelUrl?.urls))
    }

    /**
     * 选择有用的地址
     * @param url
     */
    private fun selectDefaultVideoUrl(url: ChannelUrl): ChannelUrl {
        // An empty url is filled in place from urlP2p first, otherwise from the first entry of
        // urls.
        if (isUrlValid(url) && TextUtils.isEmpty(url.url)) {
            if (!TextUtils.isEmpty(url.urlP2p)) {
                url.url = url.urlP2p
            } else if (!AppUtils.isCollectionEmpty(url.urls)) {
                url.url = url.urls[0]
            }
        }

        return url
    }

    /**
     * 获取当前频道对应的LiveItem
     * @return
     */
    val currentLiveItem: LiveItem?
        get() {
            // Returns null until the current channel has been found in mAllChannels.
            checkChannelIndex()

            val index = mCurrentChannelIndex
            return if (index != -1) {
                mAllChannels[index]
            } else null

        }

    /**
     * Keeps the cached index while it still matches the current showId; otherwise searches
     * linearly. If no match is found, the previous index is left unchanged.
     */
    private fun checkChannelIndex() {
        val index = mCurrentChannelIndex
        if (index != -1 && currentChannel != null &&
            currentChannel != null && currentChannel!!.showId == mAllChannels[index].showId) {
            return
        }
        val len = mAllChannels.size
        var i = 0

        while (i < len) {
            if (currentChannel != null && currentChannel!!.showId == mAllChannels[i].showId) {
                mCurrentChannelIndex = i
                return
            }
            ++i
        }
    }

    /**
     * 按频道ID定位当前频道下标
     * @param showId
     */
    private fun checkChannelIndex(showId: Int) {
        // Takes the first item with this showId; no match leaves the index unchanged.
        val len = mAllChannels.size
        for (i in 0 until len) {
            if (mAllChannels[i].showId == showId) {
                mCurrentChannelIndex = i
                break
            }
        }
    }

    /**
     * 获取当前正在播放的节目
     * @return
     */
    val livingEPG: EPG?
        get() {
            // Searches the list for offset 1 from getEpgs using server-corrected time, and returns
            // the first program whose state is 1, the same state isCurrentEpg checks; any
            // exception yields null.
            try {
                val epgList = getEpgs(currentChannel, 1)
                if (epgList != null) {
                    for (epg in epgList!!) {
                        if (DateUtils.compareCurrMillSec(epg.startTimeAsLong,
                                                         epg.endTimeAsLong,
                                                         System.currentTimeMillis() + mExtraMils) == 1) {
                            return epg
                        }
                    }
                }
            } catch (e: Exception) {

            }

            return null
        }

    /**
     * 获得epg列表
     * @param channel
     * @param days
     * @return ArrayList<EPG> or null
     */
    fun getEpgs(channel: Channel?, days: Int): List<EPG>? {
        try {
            // A null channel looks up showId -1.
            val showId = channel?.showId ?: -1
            val epgMap = mChannelEpgMap[showId]
            return epgMap?.get(DateUtils.getFormerlyTime2(days))
        } catch (e: Exception) {
        }

        return null
    }

    fun getEpgState(epg: EPG): Int {
        // Uses the same server time offset as livingEPG.
        return DateUtils.compareCurrMillSec(epg!!.startTimeAsLong, epg!!.endTimeAsLong, System.currentTimeMillis() + mExtraMils)
    }

    /**
     * 判断是正在播的节目
     * @param epg
     * @return
     */
    fun isCurrentEpg(epg: EPG?): Boolean {

        if (epg == null) {
            return false
        }

        // An explicitly chosen program decides alone; only when none is chosen does the live
        // program of the current channel count as current.
        if (currentEpg != null && epg!!.id == currentEpg!!.id) {
            return true
        }

        if (currentEpg != null) {
            return false
        }

        return !(currentChannel == null || currentChannel!!.showId != epg!!.showId || getEpgState(epg) != 1)

    }

    /**
     * 点击直播节目回看行为埋点
     */
    private fun lookingBackStatistics(epg: EPG?) {
        // Nothing is sent without an EPG or a current channel; taget_time is the program start in
        // seconds.
        if (epg == null) {
            return
        }
        val params = HashMap<String, String?>()
        if (currentChannel != null) {
            params.put("videoid", currentChannel!!.videoId.toString())
            params.put("videoname", currentChannel?.videoName)
            params.put("videotype", currentChannel!!.playType.toString())
            params.put("showid", currentChannel!!.showId.toString())
            params.put("showname", currentChannel!!.showName.toString())
            //回看统计
            params.put("epgId", epg!!.id.toString() + "")
            params.put("epgName", epg!!.name)
            params.put("url", currentChannel!!.channelUrl.url)
            params.put("taget_time", (epg!!.startTimeAsLong / 1000).toString() + "")
            AnalyticsTracker.sendEvent(TvApplication.getApplication(), "con_lookingback", params)
        }
    }


    /**
     * 切换到最近一个可回看的节目
     */
    fun switchToLatestUnblockedEpg() {
        // Collects review-allowed programs up to and including the live one and switches to the
        // last of them. Example: A and B allowed, C and the live L not, gives B. The first event
        // is posted even when the method returns early, and nothing is switched if the live
        // program is not in the list.
        EventBus.getDefault().post(EventMessage(5243001))
        val currentLiving = livingEPG
        val epgList = java.util.ArrayList<EPG>()
        if (currentChannel == null) {
            return
        }
        val showId = currentChannel!!.showId
        val allEpgList = mChannelEpgListMap[showId] ?: return
        val size = allEpgList.size
        for (i in 0 until size) {
            val curr = allEpgList[i]
            if (curr.isReviewAllowed) {
                epgList.add(curr)
            }
            if (currentLiving != null && currentLiving!!.id == curr.id) {
                if (AppUtils.isCollectionEmpty(epgList)) {
                    EventBus.getDefault().post(EventMessage(5243008))
                    return
                }
                val epg = epgList[epgList.size - 1]
                switchEpg(epg)
                return
            }
        }
    }

    @Subscribe
    fun onEvent(msg: EventMessage<*>) {
        // mObj is cast per code, so each code must carry the matching type.
        when (msg.mCode) {
            393273 -> checkChannelIndex((msg.mObj as LiveItem).showId)
            393267 -> {
                android.util.Log.i(TAG,"EVENT_PLAYER_ERROR")
                switchUrl()
            }
            393255 -> selectDefinition(msg.mObj as ChannelUrl)
            393304 -> reSelectUrlByNet()
            393265 -> playingUrl = msg.mObj as String
            393266 -> isManualSelectDefinition = false
            393271 -> switchChannel(msg.mObj as Channel)
            393272 -> {
                switchEpg(msg.mObj as EPG)
                lookingBackStatistics(msg.mObj as EPG)
            }
            // Reviews the snapshot live program when it allows review, otherwise the latest
            // program that does.
            5242898 -> {
                val livingEpg = mLivingEpg
                if (livingEpg != null && livingEpg.isReviewAllowed) {
                    switchEpg(livingEpg)
                } else {
                    switchToLatestUnblockedEpg()
                }
            }
            5246993 -> updateLiveChannel(msg.mObj as ChannelLive)
            5246992 -> if (msg.mObj != null) {
                updateVodChannel(msg.mObj as ChannelVod)
            }

            5246995 -> {
                // The change event is re-posted only while the child ad manager is waiting for
                // playback.
                if (ChildAdManager.get().isWaitingChildAdForPlay) {
                    notifyChannelChanged(true)
                }
            }
            393268, 393302 -> switchNextEpisode()
            5246976 -> hotStream = msg.mObj as RspHotStream
            5246983 -> allStream = msg.mObj as RspAllStream
            else -> {
            }
        }
    }

    /**
     * Reads only the first section of each group and only feeds with content_type 4; sort numbers
     * run from 1 across all groups. Items are appended without clearing. A group with null
     * sections or feeds ends the whole loop, while an exception skips only that group.
     */
    fun onGetAllChannel(rspAllStream: RspAllStream) {
        val groups = rspAllStream.data ?: return
        var id = 0
        for (group in groups) {
            try {
                val item = group.sections?.get(0) ?: return
                val feeds = item.feeds ?: return
                for (feed in feeds) {
                    if (feed.content_type != 4) {
                        continue
                    }
                    id++
                    val liveItem = LiveItem(feed, group.name)
                    liveItem.sort = id
                    mAllChannels.add(liveItem)
                }
            } catch (ignore: Exception) {
            }
        }

    }

    /**
     * 直播切台,
     * @param liveChannel
     */
    private fun updateLiveChannel(liveChannel: ChannelLive?) {
        if (liveChannel == null) {
            return
        }

        // Drops responses that do not match the latest requested channel.
        if (mNextChannel == null || mNextChannel!!.showId != liveChannel.showId) {
            return
        }

        mSelectDefinition.clear()
        // When the request came from switchEpg, currentEpg already belongs to this channel, so
        // playback starts at that program's start time; otherwise at 0.
        if (liveChannel.showId == currentEpg?.showId) {
            liveChannel.startTime = currentEpg?.startTimeAsLong ?: 0L
        } else {
            liveChannel.startTime = 0
        }

        // Without lines the toast is shown and the current channel stays as it was.
        if (AppUtils.isCollectionEmpty(liveChannel.channelUrls)) {
            ToastUtils.show(R.string.play_error)
            return
        }

        switchCurrentChannel(liveChannel)
        //更新当前频道节目单
        updateEPGList()
        // The backup list is rebuilt before the line is chosen.
        startToPlay(chooseSuitDefinitionUrl(currentChannel?.channelUrls))
    }

    private fun updateEPGList() {
        getEpgsOfDays(currentChannel)
    }

    /**
     * 点播切台
     * @param vodChannel
     */
    private fun updateVodChannel(vodChannel: ChannelVod) {
        if (mNextChannel == null || mNextChannel!!.showId != vodChannel.showId) {
            return
        }

        // The episode matching the requested channel's episode videoId is played; without a match,
        // the first episode.
        if (!AppUtils.isCollectionEmpty(vodChannel.mEpisodes)) {
            vodProgrammes = ArrayList()
            val tempList = ArrayList<ChannelVod>()
            var end: Episode? = null
            for (episode in vodChannel.mEpisodes!!) {
                tempList.add(convertEpisodeToChannel(vodChannel, episode!!))
                if (mNextChannel != null && (mNextChannel as ChannelVod).mEpisode != null &&
                    (mNextChannel as ChannelVod).mEpisode?.videoId == episode.videoId) {
                    end = episode
                }
            }

            vodProgrammes = tempList
            if (end == null) {
                end = vodChannel.mEpisodes?.get(0)

            }

            if (end != null) {
                mSelectDefinition.clear()
                setChannelEpisode(vodChannel, end)
                switchCurrentChannel(vodChannel)
                if(currentChannel != null && currentChannel!!.channelUrls != null){
                    startToPlay(chooseDefinition(currentChannel!!.channelUrls))
                }
            }

        }
    }

    fun onPositionChanged(position: Long, duration: Long) {
        // Position and duration are stored before any check, so getCurrentPosition reflects this
        // call even on early return.
        ChannelManagerLive.currentPosition = position
        ChannelManagerLive.duration = duration
        if (currentChannel is ChannelLive) {
            // 当前播放为直播源
            isSeekEnable = position != 0L

            val epg = currentEpg
            if (epg != null && epg.showId == currentChannel?.showId) {
                // Once position passes the program's end time, the next program is selected.
                if (position > epg.endTimeAsLong) {
                    // 切换到下一节目
                    switchToNextEpg(epg.id)
                }
                checkTrailerTime(position)
                // Returning here keeps checkTrailerTime to one run per call.
                return
            }

            // 如果非法，获取当前正在播放的节目单
            val living = livingEPG
            // currentEpg is replaced by the live program; if that does not allow review, the
            // latest reviewable one is played.
            currentEpg = living
            if (living != null && !living.isReviewAllowed) {
                switchToLatestUnblockedEpg()
            }
        } else {
            // 点播，支持回看
            isSeekEnable = true
            if (duration > 0 && !mHasRecordDuration) {
                mHasRecordDuration = true
                // Keyed by showId, or 0 without a current channel.
                val id: Long = if (currentChannel != null) currentChannel!!.showId.toLong() else 0
                DbBizService.get().updateCNL_Duration(id, duration)
            }
        }

        checkTrailerTime(position)
    }

    /**
     * Shows no_review_source when no line qualifies; otherwise playback starts at the program
     * start with autoPlayRes true.
     */
    fun playReviewableSource(epg: EPG) {
        val bestUrl = chooseReviewableSource()
        if (bestUrl == null) {
            ToastUtils.show(R.string.no_review_source)
            return
        }
        currentChannel?.watchBackSupport = true
        currentEpg = epg
        currentChannel?.startTime = epg.startTimeAsLong
        startToPlay(bestUrl)
    }

    /**
     * Pairs with release, which acts only for the same value.
     */
    internal fun setActivityHashCode(hashCode: Int) {
        mHashCode = hashCode
    }

    /**
     *
     * @param playAnalysis  绑定的播放统计
     */
    fun setPlayAnalysis(playAnalysis: PlayAnalysis) {
        // Stopped by the next switchChannel call.
        mPlayAnalysis = playAnalysis
    }
}
