/*
 * Holds the observable state for one channel's episode list: its title, a label defaulting to
 * "更多", the episodes and the index of the selected episode. initEpisode replaces the list and asks
 * DbBizService for the show's stored video id to choose the selection, falling back to the first
 * episode and storing that one. The instance registers on the EventBus when built and must be
 * released with onDestroy. While registered, an EventMessage whose code matches the configured
 * code moves the selection to the episode with the posted channel's videoId. Showing and hiding
 * the episode menu is also done by posting EventMessages.
 */
package com.app.play.ondemandinfo

import android.app.Activity
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import com.app.data.entity.Channel
import com.app.data.entity.ChannelVod
import com.app.data.entity.Episode
import com.app.db.DbBizService
import com.app.event.EventMessage
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.toolbar.ViewTitleViewModel
import com.app.util.AppUtils
import com.app.util.EventBusUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PlayEpisodeListViewModel(
        private val mActivity: Activity,
        private val mChannel: Channel) {

    val titleViewModel = ViewTitleViewModel(mActivity)
    /**
     * -1 means nothing is selected; only judgeSelect, selectDefault and onChannelChanged change
     * it.
     */
    val curEpisodePos = ObservableInt(-1)
    val moreText = ObservableField<String>("更多")
    val episodes: ObservableList<Episode> = ObservableArrayList<Episode>()
    /**
     * Starts as the first of the two codes accepted by onEventFromItemClick.
     */
    private var mChangeEpisodePositionEvent = 6291492

    init {
        titleViewModel.title.set(mChannel.showName)
        if (mChannel is ChannelVod) {
            val update = mChannel.update
            // An empty update string keeps the default label.
            if (update.isNotEmpty()) {
                moreText.set(update)
            }
        }
        // Must be paired with onDestroy, or the bus keeps this object and its activity reachable.
        EventBusUtils.register(this)
    }

    fun onDestroy(){
        EventBusUtils.unRegister(this)
    }

    fun setChangeEpisodePositionEvent(mChangeEpisodePositionEvent: Int) {
        this.mChangeEpisodePositionEvent = mChangeEpisodePositionEvent
    }

    @Subscribe
    fun onEventFromItemClick(event: EventMessage<*>) {
        val mCode = event.mCode
        if (mCode == 6291492
                || mCode == 7340034) {
            // Both codes pass the first check, but only the configured one acts; after
            // setChangeEpisodePositionEvent(7340034), an event with 6291492 is ignored. The cast
            // assumes mObj holds a Channel.
            if (mChangeEpisodePositionEvent == event.mCode) {
                onChannelChanged(event.mObj as Channel)
            }
        }
    }

    /**
     * 每个剧集选中接口
     */
    private fun judgeSelect(episodeList: List<Episode>) {
        //分两种情况:
        //1.记录的视频id和某一集的视频id一样,直接选中
        //2.没有记录时 默认显示第一项
        if (AppUtils.isCollectionEmpty(episodeList)) {
            return
        }
        DbBizService.get().getEpisodeVideoId(mChannel.showId, object : BizCallback<Int> {
            override fun onSucceed(result: Int, bizResult: BizResult) {
                // A stored id of 0 is treated as no record for this show.
                if (result == 0) {
                    //默认选择第一集
                    selectDefault(episodeList)
                } else {
                    val size = episodeList.size
                    // If no episode has the stored id, curEpisodePos keeps its previous value;
                    // onFailed also leaves it unchanged.
                    for (i in 0 until size) {
                        val vi = episodeList[i].videoId
                        if (result == vi) {
                            curEpisodePos.set(i)
                            break
                        }
                    }
                }
            }

            override fun onFailed(errorMsg: String, bizResult: BizResult) {}
        })
    }

    private fun selectDefault(list: List<Episode>) {
        curEpisodePos.set(0)
        // Always index 0, which exists because judgeSelect returned early on an empty list.
        val episode = list[curEpisodePos.get()]
        val vod = ChannelVod()
        vod.showId = mChannel.showId
        vod.showName = mChannel.showName
        vod.image = mChannel.image
        vod.mEpisode = episode
        vod.videoId = episode.videoId
        vod.videoName = episode.title
        vod.playType = mChannel.playType
        // Only a real, non-preview episode is written as the show's current episode, keyed by its
        // sort value.
        if (0 != episode.videoId && !episode.preview) {
            DbBizService.get().insertEpisodeStatus(episode.sort, vod, null)
        }
    }

    //选中与当前视频id相同的剧集
    private fun onChannelChanged(channel: Channel) {
        if (channel is ChannelVod) {
            if (!AppUtils.isCollectionEmpty(episodes)) {
                val vi = channel.videoId
                // The first match wins; if nothing matches, the selection stays as it was.
                for (i in episodes.indices) {
                    if (episodes[i].videoId == vi) {
                        curEpisodePos.set(i)
                        break
                    }
                }
            }
        } else {
            return
        }
    }

    /**
     * 初始化数据,分集剧情 Item显示
     * @param episodes 集数
     */
    fun initEpisode(episodes: List<Episode>) {
        // An empty list leaves the current episodes and selection untouched.
        if (!AppUtils.isCollectionEmpty(episodes)) {
            this.episodes.clear()
            this.episodes.addAll(episodes)
            // The selection is resolved in a callback, so curEpisodePos can change after this
            // method returns.
            judgeSelect(episodes)
        }
    }

    fun hideEpisodeMenu(){
        EventBus.getDefault().post(EventMessage<String>("hide_episode_menu"))
    }

    fun showEpisodeMenu(){
        EventBus.getDefault().post(EventMessage<String>("show_episode_menu"))
    }

}
