/*
 * Fetches danmaku comments for the current channel, drops ids it has already seen, and hands the
 * rest to EventBus subscribers; it also uploads new comments. In the position-driven path,
 * getComments(Long) sends a request only when play time has moved at least REQUEST_INTERVAL
 * seconds from the last request and does not fall inside a filtered range. In the live path, a
 * Handler runnable polls while playType is 4. addDanmaku and updateDanmaku share mReservedComments
 * for de-duplication. setChannel resets the seen ids, the ranges and the request timer. register
 * must be called before events are handled, and unregister stops the polling.
 */
package com.app.play.danmaku

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.app.data.entity.Channel
import com.app.data.entity.ChannelVod
import com.app.data.entity.DanmakuStyle
import com.app.event.EventMessage
import com.app.extended.context
import com.app.extended.toast
import com.app.libuser.bean.UserInfoUtil
import com.app.play.ChannelManager
import com.app.service.NetworkService
import com.app.service.ParamsBuilder
import com.app.service.request.CommentRequest
import com.app.service.response.RspComments
import com.app.service.response.RspGeneral
import com.app.util.EventBusUtils
import com.app.util.Log
import com.app.util.SharedPreferencesUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.math.abs

object DanmakuManager {

    const val TAG = "DanmakuManager"

    /**
     * Gates position-driven requests in getComments(Long), and controls whether polling restarts
     * on event 5242898.
     */
    var isCommentEnable = false

    /**
     * Play-time ranges in seconds, start inclusive and end exclusive, in which position-driven
     * requests are skipped. addRangeList fills it and setChannel empties it.
     */
    var rangeBeanList: MutableList<RspComments.RangeBean> = mutableListOf()

    // 已经预定的弹幕
    private val mReservedComments: MutableMap<Long, RspComments.DataBean?> = HashMap()
    /**
     * The no-argument Handler uses the looper of the thread that first initializes this object,
     * and mUpdateDanmakuRunnable runs on that looper.
     */
    private val mDanmakuHandler = Handler()
    /**
     * Measured in seconds, because it is compared with position / 1000.
     */
    const val REQUEST_INTERVAL = 30

    fun register() {
        EventBusUtils.register(this)
    }

    fun unregister() {
        EventBusUtils.unRegister(this)
        // Without this, the runnable keeps reposting itself after unregistering.
        mDanmakuHandler.removeCallbacks(mUpdateDanmakuRunnable)
    }

    private var mChannel: Channel = Channel()

    fun setChannel(channel: Channel?) {
        if (null != channel) {
            mChannel = channel
            mReservedComments.clear()
            clearRangeList()
            // The value -REQUEST_INTERVAL lets a request at time 0 through: |0 - (-30)| = 30,
            // which is not below 30.
            mLastRequestTime = -1 * REQUEST_INTERVAL.toLong()
        }
    }

    fun startInstantDanmaku() {
        // Live polling starts only for playType 4 and only when the saved danmaku switch is on.
        if (mChannel.playType == 4) {
            if (SharedPreferencesUtils.getDanmakuSwitch()) {
                mDanmakuHandler.postDelayed(
                    mUpdateDanmakuRunnable,
                    DanmakuPanel.DANMAKU_UPDATE_INTERVAL.toLong()
                )
            }
        }
    }

    private var mLastRequestTime: Long = -1 * REQUEST_INTERVAL.toLong() // 最近一次请求的时间点
    /**
     * 从服务器拉取弹幕数据.
     *
     * @param position 当前播放时间, ms
     */
    fun getComments(position: Long) {
        val time = (position / 1000).toInt()
        if (isCommentEnable && !hasIntersection(time)) {
            // The check uses abs, so a backward seek also triggers a request. Example: last
            // request at 0, position 45000 ms gives time 45; 45 ≥ 30, so the request is sent and
            // last becomes 45. Then position 60000 ms gives a difference of 15, so it is skipped.
            val timeCount = abs((time - mLastRequestTime))
            if (timeCount >= REQUEST_INTERVAL) {
                mLastRequestTime = time.toLong()
                getComments(mChannel, mChannel.videoId, false, position)
            }
        }
    }

    fun getComments(
        channel: Channel, contentId: Int, isLive: Boolean,
        position: Long
    ) {
        Log.i("devtag", "getComments time = $position")
        val builder = ParamsBuilder()
        // Content type is 2 for a ChannelVod, otherwise the channel's playType. The start time is
        // sent in seconds.
        builder.add(
            "content_type",
            if (channel is ChannelVod) 2 else channel.playType
        )
        builder.add("content_id", contentId)
        builder.add("start_time", (position / 1000).toInt())
        // The request runs on the io scheduler and the result is delivered on the main thread. A
        // null response is ignored, and failures are only logged.
        NetworkService.get().create(
            CommentRequest::class.java
        ).commentList(builder.requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { rsp: RspComments? ->
                    if (null != rsp) {
                        // Live results are posted one by one as styles, while position results are
                        // posted as a single list.
                        if (isLive) {
                            updateDanmaku(rsp)
                        } else {
                            addDanmaku(rsp)
                        }
                        Log.i("devtag", "getComments " + rsp.data?.size)
                    }
                }
            ) { throwable: Throwable ->
                Log.e(
                    "devtag",
                    "getComments" + throwable.message
                )
            }
    }

