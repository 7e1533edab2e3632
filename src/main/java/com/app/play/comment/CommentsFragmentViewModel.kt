/*
 * Holds the observable UI state of one channel's comment panel and drives loading and posting
 * through CommentFragmentPresenter and CommentRequest. start() must run before events arrive and
 * end() after, because the three @Subscribe handlers receive every EventMessage and act only on
 * certain mCode values. A DanmakuStyle event becomes a comment POST tied to the playback position,
 * and a successful save posts code 6291464, which the same handler answers by reloading comments.
 * Interaction events switch the panel between open (input and refresh on, reload) and closed
 * (flags off, list cleared).
 */
package com.app.play.comment

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.app.customevent.EventPost
import com.app.TvApplication
import com.app.data.entity.Channel
import com.app.data.entity.ChannelVod
import com.app.data.entity.DanmakuStyle
import com.app.event.EventMessage
import com.app.extended.toast
import com.app.libuser.bean.UserInfoUtil
import com.app.play.ChannelManager
import com.app.play.ChannelManagerLive
import com.app.service.NetworkService
import com.app.service.ParamsBuilder
import com.app.service.request.CommentRequest
import com.app.util.AppUtils
import com.app.util.EventBusUtils
import com.app.util.Log
import com.app.util.TimeUtils

import java.util.ArrayList

import com.umeng.analytics.MobclickAgent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.w3c.dom.Comment

class CommentsFragmentViewModel(private val mActivity: Activity, private val mChannel: Channel?) {

    private val mPresenter = CommentFragmentPresenter()
    private val mComments = ArrayList<Comment>()
    var isOpenComment = ObservableBoolean(true)
    var commentTip = ObservableField<String>()
    var isLoading = ObservableBoolean(true)
    var refreshEnable = ObservableBoolean(false)
    var isError = ObservableBoolean(false)
    var isShowInput = ObservableBoolean(false)

    private var mCurrentTitle: String? = null
    var topicId: Long = 0


    fun start() {
        EventBusUtils.register(this)
    }

    fun end() {
        EventBusUtils.unRegister(this)
    }

    /**
     * Does nothing without a channel; passes false as the fourth flag and the caller's cache flag
     * last, while the other reload paths pass true for both.
     */
    fun getComments(isFromCash: Boolean) {
        mChannel?.run {
            mPresenter.getComments(playType, videoId, true, false, 0, isFromCash)
        }
    }

    private fun closeComment() {
        isOpenComment.set(false)
        isShowInput.set(false)
        refreshEnable.set(false)
        if (!AppUtils.isCollectionEmpty(mComments)) {
            mComments.clear()
        }
    }

    @Subscribe
    fun onEventSendMsgSuccess(event: EventMessage<*>) {
        when (event.mCode) {
            6291464 -> mChannel?.let {
                mPresenter.getComments(it.playType, it.videoId, true, true, 0, true)
            }
            // Clears the clipboard first, then posts the DanmakuStyle text as a comment.
            5242948 -> {
                resetClipBoard()
                val danmakuStyle = event.mObj as DanmakuStyle
                val content = danmakuStyle.content
                val contentType: Int
                val offsetTime: Long
                // VOD uses content type 2 and a title formatted from the position in milliseconds;
                // live uses type 4 and the current EPG name.
                if (mChannel is ChannelVod) {
                    offsetTime = ChannelManager.currentPosition
                    mCurrentTitle = TimeUtils.formatByMillisHHMMSS(offsetTime)
                    contentType = 2
                } else {
                    offsetTime = ChannelManager.currentPosition

                    // Exceptions here are swallowed, so mCurrentTitle keeps the value from an
                    // earlier post; a null EPG gives a null title, sent as an empty string below.
                    try {
                        val epg = ChannelManagerLive.currentEpg
                        mCurrentTitle = epg?.name
                    } catch (e: Exception) {
                    }

                    contentType = 4
                }
                mChannel?.let {
                    // Posting time is sent in whole seconds, and 1 is passed as the duration.
                    createComment(
                        it.videoId,
                        it.showName,
                        System.currentTimeMillis() / 1000,
                        content,
                        contentType,
                        mCurrentTitle ?: "",
                        UserInfoUtil.getCity(),
                        offsetTime,
                        1,
                        danmakuStyle.color
                    )
                }
            }
        }
    }

