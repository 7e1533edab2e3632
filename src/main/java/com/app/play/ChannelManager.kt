/*
 * Holds the single shared play state: the channel and episode being played, its position and
 * duration, and which of its URLs to play. Requests come in through the public switchChannel or
 * through EventBus messages handled in onEvent. Both paths end in chooseDefinition, then
 * startToPlay, then setPlayUrl, which writes the chosen URL into currentChannel and posts a
 * channel-changed event. The player reports progress back through onPositionChanged, which records
 * the duration once per channel and moves to the next episode once the trailer time is reached.
 * release only acts for the hash code last given to setActivityHashCode.
 */
package com.app.play

import android.text.TextUtils
import com.app.R
import com.app.ad.ChildAdManager
import com.app.data.entity.Channel
import com.app.data.entity.ChannelVod
import com.app.data.entity.Episode
import com.app.db.DbBizService
import com.app.downloadcenter.DownloadManager
import com.app.event.EventMessage
import com.app.libuser.bean.UserInfoUtil
import com.app.play.container.VideoContainerFragment
import com.app.play.danmaku.DanmakuManager
import com.app.play.duration.PlayDurationManager
import com.app.service.CallBack
import com.app.types.ChannelInfo
import com.app.types.ChannelUrl
import com.app.util.AppUtils
import com.app.util.EventBusUtils
import com.app.util.Log
import com.app.util.SharedPreferencesUtils
import com.app.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

object ChannelManager {
    private val TAG: String = "ChannelManager"
    /**
     * Holds the urlIds already offered by channelUrlCanSwitch during fallback. selectDefinition is
     * the only place that clears it, and isNextDefinitionExist compares its size to the URL count.
     */
    private val mSelectDefinition = ArrayList<Int>()
    var playingUrl: String? = null
        private set

    var currentChannel: Channel? = null
        private set

    /**
     * 获取当前播放进度
     */
    var currentPosition: Long = 0
        get() = if (currentChannel?.provider == 1) field + externalStart else field
        private set
    
    /**
     * The currentPosition getter adds this offset when the channel's provider is 1, so a stored
     * 5000 with an offset of 60000 reads as 65000. It is not reset when the channel changes.
     */
    var externalStart: Long = 0
    var duration: Long = 0
        private set
    /**
     * Set to the channel last passed to the private switchChannel. updateVodChannel accepts a
     * detail result only when its showId matches this channel.
     */
    private var mNextChannel: Channel? = null

    private val mBackupUrls = ArrayList<ChannelUrl>()

    /**
     * Makes onPositionChanged write the duration to the database only once per channel.
     * switchCurrentChannel resets it.
     */
    private var mHasRecordDuration: Boolean = false
    /**
     * Identifies the activity that may release this state. release ignores calls made with any
     * other value.
     */
    private var mHashCode: Int = 0

    var isPlaying: Boolean = false

    var isSeekEnable: Boolean = false
        private set
    var vodProgrammes: ArrayList<ChannelVod>? = null
        private set

    var isCache: Boolean = false
        private set
    private var isManualSelectDefinition: Boolean = false

    /**
     * retry gives up once this exceeds 2. Counting up from 0, the values 0, 1 and 2 each allow a
     * retry, so three retries happen before the error toast. switchChannel resets it to 0.
     */
    var retryTime: Int = 0
    /**
     * Keeps the trailer jump from firing again on every progress update past trailerTime.
     */
    private var mTrailerHandled: Boolean = false
    private var mModel: PlayerModel? = null
    private var mPlayAnalysis: PlayAnalysis? = null

    /**
     * The subscription starts on first access to the object, so onEvent only receives events
     * posted after that point.
     */
    init {
        EventBusUtils.register(this)
        mModel = PlayerModel()
    }

    internal fun setActivityHashCode(hashCode: Int) {
        mHashCode = hashCode
    }

    fun setPlayAnalysis(playAnalysis: PlayAnalysis) {
        mPlayAnalysis = playAnalysis
    }

