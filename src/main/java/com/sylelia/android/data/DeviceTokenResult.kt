/*
 * Wraps a DeviceToken under data.device_token for a response.
 */
package com.sylelia.android.data

class DeviceTokenResult {
    @JvmField
    var data: Data? = null

    class Data {
        @JvmField
        var device_token: DeviceToken? = null
    }
}
