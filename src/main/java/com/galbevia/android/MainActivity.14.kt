package com.galbevia.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.drawerlayout.widget.DrawerLayout
import butterknife.BindView
import com.sylelia.android.data.SearchParams
import com.sylelia.android.data.SignedUser
import com.galbevia.android.controllers.CheckableImageView
import com.galbevia.android.controllers.MultiSwitch
import com.galbevia.android.controllers.VdbMenuItemWidget
import com.galbevia.android.events.RefreshProductIconsEvent
import com.galbevia.android.events.SearchGroupUpdateEvent
import com.galbevia.android.fragments.HomeFragment
import com.galbevia.android.fragments.VdbBaseFragment
import com.galbevia.android.fragments.jewelryBuilder.JewelryBuilderParentFragment
import com.galbevia.android.fragments.search.SearchFragmentBase
import com.galbevia.android.fragments.search.SearchMainFragment
import com.galbevia.android.listeners.BreadCrumbManager
import com.galbevia.android.listeners.OnFragmentRemovedListener
import com.galbevia.android.treeView.model.TreeNode
import com.galbevia.android.treeView.view.AndroidTreeView
import com.galbevia.android.utils.FireBaseAnalyticsUtil
import com.galbevia.android.utils.ThemePreferences
import com.galbevia.android.utils.UpdateManager
import com.galbevia.android.utils.ViewUtils
import com.galbevia.android.viewModels.BreadCrumbEvents

