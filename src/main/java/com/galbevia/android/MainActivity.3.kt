package com.galbevia.android

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.drawerlayout.widget.DrawerLayout
import butterknife.BindView
import com.afollestad.materialdialogs.MaterialDialog
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.Item
import com.sylelia.android.data.SearchParams
import com.sylelia.android.data.SignedUser
import com.galbevia.android.controllers.CheckableImageView
import com.galbevia.android.controllers.VdbMenuItemWidget
import com.galbevia.android.controllers.VideoCallManager
import com.galbevia.android.fragments.HomeFragment
import com.galbevia.android.fragments.ResultFragment
import com.galbevia.android.fragments.VdbBaseFragment
import com.galbevia.android.fragments.jewelryBuilder.JewelryBuilderParentFragment
import com.galbevia.android.fragments.search.SearchFragmentBase
import com.galbevia.android.fragments.search.SearchMainFragment
import com.galbevia.android.listeners.OnFragmentRemovedListener
import com.galbevia.android.network.Api
import com.galbevia.android.treeView.model.TreeNode
import com.galbevia.android.treeView.view.AndroidTreeView
import com.galbevia.android.utils.AdBannerUtils
import com.galbevia.android.utils.FireBaseAnalyticsUtil
import com.galbevia.android.utils.ThemePreferences
import com.galbevia.android.utils.UpdateManager
import com.galbevia.android.utils.ViewUtils

