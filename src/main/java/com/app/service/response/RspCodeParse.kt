/*
 * Holds a nullable parse payload, an error code and an optional error message.
 */
package com.app.service.response

data class RspCodeParse(
    val `data`: DataCodeParse?,
    val err_code: Int?,
var err_msg: String? = null
)