class MainActivity : VdbBaseActivity(),
        SearchMainFragment.SearchRequestedListener,
        SearchMainFragment.GemTypeColorModeSelected, SearchMainFragment.JewSubtypeModeSelected, View.OnClickListener,
        UpdateManager.OnNewVersionAvailableListener, CheckableImageView.OnCheckedChangeListener,
        SearchFragmentBase.ToolbarIconsVisibilityListener,
        JewelryBuilderParentFragment.fragmentAddedListener, VdbBaseActivity.PublicLoginListener {
    @JvmField @BindView(R.id.custom_child_drawer) var mCustomChildDrawer: RelativeLayout? = null
    @JvmField @BindView(R.id.custom_hamburger_container) var mHamburgerCustomizedView: LinearLayout? = null
    @BindView(R.id.drawer_item_home) lateinit var drawerItemHome: View
    @JvmField @BindView(R.id.child_drawer) var mChildDrawer: RelativeLayout? = null
    @JvmField @BindView(R.id.drawer) var mDrawerLayout: DrawerLayout? = null
    @JvmField @BindView(R.id.drawer_content) var mDrawerLayoutContent: RelativeLayout? = null
    @BindView(R.id.drawer_item_notifications) lateinit var mDrawerItemNotifications: VdbMenuItemWidget
    @BindView(R.id.item_type_switch) lateinit var itemTypeSwitch: MultiSwitch

    @JvmField var blockUIInteractionForBreadCrumbs : Boolean = false
    var pendingDrawerClosedRunnable: Runnable? = null
    private var fireBaseAnalyticsUtil: FireBaseAnalyticsUtil? = null
    private var intentDataNewSearch: Intent? = null
    private var skipDefaultMenuSelection: Boolean = false
    private var pendingAction: String? = null
    private var mCurrentGroupSearchProduct: String? = null
    private var tView: AndroidTreeView? = null

    private lateinit var homeClickRunnable: Runnable
    private lateinit var searchClickRunnable: Runnable
    private lateinit var treeNodeClickListener: TreeNode.TreeNodeClickListener

    override fun jewelryBuilderPublicLogin() {
        updateHamburgerMenuAfterLogin()
    }
    /**
     * The custom container is emptied before rebuilding so that its items are not added twice.
     */
    fun updateHamburgerMenuAfterLogin() {
        if (SignedUser.customNavigationEnabled()){
            mChildDrawer?.setVisibility(View.GONE)
            mCustomChildDrawer?.setVisibility(View.VISIBLE)
            mHamburgerCustomizedView?.removeAllViews()
            initAdminOptions()
            initDrawerHeader()
            pendingAction = null
            setCustomViewForHamburger(true)

        }

        // Toolbar icons are restored only on the search, home and builder screens. The lab-grown
        // icon stays hidden on a home screen.
        val currentFragment = supportFragmentManager.findFragmentById(R.id.main_fragment_container)

        if (currentFragment is SearchMainFragment || currentFragment is HomeFragment || currentFragment is JewelryBuilderParentFragment) {
            if (currentFragment is JewelryBuilderParentFragment) {
                val mFragmentList = (currentFragment as JewelryBuilderParentFragment).breadCrumbFragmentList
                if (mFragmentList.isNotEmpty()) {
                    val fragment = mFragmentList[0]
                    if (fragment is HomeFragment && mFragmentList.size == 1) {
                        // This means that the user is in the JewelryBuilder Home Fragment, so we should hide the lab-grown icon
                        hideLabgrownIcon()
                    }
                    // An empty crumb list leaves the icons unchanged.
                    setToolbarIconsVisibility(true, true, true)
                }
            } else {
                setToolbarIconsVisibility(true, true, true)
                if (currentFragment is HomeFragment){
                    hideLabgrownIcon()
                }

            }
        }
    }

    /**
     * The home runnable runs here only while the drawer is reported open; otherwise it stays
     * pending. The home item is selected in either case.
     */
    private fun clickOnAppLogo() {
        pendingDrawerClosedRunnable = homeClickRunnable
        if (mDrawerLayout?.isDrawerOpen(mDrawerLayoutContent!!) == true) {
            if (pendingDrawerClosedRunnable != null) {
                pendingDrawerClosedRunnable!!.run()
                pendingDrawerClosedRunnable = null
            }

        }
        selectDrawerItem(drawerItemHome)
    }

    private fun hideLabgrownAlertBanner() {
        val vdbAlertWidget = alertBanner

        // Dismisses the banner by simulating a click; with no banner it does nothing.
        vdbAlertWidget?.performClick()

    }

    fun goBackToCrumb(breadCrumbName: String, productType: String) {
        // Offset 0 is the default.
        goBackToCrumb(breadCrumbName, productType, 0)
    }

    fun goBackToCrumbWithCustomName(breadCrumbName: String, productType: String, breadCrumbCustomName: String) {
        goBackToCrumbWithCustomName(breadCrumbName, productType, 0, breadCrumbCustomName)
    }

    fun goBackToCrumbWithCustomName(breadCrumbName: String, productType: String, offset: Int, breadCrumbCustomName: String) {
        BreadCrumbEvents.notifyTransactionEvents(BreadCrumbManager.GoBackToCrumb(breadCrumbName, productType, offset, breadCrumbCustomName, false))
    }

    fun createFreezingPoint(vdbBaseFragment: VdbBaseFragment, index: Int) {
        // The crumb is tagged with the current product type.
        BreadCrumbEvents.notifyTransactionEvents(BreadCrumbManager.CreateFreezingPointAndAddBreadCrumb(index, vdbBaseFragment, mProductTypeString))
    }

    fun createFreezingPoint(vdbBaseFragment: VdbBaseFragment) {
        createFreezingPoint(vdbBaseFragment, 0)
    }

    /**
     * The listener is attached only when the current fragment is a JewelryBuilderParentFragment;
     * for any other fragment it is never called. commitAllowingStateLoss lets the removal go
     * through even after state has been saved.
     */
    fun clearCrumbsWithCallBack(onFragmentRemovedListener: OnFragmentRemovedListener) {
        clearBreadCrumbs()
        val fragment = supportFragmentManager.findFragmentById(R.id.main_fragment_container)
        if (fragment is JewelryBuilderParentFragment) {
            fragment.setDetachListener(onFragmentRemovedListener)
            supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }

    fun goBackToCrumbWithLoop(breadCrumbName: String, productType: String) {
        goBackToCrumbWithLoop(breadCrumbName, productType, 0)
    }

    fun openNotificationFromReviewFragment() {
        // Lifts the breadcrumb block so the navigation below is not held back.
        blockUIInteractionForBreadCrumbs = false
        if (SignedUser.customNavigationEnabled()) {
            clearBreadCrumbs()
            // Custom navigation reuses the tree view's own click listener on the matching node. If
            // no node matches, nothing happens.
            var node = tView?.findNode(tView?.mRoot, "action_view", "notifications", "jewelry")
            if (node != null) {
                treeNodeClickListener.onClick(node, node.value)
            }
        } else {
            if (TextUtils.equals(mProductTypeString, "jewelry")) {
                clearBreadCrumbs()
                onNotificationsClick(mDrawerItemNotifications)
            } else {
                // The switch to jewelry notifications waits until the builder fragment has
                // detached.
                clearCrumbsWithCallBack(object : OnFragmentRemovedListener {
                    override fun onFragmentDetached() {
                        switchToJewelryNotification()
                    }
                })
            }
        }
    }

    fun openNewSearchPageFromReviewFragment() {
        blockUIInteractionForBreadCrumbs = false
        if (SignedUser.customNavigationEnabled()) {
            clearBreadCrumbs()
            // Looks up the new-search node for the default stock type. No match means nothing
            // happens.
            var node = tView?.findNode(tView?.mRoot, "action_view", "new_search", SignedUser.getDefaultStockItemType())
            if (node != null) {
                treeNodeClickListener.onClick(node, node.value)
            }
        } else {
            clearCrumbsWithCallBack(object : OnFragmentRemovedListener {
                override fun onFragmentDetached() {
                    switchToDefaultStockNewSearch()
                }
            })
        }
    }

    /**
     * Switches by restarting the activity rather than swapping fragments. The theme is stored
     * first, every attached fragment is removed, and a new MainActivity starts with
     * "pending_action" set to "new_search" before this one finishes.
     */
    fun switchToDefaultStockNewSearch() {
        ThemePreferences.setPreferredTheme(this, getProductThemePref())
        if (fireBaseAnalyticsUtil != null) {
            fireBaseAnalyticsUtil!!.setAction("menu", ThemePreferences.getPreferredThemeString(getProductThemePref()))
        }
        val fragmentList = getSupportFragmentManager().getFragments()
        val count = fragmentList.size
        for (i in 0 until count) {
            getSupportFragmentManager().beginTransaction().remove(fragmentList[i]).commit()
        }
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("switch", true)
        intent.putExtra("skip_default_menu_selection", skipDefaultMenuSelection)
        intent.putExtra("pending_action", "new_search")
        intent.putExtra("previous_product_type", mProductTypeString)
        // -1 means no pending price mode. It is passed once and then reset, so a later restart
        // does not carry it again.
        if (vdbBaseViewModel.pending_price_mode_on_recreate != -1) {
            intent.putExtra("price_mode", vdbBaseViewModel.pending_price_mode_on_recreate)
            vdbBaseViewModel.pending_price_mode_on_recreate = -1
        }
        startActivity(intent)
        finish()
    }

    /**
     * Theme index for the default stock item type: diamond 0, gemstone 1, jewelry 2, any other
     * value 3.
     */
    private fun getProductThemePref(): Int {
        val pref: Int
        when (SignedUser.getDefaultStockItemType()) {
            "diamond" -> pref = 0
            "gemstone" -> pref = 1
            "jewelry" -> pref = 2
            else -> pref = 3
        }
        return pref
    }

    /**
     * Keeps the intent data for searchClickRunnable to read when it runs. The runnable runs at
     * once only while the drawer is closed; otherwise it stays pending.
     */
    private fun onNewSearchClick(data: Intent?) {
        intentDataNewSearch = data
        pendingDrawerClosedRunnable = searchClickRunnable
        if (fireBaseAnalyticsUtil != null) {
            fireBaseAnalyticsUtil!!.setAction("menu", "menu_search")
        }
        // If mDrawerLayout is null, the comparison yields null rather than false, so the runnable
        // also stays pending.
        if (mDrawerLayout?.isDrawerOpen(mDrawerLayoutContent!!) == false) {
            if (pendingDrawerClosedRunnable != null) {
                pendingDrawerClosedRunnable!!.run()
                pendingDrawerClosedRunnable = null
            }
        }
    }

    override fun onModifySearchRequested(params: SearchParams, productType: String,
                                         enterSecondFlow: Boolean, jewelryTypeEarring:Boolean,
                                         fromMatchingPairImageClick: Boolean) {
        val updateManager = UpdateManager(this, this@MainActivity)
        updateManager.version

        onModifyClick(params, productType, enterSecondFlow, jewelryTypeEarring, fromMatchingPairImageClick)
    }

    override fun onSuccess() {
    }

    inner class NotificationBroadcastReceiver : BroadcastReceiver(){
        /**
         * Any broadcast refreshes the count. The intent's content is ignored.
         */
        override fun onReceive(context: Context, intent: Intent) {
            setNotificationsCount(null, "")
        }
    }

    override fun onEvent(event: RefreshProductIconsEvent?) {
        super.onEvent(event)
        // The item type switch exists only in standard navigation, so it is rebuilt only there and
        // only when the event asks for it.
        if (event != null && event.refreshIcons() && !SignedUser.customNavigationEnabled()){
            ViewUtils.setUpItemTypeSwitch(itemTypeSwitch, mProductTypeString, mProductTypeInt)
        }
    }

    private fun getCurrentProductType(): String? {
        val currentProductType = intent.getStringExtra("product_type")
        if (!TextUtils.isEmpty(currentProductType)) {
            return currentProductType
        } else {
            return mProductTypeString
        }
    }

    /**
     * Rebuilds the company group items only when the product type changes. With nothing remembered
     * yet, the event is compared to the shown product. For example, with "diamond" shown, a
     * "gemstone" event rebuilds the items and records "gemstone", and a second "gemstone" event
     * changes nothing.
     */
    override fun onEvent(event: SearchGroupUpdateEvent?) {
        super.onEvent(event)
        if (event != null) {
            if (TextUtils.isEmpty(mCurrentGroupSearchProduct)) {
                if (!TextUtils.equals(mProductTypeString, event.productType)) {
                    setCompanyGroupItems(event.productType)
                }
                mCurrentGroupSearchProduct = event.productType
            } else {
                if (!TextUtils.equals(mCurrentGroupSearchProduct, event.productType)) {
                    setCompanyGroupItems(event.productType)
                }
                mCurrentGroupSearchProduct = event.productType
            }
        }
    }

    /**
     * Maps a product name to its int code: "diamond" is 0, "gemstone" 2, "jewelry" 3, and any
     * other string, including empty, 1. These codes differ from getProductThemePref, where
     * gemstone is 1, so the two values are not interchangeable.
     */
    private fun getProductTypeInt(mProductTypeString: String): Int {
        when {
            TextUtils.equals(mProductTypeString, "diamond") -> {
                return 0
            }
            TextUtils.equals(mProductTypeString, "gemstone") -> {
                return 2
            }
            TextUtils.equals(mProductTypeString, "jewelry") -> {
                return 3
            }
            else -> {
                return 1
            }
        }

    }

    companion object

}
