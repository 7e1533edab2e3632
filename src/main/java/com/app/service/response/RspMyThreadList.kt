/*
 * Models a thread list reply: an outer record with an error code and a more-pages flag wraps
 * thread entries, each of which may hold a topic.
 */
package com.app.service.response

/**
 * All properties are nullable vars with defaults, so a no-argument constructor exists.
 */
data class RspMyThreadList(
    var data: List<Data>? = emptyList(),
    var err_code: Int? = 0,
    var has_more: Boolean? = false
) {
    /**
     * Only topic defaults to null; the other fields start empty, false or zero.
     */
    data class Data(
        var announcement: Boolean? = false,
        var avatar: String? = "",
        var content: String? = "",
        var created_at: String? = "",
        var favorited: Boolean? = false,
        var id: Int? = 0,
        var nickname: String? = "",
        var posts: Int? = 0,
        var sticky: Boolean? = false,
        var title: String? = "",
        var topic: TopicBean? = null,
        var type: Int? = 0,
        var uped: Boolean? = false,
        var ups: Int? = 0,
        var urls: List<String>? = emptyList(),
        var user_id: Int? = 0
    ) {
        /**
         * Its text fields default to null, unlike the empty strings used in Data.
         */
        data class TopicBean(
            var id: Int? = 0,
            var name: String? = null,
            var logo: String? = null,
            var desc: String? = null,
            var followed: Boolean? = false,
            var threadable: Boolean? = false,
            var type: Int? = 0,
            var content_type: Int? = 0,
            var content_id: Int? = 0,
            var followers: Int? = 0,
            var day_threads: Int? = 0
        )
    }
}
