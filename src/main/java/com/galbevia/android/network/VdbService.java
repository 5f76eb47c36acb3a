/*
 * Declares the Retrofit interface for the app's HTTP calls. These cover diamond, gemstone and
 * jewelry search, favorites, collections, the cart, stock item requests, auctions, user accounts,
 * video calls and payment capture. Retrofit builds each request from the method's annotations,
 * resolving the relative path against the base URL of the Retrofit instance that creates the
 * proxy. Almost every method returns a Call, which sends nothing until the caller runs execute or
 * enqueue; getUserInformation returns an RxJava Single and needs a matching call adapter on that
 * instance. The configured converter turns response bodies into the declared types, and the
 * interface itself keeps no state.
 */
package com.galbevia.android.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylelia.android.data.AdBannerResponse;
import com.sylelia.android.data.AddToJewelryResponse;
import com.sylelia.android.data.AppVersion;
import com.sylelia.android.data.AuctionFilterResponse;
import com.sylelia.android.data.AuctionItemDetailResponse;
import com.sylelia.android.data.AuctionItemResult;
import com.sylelia.android.data.AuctionListResponse;
import com.sylelia.android.data.BidInfoResponse;
import com.sylelia.android.data.BulkAction;
import com.sylelia.android.data.BulkActionResult;
import com.sylelia.android.data.BulkStockItemModifyRequest;
import com.sylelia.android.data.BulkStockItemRequest;
import com.sylelia.android.data.BusinessType;
import com.sylelia.android.data.BuyerEmail;
import com.sylelia.android.data.BuyingGroup;
import com.sylelia.android.data.CanAcceptRequestResult;
import com.sylelia.android.data.CanRequest;
import com.sylelia.android.data.CanRequestAgainResult;
import com.sylelia.android.data.CartItemsResult;
import com.sylelia.android.data.CheckStockAvailablityResponse;
import com.sylelia.android.data.CitiesList;
import com.sylelia.android.data.Collection;
import com.sylelia.android.data.CollectionData;
import com.sylelia.android.data.Collections;
import com.sylelia.android.data.Company;
import com.sylelia.android.data.CompanyGroupsResult;
import com.sylelia.android.data.CountryList;
import com.sylelia.android.data.CustomApp;
import com.sylelia.android.data.DeepLinkResponse;
import com.sylelia.android.data.DeviceToken;
import com.sylelia.android.data.DeviceTokenResult;
import com.sylelia.android.data.Diamonds;
import com.sylelia.android.data.EmailVerificationResponse;
import com.sylelia.android.data.FavoriteCount;
import com.sylelia.android.data.FavoriteResponse;
import com.sylelia.android.data.Favorites;
import com.sylelia.android.data.ItemRequest;
import com.sylelia.android.data.JewelryMetal;
import com.sylelia.android.data.JewelryTypeResponse;
import com.sylelia.android.data.Locations;
import com.sylelia.android.data.Logo;
import com.sylelia.android.data.MessageToSend;
import com.sylelia.android.data.NotificationsCount;
import com.sylelia.android.data.OrderCartCheckoutResponse;
import com.sylelia.android.data.OrderResponse;
import com.sylelia.android.data.ProductPrice;
import com.sylelia.android.data.SavedSearches;
import com.sylelia.android.data.Session;
import com.sylelia.android.data.ShareData;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.SimpleMessage;
import com.sylelia.android.data.SimpleResponse;
import com.sylelia.android.data.StatesList;
import com.sylelia.android.data.StockItemMessage;
import com.sylelia.android.data.StockItemMessageList;
import com.sylelia.android.data.StockItemRequest;
import com.sylelia.android.data.StockItemRequestStatus;
import com.sylelia.android.data.StockItemResponse;
import com.sylelia.android.data.StockMail;
import com.sylelia.android.data.StockRequest;
import com.sylelia.android.data.StoneDetails;
import com.sylelia.android.data.SubmitReportIssueResponse;
import com.sylelia.android.data.Terms;
import com.sylelia.android.data.UnifiedCollection;
import com.sylelia.android.data.UnifiedCollectionDetails;
import com.sylelia.android.data.UnifiedFavorites;
import com.sylelia.android.data.UpdatedOrderCartListItemResult;
import com.sylelia.android.data.UserActivation;
import com.sylelia.android.data.UserAuctionResponse;
import com.sylelia.android.data.UserAvailabilityResponse;
import com.sylelia.android.data.UserCreate;
import com.sylelia.android.data.VdbExhibitorMissedCallNotification;
import com.sylelia.android.data.VdbExhibitorProfileResponse;
import com.sylelia.android.data.VdbExhibitorResponse;
import com.sylelia.android.data.VdbSearchResult;
import com.sylelia.android.data.VideoCallAcknowledge;
import com.sylelia.android.data.VideoCallHistoryResponse;
import com.sylelia.android.data.bulkRequests.BulkChildRequestResult;
import com.sylelia.android.data.bulkRequests.UnifiedBulkRequests;
import com.galbevia.android.ItemVariationResponse;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Implementations exist only as proxies from Retrofit.create, and Retrofit checks each method's
 * annotations when that method is first used, so a mismatched parameter type fails at run time
 * rather than at compile time.
 */
public interface VdbService {

