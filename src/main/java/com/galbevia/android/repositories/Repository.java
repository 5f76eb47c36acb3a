/*
 * Exposes data lookups as RxJava 2 Observables built with Observable.create, so nothing is fetched
 * until a caller subscribes, and each new subscription repeats the lookup. Jewelry types come from
 * the LocalRepository. Every other method passes its arguments unchanged to a RemoteRepository
 * method; getStockItem picks one of two such methods with a flag. Each lookup returns its result
 * synchronously, so it runs on whatever thread subscribes, since no scheduler is applied here.
 * Each stream emits one value and completes, and an exception thrown by a lookup reaches the
 * subscriber as onError instead of escaping the call.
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

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Its only state is the two sources. Each returned Observable captures its method arguments and
 * reads the source fields at subscription time, not when the method is called.
 */
public class Repository {


    /**
     * Annotated for field injection but also assigned by the constructor, so an instance built
     * with the constructor is usable without an injector.
     */
    @Inject
    LocalRepository localRepository;
    @Inject
    RemoteRepository remoteRepository;

    /**
     * Both sources must be non-null before any returned Observable is subscribed, because the
     * lambdas use them without checks; a null source makes the subscriber receive a
     * NullPointerException through onError.
     */
    public Repository(LocalRepository localRepository, RemoteRepository remoteRepository) {
        this.localRepository = localRepository;
        this.remoteRepository = remoteRepository;
    }

    /**
     * Reads from local storage only, never from the remote source. A null or empty list counts as
     * failure: the bare Exception thrown inside the lambda is delivered to the subscriber as
     * onError, so subscribers never receive an empty list.
     */
    public Observable<ArrayList<JewelryType>> getJewelryTypes() {
        return Observable.create(emitter -> {
            ArrayList<JewelryType> jewelryTypes = localRepository.getJewelryTypes();
            if (jewelryTypes == null || jewelryTypes.isEmpty()) {
                throw new Exception();
            }
            // Reached only when there is at least one type; a list of three items, for example, is
            // emitted once as a whole and then the stream completes.
            emitter.onNext(jewelryTypes);
            emitter.onComplete();
        });
    }

    /**
     * Emits the remote filter list for the given product type once and completes. RxJava 2 rejects
     * a null onNext value, so a null result arrives as a NullPointerException through onError
     * rather than as an item; the same holds for every remote wrapper below.
     */
    public Observable<ArrayList<AuctionFilter>> getAuctionFilters(int productType) {
        return Observable.create(emitter -> {
            ArrayList<AuctionFilter> result = remoteRepository.getAuctionFilters(productType);
            emitter.onNext(result);
            emitter.onComplete();
        });
    }

    /**
     * The caller's request map is passed through by reference and read only at subscription time,
     * so changes made to it before subscribe are seen by the remote call.
     */
    public Observable<VdbSearchResult> searchGemByCert(Map<String, Object> body) {
        return Observable.create(emitter -> {
            VdbSearchResult result = remoteRepository.searchGemByCert(body);
            emitter.onNext(result);
            emitter.onComplete();
        });
    }

    /**
     * Same shape as searchGemByCert but routed to the diamond lookup; both emit a VdbSearchResult.
     */
    public Observable<VdbSearchResult> searchDiamondByCert(Map<String, Object> body) {
        return Observable.create(emitter -> {
            VdbSearchResult result = remoteRepository.searchDiamondByCert(body);
            emitter.onNext(result);
            emitter.onComplete();
        });
    }

    /**
     * Takes no arguments, so subscribing twice makes two remote calls for the same exhibitor list.
     */
    public Observable<ArrayList<VdbExhibitorResponse.VdbExhibitor>> getExhibitors() {
        return Observable.create(emitter -> {
            ArrayList<VdbExhibitorResponse.VdbExhibitor> result = remoteRepository.getExhibitors();
            emitter.onNext(result);
            emitter.onComplete();
        });
    }

    public Observable<ArrayList<VideoCallHistoryResponse.VideoCallLog>> getCallLogs() {
        return Observable.create(emitter -> {
            ArrayList<VideoCallHistoryResponse.VideoCallLog> result = remoteRepository.getCallLogs();
            emitter.onNext(result);
            emitter.onComplete();
        });
    }

