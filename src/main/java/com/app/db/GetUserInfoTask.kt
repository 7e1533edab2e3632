/*
 * Restores the stored User by deserializing the data column of the first UserGreen row. An empty
 * row list, a null first row, or data that does not deserialize to a User all leave the failed
 * result, and so does a logged exception.
 */
package com.app.db

import android.util.Log
import com.app.db.entity.UserGreen
import com.app.libuser.bean.User
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.service.BusinessId
import com.app.util.AppUtils
import com.app.util.SerializationUtils

class GetUserInfoTask(private val callback: BizCallback<*>?, notify: BizCallback<*>?) : DBTaskRx(notify) {

   override fun doInBackground(): BizResult {
       val result = BizResult(BusinessId.GET_USER_INFO_FROM_DB)
       result.setSucceed(false)

       try {
           val userGreens: List<UserGreen>? = DbService.getInstance().loadAllBizData(UserGreen::class.java)
           // Returning here hands back the result still marked failed.
           if (AppUtils.isCollectionEmpty(userGreens)) {
               return result
           }

           var user: User? = null
           // The non-null assertion relies on the emptiness check above; only index 0 is read, so
           // later rows are ignored.
           val userGreen = userGreens!![0]
           if (userGreen != null) {
               // The safe cast yields null for any other deserialized type instead of throwing.
               val storedUser = SerializationUtils.deserialize(userGreen.getData()) as? User
               storedUser?.let {
                   user = it
               }
           }

           if (user != null) {
               result.setData(user)
               result.setSucceed(true)
           }

       } catch (e: Exception) {
           Log.e(DbBizService.TAG, "getUserInfo() e = " + e.message)
       }

       return result
   }
}
