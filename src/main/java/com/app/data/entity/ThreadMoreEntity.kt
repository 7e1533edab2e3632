/*
 * Holds a content id and type, a user id and a top flag, each nullable.
 */
package com.app.data.entity

data class ThreadMoreEntity(
    val contentId: Int?,
    val contentType: Int?,
    val userId: Int?,
    val top: Boolean?
)
