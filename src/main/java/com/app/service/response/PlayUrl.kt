/*
 * Immutable entry of the kind held in Data.play_urls.
 */
package com.app.service.response

/**
 * All fields are nullable; ad_time is Any?, so its type must be checked before use.
 */
data class PlayUrl(
    val ad_time: Any?,
    val bitrate: Int?,
    val download_gold: Int?,
    val downloadable: Boolean?,
    val end: Int?,
    val id: Int?,
    val quality: Int?,
    val quality_name: String?,
    val soft_dec: Boolean?,
    val start: Int?,
    val title: String?,
    val watch_gold: Int?,
    val watchable: Boolean?
)
