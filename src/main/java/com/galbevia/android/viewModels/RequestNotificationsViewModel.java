/*
 * Requests a page of stock items for a StockItemRequest, forwarding the request, the cache flag
 * and the paging values to the injected Repository and returning its Observable.
 */
package com.galbevia.android.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.sylelia.android.data.StockItemRequest;
import com.sylelia.android.data.StockItemResponse;
import com.galbevia.android.IlluminexApplication;
import com.galbevia.android.repositories.Repository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class RequestNotificationsViewModel extends AndroidViewModel {

    @Inject
    Repository repository;

    /**
     * Injection through the IlluminexApplication component happens here, so getStockItem works
     * only after construction completes.
     */
    public RequestNotificationsViewModel(@NonNull Application application) {
        super(application);
        ((IlluminexApplication) (application)).getAppComponent().inject(this);
    }

    /**
     * page_size and page_num are passed on unchecked, so zero, negative or very large values
     * behave however Repository.getStockItem handles them.
     */
    public Observable<StockItemResponse> getStockItem(StockItemRequest request, boolean fromCache, int page_size, int page_num)  {
        return repository.getStockItem(request, fromCache, page_size, page_num);
    }
}
