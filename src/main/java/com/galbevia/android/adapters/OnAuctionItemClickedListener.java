/*
 * Callback that receives a clicked auction item and its list position.
 */
package com.galbevia.android.adapters;

import com.sylelia.android.data.AuctionItem;

public interface OnAuctionItemClickedListener {
    void onAuctionItemClicked(AuctionItem item, int position);
}
