/*
 * Callback contract handing over a created File together with a certUrl string.
 */
package com.galbevia.android.listeners

import java.io.File

interface OnFileCreated {
    fun onFileCreated(file: File, certUrl: String)
}