    /**
     * Every map entry becomes a query parameter without further percent-encoding, so keys and
     * values must already be encoded. Retrofit throws IllegalArgumentException for a null map or a
     * null value inside it. Shares its path with searchDiamonds and differs only in which
     * parameters are sent.
     */
    @GET("vdb/search_diamonds")
    Call<VdbSearchResult> searchDiamondByCert(
            @QueryMap(encoded = true) Map<String, Object> query
    );

    @GET("gemstones/search.json")
    Call<VdbSearchResult> searchGemByCert(
            @QueryMap(encoded = true) Map<String, Object> query
    );

    /**
     * Each list element becomes its own repeated parameter, so ids a and b give
     * gemstone[gemstone_ids][]=a&gemstone[gemstone_ids][]=b, and a null list adds nothing.
     * Parameters appear in declaration order, so the map entries come first.
     */
    @GET("gemstones/search.json")
    Call<VdbSearchResult> searchGemById(
            @QueryMap(encoded = true) Map<String, Object> query,
            @Query("gemstone[gemstone_ids][]") List<String> gemstoneIds,
            @Query("gemstone[group_ids][]") List<Integer> groupIds
    );

    @GET("jewelries/search.json")
    Call<VdbSearchResult> searchJewById(
            @QueryMap(encoded = true) Map<String, Object> query,
            @Query("jewelry[jewelry_ids][]") List<String> jewelryIds,
            @Query("jewelry[group_ids][]") List<Integer> groupIds
    );

    /**
     * Here the id list is declared before the map, so the repeated diamond_ids[] values lead the
     * query string and the map entries follow.
     */
    @GET("vdb/get_diamonds_by_id")
    Call<VdbSearchResult> searchDiamondsById(
            @Query("diamond_ids[]") List<String> diamondIds,
            @QueryMap(encoded = true) Map<String, Object> queryMap
    );

    /**
     * Retrofit appends parameters in declaration order: the first map, then each filter list as
     * repeated bracketed keys, then the price map, the remaining lists and finally the extra map.
     * Null lists and null Strings such as pair or hearts are skipped, so callers can leave a
     * filter unset. Both HashMap arguments must be non-null with non-null values, and a key
     * present in several maps is appended once per map rather than replaced.
     */
    @GET("vdb/search_diamonds")
    Call<VdbSearchResult> searchDiamonds(
            @QueryMap(encoded = true) Map<String, Object> queryMap,
            @Query("vdb[shapes][]") List<String> selectedShapes,
            @Query("vdb[fancy_colors][]") List<String> fancyColors,
            @Query("vdb[fancy_color_overtones][]") List<String> fancyOverTones,
            @Query("vdb[labs][]") List<String> labs,
            @Query("vdb[fluorescence_intensities][]") List<String> fluorescenceIntensity,
            @Query("vdb[vendor_locations][]") List<String> locations,
            @Query("vdb[company_names][]") List<String> commonNames,
            @Query("vdb[enhancements][]") List<String> enhancements,
            @Query("vdb[preference][]") List<String> preference,
            @Query("vdb[group_ids][]") List<Integer> groupIds,
            @Query("vdb[pair]") String pair,
            @Query("vdb[hearts_and_arrows]") String hearts,
            @Query("vdb[growth_type][]") List<String> growthType,
            @Query("vdb[certifications][]") List<String> certifications,
            @Query("vdb[cps_three_vg_plus_options][]") List<String> cps3VgPlus,
            @Query("vdb[cps_three_x_options][]") List<String> cps3x,
            @Query("vdb[cps_eight_x_options][]") List<String> cps8x,
            @QueryMap(encoded = true) HashMap<String, String> priceQuery,
            @Query("vdb[inclusion_pattern][]") List<String> inclusionPatternQuery,
            @Query("vdb[intensity_black_code][]") List<String> intensityBlackCodeQuery,
            @Query("vdb[inclusion_open][]") List<String> inclusionOpenQuery,
            @Query("vdb[tiers][]") List<String> tierOptionsQuery,
            @QueryMap(encoded = true) HashMap<String, Object> extraQueryMap
    );

    /**
     * gemType and pair are single-valued and omitted when null, while each list filter repeats its
     * key once per element. The last argument is a query map, so Retrofit accepts it only if
     * ProxyRetrofitQueryMap is a Map, and its entries are appended after all the named filters.
     */
    @GET("gemstones/search")
    Call<VdbSearchResult> searchGems(
            @QueryMap(encoded = true) Map<String, Object> queryMapEncoded,
            @Query("gemstone[shapes][]") List<String> selectedShapes,
            @Query("gemstone[labs][]") List<String> labs,
            @Query("gemstone[color][]") List<String> colors,
            @Query("gemstone[gem_type]") String gemType,
            @Query("gemstone[pair]") String pair,
            @Query("gemstone[vendor_locations][]") List<String> locations,
            @Query("gemstone[company_names][]") List<String> commonNames,
            @Query("gemstone[preference][]") List<String> preference,
            @Query("gemstone[country_of_origin][]") List<String> countryOfOrigin,
            @Query("gemstone[group_ids][]") List<Integer> groupIds,
            @Query("gemstone[quality_grade][]") List<String> qualityGrades,
            @Query("gemstone[treatment_list][]") List<String> treatmentLists,
            @QueryMap(encoded = true) ProxyRetrofitQueryMap queryMap
    );

    /**
     * Takes no arguments and converts the body to JewelryTypeResponse.
     */
    @GET("custom_search_menu")
    Call<JewelryTypeResponse> getSearchMenu();

