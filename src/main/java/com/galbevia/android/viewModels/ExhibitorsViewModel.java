/*
 * Supplies the exhibitor list by returning the injected Repository's Observable unchanged. Unlike
 * the Application-based models, it takes no constructor argument and reaches the app component
 * through IlluminexApplication.getContext().
 */
package com.galbevia.android.viewModels;

import androidx.lifecycle.ViewModel;

import com.sylelia.android.data.VdbExhibitorResponse;
import com.galbevia.android.IlluminexApplication;
import com.galbevia.android.repositories.Repository;

import io.reactivex.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

public class ExhibitorsViewModel extends ViewModel {

    @Inject
    Repository repository;

    /**
     * The cast throws ClassCastException if getContext() returns anything other than an
     * IlluminexApplication.
     */
    public ExhibitorsViewModel() {
        ((IlluminexApplication) (IlluminexApplication.getContext())).getAppComponent().inject(this);
    }

    public Observable<ArrayList<VdbExhibitorResponse.VdbExhibitor>> getExhibitors() {
        return repository.getExhibitors();
    }

}
