/*
 * Immutable value holder linking one item to its PlayUrl entries.
 */
package com.app.service.response

/**
 * Only id is non-null; epg alone defaults to null, so it may be omitted when constructing.
 */
data class Data(
    val desc: String?,
    val id: Int,
    val play_urls: List<PlayUrl>?,
    val sort: Int?,
    val title: String?,
    val commentable :Boolean?,
    val video_id :Int?,
    val video_title :String?,
    val episode_title :String?,
    val epg:com.app.service.response.Epg ? = null
)
