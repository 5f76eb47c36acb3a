/*
 * A Gson InstanceCreator that hands Gson a SearchParams already built from a menu, search
 * preferences, price mode and product type fixed at construction; Gson then fills the deserialized
 * JSON fields into that object.
 */
package com.galbevia.android.TypeAdapter;

import com.google.gson.InstanceCreator;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.SearchParams;
import com.sylelia.android.data.SearchPreferences;

import java.lang.reflect.Type;

public class SearchParamsInstanceCreator implements InstanceCreator<SearchParams> {
    CustomMenu.Menu customMenu;
    SearchPreferences searchPreferences;
    int priceMode;
    String productType;

    public SearchParamsInstanceCreator(CustomMenu.Menu menu, SearchPreferences searchPreferences, int mPriceMode, String productType) {
        this.customMenu = menu;
        this.searchPreferences = searchPreferences;
        this.priceMode = mPriceMode;
        this.productType = productType;
    }

    @Override
    public SearchParams createInstance(Type type) {
        // The requested Type is ignored, and each call builds a new SearchParams from the same
        // four stored values.
        return new SearchParams(customMenu, searchPreferences, priceMode, productType);
    }
}
