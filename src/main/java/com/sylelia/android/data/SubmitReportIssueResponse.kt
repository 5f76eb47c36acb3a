/*
 * Gson-mapped reply holding a status code and a message; each stays null when its key is absent
 * from the JSON.
 */
package com.sylelia.android.data

import com.google.gson.annotations.SerializedName

data class SubmitReportIssueResponse (
        @SerializedName("status")
        var status: Int? = null,
        @SerializedName("message")
        var message: String? = null

)
