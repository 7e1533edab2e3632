/*
 * Immutable record whose sixteen fields are all nullable, so any of them may be absent.
 */
package com.app.service.response

/**
 * created_at and updated_at stay Strings; nothing here parses them into dates.
 */
data class ProductListData(
    val app_id: Int?,
    val created_at: String?,
    val desc: String?,
    val disabled: Boolean?,
    val discount: Int?,
    val duration: Int?,
    val frequency: Int?,
    val icon: String?,
    val id: Int?,
    val name: String?,
    val os_type: Int?,
    val parent_id: Int?,
    val price: Int?,
    val sort: Int?,
    val type: Int?,
    val updated_at: String?
)
