/*
 * Exposes location and supplier lookups by forwarding them to the injected Repository. The
 * repository is set during init through the application component.
 */
package com.galbevia.android.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.sylelia.android.data.Company
import com.sylelia.android.data.Locations
import com.galbevia.android.IlluminexApplication
import com.galbevia.android.repositories.Repository
import io.reactivex.Observable
import javax.inject.Inject

class LocationSupplierViewModel(application: Application) : AndroidViewModel(application) {
    @Inject
    lateinit var repository: Repository

    init {
        (application as IlluminexApplication).appComponent.inject(this)
    }

    fun getLocations(params: HashMap<String, Any>): Observable<Locations> {
        return repository.getLocations(params)
    }

    /**
     * groupIds is passed alongside the query params unchanged, so the repository decides how it
     * filters suppliers.
     */
    fun getSuppliers(params: HashMap<String, Any>, groupIds: List<Int>): Observable<ArrayList<Company>> {
        return repository.getSuppliers(params, groupIds)
    }
}
