/*
 * Carries one mall search response: an error code and a nullable list of items, each holding a
 * listing's prices, coupon, seller, media and link.
 */
package com.app.service.response

data class RspMallSearchResult(
    var `data`: List<Data>?,
    var err_code: Int?
) {
    /**
     * All fields are nullable, so readers must check each one; released_at and expired_at are Any?
     * with no fixed type.
     */
    data class Data(
        var id: Long?,
        var content_type: Int?,
        var content_id: Long?,
        var platform: Int?,
        var source_id: Long?,
        var seller_id: Long?,
        var coupon_id: String?,
        var shop_type: Int?,
        var sort: Int?,
        var title: String?,
        var thumb: String?,
        var price: Int?,
        var net_price: Int?,
        var commission: Int?,
        var post_fee: Int?,
        var origination: String?,
        var coupon_price: Int?,
        var volume: String?,
        var index: Int?,
        var released_at: Any?,
        var video: String?,
        var url: String?,
        var expired_at: Any?
    )
}
