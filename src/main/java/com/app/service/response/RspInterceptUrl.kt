/*
 * Holds the ad_url and data string lists plus an error code, all nullable.
 */
package com.app.service.response

data class RspInterceptUrl(
    var ad_url: List<String>? = listOf(),
    var data: List<String>? = listOf(),
    var err_code: Int? = 0,
)
