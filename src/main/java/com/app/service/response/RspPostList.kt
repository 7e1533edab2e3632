/*
 * Holds a decoded post list reply with an error code, a has_more flag and a nullable list of
 * nullable entries, each of which can nest further entries of the same shape.
 */
package com.app.service.response

data class RspPostList(
    var data: List<Data?>? = emptyList(),
    var err_code: Int? = 0,
    var has_more: Boolean? = false
) {
    /**
     * Every field is nullable with a default, so an entry can be built with no arguments, and
     * posts reuses this type to hold child entries.
     */
    data class Data(
        var avatar: String? = "",
        var content: String? = "",
        var created_at: String? = "",
        var downs: Int? = 0,
        var id: Int? = 0,
        var nickname: String? = "",
        var post_id: Int? = 0,
        var posts: List<Data?>? = emptyList(),
        var thread_id: Int? = 0,
        var to_nickname: String? = "",
        var to_user_id: Int? = 0,
        var topic_id: Int? = 0,
        var uped: Boolean? = false,
        var ups: Int? = 0,
        var user_id: Int? = 0
    )
}