    /**
     * Several list filters are marked encoded, so their values are sent as supplied and must
     * already be percent-encoded; commonNames and stockItemIds are encoded by Retrofit. Three
     * proxy query maps sit between the style lists, and their entries land at those positions in
     * the query string. The primitive isSelected is always sent as true or false.
     */
    @GET("jewelries/search")
    Call<VdbSearchResult> searchJewelry(
            @QueryMap(encoded = true) Map<String, Object> queryMapEncoded,
            @Query(value = "jewelry[vendor_locations][]", encoded = true) List<String> selectedLocation,
            @Query("jewelry[company_names][]") List<String> commonNames,
            @Query(value = "jewelry[brands][]", encoded = true) List<String> brands,
            @QueryMap(encoded = true) ProxyRetrofitQueryMap query,
            @Query(value = "jewelry[jewelry_styles][engagement_ring][]", encoded = true) List<String> selectedEngRing,
            @Query(value = "jewelry[jewelry_styles][wedding_band][]", encoded = true) List<String> selectedWeddBand,
            @Query(value = "jewelry[jewelry_styles][earring][]", encoded = true) List<String> selectedEarring,
            @Query(value = "jewelry[jewelry_styles][bracelet][]", encoded = true) List<String> selectedBracelet,
            @Query(value = "jewelry[jewelry_styles][necklace][]", encoded = true) List<String> selectedNecklace,
            @Query(value = "jewelry[jewelry_styles][pearl][]", encoded = true) List<String> selectedPearl,
            @Query(value = "jewelry[jewelry_styles][watch][]", encoded = true) List<String> selectedWatches,
            @Query(value = "jewelry[jewelry_styles][accessories][]", encoded = true) List<String> selectedAccesoories,
            @Query(value = "jewelry[jewelry_styles][fashion_men][]", encoded = true) List<String> selectedFashionsMen,
            @Query(value = "jewelry[jewelry_styles][fashion_women][]", encoded = true) List<String> selectedFashionWomen,
            @Query(value = "jewelry[jewelry_styles][watch_size][]", encoded = true) List<String> selectedWatchesSizes,
            @Query(value = "jewelry[preference][]", encoded = true) List<String> preference,
            @QueryMap(encoded = true) ProxyRetrofitQueryMap query2,
            @QueryMap(encoded = true) ProxyRetrofitQueryMap query3,
            @Query("jewelry[stock_item_ids][]") List<Integer> stockItemIds,
            @Query("jewelry[is_center_size_selected]") boolean isSelected
    );

    /**
     * Returns the body as an untyped JSON tree, so interpreting it is left to the caller.
     */
    @GET("jewelries/all_jewelry_brands")
    Call<JsonElement> getBrands();

    /**
     * Uses the same favorites path as getUnifiedFavorites; the two differ only in the type the
     * response is converted to.
     */
    @GET("favorites")
    Call<Favorites> getFavorites(
            @QueryMap(encoded = true) Map<String, Object> query
    );

    /**
     * Page, page size and price mode are primitives, so all three are always sent, even when zero.
     */
    @GET("gemstone_favorites")
    Call<Favorites> getGemstoneFavorites(
            @Query("favorite[page]") int page,
            @Query("favorite[per_page]") int perPage,
            @Query("priceMode") int priceMode
    );

    @GET("jewelry_favorites")
    Call<Favorites> getJewelryFavorites(
            @Query("page") int page,
            @Query("per_page") int perPage,
            @Query("priceMode") int priceMode
    );

    /**
     * Sends the favorite's fields as pre-encoded query parameters rather than as a request body.
     */
    @POST("favorites")
    Call<FavoriteResponse> favoriteDiamond(
            @QueryMap(encoded = true) Map<String, Object> query
    );

    @POST("gemstone_favorites")
    Call<FavoriteResponse> favoriteGemstone(
            @QueryMap(encoded = true) Map<String, Object> query
    );

    @POST("jewelry_favorites")
    Call<FavoriteResponse> favoriteJewelry(
            @QueryMap(encoded = true) Map<String, Object> query
    );

    /**
     * Each id becomes a repeated favorite_ids[] parameter, so an empty or null list sends no ids
     * at all.
     */
    @POST("favorites/remove_favorites")
    Call<SimpleMessage> removeFavorites(
            @Query("favorite_ids[]") List<Integer> ids
    );

    @POST("gemstone_favorites/remove_favorites")
    Call<SimpleMessage> removeGemstonesFavorites(
            @Query("favorite_ids[]") List<Integer> ids
    );

    @POST("jewelry_favorites/remove_favorites")
    Call<SimpleMessage> removeJewelryFavorites(
            @Query("favorite_ids[]") List<Integer> ids
    );

    /**
     * The int id is substituted into the path segment, and a null itemType drops the type
     * parameter.
     */
    @DELETE("favorites/{id}/delete")
    Call<FavoriteResponse> deleteFavorite(
            @Path("id") int id,
            @Query("type") String itemType
    );

    @DELETE("gemstone_favorites/{id}/delete")
    Call<FavoriteResponse> deleteGemFavorite(
            @Path("id") int id,
            @Query("type") String itemType
    );

    @DELETE("jewelry_favorites/{id}")
    Call<FavoriteResponse> deleteJewFavorite(
            @Path("id") int id,
            @Query("type") String itemType
    );

