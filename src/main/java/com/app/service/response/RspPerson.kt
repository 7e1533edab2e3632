/*
 * Nested Kotlin data classes model a response: a wrapper holding an error code and a Data payload,
 * which may hold a TopicBean. Every property is a nullable var with a default, so each class has a
 * no-argument constructor.
 */
package com.app.service.response

/**
 * A fresh instance has a non-null empty Data and err_code 0.
 */
data class RspPerson(
    var `data`: Data? = Data(),
    var err_code: Int? = 0
) {
    /**
     * Unlike the other fields, topic defaults to null, so callers must null-check it.
     */
    data class Data(
        var birthday: Any? = Any(),
        var country: String? = "",
        var created_at: String? = "",
        var desc: String? = "",
        var figure: String? = "",
        var gender: Int? = 0,
        var has_topic: Boolean? = false,
        var id: Int? = 0,
        var local_name: String? = "",
        var name: String? = "",
        var nickname: String? = "",
        var sort: Int? = 0,
        var type: Int? = 0,
        var updated_at: String? = "",
        var url: String? = "",
        var topic: TopicBean? = null
    ) {
        /**
         * Text fields here default to null rather than empty strings.
         */
        data class TopicBean(
            var id: Int? = 0,
            var name: String? = null,
            var logo: String? = null,
            var desc: String? = null,
            var followed: Boolean? = false,
            var threadable: Boolean? = false,
            var followers: String? = null,
            var threads: String? = null,
            var day_threads: Int? = 0
        )
    }
}