    /**
     * 根据播放进度position动态处理片尾
     */
    private fun checkTrailerTime(position: Long) {
        // trailerTime is in seconds and position is in milliseconds. A trailerTime of 90 triggers
        // at position 90000 or later, once until the position drops below it again. A zero or
        // missing trailerTime never triggers.
        if (currentChannel?.channelUrl?.trailerTime ?: 0 > 0 && position >= currentChannel?.channelUrl?.trailerTime!! * 1000) {
            if (!mTrailerHandled) {
                mTrailerHandled = true
                EventBus.getDefault().post(EventMessage<Any>(393316))
                switchNextEpisode()
            }
        } else {
            mTrailerHandled = false
        }
    }

    /**
     * 跳转下集
     */
    private fun switchNextEpisode() {
        // Only ChannelVod channels with a loaded episode list can advance. The loop finds the
        // current videoId and takes the entry after it: in the list [11, 12, 13], playing 12 gives
        // 13. When the current episode is last or not in the list, the other event is posted
        // instead.
        if (currentChannel == null || currentChannel !is ChannelVod) {
            return
        }
        if (vodProgrammes == null || vodProgrammes!!.isEmpty()) {
            return
        }
        var isNext = false
        var findNextEpisode: ChannelVod? = null
        for (channelInfo in vodProgrammes!!) {
            if ((currentChannel as ChannelVod).videoId == channelInfo.videoId) {
                isNext = true
                continue
            }
            if (isNext) {
                findNextEpisode = channelInfo
                break
            }
        }
        if (findNextEpisode != null) {
            switchChannel(findNextEpisode)
        } else {
            EventBus.getDefault().post(EventMessage<Any>(5242881))
        }
    }

    /**
     * Stores the raw position; the getter adds externalStart for provider 1. Seeking is enabled
     * from the first report on. The duration is saved under showId, or under 0 when there is no
     * channel, the first time it is positive.
     */
    fun onPositionChanged(currentPosition: Long, duration: Long) {
        this.currentPosition = currentPosition
        this.duration = duration
        isSeekEnable = true
        if (duration > 0 && !mHasRecordDuration) {
            mHasRecordDuration = true
            DbBizService.get().updateCNL_Duration(currentChannel?.showId?.toLong() ?: 0, duration)
        }
        checkTrailerTime(currentPosition)
    }

    /**
     * Locks on the class object while clearing the current channel and the episode list. A stale
     * activity's release cannot clear state that a newer activity has taken over.
     */
    fun release(hashCode: Int) {
        if (mHashCode != hashCode) {
            android.util.Log.i(TAG, "release skip")
            return
        }
        synchronized(ChannelManager::class.java) {
            switchCurrentChannel(null)
            if (vodProgrammes != null){
                vodProgrammes!!.clear()
            }
        }
    }

    /**
     * Finds the current URL by urlId, then scans circularly starting at the next index. With 3
     * URLs and the current one at index 1, it checks 2, then 0, then 1. Each candidate is checked
     * by channelUrlCanSwitch, which records it as tried, so a URL is offered at most once until
     * mSelectDefinition is cleared.
     */
    private fun switchToNextDefinition(): ChannelUrl? {
        val channelUrls = currentChannel?.channelUrls
        if (channelUrls == null || channelUrls.isEmpty()) {
            return null
        }
        if (!isNextDefinitionExist()) {
            return null
        }
        for (i in channelUrls.indices) {
            val channelUrl = channelUrls[i]
            if (channelUrl.urlId == currentChannel?.channelUrl?.urlId) {
                val total = channelUrls.size
                for (index in 0 until total) {
                    val tempIndex = (i + 1 + index) % channelUrls.size
                    val tempChannelUrl = channelUrls[tempIndex]
                    if (channelUrlCanSwitch(tempChannelUrl)) {
                        return tempChannelUrl
                    }
                }
            }
        }
        return null
    }

    /**
     * The urlId is recorded as tried even when the URL fails isUrlValid, so an invalid URL is not
     * checked twice.
     */
    private fun channelUrlCanSwitch(channelUrl: ChannelUrl): Boolean {
        if (!mSelectDefinition.contains(channelUrl.urlId)) {
            mSelectDefinition.add(channelUrl.urlId)
            if (isUrlValid(channelUrl)) {
                return true
            }
        }
        return false
    }