class MainActivity : VdbBaseActivity(), SearchMainFragment.SearchRequestedListener, SearchMainFragment.GemTypeColorModeSelected, SearchMainFragment.JewSubtypeModeSelected,
        View.OnClickListener, UpdateManager.OnNewVersionAvailableListener, CheckableImageView.OnCheckedChangeListener,
        SearchFragmentBase.ToolbarIconsVisibilityListener, JewelryBuilderParentFragment.fragmentAddedListener, VdbBaseActivity.PublicLoginListener {

    @JvmField @BindView(R.id.drawer) var mDrawerLayout: DrawerLayout? = null
    @JvmField @BindView(R.id.drawer_content) var mDrawerLayoutContent: RelativeLayout? = null
    @JvmField @BindView(R.id.drawer_item_save_search) var saveSearchOption: VdbMenuItemWidget? = null
    @JvmField @BindView(R.id.drawer_item_collections) var mDrawerItemCollections: VdbMenuItemWidget? = null
    @JvmField @BindView(R.id.drawer_item_settings) var mDrawerItemSettings: VdbMenuItemWidget? = null
    @JvmField @BindView(R.id.drawer_item_notifications) var mDrawerItemNotifications: VdbMenuItemWidget? = null
    @JvmField @BindView(R.id.drawer_item_home) var drawerItemHome: View? = null
    @JvmField @BindView(R.id.drawer_item_search) var drawerItemSearch: View? = null
    @JvmField @BindView(R.id.drawer_item_terms_of_use) var drawerItemTermsOfUse: View? = null

    private var mColorModeSelected: Boolean = false
    private var mJewSubtypeModeSelected: Boolean = false
    private var searchParams: SearchParams? = null
    private var savedSearch: String? = null
    private var mIntentProductType: String? = null
    private var mIntentItemId: Int = 0
    private var previousProductType: String? = null
    private var fireBaseAnalyticsUtil: FireBaseAnalyticsUtil? = null
    private var pendingMenuItemSelection: String? = null
    private var pendingAction: String? = null
    private var tView: AndroidTreeView? = null
    private var isNewIntent: Boolean = false
    private var routeToAuctions: Boolean = false
    private var customToolbarTitle: String? = null
    private var builderFlowItem: Item? = null
    private var pendingDrawerClosedRunnable: Runnable? = null

    /**
     * Runs either at once or after the drawer closes. It does nothing if searchParams has been
     * cleared in the meantime, and it clears savedSearch after launching so the modified search is
     * not replayed.
     */
    private val modifiedSearchClickRunnable = Runnable {
        if(searchParams == null) return@Runnable
        launchResultActivity(searchParams!!, false, mProductTypeString!!, false, false, false)
        savedSearch = null
    }

    private fun handleHamburgerCustomIntent(action: String, currentProduct: String?, title: String?) {
        if (TextUtils.isEmpty(action)) return
        val deepLinkURI = Uri.parse(action)


        // Only a successful resolution is acted on. A failed deep link leaves the screen
        // unchanged.
        deepLinkManager.processDeepLink(deepLinkURI, ViewUtils.getActivity(this), { success: Boolean, intent: Intent ->
            if (success) {
                val actionType = intent.getStringExtra("action_type")
                val value = intent.getStringExtra("action_name")
                // These extras are cleared before the intent is reused for the relaunch.
                // changeProductOnDeeplink sets skip_default_menu_selection again.
                intent.removeExtra("pending_action")
                intent.removeExtra("skip_default_menu_selection")

                // Links without a concrete action (or pointing at search) switch the product and reopen the screen
                if ((TextUtils.isEmpty(actionType) || TextUtils.isEmpty(value))
                    || TextUtils.equals(value, "search")
                ) {
                    // Stays 0 for "diamond" and for any unrecognised product. An unrecognised
                    // product still writes theme 0 but leaves mProductTypeInt and the flags as
                    // they were.
                    var updatedProductEnum = 0
                    val currentActivityProductType = mProductTypeString

                    // Product flags, the ad state and the theme preference change only when the
                    // link targets a different product.
                    if (!TextUtils.equals(currentProduct, currentActivityProductType)) {
                        AdBannerUtils.pending_ad_display = true
                        AdBannerUtils.ACTIVITY_TYPE = "product_switch"
                        when (currentProduct) {
                            "diamond" -> {
                                mProductTypeInt = 0
                                mIsDiamond = true
                            }
                            "jewelry" -> {
                                updatedProductEnum = 2
                                mProductTypeInt = updatedProductEnum
                                mIsJew = true
                            }
                            "lab_grown_diamond","lab_grown","lab_grown_diamonds" -> {
                                updatedProductEnum = 3
                                mProductTypeInt = updatedProductEnum
                                mIsLabGrown = true
                            }
                            "gemstone" -> {
                                updatedProductEnum = 1
                                mProductTypeInt = updatedProductEnum
                                mIsGem = true
                            }
                        }

                        val oldPreferredProduct = ThemePreferences.getPreferredTheme()
                        // The preference is written only when it actually changes.
                        if (oldPreferredProduct != updatedProductEnum) {
                            ThemePreferences.setPreferredTheme(IlluminexApplication.getContext(), updatedProductEnum)
                        }
                    }
                    pendingMenuItemSelection = action
                    // With the jewelry builder enabled, the relaunch waits until the breadcrumb
                    // fragments have been removed.
                    if (CustomSettings.getCustomApp().isJewelryBuilderEnabled())
                        clearCrumbsWithCallBack(object : OnFragmentRemovedListener {
                            override fun onFragmentRemoved() {
                                changeProductOnDeeplink(intent)
                            }
                        })

                    else {
                        changeProductOnDeeplink(intent)
                    }
                } else {
                    callFragment(actionType, value, currentProduct, action, title)
                }
            }
        }, mCompositeDisposable)
    }

    /**
     * Relaunches with the same intent and finishes this instance. The extras make the new instance
     * skip the home page and restore the menu selection from the deep link.
     */
    internal fun changeProductOnDeeplink(intent: Intent) {
        intent.putExtra("pending_menu_item_selection", pendingMenuItemSelection)
        intent.putExtra("skip_default_menu_selection", true)
        intent.putExtra("SKIP_HOME_PAGE", true)
        intent.putExtra("previous_product_type", mProductTypeString)
        intent.putExtra("hamburger_menu_product_search", true)
        intent.putExtra("home_page_product_search", false)
        startActivity(intent)
        finish()
    }

    /**
     * Unrecognised action types are ignored.
     */
    fun callFragment(action_type: String?, action_name: String?, productType: String?, action: String?, title: String?) {
        when (action_type) {
            "action_redirect" -> {
                updateFragment(HomeFragment.getInstance(action_name))
                if (mDrawerLayout != null) {
                    mDrawerLayout!!.closeDrawer(mDrawerLayoutContent!!)
                }
            }
            "action_view" -> {
                // Switching to another product stores the action in pendingAction and changes the
                // theme, which recreates the application. The action itself is not executed in
                // this call.
                if (!TextUtils.isEmpty(productType) && !TextUtils.equals(productType, mProductTypeString)) {
                    AdBannerUtils.pending_ad_display = true
                    AdBannerUtils.ACTIVITY_TYPE = "product_switch"
                    pendingAction = action;
                    setProductType(productType)
                } else {
                    // For the same product, an ad is only queued when the product differs from the
                    // one the activity was launched from.
                    if (TextUtils.equals(previousProductType, productType)) {
                        AdBannerUtils.pending_ad_display = false
                    } else {
                        AdBannerUtils.pending_ad_display = true
                    }

                    if (TextUtils.equals(action_name, "new_search") && savedSearch != null) {
                        handleModifiedNewSearch()
                    } else {
                        executeActionView(action_name, title)
                    }
                }
            }
            "action_only" -> executeActionOnly(action_name)
        }
    }

    private fun handleModifiedNewSearch() {
        searchParams = getSearchParams(savedSearch)
        pendingDrawerClosedRunnable = modifiedSearchClickRunnable
        fireBaseAnalyticsUtil?.setAction("menu", "menu_search")
        // This is false when mDrawerLayout is null as well as when the drawer is open. In both
        // cases the runnable stays in pendingDrawerClosedRunnable instead of running here.
        val isDrawerClosed = mDrawerLayout != null && !mDrawerLayout!!.isDrawerOpen(mDrawerLayoutContent!!)


        if (isDrawerClosed) {
            if (pendingDrawerClosedRunnable != null) {
                pendingDrawerClosedRunnable!!.run()
            }
            pendingDrawerClosedRunnable = null
        }
        savedSearch = null
        selectDrawerItem(drawerItemSearch)
    }

    private fun executeActionView(action_name: String?, title: String?) {
        when (action_name) {
            "home" -> onHomeClick(drawerItemHome)
            "new_search" -> onNewSearchClick(drawerItemSearch)
            "saved_search" -> onSavedSearchClick(saveSearchOption)
            "collections_favorites" -> onCollectionsClick(mDrawerItemCollections)
            "collections_favorites_unified" -> onUnifiedCollectionsClick()
            "auction_my_bids" -> onMyBidsClick()
            "retail_order" -> onCartListClick()
            "terms_of_use" -> onTermsOfUseClick(drawerItemTermsOfUse)
            "exhibitor_list" -> onExhibitorsClick()
            "video_chat_history" -> onVideoCallHistoryClick()
            "notifications" -> onNotificationsClick(mDrawerItemNotifications)
            "settings" -> {
                customToolbarTitle = title;
                onSettingsClick(mDrawerItemSettings)
            }
            "auction_results" -> onAuctionResultsClick()
            "auction_list" -> {
                // In the exclusive auction app, this returns result code 123 with a reset request
                // to the caller and finishes, instead of opening the auction screen.
                if (SignedUser.isExclusiveAuctionApp()) {
                    val data = Intent()
                    data.putExtra("result", "reset_recycler_view")
                    data.putExtra("route_to_auctions", routeToAuctions)
                    setResult(123, data)
                    finish()
                } else {
                    onAuctionMainClick()
                }
            }
            "collections" -> onCollectionsClick(mDrawerItemCollections)
            "bulk_list" -> onBulkListClick()
        }
        // The lab-grown pop-up is shown for every other action name, including unrecognised ones.
        // It is hidden only for home and unified favorites.
        if (!(TextUtils.equals(action_name,"home") || TextUtils.equals(action_name,"collections_favorites_unified")))
            showLabGrownPopUpForCustomNavigationUsers()
        else hideLabgrownAlertBanner()
    }

    private fun executeActionOnly(action_name: String?) {
        when (action_name) {
            "sign_out" -> onSignOutClick(null)
            "contact_us" -> onContactClick(null)
            "login" -> onLoginSignUpClick(null)
            "vdb_auction_house" -> onVDBAuctionHouse(null)
        }
    }

    /**
     * All product flags are reset first, so at most one is true afterwards. A null or unknown type
     * leaves every flag false, keeps mProductTypeInt, and applies theme 0.
     */
    private fun setProductType(productType: String?) {
        mIsDiamond = false
        mIsGem = false
        mIsJew = false
        mIsLabGrown = false
        var updatedProductEnum = 0
        if (productType != null) {
            when (productType) {
                "diamond" -> {
                    mProductTypeInt = 0
                    mIsDiamond = true
                    setUpTheme(updatedProductEnum)
                    return
                }
                "gemstone" -> {
                    updatedProductEnum = 1
                    mProductTypeInt = updatedProductEnum
                    mIsGem = true
                }
                "jewelry" -> {
                    updatedProductEnum = 2
                    mProductTypeInt = updatedProductEnum
                    mIsJew = true
                    setUpTheme(updatedProductEnum)
                    return
                }
                "lab_grown_diamond", "lab_grown_diamonds", "lab_grown" -> {
                    updatedProductEnum = 3
                    mProductTypeInt = updatedProductEnum
                    mIsLabGrown = true
                }
            }
        }
        setUpTheme(updatedProductEnum)
    }

    private fun setUpTheme(newTheme: Int) {
        ThemePreferences.setPreferredTheme(IlluminexApplication.getContext(), newTheme)
        val actionItem = ThemePreferences.getPreferredThemeString(newTheme)
        changeTheme(actionItem)
    }

    /**
     * CLEAR_TASK with NEW_TASK removes every existing activity in the task, so the relaunch starts
     * with no preferred theme and an empty back stack.
     */
    internal fun clearBackStackAndCreateNewInstance() {
        hideProgressDialog()
        ThemePreferences.clearPreferredTheme(this)
        val i = Intent(this, MainActivity::class.java)
        i.putExtra("sameLaunch", true)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or
                Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(i)
        finish()
    }

    override fun colorModeSelected(isEmerald: Boolean) {
        mColorModeSelected = isEmerald
    }

    override fun subtypeModeSelected(isInlineStyle: Boolean) {
        mJewSubtypeModeSelected = isInlineStyle
    }

    private fun changeTheme(action: String) {
        fireBaseAnalyticsUtil?.setAction("menu", action)
        recreateApplication()
    }

    override fun onNewIntent(intent: Intent) {
        val productType = intent.getStringExtra("product_type")
        val itemId = intent.getIntExtra("item_id", 0)
        // From API 33 the typed getParcelableExtra overload is used. Older versions fall back to
        // the untyped call.
        val item = if (Build.VERSION.SDK_INT >= 33)  intent.getParcelableExtra("item", Item::class.java)
        else intent.getParcelableExtra<Item>("item")
        // An item is opened only when both a product type and a positive item_id arrive. Otherwise
        // the intent is treated as a plain relaunch.
        if (!TextUtils.isEmpty(productType) && itemId > 0) {
            var searchParams : SearchParams
            if(CustomSettings.getCustomApp().isJewelryBuilderEnabled()){
                 breadCrumFlowDetailPage(productType.toString(),itemId,item)
             }
            else {
                searchParams = SearchParams(mCustomMenu, searchPreferences, mPriceMode, productType)
                launchResultActivity(searchParams, false, productType.toString(), false, false, false)
            }
        } else {

            val isNotificationErrorMessge = intent.getBooleanExtra("EXTRA_HAS_NOTIFICATION_ERROR", false)
            val notificationErrorMessage = intent.getStringExtra("EXTRA_ERROR_MESSAGE")
            if (isNotificationErrorMessge){
                MaterialDialog.Builder(this).content(notificationErrorMessage!!)
                    .positiveText(getLocalizedString("dismiss"))
                    .positiveColorRes(R.color.default_purple_color)
                    .show()
            }
            isNewIntent = true
        }
        // setIntent runs last so that getIntent returns this new intent from here on.
        super.onNewIntent(intent)
        setIntent(intent)
    }

    public fun breadCrumFlowDetailPage(productType: String, itemId: Int, item: Item?) {
        // Tree selection is only synced when custom navigation is on and the tree view exists. The
        // breadcrumb flow below runs either way.
        if(SignedUser.customNavigationEnabled())
        if(tView != null)
        {
            var requiredNode : TreeNode? = null
            if (tView != null) {
                var root: TreeNode? = null
                if (tView != null)
                    root = tView!!.mRoot
                requiredNode = tView!!.findNode(root, "action_view", "new_search", productType)
            }
            if (requiredNode != null) {
                requiredNode.isSelected = true
                if (tView != null) tView!!.handleCollapseBehaviour(requiredNode)
                requiredNode.changeSelectionStates()
            }
        }

        mIntentProductType = productType
        mIntentItemId = itemId
        builderFlowItem = item
        clearBreadCrumbs()
        // The search fragment is added 20 ms after the breadcrumbs are cleared, not in the same
        // pass. The listener is attached so that onFragmentAdded can carry on the search, result
        // and detail chain.
        findViewById<View>(R.id.main_fragment_container).postDelayed({
            addNewSearchFragment(productType)
            val fragment = supportFragmentManager.findFragmentById(R.id.main_fragment_container)
            if (fragment is JewelryBuilderParentFragment)
                fragment.setFragmentAddedListener(this)

        }, 20)
    }

    /**
     * Chain step: adding SearchMainFragment pushes a ResultFragment, and adding that
     * ResultFragment opens the detail page. The listener is then reset so later fragment additions
     * do not restart the chain.
     */
    override fun onFragmentAdded(fragment: VdbBaseFragment) {
        if (fragment is SearchMainFragment) {
            addResultFragment(SearchParams(
                CustomSettings.getCustomMenu(
                    mIntentProductType
                ), searchPreferences, mPriceMode, mIntentProductType
            ), false, mIntentProductType.toString(), false)
        } else if (fragment is ResultFragment) {
            addDetailPage(mIntentProductType, mIntentItemId ,builderFlowItem)
            val fragmentJB = supportFragmentManager.findFragmentById(R.id.main_fragment_container)
            if(fragmentJB is JewelryBuilderParentFragment)
                fragmentJB.resetFragmentAddedListener()

        }
    }


    fun lockDrawer() {
        if (mDrawerLayout != null) {
            // Locked closed, so the drawer cannot be opened by a swipe.
            mDrawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
    }

    fun setMissedCallCounter(treeNode: TreeNode?) {
        VideoCallManager.getInstance().missedCallNotificationCount(MissedCallCounterCallback(treeNode), this)
    }

    fun setNotificationsCount(node: TreeNode?, productType: String?) {
        // add product for notification
        var productType = productType;
        // With no product given, the current product flags decide the type, and Diamond is the
        // default.
        if (productType == null || TextUtils.isEmpty(productType)) {
            productType = if (mIsJew) {
                "Jewelry"
            } else if (mIsGem) {
                "Gemstone"
            } else if (mIsLabGrown) {
                "lab_grown_diamond"
            } else {
                "Diamond"
            }
        }
        val hashMap = HashMap<String, Any?>()
        hashMap["stock_item_request[stock_item_type]"] = productType
        // The unified flag is sent only when unified stock item requests are enabled.
        if (SignedUser.showUnifiedStockItemRequests())    hashMap["unified"] = true
        val notificationsCountCallback = NotificationsCountCallback(this, node)
        val call = Api.getService().getNotificationsCount(hashMap)
        call.enqueue(notificationsCountCallback)
    }

    fun setUnifiedFavoritesCollectionCount(favoriteNode: TreeNode?) {
        // No request is made unless unified favorites are shown.
        if (!SignedUser.showUnifiedFavorite()) return
            val favoriteCountCallback = UnifiedFavoritesCountCallback(this, favoriteNode)
            val call = Api.getService().getUnifiedTotalFavorites("mix")
            call.enqueue(favoriteCountCallback)
    }

    companion object {

    }
}
