/*
 * Fetches the filter list for one auction by passing the auction id straight to the injected
 * Repository and returning its Observable unchanged.
 */
package com.galbevia.android.viewModels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.sylelia.android.data.AuctionFilter;
import com.galbevia.android.IlluminexApplication;
import com.galbevia.android.repositories.Repository;

import io.reactivex.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

public class AuctionFiltersViewModel extends AndroidViewModel
{

    @Inject
    Repository repository;

    /**
     * The app component injects repository inside the constructor, so it is set before
     * getAuctionFilters can run; the cast needs an IlluminexApplication.
     */
    public AuctionFiltersViewModel(Application application)
    {
        super(application);
        ((IlluminexApplication)application).getAppComponent().inject(this);
    }

    public Observable<ArrayList<AuctionFilter>> getAuctionFilters(int auction_id)
    {
        return this.repository.getAuctionFilters(auction_id);
    }

}
