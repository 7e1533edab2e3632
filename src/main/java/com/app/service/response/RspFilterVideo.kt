/*
 * Holds a list of video entries, an error code and a has_more flag, each nullable with a non-null
 * default.
 */
package com.app.service.response

data class RspFilterVideo(
    var data: List<Data>? = emptyList(),
    var err_code: Int? = 0,
    var has_more: Boolean? = false,
) {
    /**
     * One video entry, with its dates and thumb_y kept as raw strings rather than parsed values.
     */
    data class Data(
        var bind_id: String? = "",
        var description: String? = "",
        var expired_at: String? = "",
        var id: Int? = 0,
        var limited_free: Boolean? = false,
        var released_at: String? = "",
        var score: Float? = 0f,
        var overlay: String? = "",
        var sort: Int? = 0,
        var thumb_y: String? = "",
        var title: String? = "",
        var vip_only: Boolean? = false,
    )
}
