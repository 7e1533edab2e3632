/*
 * Loads play-history rows ordered by most recent LastTime and turns them into a mixed list of
 * LiveItem and VodItem objects. The count argument decides whether the query is capped, and each
 * row is then mapped by its videoType. The result is marked succeeded with that list once the
 * query returns. Any exception is only logged, which leaves the failed result.
 */
package com.app.db

import android.util.Log
import com.app.data.entity.LiveItem
import com.app.data.entity.VodItem
import com.app.db.dao.HistoryVideoDao
import com.app.db.entity.HistoryVideo
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.service.BusinessId
import org.greenrobot.greendao.query.Query

class GetRecentPlayChannelsTask(private val count: Int, private val callback: BizCallback<*>?, notify: BizCallback<*>?)
    : DBTaskRx(notify) {

    override fun doInBackground(): BizResult {
        val resultBean = BizResult(BusinessId.GET_ALL_VIDEO_RECORD_FROM_DB)
        resultBean.setSucceed(false)

        // Holds both item kinds, hence the element type Any; on failure it stays unattached to the
        // result.
        val channels = ArrayList<Any>()
        try {
            val dao = DbService.getInstance().getNoteDao(HistoryVideo::class.java) as HistoryVideoDao
            var query: Query<HistoryVideo>
            // The two builds differ only in the limit: count 0 reads every row, while count 3
            // returns at most the three newest.
            query = if (count == 0) {
                dao.queryBuilder()
                    .orderDesc(HistoryVideoDao.Properties.LastTime)
                    .build()
            } else {
                dao.queryBuilder()
                    .orderDesc(HistoryVideoDao.Properties.LastTime)
                    .limit(count)
                    .build()
            }

            val histories = query.list()
            if (histories != null) {
                // Rows with any other videoType are skipped, so the list can be shorter than
                // count.
                for (h in histories) {
                    // 4 = live, 1 = vod
                    if (h.videoType == 4) {
                        channels.add(LiveItem(h))
                    } else if (h.videoType == 1) {
                        channels.add(VodItem(h))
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
