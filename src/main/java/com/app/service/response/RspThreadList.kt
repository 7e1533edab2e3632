/*
 * Models a response of thread entries with an error code and a has_more flag, where each entry may
 * carry a nested topic.
 */
package com.app.service.response

/**
 * All properties are nullable vars with defaults, so construction with no arguments works, but any
 * field can still be set to null.
 */
data class RspThreadList(
        var data: List<Data>? = emptyList(),
        var err_code: Int? = 0,
        var has_more: Boolean? = false
) {
    /**
     * One thread entry; topic alone defaults to null, while other fields default to empty, false
     * or zero values.
     */
    data class Data(
            var avatar: String? = "",
            var content: String? = "",
            var highlighted: Boolean? = false,
            var id: Int? = 0,
            var nickname: String? = "",
            var sticky: Boolean? = false,
            var title: String? = "",
            var created_at: String? = "",
            var type: Int? = 0,
            var ups: Int? = 0,
            var posts: Int? = 0,
            var uped: Boolean? = false,
            var urls: List<String>? = emptyList(),
            var user_id: Int? = 0,
            var topic: TopicBean? = null,
            var top: Boolean? = false,
            var update: String? = "",
            var ad_id: Int? = 0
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
                var followers_s: String? = null,
                var day_threads: Int? = 0
        )
    }
}
