package com.galbevia.android

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import butterknife.BindView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.GsonBuilder
import com.sylelia.android.data.CompanyGroup
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.SearchParams
import com.sylelia.android.data.SignedUser
import com.galbevia.android.controllers.CheckableImageView
import com.galbevia.android.controllers.MultiSwitch
import com.galbevia.android.controllers.SavedSearchManager
import com.galbevia.android.controllers.VdbMenuItemWidget
import com.galbevia.android.fragments.ResultFragment
import com.galbevia.android.fragments.collectionFavorite.nonUnified.CollectionsFragment
import com.galbevia.android.fragments.collectionFavorite.unified.UnifiedCollectionsFragment
import com.galbevia.android.fragments.jewelryBuilder.JewelryBuilderParentFragment
import com.galbevia.android.fragments.search.SearchFragmentBase
import com.galbevia.android.fragments.search.SearchMainFragment
import com.galbevia.android.listeners.BreadCrumbManager
import com.galbevia.android.treeView.model.TreeNode
import com.galbevia.android.treeView.view.AndroidTreeView
import com.galbevia.android.ui.VDBFragmentActivity
import com.galbevia.android.utils.FireBaseAnalyticsUtil
import com.galbevia.android.utils.ThemePreferences
import com.galbevia.android.utils.UpdateManager
import com.galbevia.android.utils.ViewUtils
import com.galbevia.android.viewModels.BaseViewModel
import com.galbevia.android.viewModels.BreadCrumbEvents

class MainActivity : VdbBaseActivity(), SearchMainFragment.SearchRequestedListener, SearchMainFragment.GemTypeColorModeSelected, SearchMainFragment.JewSubtypeModeSelected, View.OnClickListener, UpdateManager.OnNewVersionAvailableListener, CheckableImageView.OnCheckedChangeListener, SearchFragmentBase.ToolbarIconsVisibilityListener, JewelryBuilderParentFragment.fragmentAddedListener, VdbBaseActivity.PublicLoginListener {
    private var routeToAuctions: Boolean = false
    private var skipHomePage: Boolean = false
    private var auctionID: Int = 0
    private var socketAuctionRoomName: String? = null

    private var searchParams: SearchParams? = null

    private var mLastFragment: Fragment? = null

    private var showExitDialog: Boolean = false
    private var skipDefaultMenuSelection: Boolean = false
    private var tView: AndroidTreeView? = null
    private var savedSearchManager: SavedSearchManager? = null
    private var mPreviousAdminOption: Int = 0
    private var fireBaseAnalyticsUtil: FireBaseAnalyticsUtil? = null
    @JvmField
    @BindView(R.id.drawer_item_notifications)
    var mDrawerItemNotifications: VdbMenuItemWidget? = null

    @JvmField
    @BindView(R.id.item_type_switch)
    var itemTypeSwitch: MultiSwitch? = null
    @JvmField
    @BindView(R.id.drawer_item_settings)
    var mDrawerItemSettings: VdbMenuItemWidget? = null
    private var mSwitchFromHome: Boolean = false
    private var previousProductType: String? = null
    @JvmField
    @BindView(R.id.drawer)
    var mDrawerLayout: DrawerLayout? = null
    @JvmField
    @BindView(R.id.drawer_content)
    var mDrawerLayoutContent: RelativeLayout? = null

    internal lateinit var pendingDrawerClosedRunnable: Runnable
    private var pendingMenuItemSelection: String? = null

    @JvmField
    @BindView(R.id.drawer_item_home)
    var drawerItemHome: View? = null
    @JvmField
    @BindView(R.id.drawer_item_login_signup)
    var drawerItemLoginSignUp: View? = null

    @JvmField
    @BindView(R.id.drawer_item_search)
    var drawerItemSearch: View? = null

    @JvmField
    @BindView(R.id.drawer_item_signout)
    var drawerItemSignout: View? = null

    @JvmField
    @BindView(R.id.drawer_item_save_search)
    var saveSearchOption: VdbMenuItemWidget? = null

    @JvmField
    @BindView(R.id.triStateLayout)
    var triStateLayout: ViewGroup? = null
    private var baseViewModel: BaseViewModel? = null
    private var pendingAction: String? = null
    private var pendingActionName: String? = null
    private var pendingActionType: String? = null
    private var homePageUrl: String? = null

