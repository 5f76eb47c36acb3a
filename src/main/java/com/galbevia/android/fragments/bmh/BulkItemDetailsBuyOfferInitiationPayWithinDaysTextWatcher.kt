/*
 * Keeps a pay-within-days field from ever being empty or starting with a zero. Clearing the field
 * turns it into "0", and typing after that zero drops it, so "05" becomes "5".
 */
package com.galbevia.android.fragments.bmh

import android.text.Editable
import android.text.TextWatcher

/**
 * Pay Within Days Text Watcher.
 */
class BulkItemDetailsBuyOfferInitiationPayWithinDaysTextWatcher : TextWatcher {

    private var isEditing = false

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Do Nothing
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Do Nothing
    }

    override fun afterTextChanged(s: Editable) {
        if (s.isEmpty()) {
            s.append("0")
        } else if (!isEditing && s[0] == '0') {
            isEditing = true
            s.replace(0, 1, "")
            isEditing = false
        }
    }
}
