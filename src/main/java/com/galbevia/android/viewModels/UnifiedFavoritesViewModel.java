/*
 * Puts favorites and collection operations behind one Android view model: each method hands its
 * arguments to the Repository method of the same name and returns that Observable unchanged, so
 * threading, caching and error handling are all left to the repository. The repository field is
 * injected in the constructor, so any method works only after construction completes.
 */
package com.galbevia.android.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.JsonObject;
import com.sylelia.android.data.CollectionData;
import com.sylelia.android.data.FavoriteCount;
import com.sylelia.android.data.ShareData;
import com.sylelia.android.data.SimpleMessage;
import com.sylelia.android.data.UnifiedCollection;
import com.sylelia.android.data.UnifiedCollectionDetails;
import com.sylelia.android.data.UnifiedFavorites;
import com.galbevia.android.IlluminexApplication;
import com.galbevia.android.repositories.Repository;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class UnifiedFavoritesViewModel extends AndroidViewModel
{
    @Inject
    Repository repository;

    /**
     * The cast requires the Application passed in to be an IlluminexApplication; any other type
     * throws ClassCastException before injection can happen.
     */
    public UnifiedFavoritesViewModel(@NonNull Application application)
    {
        super(application);
        ((IlluminexApplication)application).getAppComponent().inject(this);
    }


    /**
     * The caller builds the query map; its keys are not checked here and reach the repository as
     * given.
     */
    public Observable<UnifiedFavorites> getUnifiedFavorites(HashMap<String, Object> map)
    {
        return this.repository.getUnifiedFavorites(map);
    }

    public Observable<CollectionData> getUnifiedCollections(HashMap<String, Object> map)
    {
        return this.repository.getUnifiedCollections(map);
    }

    public Observable<UnifiedCollection> addNewUnifiedCollection(HashMap<String, Object> map)
    {
        return this.repository.addNewUnifiedCollection(map);
    }

    /**
     * An empty or null favorite_ids list is still forwarded; nothing here skips the call.
     */
    public Observable<SimpleMessage> removeFavorites(List<Integer> favorite_ids)
    {
        return this.repository.removeFavorites(favorite_ids);
    }

    /**
     * order and page_number are passed on unchanged, so which page comes first and which order
     * strings are accepted depend on the repository.
     */
    public Observable<UnifiedCollectionDetails> getCollectionDetails(int collection_id, String order, int page_number)
    {
        return this.repository.getCollectionDetails(collection_id, order, page_number);
    }

    public Observable<UnifiedCollection> deleteUnifiedCollection(int collection_id)
    {
        return this.repository.deleteUnifiedCollection(collection_id);
    }


    /**
     * Both the collection id and the item id list go to the repository as given, with no check
     * that the items belong to that collection.
     */
    public Observable<SimpleMessage> deleteItemsFromCollection(int collection_id, List<Integer> item_ids)
    {
        return this.repository.deleteItemsFromCollection(collection_id, item_ids);
    }


    /**
     * The only method here that takes a token; it is passed on with no check for null or empty.
     */
    public Observable<FavoriteCount> getUnifiedTotalFavorites(String token)
    {
        return this.repository.getUnifiedTotalFavorites(token);
    }

    /**
     * The JsonObject is forwarded as is, so the caller must build the full request body for
     * sharing several items.
     */
    public Observable<ShareData> shareMultipleItems(JsonObject jsonObject)
    {
        return this.repository.shareMultipleItems(jsonObject);
    }

}
