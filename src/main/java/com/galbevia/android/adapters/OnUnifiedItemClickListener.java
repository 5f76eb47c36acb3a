/*
 * Callback that receives the single ProductDetailsInfo behind a clicked row.
 */
package com.galbevia.android.adapters;

import com.sylelia.android.data.ProductDetailsInfo;

public interface OnUnifiedItemClickListener {
    void onUnifiedItemClicked(ProductDetailsInfo item);
}