    internal var mProgressDialog: MaterialDialog? = null

    private val contactUsClickRunnable: Runnable
    private val signoutClickRunnable: Runnable
    private val treeNodeClickListener: TreeNode.TreeNodeClickListener

    private fun setData() {
        val i = intent
        // The exit dialog defaults to on when the extra is absent.
        showExitDialog = i.getBooleanExtra("show_exit_dialog", true)
        skipDefaultMenuSelection = i.getBooleanExtra("skip_default_menu_selection", false)

        pendingAction = i.getStringExtra("pending_action")
        pendingMenuItemSelection = i.getStringExtra("pending_menu_item_selection")
        pendingActionType = i.getStringExtra("pending_action_type")
        pendingActionName = i.getStringExtra("pending_action_name")
        homePageUrl = i.getStringExtra("home_page_url")
        setCustomSettings()
        setHamburgerLogo()
        initDrawerHeader()
        if (drawerItemHome != null) {
            drawerItemHome!!.visibility = if (SignedUser.showPrivateHomePage())
                View.VISIBLE
            else
                View.GONE
        }

        // Either the "switch" or the "SKIP_HOME_PAGE" extra skips the home page.
        skipHomePage = i.getBooleanExtra("switch", false) || i.getBooleanExtra("SKIP_HOME_PAGE", false)

        auctionID = i.getIntExtra("auction_id", 0)

        socketAuctionRoomName = i.getStringExtra("socket_room_name")

        val newProductType = i.getStringExtra("product_type")

        mSwitchFromHome = i.getBooleanExtra("switch home", false)

        if (saveSearchOption != null) {
            saveSearchOption!!.visibility = View.VISIBLE
        }
        hideNotificationWidget()
        showSettingsWidget()

        if (!SignedUser.customNavigationEnabled()) {
            // finish() does not return, so the rest of setData still runs on a finishing activity.
            if (!ViewUtils.setUpItemTypeSwitch(itemTypeSwitch, mProductTypeString, mProductTypeInt)) {
                finish()
            }
        }

        if (SignedUser.getUser() != null) {
            // The tri-state switch is hidden when the user has only one allowed stock item type or
            // uses custom navigation.
            if (SignedUser.getUser().allowedStockItemsTypes.size == 1 || SignedUser.customNavigationEnabled()) {
                if (triStateLayout != null) {
                    triStateLayout!!.visibility = View.GONE
                }
            }
        }
        if (checkPublicUser()) {
            if (drawerItemSignout != null) {
                drawerItemSignout!!.visibility = View.GONE
            }
            if (drawerItemLoginSignUp != null) {
                drawerItemLoginSignUp!!.visibility = View.VISIBLE
            }
        }

        // The pending error is shown once. Clearing the view-model flag and removing the extra
        // stops a later pass over the same intent from showing it again.
        if (baseViewModel != null && baseViewModel!!.pendingErrorMessage) {
            baseViewModel?.pendingErrorMessage = false
            val pendingErrorMsg = i.getStringExtra("pending_error_message")
            i.removeExtra("pending_error_message")
            if (!TextUtils.isEmpty(pendingErrorMsg)) {
                showPopUp(pendingErrorMsg)
            }
        }

        // The product type maps to a stored theme index: "diamond" 0, "gemstone" 1, "jewelry" 2.
        // Any other value, null included, maps to 3.
        if (skipHomePage && mSwitchFromHome) {
            if (TextUtils.equals(newProductType, "diamond")) {
                ThemePreferences.setPreferredTheme(this, 0)
            } else if (TextUtils.equals(newProductType, "gemstone")) {
                ThemePreferences.setPreferredTheme(this, 1)
            } else if (TextUtils.equals(newProductType, "jewelry")) {
                ThemePreferences.setPreferredTheme(this, 2)
            } else {
                ThemePreferences.setPreferredTheme(this, 3)
            }
            switchProduct(true)
        }
    }

    internal fun showSettingsWidget() {
        if (mDrawerItemSettings != null) {
            mDrawerItemSettings!!.visibility = View.VISIBLE
        }
    }

