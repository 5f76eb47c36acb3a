/*
 * Callback that receives a clicked Item together with its position in the list.
 */
package com.galbevia.android.adapters;

import com.sylelia.android.data.Item;

public interface OnDiamondClickedListener {
    void onDiamondClicked(Item item, int position);
}
