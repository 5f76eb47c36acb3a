/*
 * Base view model that keeps two pieces of UI state and requests a share link by passing a JSON
 * body to the injected Repository.
 */
package com.galbevia.android.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.JsonObject;
import com.sylelia.android.data.ShareData;
import com.galbevia.android.IlluminexApplication;
import com.galbevia.android.repositories.Repository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class VdbBaseViewModel extends AndroidViewModel
{
    @Inject
    Repository repository;
    /**
     * Starts at -1. Because a ViewModel outlives its activity's recreation, values stored here and
     * in language_translation_pending carry over to the new activity.
     */
    public int pending_price_mode_on_recreate = -1;
    public boolean language_translation_pending;

    public VdbBaseViewModel(@NonNull Application application)
    {
        super(application);
        ((IlluminexApplication) (application)).getAppComponent().inject(this);
    }

    /**
     * The JsonObject is passed on unchanged, so it must already hold every field the share request
     * needs.
     */
    public Observable<ShareData> getShareLink(JsonObject json_object)
    {
        return repository.getShareLink(json_object);
    }
}
