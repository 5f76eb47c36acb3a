package com.sylelia.android.data

import com.google.gson.annotations.SerializedName

/**
 * One issue type that can be reported.
 */
data class ReportIssueResponse (
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("name")
        var name: String? = null

)
