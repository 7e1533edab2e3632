/*
 * Pairs a single RspPostList.Data entry, reused from that type, with an integer error code.
 */
package com.app.service.response

data class RspPost(
    var data: RspPostList.Data? = RspPostList.Data(),
    var err_code: Int? = 0,
)
