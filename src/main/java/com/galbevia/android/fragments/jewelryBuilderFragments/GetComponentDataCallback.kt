/*
 * Receives the component details of the fragment's item. It either builds the stones section from
 * them or hides that section together with its separator. The secondary progress bar is cleared on
 * every response and on every failure.
 */
package com.galbevia.android.fragments.jewelryBuilderFragments

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.sylelia.android.data.StoneDetails
import com.galbevia.android.network.VDBCallback
import retrofit2.Call
import retrofit2.Response

class GetComponentDataCallback (private val fragment: StoneBaseFragment,
                                activity: FragmentActivity) : VDBCallback<StoneDetails>(activity){

    override fun onResponse(call: Call<StoneDetails>, response: Response<StoneDetails>) {
        super.onResponse(call, response)
        // Every answer ends the request, so the bar goes whatever it holds; transport failures
        // hide it in onFailure.
        fragment.showSecondaryProgressBar(false)

        if (response.isSuccessful && response.body() != null){

            // The body carries its own success flag. When it is false, the stones section is left
            // exactly as it was.
            if (response.body()?.isSuccess == true){
                val componentList = response.body()?.components

                // A null or empty list hides both the container and the separator. Either view may
                // be null, and then it is skipped.
                if (componentList != null && componentList.size > 0){
                    fragment.setupStonesDetail(componentList)

                }else{
                    fragment.mStonsContainer?.visibility = View.GONE
                    fragment.itemStoneSeparator?.visibility = View.GONE
                }
            }
        }
    }

    override fun onFailure(call: Call<StoneDetails>, t: Throwable) {
        super.onFailure(call, t)
        fragment.showSecondaryProgressBar(false)
    }
}
