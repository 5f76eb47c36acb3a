/*
 * Reports the outcome of sending an email through toasts. A successful response whose JSON object
 * has an "error" key shows that error text. Any other successful response shows the localized sent
 * message. A non-successful status or a transport failure shows the localized error. The progress
 * bar is hidden on every path.
 */
package com.galbevia.android.fragments.jewelryBuilderFragments

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonElement
import com.galbevia.android.network.VDBCallback
import retrofit2.Call
import retrofit2.Response

class SendMailCallback (private val fragment: StoneBaseFragment,
                        activity: FragmentActivity) : VDBCallback<JsonElement>(activity) {

    override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
        super.onResponse(call, response)


        if (response.isSuccessful) {
            val result = response.body()?.asJsonObject

            // A null body gives a null result, so it falls through to the success message.
            if (result?.has("error") == true) {
                Toast.makeText(fragment.activity, result.get("error").asString, Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(fragment.activity, fragment.getLocalizedString("share_email_message"), Toast.LENGTH_LONG).show()
            }

        } else {
            Toast.makeText(fragment.activity, fragment.getLocalizedString("error_sending_message"), Toast.LENGTH_LONG).show()
        }
        // This runs after either branch, so the bar is hidden whatever the response status.
        fragment.showProgressBar(false)
    }

    override fun onFailure(call: Call<JsonElement>, t: Throwable) {
        super.onFailure(call, t)
        fragment.showProgressBar(false)
        Toast.makeText(fragment.activity, fragment.getLocalizedString("error_sending_message"), Toast.LENGTH_LONG).show()
    }


}