    private fun setView() {
        val i = intent
        routeToAuctions = i.getBooleanExtra("route_to_auctions", false)
        if (i.getBooleanExtra("search", false)) {
            // The extra is removed before searching, so running setView again on this intent does
            // not repeat the search.
            i.removeExtra("search")
            val params = getSearchParams(i.getStringExtra("savedSearchString"))
            if (params != null) {
                selectDrawerItem(drawerItemSearch)
                onSearchRequested(params, mProductTypeString, false, false, false)
                showLabGrownPopUpForCustomNavigationUsers()

            }

        } else if (SignedUser.customNavigationEnabled()) {
            // With auctions enabled, my-bids wins over auctionID. An auctionID of 0, the default,
            // means no auction results are opened. skipDefaultMenuSelection and pendingAction are
            // not consulted on this path.
            if (SignedUser.isAuctionEnabled()) {
                if (i.getBooleanExtra("force_my_bids", false))
                    onMyBidsClick()
                else if (auctionID > 0) {
                    onAuctionResultsClick()
                }
            } else if (skipDefaultMenuSelection) {
                handleHamburgerCustomIntent(pendingAction, mProductTypeString, null)
            } else {
                if (TextUtils.equals(pendingAction, "notifications")) {
                    onNotificationsClick(mDrawerItemNotifications)
                    if (i != null && i.hasExtra("pending_action")) {
                        // Removing the extra keeps a later pass from reopening notifications.
                        i.removeExtra("pending_action")
                    }
                }

            }

        } else {
            // A "new_search" action name wins over the home page. The home page opens only when it
            // is enabled and not skipped; every other case falls back to a new search.
            if (TextUtils.equals(pendingActionName, "new_search")) {
                onNewSearchClick(drawerItemSearch)
            } else if (SignedUser.showPrivateHomePage() && !skipHomePage) {
                onHomeClick(drawerItemHome)
            } else {
                onNewSearchClick(drawerItemSearch)
            }
        }
    }

    private fun setJewelryBuilderParentFragment() {
        // commitAllowingStateLoss does not throw after state is saved, but the replacement can be
        // lost if the activity is later restored.
        supportFragmentManager.beginTransaction().replace(R.id.main_fragment_container, JewelryBuilderParentFragment.newInstance()).commitAllowingStateLoss()

    }

    private fun showLabGrownPopUpForCustomNavigationUsers() {
        if (SignedUser.customNavigationEnabled() && TextUtils.equals(mProductTypeString, "lab_grown_diamond")) {
            // previousProductType is assigned only here, and only to the lab-grown type. The
            // banner therefore shows at most once per activity instance, on the first switch into
            // lab-grown.
            if (!TextUtils.equals(previousProductType, mProductTypeString)) {
                previousProductType = mProductTypeString
                if (SignedUser.showLabgrownPopUp()) {
                    showAlertBanner(SignedUser.getLabgrownPopUpText())
                }
            }
        }
    }

    fun onSignOutClick(view: View?) {
        if (fireBaseAnalyticsUtil != null) fireBaseAnalyticsUtil!!.setAction("menu", "sign_out")
        // The sign-out work is stored rather than run here. If mDrawerLayout is null, nothing else
        // happens; if it is set but mDrawerLayoutContent is null, this throws.
        pendingDrawerClosedRunnable = signoutClickRunnable
        if (mDrawerLayout != null) {
            mDrawerLayout!!.closeDrawer(mDrawerLayoutContent!!)
        }
    }

    fun onTermsOfUseClick(view: View?) {
        defaultMenuActions(view, "terms_of_use")
    }

    fun onVDBAuctionHouse(view: View?) {
        // The auction-house build opens its own link. Other custom applications open nothing, and
        // only non-custom builds open the app link.
        if (CustomSettings.isVDBOnlineAuctionHouse(this)) {
            val uri = Uri.parse("https://app-links.example/auction-house")
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
            try {
                startActivity(intent)
            } catch (e1: NullPointerException) {
                FirebaseCrashlytics.getInstance().recordException(e1)
            }

        } else if (!CustomSettings.isCustomApplication(this)) {
            val uri = Uri.parse("https://app-links.example/app")
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
            try {
                startActivity(intent)
            } catch (e1: NullPointerException) {
                FirebaseCrashlytics.getInstance().recordException(e1)
            }

        }
    }