    /**
     * The int argument is forwarded as is to the remote profile lookup.
     */
    public Observable<VdbExhibitorProfileResponse> getExhibitorProfileInfo(int vdbUrl) {
        return Observable.create(emitter -> {
            VdbExhibitorProfileResponse result = remoteRepository.getExhibitorProfileInfo(vdbUrl);
            emitter.onNext(result);
            emitter.onComplete();
        });
    }

    /**
     * isModified chooses the remote call: true calls getModifiedStockItem with the location and
     * store ids, false calls getStockItem with the request alone. For example, getStockItem(req,
     * false, 5, 9) never sends 5 or 9.
     */
    public Observable<StockItemResponse> getStockItem(StockItemRequest request, boolean isModified, int locationId, int storeId) {
        return Observable.create(emitter -> {
            StockItemResponse result;
            if (isModified) {
                result = remoteRepository.getModifiedStockItem(request, locationId, storeId);
            } else {
                result = remoteRepository.getStockItem(request);
            }
            emitter.onNext(result);
            emitter.onComplete();
        });
    }

    public Observable<Locations> getLocations(Map<String, Object> body) {
        return Observable.create(emitter -> {
            Locations result = remoteRepository.getLocations(body);
            emitter.onNext(result);
            emitter.onComplete();
        });
    }

    /**
     * The request map and the store id list are forwarded together; getEmails uses the same
     * pairing.
     */
    public Observable<ArrayList<Company>> getSuppliers(Map<String, Object> body, List<Integer> storeIds) {
        return Observable.create(emitter -> {
            ArrayList<Company> result = remoteRepository.getSuppliers(body,storeIds);
            emitter.onNext(result);
            emitter.onComplete();
        });
    }

    public Observable<BuyerEmail> getEmails(Map<String, Object> body, List<Integer> storeIds) {
        return Observable.create(emitter -> {
            BuyerEmail result = remoteRepository.getEmails(body,storeIds);
            emitter.onNext(result);
            emitter.onComplete();
        });
    }

    /**
     * The methods below that take a HashMap body pass it through unchanged, just like the
     * Map-typed ones above.
     */
    public Observable<UnifiedFavorites> getUnifiedFavorites(HashMap<String, Object> body) {
        return Observable.create(emitter -> {
            UnifiedFavorites result = remoteRepository.getUnifiedFavorites(body);
            emitter.onNext(result);
            emitter.onComplete();
        });
    }

    public Observable<CollectionData> getUnifiedCollections(HashMap<String, Object> body) {
        return Observable.create(emitter -> {
            CollectionData result = remoteRepository.getUnifiedCollections(body);
            emitter.onNext(result);
            emitter.onComplete();
        });
    }

    /**
     * The remote call runs once per subscription, so subscribing twice to one returned Observable
     * sends the add request twice.
     */
    public Observable<UnifiedCollection> addNewUnifiedCollection(HashMap<String, Object> body) {
        return Observable.create(emitter -> {
            UnifiedCollection result = remoteRepository.addNewUnifiedCollection(body);
            emitter.onNext(result);
            emitter.onComplete();
        });
    }

    /**
     * item_ids is a String here, while deleteItemsFromCollection takes a List of ints; each is
     * forwarded in the form given.
     */
    public Observable<UnifiedCollectionDetails> getCollectionDetails(int collection_id, String item_ids, int storeId) {
        return Observable.create(emitter -> {
            UnifiedCollectionDetails result = remoteRepository.getCollectionDetails(collection_id, item_ids, storeId);
            emitter.onNext(result);
            emitter.onComplete();
        });
    }

    public Observable<UnifiedCollection> deleteUnifiedCollection(int id) {
        return Observable.create(emitter -> {
            UnifiedCollection result = remoteRepository.deleteUnifiedCollection(id);
            emitter.onNext(result);
            emitter.onComplete();
        });
    }

    /**
     * The collection id and item ids go to the remote call together; the emitted SimpleMessage is
     * whatever that call returns.
     */
    public Observable<SimpleMessage> deleteItemsFromCollection(int id, List<Integer> item_ids) {
        return Observable.create(emitter -> {
            SimpleMessage result = remoteRepository.deleteItemsFromCollection(id, item_ids);
            emitter.onNext(result);
            emitter.onComplete();
        });
    }

