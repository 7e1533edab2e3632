/*
 * Copies a User into a UserGreen row and makes it the only row of that table. Numeric fields of
 * User become strings in UserGreen. The auth list and the whole User are also kept as serialized
 * byte blobs. The result is reported in a BizResult tagged INSERT_USER_INFO_FROM_DB.
 */
package com.app.db

import android.util.Log
import com.app.db.entity.UserGreen
import com.app.libuser.bean.User
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.service.BusinessId
import com.app.util.SerializationUtils
import java.io.Serializable

class InsertUserInfoTask(
    private val user: User,
    private val callback: BizCallback<*>?,
    callback2: BizCallback<*>?
) : DBTaskRx(callback2) {
    override fun doInBackground(): BizResult {
        val bean = BizResult(BusinessId.INSERT_USER_INFO_FROM_DB)
        bean.setSucceed(false)
        try {
            val userGreen = UserGreen()
            userGreen.setUserUid(user.id.toLong())
            userGreen.setAvatar(user.avatar)
            userGreen.setUsername(user.username)
            userGreen.setGender(user.gender.toString())
            userGreen.setBirthday(user.birthday)
            userGreen.setCity(user.city)
            userGreen.setGold(user.gold.toString())
            userGreen.setPhone(user.phone)
            userGreen.setVip_status(user.vip_status.toString())
            userGreen.setVip_expired(user.vip_expired)
            userGreen.setToday_gold(user.today_gold.toString())
            userGreen.setTomorrow_gold(user.tomorrow_gold.toString())
            userGreen.setCheckin_days(user.checkin_days.toString())
            userGreen.setLast_checkin(user.last_checkin)
            userGreen.setIn_gold(user.in_gold.toString())
            userGreen.setOut_gold(user.out_gold.toString())
            userGreen.setStatus(user.status.toString())
            userGreen.setCountry(user.country)
            // A null auth list is replaced on the passed User itself, so the blob and the
            // serialized User below both hold an empty list rather than null.
            if (user.auths == null) {
                user.auths = ArrayList()
            }
            val auths = (user.auths as List<User.Auth>).toTypedArray()
            val tempBlob = SerializationUtils.serialize(auths as Serializable)
            userGreen.setAuths(tempBlob)
            userGreen.setData(SerializationUtils.serialize(user))
            // Clearing the table before the save keeps a single stored user; if the save then
            // throws, the table is left empty and succeed stays false.
            DbService.getInstance().deleteAllNote(UserGreen::class.java)
            DbService.getInstance().saveNote<UserGreen>(userGreen, UserGreen::class.java)
            bean.setSucceed(true)
        } catch (e: Exception) {
            Log.e(DbBizService.TAG, "insertUserInfo() e = " + e.message)
        }

        return bean
    }
}
