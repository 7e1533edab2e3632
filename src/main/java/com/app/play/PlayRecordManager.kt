/*
 * Keeps two in-memory, insertion-ordered maps keyed by show id: one for play history and one for
 * favourites. Both are seeded from DbBizService in the object's init block, which runs on first
 * access of PlayRecordManager. They hold seeded entries only after those callbacks succeed. The
 * cache methods move a live channel to the end of its map, and the getters reverse the order so
 * the newest entry comes first. Only cachePlayRecord also writes to the database; favourite
 * changes stay in memory here.
 */
package com.app.play

import android.util.Log
import com.app.data.entity.Channel
import com.app.data.entity.ChannelLive
import com.app.data.entity.LiveItem
import com.app.data.entity.VideoItem
import com.app.db.DbBizService
import com.app.db.entity.HistoryVideo
import com.app.service.BizCallback
import com.app.service.BizResult
import java.util.Collections

object PlayRecordManager {

    private var TAG = PlayRecordManager::class.java.simpleName

    /**
     * The last entry is the most recently cached; mFavMap follows the same ordering rule.
     */
    private val mRecordMap = LinkedHashMap<Int, VideoItem>()
    private val mFavMap = LinkedHashMap<Int, VideoItem>()

    /**
     * 播放缓存
     */
    fun cachePlayRecord(channel: Channel) {
        when (channel) {
            is ChannelLive -> {
                // Removing first is what moves a replayed channel to the end, because a put on an
                // existing LinkedHashMap key keeps its old position. For example, order A,B,C with
                // A played again becomes B,C,A.
                if (mRecordMap.containsKey(channel.showId))
                    mRecordMap.remove(channel.showId)
                mRecordMap[channel.showId] = LiveItem(HistoryVideo.parseChannelToHistoryVideo(channel))
            }
        }
        // This runs for every Channel type, not only ChannelLive, and stores the time in whole
        // seconds.
        DbBizService.get().updateRecordCNL_PlayTime(channel, System.currentTimeMillis() / 1000)

    }

    /**
     * 收藏缓存
     */
    fun cacheFav(channel: Channel) {
        when (channel) {
            is ChannelLive -> {
                if (mFavMap.containsKey(channel.showId))
                    mFavMap.remove(channel.showId)
                mFavMap[channel.showId] = LiveItem(HistoryVideo.parseChannelToHistoryVideo(channel))
            }
        }
    }

    fun cancelFav(channel: Channel) {
        when (channel) {
            is ChannelLive -> {
                if (mFavMap.containsKey(channel.showId))
                    mFavMap.remove(channel.showId)
            }
        }
    }

    /**
     * 获取所有播放缓存
     */
    fun getAllPlayRecord(): ArrayList<VideoItem> {
        val list = ArrayList<VideoItem>()
        // Copies the values in map order, oldest first, so the reverse below puts the newest
        // first.
        for ((_, channel) in mRecordMap) {
            list.add(channel)
        }
        Collections.reverse(list)
        // When the count exceeds HISTORY_MAX_COUNT, only the first 29 entries (the newest) are
        // returned; otherwise the whole list is.
        if (list.size > DbBizService.HISTORY_MAX_COUNT) {
            return ArrayList(list.subList(0, 29))
        }
        return list
    }

    /**
     * 获取所有收藏
     */
    fun getAllFav(): ArrayList<VideoItem> {
        val list = ArrayList<VideoItem>()
        for ((_, channel) in mFavMap) {
            list.add(channel)
        }
        Collections.reverse(list)
        if (list.size > DbBizService.HISTORY_MAX_COUNT) {
            return ArrayList(list.subList(0, 29))
        }
        return list
    }

    init {
        DbBizService.get().getRecentPlayChannels(
            0,
            4,
            object : BizCallback<ArrayList<VideoItem>> {
                override fun onSucceed(response: ArrayList<VideoItem>, bizResult: BizResult) {
                    val list = ArrayList<VideoItem>()
                    // The response is reversed in place before insertion, so the map's last entry
                    // is the first item the query returned.
                    Collections.reverse(response)
                    list.addAll(response)
                    if (list.size > 0) {
                        for (video in response)
                            mRecordMap[video.getShowId()] = video
                    }
                }

                override fun onFailed(errorMsg: String, bizResult: BizResult) {
                    Log.i(TAG, "getRecentPlayChannels error")
                }
            })
        // Favourites are inserted in response order without the reversal applied to history.
        DbBizService.get().getAllFAV(
            4,
            object : BizCallback<ArrayList<VideoItem>> {
                override fun onSucceed(response: ArrayList<VideoItem>, bizResult: BizResult) {
                    val list = ArrayList<VideoItem>()
                    list.addAll(response)
                    if (list.size > 0) {
                        for (video in response)
                            mFavMap[video.getShowId()] = video
                    }
                }

                override fun onFailed(errorMsg: String, bizResult: BizResult) {
                    Log.i(TAG, "getAllFAV error")
                }
            })
    }
}