    /**
     * The diamond total takes a filter map, while the gemstone and jewelry totals below take no
     * arguments.
     */
    @GET("favorites/total")
    Call<FavoriteCount> getTotalFavorites(
            @QueryMap(encoded = true) Map<String, Object> query
    );

    @GET("gemstone_favorites/total")
    Call<FavoriteCount> getTotalGemFavorites();

    @GET("jewelry_favorites/total")
    Call<FavoriteCount> getTotalJewFavorites();

    /**
     * This map is not marked encoded, so Retrofit percent-encodes each key and value; null keys or
     * values throw before any request is made.
     */
    @POST("orders")
    Call<OrderResponse> verifyOrder(
            @QueryMap HashMap<String, Object> query
    );

    @GET("get_product_price")
    Call<ProductPrice> getProductPrice(
            @QueryMap HashMap<String, Object> query
    );

    @GET("users/terms_of_service")
    Call<Terms> getTerms();

    /**
     * Issues a PUT that records the terms_accepted flag for the auction in the path; the boolean
     * is always sent.
     */
    @PUT("user_auctions/{auction_id}")
    Call<UserAuctionResponse> getUserAuction(
            @Path("auction_id") int id,
            @Query("user_auctions[terms_accepted]") boolean hasAccepted);


    /**
     * updateCurrency, updateLocale and setMarkup PUT to the same user path as this method, each
     * setting different user fields through query parameters.
     */
    @PUT("users/{id}")
    Call<JsonElement> setHasAcceptedTerms(
            @Path("id") int userId,
            @Query("user[accepted_terms]") boolean isAccepted
    );

    @GET("users/{id}")
    Call<SignedUser> getUserInfo(
            @Path("id") int id,
            @Query("product_type") String productType);

    /**
     * Shares its path with getUserInfo but returns an RxJava Single, which sends the request only
     * when subscribed.
     */
    @GET("users/{id}")
    Single<SignedUser> getUserInformation(
            @Path("id") int id,
            @Query("product_type") String productType
    );

    /**
     * getUnifiedCollections uses the same path, so the method chosen decides whether the body
     * becomes Collections or CollectionData.
     */
    @GET("collections")
    Call<Collections> getCollections(
            @Query("collection[page]") int page,
            @Query("collection[per_page]") int perPage,
            @Query("collection[type]") String collectionType
    );

    @GET("collections")
    Call<CollectionData> getUnifiedCollections(
            @QueryMap(encoded = true) Map<String, Object> query
    );

    @GET("collections/{id}")
    Call<UnifiedCollectionDetails> getCollectionDetails(
            @Path("id") int id,
            @Query("type") String type,
            @Query("priceMode") int priceMode
    );

    @DELETE("collections/{id}")
    Call<UnifiedCollection> deleteUnifiedCollection(
            @Path("id") int id
    );

    @POST("collections")
    Call<UnifiedCollection> addNewUnifiedCollection(
            @QueryMap(encoded = true) Map<String, Object> query
    );

    /**
     * The collection type is sent as an int here, while addNewUnifiedCollection passes all of its
     * fields through a pre-encoded map.
     */
    @POST("collections")
    Call<Collection> addCollection(
            @Query("collection[name]") String name,
            @Query("collection[type]") int productType
    );

    @PUT("collections/{id}")
    Call<Collection> setCollectionName(
            @Path("id") int id,
            @Query("collection[name]") String name
    );

    @DELETE("collections/{id}")
    Call<Collections> deleteCollection(
            @Path("id") int id
    );

    /**
     * The repeated diamond id parameter is written first, and the pre-encoded map entries are
     * appended after it.
     */
    @POST("collections/{id}/add_diamond")
    Call<Collections> addDiamondToCollection(
            @Path("id") int id,
            @Query("collection[diamond_id][]") List<Integer> ids,
            @QueryMap(encoded = true) Map<String, Object> query
    );

    /**
     * The collection id is a query parameter, not a path segment, and is sent alongside the
     * repeated diamond ids.
     */
    @DELETE("collections/remove_diamonds")
    Call<Collections> removeDiamondFromCollection(
            @Query("id") int id,
            @Query("diamond_ids[]") List<Integer> ids
    );

    @POST("collections/{id}/add_item")
    Call<Collections> addGemToCollection(
            @Path("id") int id,
            @Query("collection[gemstone_id][]") List<Integer> ids
    );

    @DELETE("collections/remove_items")
    Call<Collections> removeGemsFromCollection(
            @Query("id") int id,
            @Query("gemstone_ids[]") List<Integer> ids
    );

    @POST("collections/{id}/add_jewelry")
    Call<Collections> addJewToCollection(
            @Path("id") int id,
            @Query("collection[jewelry_id][]") List<Integer> ids
    );

    @DELETE("collections/remove_items")
    Call<Collections> removeJewsFromCollection(
            @Query("id") int id,
            @Query("jewelry_ids[]") List<Integer> ids
    );


    /**
     * The request object is serialized into the request body by the configured converter.
     */
    @POST("stock_item_requests/send_gemstone_request_email")
    Call<JsonElement> sendGemstonesEmail(
            @Body StockItemRequest request
    );

    /**
     * Each stock number becomes a repeated stock_num[] parameter.
     */
    @POST("check_stock_availablity")
    Call<CheckStockAvailablityResponse> checkStockAvailablity(
            @Query("stock_num[]") List<String> query
    );

