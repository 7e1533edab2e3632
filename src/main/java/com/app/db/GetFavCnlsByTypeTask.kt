package com.app.db

import android.util.Log
import com.app.data.entity.LiveItem
import com.app.db.dao.FavoriteVideoDao
import com.app.db.entity.FavoriteVideo
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.service.BusinessId

class GetFavCnlsByTypeTask(val type: Int, val callback: BizCallback<*>?) : DBTaskRx(callback) {

    override fun doInBackground(): BizResult {
        val result = BizResult(BusinessId.GET_ALL_FAVORITE_FROM_DB)
        result.setSucceed(false)
        try {
            val queryBuilder = (DbService.getInstance().getNoteDao(FavoriteVideo::class.java) as FavoriteVideoDao).queryBuilder()
            queryBuilder.orderDesc(FavoriteVideoDao.Properties.CreateTime)
            // Only types 4 and 1 add a VideoType filter. Any other value, such as 0, loads every
            // favorite row.
            if (type == 4 || type == 1) {
                queryBuilder.where(FavoriteVideoDao.Properties.VideoType.eq(type))
            }
            val favoriteVideos = queryBuilder.build().list()
            if (favoriteVideos != null) {
                val data = ArrayList<LiveItem>()
                for (favoriteVideo in favoriteVideos) {
                    // Rows of any other video type are dropped here, after the query. As a result,
                    // filtering with type 4 and running with no filter give the same list.
                    if (favoriteVideo.videoType == 4) {
                        data.add(LiveItem(favoriteVideo))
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