    /**
     * True while fewer urlIds have been tried than the current channel has URLs. With no channel
     * or no URL list, the count is 0 and the result is false.
     */
    private fun isNextDefinitionExist(): Boolean {
        var count = 0
        val channelUrls = currentChannel?.channelUrls
        if (currentChannel != null && channelUrls != null) {
            count = channelUrls!!.size
        }
        return count > mSelectDefinition.size
    }

    /**
     * 选择播放地址
     * 1.选择上次选的
     * 2.否则选择同清晰度的第一个，或从后往前第一个较低清晰度的，都没有则选第一个
     */
    private fun chooseDefinition(channelUrls: ArrayList<ChannelUrl>?): ChannelUrl? {
        if (channelUrls == null || channelUrls.isEmpty()) {
            return null
        }
        for (channelUrl in channelUrls) {
            Log.e(TAG, "name:" + channelUrl.title + ", level:" + channelUrl.level + ", provider:" + channelUrl.provider)
        }
        // Expects two integers joined by an underscore, in the form selectDefinition saves, such
        // as "2_0" for level 2 with provider 0.
        val definition = SharedPreferencesUtils.getDefinition()
        if (definition.isEmpty()) {
            return channelUrls[0]
        }
        val split = definition.split("_")
        val lastTimeLevel = Integer.parseInt(split[0])
        val lastTimeProvider = Integer.parseInt(split[1])
        val levelList = getChannelUrlsByLevel(channelUrls, lastTimeLevel)
        val provider = getChannelUrlByProvider(levelList, lastTimeProvider)
        // Fallback order: first, a URL with the saved level and provider; otherwise the first URL
        // at the saved level; otherwise a lower level found scanning from the end; otherwise the
        // first URL. For example, with levels [1, 2, 3] and a saved level of 4, the backward scan
        // picks level 3. With a saved level of 0 nothing is lower, so index 0 is used.
        if (provider == null) {
            if (levelList.isEmpty()) {
                var lastElement: ChannelUrl? = null
                var index = channelUrls.size
                // A list iterator created at index size starts past the last element, so
                // previous() walks from the end toward the start.
                val iterator = channelUrls.listIterator(index)
                while (iterator.hasPrevious()) {
                    val element = iterator.previous()
                    if (element.level < lastTimeLevel) {
                        lastElement = element
                        break
                    }
                }
                android.util.Log.e(TAG, "lastElement : ${lastElement?.title}, level:${lastElement?.level}, provider:${lastElement?.provider}")
                if (lastElement != null) {
                    return lastElement
                }
                return channelUrls[0]
            }
            val elementInList = levelList[0]
            android.util.Log.e(TAG, "levelList != null, name:" + elementInList.title + ", level:"
                    + elementInList.level + ", provider:" + elementInList.provider)
            return elementInList
        }
        android.util.Log.e(TAG, "find last time definition! name:" + provider.title + ", level:"
                + provider.level + ", provider:" + provider.provider)
        return provider
    }

    /**
     * Keeps the original list order, so the first element of the result is the earliest URL at
     * that level.
     */
    private fun getChannelUrlsByLevel(channelUrls: ArrayList<ChannelUrl>, level: Int): ArrayList<ChannelUrl> {
        val levelList = ArrayList<ChannelUrl>()
        for (channelUrl in channelUrls) {
            if (channelUrl.level == level) {
                levelList.add(channelUrl)
            }
        }
        return levelList
    }

    private fun getChannelUrlByProvider(levelList: ArrayList<ChannelUrl>, lastTimeProvider: Int): ChannelUrl? {
        if (levelList.isEmpty()) {
            return null
        }
        for (channelUrl in levelList) {
            if (channelUrl.provider == lastTimeProvider) {
                return channelUrl
            }
        }
        return null
    }

    /**
     * Only delegates to AppUtils.isNull. The url strings inside the object are not checked here.
     */
    private fun isUrlValid(url: ChannelUrl?): Boolean {
        return !AppUtils.isNull(url)
    }

