/*
 * Immutable holder of three values, each of which may be null.
 */
package com.app.service.response

data class DataCodeParse(
    val amount: Int?,
    val avatar: String?,
    val nickname: String?
)
