/*
 * Callback contract delivering share input: a nullable email array and optional comments.
 */
package com.galbevia.android.listeners

interface OnShareCallBackListener {
    fun onShareClicked(emails: Array<String?>?, comments: String?)
}
