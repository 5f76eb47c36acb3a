/*
 * Passes product search and detail requests to the injected Repository and returns its Observable
 * of VdbSearchResult, adding nothing of its own.
 */
package com.galbevia.android.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.sylelia.android.data.VdbSearchResult;
import com.galbevia.android.IlluminexApplication;
import com.galbevia.android.repositories.Repository;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

public class ProductDetailViewModel extends AndroidViewModel {

    @Inject
    Repository repository;
    /**
     * The repository is injected here through the application's component, which the constructor
     * reaches by casting the Application to IlluminexApplication.
     */
    public ProductDetailViewModel(@NonNull Application application) {
        super(application);
        ((IlluminexApplication) (application)).getAppComponent().inject(this);
    }

    /**
     * No argument is checked or changed here; the meaning of forceRefresh, fromCache, isSearch,
     * flag, the stock number list and queryMap is left to Repository.getData.
     */
    public Observable<VdbSearchResult> getData(boolean forceRefresh, boolean fromCache, boolean isSearch, int flag, ArrayList<String> stocknolist, Map<String, Object> queryMap) {
        return repository.getData(forceRefresh, fromCache, isSearch, flag, stocknolist,queryMap);
    }
}
