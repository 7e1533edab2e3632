/*
 * Models a response with named groups of tags, a display style, a type code and an error code;
 * every field has a default, so an instance can be built without arguments.
 */
package com.app.service.response

data class RspFilterTag(
    var data: Data? = Data(),
    var err_code: Int? = 0
) {
    data class Data(
        var properties: List<Property>? = emptyList(),
        var style: Style? = Style(),
        var type: Int? = 0
    ) {
        /**
         * Without arguments, columns is zero and all three display flags are false.
         */
        data class Style(
            var columns: Int? = 0,
            var display_desc: Boolean? = false,
            var display_score: Boolean? = false,
            var display_title: Boolean? = false
        )
        /**
         * Pairs a name with its tags, which default to an empty list rather than null.
         */
        data class Property(
            var name: String? = "",
            var tags: List<Tag>? = emptyList()
        ) {
            data class Tag(
                var id: Int? = 0,
                var name: String? = "",
                var type: Int? = 0
            )
        }
    }
}
