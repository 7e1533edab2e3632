package com.app.thread

/**
 * Content id and type of an item to delete, posted on the EventBus with code 8388612.
 */
data class ContentDeleteBean(
    var mContentId: Long? = null,
    var mContentType: Int? = null
)
