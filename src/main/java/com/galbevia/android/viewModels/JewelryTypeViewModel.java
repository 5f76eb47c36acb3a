/*
 * Lists jewelry types by returning the injected Repository's Observable as is; this class adds no
 * filtering, threading or caching of its own.
 */
package com.galbevia.android.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.sylelia.android.data.JewelryType;
import com.galbevia.android.IlluminexApplication;
import com.galbevia.android.repositories.Repository;

import io.reactivex.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

public class JewelryTypeViewModel extends AndroidViewModel {

    @Inject
    Repository repository;

    /**
     * Injection runs inside the constructor, so repository is set before getJewelryTypes is
     * reachable; the cast requires the Application to be an IlluminexApplication.
     */
    public JewelryTypeViewModel(@NonNull Application application) {
        super(application);
        ((IlluminexApplication)application).getAppComponent().inject(this);
    }

    public Observable<ArrayList<JewelryType>> getJewelryTypes(){
        return repository.getJewelryTypes();
    }
}
