/*
 * Serializes the given RspConfig into an AppConfigGreen row and saves it. Success is reported once
 * the save returns, and any exception is logged.
 */
package com.app.db

import android.util.Log
import com.app.db.entity.AppConfigGreen
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.service.BusinessId
import com.app.service.response.RspConfig
import com.app.util.SerializationUtils

class InsertConfigInfoTask(private val config: RspConfig, private val callback: BizCallback<*>?, notify: BizCallback<*>?)
    : DBTaskRx(notify) {

    override fun doInBackground(): BizResult {
        val result = BizResult(BusinessId.INSERT_CONFIG_INFO_TO_DB)
        result.setSucceed(false)

        try {
            val appConfig = AppConfigGreen()
            // The id is the enum constant's name, which is the same for every call, so each save
            // uses one fixed key.
            appConfig.setId(BusinessId.INSERT_CONFIG_INFO_TO_DB.name)
            appConfig.setData(SerializationUtils.serialize(config))
            DbService.getInstance().saveNote(appConfig, AppConfigGreen::class.java)

            result.setSucceed(true)
        } catch (e: java.lang.Exception) {
            Log.e(DbBizService.TAG, "insertConfigInfo() e = " + e.message)
        }

        return result
    }
}
