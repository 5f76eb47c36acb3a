package com.galbevia.android

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import butterknife.BindView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sylelia.android.data.ClassUtils
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.DataUtils
import com.sylelia.android.data.SearchParams
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.UserPreferences
import com.galbevia.android.TypeAdapter.SearchParamsInstanceCreator
import com.galbevia.android.controllers.CheckableImageView
import com.galbevia.android.controllers.DrawerItemWidget
import com.galbevia.android.controllers.SavedSearchManager
import com.galbevia.android.controllers.VdbMenuItemWidget
import com.galbevia.android.events.FavoriteCountUpdateEvent
import com.galbevia.android.events.LanguageUpdateEvent
import com.galbevia.android.events.NotificationUpdateEvent
import com.galbevia.android.fragments.ResultFragment
import com.galbevia.android.fragments.SettingsFragmentV1
import com.galbevia.android.fragments.VdbBaseFragment
import com.galbevia.android.fragments.jewelryBuilder.JewelryBuilderParentFragment
import com.galbevia.android.fragments.search.SearchFragmentBase
import com.galbevia.android.fragments.search.SearchMainFragment
import com.galbevia.android.listeners.BreadCrumbManager
import com.galbevia.android.network.Api
import com.galbevia.android.treeView.model.TreeNode
import com.galbevia.android.treeView.view.AndroidTreeView
import com.galbevia.android.utils.AdBannerUtils
import com.galbevia.android.utils.CartDataProvider
import com.galbevia.android.utils.FireBaseAnalyticsUtil
import com.galbevia.android.utils.UpdateManager
import com.galbevia.android.viewModels.BreadCrumbEvents

/**
 * Hosts the main fragment container and the navigation drawer. It routes search, cart, collection
 * and settings actions from the drawer tree, child fragments and activity results.
 */
