/*
 * Offers two certificate searches, searchGemByCert and searchDiamondByCert, each handing its
 * itemInfo map to the Repository method of the same name and returning that Observable of
 * VdbSearchResult.
 */
package com.galbevia.android.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.sylelia.android.data.VdbSearchResult;
import com.galbevia.android.IlluminexApplication;
import com.galbevia.android.repositories.Repository;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class SearchLabViewModel extends AndroidViewModel {

    @Inject
    Repository repository;

    /**
     * The repository is injected through the IlluminexApplication component here, before either
     * search can be called.
     */
    public SearchLabViewModel(@NonNull Application application) {
        super(application);
        ((IlluminexApplication) (application)).getAppComponent().inject(this);
    }

    /**
     * The map's keys and values are not checked here, so every field the repository search needs
     * must already be in itemInfo.
     */
    public Observable<VdbSearchResult> searchGemByCert(Map<String, Object> itemInfo) {
        return repository.searchGemByCert(itemInfo);
    }
    public Observable<VdbSearchResult> searchDiamondByCert(Map<String, Object> itemInfo) {
        return repository.searchDiamondByCert(itemInfo);
    }
}
