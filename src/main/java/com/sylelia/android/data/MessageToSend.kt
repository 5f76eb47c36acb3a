/*
 * Holds one outgoing message text; @JvmField exposes it to Java as a plain public field.
 */
package com.sylelia.android.data

class MessageToSend {
    @JvmField
    var message: String? = null
}
