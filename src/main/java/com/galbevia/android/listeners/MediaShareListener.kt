/*
 * Callback to share one media item, where the PDF file may be null.
 */
package com.galbevia.android.listeners

import java.io.File

interface MediaShareListener {
    fun shareIndividualMedia(type : String,link :String, certUrl:String,pdfFile: File?)
}
