/*
 * Holds a response with one nested Data object and an integer error code. The data field defaults
 * to a new empty Data instance rather than null.
 */
package com.app.service.response



data class RspPlayUrl(
    var data: Data? = Data(),
    var err_code: Int? = 0,
){
    /**
     * Every field is nullable, so callers still need null checks even though the defaults are
     * zero, false, empty strings or new empty mutable lists.
     */
    data class Data(
        var bitrate: Int? = 0,
        var download_gold: Int? = 0,
        var downloadable: Boolean? = false,
        var end: Int? = 0,
        var id: Int? = 0,
        var p2p_url: String? = "",
        var quality: Int? = 0,
        var start: Int? = 0,
        var title: String? = "",
        var urls: MutableList<String>? = mutableListOf(),
        var watch_gold: Int? = 0,
        var watchable: Boolean? = false,
        var soft_dec: Boolean? = false,
        var ad_time: MutableList<Int>?= mutableListOf(),
    )
}
