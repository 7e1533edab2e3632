/*
 * Gives out one shared MainRepository, created on first access. Its continueLogin only writes a
 * log line, and only when a user token is present.
 */
package com.app.data.source

import android.content.Context
import android.text.TextUtils

import com.app.libuser.bean.UserInfoUtil
import com.app.util.Log

class MainRepository {


    companion object{
        const val TAG = "MainRepository"
        private var mInstance: MainRepository? = null
        val instance: MainRepository
            get() {
                // The instance is built on the first read and the same object is returned
                // afterwards.
                if (mInstance == null) {
                    mInstance = MainRepository()
                }
                return mInstance as MainRepository
            }
        var VIP_OUT_OF_DATE = "vip_out_of_date"
            private set
    }

    /**
     * Only logs. With a null or empty token nothing happens.
     */
    fun continueLogin(context: Context) {
        if (!TextUtils.isEmpty(UserInfoUtil.getToken())) {
            Log.e("dialog", "会员弹框展示中...")
        }
    }
}
