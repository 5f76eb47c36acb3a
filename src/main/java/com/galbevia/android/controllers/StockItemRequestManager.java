/*
 * Fetches one stock item request over the network as an RxJava Maybe, running the blocking
 * Retrofit call on the io scheduler. A successful body with no request completes the Maybe empty,
 * and a non-success status fails it. Otherwise the item is given the counterparty location chosen
 * by view type before it is emitted.
 */
package com.galbevia.android.controllers;

import com.sylelia.android.data.NewLocation;
import com.sylelia.android.data.StockItemResponse;
import com.sylelia.android.data.StockRequest;
import com.galbevia.android.network.Api;

import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import retrofit2.Response;

public class StockItemRequestManager {

    public Maybe<StockRequest.StockItem> getItemRequest(int itemId, String viewType, int offerRequestLocationId) {
        return Maybe.fromCallable(() -> {
            Response<StockItemResponse> response = Api
                    .getService()
                    .getStockItem(itemId, false, viewType, offerRequestLocationId)
                    .execute();
            if (response.isSuccessful()) {
                // A null returned from a Maybe callable completes it without a value, so
                // subscribers get onComplete instead of onSuccess.
                if (response.body().getData().getStockItemRequest() == null) return null;

                StockRequest.StockItem stockItem = response.body().getData().getStockItemRequest();
                NewLocation location;
                // In buyer_view the seller location is attached to the item; any other view type
                // gets the buyer location.
                boolean isRequestForBuyer = stockItem.view_type.equals("buyer_view");

                if (isRequestForBuyer) location = stockItem.getSellerLocation();
                else location = stockItem.getBuyerLocation();

                if (stockItem.item != null) {
                    stockItem.item.setNewLocation(location);
                }

                return stockItem;
            }
            // Non-success responses end as onError, e.g. a 404 status gives IOException with
            // message "HTTP 404".
            throw new IOException("HTTP " + response.code());
        }).subscribeOn(Schedulers.io());
    }
}
