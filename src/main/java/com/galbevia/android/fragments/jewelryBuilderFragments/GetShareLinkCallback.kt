/*
 * Turns a share-link response into the system share chooser with a plain-text message. A
 * non-successful response, an empty body or an empty link is routed into onFailure with a bare
 * Throwable. That way the progress bar is hidden on one path.
 */
package com.galbevia.android.fragments.jewelryBuilderFragments

import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.sylelia.android.data.ShareData
import com.galbevia.android.network.VDBCallback
import retrofit2.Call
import retrofit2.Response

class GetShareLinkCallback (private val fragment: StoneBaseFragment,
                            activity: FragmentActivity) : VDBCallback<ShareData>(activity){

    override fun onResponse(call: Call<ShareData>, response: Response<ShareData>) {
        super.onResponse(call, response)
        if (!response.isSuccessful || response.body() == null){
            onFailure(call, Throwable())
            return
        }

        val link = response.body()?.link
        val title = response.body()?.title

        if (!TextUtils.isEmpty(link)) {
            // An empty title falls back to the fragment's own share message.
            val subject = if (TextUtils.isEmpty(title)) fragment.getShareMessage() else title
            // For example, subject "Ring" and link "x" give the text "Ring \nx".
            val text = subject + " \n" + link

            val sharingIntent = Intent(android.content.Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject)
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, text)
            fragment.startActivity(Intent.createChooser(sharingIntent, fragment.getLocalizedString("share_using")))
            // The progress bar is hidden only after the chooser has started.
            fragment.showProgressBar(false)
        } else {
            onFailure(call, Throwable())
        }
    }

    override fun onFailure(call: Call<ShareData>, t: Throwable) {
        super.onFailure(call, t)
        fragment.showProgressBar(false)
    }

}
