/*
 * Holds a paged list of short videos as nested data classes: the response carries the entries, an
 * error code and a has_more flag, and each entry carries its play URLs. Every property is a
 * nullable var with a default, so each class can be built with no arguments and later filled in.
 */
package com.app.service.response

data class RspShortVideos(
    var data: List<Data>? = listOf(),
    var err_code: Int? = 0,
    var has_more: Boolean? = false

) {
    data class Data(
        var commentable: Boolean? = false,
        var desc: String? = "",
        var duration: Int? = 0,
        var video_id: Int? = 0,
        var favorited: Boolean? = false,
        var id: Int? = 0,
        var play_urls: List<PlayUrl>? = listOf(),
        var posts: Int? = 0,
        var sort: Int? = 0,
        var thumb_x: String? = "",
        var title: String? = "",
        var type: Int? = 0,
        var uped: Boolean? = false,
        var uper_avatar: String? = "",
        var uper_id: Int? = 0,
        var uper_name: String? = "",
        var ups: Int? = 0,
        var views: String? = "",
        var ad_id:Int?=0
    ) {
        /**
         * ad_time defaults to a new Any instance, not null, so a null check alone cannot show that
         * it was never set.
         */
        data class PlayUrl(
            var ad_time: Any? = Any(),
            var bitrate: Int? = 0,
            var download_gold: Int? = 0,
            var downloadable: Boolean? = false,
            var end: Int? = 0,
            var id: Int? = 0,
            var p2p_url: String? = "",
            var quality: Int? = 0,
            var quality_name: String? = "",
            var soft_dec: Boolean? = false,
            var start: Int? = 0,
            var title: String? = "",
            var urls: List<String>? = listOf(),
            var watch_gold: Int? = 0,
            var watchable: Boolean? = false
        )
    }
}
