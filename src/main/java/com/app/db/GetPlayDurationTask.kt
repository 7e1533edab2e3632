/*
 * Reads every stored play-duration row, longest duration first, and copies each row into a
 * PlayDurationBean for the caller. The result starts as failed. It becomes succeeded, carrying the
 * bean list, only after the query returns a list. Any exception is logged and the failed result is
 * returned.
 */
package com.app.db

import android.util.Log
import com.app.data.bean.PlayDurationBean
import com.app.db.dao.PlayDurationGreenDao
import com.app.db.entity.PlayDurationGreen
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.service.BusinessId

class GetPlayDurationTask(private val callback: BizCallback<*>?, notify: BizCallback<*>?) : DBTaskRx(notify) {

   override fun doInBackground(): BizResult? {
       val result = BizResult(BusinessId.GET_PLAY_DURATION_FROM_DB)
       result.setSucceed(false)
       try {
           val dao = DbService.getInstance().getNoteDao(PlayDurationGreen::class.java) as PlayDurationGreenDao
           // Sorted descending, so rows with durations 900 and 120 come back as 900, then 120.
           val playDurations = dao.queryBuilder()
               .orderDesc(PlayDurationGreenDao.Properties.Duration)
               .build().list()

           if (playDurations != null) {
               val rets = ArrayList<PlayDurationBean>()
               // The field-by-field copy keeps the database entity out of the returned data.
               for (playDuration in playDurations) {
                   val bean = PlayDurationBean()
                   bean.video_id = playDuration.videoId
                   bean.episode_id = playDuration.episodeId
                   bean.duration = playDuration.duration
                   bean.no = playDuration.no
                   rets.add(bean)
               }

               result.setData(rets)
               result.setSucceed(true)
           }
       } catch (e: Exception) {
           Log.e(DbBizService.TAG, "getPlayDuration() e = " + e.message)
       }

       return result
   }
}