class MainActivity : VdbBaseActivity(), SearchMainFragment.SearchRequestedListener, SearchMainFragment.GemTypeColorModeSelected, SearchMainFragment.JewSubtypeModeSelected, View.OnClickListener,
    UpdateManager.OnNewVersionAvailableListener, CheckableImageView.OnCheckedChangeListener,
    SearchFragmentBase.ToolbarIconsVisibilityListener, JewelryBuilderParentFragment.fragmentAddedListener,
    VdbBaseActivity.PublicLoginListener {

    @BindView(R.id.powered_by)
    @JvmField
    var mPoweredByVdb: TextView? = null

    @BindView(R.id.drawer_item_search)
    @JvmField
    var drawerItemSearch: View? = null

    @BindView(R.id.toolbar)
    @JvmField
    var mToolbar: Toolbar? = null

    @BindView(R.id.drawer_item_markup_price)
    @JvmField
    var orangePriceMode: DrawerItemWidget? = null

    @BindView(R.id.drawer_item_collections)
    @JvmField
    var mDrawerItemCollections: VdbMenuItemWidget? = null

    @BindView(R.id.custom_hamburger_container)
    @JvmField
    var mHamburgerCustomizedView: LinearLayout? = null

    private var searchParams: SearchParams? = null

    private var fireBaseAnalyticsUtil: FireBaseAnalyticsUtil? = null

    private var tView: AndroidTreeView? = null

    private var isBackPressed: Boolean = false

    private var mLastFragment: Fragment? = null

    private var savedSearchManager: SavedSearchManager? = null

    /**
     * When true and the jewelry builder is enabled, default menu actions are replaced by the
     * breadcrumb alert.
     */
    @JvmField
    var blockUIInteractionForBreadCrumbs: Boolean = false

    //<editor-fold desc="Search related methods">
    private fun onModifyClick(searchParams: SearchParams?, productType: String, enterSecondFlow: Boolean, jewelryTypeEarring: Boolean, fromMatchingPairImageClick: Boolean) {
        selectDrawerItem(drawerItemSearch)
        if (SignedUser.customNavigationEnabled()) {
            // Tree nodes are looked up per product type, so a missing node for the current type is
            // skipped.
            val node = tView?.findNode(tView?.mRoot, "action_view", "new_search", mProductTypeString)
            if (node != null) {
                node.setSelected(true)
                tView?.handleCollapseBehaviour(node)
                node.changeSelectionStates()
            }
        }

        // With the jewelry builder enabled, the fragment keeps the caller's flags and is handed to
        // the breadcrumb flow instead of updateFragment. The else branch forces all three flags to
        // false.
        if (CustomSettings.getCustomApp().isJewelryBuilderEnabled()) {
            SearchMainFragment.getInstance(searchParams, productType, enterSecondFlow, jewelryTypeEarring, fromMatchingPairImageClick).also { fragment ->
                fragment.setListeners(this)
                BreadCrumbEvents.notifyTransactionEvents(BreadCrumbManager.OnModify(fragment, productType))
            }
            return
        } else {
            SearchMainFragment.getInstance(searchParams, productType, false, false, false).also { fragment ->
                fragment.setListeners(this)
                updateFragment(fragment as VdbBaseFragment)
                fireBaseAnalyticsUtil?.setAction("menu", "menu_search")
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="Cart Methods">
    override fun getOrderCartItems() {
        // Public users get a zero cart count and no network call is made.
        if (checkPublicUser()) {
            CartDataProvider.cartCount = 0
            mToolbar?.let { setCartCount(it, "order_cart") }
            return
        }
        val stockType: String

        // Checked in this order, so jewelry wins over gemstone and lab-grown if several flags are
        // set. Anything else falls back to Diamond.
        if (mIsJew) {
            stockType = "Jewelry"
        } else if (mIsGem) {
            stockType = "Gemstone"
        } else if (mIsLabGrown) {
            stockType = "LabGrownDiamond"
        } else {
            stockType = "Diamond"
        }
        // queryMap is shared, so it is cleared to keep keys from an earlier request out of this
        // one.
        queryMap.clear()
        queryMap["stock_type"] = stockType
        queryMap["cart_type"] = "order_cart"
        queryMap["price_mode"] = mPriceMode
        Api.getService().getCartItems(queryMap).enqueue(OrderCartItemsCallback(this))
    }

    fun updateCountInResultFragment(cartType: String?) {
        val fragment = supportFragmentManager.findFragmentById(R.id.main_fragment_container)
        if (fragment is ResultFragment) {
            fragment.updateCartCount(cartType)
        }
    }
    //</editor-fold>

    //<editor-fold desc="Orientation changes">
    override fun onSaveInstanceState(outState: Bundle) {
        // Puts a fixed entry into the bundle before calling super, so the saved state always holds
        // at least one value.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE")
        super.onSaveInstanceState(outState)
    }

    fun restoreSavedBundle(savedBundle: Bundle?) {
        if (savedBundle == null)
            return

        val lastFragment = savedBundle.getString("LastFragment")
        // This may be null. onModifyClick then receives null params.
        val searchParams = savedBundle.getParcelable<SearchParams>("SearchParams")

        // Matches the fully qualified class name as a string, so moving or renaming
        // SearchMainFragment silently disables this restore.
        if (!TextUtils.isEmpty(lastFragment) && TextUtils.equals("com.galbevia.android.fragments.search.SearchMainFragment", lastFragment)) {
            this.searchParams = searchParams
            onModifyClick(this.searchParams, mProductTypeString, false, false, false)
        }
    }
    //</editor-fold>

    private fun setOrangePriceModeText() {
        mCustomMenu.orangeModeTitleText?.let {
            val menuItems = DataUtils.filterItemsOnPriceMode(it.menuItems, mPriceMode)
            if (menuItems.size > 0) {
                // Every item named "Price Mode Text" sets the text, so the last match wins.
                menuItems.forEach { menuItem ->
                    if (TextUtils.equals(menuItem.name, "Price Mode Text")) {
                        orangePriceMode?.setItemText(menuItem.shortName)
                    }
                }
            }
        }
    }

    private fun launchAdBanner(mWhiteMode: Boolean, productType: String?, priceMode: Int) {
        // Custom applications never show the banner and never count searches.
        if (CustomSettings.isCustomApplication(this)) {
            return
        }
        // The count is incremented before it is read, so the first search reads 1. With adCount 3,
        // the third search shows the banner and resets the count.
        userPreferences.incrementNewSearchCount(SignedUser.getUserId())
        val currentSearchCount = userPreferences.getNewSearchCount(SignedUser.getUserId())
        val adCount = SignedUser.getAdTimingCount()
        // A zero adCount makes the modulo throw ArithmeticException, which is caught below, so no
        // banner is shown and the counter keeps growing.
        try {
            // The banner is shown on every adCount-th new search
            if (currentSearchCount % adCount == 0) {
                AdBannerUtils.pending_ad_display = true
                AdBannerUtils.launchAdBannerActivity(
                        this,
                        userPreferences,
                        SignedUser.showCompanyBannerAd(mWhiteMode),
                        productType,
                        priceMode,
                        "new_search"
                )
                // Resetting after a banner starts the next cycle from zero, so the banner does not
                // appear again on the very next search.
                UserPreferences.resetSearchCount(SignedUser.getUserId())
            }

        } catch (e: ArithmeticException) {
            e.printStackTrace()
        }

    }

    fun resetMissedCallCounter() {
        val node = tView?.findNode(tView?.mRoot, "action_view", "video_chat_history", currentProductType)
        if (node != null) setMissedCallCounter(node)
    }

    fun onCollectionActionPerformed() {
        if (SignedUser.customNavigationEnabled()) {
            val selectedNode = tView?.findNode(tView?.mRoot, "action_view", "collections_favorites", mProductTypeString)
            if (selectedNode != null) {
                selectedNode.setSelected(true)
                selectedNode.changeSelectionStates()
            }
        }
        onCollectionsClick(mDrawerItemCollections)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 199 are routed here. Other codes reach only super.
        if (requestCode == 199) {
            resultFragmentActionPerformed(resultCode, data)
        }
    }

    private fun resultFragmentActionPerformed(resultCode: Int, intentData: Intent?) {
        when (resultCode) {
            203 -> onNewSearchClick(intentData)
            202 -> {
                // The flag is set before onBackPressed so it is already true while back handling
                // runs.
                isBackPressed = true
                onBackPressed()
            }
            200 -> onCollectionActionPerformed()
        }
    }

    private fun getSearchParams(searchParamsString: String?): SearchParams? {
        var searchParams: SearchParams? = null

        //SearchParams takes searchPreferences for its default values, so Gson gets an InstanceCreator
        //to instantiate the SearchParams object.
        try {
            // Malformed JSON is logged and leaves searchParams null. A null input string also
            // yields null from Gson.
            searchParams = ClassUtils.getGsonWithoutExpose(
                    SearchParams::class.java,
                    SearchParamsInstanceCreator(mCustomMenu, searchPreferences, mPriceMode, mProductTypeString)
            ).fromJson(searchParamsString, object : TypeToken<SearchParams>() {}.type)
        } catch (ex: JsonSyntaxException) {
            FirebaseCrashlytics.getInstance().log("MainActivity")
            FirebaseCrashlytics.getInstance().recordException(Exception("JsonSyntaxException while casting search params"))
        }

        // Diamond and lab-grown params are processed before getParams. If savedSearchManager is
        // null, the safe calls turn the result into null and drop the parsed params.
        if (searchParams != null) {
            if (mIsDiamond || mIsLabGrown) {
                searchParams = savedSearchManager?.processDiamondParams(searchParams, mProductTypeString, mPriceMode)
            }
            searchParams = savedSearchManager?.getParams(searchParams, mProductTypeString, mPriceMode)
        }
        return searchParams
    }

    override fun onEvent(event: FavoriteCountUpdateEvent) {
        super.onEvent(event)
        // Tree selection and counts are touched only when the event reports a changed count.
        if (event.countGetupdated()) {
            var selectedNode: TreeNode? = null
            if (SignedUser.customNavigationEnabled()) {
                selectedNode = tView?.findNode(tView?.mRoot, "action_view", "collections_favorites_unified", mProductTypeString)
                if (selectedNode != null) {
                    setUnifiedFavoritesCollectionCount(selectedNode)
                    selectedNode.setSelected(true)
                    tView?.handleCollapseBehaviour(selectedNode)
                    selectedNode.changeSelectionStates()
                }
            } else {
                // Without custom navigation there is no tree, so a null node is passed.
                setUnifiedFavoritesCollectionCount(selectedNode)
            }
        }
    }

    override fun onEvent(event: NotificationUpdateEvent) {
        super.onEvent(event)
        if (event.countGetupdated() && SignedUser.customNavigationEnabled()) {
            val selectedNode = tView?.findNode(tView?.mRoot, "action_view", "notifications", mProductTypeString)
            if (selectedNode != null) updateUnreadCounter(selectedNode)
        }
    }

    override fun onEvent(event: LanguageUpdateEvent?) {
        super.onEvent(event)
        if (event != null && event.isLanguageUpdated) {
            if (SignedUser.customNavigationEnabled()) {
                HamburgerManager.getInstance().loadHamburgerData(this, object : CustomSettings.CustomSettingsCallback {
                    override fun onCustomSettingsLoaded() {
                        // Runs shortly after the hamburger view below has been rebuilt
                        mHamburgerCustomizedView?.postDelayed({
                            // mLastFragment is a mutable property, so it is cast explicitly rather
                            // than smart-cast.
                            if (mLastFragment != null && mLastFragment is SettingsFragmentV1) {
                                val selectedNode = tView?.findNode(tView?.mRoot, "action_view", "settings", currentProductType)
                                (mLastFragment as SettingsFragmentV1).setUIInteraction(true, selectedNode)
                            }
                        }, 100)
                        mHamburgerCustomizedView?.removeAllViews()
                        setCustomViewForHamburger(false)
                        mPoweredByVdb?.text = getLocalizedString("powered_by_vdb")
                    }

                    override fun goBack() {

                    }
                }, "visibility_private")
            } else {
                // With no tree, a bare TreeNode(null) stands in for the settings node.
                if (mLastFragment is SettingsFragmentV1) {
                    (mLastFragment as SettingsFragmentV1).setUIInteraction(true, TreeNode(null))
                }
            }
            setLabels()
        }
    }

    private fun defaultMenuActions(mCurrentActionView: View, viewType: String) {
        // While breadcrumbs block interaction in the jewelry builder, a menu tap only raises the
        // alert popup and the default action is not run.
        if (CustomSettings.getCustomApp().isJewelryBuilderEnabled() && blockUIInteractionForBreadCrumbs) {
            showBreadCrumbAlertPopUp(null, null, mCurrentActionView, viewType)
            return
        }
        handleDefaultActions(mCurrentActionView, viewType)
    }
}
