/*
 * Serves jewelry types from SearchPreferences' static storage instead of the network;
 * setJewelryTypes hands a list to the same class that getJewelryTypes reads.
 */
package com.galbevia.android.repositories;

import com.sylelia.android.data.JewelryType;
import com.sylelia.android.data.SearchPreferences;

import java.util.ArrayList;

public class LocalRepository implements  RepositoryContract {
    @Override
    public ArrayList<JewelryType> getJewelryTypes() {
        return SearchPreferences.getJewelryTypes();
    }

    public void setJewelryTypes(ArrayList<JewelryType> jewelryTypes){
        SearchPreferences.setJewelryTypes(jewelryTypes);
    }
}