    fun addDanmaku(rspComments: RspComments?) {
        rspComments?.let {
            val dataBean = rspComments.data
            // The cast lets the loop below remove already-seen comments from the response list in
            // place.
            var comments = dataBean as MutableList<RspComments.DataBean?>?
            // 过滤已有的弹幕list
            if (!comments.isNullOrEmpty()) {
                // Removing an item and then decrementing keeps the index on the same slot.
                // Example: ids [7,7,9] with none yet reserved. Index 0 reserves 7. At index 1, 7
                // is already present, so it is removed, leaving [7,9], and the index stays at 1.
                // Then 9 is reserved. Duplicates inside one response are therefore dropped as
                // well.
                var index = 0
                while (index < (comments?.size ?: 0)) {
                    val cyanComment = comments?.get(index)
                    // 判断mReservedComments是否包含该弹幕，不包含则添加，包含则删除
                    if (!mReservedComments.containsKey((cyanComment?.id ?: 0).toLong())) {
                        if (cyanComment != null) {
                            mReservedComments[(cyanComment.id ?: 0).toLong()] = cyanComment
                        }
                    } else {
                        comments?.removeAt(index)
                        index--
                    }
                    index++
                }
                // If every comment was already seen, nothing is posted.
                if (comments.size != 0) {
                    EventBus.getDefault()
                        .post(EventMessage(5246984, comments))
                }
            }

            //处理对应的过滤弹幕
            rspComments.range?.let {
                // Code 5246985 is handled by onEventShowChildView in this object, which feeds the
                // ranges into addRangeList.
                if (it.isNotEmpty()) {
                    EventBus.getDefault().post(
                        EventMessage(5246985, it)
                    )
                }
            }
        }
    }

    //判断某一个值是否被过滤
    fun hasIntersection(curTime: Int): Boolean {
        // Returns true when start ≤ curTime < end. Null bounds count as 0, so a range whose end is
        // not after its start never matches. Example: for a range 10–20, time 19 matches and time
        // 20 does not.
        for (index in rangeBeanList.size - 1  downTo  0 ){
            val rangeBean = rangeBeanList[index]
            val start = rangeBean.start ?: 0
            val end =  rangeBean.end ?: 0
            if (curTime in  start until end){
                return true
            }
        }
        return false
    }

    fun addRangeList(list: List<RspComments.RangeBean>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        for (index in 0 until  list.size ){
            val rangeBean = list[index]
            val start = rangeBean.start ?: 0
            // A range is added only if its start is not already covered. Ranges earlier in the
            // same list count, because they are added before later ones are checked. A range that
            // starts before an existing one and overlaps it is still added.
            if (!hasIntersection(start)){
                rangeBeanList.add(list[index])
            }
        }
    }

    fun clearRangeList(){
        rangeBeanList.clear()
    }

    /**
     * Uses the same de-duplication as addDanmaku. Each surviving comment then becomes a
     * DanmakuStyle with null content turned into "", posted individually with code 5242947.
     */
    fun updateDanmaku(rspComments: RspComments?) {
        rspComments?.let {
            val dataBean = rspComments.data
            var comments = dataBean as MutableList<RspComments.DataBean?>?
            if (!comments.isNullOrEmpty()) {
                var index = 0
                while (index < (comments?.size ?: 0)) {
                    val cyanComment = comments?.get(index)
                    if (!mReservedComments.containsKey((cyanComment?.id ?: 0).toLong())) {
                        if (cyanComment != null) {
                            mReservedComments[(cyanComment.id ?: 0).toLong()] = cyanComment
                        }
                    } else {
                        comments?.removeAt(index)
                        index--
                    }
                    index++
                }
                Log.d(TAG, "------ getLatestCyanComments:" + comments!!.size + " ------")
                val size = comments!!.size
                for (index in 0 until size) {
                    val cyanComment = comments!![index]
                    if (null != cyanComment) {
                        val style = DanmakuStyle(cyanComment)
                        if (cyanComment.content == null) {
                            style.content = ""
                        } else {
                            style.content = cyanComment.content
                        }
                        Log.d(
                            TAG, "--- updateDanmaku: " + cyanComment.title + ", time="
                                    + cyanComment.play_position + " ,id=" + cyanComment.id
                        )
                        // Spreads the comments across one polling interval. The nth comment,
                        // counting from 1, is delayed by interval / size × n, so with 4 comments
                        // the delays are about a quarter, a half, three quarters and all of the
                        // interval. Null entries count toward size but are not posted.
                        style.extraTime = (DanmakuPanel.DANMAKU_UPDATE_INTERVAL / comments!!.size * (index + 1)).toLong()
                        EventBus.getDefault()
                            .post(EventMessage(5242947, style))
                    }
                }
            }
        }
    }

