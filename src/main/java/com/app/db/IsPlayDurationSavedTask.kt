package com.app.db

import android.util.Log
import com.app.db.dao.PlayDurationGreenDao
import com.app.db.entity.PlayDurationGreen
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.service.BusinessId

/**
 * Looks up saved play progress for one episode of one video.
 */
class IsPlayDurationSavedTask(
    private val videoId: Int,
    private val episodeId: Int,
    private val callback: BizCallback<*>?,
    callback2: BizCallback<*>?
) : DBTaskRx(callback2) {
    override fun doInBackground(): BizResult {
        val bean = BizResult(BusinessId.IS_PLAY_DURATION_SAVED_IN_DB)
        bean.setSucceed(false)
        try {
            val dao =
                DbService.getInstance().getNoteDao<PlayDurationGreen>(PlayDurationGreen::class.java) as PlayDurationGreenDao
            val builder = dao.queryBuilder()
            // The key is the video id in the high 32 bits and the episode id in the low ones, so
            // videoId 12 with episodeId 3 and videoId 1 with episodeId 23 differ.
            builder.where(PlayDurationGreenDao.Properties.UniqueId.eq((videoId.toLong() shl 32) + episodeId))
            val data = builder.build().list()
            if (data.size > 0) {
                bean.setSucceed(true)
                // Only the first match is handed back as data.
                bean.setData(data.get(0))
            }
        } catch (e: Exception) {
            Log.e(DbBizService.TAG, "isPlayDurationSaved() e = " + e.message)
        }

        return bean
    }
}