    /**
     * getJewelryDataVariations uses the same path; this method forwards arbitrary proxy map
     * entries, while that one sends fixed paging fields.
     */
    @GET("jewelries/{jewelry_id}/jewelry_variations")
    Call<ItemVariationResponse> getSingleVariation(
            @Path("jewelry_id") int jewelryId,
            @QueryMap(encoded = true) ProxyRetrofitQueryMap query
    );

    /**
     * start and count are sent as page_number and page_size; all four values are primitives, so
     * none can be left out.
     */
    @GET("jewelries/{jewelry_id}/jewelry_variations")
    Call<ItemVariationResponse> getJewelryDataVariations(
            @Path("jewelry_id") int jewelryId,
            @Query("price_mode") int priceMode,
            @Query("page_number") int start,
            @Query("page_size") int count
    );

    /**
     * removeGemsFromCollection and removeJewsFromCollection share this path; the three methods
     * differ only in the name and return type of the repeated id array they send.
     */
    @DELETE("collections/remove_items")
    Call<SimpleMessage> deleteItemsFromCollection(
            @Query("id") int id,
            @Query("stock_item_ids[]") List<Integer> ids
    );

    /**
     * The path template already carries minimal_response=true, and Retrofit appends the map
     * entries and then the ids after it.
     */
    @DELETE("cart/remove_cart_items?minimal_response=true")
    Call<CartItemsResult> deleteMultipleCartItem(
            @QueryMap HashMap<String, Object> query,
            @Query("ids[]") List<Integer> ids
    );

    @DELETE("cart/remove_cart_items?minimal_response=true")
    Call<CartItemsResult> deleteMultipleDiamondItem(
            @QueryMap HashMap<String, Object> query,
            @Query("stock_item_ids[]") List<Integer> ids
    );


    /**
     * The bid fields go through a map that Retrofit encodes itself; a null key or value throws
     * before the request is sent.
     */
    @POST("auction_item_bids")
    Call<BidInfoResponse> placeBid(
            @QueryMap HashMap<String, Object> query
    );

    @POST("auction_item_bids/withdraw")
    Call<BidInfoResponse> withdrawBid(
            @Query("bid[auction_id]") int auctionId,
            @Query("bid[auction_item_id]") int auctionItemId
    );

    @GET("auctions/{id}/filters")
    Call<AuctionFilterResponse> getAuctionFilters(
            @Path("id") int id
    );

    @GET("auctions/search/{id}")
    Call<AuctionItemResult> getAuctionItems(
            @Path("id") int id,
            @QueryMap(encoded = true) ProxyRetrofitQueryMap query
    );

    @GET("auctions")
    Call<AuctionListResponse> getAuctionList();

    /**
     * Uses the same search path as getAuctionItems but sends only the bid type filter, which is
     * omitted when null.
     */
    @GET("auctions/search/{id}")
    Call<AuctionItemResult> getBids(
            @Path("id") int id,
            @Query("filter[bid_type]") String filterType
    );

    @GET("auctions/{auction_id}/item_details/{auction_item_id}")
    Call<AuctionItemDetailResponse> getAuctionItemDetail(
            @Path("auction_id") int aId,
            @Path("auction_item_id") int id
    );

    /**
     * The one-argument overload below targets the same path. This form adds stock type, cart type
     * and price mode, each omitted when null, while the fixed minimal_response flag stays in the
     * template.
     */
    @DELETE("cart/{cart_id}?minimal_response=true")
    Call<CartItemsResult> deleteCartItem(
            @Path("cart_id") int id,
            @Query("stock_type") String stockType,
            @Query("cart_type") String diamond,
            @Query("price_mode") String priceMode
    );


    @DELETE("cart/{id}?minimal_response=true")
    Call<CartItemsResult> deleteCartItem(
            @Path("id") int id
    );

    /**
     * The map is serialized as the JSON body, so each key becomes a top-level field holding a
     * BulkStockItemRequest.
     */
    @POST("bulk_checkout")
    Call<StockItemResponse> checkOut(
            @Body HashMap<String, BulkStockItemRequest> query
    );


    /**
     * Posts to the same endpoint as checkOut, but with a prebuilt JSON object, so callers control
     * the body's exact shape.
     */
    @POST("bulk_checkout")
    Call<StockItemResponse> checkOutJewelryBuilder(
            @Body JsonObject query
    );

    @PUT("update_bulk_request")
    Call<StockItemResponse> modifyBulkItemRequest(
            @Body HashMap<String, BulkStockItemModifyRequest> query
    );

    @POST("bulk_actions")
    Call<BulkActionResult> bulkActionPerformed(
            @Body BulkAction bulkAction
    );


    @POST("stock_item_requests")
    Call<StockItemResponse> stockItemRequest(
            @Body StockItemRequest request
    );

    @GET("stock_item_requests")
    Call<StockRequest> getStockItems(
            @QueryMap HashMap<String, Object> query
    );

    /**
     * The stock item id and price mode are primitives and always sent; a null requestType is
     * dropped.
     */
    @GET("stock_item_requests/can_request_again")
    Call<CanRequestAgainResult> getCanRequestAgain(
            @Query("stock_item_request[stock_item_id]") int stockId,
            @Query("stock_item_request[request_type]") String requestType,
            @Query("price_mode") int priceMode
    );

    @GET("stock_item_requests/{id}/can_accept_request")
    Call<CanAcceptRequestResult> canAcceptRequest(
            @Path("id") int id
    );

