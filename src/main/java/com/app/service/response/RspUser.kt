/*
 * Models a user response: an error code and message wrapping a nested Data record of profile,
 * location, gold counters, check-in counts, linked Auth entries and an optional RewardBean. Every
 * property has a default, so each class can be built with no arguments. Most properties are
 * nullable vars; only moderator and RewardBean.amount are not.
 */
package com.app.service.response

/**
 * data defaults to a fresh empty Data rather than null.
 */
data class RspUser(
    var data: Data? = Data(),
    var err_code: Int? = 0,
    var err_msg: String? = ""
) {
    data class Data(
        var address: String? = "",
        var app_id: Int? = 0,
        var auths: List<Auth>? = listOf(),
        var avatar: String? = "",
        var birthday: String? = "",
        var checkin: Int? = 0,
        var checkin_days: Int? = 0,
        var city: String? = "",
        var country: String? = "",
        var created_at: String? = "",
        var created_ip: String? = "",
        var gender: Int? = 0,
        var gold: Int? = 0,
        var id: Int? = 0,
        var in_gold: Int? = 0,
        var last_checkin: String? = "",
        var latitude: Int? = 0,
        var longitude: Int? = 0,
        var nickname: String? = "",
        var out_gold: Int? = 0,
        var status: Int? = 0,
        var today_gold: Int? = 0,
        var tomorrow_gold: Int? = 0,
        var topics: List<Any>? = listOf(),
        var updated_at: String? = "",
        var vip_status: Int? = 0,
        var reward: RewardBean? = null,
        var moderator: Boolean = false
    ) {
        data class Auth(
            var app_id: Int? = 0,
            var created_at: String? = "",
            var id: Int? = 0,
            var nickname: String? = "",
            var open_id: String? = "",
            var picture: String? = "",
            var provider: Int? = 0,
            var updated_at: String? = "",
            var user_id: Int? = 0
        )

        /**
         * Data.reward defaults to null, unlike auths and topics, which default to empty lists.
         */
        data class RewardBean(
            var amount: Int = 0,
            var desc: String? = null
        )
    }
}
