package com.app.db

import android.util.Log
import com.app.data.entity.VodItem
import com.app.db.dao.FavoriteVideoDao
import com.app.db.entity.FavoriteVideo
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.service.BusinessId

class GetFavCnlsTask(val callback: BizCallback<*>?) : DBTaskRx(callback) {

    override fun doInBackground(): BizResult {
        val result = BizResult(BusinessId.GET_ALL_FAVORITE_FROM_DB)
        result.setSucceed(false)
        try {
            // The whole table is loaded here and filtered by type in memory below, not in the
            // query.
            val favoriteVideos = (DbService.getInstance().getNoteDao(FavoriteVideo::class.java) as FavoriteVideoDao).queryBuilder()
                .orderDesc(FavoriteVideoDao.Properties.CreateTime)
                .build()
                .list()
            if (favoriteVideos != null) {
                val data = ArrayList<VodItem>()
                for (favoriteVideo in favoriteVideos) {
                    // Rows of other types are skipped. If nothing matches, the result still
                    // succeeds with an empty list.
                    if (favoriteVideo.videoType == 1) {
                        val bean = VodItem(favoriteVideo)
                        data.add(bean)
                    }
                }
                result.setData(data)
                result.setSucceed(true)
            }
        } catch (e: Exception) {
            Log.e(DbBizService.TAG, "getFAVCNLs() e = " + e.message)
        }

        return result
    }

}