    @GET("stock_item_requests/{id}/children")
    Call<BulkChildRequestResult> getChildStockItemRequests(
            @Path("id") int id,
            @Query("view_type") String view,
            @Query("price_mode") int priceMode
    );

    /**
     * Rating and comments go as query parameters on this POST; a null comments string leaves that
     * parameter out.
     */
    @POST("stock_item_requests/{id}/stock_item_request_ratings")
    Call<StockItemResponse> submitRating(
            @Path("id") int id,
            @Query("stock_item_request_rating[star_rating]") int star,
            @Query("stock_item_request_rating[comments]") String comments
    );


    /**
     * The body parameter is declared before the path parameter; Retrofit does not depend on that
     * order, since each annotation names its role.
     */
    @PATCH("stock_item_requests/{id}/update_read")
    Call<StockItemResponse> setItemRead(
            @Body JsonElement readyJSON,
            @Path("id") int id,
            @Query("view_type") String view,
            @Query("price_mode") int priceMode
    );

    @PATCH("stock_item_requests/{id}/update_show_rating")
    Call<StockItemResponse> updateShowRating(
            @Path("id") int id,
            @Query("stock_item_requests[view_type]") String view,
            @Query("price_mode") int priceMode
    );


    /**
     * modifyStockItemRequest PATCHes the same resource; the two differ only in the body type the
     * converter serializes.
     */
    @PATCH("stock_item_requests/{id}")
    Call<StockItemResponse> modifyStockItemStatus(
            @Body StockItemRequestStatus query,
            @Path("id") int id,
            @Query("price_mode") int priceMode
    );

    @PATCH("stock_item_requests/{id}")
    Call<StockItemResponse> modifyStockItemRequest(
            @Body StockItemRequest query,
            @Path("id") int id,
            @Query("price_mode") int priceMode
    );


    @DELETE("users/sign_out")
    Call<SimpleResponse> signOut();

    /**
     * The device token object becomes the request body for the user named in the path.
     */
    @POST("users/{id}/device_tokens")
    Call<DeviceTokenResult> createDeviceToken(
            @Path("id") int id,
            @Body DeviceToken deviceToken
    );

    /**
     * The String token id is percent-encoded by Retrofit before it is substituted into the path.
     */
    @DELETE("users/{id}/device_tokens/{token_id}")
    Call<DeviceTokenResult> deleteDeviceToken(
            @Path("id") int id,
            @Path("token_id") String tokenId
    );

    @GET("users/business_type_options")
    Call<BusinessType> getBusinessType();

    @GET("users/buying_group_options")
    Call<BuyingGroup> getGroups();

    @GET("favorites")
    Call<UnifiedFavorites> getUnifiedFavorites(
            @QueryMap(encoded = true) Map<String, Object> query
    );

    @GET("favorites/total")
    Call<FavoriteCount> getUnifiedTotalFavorites(
            @Query("type") String type
    );

    @GET("unified_cart")
    Call<UnifiedBulkRequests> getUnifiedBulkList(
            @QueryMap(encoded = true) Map<String, Object> query
    );

    @GET("jewelries/jewelry_metal_options")
    Call<JewelryMetal.MetalOptions> getMetalOptions();

    @GET("jewelries/{id}/jewelry_components")
    Call<StoneDetails> getJewelryComponents(
            @Path("id") int id
    );

    @GET("commons/{id}/get_gia_certificate")
    Call<JsonElement> getGiaCertificate(
            @Path("id") int id
    );

    @POST("users/password")
    Call<SimpleResponse> resetPassword(
            @Query("email") String email
    );

    @PUT("users/{id}")
    Call<JsonElement> updateCurrency(
            @Path("id") int id,
            @Query("user[currency]") String currency
    );

    @PUT("users/{id}")
    Call<JsonElement> updateLocale(
            @Path("id") int id,
            @Query("user[preferred_language]") String locale
    );

    @POST("users/{id}/deleted_user")
    Call<JsonElement> deleteUserAccount(
            @Path("id") int id,
            @Query("password") String password
    );

    @POST("users")
    Call<JsonElement> createUser(
            @Body UserCreate user
    );

    /**
     * The session object becomes the request body, and the reply is converted to SignedUser.
     */
    @POST("users/sign_in")
    Call<SignedUser> signIn(
            @Body Session session
    );

    /**
     * productType is a boxed Integer, so passing null omits the parameter instead of failing.
     */
    @GET("users/company_groups")
    Call<CompanyGroupsResult> getCompanyGroups(
            @Query("product_type") Integer productType
    );

    /**
     * The response converts straight to a list of companies, and the group ids repeat once per
     * element.
     */
    @GET("companies/suppliers")
    Call<ArrayList<Company>> getCompanies(
            @QueryMap(encoded = true) Map<String, Object> companyQuery,
            @Query("group_ids[]") List<Integer> groupId
    );

    @GET("vdb/locations_search")
    Call<Locations> getLocations(
            @QueryMap(encoded = true) Map<String, Object> locationQuery
    );

    @GET("gemstones/locations_search")
    Call<Locations> getGemLocations(
            @QueryMap(encoded = true) Map<String, Object> locationQuery
    );

    @GET("jewelries/locations_search ")
    Call<Locations> getJewelryLocations(
            @QueryMap(encoded = true) Map<String, Object> locationQuery
    );

    @POST("stock_item_requests/{id}/stock_item_request_messages")
    Call<StockItemMessage> postMessage(
            @Path("id") int id,
            @Body MessageToSend messageToSend
    );

