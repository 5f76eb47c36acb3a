package com.galbevia.android

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylelia.android.data.ItemVariation
import com.galbevia.android.network.Api
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LargeVariationViewModel(
    var jewleryId: Int,
    var priceMode: Int,
    var pageSize: Int,
    var totalCount: Int
) : ViewModel() {

    // The number of times to retry a failed API call
    val maxTries = 3

    // LiveData object that holds the variations data
    var data: MutableLiveData<List<ItemVariation>>? = MutableLiveData()


    init {
        // Calculate the number of pages and last call size
        var pageNumberList = totalCount / pageSize
        var lastCallOfPageSize = pageSize
        if (totalCount % pageSize > 0) {
            pageNumberList++
            lastCallOfPageSize = totalCount % pageSize
        }

        // Launch a coroutine scope to handle the API calls
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                // List of page numbers
                var pageNumbers = mutableListOf<Int>()
                for (pageNumber in 1..pageNumberList) {
                    pageNumbers.add(pageNumber)
                }
                // Mutable list to store the variations
                var mItemVariationList = mutableListOf<ItemVariation>()

                // Record the start time of the API calls
                val startTime = System.currentTimeMillis()

                val deferredList = pageNumbers.map{ pageNumber ->
                    // Launch an async coroutine to handle each API call
                    async {
                        // Calculate the page call size
                        val pageCallSize: Int
                        // Page numbers run from 1 to the page count, so the page equal to the list
                        // size is the last page.
                        pageCallSize = if(pageNumber == pageNumbers.size) {
                            lastCallOfPageSize
                        } else {
                            pageSize
                        }
                        mVariationsApiCall(pageNumber, pageCallSize, mItemVariationList, 0)
                    }
                }
                // All pages must finish before the list is read and posted.
                deferredList.awaitAll()

                // Get the total size of the mutable list
                val size = mItemVariationList.size

                println("Time elapsed ${(System.currentTimeMillis() - startTime) / 1000} seconds")
                println("Size of variations $size")

                // Update the LiveData object with the data received from the API calls
                data?.postValue(mItemVariationList)
            }

        }
    }

    // Function to handle an individual API call
    internal fun mVariationsApiCall(
        pageNumber: Int,
        pageCallSize: Int,
        mItemVariationList: MutableList<ItemVariation>,
        count: Int
    ) {
        try {
            // Execute the API call and retrieve the response
            val response = Api.getService()
                .getJewelryDataVariations(jewleryId, priceMode, pageNumber, pageCallSize).execute()

            // If the API call is successful, add the variations to the mutable list
            if (response.isSuccessful) {
                val response1 = response.body()
                // Pages are fetched in parallel, so the shared list is guarded
                response1?.response?.body?.variations?.let {
                    // Pages finish in any order, so the combined list follows completion order,
                    // not page order.
                    synchronized(mItemVariationList) { mItemVariationList.addAll(it) }
                }
            }
        } catch (e: Exception) {
            // If the API call fails, retry the call up to a maximum number of times
            val countNew = count + 1
            // The first call passes count 0, so a page gets up to maxTries retries (four attempts
            // in all). After that the page is dropped without notice. Only thrown exceptions are
            // retried; an unsuccessful HTTP response is not.
            if (countNew <= maxTries) {
                mVariationsApiCall(pageNumber, pageCallSize, mItemVariationList, countNew)
            }
        }
    }
}
