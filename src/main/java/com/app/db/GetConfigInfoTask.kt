package com.app.db

import android.util.Log
import com.app.db.entity.AppConfigGreen
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.service.BusinessId
import com.app.service.response.RspConfig
import com.app.util.SerializationUtils

class GetConfigInfoTask(val callback: BizCallback<*>?) : DBTaskRx(callback) {

    override fun doInBackground(): BizResult {
        val result = BizResult(BusinessId.GET_CONFIG_INFO_FROM_DB)
        result.setSucceed(false)
        try {
            val note = DbService.getInstance().loadNote(
                BusinessId.INSERT_CONFIG_INFO_TO_DB.name,
                AppConfigGreen::class.java
            )
            if (note != null) {
                val config = SerializationUtils.deserialize(note.data)
                // Any deserialized object that is not an RspConfig, including null, leaves the
                // result failed and without data.
                if (config is RspConfig) {
                    result.setData(config)
                    result.setSucceed(true)
                }
            }
        } catch (e: Exception) {
            Log.e(DbBizService.TAG, "getConfigFromNet() e = " + e.message)
        }

        return result
    }

}
