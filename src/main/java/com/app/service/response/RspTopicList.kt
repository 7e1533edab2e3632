/*
 * Carries a list of topic records with an error code and a has_more flag; every field is nullable
 * with a default, so any argument left out starts as zero, empty or false.
 */
package com.app.service.response



data class RspTopicList(
    var data: List<Data>? = emptyList(),
    var err_code: Int? = 0,
    var has_more: Boolean? = false
) {
    /**
     * Unlike the other optional strings, followers_s and threads default to null, and stickies
     * defaults to a bare Any() object.
     */
    data class Data(
        var app_id: Int? = 0,
        var content_id: Int? = 0,
        var content_type: Int? = 0,
        var created_at: String? = "",
        var created_by: Int? = 0,
        var desc: String? = "",
        var id: Int? = 0,
        var logo: String? = "",
        var name: String? = "",
        var sort: Int? = 0,
        var stickies: Any? = Any(),
        var type: Int? = 0,
        var updated_at: String? = "",
        var version_id: Int? = 0,

        var followers: Int? = 0,
        var followers_s: String? = null,
        var threads: String? = null,
        var followed: Boolean? = false,
        var threadable: Boolean? = false
    )
}
