/*
 * Models a schedule response as nested data classes: a list of days, each holding its feed
 * entries, plus an error code.
 */
package com.app.service.response

data class RspScheduleList(
    var data: List<Data>? = emptyList(),
    var err_code: Int? = 0
) {
    data class Data(
        var date: String? = "",
        var day: String? = "",
        var today: Boolean = false,
        var feeds: List<Feed>? = emptyList()
    ) {
        /**
         * Every property has a default, so a Feed can be built with no arguments; end_at is typed
         * Any? and defaults to a new Any(), unlike the String start_at.
         */
        data class Feed(
            var content_id: Int? = 0,
            var content_type: Int? = 0,
            var end_at: Any? = Any(),
            var overlay: String? = "",
            var recommend: String? = "",
            var score: Float? = 0f,
            var sort: Int? = 0,
            var start_at: String? = "",
            var thumb_x: String? = "",
            var thumb_y: String? = "",
            var title: String? = "",
            var float: String? = "",
            var float_color: String? = ""
        )
    }
}
