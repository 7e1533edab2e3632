package com.app.db

import com.app.AppExitHelper
import com.app.db.dao.DownloadTaskGreenDao
import com.app.db.entity.DownloadTaskGreen
import com.app.downloadcenter.DownloadBean
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.service.BusinessId

class GetDownTasksTask(val callback: BizCallback<*>?) : DBTaskRx(callback) {

    override fun doInBackground(): BizResult {
        val result = BizResult(BusinessId.GET_ALL_DOWNLOAD_TASK_FROM_DB)
        result.setSucceed(false)
        try {
            val video = (DbService.getInstance().getNoteDao(DownloadTaskGreen::class.java) as DownloadTaskGreenDao).queryBuilder()
                .orderAsc(DownloadTaskGreenDao.Properties.SaveTime)
                .build()
                .list()
            if (video != null) {
                val data = ArrayList<DownloadBean>()
                for (dbt in video) {
                    // A row whose DownloadBean construction throws is skipped on its own, so one
                    // bad row does not fail the whole list.
                    try {
                        data.add(DownloadBean(dbt))
                    } catch (ignored: Exception) {
                    }
                }
                result.setData(data)
                result.setSucceed(true)
            }
        } catch (e: Exception) {
            // A failure of the query itself is logged through AppExitHelper and followed by
            // handleError, not by Log.e as in the other tasks. The result stays failed.
            AppExitHelper.log("DataBase", "getDownTasks: " + e.message)
            AppExitHelper.handleError()
        }

        return result
    }

}