    @Subscribe
    fun onEventOfInteraction(event: EventMessage<*>) {
        // Other codes are ignored; mObj must be a Boolean or the cast throws.
        if (event.mCode == 6291491) {
            val enable = event.mObj as Boolean
            if (enable) {
                enableComment(true)
            } else {
                enableComment(false)
            }
        }
    }

    @Subscribe
    fun onEventShowChildView(event: EventMessage<*>) {
        when (event.mCode) {
            // The cast requires mObj to be a Long; 5242997 ignores the payload.
            5242996 -> topicId = event.mObj as Long
            5242997 -> loadFail()
        }
    }

    /**
     * Leaves the panel in the error state: loading off, refresh disabled, error shown, input
     * hidden.
     */
    private fun loadFail() {
        isLoading.set(false)
        if (refreshEnable.get()) {
            refreshEnable.set(false)
        }
        isError.set(true)
        isShowInput.set(false)
    }

    private fun enableComment(isEnable: Boolean) {
        if (isEnable) {
            openComment()
        } else {
            closeComment()
        }
    }

    fun openComment() {
        isOpenComment.set(true)
        isShowInput.set(true)
        refreshEnable.set(true)
        mChannel?.run {
            mPresenter.getComments(playType, videoId, true, true, 0, true)
        }
    }

    /**
     * Always clears the error flag, but reloads and shows loading only when no comments are held.
     */
    fun reTryLoadCyan() {
        isError.set(false)
        if (mComments.size <= 0) {
            isLoading.set(true)
            mChannel?.let {
                val type = it.playType
                mPresenter.getComments(type, it.videoId, true, true, 0, true)
            }
        }
    }

    /**
     * Builds the body with ParamsBuilder, runs the request on the io scheduler and handles the
     * reply on the main thread. startTime is in milliseconds and is sent in whole seconds, e.g.
     * 95500 becomes play_position 95; duration goes under the key gravity.
     */
    private fun createComment(
        contentId: Int, contentTitle: String, postedAt: Long, content: String, contentType: Int,
        title: String, location: String, startTime: Long, duration: Int, color: String
    ) {
        val builder = ParamsBuilder()
        builder.add("content_type", contentType)
        builder.add("content_id", contentId)
        builder.add("title", title)
        builder.add("posted_at", postedAt)
        builder.add("content_title", contentTitle)
        builder.add("content", content)
        builder.add("location", location)
        builder.add("play_position", (startTime / 1000).toInt())
        builder.add("gravity", duration)
        builder.add("color", color)
        NetworkService.get().create(CommentRequest::class.java)
            .saveComment(builder.requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only err_code 0 counts as success; it posts code 6291464, which
                // onEventSendMsgSuccess answers by reloading, and logs an analytics event, while
                // other replies toast err_msg.
                if (it != null && it.err_code == 0) {
                    EventBus.getDefault().post(EventMessage(6291464, ""))
                    Log.i(TAG, "createComment success")
                    MobclickAgent.onEvent(TvApplication.application, EventPost.SEND_COMMENT_SUCCESS)
                } else {
                    it.err_msg.toast()
                }
            }, {
                // Request errors are only logged; no toast is shown.
                Log.i(TAG, "volleyError" + it.message)
            })
    }


    /**
     * Replaces the primary clip with a new unlabelled plain-text clip.
     */
    private fun resetClipBoard() {
        val clipboard = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val lable = ClipData.newPlainText(null, "")
        clipboard.setPrimaryClip(lable)
    }

    companion object {

        private val TAG = "CommentsFragmentViewModel"
    }


}
