/*
 * Wraps data holding a can_request flag, false by default, and a message.
 */
package com.sylelia.android.data

class CanRequest {
    @JvmField
    var data: Data? = null
    class Data {
        @JvmField
        var can_request = false
        @JvmField
        var message: String? = null

    }
}
