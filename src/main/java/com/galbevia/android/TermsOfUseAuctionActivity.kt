/*
 * Shows the terms of use fetched from the server, with a progress bar and a retry toast. onCreate
 * binds the text and progress views and then calls getTerms. getTerms shows the progress bar and
 * enqueues the terms request. A successful response with a non-empty body is rendered as HTML with
 * clickable links. Every other outcome shows the same "try again" toast, and the progress bar is
 * hidden in both callbacks.
 */
package com.galbevia.android

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import com.sylelia.android.data.Terms
import com.galbevia.android.controllers.VdbProgressBar
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.network.Api
import com.galbevia.android.network.VDBCallback
import retrofit2.Call
import retrofit2.Response

class TermsOfUseAuctionActivity : VdbBaseActivity() {

    /**
     * Assigned in onCreate before getTerms is called, which the async callbacks depend on.
     */
    lateinit var termsOfUse: VdbTextWidget
    lateinit var mProgress: VdbProgressBar

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms_of_use_auction)
        setupToolbar(getString(R.string.drawer_terms_of_use))
        hideToolbarIcons()
        termsOfUse = findViewById(R.id.terms_of_use)
        mProgress = findViewById(R.id.terms_progress)
        getTerms()
    }

    /**
     * Four outcomes lead to the same toast: an unsuccessful status, a missing terms_of_service, an
     * empty body, or a transport failure.
     */
    private fun getTerms() {
        mProgress.setVisibility(View.VISIBLE)
        Api.getService()
                .terms
                .enqueue(
                        object : VDBCallback<Terms>(this@TermsOfUseAuctionActivity) {
                            override fun onResponse(call: Call<Terms>, response: Response<Terms>) {
                                super.onResponse(call, response)
                                if (response.isSuccessful) {
                                    val terms = response.body()
                                    // The safe call sends a null response body down the same else
                                    // branch as a null terms_of_service.
                                    if (terms?.terms_of_service != null) {
                                        val body = terms.terms_of_service!!.body
                                        // TextUtils.isEmpty treats null and "" alike, so both end
                                        // in the toast.
                                        if (!TextUtils.isEmpty(body)) {
                                            // The one-argument Html.fromHtml parses the body as
                                            // HTML, and LinkMovementMethod makes any links in it
                                            // tappable.
                                            termsOfUse.setText(Html.fromHtml(body))
                                            termsOfUse.setMovementMethod(LinkMovementMethod.getInstance())
                                        } else {
                                            Toast.makeText(
                                                            this@TermsOfUseAuctionActivity,
                                                            R.string.terms_try_again,
                                                            Toast.LENGTH_LONG)
                                                    .show()
                                        }
                                    } else {
                                        Toast.makeText(
                                                        this@TermsOfUseAuctionActivity,
                                                        R.string.terms_try_again,
                                                        Toast.LENGTH_LONG)
                                                .show()
                                    }
                                } else {
                                    Toast.makeText(
                                                    this@TermsOfUseAuctionActivity,
                                                    R.string.terms_try_again,
                                                    Toast.LENGTH_LONG)
                                            .show()
                                }
                                // Runs after every branch of onResponse, so the bar never stays
                                // visible after a response arrives.
                                mProgress.setVisibility(View.GONE)
                            }

                            // Covers network errors and exceptions thrown while handling the call;
                            // the progress bar is hidden before the toast appears.
                            override fun onFailure(call: Call<Terms>, t: Throwable) {
                                super.onFailure(call, t)
                                mProgress.setVisibility(View.GONE)
                                Toast.makeText(
                                                this@TermsOfUseAuctionActivity,
                                                R.string.terms_try_again,
                                                Toast.LENGTH_LONG)
                                        .show()
                            }
                        })
    }

    /**
     * The toolbar's home button is handled like the back key; every other item goes to the base
     * class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
