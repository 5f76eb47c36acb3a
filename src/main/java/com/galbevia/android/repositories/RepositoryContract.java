/*
 * Declares the jewelry-type lookup that an implementation supplies, which may throw.
 */
package com.galbevia.android.repositories;

import com.sylelia.android.data.JewelryType;

import java.util.ArrayList;

public interface RepositoryContract {

    ArrayList<JewelryType> getJewelryTypes() throws Exception;

}
