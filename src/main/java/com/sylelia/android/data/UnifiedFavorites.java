package com.sylelia.android.data;

import java.util.List;

/**
 * This class is used to parse json of Collections API
 */

public class UnifiedFavorites {
    public String message;
    public int favorites_count;
    /**
     * Same grouped-by-product shape as collection items.
     */
    public List<UnifiedFavorite> favorites;
}
