/*
 * Data-binding item model for one history entry, exposing the video name, a two-in-a-row image URL
 * and a play action built from the wrapped VideoItem. setChannel swaps that item in place.
 */
package com.app.mine.record.viewmodel

import android.content.Context

import androidx.databinding.BaseObservable

import com.app.data.entity.VideoItem
import com.app.util.ImageChooseStrategy
import com.app.util.LinkVideoMemoryUtil

// 用户观看历史 Item
class ItemMyHistoryWatchViewModel(
    var mChannel: VideoItem,
    val mContext: Context
) :
    BaseObservable() {

    val text: String
        get() {
            return mChannel.videoName
        }

    val image: String
        get() {
            return ImageChooseStrategy.chooseUrl(
                mChannel,
                ImageChooseStrategy.ImageType.TYPE_TWO_IN_A_ROW
            )
        }

    fun playVideo() {
        LinkVideoMemoryUtil.judgeVideoAndPlay(
            mContext,
            mChannel.showId,
            mChannel.playType
        )
    }

    fun setChannel(channel: VideoItem) {
        this.mChannel = channel
        // text and image are recomputed from mChannel on each read, so one notifyChange refreshes
        // both.
        notifyChange()
    }
}
