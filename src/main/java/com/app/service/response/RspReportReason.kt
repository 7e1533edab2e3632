/*
 * Report-reason response: a list of reason strings, an error code and an optional error message.
 */
package com.app.service.response

data class RspReportReason(
    var data: List<String>? = listOf(),
    var err_code: Int? = 0,
    var err_msg: String? = null
)