    fun onNotificationsClick(view: View?) {
        defaultMenuActions(view, "notifications")
    }

    fun onSettingsClick(view: View?) {
        defaultMenuActions(view, "settings")
    }

    override fun onSearchByCertRequested(searchParams: SearchParams, productType: String, enterSecondFlow: Boolean, jewelryTypeEarring: Boolean, fromMatchingPairImageClick: Boolean) {
        val version = UpdateManager(this, this)
        version.version
        launchResultActivity(searchParams, true, productType, enterSecondFlow, jewelryTypeEarring, fromMatchingPairImageClick)
    }

    private fun launchResultActivity(searchParams: SearchParams, searchByCertNumber: Boolean,
                                     productType: String, enter_second_flow: Boolean,
                                     jewelryTypeEarring: Boolean, fromMatchingPairImageClick: Boolean) {
        // The caller's SearchParams is changed in place so the serialized JSON carries the current
        // product type int.
        searchParams.mItemType = mProductTypeInt
        var json = GsonBuilder().create().toJson(searchParams)
        if (SignedUser.isCustomSearchMenu()) {
            // With a custom search menu the JSON is replaced by the manager's result. If
            // savedSearchManager is null, json becomes null and search_param is stored as null.
            json = savedSearchManager?.saveNewJewelryTypes(json, searchParams)
        }
        this.searchParams = searchParams

        val intent = Intent(this, VDBFragmentActivity::class.java)
        val args = Bundle()
        args.putString("product_type", productType)
        args.putString("search_param", json)
        args.putBoolean("search_by_cert_number", searchByCertNumber)
        args.putBoolean("enter_second_flow", enter_second_flow)
        args.putBoolean("jewelry_type_earring", jewelryTypeEarring)
        args.putBoolean("from_matching_image_click", fromMatchingPairImageClick)

        // A breadcrumb title is set only in the second flow: "jewelry" gives compatible_settings,
        // "gemstone" gives compatible_gemstones, and anything else gives compatible_stones.
        if (enter_second_flow) {
            var title: String?
            when {
                TextUtils.equals(productType, "jewelry") -> title = getLocalizedString("compatible_settings")
                TextUtils.equals(productType, "gemstone") -> title = getLocalizedString("compatible_gemstones")
                else -> title = getLocalizedString("compatible_stones")
            }

            args.putString("bread_crumb_name", title)
        }
        // With the jewelry builder, results are pushed as a breadcrumb fragment in this activity.
        // Otherwise a separate VDBFragmentActivity is started for result with request code 199,
        // carrying the same args as extras.
        if (CustomSettings.getCustomApp().isJewelryBuilderEnabled()) {
            val fragment = ResultFragment()
            fragment.arguments = args
            BreadCrumbEvents.notifyTransactionEvents(BreadCrumbManager.AddBreadCrumb(fragment, productType, ""))
            mLastFragment = fragment

        } else {

            intent.putExtra("FRAGMENT_NAME", ResultFragment::class.java.name)
            intent.putExtras(args)
            startActivityForResult(intent, 199)

        }
    }

    /**
     * This mirrors launchResultActivity but always adds a breadcrumb fragment and omits the
     * earring and matching-pair flags.
     */
    private fun addResultFragment(searchParams: SearchParams, searchByCertNumber: Boolean,
                                  productType: String, enter_second_flow: Boolean) {
        searchParams.mItemType = mProductTypeInt
        var json = GsonBuilder().create().toJson(searchParams)

        if (SignedUser.isCustomSearchMenu()) {
            json = savedSearchManager?.saveNewJewelryTypes(json, searchParams)
        }
        this.searchParams = searchParams

        val args = Bundle()
        args.putString("product_type", productType)
        args.putString("search_param", json)
        args.putBoolean("search_by_cert_number", searchByCertNumber)
        args.putBoolean("enter_second_flow", enter_second_flow)

        if (enter_second_flow) {
            var title: String?
            when {
                TextUtils.equals(productType, "jewelry") -> title = getLocalizedString("compatible_settings")
                TextUtils.equals(productType, "gemstone") -> title = getLocalizedString("compatible_gemstones")
                else -> title = getLocalizedString("compatible_stones")
            }
            args.putString("bread_crumb_name", title)
        }
        val fragment = ResultFragment()
        fragment.arguments = args
        BreadCrumbEvents.notifyTransactionEvents(BreadCrumbManager.AddBreadCrumb(fragment, productType, ""))
        mLastFragment = fragment

    }

