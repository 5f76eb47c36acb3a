/*
 * Gson model that holds the number read from the JSON "count" field.
 */
package com.sylelia.android.data;

import com.google.gson.annotations.SerializedName;

public class VdbExhibitorMissedCallNotification {
    @SerializedName("count")
    public int count;
}
