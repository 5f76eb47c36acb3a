/*
 * Exposes bulk request and cart operations to the UI. Each call is forwarded to the injected
 * Repository, and its Observable is returned unchanged. The repository is injected in init, so it
 * is set before any method runs.
 */
package com.galbevia.android.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.sylelia.android.data.CartItemsResult
import com.sylelia.android.data.bulkRequests.UnifiedBulkRequests
import com.galbevia.android.IlluminexApplication
import com.galbevia.android.repositories.Repository
import io.reactivex.Observable
import javax.inject.Inject

class BulkViewModel(application: Application) : AndroidViewModel(application) {
    @Inject
    lateinit var repository: Repository

    /**
     * Injection requires the Application to be an IlluminexApplication, or the cast fails.
     */
    init {
        (application as IlluminexApplication).appComponent.inject(this)
    }

    fun getUnifiedBulkList(map: HashMap<String, Any>): Observable<UnifiedBulkRequests> {
        return repository.getUnifiedBulkList(map)
    }

    fun getCartItems(map: HashMap<String, Any>): Observable<CartItemsResult> {
        return repository.getCartItems(map)
    }

    fun deleteCartItem(stockItemId: Int): Observable<CartItemsResult> {
        return repository.deleteCartItem(stockItemId)
    }

    /**
     * The ids and callFromDetailPage flag are passed straight through, so Repository decides how
     * they shape the request.
     */
    fun deleteMultipleCartItem(map: HashMap<String, Any>, ids: List<Int>, callFromDetailPage: Boolean): Observable<CartItemsResult> {
        return repository.deleteMultipleCartItem(map, ids, callFromDetailPage)
    }
}
