/*
 * Updates a user's currency or language on the server through the injected Repository, returning
 * the reply as an Observable of raw JSON.
 */
package com.galbevia.android.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.JsonElement;
import com.galbevia.android.IlluminexApplication;
import com.galbevia.android.repositories.Repository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class UserViewModel extends AndroidViewModel {

    @Inject
    Repository repository;
    /**
     * Injection runs here through the IlluminexApplication component, so neither update method
     * works on a view model whose constructor did not finish.
     */
    public UserViewModel(@NonNull Application application) {
        super(application);
        ((IlluminexApplication) (application)).getAppComponent().inject(this);
    }

    /**
     * Both update methods take the user id and one new value, and the reply is a raw JsonElement,
     * so callers must read its fields themselves.
     */
    public Observable<JsonElement> getUserWithCurrencyUpdate(int id, String currency_type){
        return repository.getUserWithCurrencyUpdate(id, currency_type);
    }

    public Observable<JsonElement> getUserWithLocaleUpdate(int id, String language_code){
        return repository.getUserWithLocaleUpdate(id, language_code);
    }
}
