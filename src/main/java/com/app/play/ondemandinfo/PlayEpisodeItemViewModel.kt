/*
 * Backs one row of an episode list through observable fields that a data-bound layout reads. The
 * list owner configures each row with the setters (channel, event codes, type, selection,
 * recommend height) and then calls bindEpisode. A click passes a VIP check, then playItem posts
 * the chosen episode to listeners through EventBus. That post is a copy of the bound ChannelVod
 * carrying the episode's id, title and VOD info.
 */
package com.app.play.ondemandinfo

import android.content.Context
import android.text.TextUtils
import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.app.customevent.CoolTvMobileEventPost
import com.app.data.entity.Channel
import com.app.data.entity.ChannelVod
import com.app.data.entity.Episode
import com.app.db.DbBizService
import com.app.event.EventMessage
import com.app.libuser.bean.UserInfoUtil
import com.umeng.analytics.MobclickAgent

import org.greenrobot.eventbus.EventBus

class PlayEpisodeItemViewModel(private val mContext: Context) {
    val channel = ObservableField<Channel>()
    val episode = ObservableField<Episode>()
    val isSelected = ObservableBoolean(false)
    val type = ObservableField<Int>()
    val isShowRecommend = ObservableBoolean(false)
    val recommend = ObservableField<String>()

    private var mPosition = 0

    var showRightTopState = ObservableBoolean(false)
    var rightTopStateTxt = ObservableField<String>()

    val isUseRecommendHeight = ObservableBoolean(false)
    /**
     * 切换频道时的event
     */
    private var mSwitchChannelEvent = 0

    /**
     * 改变集数时的event
     */
    private var mChangeEpisodePositionEvent = 0

    /**
     * Ignores clicks on the row already selected and acts only when the bound channel is a
     * ChannelVod; it edits the clone() result, not the bound channel. The episode status is
     * stored, and then the change-episode message, tagged "剧集", is posted before the
     * switch-channel message. Both messages carry the same object and use event codes that stay 0
     * unless set.
     */
    private fun playItem(episode: Episode) {
        if (isSelected.get()) {
            return
        }
        MobclickAgent.onEvent(mContext, CoolTvMobileEventPost.COOL_TV_MOBILE_CHOOSE_EPISODE)
        channel.get()?.let {
            if (it is ChannelVod) {
                val chan = it.clone()
                chan.mEpisode = episode
                chan.videoId = episode.videoId
                chan.videoName = episode.title
                chan.mVodInfos = episode.mVodInfos
                DbBizService.get().insertEpisodeStatus(episode.sort, chan, null)
                val message = EventMessage(mChangeEpisodePositionEvent, chan)
                message.mTag = "剧集"
                EventBus.getDefault().post(message)
                EventBus.getDefault().post(EventMessage(mSwitchChannelEvent, chan))
            }
        }
    }

    /**
     * Recommend text is cut to its first 15 characters, e.g. a 20-character string keeps
     * characters 0 to 14. The badge shows "预" for previews, which beats "新" for new episodes; when
     * neither applies the badge hides and its text keeps the old value.
     */
    fun bindEpisode(episode: Episode) {
        this.episode.set(episode)
        if (TextUtils.isEmpty(episode.recommend)) {
            isShowRecommend.set(false)
        } else {
            isShowRecommend.set(true)
            recommend.set(if (episode.recommend.length > 15) episode.recommend.substring(0, 15) else episode.recommend)
        }

        showRightTopState.set(if (episode.preview || episode.new) true else false)
        if (showRightTopState.get()) {
            rightTopStateTxt.set(if (episode.preview) "预" else if (episode.new) "新" else "")
        }
    }

    /**
     * A VIP-only episode plays only for VIP users; for others the click does nothing.
     */
    fun onItemClick(view: View) {
        this.episode.get()?.let {
            if (it.isVipOnly) {
                if (UserInfoUtil.isVip()) {
                    playItem(it)
                }
            } else {
                playItem(it)
            }
        }
    }

    /**
     * 改变集数时的event
     */
    fun setChangeEpisodePositionEvent(it: Int) {
        // One specific incoming code is stored as a different code; every other value is stored
        // unchanged.
        mChangeEpisodePositionEvent = if (it == 6291492) 5242883 else it
    }

    /**
     * 切换频道时的event
     */
    fun setSwitchChannelEvent(it: Int) {
        mSwitchChannelEvent = it
    }

    fun setPosition(it: Int) {
        mPosition = it
    }

    fun setChannel(ch: Channel) {
        channel.set(ch)
    }

    fun setEpisodeType(type: Int) {
        this.type.set(type)
    }

    fun setIsUseRecommendHeight(height: Boolean) {
        this.isUseRecommendHeight.set(height)
    }

    fun setIsSelected(isSelected: Boolean) {
        this.isSelected.set(isSelected)
    }
}