    /**
     * Replays the same channelUrl rather than another definition. Passing isMTC as false selects
     * the second event code in notifyChannelChanged.
     */
    private fun retry() {
        if (currentChannel?.channelUrls == null || retryTime > 2) {
            ToastUtils.show(R.string.play_error)
            return
        }

        val channelUrl = currentChannel?.channelUrl
        retryTime++
        setPlayUrl(channelUrl, false)
    }

    /**
     * Reruns chooseDefinition on the full URL list; mSelectDefinition plays no part in this
     * choice.
     */
    private fun reSelectUrlByNet() {
        if (currentChannel?.channelUrls == null) {
            ToastUtils.show(R.string.play_error)
            return
        }

        startToPlay(chooseDefinition(currentChannel?.channelUrls), false)
    }

    private fun notifyChannelChangedDelay(isSwitchVideoUrl: Boolean) {
        notifyChannelChanged(isSwitchVideoUrl)
    }

    /**
     * Posts currentChannel, which may be null, with one of two codes picked by the flag.
     */
    private fun notifyChannelChanged(isSwitchVideoUrl: Boolean) {
        android.util.Log.i(TAG, "notifyChannelChanged $isSwitchVideoUrl")
        EventBus.getDefault().post(EventMessage(if (isSwitchVideoUrl) 6291492 else 393300, currentChannel))
    }

    /**
     * The result arrives through the callback, which sets the shared comment flag and broadcasts
     * it. On error, DanmakuManager.isCommentEnable keeps its previous value.
     */
    private fun checkDanmuEnable(mid: Int) {
        mModel!!.getVideoDanmuEnable(mid, object : CallBack<Boolean> {
            override fun response(result: Boolean) {
                DanmakuManager.isCommentEnable = result
                EventBus.getDefault().post(EventMessage(6291491, result))
            }

            override fun onError(throwable: Throwable) {}
        })
    }

    /**
     * Resets the per-channel state before announcing the change, so subscribers of the posted
     * event read the new channel with a zero position. A null channel skips the duration record
     * setup.
     */
    private fun switchCurrentChannel(channelInfo: Channel?) {
        mHasRecordDuration = false
        currentChannel = channelInfo
        currentPosition = 0
        if (channelInfo != null) {
            PlayDurationManager.initRecord(channelInfo.showId, channelInfo.videoId)
        }
        EventBus.getDefault().post(EventMessage<Any>(5243013))
    }

    /**
     * Stops analytics for the outgoing channel first. For a ChannelVod in the same show, the
     * favorited flag is carried over and the episode switches locally. For another show, details
     * are requested from mModel, and playback waits for that detail to reach updateVodChannel.
     * Channels of other types only update mNextChannel and retryTime here.
     */
    private fun switchChannel(channelInfo: Channel?) {
        if (channelInfo == null) {
            return
        }
        if (mPlayAnalysis != null) {
            mPlayAnalysis!!.onAnalyticsStop()
        }
        mNextChannel = channelInfo
        if (channelInfo is ChannelVod) {
            if (channelInfo.showId == currentChannel?.showId) {
                channelInfo.favorited = if (currentChannel != null) (currentChannel as ChannelInfo).favorited else false
                switchEpisode(channelInfo)
            } else {
                mModel!!.getVideoDetail(channelInfo)
            }
        }
        retryTime = 0
    }

    /**
     * Sets the episode's URLs on the channel before switchCurrentChannel, so chooseDefinition sees
     * the new episode's list.
     */
    private fun switchEpisode(result: ChannelVod) {
        val episode = result.mEpisode
        if (episode != null) {
            setChannelEpisode(result, episode)
        }
        switchCurrentChannel(result)
        startToPlay(chooseDefinition(currentChannel?.channelUrls))
    }

