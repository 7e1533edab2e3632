/*
 * Changes one named field of the stored user and keeps the UserGreen column in step with the User
 * serialized in its data blob, then saves the row. The value arrives as a string and is parsed to
 * Int where User holds a number.
 */
package com.app.db

import android.util.Log
import com.app.db.entity.UserGreen
import com.app.libuser.bean.User
import com.app.service.BizResult
import com.app.util.SerializationUtils

class UpdateUserInfoTask(
    private val userId: Int,
    private val key: String,
    private val value: String
) : DBTaskRx() {
    override fun doInBackground(): BizResult? {
        try {
            val userGreen =
                DbService.getInstance().loadNote(userId.toLong(), UserGreen::class.java)
            val user =
                SerializationUtils.deserialize(userGreen!!.getData()) as? User
            // If the blob does not deserialize to a User, nothing is changed or saved.
            if (user != null) {
                // An unknown key changes nothing yet still saves the row. For gender, gold and
                // is_vip, a value that is not an integer makes toInt throw, so nothing is saved:
                // gold "12" is stored, but "12.5" is not.
                when (key) {
                    "avatar" -> {
                        userGreen.setAvatar(value)
                        user.setAvatar(value)
                    }
                    "username" -> {
                        userGreen.setUsername(value)
                        user.setUsername(value)
                    }
                    "gender" -> {
                        userGreen.setGender(value)
                        user.setGender(value.toInt())
                    }
                    "city" -> {
                        userGreen.setCity(value)
                        user.setCity(value)
                    }
                    "birthday" -> {
                        userGreen.setBirthday(value)
                        user.setBirthday(value)
                    }
                    "gold" -> {
                        userGreen.setGold(value)
                        user.setGold(value.toInt())
                    }
                    "is_vip" -> {
                        userGreen.setVip_status(value)
                        user.setVip_status(value.toInt())
                    }
                }
                userGreen.setData(SerializationUtils.serialize(user))
                DbService.getInstance().saveNote<UserGreen>(userGreen, UserGreen::class.java)
            }
        } catch (e: Exception) {
            Log.e(DbBizService.TAG, "updateUserInfo() key = $key e = ${e.message}")
        }
        return null
    }
}
