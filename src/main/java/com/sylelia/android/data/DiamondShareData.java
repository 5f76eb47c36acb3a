/*
 * Holds a single share_key string wrapped inside a nested Data object.
 */
package com.sylelia.android.data;

public class DiamondShareData {
    public Data data;

    public class Data {
        public String share_key;
    }
}
