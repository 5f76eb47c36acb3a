package com.sylelia.android.data;

/**
 * This class is used to parse json of Collections API
 */

public class UnifiedCollectionDetails {
    /**
     * Top-level wrapper: the detail sits under the collection key.
     */
    public UnifiedCollectionDetail collection;
}
