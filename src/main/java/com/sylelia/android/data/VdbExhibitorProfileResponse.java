/*
 * Gson model that maps the JSON "company" object onto a VdbExhibitor.
 */
package com.sylelia.android.data;

import com.google.gson.annotations.SerializedName;

public class VdbExhibitorProfileResponse {
    @SerializedName("company")
    public VdbExhibitorResponse.VdbExhibitor exhibitor;
}
