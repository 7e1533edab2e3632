/*
 * Models a video-info response: an envelope with an error message and code wraps a Data payload,
 * which nests Person and Property lists, each Property holding Tag entries. Every field is a
 * nullable var with a default, so each class can be built with no arguments.
 */
package com.app.service.response

/**
 * By default the envelope holds an empty Data, an empty message and code 0.
 */
data class RspVideoInfo(
    var data: Data? = Data(),
    var err_msg: String? = "",
    var err_code: Int? = 0
) {
    /**
     * categories and episodes are typed Any? and default to a bare object, so callers must cast
     * before reading them.
     */
    data class Data(
        var categories: Any? = Any(),
        //是否可以评论
        var commentable: Boolean? = false,
        //当前播出集数
        var current_episode: Int? = 0,
        //描述
        var desc: String? = "",
        //所有播出集数
        var episodes: Any? = Any(),
        var id: Int? = 0,
        var no_ad: Boolean? = false,
        //是否在线
        var online: Boolean? = false,
        //是否完结
        var over: Boolean? = false,

        var persons: List<Person>? = listOf(),
        var properties: List<Property>? = listOf(),
        //评分
        var score: Double? = 0.0,
        var sort: Int? = 0,
        //图片
        var thumb_y: String? = "",
        //标题
        var title: String? = "",
        //总集数
        var total_episode: Int? = 0
    ) {
        data class Person(
            //图片
            var figure: String? = "",
            var id: Int? = 0,
            //名字
            var name: String? = "",
            var type: Int? = 0
        )

        /**
         * Each property pairs a name with its own list of tags.
         */
        data class Property(
            //名字
            var name: String? = "",
            //类型
            var tags: List<Tag>? = listOf()
        ) {
            data class Tag(
                var id: Int? = 0,
                //名字
                var name: String? = ""
            )
        }
    }
}
