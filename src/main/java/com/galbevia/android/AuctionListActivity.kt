/*
 * Sets up the auction list screen by inflating its layout, finding the toolbar and its child
 * views, applying the theme colors, showing the main list fragment and attaching the logout
 * handler. The toolbar, colors, menu, search preferences and price mode are inherited from
 * AuctionBaseActivity.
 */
package com.galbevia.android

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.sylelia.android.data.CustomSettings
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.fragments.AuctionListMainFragment
import com.galbevia.android.network.NetworkUtils

class AuctionListActivity : AuctionBaseActivity() {

    private lateinit var logout :View
    private lateinit var mArrowicon : VdbButtonWidget
    private lateinit var mLogOut : VdbTextWidget
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auction_list)
        // mToolbar must be assigned first, because the next three lookups search inside it.
        mToolbar = findViewById(R.id.toolbar)
        mArrowicon = mToolbar.findViewById(R.id.left_arrow)
        mLogOut = mToolbar.findViewById(R.id.log_out)
        logout = mToolbar.findViewById(R.id.log_out_layout)
        // Dereferences mColors with !!, so it throws if the base class left the colors null.
        setCustomSettings()
        selectFragment()
        logout.setOnClickListener(logoutListener)
    }

    /**
     * Inside this lambda, this is the activity, so logout gets the activity along with its
     * inherited menu, search and price state.
     */
    private val logoutListener = View.OnClickListener {
        NetworkUtils.logout( this, mCustomMenu, searchPreferences, mPriceMode);

    }

    private fun selectFragment() {
        val fm = supportFragmentManager
        val homeFragment: Fragment = AuctionListMainFragment.newInstance()
        val ft = fm.beginTransaction()
        // commitAllowingStateLoss lets the commit go ahead even after the state has been saved.
        // executePendingTransactions then runs it at once, so the fragment is attached before
        // onCreate continues.
        ft.replace(R.id.main_fragment_container, homeFragment).commitAllowingStateLoss()
        fm.executePendingTransactions()
    }

    fun setCustomSettings() {
        val parentLayout = findViewById<View>(android.R.id.content)
        CustomSettings.setMainBackground(parentLayout, mColors!!.global_main_bg_color, mColors!!.global_main_bg_color_bottom)
        CustomSettings.setCustomStatusBar(this, mColors!!, true)
    }

    companion object {
        const val RESET_RECYCLER_VIEW_POSITION = 123
        const val LAUNCH_UPCOMING_SECTION = "launch_upcoming_section"
        const val RESULT = "result"
    }

    /**
     * This screen ignores auction events.
     */
    override fun onAuctionEvent(eventName: String, vararg args: Any?) {

    }
}
