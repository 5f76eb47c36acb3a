/*
 * Mirrors a nested reply shape, from response to body to a variations list, with every level
 * nullable.
 */
package com.galbevia.android

import com.sylelia.android.data.ItemVariation

class ItemVariationResponse {
    @JvmField
    var response: VariationResponse? = null

    class VariationResponse {
        var body: ItemVariationBody? = null
    }

    class ItemVariationBody {
        var variations: ArrayList<ItemVariation>? = null
    }

}
