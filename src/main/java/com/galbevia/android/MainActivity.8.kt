package com.galbevia.android

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import butterknife.BindView
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.SignedUser
import com.galbevia.android.controllers.CheckableImageView
import com.galbevia.android.fragments.VdbBaseFragment
import com.galbevia.android.fragments.jewelryBuilder.JewelryBuilderParentFragment
import com.galbevia.android.fragments.search.SearchFragmentBase
import com.galbevia.android.fragments.search.SearchMainFragment
import com.galbevia.android.listeners.BreadCrumbManager
import com.galbevia.android.listeners.OnFragmentRemovedListener
import com.galbevia.android.treeView.holder.SimpleViewHolder
import com.galbevia.android.treeView.model.TreeNode
import com.galbevia.android.utils.FireBaseAnalyticsUtil
import com.galbevia.android.utils.ThemePreferences
import com.galbevia.android.utils.UpdateManager
import com.galbevia.android.viewModels.BreadCrumbEvents

class MainActivity : VdbBaseActivity(), SearchMainFragment.SearchRequestedListener,
    SearchMainFragment.GemTypeColorModeSelected, SearchMainFragment.JewSubtypeModeSelected,
    View.OnClickListener, UpdateManager.OnNewVersionAvailableListener, CheckableImageView.OnCheckedChangeListener,
    SearchFragmentBase.ToolbarIconsVisibilityListener, JewelryBuilderParentFragment.fragmentAddedListener,
    VdbBaseActivity.PublicLoginListener {

    companion object

    // Firebase Analytics
    private var fireBaseAnalyticsUtil: FireBaseAnalyticsUtil? = null

    @BindView(R.id.drawer)
    @JvmField
    var mDrawerLayout: DrawerLayout? = null
    @BindView(R.id.drawer_content)
    @JvmField
    var mDrawerLayoutContent: RelativeLayout? = null

    private var mLastFragment: Fragment? = null

    private var pendingAction: String? = null

    var pendingDrawerClosedRunnable: Runnable? = null

    private var skipDefaultMenuSelection = false

    //Group handlers, assigned when the activity is constructed
    private val UnifiedCollectionsClickRunnable: Runnable
    private val CartClickRunnable: Runnable
    private val BulkListClickRunnable: Runnable

    private val exhibitorsRunnable: Runnable
    private val videoCallHistoryRunnable: Runnable

    private val auctionResultsClickRunnable: Runnable
    private val auctionClickRunnable: Runnable
    private val myBidsRunnable: Runnable



    // Updates the tree selection for the tapped menu entry and runs its action.
    private fun handleCustomActions(node: TreeNode?, menuItem: SimpleViewHolder.MenuItem?) {
        if (node != null && menuItem != null) {
            // Only a selectable item becomes selected and updates the other states. The action
            // runs either way.
            node.isSelected = menuItem.menu_selectable
            if (node.isSelected) {
                node.changeSelectionStates()
            }
            handleHamburgerCustomIntent(menuItem.action, menuItem.product_type, menuItem.title)
        }
    }


    private fun addNewFragment(fragment : VdbBaseFragment, product_type : String){

        // The breadcrumb is added 20 ms later on the container view's queue, not during this call.
        // The view must exist, or findViewById fails here.
        findViewById<View>(R.id.main_fragment_container).postDelayed(
            { BreadCrumbEvents.notifyTransactionEvents(BreadCrumbManager.AddBreadCrumb(fragment, product_type, "")) },
            20
        )

    }


    private fun replaceAuctionResultFragment(fragment: Fragment) {
        if (!isFinishing) {
            try {

                val myBackStackName: String = fragment::class.java.name

                // With flags 0, this pops entries above the one named after the fragment class and
                // keeps that entry. A true result means that entry is shown again, so no replace
                // is added.
                val popedImmediate =
                    supportFragmentManager.popBackStackImmediate(
                        myBackStackName,
                        0
                    )
                val transaction = supportFragmentManager.beginTransaction()
                if (!popedImmediate)
                    transaction.replace(
                        R.id.main_fragment_container, fragment, myBackStackName
                    )
                // The transaction is still committed when the pop succeeded, so it then holds only
                // the transition.
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                transaction.commit()
                mLastFragment = fragment
            } catch (ex: IllegalStateException) {
                ex.printStackTrace()
            }
        }
    }

    //This method restarts the activity.
    private fun recreateApplication() {

        //Handle Jewelry Builder:
        if (CustomSettings.customApp.isJewelryBuilderEnabled) {
            // With the jewelry builder on, the restart waits until the crumbs are cleared and the
            // fragments are detached.
            clearCrumbsWithCallBack(object : OnFragmentRemovedListener {
                override fun onFragmentDetached() {
                    switchProduct(false)
                }
            })
        }else {
            switchProduct(false)
        }

    }
    //Switches to the jewelry theme and restarts on the Notification Page:
    private fun switchToJewelryNotification(){

        ThemePreferences.setPreferredTheme(this, 2)
        fireBaseAnalyticsUtil?.setAction("menu", ThemePreferences.getPreferredThemeString(2))

        //First Detach and remove all fragments
        val fragments = supportFragmentManager.fragments

        // Every fragment is removed before the new MainActivity starts and this one finishes.
        // Unlike switchProduct, plain commit is used here.
        for (i in fragments.indices) {

            supportFragmentManager.beginTransaction().remove(fragments.get(i)).commit()
        }

        val intent1 = Intent(this, MainActivity::class.java)

        if (vdbBaseViewModel.pending_price_mode_on_recreate != -1) {
            intent1.putExtra("price_mode", vdbBaseViewModel.pending_price_mode_on_recreate)
            vdbBaseViewModel.pending_price_mode_on_recreate = -1
        }
        intent1.putExtra("switch", true)

        intent1.putExtra("skip_default_menu_selection", skipDefaultMenuSelection)
        // The pending action is always "notifications" here, whatever pendingAction holds.
        intent1.putExtra("pending_action", "notifications")
        intent1.putExtra("previous_product_type", mProductTypeString)
        startActivity(intent1)
        this.finish()
    }

    private fun switchProduct(resetCategoryGroup: Boolean) {
        userPreferences.setProductTypeJewelryStoneType(SignedUser.getUserId(), this, null)
        if (resetCategoryGroup) {
            setCompanyGroupItems(mProductTypeString)
        } else {
            val fragments = supportFragmentManager.fragments
            // Nothing is removed or restarted once the activity is finishing or destroyed.
            if (!isFinishing && !isDestroyed) {
                for (i in fragments.indices) {
                    // The activity finishes right after this, so the removals are committed even
                    // if its state was already saved.
                    supportFragmentManager.beginTransaction().remove(fragments.get(i)).commitAllowingStateLoss()
                }

                val intent = Intent(this, MainActivity::class.java)

                // -1 means no price mode is pending. Resetting it after copying stops a later
                // restart from applying it again.
                if (vdbBaseViewModel.pending_price_mode_on_recreate != -1) {
                    intent.putExtra("price_mode", vdbBaseViewModel.pending_price_mode_on_recreate)
                    vdbBaseViewModel.pending_price_mode_on_recreate = -1
                }
                intent.putExtra("switch", true)
                intent.putExtra("skip_default_menu_selection", skipDefaultMenuSelection)
                intent.putExtra("pending_action", pendingAction)
                intent.putExtra("previous_product_type", mProductTypeString)
                startActivity(intent)
                this.finish()
            }
        }
    }

    fun onNewSearchClick(view: View) {
        defaultMenuActions(view, "new_search")
    }

    /**
     * When the drawer is already closed, the action runs at once and is cleared. When it is open,
     * the action is left in pendingDrawerClosedRunnable while the drawer closes. If mDrawerLayout
     * is null, the check gives null rather than false, so the action is also only left pending. A
     * null mDrawerLayoutContent throws here.
     */
    fun onAuctionResultsClick() {
        this.pendingDrawerClosedRunnable = auctionResultsClickRunnable
        if(mDrawerLayout?.isDrawerOpen(mDrawerLayoutContent!!) == false) {
            if (pendingDrawerClosedRunnable != null) {
                pendingDrawerClosedRunnable?.run()
                pendingDrawerClosedRunnable = null
            }
        }
        mDrawerLayout?.closeDrawer(mDrawerLayoutContent!!)
    }

    fun onAuctionMainClick() {//Auction Items
        this.pendingDrawerClosedRunnable = auctionClickRunnable
        if(mDrawerLayout?.isDrawerOpen(mDrawerLayoutContent!!) == false) {
            if (pendingDrawerClosedRunnable != null) {
                pendingDrawerClosedRunnable?.run()
                pendingDrawerClosedRunnable = null
            }
        }
        mDrawerLayout?.closeDrawer(mDrawerLayoutContent!!)
    }

    fun onMyBidsClick() {//my bids
        this.pendingDrawerClosedRunnable = myBidsRunnable
        if(mDrawerLayout?.isDrawerOpen(mDrawerLayoutContent!!) == false) {
            if (pendingDrawerClosedRunnable != null) {
                pendingDrawerClosedRunnable?.run()
                pendingDrawerClosedRunnable = null
            }
        }
        mDrawerLayout?.closeDrawer(mDrawerLayoutContent!!)
    }

    fun onUnifiedCollectionsClick(){
        this.pendingDrawerClosedRunnable = UnifiedCollectionsClickRunnable
        if(mDrawerLayout?.isDrawerOpen(mDrawerLayoutContent!!) == false) {
            if (pendingDrawerClosedRunnable != null) {
                pendingDrawerClosedRunnable?.run()
                pendingDrawerClosedRunnable = null
            }
        }
        mDrawerLayout?.closeDrawer(mDrawerLayoutContent!!)
    }
    fun onBulkListClick(){
        this.pendingDrawerClosedRunnable = BulkListClickRunnable
        if(mDrawerLayout?.isDrawerOpen(mDrawerLayoutContent!!) == false) {
            if (pendingDrawerClosedRunnable != null) {
                pendingDrawerClosedRunnable?.run()
                pendingDrawerClosedRunnable = null
            }
        }
        mDrawerLayout?.closeDrawer(mDrawerLayoutContent!!)
    }

    fun onCartListClick(){
        this.pendingDrawerClosedRunnable = CartClickRunnable
        if(mDrawerLayout?.isDrawerOpen(mDrawerLayoutContent!!) == false) {
            if (pendingDrawerClosedRunnable != null) {
                pendingDrawerClosedRunnable?.run()
                pendingDrawerClosedRunnable = null
            }
        }
        mDrawerLayout?.closeDrawer(mDrawerLayoutContent!!)
    }

    /**
     * Unlike the handlers above, closeDrawer is only called when the drawer is open. A closed
     * drawer runs the action directly and is not asked to close.
     */
    fun onExhibitorsClick() {
        this.pendingDrawerClosedRunnable = exhibitorsRunnable

        if (mDrawerLayout?.isDrawerOpen(mDrawerLayoutContent!!) == false) {
            pendingDrawerClosedRunnable?.run()
            pendingDrawerClosedRunnable = null
        } else {
            mDrawerLayout?.closeDrawer(mDrawerLayoutContent!!)
        }
    }

    fun onVideoCallHistoryClick() {
        pendingDrawerClosedRunnable = videoCallHistoryRunnable

        if (mDrawerLayout?.isDrawerOpen(mDrawerLayoutContent!!) == false) {
            pendingDrawerClosedRunnable?.run()
            pendingDrawerClosedRunnable = null
        } else {
            mDrawerLayout?.closeDrawer(mDrawerLayoutContent!!)
        }
    }

    fun onSavedSearchClick(view: View) {
        defaultMenuActions(view, "saved_search")
    }

    fun onCollectionsClick(view: View) {
        defaultMenuActions(view, "collections_favorites")
    }

}
