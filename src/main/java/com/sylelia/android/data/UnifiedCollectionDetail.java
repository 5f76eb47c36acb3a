package com.sylelia.android.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This class is used to parse json of Collections API
 */

public class UnifiedCollectionDetail {

    public int id;
    public String name;
    public int count;

    /**
     * Items are grouped by product, and each group holds its own item list.
     */
    @SerializedName("collection_items")
    public List<UnifiedFavorite> collectionItems;
}