    /**
     * Drops results for any show other than the pending mNextChannel, and results with no
     * episodes. Each episode becomes its own cloned ChannelVod in vodProgrammes. Playback starts
     * at the episode whose videoId matches the requested one, or at the first episode when the
     * request names none.
     */
    private fun updateVodChannel(result: ChannelVod) {
        if (mNextChannel != null && mNextChannel?.showId == result.showId && !AppUtils.isCollectionEmpty(result.mEpisodes)) {
            var mEpisode: Episode? = null
            vodProgrammes = ArrayList()
            //装载所有集数
            val listTemp = ArrayList<ChannelVod>()
            result.mEpisodes?.run {
                for (episode in this) {
                    listTemp.add(convertEpisodeToChannel(result, episode))
                    //从视频进播
                    if (mNextChannel != null && (mNextChannel as ChannelVod).mEpisode != null && (mNextChannel as ChannelVod).mEpisode?.videoId == episode.videoId) {
                        mEpisode = episode
                    }
                }
            }
            vodProgrammes = listTemp
            //从专辑进播
            if (mEpisode == null) {
                mEpisode = result.mEpisodes?.run {
                    return@run this[0]
                }
            }

            mEpisode?.let {
                setChannelEpisode(result, it)
                if (currentChannel == null) {
                    // The topic id is set only when nothing was playing before this result.
                    VideoContainerFragment.mTopicId = result.videoId
                }
                switchCurrentChannel(result)
                val channelUrls = currentChannel?.channelUrls
                if (channelUrls != null) {
                    startToPlay(chooseDefinition(channelUrls))
                }
            }
        }
    }

    /**
     * Cloning before setEpisode gives each list entry its own episode without changing the result
     * object.
     */
    private fun convertEpisodeToChannel(channelVod: ChannelVod, episode: Episode): ChannelVod {
        val temp = channelVod.clone()
        temp.setEpisode(episode)
        return temp
    }

    /**
     * URLs from the download cache take priority over the episode's own URLs. The episode status
     * is stored only for a non-zero videoId that is not a preview.
     */
    private fun setChannelEpisode(channelInfo: ChannelVod, episode: Episode) {
        Log.d(TAG, "[setChannelUrls]")
        channelInfo.setEpisode(episode)
        val channelUrls = DownloadManager.getInstance().getCacheUrl(channelInfo.videoId)
        if (AppUtils.isCollectionEmpty(channelUrls)) {
            channelInfo.channelUrls = episode.channelUrls
        } else {
            channelInfo.channelUrls = channelUrls
        }
        if (episode.videoId != 0 && !episode.preview) {
            DbBizService.get().insertEpisodeStatus(episode.sort, channelInfo, null)
        }
    }

    /**
     * For a cached channel reached by a user swipe, no detail request is made. The channel is
     * played as given and the danmaku setting is queried. Any non-null channel ends with the
     * isCache broadcast.
     */
    fun switchChannel(channel: Channel?, isCache: Boolean, isUserSwipe: Boolean) {
        if (channel == null) {
            return
        }
        this.isCache = isCache
        if (isCache && isUserSwipe) {
            retryTime = 0
            switchCurrentChannel(channel)
            notifyChannelChanged(true)
            checkDanmuEnable(channel.showId)
        } else {
            switchChannel(channel)
        }
        EventBus.getDefault().post(EventMessage(5242967, isCache))
    }

    private fun startToPlay(channelUrl: ChannelUrl?) {
        startToPlay(channelUrl, true)
    }

    /**
     * A URL that fails isUrlValid is silently skipped, and no event is posted for it.
     */
    private fun startToPlay(channelUrl: ChannelUrl?, isMTC: Boolean) {
        if (isUrlValid(channelUrl)) {
            setPlayUrl(channelUrl, isMTC)
        }
    }

    /**
     * Mutates currentChannel in place. If there is no current channel, the change event is still
     * posted, carrying null.
     */
    private fun setPlayUrl(channelUrl: ChannelUrl?, isMTC: Boolean) {
        if (channelUrl != null) {
            val url = selectDefaultVideoUrl(channelUrl)
            currentChannel?.channelUrl = url
            currentChannel?.provider = url.provider
            notifyChannelChangedDelay(isMTC)
        }
    }

