/*
 * Holds a paged list result: a list of entries, an error code and a more-pages flag, all nullable
 * with defaults, so a no-argument instance starts with an empty list, code 0 and false.
 */
package com.app.service.response



data class RspMyPostList(
    var data: List<Data>? = emptyList(),
    var err_code: Int? = 0,
    var has_more: Boolean? = false
) {
    data class Data(
        var avatar: String? = "",
        var content: String? = "",
        var created_at: String? = "",
        var downs: Int? = 0,
        var id: Int? = 0,
        var nickname: String? = "",
        var post_id: Int? = 0,
        var posts: List<Data>? = emptyList(),
        var thread_id: Int? = 0,
        var to_nickname: String? = "",
        var thread_title: String? = "",
        var to_user_id: Int? = 0,
        var topic_id: Int? = 0,
        var uped: Boolean? = false,
        var ups: Int? = 0,
        var user_id: Int? = 0
    )
}
