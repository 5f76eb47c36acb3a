/*
 * Sends add-to-cart and delete-from-cart requests through the shared Api service and reports their
 * outcome through small callback interfaces. Each request is enqueued with a VDBCallback tied to
 * the calling activity, and that base callback's handling runs before the result is passed on.
 * Successful adds also log an add_to_cart analytics event. Two helper methods pick cart type
 * strings from the signed-in user's feature flags for a given app type.
 */
package com.galbevia.android.controllers;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.sylelia.android.data.CartItemsResult;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.SignedUser;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.FacebookAnalyticsUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CartManager {

    private static CartManager cartManager;

    /**
     * Created on the first call, and the same instance is returned after that; it holds no state
     * of its own.
     */
    public static CartManager getInstance(){
        if(cartManager == null){
            cartManager = new CartManager();
        }
        return cartManager;
    }

    public interface addToCartCallback {
        void successfullyAddedToCart(CartItemsResult cartItemsResult);

        void operationGotFailed();
    }

    public interface deleteFromCart {
        void deleteFromOrderCart(CartItemsResult response);

        void operationFailed();
    }

    public void addItemToCart(HashMap<String, Object> params,
                              addToCartCallback callback,
                              Activity activity,
                              Item item,
                              String itemType) {
        // The success callback fires only when the HTTP call succeeds and both the body and its
        // response field are non-null. A non-success status or an empty body calls neither
        // callback, and operationGotFailed is called only from onFailure.
        Api.getService().addToCart(params).enqueue(new VDBCallback<CartItemsResult>(activity) {
            @Override
            public void onResponse(Call<CartItemsResult> call, Response<CartItemsResult> response) {
                super.onResponse(call, response);

                if (response.isSuccessful()) {
                    CartItemsResult responseObject = response.body();

                    if (responseObject != null && responseObject.response != null) {
                        callback.successfullyAddedToCart(responseObject);

                        // The event uses the item's id, the given type, the currency symbol and
                        // the total sales price. It is logged only after the caller has been told
                        // of the success.
                        new FacebookAnalyticsUtil().logAddToCartEvent("add_to_cart",
                                String.valueOf(item.getId()),
                                itemType,
                                item.getCurrency_symbol(),
                                item.getTotalSalesPrice());
                    }
                }
            }

            @Override
            public void onFailure(Call<CartItemsResult> call, Throwable t) {
                super.onFailure(call, t);
                callback.operationGotFailed();
            }
        });
    }

    /**
     * Same flow as addItemToCart, but the request body is a prebuilt JsonObject sent through the
     * jewelry endpoint.
     */
    public void addItemToCartJewelry(JsonObject jsonObject, addToCartCallback callback, Activity activity, Item item, String itemType) {

        Api.getService().addToCartJewelry(jsonObject).enqueue(new VDBCallback<CartItemsResult>(activity) {
            @Override
            public void onResponse(Call<CartItemsResult> call, Response<CartItemsResult> response) {
                super.onResponse(call, response);

                if (response.isSuccessful()) {
                    CartItemsResult responseObject = response.body();

                    if (responseObject != null && responseObject.response != null) {
                        callback.successfullyAddedToCart(responseObject);

                        new FacebookAnalyticsUtil().logAddToCartEvent("add_to_cart",
                                String.valueOf(item.getId()),
                                itemType,
                                item.getCurrency_symbol(),
                                item.getTotalSalesPrice());
                    }
                }

            }

            @Override
            public void onFailure(Call<CartItemsResult> call, Throwable t) {
                super.onFailure(call, t);
                callback.operationGotFailed();
            }
        });
    }

    public void deleteCartItem(int itemId, String itemType, String cartType, String appType, final deleteFromCart listener, Activity activity) {

        Api.getService().deleteCartItem(itemId, itemType, cartType, appType).enqueue(new VDBCallback<CartItemsResult>(activity) {
            @Override
            public void onResponse(Call<CartItemsResult> call, Response<CartItemsResult> response) {
                super.onResponse(call, response);

                // Unlike the add calls, this one only checks that the body is non-null before
                // passing it on; its response field is not checked.
                if (response.isSuccessful()) {
                    CartItemsResult CartItemsResult = response.body();
                    if (CartItemsResult != null) {
                        listener.deleteFromOrderCart(CartItemsResult);
                    }
                }
            }

            @Override
            public void onFailure(Call<CartItemsResult> call, Throwable t) {
                super.onFailure(call, t);
                listener.operationFailed();
            }
        });

    }

    /**
     * The result depends only on SignedUser.isOrderCardEnabled for the app type: order_cart when
     * it is enabled, retail_order otherwise.
     */
    public String cartType(int appType, String cartType){

        if(SignedUser.isOrderCardEnabled(appType)){
            return "order_cart";
        }else {
            return "retail_order";
        }

    }

    /**
     * Later checks override earlier ones. With bulk and retail both on, the result is
     * retail_order. With bulk on, retail off and order card off, it is request. With bulk on,
     * retail off and order card on, it is order_cart. With all three off, it is the empty string.
     */
    public String cartRequestType(int appType, String itemType){

        boolean bulkOrdersEnabled = SignedUser.showBulkRequestFeature(itemType, appType);
        boolean retailOrdersEnabled = SignedUser.showShoppingCartFeature(appType);
        boolean bulkCardEnabled = SignedUser.isOrderCardEnabled(appType);

        String url="";

        if(bulkOrdersEnabled){
            url = "request";
        }

        if(retailOrdersEnabled){
            url = "retail_order";
        }else if (bulkCardEnabled){
            url = "order_cart";
        }

        return url;

    }
}
