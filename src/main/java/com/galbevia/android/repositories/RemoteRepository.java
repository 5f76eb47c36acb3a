/*
 * Wraps the Retrofit service from Api.getService() in blocking calls. Each method calls execute()
 * on the calling thread and returns the deserialized body, or a field nested inside it. Because
 * execute() does network I/O and blocks, these methods must run off Android's main thread. Network
 * failures surface as IOException. Calls that unwrap nested fields fail with an exception when the
 * body is null, while plain body() returns hand null to the caller.
 */
package com.galbevia.android.repositories;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylelia.android.data.AuctionFilter;
import com.sylelia.android.data.BulkAction;
import com.sylelia.android.data.BulkActionResult;
import com.sylelia.android.data.BuyerEmail;
import com.sylelia.android.data.CartItemsResult;
import com.sylelia.android.data.CollectionData;
import com.sylelia.android.data.Company;
import com.sylelia.android.data.FavoriteCount;
import com.sylelia.android.data.JewelryType;
import com.sylelia.android.data.Locations;
import com.sylelia.android.data.SearchPreferences;
import com.sylelia.android.data.ShareData;
import com.sylelia.android.data.SimpleMessage;
import com.sylelia.android.data.StockItemRequest;
import com.sylelia.android.data.StockItemResponse;
import com.sylelia.android.data.UnifiedCollection;
import com.sylelia.android.data.UnifiedCollectionDetails;
import com.sylelia.android.data.UnifiedFavorites;
import com.sylelia.android.data.VdbExhibitorProfileResponse;
import com.sylelia.android.data.VdbExhibitorResponse;
import com.sylelia.android.data.VdbSearchResult;
import com.sylelia.android.data.VideoCallHistoryResponse;
import com.sylelia.android.data.bulkRequests.UnifiedBulkRequests;
import com.galbevia.android.IlluminexApplication;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VdbResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class RemoteRepository implements RepositoryContract {
    @Override
    public ArrayList<JewelryType> getJewelryTypes() throws Exception {

        // The remote counterpart of LocalRepository. It returns only the jewelry customSearchMenu
        // list from the search menu response.
        return Api.getService().getSearchMenu().execute().body().jewelry.customSearchMenu;
    }

    public ArrayList<AuctionFilter> getAuctionFilters(int auctionId) throws Exception {
        // Unwraps three envelope layers to reach the filter list for the given auction.
        return Api.getService().getAuctionFilters(auctionId).execute().body().auctionItemResponse.responseBody.response;
    }

    /**
     * The flags are checked in order: gemstone, jewelry, then diamond. The first true flag wins,
     * and all false means a lab-grown search. For example, isGemstone=false with isJewelry=true
     * runs the jewelry search with "jewelry[price_mode]".
     */
    public VdbSearchResult getData(boolean isGemstone, boolean isJewelry, boolean isDiamond, int priceMode, ArrayList<String> stockIdentifierValues, Map<String, Object> params) throws  Exception{

        // Copies the caller's map so the keys added below never change it. A null params throws in
        // putAll.
        Map<String, Object> params1 = new HashMap<>();

        params1.putAll(params);

        Response<VdbSearchResult> response = null;

            if (isGemstone) {
                // The preferred group ids are sent with the search. When the list contains 0, the
                // vdb_setting flag is also added.
                List<Integer> preferredGemGroupsIds = SearchPreferences.getPreferredGroupsIdsGemstone(IlluminexApplication.getContext(), true);
                if (preferredGemGroupsIds.contains(0)) {
                    params1.put("gemstone[vdb_setting]", true);
                }
                params1.put("price_mode", priceMode);
                response = Api.getService().searchGemById(params1, stockIdentifierValues, preferredGemGroupsIds).execute();
            } else if (isJewelry) {
                List<Integer> preferredJewGroupsIds = SearchPreferences.getPreferredGroupsIdsJewelry(IlluminexApplication.getContext(), true);
                if (preferredJewGroupsIds.contains(0)) {
                    params1.put("jewelry[vdb_setting]", true);
                }
                // Jewelry sends its price mode under the namespaced key, while the other branches
                // use plain "price_mode".
                params1.put("jewelry[price_mode]", priceMode);
                response = Api.getService().searchJewById(params1, stockIdentifierValues, preferredJewGroupsIds).execute();

            } else if (isDiamond) {
                params1.put("price_mode", priceMode);
                // The diamond search takes the identifiers first and the params second, the
                // reverse of the gem and jewelry calls.
                response = Api.getService().searchDiamondsById(stockIdentifierValues, params1).execute();

            } else {
                // Lab-grown diamonds use the diamond search with an extra flag
                params1.put("price_mode", priceMode);
                params1.put("lab_grown", true);
                response = Api.getService().searchDiamondsById(stockIdentifierValues, params1).execute();
            }


        // Every branch assigns response, so this returns the body of whichever call ran; an HTTP
        // error gives null.
        return response.body();
    }

    public StockItemResponse getStockItem(StockItemRequest request) throws Exception{
        return Api.getService().stockItemRequest(request).execute().body();
    }

    public ArrayList<VdbExhibitorResponse.VdbExhibitor> getExhibitors() throws Exception {
        Response<VdbResponse<VdbExhibitorResponse>> response = Api.getService().getExhibitors().execute();
        // Returns the supplier list only when a body arrived and its own isSuccessful() is true.
        // Otherwise it returns null, so callers must check for null.
        if ( response.body() != null && response.body().isSuccessful() ){
            return response.body().response.body.suppliers;
        }

        return null;
    }

    public VdbSearchResult searchGemByCert(Map<String, Object> params) throws  IOException{
        return Api.getService().searchGemByCert(params).execute().body();
    }
    public VdbSearchResult searchDiamondByCert(Map<String, Object> params) throws IOException {
        return Api.getService().searchDiamondByCert(params).execute().body();
    }

    public ArrayList<VideoCallHistoryResponse.VideoCallLog> getCallLogs() throws Exception {
        Response<VdbResponse<VideoCallHistoryResponse>> response = Api.getService().getCallLogs().execute();
        // Same guard as getExhibitors: null unless the envelope reports success, else the calls
        // list.
        if ( response.body()!= null && response.body().isSuccessful() ){
            return response.body().response.body.calls;
        }

        return null;
    }

    public StockItemResponse getModifiedStockItem(StockItemRequest stockItemRequest, int id, int action) throws Exception{
        // The id and action travel with the request body, and the response body is returned
        // unchanged.
        return Api.getService().modifyStockItemRequest(stockItemRequest, id, action).execute().body();
    }

    public VdbExhibitorProfileResponse getExhibitorProfileInfo(int supplier_id) throws Exception{
        // Unwraps the envelope's response.body, so a missing body throws instead of returning
        // null.
        return Api.getService().getExhibitorProfileInfo(supplier_id).execute().body().response.body;
    }

    public Locations getLocations (Map<String, Object> params) throws IOException{
        return Api.getService().getLocations(params).execute().body();
    }

    public ArrayList<Company> getSuppliers(Map<String, Object> params, List<Integer> supplierIds) throws IOException{
        // The supplier ids are sent with the query map and the list body is returned as it
        // arrives.
        return Api.getService().getCompanies(params,supplierIds).execute().body();
    }

    public BuyerEmail getEmails(Map<String, Object> params, List<Integer> emailIds) throws IOException{
        return Api.getService().getEmails(params, emailIds).execute().body();
    }

    public UnifiedFavorites getUnifiedFavorites(HashMap<String, Object> params) throws IOException{
        return Api.getService().getUnifiedFavorites(params).execute().body();
    }

    public SimpleMessage removeFavorites(List<Integer> stockItems) throws IOException{
        return Api.getService().removeFavorites(stockItems).execute().body();
    }

    public CollectionData getUnifiedCollections(HashMap<String, Object> params) throws IOException{
        return Api.getService().getUnifiedCollections(params).execute().body();
    }

    public UnifiedCollection addNewUnifiedCollection(HashMap<String, Object> params) throws IOException {
        return Api.getService().addNewUnifiedCollection(params).execute().body();
    }

    public UnifiedCollectionDetails getCollectionDetails(int id, String filter, int nextPage) throws IOException{
        return Api.getService().getCollectionDetails(id,filter,nextPage).execute().body();
    }

    public UnifiedCollection deleteUnifiedCollection(int id) throws IOException{
        return Api.getService().deleteUnifiedCollection(id).execute().body();
    }

    public SimpleMessage deleteItemsFromCollection(int collectionId, List<Integer> itemIds) throws IOException{
        return Api.getService().deleteItemsFromCollection(collectionId, itemIds).execute().body();
    }

    public FavoriteCount getUnifiedTotalFavorites(String section) throws IOException{
        return Api.getService().getUnifiedTotalFavorites(section).execute().body();
    }

    public BulkActionResult performBulkAction(BulkAction action) throws IOException{
        return Api.getService().bulkActionPerformed(action).execute().body();
    }

    public ShareData shareMultipleItems(JsonObject params) throws IOException{
        // Calls the same getShareLink endpoint as the method below, with the JSON given by the
        // caller.
        return Api.getService().getShareLink(params).execute().body();
    }

    public ShareData getShareLink(JsonObject params) throws IOException{
        return Api.getService().getShareLink(params).execute().body();
    }

    public UnifiedBulkRequests getUnifiedBulkList(HashMap<String, Object> params) throws IOException{
        return Api.getService().getUnifiedBulkList(params).execute().body();
    }

    public CartItemsResult getCartItems(HashMap<String, Object> params) throws IOException{
        return Api.getService().getCartItems(params).execute().body();
    }

    public CartItemsResult deleteCartItem(int cartItem) throws IOException{
        return Api.getService().deleteCartItem(cartItem).execute().body();
    }

    /**
     * The Boolean is unboxed here, so a null isDiamond throws NullPointerException. true uses the
     * diamond endpoint and false the general cart endpoint, with the same params and ids.
     */
    public CartItemsResult deleteMultipleCartItem(HashMap<String, Object> params, List<Integer> cartItems, Boolean isDiamond) throws IOException{
        if( isDiamond ){
            return Api.getService().deleteMultipleDiamondItem(params, cartItems).execute().body();
        }else{
            return Api.getService().deleteMultipleCartItem(params, cartItems).execute().body();
        }
    }

    public JsonElement getUserWithCurrencyUpdate(int carat, String currency) throws IOException{
        // Returns the raw JsonElement, so the caller has to read the updated user from it.
        return Api.getService().updateCurrency(carat, currency).execute().body();
    }

    public JsonElement getUserWithLocaleUpdate(int carat, String locale) throws IOException{
        // Same as the currency update but sends a locale. The raw JSON is returned unparsed.
        return Api.getService().updateLocale(carat, locale).execute().body();
    }

}
