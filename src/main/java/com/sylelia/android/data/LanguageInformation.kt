/*
 * Holds one language entry; Gson fills translatedTitle from the JSON key long_name.
 */
package com.sylelia.android.data

import com.google.gson.annotations.SerializedName

class LanguageInformation(var id: Int, var code: String, var title: String, @SerializedName("long_name") var translatedTitle: String)
