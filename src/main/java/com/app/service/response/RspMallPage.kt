/*
 * Models a page response as nested data classes: the outer class pairs a Data page with err_code,
 * the page holds Sections, and each Section holds one Style and a list of Feeds. Every property is
 * a nullable var with no default, so each constructor needs every argument, even if null, and
 * readers must null-check each level before going deeper.
 */
package com.app.service.response

/**
 * Being a data class, equality compares both data and err_code, including the whole nested tree.
 */
data class RspMallPage (
        var data: Data?,
        var err_code:Int?
){
    data class Data(
            var id: Int?,
            var type: Int?,
            var alias: String?,
            var name: String?,
            var icon: String?,
            var sort: Int?,
            var has_data: Boolean?,
            var sections: List<Section>?
    ) {
        data class Section(
                var id: Int?,
                var name: String?,
                var disabled: Boolean?,
                var sort: Int?,
                var style: Style?,
                var feeds: List<Feed>?

        ) {
            data class Style(
                    var layout: Int?,
                    var interval: Int?,
                    var top_margin: Int?,
                    var columns: Int?,
                    var paging: Boolean?
            )
            /**
             * Prices, fees and commission are Int, but volume and day_volume are String, so
             * arithmetic on volumes needs parsing that can fail on non-numeric text.
             */
            data class Feed(
                    var id: Int?,
                    var content_type: Int?,
                    var content_id: Long?,
                    var platform: Int?,
                    var source_id: Long?,
                    var seller_id: Long?,
                    var shop_type: Int?,
                    var sort: Int?,
                    var title: String?,
                    var coupon_url: String?,
                    var recommend: String?,
                    var thumb: String?,
                    var price: Int?,
                    var net_price: Int?,
                    var post_fee: Int?,
                    var origination: String?,
                    var coupon_price: Int?,
                    var volume: String?,
                    var day_volume: String?,
                    var index: Int?,
                    var released_at: String?,
                    var expired_at: String?,
                    var video: String?,
                    var url: String?,
                    var coupon_id: String?,
                    var commission: Int?
            )
        }
    }
}
