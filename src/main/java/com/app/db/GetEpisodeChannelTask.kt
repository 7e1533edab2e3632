package com.app.db

import android.util.Log
import com.app.data.entity.Channel
import com.app.db.entity.Episode
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.service.BusinessId
import com.app.util.SerializationUtils

class GetEpisodeChannelTask(val showId: Int, val callback: BizCallback<*>?) : DBTaskRx(callback) {

    override fun doInBackground(): BizResult {
        val result = BizResult(BusinessId.GET_EPISODE_STATUS_FROM_DB)
        result.setSucceed(false)
        try {
            val episode = DbService.getInstance().loadNote(showId.toLong(), Episode::class.java)
            if (episode != null) {
                val channel = SerializationUtils.deserialize(episode.data)
                // A missing row, or data that does not deserialize to a Channel, leaves succeed
                // false and no data.
                if (channel is Channel) {
                    result.setData(channel)
                    result.setSucceed(true)
                }
            }
        } catch (e: Exception) {
            Log.e(DbBizService.TAG, "getEpisodeChannel() e = " + e.message)
        }

        return result
    }

}