    public Observable<FavoriteCount> getUnifiedTotalFavorites(String item_type) {
        return Observable.create(emitter -> {
            FavoriteCount result = remoteRepository.getUnifiedTotalFavorites(item_type);
            emitter.onNext(result);
            emitter.onComplete();
        });
    }

    /**
     * The list passed as body is forwarded as the removal request; no check is made here, so an
     * empty list is still sent.
     */
    public Observable<SimpleMessage> removeFavorites(List<Integer> body) {
        return Observable.create(emitter -> {
            SimpleMessage result = remoteRepository.removeFavorites(body);
            emitter.onNext(result);
            emitter.onComplete();
        });
    }

    /**
     * The bulk action and its result pass through without inspection; a failure in the remote call
     * becomes onError.
     */
    public Observable<BulkActionResult> performBulkAction(BulkAction body) {
        return Observable.create(emitter -> {
            BulkActionResult result = remoteRepository.performBulkAction(body);
            emitter.onNext(result);
            emitter.onComplete();
        });
    }

    /**
     * All six arguments, including the three media flags and the filter id, go to the remote
     * getData in the same order.
     */
    public Observable<VdbSearchResult> getData(boolean getImages, boolean getVideos, boolean getAttachments, int filterId, ArrayList<String> idList, Map<String,Object> body) {
        return Observable.create(emitter -> {
            VdbSearchResult result = remoteRepository.getData(getImages, getVideos, getAttachments, filterId, idList, body);
            emitter.onNext(result);
            emitter.onComplete();
        });
    }

    public Observable<ShareData> shareMultipleItems(JsonObject body) {
        return Observable.create(emitter -> {
            ShareData result = remoteRepository.shareMultipleItems(body);
            emitter.onNext(result);
            emitter.onComplete();
        });
    }

    public Observable<UnifiedBulkRequests> getUnifiedBulkList(HashMap<String, Object> body) {
        return Observable.create(emitter -> {
            UnifiedBulkRequests result = remoteRepository.getUnifiedBulkList(body);
            emitter.onNext(result);
            emitter.onComplete();
        });
    }

    public Observable<CartItemsResult> getCartItems(HashMap<String, Object> body) {
        return Observable.create(emitter -> {
            CartItemsResult result = remoteRepository.getCartItems(body);
            emitter.onNext(result);
            emitter.onComplete();
        });
    }

    public Observable<CartItemsResult> deleteCartItem(int itemId) {
        return Observable.create(emitter -> {
            CartItemsResult result = remoteRepository.deleteCartItem(itemId);
            emitter.onNext(result);
            emitter.onComplete();
        });
    }

    /**
     * isSelectAll is a boxed Boolean forwarded unchanged, so a null value is passed on rather than
     * converted here.
     */
    public Observable<CartItemsResult> deleteMultipleCartItem(HashMap<String, Object> body, List<Integer> id, Boolean isSelectAll) {
        return Observable.create(emitter -> {
            CartItemsResult result = remoteRepository.deleteMultipleCartItem(body,id,isSelectAll);
            emitter.onNext(result);
            emitter.onComplete();
        });
    }

    /**
     * The subscriber receives the untyped Gson JsonElement exactly as the remote source returned
     * it, not a model object.
     */
    public Observable<JsonElement> getUserWithCurrencyUpdate(int cartId, String currencyCode) {
        return Observable.create(emitter -> {
            JsonElement result = remoteRepository.getUserWithCurrencyUpdate(cartId,currencyCode);
            emitter.onNext(result);
            emitter.onComplete();
        });
    }

    public Observable<ShareData> getShareLink(JsonObject requestBody) {
        return Observable.create(emitter -> {
            ShareData result = remoteRepository.getShareLink(requestBody);
            emitter.onNext(result);
            emitter.onComplete();
        });
    }

    /**
     * Works like the currency variant but sends the device locale for the given id.
     */
    public Observable<JsonElement> getUserWithLocaleUpdate(int id, String deviceLocale) {
        return Observable.create(emitter -> {
            JsonElement result = remoteRepository.getUserWithLocaleUpdate(id,deviceLocale);
            emitter.onNext(result);
            emitter.onComplete();
        });
    }
}