    fun onAuctionEnded() {
        if (SignedUser.customNavigationEnabled()) {
            // The my-bids node is looked up for the current product type and clicked
            // programmatically. If tView is null or the node is missing, the listener receives
            // null.
            val node = tView?.findNode(tView?.mRoot, "action_view", "auction_my_bids", getCurrentProductType())
            treeNodeClickListener.onClick(node, node?.value)
        }
    }

    fun onContactClick(view: View?) {
        // Same deferral as sign-out: the runnable is stored, then the drawer is closed.
        pendingDrawerClosedRunnable = contactUsClickRunnable
        if (fireBaseAnalyticsUtil != null) fireBaseAnalyticsUtil!!.setAction("menu", "menu_contact")
        if (mDrawerLayout != null) {
            mDrawerLayout!!.closeDrawer(mDrawerLayoutContent!!)

        }
    }

    internal fun hideNotificationWidget() {
        // Notifications are hidden when the price mode is 0 or any of these features applies;
        // otherwise they are shown.
        if (mPriceMode == 0 || SignedUser.suppressNotificationForVdbInOrangeMode(this) || SignedUser.showShoppingCartFeature(mPriceMode) || SignedUser.isOrderCardEnabled(mPriceMode)) {
            if (mDrawerItemNotifications != null) {
                mDrawerItemNotifications!!.visibility = View.GONE
            }
        } else {
            if (mDrawerItemNotifications != null) {
                mDrawerItemNotifications!!.visibility = View.VISIBLE
            }
        }
    }

    // Remembers a newly selected admin option; true only when it differs from the previous one
    private fun needsToReload(selectedOption: Int): Boolean {
        if (selectedOption != 0 && selectedOption != mPreviousAdminOption) {
            mPreviousAdminOption = selectedOption
            return true
        }
        return false
    }

    internal fun forceRefreshScreens() {
        var fragment = supportFragmentManager.findFragmentById(R.id.main_fragment_container)
        if (fragment is JewelryBuilderParentFragment) {
            // The jewelry builder parent hosts its own breadcrumb stack, so the first fragment in
            // that list is the one checked for collection tabs. An empty list throws here.
            fragment = fragment.getBreadCrumbFragmentList()[0] as Fragment
        }
        if (fragment is CollectionsFragment) {
            fragment.updateTabs(mPriceMode)
        } else if (fragment is UnifiedCollectionsFragment) {
            fragment.updateTabs(mPriceMode)
        }
    }

    private fun showProgressDialog() {
        // No dialog is shown on a finishing or destroyed activity, where showing a window fails.
        if (!isDestroyed && !isFinishing) {
            val builder = MaterialDialog.Builder(this)
            builder.title(getLocalizedString("changing_markup"))
                    .customView(R.layout.progress_dialog, false).cancelable(true)
            // The dialog is built once and reused. Later calls build a fresh builder that is
            // discarded, so the title is fixed at first build.
            if (mProgressDialog == null) {
                mProgressDialog = builder.build()
            }
            mProgressDialog?.show()
            // The dialog can be dismissed with Back but not by touching outside it.
            mProgressDialog?.setCanceledOnTouchOutside(false)
        }
    }

    fun resetPreviouAdminOption() {
        // After a reset, the next nonzero option counts as a change in needsToReload.
        mPreviousAdminOption = 0
    }

    private fun initAdminOptions() {
        val mySignedUser = SignedUser.getUser()
        val companyGroupList = CompanyGroup.getItems(R.drawable.drawer_logo_vdb, this, getProductTypeInt(mProductTypeString))
        // Admin options are set up only when both the user and the company group list exist, while
        // the orange price mode text is always updated.
        if (mySignedUser != null && companyGroupList != null) {
            initAdminOptions(mySignedUser, companyGroupList)
        }
        setOrangePriceModeText()

    }

}
