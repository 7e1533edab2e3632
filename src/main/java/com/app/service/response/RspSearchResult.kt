/*
 * Models a search response as a found flag, an error code and a list of result items, each with
 * ids, thumbnails, title, score and access flags.
 */
package com.app.service.response

data class RspSearchResult(
    var data: List<Data>? = emptyList(),
    var err_code: Int? = 0,
    var found: Boolean? = false
) {

    /**
     * Every field is nullable and has a default value.
     */
    data class Data(
        var content_id: Int? = 0,
        var content_type: Int? = 0,
        var limited_free: Boolean? = false,
        var provider_id: Int? = 0,
        var thumb_y: String? = "",
        var thumb_x: String? = "",
        var title: String? = "",
        var score: Float? = 0f,
        var overlay: String? = "",
        var vip_only: Boolean? = false,
        var threadable: Boolean? = false,
        var followers: String? = ""
    )
}
