/*
 * Models an images response whose nested Data holds two nullable string lists, pages and images.
 */
package com.app.service.response

data class RspMallImages(
    var api: String?,
    var data: Data?,
    var ret: MutableList<String>?,
    var v: String?,
) {
    data class Data(
        var pages: MutableList<String>?,
        var images: MutableList<String>?,
    )
}
