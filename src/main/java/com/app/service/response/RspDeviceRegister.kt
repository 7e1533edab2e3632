/*
 * Pairs a Long data value with err_code; unlike RspComments, it is not Serializable.
 */
package com.app.service.response

data class RspDeviceRegister (
        var data: Long? = 0,
        var err_code: Int? = 0
)
