/*
 * Wraps a token and an optional reward in nested Data, beside an error code.
 */
package com.app.service.response

data class RspLogin(
    var data: Data? = Data(),
    var err_code: Int? = 0,
) {
    data class Data(
        var token: String? = "",
        var reward: RewardBean? = null
    ) {
        /**
         * Unlike the other fields, amount is non-nullable and defaults to zero.
         */
        data class RewardBean(
            var amount: Int = 0,
            var desc: String? = null
        )
    }
}
