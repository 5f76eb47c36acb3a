/*
 * Holds the notification count nested under data; count stays 0 unless set.
 */
package com.sylelia.android.data

class NotificationsCount {
    @JvmField
    var data: Data? = null

    class Data {
        @JvmField
        var count = 0
    }
}
