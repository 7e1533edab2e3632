/*
 * Nested mutable data classes model a topic response: an error code wrapping a Data payload, which
 * holds a list of Sticky entries.
 */
package com.app.service.response

/**
 * Each property is nullable but defaults to an empty string, zero, false or an empty list, so a
 * no-argument instance holds no nulls.
 */
data class RspTopic(var data: Data? = Data(), var err_code: Int? = 0) {
    data class Data(var desc: String? = "",
                    var id: Int? = 0,
                    var logo: String? = "",
                    var name: String? = "",
                    var followed: Boolean? = false,
                    var stickies: List<Sticky>? = emptyList(),
                    var type: Int? = 0) {
        /**
         * Because urls is typed List<Any>, its elements carry no compile-time element type.
         */
        data class Sticky(var avatar: String? = "",
                          var content: String? = "",
                          var highlighted: Boolean? = false,
                          var id: Int? = 0,
                          var nickname: String? = "",
                          var sticky: Boolean? = false,
                          var title: String? = "",
                          var topicId: Int? = 0,
                          var type: Int? = 0,
                          var urls: List<Any>? = emptyList(),
                          var user_id: Int? = 0)
    }
}
