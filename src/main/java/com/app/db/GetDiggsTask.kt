package com.app.db

import android.util.Log
import com.app.db.dao.DiggCountGreenDao
import com.app.db.entity.DiggCountGreen
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.service.BusinessId

class GetDiggsTask(val callback: BizCallback<*>?) : DBTaskRx(callback) {

    override fun doInBackground(): BizResult {
        val result = BizResult(BusinessId.GET_DIGGS_FROM_DB)
        result.setSucceed(false)
        try {
            val digGreens = (DbService.getInstance().getNoteDao(DiggCountGreen::class.java) as DiggCountGreenDao).queryBuilder()
                .orderAsc(DiggCountGreenDao.Properties.Id)
                .build()
                .list()
            // Drop the oldest entries beyond the maximum count, from the list and the database
            run {
                val size = digGreens.size
                // With a maximum of 100 and 103 rows, count is 3, so the three lowest ids are
                // removed from the list and from the database.
                if (size > DbBizService.DIGGS_MAX_COUNT) {
                    var i = 0
                    val count = size - DbBizService.DIGGS_MAX_COUNT
                    while (i < count) {
                        val removed = digGreens.removeAt(0)
                        // If a delete throws partway through the loop, the earlier deletes stay
                        // done and the catch returns a failed result.
                        DbService.getInstance().deleteNote(removed.id, DiggCountGreen::class.java)
                        i++
                    }
                }
            }
            if (digGreens != null) {
                val data = ArrayList<Long>()
                for (dig in digGreens) {
                    data.add(dig.id)
                }
                result.setData(data)
                result.setSucceed(true)
            }
        } catch (e: Exception) {
            Log.e(DbBizService.TAG, "getDiggs() e = " + e.message)
        }

        return result
    }

}
