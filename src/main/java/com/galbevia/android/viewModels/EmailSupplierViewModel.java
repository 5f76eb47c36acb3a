/*
 * Holds a Repository that the app's Dagger component injects while the view model is being
 * constructed.
 */
package com.galbevia.android.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.galbevia.android.IlluminexApplication;
import com.galbevia.android.repositories.Repository;

import javax.inject.Inject;

public class EmailSupplierViewModel extends AndroidViewModel {

    @Inject
    Repository repository;

    /**
     * Injects during construction, so repository is set before any use; the cast throws for any
     * other Application class.
     */
    public EmailSupplierViewModel(@NonNull Application application) {
        super(application);
        ((IlluminexApplication) application).getAppComponent().inject(this);
    }
}
