/*
 * Holds a response made of a mutable list of content entries, where entries may be null, plus an
 * integer error code.
 */
package com.app.service.response



data class RspPersonContent(
    var data: MutableList<Data?>? = mutableListOf(),
    var err_code: Int? = 0,
) {
    /**
     * Every field is nullable, though each defaults to zero, false or an empty string.
     */
    data class Data(
        var content_id: Int? = 0,
        var content_type: Int? = 0,
        var limited_free: Boolean? = false,
        var score: Double? = 0.0,
        var thumb_x: String? = "",
        var thumb_y: String? = "",
        var title: String? = "",
        var vip_only: Boolean? = false,
    )
}
