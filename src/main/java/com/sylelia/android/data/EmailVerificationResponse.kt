/*
 * Holds a single nullable message, the only field this response keeps.
 */
package com.sylelia.android.data

class EmailVerificationResponse {
    var message: String? = null
}
