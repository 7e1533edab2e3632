/*
 * Loads play-history rows newest first, optionally capped and filtered by video type, and wraps
 * the live ones as LiveItem entries. The builder is set up in order: sort and limit, then the type
 * condition, then build. Success is set only after the query list comes back, and exceptions are
 * logged and leave the failed result.
 */
package com.app.db

import android.util.Log
import com.app.data.entity.LiveItem
import com.app.db.dao.HistoryVideoDao
import com.app.db.entity.HistoryVideo
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.service.BusinessId

class GetRecentPlayChannelsByTypeTask(private val count: Int, private val type: Int,
                               private val callback: BizCallback<*>?, notify: BizCallback<*>?)
    : DBTaskRx(notify) {

    override fun doInBackground(): BizResult {
        val resultBean = BizResult(BusinessId.GET_ALL_VIDEO_RECORD_FROM_DB)
        resultBean.setSucceed(false)

        val channels = ArrayList<Any>()
        try {
            val dao = DbService.getInstance().getNoteDao(HistoryVideo::class.java) as HistoryVideoDao
            val builder = dao.queryBuilder()
            // A count of 0 means no limit, while any other value caps the rows; for example, count
            // 5 returns at most the five latest entries.
            if (count == 0) {
                builder.orderDesc(HistoryVideoDao.Properties.LastTime)
            } else {
                builder.orderDesc(HistoryVideoDao.Properties.LastTime).limit(count)
            }
            // 4 = live, 1 = vod
            if ((type == 4) || (type == 1)) {
                builder.where(HistoryVideoDao.Properties.VideoType.eq(type))
            }
            val query = builder.build()

            val histories = query.list()
            if (histories != null) {
                for (h in histories) {
                    // Only rows whose videoType is 4 become entries; other rows are read but
                    // dropped.
                    if (h.videoType == 4) {
                        channels.add(LiveItem(h))
                    }
                }

                resultBean.setData(channels)
                resultBean.setSucceed(true)
            }
        } catch (e: Exception) {
            Log.e(DbBizService.TAG, "getRecentPlayChannels() e = " + e.message)
        }

        return resultBean
    }
}
