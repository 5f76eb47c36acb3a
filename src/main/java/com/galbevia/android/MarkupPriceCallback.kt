package com.galbevia.android

import android.text.TextUtils
import android.widget.Toast
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sylelia.android.data.SignedUser
import com.galbevia.android.network.VDBCallback
import retrofit2.Call
import retrofit2.Response

/**
 * VDBCallback for a markup price update.
 *
 * Key params:
 * - [mainActivity]: Activity owning the progress dialog, markup field and current markup values.
 * - [markupPrice]: Markup value stored once the response arrives.
 * - [markupUnit]: Markup unit stored once the response arrives.
 */
class MarkupPriceCallback(
    private val mainActivity: MainActivity,
    private val markupPrice: String,
    private val markupUnit: String
) : VDBCallback<JsonElement>(mainActivity) {
    /**
     * Shows the returned markup status message, dismisses the progress dialog, stores the new
     * markup and unit, updates the markup field and refreshes the screens.
     */
    override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
        super.onResponse(call, response)
        // Nothing is done once the activity is closing, so neither the stored markup nor the
        // dialog is touched.
        if (!mainActivity.isDestroyed && !mainActivity.isFinishing) {
            if (response.body() != null) {
                try {
                    val resObj = response.body() as JsonObject?
                    if (resObj!!.get("markup_status") != null) {
                        val message = resObj.get("markup_status").asString
                        if (!TextUtils.isEmpty(message)) {
                            Toast.makeText(mainActivity, message, Toast.LENGTH_LONG).show()
                        }
                    }
                } catch (e: UnsupportedOperationException) {
                    // asString throws UnsupportedOperationException when markup_status is a JSON
                    // object or JSON null; the exception is recorded and the markup is still saved
                    // below.
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            if (mainActivity.mProgressDialog != null) {
                mainActivity.mProgressDialog!!.dismiss()
            }
            // The requested markup is saved whatever the response body holds, even when it carries
            // no status message.
            mainActivity.mCurrentMarkup = markupPrice
            SignedUser.updateMarkUp(mainActivity.mCurrentMarkup)
            mainActivity.mCurrentUnit = markupUnit
            if (mainActivity.mMarkupPriceEditText != null) {
                mainActivity.mMarkupPriceEditText?.setText(mainActivity.mCurrentMarkup)
            }
            // Runs last so the refreshed screens see the new markup and unit.
            mainActivity.forceRefreshScreens()
        }
    }

    /**
     * Shows the markup change error and dismisses the progress dialog.
     */
    override fun onFailure(call: Call<JsonElement>, throwable: Throwable) {
        super.onFailure(call, throwable)
        // The failure toast shows even while the activity is finishing; only the dialog dismissal
        // is guarded.
        Toast.makeText(
            mainActivity,
            mainActivity.getLocalizedString("markup_change_error"),
            Toast.LENGTH_LONG
        ).show()
        if (!mainActivity.isDestroyed && !mainActivity.isFinishing) {
            if (mainActivity.mProgressDialog != null) {
                mainActivity.mProgressDialog!!.dismiss()
            }
        }
    }
}
