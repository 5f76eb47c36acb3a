package com.galbevia.android.utils

object Constants {
    /**
     * Kinds of alert the server names in a reply's message type.
     */
    enum class AlertType {
        SUCCESS, PROGRESS
    }
}
