package com.sylelia.android.data;

import com.google.gson.annotations.SerializedName;

/**
 * This class is used to parse json of Collections API
 */

public class UnifiedCollection {

    @SerializedName("collection")
    Collection collection;

    @SerializedName("message")
    String message;

    /**
     * Gson fills these fields by name, so renaming one leaves it unset.
     */
    public class Collection {
       int id;
       String name;
       int type;
       int user_id;
    }
}