    @GET("stock_item_requests/{id}/stock_item_request_messages")
    Call<StockItemMessageList> getAllMessages(
            @Path("id") int id
    );

    @GET("stock_item_requests/{id}/stock_item_request_messages/{message_id}")
    Call<StockItemMessage> getMessage(
            @Path("id") int id,
            @Path("message_id") int messageId
    );


    @GET("diamonds/{id}/similar.json")
    Call<Diamonds> getSimilarDiamonds(
            @Path("id") int id,
            @QueryMap(encoded = true) Map<String, Object> query
    );

    @GET("users/account_delete_disclaimer")
    Call<JsonElement> accountDeleteDisclaimer();

    @POST("report_issues")
    Call<SubmitReportIssueResponse> reportIssueSubmit(
            @Body ItemRequest itemRequest
    );


    @GET("users/user_search")
    Call<BuyerEmail> getEmails(
            @QueryMap(encoded = true) Map<String, Object> query,
            @Query("group_ids[]") List<Integer> groupIds
    );

    @POST("notifications/send_email")
    Call<JsonElement> sendMail(
            @Body StockMail stockMail
    );

    @GET("users/can_request")
    Call<CanRequest> getCanRequestMessage();

    @GET("commons/check_activation_confirmation")
    Call<UserActivation> checkActivation(
            @Query("username") String username
    );

    @GET("users/send_confirmation_instructions")
    Call<EmailVerificationResponse> sendEmailVerification(
            @Query("username") String username
    );

    /**
     * The converter receives the full parameterized type, including VdbResponse's type argument,
     * when building the result.
     */
    @GET("companies/supplier_list")
    Call<VdbResponse<VdbExhibitorResponse>> getExhibitors();

    @GET("companies/{id}")
    Call<VdbResponse<VdbExhibitorProfileResponse>> getExhibitorProfileInfo(
            @Path("id") int id
    );

    @GET("commons/ad_banner")
    Call<AdBannerResponse> getAdResponse(
            @QueryMap HashMap<String, Object> query
    );

    /**
     * Returns the raw OkHttp body with no data conversion, so the caller reads it directly and
     * should close it.
     */
    @GET("custom_menu")
    Call<ResponseBody> getCustomMenu(
            @Query("company_id") int id,
            @Query("nested") boolean is
    );

    /**
     * All three values are Strings, so any that is null is left out of the query.
     */
    @GET("navigation_menu")
    Call<ResponseBody> getNavigationMenu(
            @Query("visibility") String visibility,
            @Query("type") String number,
            @Query("user_id") String userId
    );

    @GET("commons/user_exists")
    Call<ResponseBody> checkUserExists(
            @Query("first_name") String firstName,
            @Query("last_name") String lastName,
            @Query("email") String email
    );

    @GET("commons/generate_deeplink")
    Call<DeepLinkResponse> generateDeeplink(
            @QueryMap(encoded = true) Map<String, Object> query
    );

    @GET("commons/country_list")
    Call<CountryList> getCountryList();

    @GET("commons/cities_based_on_country")
    Call<CitiesList> getCitiesList(
            @Query("country_name") String countryName,
            @Query("state_name") String stateName
    );

    @GET("commons/states_list_based_on_country")
    Call<StatesList> getStatesList(
            @Query("country_name") String countryName
    );

    @GET("commons/country_of_origin_list")
    Call<JsonElement> getCountriesOfOrigins(
            @Query("fetch_type") String fetchType
    );

    /**
     * videoCallWithUserId posts to the same path and names the other party by user_id instead of
     * vendor_id.
     */
    @POST("video_call")
    Call<VdbResponse<VideoCall>> createVideoCall(
            @Query("vendor_id") String vendorId,
            @Query("reference_id") String referenceId,
            @Query("reference_type") String referenceType
    );

    @GET("video_call")
    Call<VdbResponse<VideoCallHistoryResponse>> getCallLogs();

    @POST("video_call/join_call")
    Call<VdbResponse<VideoCall>> joinVideoCall(
            @Query("call_id") int id
    );

    @POST("video_call")
    Call<VdbResponse<VideoCall>> videoCallWithUserId(
            @Query("user_id") String userId,
            @Query("reference_id") String referenceId,
            @Query("reference_type") String referenceType
    );

    /**
     * The room id fills the path, while the acknowledgement object is serialized as the body.
     */
    @PUT("video_call/acknowledge_call/{room_id}")
    Call<VdbResponse<VideoCallAcknowledge>> acknowledgeCall(
            @Path("room_id") int id,
            @Body VideoCallAcknowledge videoCall
    );

    @GET("video_call/unread")
    Call<VdbResponse<VdbExhibitorMissedCallNotification>> missedCallCount();

    @PUT("video_call/update_read")
    Call<VdbResponse<VdbExhibitorMissedCallNotification>> missedCallSeen();

    @GET("get_logo")
    Call<Logo> getLogo(
            @Query("price_mode") int mode
    );

    @POST("shared_links")
    Call<ShareData> getShareLink(
            @Body JsonObject jsonObject
    );

    /**
     * addToCartJewelry and addToCart also post to this cart path; the first two send a JSON body,
     * while addToCart sends a query map.
     */
    @POST("cart?minimal_response=true")
    Call<CartItemsResult> addJewelryBuilderToCart(
            @Body JsonObject jsonObject
    );