    /**
     * Fills url in place only when it is empty: urlP2p is used when set, otherwise the first entry
     * of urls. A URL that already has url set is returned unchanged.
     */
    private fun selectDefaultVideoUrl(channelUrlT: ChannelUrl): ChannelUrl {
        var channelUrl = channelUrlT
        if (isUrlValid(channelUrl) && TextUtils.isEmpty(channelUrl.url)) {
            if (!TextUtils.isEmpty(channelUrl.urlP2p)) {
                channelUrl.url = channelUrl.urlP2p
            } else {
                if (!AppUtils.isCollectionEmpty(channelUrl.urls)) {
                    channelUrl.url = channelUrl.urls!![0]
                }
            }
        }
        return channelUrl
    }

    /**
     * With no thread mode given, EventBus runs this on the posting thread. Each branch casts mObj
     * to the type its code is expected to carry.
     */
    @Subscribe
    fun onEvent(eventMessage: EventMessage<*>) {
        when (eventMessage.mCode) {
            393271 -> {
                switchChannel(eventMessage.mObj as Channel)
                return
            }
            393255 -> {
                selectDefinition(eventMessage.mObj as ChannelUrl)
            }
            393265 -> playingUrl = eventMessage.mObj as String
            393266 -> {
                isManualSelectDefinition = false
            }
            5246992 -> {
                val topic = eventMessage.mObj as ChannelVod?
                if (topic != null) {
                    updateVodChannel(topic)
                }
            }
            393267 -> {
                android.util.Log.i(TAG, "EVENT_PLAYER_ERROR")
                retry()
            }
            393268, 393302 -> {
                switchNextEpisode()
            }
            393304 -> {
                reSelectUrlByNet()
            }
            5246995 -> {
                if (ChildAdManager.get().isWaitingChildAdForPlay) {
                    notifyChannelChanged(true)
                }
            }
            else -> {
            }
        }
    }

    /**
     * A pick matching the current level and provider is ignored. Otherwise the tried set is
     * cleared, startTime is set to -1, and level_provider is saved so chooseDefinition prefers
     * this pick for later channels.
     */
    private fun selectDefinition(channelUrl: ChannelUrl) {
        val definition = channelUrl.level
        if (currentChannel != null && definition == currentChannel?.channelUrl?.level && channelUrl.provider == currentChannel?.provider) {
            return
        }
        isManualSelectDefinition = true
        mSelectDefinition.clear()
        if (currentChannel != null) {
            currentChannel!!.startTime = -1L
        }
        SharedPreferencesUtils.saveDefinition(channelUrl.level.toString() + "_" + channelUrl.provider)
        startToPlay(channelUrl, false)
    }

    /**
     * Only URLs with a non-zero provider are kept as backups.
     */
    private fun handleUrl(channelUrl: ChannelUrl) {
        if (channelUrl.provider != 0) {
            mBackupUrls.add(channelUrl)
        }
    }

    private fun initDefinitionUrlWithThird(channelUrls: ArrayList<ChannelUrl>?) {
        initBackUrls(channelUrls)
    }

    /**
     * Rebuilds the backup list from scratch. A null or empty input leaves it empty.
     */
    private fun initBackUrls(channelUrls: ArrayList<ChannelUrl>?) {
        mBackupUrls.clear()
        if (channelUrls == null || channelUrls.isEmpty()) return
        for (url in channelUrls) {
            handleUrl(url)
        }
    }

    /**
     * 获取备用地址
     * @param oldUrl 原地址
     * @param changeUrl 地址对象
     */
    private fun getNextBackupUrl(oldUrl: String?, changeUrl: ChannelUrl?): String? {
        if (changeUrl == null || changeUrl.urls == null || changeUrl.urls!!.isEmpty() || TextUtils.isEmpty(oldUrl) || AppUtils.isCollectionEmpty(changeUrl.urls)) return null
        var getNext = false
        for (u in changeUrl.urls!!) {
            if (getNext) return u
            if (TextUtils.equals(oldUrl, u)) {
                getNext = true
            }
        }
        return if (!getNext) {
            changeUrl.urls!![0]
        } else null
        //没有备用地址
    }

    /**
     * True for a null channel, a channel that is not VIP-only, or a VIP user.
     */
    fun checkFreeChannel(channelInfo: Channel?): Boolean {
        return channelInfo == null || !channelInfo.isVipOnly || UserInfoUtil.isVip()
    }
}
