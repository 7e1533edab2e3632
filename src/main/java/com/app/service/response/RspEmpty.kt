/*
 * Holds a response's error code and message, plus an optional reward with an amount and a
 * description.
 */
package com.app.service.response

data class RspEmpty(
    var data: Data? = Data(),
    var err_code: Int? = 0,
    var err_msg: String? = ""
) {
    data class Data(
        var reward: RewardBean? = null
    ) {
        data class RewardBean(
            var amount: Int = 0,
            var desc: String? = null
        )
    }
}
