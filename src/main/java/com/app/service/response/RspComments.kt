/*
 * Models a nested, mutable result made of DataBean and RangeBean lists plus scalar fields, with
 * every level implementing java.io.Serializable so the whole tree serializes together.
 */
package com.app.service.response

import java.io.Serializable

/**
 * All properties are nullable and have defaults, so an instance with no arguments is valid, but
 * passing null explicitly still overrides any default.
 */
data class RspComments (
        var data: List<DataBean>? = emptyList(),
        var err_code: Int? = 0,
        var range: List<RangeBean>? = emptyList(),
        var first_timestamp: Int? = 0,
        var has_more: Boolean? = false
): Serializable {

        data class DataBean (
                var avatar: String? = "",
                var color: String? = "",
                var content: String? = "",
                var content_id: Int? = 0,
                var content_type: Int? = 0,
                var downs: Int? = 0,
                var gravity: Int? = 0,
                var id: Int? = 0,
                var location: String? = "",
                var nickname: String? = "",
                var play_position: Int? = 0,
                var posted_at: Int? = 0,
                var reply_id: Int? = 0,
                var title: String? = "",
                var uped: Boolean? = false,
                var ups: Int? = 0,
                var user_id: Int? = 0
        ): Serializable

        /**
         * Both bounds default to 0, and nothing here enforces that start is at most end.
         */
        data class RangeBean (
                var end: Int? = 0,
                var start: Int? = 0
        ): Serializable
}
