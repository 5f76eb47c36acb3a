/*
 * Hosts CartFragment and, when the user leaves through the toolbar home button or system back,
 * returns RESULT_OK with the ids of the items in the fragment's list. It also echoes a
 * call_from_review flag. The static isCartModified flag is reset only on a fresh launch.
 */
package com.galbevia.android

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar

import butterknife.BindView
import butterknife.ButterKnife

import com.galbevia.android.fragments.CartFragment

class CartActivity : VdbBaseActivity() {
    private var callFromReview = false
    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar
    lateinit var mFragment: CartFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shopping_cart_list)
        ButterKnife.bind(this)
        callFromReview = intent.getBooleanExtra("call_from_review", false)
        // A null saved state means a fresh launch, so a modification recorded before a
        // configuration change is kept.
        if (savedInstanceState == null) isCartModified = false
        mFragment = CartFragment()
        // replace swaps out any fragment restored into the container for this new instance.
        this.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, mFragment).commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        val itemsList = mFragment.itemsList
        val itemIds = ArrayList<Int>()
        // For items with ids 5 and 9 this gives [5, 9], and a null list gives an empty list. The
        // !! throws if an entry has no item or id.
        if (itemsList != null) for (item in itemsList) itemIds.add(item.item?.id!!)
        val intent = Intent()
        intent.putIntegerArrayListExtra("CART_ITEM_LIST", itemIds)
        // The flag goes back to the caller only when this screen was opened with it.
        if (callFromReview) intent.putExtra("call_from_review", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        @JvmField
        var isCartModified = false
    }
}
