/*
 * Holds a decoded rank reply with an error code and a nullable list of nullable entries.
 */
package com.app.service.response

data class RspRank(
    var data: List<Data?>? = emptyList(),
    var err_code: Int? = 0
) {
    /**
     * Each entry pairs a content id and type with a Double score, sort value, title and thumbnail
     * strings.
     */
    data class Data(
        var content_id: Int? = 0,
        var content_type: Int? = 0,
        var overlay: String? = "",
        var recommend: String? = "",
        var score: Double? = 0.0,
        var sort: Int? = 0,
        var thumb_x: String? = "",
        var thumb_y: String? = "",
        var title: String? = ""
    )
}
