/*
 * Decides whether a pending ad banner may be shown, fetches it from the API and starts the banner
 * activity, and builds the event maps used to track banner actions. The shared
 * `pending_ad_display` flag gates every launch, and `launchAdBannerActivity` clears it once the
 * interval check passes. That method consults `showAdvertisement` unless the interval is 0, then
 * enqueues the request. A successful response stores the ad's sequence number and, if the caller
 * is still alive, records the show time and starts the activity. `trackAdEvent` sends the map
 * built by `setTrackerMap` through `TrackerUtils`.
 */
package com.galbevia.android.utils

import android.content.Context
import android.content.Intent
import com.sylelia.android.data.AdBannerResponse
import com.sylelia.android.data.AdStructure
import com.sylelia.android.data.ClassUtils
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.UserPreferences
import com.galbevia.android.AdBannerActivity
import com.galbevia.android.IlluminexApplication
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.network.Api
import com.galbevia.android.network.VDBCallback
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import retrofit2.Call
import retrofit2.Response

object AdBannerUtils {

    /**
     * Gate for `launchAdBannerActivity`, which returns at once while this is false. Nothing here
     * sets it back to true, so each further launch needs it set again elsewhere.
     */
    @JvmField
    var pending_ad_display = false
    @JvmField
    var ACTIVITY_TYPE = LOGIN
    /**
     * String values for the activity type, of which `ACTIVITY_TYPE` starts as LOGIN.
     */
    const val RETURN_FROM_BACKGROUND: String = "return_from_background"
    const val PRODUCT_SWITCH: String = "product_switch"
    const val NEW_SEARCH: String = "new_search"
    const val LOGIN: String = "login"

    /**
     * Compares whole seconds since the stored timestamp with the interval. For example, last shown
     * at 1000, now 1300 and interval 300 gives true. With no timestamp stored for the user it
     * returns true.
     */
    fun showAdvertisement(userPreferences: UserPreferences): Boolean {
        // Integer conversion truncates, so 1,300,999 ms becomes 1300 s.
        val currentTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        // The elvis return makes a user with no stored timestamp eligible at once.
        val timeDifference =
            currentTimeInSeconds - (userPreferences.getPreviousAdTimeStamp(SignedUser.getUserId()) ?: return true)
        return timeDifference >= SignedUser.getAdvertisementInterval()
    }

    @JvmStatic
    fun launchAdBannerActivity(
        vdbBaseActivity: VdbBaseActivity?,
        userPreferences: UserPreferences,
        launch: Boolean,
        productType: String,
        priceMode: Int,
        activityType: String
    ) {
        if (!pending_ad_display) {
            return
        }

        // impression interval of 0 implies show ad every time
        if (SignedUser.getAdvertisementInterval() != 0) {
            // Only reached for a nonzero interval; `showAdvertisement` decides from the stored
            // show time.
            val isTimeToShowAdvert = showAdvertisement(userPreferences)
            if (!isTimeToShowAdvert) {
                return
            }
        }
        // Cleared before the launch and visibility checks and before any network result, so a
        // skipped launch, a failed request or a dead activity still uses up the pending flag.
        pending_ad_display = false

        // No request is made when the caller passes launch=false or a banner is already on screen.
        if (launch && !AdBannerActivity.isVisible) {
            val params: HashMap<String, Any> = HashMap()
            params["platform"] = "mobile"
            params["product_type"] = productType
            params["price_mode"] = priceMode
            params["entity"] = "Organization"
            // Sends the sequence number stored from the last successful response for this product
            // type and user.
            params["last_seen_ad_sequence"] = userPreferences.getLastSeenAdCount(
                productType,
                SignedUser.getUser().userId
            )
            params["activity_type"] = activityType
            // The call is asynchronous, so the calling activity may have finished by the time the
            // callback runs.
            val callAdResponse = Api.getService().getAdResponse(params)
            val context = IlluminexApplication.getContext()
            callAdResponse.enqueue(object : VDBCallback<AdBannerResponse>(context) {
                override fun onResponse(
                    call: Call<AdBannerResponse>,
                    vdbAdBannerResponse: Response<AdBannerResponse>
                ) {
                    // Keeps `VDBCallback`'s own response handling before this one.
                    super.onResponse(call, vdbAdBannerResponse)
                    vdbAdBannerResponse.body()?.let {
                        // A null body, response or header, or any status other than 200, ends here
                        // without effect.
                        if (it.adResponse?.adHeader?.status == 200) {
                            val structure = it.adResponse?.adResponseBody?.adStructure
                            // The sequence number is stored before the liveness check, so it
                            // advances even when no banner is started.
                            structure?.let { innerStructure ->
                                userPreferences.setLastSeenAdCount(
                                    productType, SignedUser.getUserId(), innerStructure.getSequenceNumber()
                                )
                                val intent = AdBannerActivity.newInstance(
                                    IlluminexApplication.getContext(), innerStructure, activityType, productType
                                )

                                // only launch while the calling activity is still alive
                                if (vdbBaseActivity == null || vdbBaseActivity.isFinishing
                                    || vdbBaseActivity.isDestroyed
                                ) {
                                    return
                                }

                                // Written only when the banner is actually started, so the next
                                // `showAdvertisement` check measures from this launch.
                                UserPreferences.setPreviousAdTimeStamp(
                                    SignedUser.getUserId(),
                                    TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                                )
                                // The result comes back to the calling activity's onActivityResult
                                // with request code 182.
                                vdbBaseActivity.startActivityForResult(
                                    intent,
                                    182
                                )
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Sends the map from `setTrackerMap` as a "View Banner" event, together with price mode and
     * product type.
     */
    @JvmStatic
    fun trackAdEvent(
        bannerAction: String,
        context: Context,
        activityType: String,
        adStructure: AdStructure,
        mProductTypeString: String,
        mPriceMode: Int
    ) {
        val map: HashMap<String, Any?> = setTrackerMap(bannerAction, adStructure, activityType)
        TrackerUtils.trackEvent(
            "View Banner", context, map, mPriceMode, mProductTypeString
        )
    }

	/**
	 * Flattens the ad's fields into event keys. The enum keys come from
	 * `AdvertisementEnumerations`, so mediaPurpose "modal" gives 1 and any unlisted value gives 3.
	 */
	fun setTrackerMap(bannerAction: String?, adStructure: AdStructure,
		activityType: String): HashMap<String, Any?> {
		val map: HashMap<String, Any?> = HashMap()
		map.clear()
		map["advertisement_type"] = adStructure.mediaPurpose
		map["advertisement_type_enum"] =
			AdvertisementEnumerations
				.getAdvertisementTypeEnum(
					adStructure.mediaPurpose
				)
		map["banner_description"] = adStructure.bannerDescription
		map["banner_redirection_link"] = adStructure.mediaRedirectLink
		map["banner_action"] = bannerAction
		map["banner_action_enum"] =
			AdvertisementEnumerations.getBannerActionEnum(bannerAction.toString())
		map["banner_activity_type"] = activityType
		map["banner_media_type"] = adStructure.mediaType
		map["banner_video_overlay_text"] = adStructure.overlayText
		// The campaign object is stored as a JSON string rather than as the object itself.
		map["campaign"] = ClassUtils.gsonWithoutExpose.toJson(adStructure.campaign)

		return map
	}
}
