/*
 * Plain holder for a device token, its device type and id.
 */
package com.sylelia.android.data

class DeviceToken {
    @JvmField
    var device_type: String? = null

    @JvmField
    var id = 0

    @JvmField
    var token: String? = null
}
