/*
 * Loads every reserved EPG entry through DbBizService and announces the result on the default
 * EventBus under the GET_RESERVED_LIST key. The repository is a shared instance, created on first
 * access, and holds no data of its own.
 */
package com.app.data.source

import com.app.data.entity.EPG
import com.app.db.DbBizService
import com.app.event.EventMessage
import com.app.service.BizCallback
import com.app.service.BizResult

import org.greenrobot.eventbus.EventBus

class ReservesRepository {

    companion object {
        private var sInstance: ReservesRepository? = null
        val instance: ReservesRepository
            get() {
                if (sInstance == null) {
                    sInstance = ReservesRepository()
                }
                return sInstance as ReservesRepository
            }
        var GET_RESERVED_LIST = "get_reserved_list"
            private set
        var PLAY_RESERVED = "play_reserved"
            private set
    }

    /**
     * The list reaches callers only as an EventMessage keyed by GET_RESERVED_LIST, so listeners
     * must be registered before the callback fires.
     */
    fun getData() {
        DbBizService.get().getAllReserved(object : BizCallback<ArrayList<EPG>> {
            override fun onSucceed(response: ArrayList<EPG>, bizResult: BizResult) {
                EventBus.getDefault().post(EventMessage(GET_RESERVED_LIST, response))
            }

            // Failures post an empty list, so listeners waiting for GET_RESERVED_LIST still receive an event.
            override fun onFailed(errorMsg: String, bizResult: BizResult) {
                EventBus.getDefault().post(EventMessage(GET_RESERVED_LIST, ArrayList<EPG>()))
            }
        })
    }
}
