/*
 * Mutable row model for one chat message, holding text, sender and delivery state.
 */
package com.sylelia.android.data

class DisplayableMessage {
    @JvmField
    var isOther = false
    @JvmField
    var createdAt: String? = null
    var timestamp: Long = 0
    @JvmField
    var message: String? = null
    @JvmField
    var name: String? = null
    @JvmField
    var sent = false
    @JvmField
    var hasFailedToSend = false
}
