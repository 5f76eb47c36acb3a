/*
 * Response holder: a message, plus data with a notice and a can_accept_request flag that is false
 * unless set.
 */
package com.sylelia.android.data

class CanAcceptRequestResult {
    @JvmField
    var data: Data? = null
    @JvmField
    var message: String? = null

    class Data {
        @JvmField
        var can_accept_request = false
        @JvmField
        var notice: String? = null

    }
}
