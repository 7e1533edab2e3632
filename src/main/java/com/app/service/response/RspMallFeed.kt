/*
 * Holds a mall feed response: a nullable list of Data items alongside an error code. Every field
 * is a nullable var, so an absent value stays null instead of blocking construction.
 */
package com.app.service.response

data class RspMallFeed(
    var data: MutableList<Data>?,
    var err_code: Int?,
) {
    /**
     * Each feed item keeps its prices, fees and commission as Int, but its volumes and release and
     * expiry times as String, so comparing or adding them needs a conversion first.
     */
    data class Data(
        var id: Long?,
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
        var video: String?,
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
        var url: String?,
        var coupon_id: String?,
        var commission: Int?,
    )
}
