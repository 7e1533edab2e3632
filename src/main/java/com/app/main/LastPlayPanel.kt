/*
 * Shows a small panel for the most recently played item from play history and lets the user resume
 * it by tapping the tip text. initView must run first. It binds the views, wires the close and
 * resume clicks, and schedules the panel to hide after 8000 ms. It also starts the history
 * request, whose callback shows the panel and stores the item in mLastCh.
 */
package com.app.main

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.app.R
import com.app.data.entity.VideoItem
import com.app.data.source.MineRepository
import com.app.service.CallBack
import com.app.util.DateUtils
import com.app.util.LinkVideoMemoryUtil
import com.app.util.SharedPreferencesUtils
import com.umeng.analytics.MobclickAgent

/**
 * The tip text is built by string concatenation, which this lint suppression allows.
 */
@SuppressLint("SetTextI18n")
class LastPlayPanel {
    lateinit var mRoot : View
    lateinit var mContext : Context
    lateinit var mLastViewTip: TextView
    private var mLastCh: VideoItem? = null
    fun initView(root: View, ) {
        this.mRoot = root
        this.mContext = root.context
        mLastViewTip = root.findViewById<View>(R.id.last_view_tip) as TextView
        val closeTip = root.findViewById<View>(R.id.close_tip) as ImageView
        val onClick = View.OnClickListener {
            when (it.id) {
                R.id.close_tip -> {
                    mRoot.visibility = View.GONE
                }
                R.id.last_view_tip -> {
                    // Does nothing until the history callback has set mLastCh.
                    mLastCh?.let {
                        LinkVideoMemoryUtil.judgeVideoAndPlay(
                                mContext,
                                it.showId,
                                it.playType
                        )
                        MobclickAgent.onEvent(root.context, "click_last_play")

                    }
                }
            }
        }
        mRoot.setOnClickListener(onClick)
        mLastViewTip.setOnClickListener(onClick)
        closeTip.setOnClickListener(onClick)
        // Hide the panel automatically after a few seconds
        mRoot.postDelayed({ mRoot.visibility = View.GONE }, 8000)
        MineRepository().getPlayHistory(1, object : CallBack<ArrayList<VideoItem>> {
            override fun response(t: ArrayList<VideoItem>) {
                // An empty history leaves the panel's visibility as it already was.
                if (t.isEmpty()) return
                mRoot.visibility = View.VISIBLE
                mLastCh = t[0]
                // The saved position is keyed by video name followed by video id. Only a value
                // above 0 adds a space and a formatted time; otherwise the message has no time
                // part.
                var lastPlayPosition = SharedPreferencesUtils.getLastPlayPosition(mContext, "${mLastCh?.videoName}${mLastCh?.videoId}")
                val playTime = if (lastPlayPosition > 0) " ${DateUtils.getPlayTime(lastPlayPosition)}" else ""

                mLastViewTip.setText("上次收看 ${mLastCh?.showName} ${mLastCh?.videoName}$playTime, 点击继续观看")
            }

            // Errors are ignored, leaving the tip text and visibility unchanged.
            override fun onError(throwable: Throwable) {
            }
        })
    }
}
