/*
 * Models a recommendations response: an error code and a list of entries carrying content ids,
 * display text, two thumbnail strings, sort order and access flags.
 */
package com.app.service.response

data class RspRecommends(
    var data: List<Data>? = listOf(),
    var err_code: Int? = 0
) {
    data class Data(
        var content_id: Int = 0,
        var content_type: Int? = 0,
        var expired_at: Any? = Any(),
        var limited_free: Boolean? = false,
        var recommend: String? = "",
        var released_at: Any? = Any(),
        var sort: Int? = 0,
        var thumb_y: String? = "",
        var thumb_x: String? = "",
        var title: String? = "",
        var vip_only: Boolean? = false
    )
}
