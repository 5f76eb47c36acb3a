package com.sylelia.android.data

/**
 * Activation state of an account, checked before signing in. status 0 lets the sign-in go on, 1
 * means the email is not confirmed yet, 2 to 5 are refusals; message says why.
 */
class UserActivation {
    var status: Int = 0
    var message: String? = null
    var email: String? = null
}