    /**
     * The play position is sent in seconds. A toast shows success only when err_code is 0; any
     * other case, including a null response, shows err_msg.
     */
    private fun createComment(
        contentId: Int, contentTitle: String?, postedAt: Long, content: String?,
        contentType: Int, title: String?, location: String?, playPosition: Long, gravity: Int, color: String?
    ) {
        val builder = ParamsBuilder()
        builder.add("content_type", contentType)
        builder.add("content_id", contentId)
        builder.add("title", title)
        builder.add("posted_at", postedAt)
        builder.add("content_title", contentTitle)
        builder.add("content", content)
        builder.add("location", location)
        builder.add("play_position", (playPosition / 1000).toInt())
        builder.add("gravity", gravity)
        builder.add("color", color)
        NetworkService.get().create(
            CommentRequest::class.java
        ).saveComment(builder.requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { rspGeneral: RspGeneral? ->
                    if (null != rspGeneral && rspGeneral.err_code == 0) {
                        toast("发表弹幕成功")
                    } else {
                        toast(rspGeneral?.err_msg)
                    }
                }
            ) { throwable: Throwable -> Log.e(TAG, "createComment error " + throwable.message) }
    }

    // 定时拉取即时弹幕
    private val mUpdateDanmakuRunnable: Runnable = object : Runnable {
        // Fetches at ChannelManager.currentPosition with isLive true, then reposts itself, so
        // polling continues until removeCallbacks is called.
        override fun run() {
            getComments(
                mChannel, mChannel.videoId, true,
                ChannelManager.currentPosition
            )
            mDanmakuHandler.postDelayed(this, DanmakuPanel.DANMAKU_UPDATE_INTERVAL.toLong())
        }
    }

    @Subscribe
    fun onEventShowChildView(eventMessage: EventMessage<*>) {
        when (eventMessage.mCode) {
            // 发表弹幕
            5242948 -> {
                // 清空复制内容
                resetClipBoard()
                // The DanmakuStyle comes from the event. Content type is 2 for a ChannelVod,
                // otherwise 4. The position stays in milliseconds here and createComment converts
                // it to seconds.
                val danmakuStyle = eventMessage.mObj as DanmakuStyle
                var contentType = 4
                val contentId: Int
                val contentTitle: String
                val postedAt: Long
                val content: String?
                val title = ""
                var playPosition: Long = 0
                if (mChannel is ChannelVod) {
                    contentType = 2
                    playPosition = ChannelManager.currentPosition
                } else {
                    contentType = 4
                    playPosition = ChannelManager.currentPosition
                }
                var location = ""
                if (null != mChannel) {
                    contentId = mChannel.videoId
                    contentTitle = mChannel.showName
                    // The post time is sent in epoch seconds.
                    postedAt = System.currentTimeMillis() / 1000
                    content = danmakuStyle.content
                    location = UserInfoUtil.getCity()
                    createComment(
                        contentId, contentTitle, postedAt, content, contentType,
                        title, location, playPosition, 1, danmakuStyle.color
                    )
                }
            }
            // 过滤区间
            5246985 -> {
                // The ranges published by addDanmaku arrive here.
                val rangeBeanList = eventMessage.mList as List<RspComments.RangeBean>
                addRangeList(rangeBeanList)
            }
            5243159 -> {
                // Removing the callbacks before posting keeps at most one runnable queued from
                // this path, so polling never runs twice in parallel.
                mDanmakuHandler.removeCallbacks(mUpdateDanmakuRunnable)
                // A Boolean payload decides whether polling resumes, but only for playType 4.
                if (eventMessage.mObj as Boolean && mChannel.playType == 4) {
                    mDanmakuHandler.postDelayed(
                        mUpdateDanmakuRunnable,
                        DanmakuPanel.DANMAKU_UPDATE_INTERVAL.toLong()
                    )
                }
            }
            5242897 -> mDanmakuHandler.removeCallbacks(mUpdateDanmakuRunnable)
            5242898 -> {
                mDanmakuHandler.removeCallbacks(mUpdateDanmakuRunnable)
                // Restarts polling only when comments are enabled and playType is 4.
                if (isCommentEnable && mChannel.playType == 4) {
                    mDanmakuHandler.postDelayed(
                        mUpdateDanmakuRunnable,
                        DanmakuPanel.DANMAKU_UPDATE_INTERVAL.toLong()
                    )
                }
            }
        }
    }

    private fun resetClipBoard() {
        // Sets the primary clip to empty plain text, which clears any text copied before the
        // comment is posted.
        val cm = context().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText(null, "")
        cm.setPrimaryClip(clipData)
    }
}
