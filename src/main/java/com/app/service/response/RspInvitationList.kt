/*
 * Wraps a nullable list of invitation entries with an error code and a has_more flag.
 */
package com.app.service.response

data class RspInvitationList(
    var data: List<Data?>? = emptyList(),
    var err_code: Int? = 0,
    var has_more: Boolean? = false
) {
    /**
     * Every field defaults to an empty string.
     */
    data class Data(
        var nickname: String? = "",
        var avatar: String? = "",
        var created_at: String? = ""
    )
}