    @POST("cart?minimal_response=true")
    Call<CartItemsResult> addToCartJewelry(
            @Body JsonObject jsonObject
    );


    @POST("cart?minimal_response=true")
    Call<CartItemsResult> addToCart(
            @QueryMap HashMap<String, Object> map
    );

    @GET("cart?minimal_response=true")
    Call<CartItemsResult> getCartItems(
            @QueryMap HashMap<String, Object> map
    );


    /**
     * Updates a cart line with every value passed as a query parameter; the int quantity is always
     * sent.
     */
    @PUT("cart/{cart_id}?minimal_response=true")
    Call<UpdatedOrderCartListItemResult> getUpdatedOrderCartItems(
            @Path("cart_id") int cartId,
            @Query("quantity") int quantity,
            @Query("stock_type") String typeStr,
            @Query("cart_type") String cartTypeStr,
            @Query("price_mode") String priceModeStr
    );

    /**
     * The total is passed as a String, so the caller decides its exact formatting.
     */
    @POST("orders/order_cart_checkout")
    Call<OrderCartCheckoutResponse> orderCartCheckout(
            @Query("total_price") String total,
            @Query("price_mode") String mode,
            @Query("order_comments") String comments
    );

    @GET("stock_item_requests/unread_requests")
    Call<NotificationsCount> getNotificationsCount(
            @QueryMap HashMap<String, Object> map
    );

    @GET("jewelries/add_to_jewelry_options")
    Call<AddToJewelryResponse> getJewelryPopUpOptions(
            @Query("stock_item_ids[]") List<Integer> ids,
            @Query("group_ids[]") List<Integer> groupId,
            @Query("required") boolean isCenterSizeSelected
    );

    @GET("report_issues/issue_types")
    Call<JsonElement> getReportAnIssue();

    /**
     * captureTossTransaction posts to the same path with a payment key. This variant adds the
     * checkout amount and currency, and each null String is omitted.
     */
    @POST("capture_transaction")
    Call<OrderResponse> capturePayPalTransaction(
            @Query("order_id") String orderID,
            @Query("payment_method") String paymentMethod,
            @Query("order_comments") String orderComments,
            @Query("total_price") String totalPrice,
            @Query("paypal_checkout_amount") String amount,
            @Query("paypal_checkout_currency") String currency
    );

    /**
     * Uses a hyphenated path and sends the order id under orderID rather than order_id.
     */
    @POST("capture-store-transaction")
    Call<OrderResponse> captureStoreTransaction(
            @Query("orderID") String orderID,
            @Query("order_comments") String orderComments,
            @Query("total_price") String totalPrice,
            @Query("paypal_checkout_amount") String amount,
            @Query("paypal_checkout_currency") String currency
    );

    @POST("capture_transaction")
    Call<OrderResponse> captureTossTransaction(
            @Query("order_id") String orderID,
            @Query("payment_method") String paymentMethod,
            @Query("payment_key") String paymentKey,
            @Query("total_price") String totalPrice
    );

    @POST("collections/{id}/add_items")
    Call<SimpleMessage> addItemsToCollection(
            @Path("id") int id,
            @Query("collection[stock_item_id][]") List<Integer> ids,
            @Query("collection[type]") String type
    );

    @GET("branding_themes")
    Call<CustomApp> getCustomTheme(
            @QueryMap(encoded = true) Map<String, Object> map
    );

    @POST("users/username_available")
    Call<UserAvailabilityResponse> validateUser(
            @Query("username") String username
    );

    /**
     * Only search_options is marked encoded, so its string must already be percent-encoded, while
     * Retrofit encodes the title.
     */
    @POST("saved_searches")
    Call<SavedSearches> saveSearch(
            @Query("saved_search[title]") String title,
            @Query(value = "saved_search[search_options]", encoded = true) String searchOption,
            @Query("saved_search[type]") int type
    );

    /**
     * The id is a String path value, and the int type is always sent.
     */
    @DELETE("saved_searches/{id}")
    Call<SavedSearches> deleteSavedSearch(
            @Path("id") String id,
            @Query("saved_search[type]") int type
    );

    @GET("saved_searches")
    Call<SavedSearches> getSavedSearches(
            @Query("saved_search[type]") String type
    );

    /**
     * search_options is not marked encoded here, so Retrofit percent-encodes it and expects the
     * raw string rather than the pre-encoded form saveSearch takes.
     */
    @PUT("saved_searches/{id}")
    Call<SavedSearches> updateSearch(
            @Path("id") String id,
            @Query("saved_search[title]") String title,
            @Query("saved_search[search_options]") String searchOption,
            @Query("saved_search[type]") int type
    );

    /**
     * Sends the markup amount, unit and product type as user fields on the shared user PUT path.
     */
    @PUT("users/{id}")
    Call<JsonElement> setMarkup(
            @Path("id") int id,
            @Query("user[markup_amount]") String markup,
            @Query("user[markup_unit]") String unit,
            @Query("user[product_type]") String product
    );

    @GET("users/current_app_version")
    Call<AppVersion> getCurrentVersion(
            @Query("app_type") String type
    );

    /**
     * The boolean is always sent as true or false, while a null viewType drops the view_type
     * parameter.
     */
    @GET("stock_item_requests/{id}")
    Call<StockItemResponse> getStockItem(
            @Path("id") int id,
            @Query("send_children_data") boolean bool,
            @Query("view_type") String viewType,
            @Query("price_mode") int priceMode
    );
}
