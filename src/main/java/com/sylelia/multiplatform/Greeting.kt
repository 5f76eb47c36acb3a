/*
 * Builds a greeting string that names the running Android SDK level, taken from Platform.
 */
package com.sylelia.multiplatform

class Greeting {
    fun greeting(): String {
        return "Hello, ${Platform().platform}!"
    }
}
