/*
 * Shows the contact or ask-a-question screen for an item passed in the intent. If the item is
 * missing, it shows a toast, records the problem in Crashlytics and finishes. Otherwise it
 * forwards the item and search params to ContactFragment as arguments. submitQuestion sends the
 * fragment's request through Api, shows a spinner until the reply arrives, and asks the fragment
 * for a confirmation dialog when the reply succeeds.
 */
package com.galbevia.android

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.sylelia.android.data.Item
import com.sylelia.android.data.SearchParams
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.StockItemResponse
import com.galbevia.android.controllers.VdbProgressBar
import com.galbevia.android.fragments.ContactFragment
import com.galbevia.android.network.Api
import com.galbevia.android.network.VDBCallback

import retrofit2.Call
import retrofit2.Response

class ContactActivity : VdbBaseActivity() {

    lateinit var contactFragment : ContactFragment
    lateinit var mProgress : VdbProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_diamond)
        mProgress = findViewById(R.id.progress)
        val intent = intent
        var diamond = intent.getParcelableExtra<Item?>("diamond")
        var searchParam = intent.getParcelableExtra<SearchParams>("search_param")
        // The return matters: everything below assumes an item, and contactFragment stays
        // uninitialized on this path.
        if (diamond == null) {
            Toast.makeText(this, getLocalizedString("item_not_found"), Toast.LENGTH_SHORT).show()
            FirebaseCrashlytics.getInstance().log("ContactActivity")
            FirebaseCrashlytics.getInstance().recordException(Exception("Item null"))
            finish()
            return
        }

        // The same askQuestionEnabled flag picks the menu icon, so the title and the icon stay
        // consistent.
        setupToolbar(getLocalizedString(if (SignedUser.askQuestionEnabled()) "ask_a_question" else "contact"))
        hideToolbarIcons()

        val bundle = Bundle()
        bundle.putParcelable("diamond", diamond)
        bundle.putParcelable("search_param", searchParam)
        contactFragment = ContactFragment()
        // The fragment reads the item and search params back from these arguments, not from the
        // intent.
        contactFragment.setArguments(bundle)
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, contactFragment).commit()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            this.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The ask-question item is added only when the lab-grown icon is not shown for this
        // product type.
        if (!SignedUser.showLabGrownIcon(mProductTypeString)) {
            menuInflater.inflate(R.menu.menu_ask_question, menu)
            val icon = ResourcesCompat.getDrawable(resources, if (SignedUser.askQuestionEnabled()) R.drawable.ic_ask else R.drawable.ic_contact, theme)
            // getDrawable returns a nullable drawable, hence the !!. The tint uses the theme's
            // main background icon color.
            icon!!.setColorFilter(mColors.main_bg_icon_color, PorterDuff.Mode.SRC_ATOP)
            menu.findItem(R.id.action_ask_question).icon = icon
            menu.findItem(R.id.action_ask_question).isVisible = true
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Must run only after onCreate has set contactFragment. Otherwise the lateinit access throws.
     */
    fun submitQuestion() {
        mProgress.visibility = View.VISIBLE
        Api.getService().stockItemRequest(contactFragment.getStockItemRequest()).enqueue(object: VDBCallback<StockItemResponse?>(this@ContactActivity) {
                override fun onResponse(call: Call<StockItemResponse?>, response: Response<StockItemResponse?>) {
                    // super.onResponse runs first so the base callback's shared handling comes
                    // before this screen's.
                    super.onResponse(call, response)
                    // The spinner is hidden on any reply. The dialog appears only for a successful
                    // response that has a body.
                    mProgress.visibility = View.GONE
                    if(response.isSuccessful && response.body() != null) {
                        contactFragment.showConfirmationDialog()
                    }
                }

                override fun onFailure(call: Call<StockItemResponse?>, t: Throwable) {
                    super.onFailure(call, t)
                    // On failure only the spinner is cleared, and the rest is left to the base
                    // callback.
                    mProgress.visibility = View.GONE
                }
            })
    }

}
