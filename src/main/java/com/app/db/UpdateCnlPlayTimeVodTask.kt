/*
 * Replaces the history row of a channel, found by showId, with a fresh HistoryVideo built from the
 * Channel that carries the new last play time.
 */
package com.app.db

import android.util.Log
import com.app.data.entity.Channel
import com.app.db.dao.HistoryVideoDao
import com.app.db.entity.HistoryVideo
import com.app.service.BizResult

class UpdateCnlPlayTimeVodTask(private val cnl: Channel, private val time: Long) : DBTaskRx() {
    override fun doInBackground(): BizResult? {
        try {
            val dao =
                DbService.getInstance().getNoteDao<HistoryVideo>(HistoryVideo::class.java) as HistoryVideoDao
            val builder = dao.queryBuilder()
            builder.where(HistoryVideoDao.Properties.ShowId.eq(cnl.showId))
            val cnlRecords = builder.list()
            // Only the first match is deleted; with no match, get(0) throws, the catch logs it and
            // no new row is saved.
            DbService.getInstance().deleteNote<HistoryVideo>(cnlRecords.get(0), HistoryVideo::class.java)
            val historyVideo: HistoryVideo = HistoryVideo.parseChannelToHistoryVideo(cnl)
            // The new row takes all other fields from the Channel, not from the deleted row.
            historyVideo.setLastTime(time)
            DbService.getInstance().saveNote<HistoryVideo>(historyVideo, HistoryVideo::class.java)
        } catch (e: Exception) {
            Log.e(DbBizService.TAG, "updateCNL_PlayTimeVod() e = " + e.message)
        }
        return null
    }
}
