/*
 * Models a response as a nullable result code plus a nullable Data payload describing one promoted
 * item's link, prices, commission and coupon window; every property is mutable and nullable.
 */
package com.app.service.response

data class RspMallCoupon(
        /** 业务数据 */
        var data: Data?,
        /** 返回码 */
        var err_code: Int?
) {
    /**
     * Prices and commission are Int while commission_rate is Double; coupon start and end times
     * stay unparsed strings.
     */
    data class Data(
            /** 商品ID */
            var id: Int?,
            /** 推广链接 */
            var click_url: String?,
            /** 商品原价 */
            var price: Int?,
            /** 券后价 */
            var coupon_price: Int?,
            /** 佣金率 */
            var commission_rate: Double?,
            /** 佣金 */
            var commission: Int?,
            /** 淘口令 */
            var tpwd: String?,
            /** 券地址 */
            var coupon_url: String?,
            /** 二维码 */
            var qr_code: String?,
            /** 生效起始时间 */
            var coupon_start_at: String?,
            /** 失效时间 */
            var coupon_end_at: String?
    )
}
