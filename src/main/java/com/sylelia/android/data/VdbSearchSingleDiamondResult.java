/*
 * Models a single-diamond lookup: the header holds the error code and the found count as text
 * rather than an int, and the body holds one Item from "diamond".
 */
package com.sylelia.android.data;

import com.google.gson.annotations.SerializedName;

public class VdbSearchSingleDiamondResult {

    public VdbResponse response;

    public class VdbResponse {
        public VdbHeader header;
        public SearchResult body;
    }

    public class VdbHeader {
        public int error_code;
        public String total_diamonds_found;
    }

    public class SearchResult {

        @SerializedName("diamond")
        public Item item;
    }
}
