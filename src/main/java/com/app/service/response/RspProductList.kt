/*
 * Carries a product list response: nullable items, an error code and a mutable error message.
 */
package com.app.service.response

data class RspProductList(
    val data: List<ProductListData>?,
    val err_code: Int?,
    var err_msg: String?
)
