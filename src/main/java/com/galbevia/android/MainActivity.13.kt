package com.galbevia.android

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import butterknife.BindView
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.Item
import com.sylelia.android.data.SearchParams
import com.sylelia.android.data.SignedUser
import com.galbevia.android.controllers.CheckableImageView
import com.galbevia.android.fragments.VdbBaseFragment
import com.galbevia.android.fragments.jewelryBuilder.JewelryBuilderParentFragment
import com.galbevia.android.fragments.jewelryBuilderFragments.DiamondProductDetailsFragmentV1
import com.galbevia.android.fragments.jewelryBuilderFragments.GemstoneProductDetailsFragmentV1
import com.galbevia.android.fragments.jewelryBuilderFragments.JewelryConfiguratorPDPFragment
import com.galbevia.android.fragments.jewelryBuilderFragments.JewelrySettingFragment
import com.galbevia.android.fragments.search.SearchFragmentBase
import com.galbevia.android.fragments.search.SearchMainFragment
import com.galbevia.android.listeners.BreadCrumbManager
import com.galbevia.android.utils.FireBaseAnalyticsUtil
import com.galbevia.android.utils.UpdateManager
import com.galbevia.android.viewModels.BreadCrumbEvents

/**
 * Hosts the search and jewelry builder screens and the side drawer. Screen changes are sent as
 * breadcrumb events through BreadCrumbEvents rather than handled here directly.
 */
class MainActivity : VdbBaseActivity(), SearchMainFragment.SearchRequestedListener, SearchMainFragment.GemTypeColorModeSelected,
        SearchMainFragment.JewSubtypeModeSelected, View.OnClickListener, UpdateManager.OnNewVersionAvailableListener,
        CheckableImageView.OnCheckedChangeListener, SearchFragmentBase.ToolbarIconsVisibilityListener,
        JewelryBuilderParentFragment.fragmentAddedListener, VdbBaseActivity.PublicLoginListener {

    //region fields

    @JvmField
    var blockUIInteractionForBreadCrumbs: Boolean = false
    private var mPreviousAdminOption = 0
    private var mAdminOptionSelected: View? = null
    private var customToolbarTitle: String? = null
    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    @JvmField
    @BindView(R.id.drawer)
    var mDrawerLayout: DrawerLayout? = null

    @BindView(R.id.drawer_content)
    lateinit var mDrawerLayoutContent: RelativeLayout
    private var fireBaseAnalyticsUtil: FireBaseAnalyticsUtil? = null
    var pendingDrawerClosedRunnable: Runnable? = null

    private lateinit var savedSearchClickRunnable: Runnable
    private lateinit var collectionsClickRunnable: Runnable
    private lateinit var UnifiedCollectionsClickRunnable: Runnable
    private lateinit var termsOfUseClickRunnable: Runnable
    private lateinit var notificationClickRunnable: Runnable
    private lateinit var homeClickRunnable: Runnable
    private lateinit var searchClickRunnable: Runnable

    private lateinit var publicUserCheckRunnable: Runnable

    //endregion
    private fun handleDefaultActions(view: View, action: String) {
        // Starts as true, so when there is no drawer layout the pending action is not run here. It
        // stays in pendingDrawerClosedRunnable.
        var menuOpened = true
        // Most drawer actions are deferred. The chosen Runnable is stored in
        // pendingDrawerClosedRunnable and only runs here when the drawer is already closed.
        when (action) {
            "new_search" -> {
                pendingDrawerClosedRunnable = searchClickRunnable
                fireBaseAnalyticsUtil?.setAction("menu", "menu_search")
                val drawer = mDrawerLayout
                if (drawer != null) {
                    menuOpened = drawer.isDrawerOpen(mDrawerLayoutContent)
                }
                if (!menuOpened) { // drawer is already closed, so no close callback will run the pending action
                    pendingDrawerClosedRunnable?.run()
                    pendingDrawerClosedRunnable = null
                }
                selectDrawerItem(view)
            }
            "home" -> {
                pendingDrawerClosedRunnable = homeClickRunnable
                val drawer = mDrawerLayout
                if (drawer != null) {
                    menuOpened = drawer.isDrawerOpen(mDrawerLayoutContent)
                }
                if (!menuOpened) { // drawer is already closed, so no close callback will run the pending action
                    pendingDrawerClosedRunnable?.run()
                    pendingDrawerClosedRunnable = null
                }
                selectDrawerItem(view)
            }
            "saved_search" -> {
                if (checkPublicUser()) {
                    pendingDrawerClosedRunnable = publicUserCheckRunnable
                    mDrawerLayout?.closeDrawer(mDrawerLayoutContent)
                } else {
                    pendingDrawerClosedRunnable = savedSearchClickRunnable
                    fireBaseAnalyticsUtil?.setAction("menu", "menu_saved")
                    selectDrawerItem(view)
                }
                val drawer = mDrawerLayout
                if (drawer != null) {
                    menuOpened = drawer.isDrawerOpen(mDrawerLayoutContent)
                }
                if (!menuOpened) { // drawer is already closed, so no close callback will run the pending action
                    pendingDrawerClosedRunnable?.run()
                    pendingDrawerClosedRunnable = null
                } else {
                    mDrawerLayout?.closeDrawer(mDrawerLayoutContent)
                }
            }
            "collections_favorites" -> {
                if (checkPublicUser()) {
                    pendingDrawerClosedRunnable = publicUserCheckRunnable
                } else {
                    // Chosen at click time, so a change in SignedUser.showUnifiedFavorite()
                    // applies on the next click.
                    pendingDrawerClosedRunnable = if (SignedUser.showUnifiedFavorite()) UnifiedCollectionsClickRunnable else collectionsClickRunnable
                    selectDrawerItem(view)
                    fireBaseAnalyticsUtil?.setAction("menu", "menu_collections")
                }
                val drawer = mDrawerLayout
                // A missing drawer counts as open, so the pending action waits and the closeDrawer
                // call below does nothing.
                menuOpened = if (drawer != null) {
                    drawer.isDrawerOpen(mDrawerLayoutContent)
                } else {
                    true
                }
                if (!menuOpened) { // drawer is already closed, so no close callback will run the pending action
                    pendingDrawerClosedRunnable?.run()
                    pendingDrawerClosedRunnable = null
                } else {
                    mDrawerLayout?.closeDrawer(mDrawerLayoutContent)
                }
            }
            "notifications" -> {
                if (checkPublicUser()) {
                    pendingDrawerClosedRunnable = publicUserCheckRunnable
                    mDrawerLayout?.closeDrawer(mDrawerLayoutContent)
                } else {
                    pendingDrawerClosedRunnable = notificationClickRunnable
                    selectDrawerItem(view)
                }
                val drawer = mDrawerLayout
                if (drawer != null) {
                    menuOpened = drawer.isDrawerOpen(mDrawerLayoutContent)
                }
                if (!menuOpened) { // drawer is already closed, so no close callback will run the pending action
                    pendingDrawerClosedRunnable?.run()
                    pendingDrawerClosedRunnable = null
                } else {
                    mDrawerLayout?.closeDrawer(mDrawerLayoutContent)
                }
            }
            "settings" -> {
                // A null or empty custom title falls back to the localized "settings" string.
                val title = if (TextUtils.isEmpty(customToolbarTitle)) getLocalizedString("settings") else customToolbarTitle
                pendingDrawerClosedRunnable = getSettingsClickRunnable(title)
                selectDrawerItem(view)
                val drawer = mDrawerLayout
                if (drawer != null) {
                    menuOpened = drawer.isDrawerOpen(mDrawerLayoutContent)
                }
                if (!menuOpened) { // drawer is already closed, so no close callback will run the pending action
                    pendingDrawerClosedRunnable?.run()
                    pendingDrawerClosedRunnable = null
                } else {
                    mDrawerLayout?.closeDrawer(mDrawerLayoutContent)
                }
            }
            "terms_of_use" -> {
                pendingDrawerClosedRunnable = termsOfUseClickRunnable
                fireBaseAnalyticsUtil?.setAction("menu", "menu_terms")
                selectDrawerItem(view)
            }
            "retail_order" -> {
                onCartListClick()
            }
            "bulk_list" -> {
                onBulkListClick()
            }
            "price_mode_change" -> {
                refreshFragments(true, SearchMainFragment())
            }
            "group_change" -> {
                var groupId: Any? = null
                if (view != null) {
                    groupId = view.getTag(R.id.company_group_id)
                }
                // Both conditions are required, so a view without a company group tag or one that
                // is not a CheckableImageView is ignored.
                if (groupId != null && view is CheckableImageView) {
                    handleGroupChangeFunctionality(groupId, view.isChecked())
                    refreshFragments(true, SearchMainFragment())
                }
            }
            "no_group_change" -> {
                var groupId: Any? = null
                if (view != null) {
                    groupId = view.getTag(R.id.company_group_id)
                }
                if (groupId != null && view is CheckableImageView) {
                    // Passes the inverse of the checked state and only closes the drawer. Unlike
                    // "group_change", it does not rebuild the search screen.
                    handleGroupChangeFunctionality(groupId, !view.isChecked())
                    mDrawerLayout?.closeDrawer(mDrawerLayoutContent)
                }
            }
        }
    }


    fun addNewCrumb(fragment: VdbBaseFragment, productType: String) {
        BreadCrumbEvents.notifyTransactionEvents(BreadCrumbManager.AddBreadCrumb(fragment, productType, ""))
    }

    fun replaceCrumb(newFragment: VdbBaseFragment, currentFragment: VdbBaseFragment, productType: String) {
        BreadCrumbEvents.notifyTransactionEvents(BreadCrumbManager.ReplaceBreadCrumb(newFragment, currentFragment, productType, ""))
    }

    /**
     * Same as addNewCrumb but with an explicit breadcrumb title. addNewCrumb passes an empty
     * title.
     */
    fun addNewCrumbWithTitle(fragment: VdbBaseFragment, productType: String, breadcrumTitle: String) {
        BreadCrumbEvents.notifyTransactionEvents(BreadCrumbManager.AddBreadCrumb(fragment, productType, breadcrumTitle))
    }


    private fun handlePriceModeChange(view: View, priceMode: Int) {
        // Selecting the current price mode does nothing, not even a view selection.
        if (mPriceMode == priceMode) return
        // Stored before the breadcrumb check, so the requested mode is kept even when the popup
        // below defers the switch.
        vdbBaseViewModel.pending_price_mode_on_recreate = priceMode
        // While breadcrumbs block interaction in the jewelry builder, a confirmation popup is
        // shown instead. Its action key matches the "price_mode_change" case in
        // handleDefaultActions.
        if (CustomSettings.getCustomApp().isJewelryBuilderEnabled && blockUIInteractionForBreadCrumbs) {
            showBreadCrumbAlertPopUp(null, null, null, "price_mode_change")
            return
        }

        // Keeps a single highlighted admin option by clearing the previously selected view.
        mAdminOptionSelected?.isSelected = false
        mAdminOptionSelected = view
        view.isSelected = true
        // Values other than 0, 1 or 2 still move the selection highlight but neither close the
        // drawer nor refresh screens.
        when (priceMode) {
            0 -> {

                changeHamburgerColor(mToolbar, mColors.menu_green_price_mode_hamburger_icon_color)
                // Only switching to mode 0 records the mode being left. Modes 1 and 2 leave
                // mPreviousAdminOption unchanged.
                mPreviousAdminOption = mPriceMode
                mDrawerLayout?.closeDrawer(mDrawerLayoutContent)
                refreshScreens(0)
            }
            1 -> {
                changeHamburgerColor(mToolbar, mColors.main_bg_icon_color)
                mDrawerLayout?.closeDrawer(mDrawerLayoutContent)
                refreshScreens(1)
            }
            2 -> {

                changeHamburgerColor(mToolbar, mColors.menu_orange_price_mode_hamburger_icon_color)
                mDrawerLayout?.closeDrawer(mDrawerLayoutContent)
                refreshScreens(2)
            }
        }
    }


    fun clearBreadCrumbs() {
        BreadCrumbEvents.notifyTransactionEvents(BreadCrumbManager.ClearBreadCrumbs)

    }

    fun onModifyActionPerformed(searchParams: SearchParams, productType: String, enterSecondFlow: Boolean, jewelryTypeEarring: Boolean, fromMatchingPairImageClick: Boolean) {
        onModifyClick(searchParams, productType, enterSecondFlow, jewelryTypeEarring, fromMatchingPairImageClick)
    }


    /**
     * centerStoneId goes under "diamond_id" for every product type, including jewelry and
     * gemstone.
     */
    private fun addDetailPage(productType: String, centerStoneId: Int, item: Item?) {
        val bundle = Bundle()
        bundle.putInt("diamond_id", centerStoneId)
        bundle.putString("product_type", productType)
        val fragment: VdbBaseFragment = when {
            TextUtils.equals(productType, "jewelry") -> {
                // A null item or one without custom design configuration opens the plain setting
                // page.
                if (item?.customDesignConfigurationAllowed() == true) {
                    JewelryConfiguratorPDPFragment()
                } else {
                    JewelrySettingFragment.newInstance()
                }
            }
            TextUtils.equals(productType, "gemstone") -> {
                GemstoneProductDetailsFragmentV1()
            }
            else -> {
                DiamondProductDetailsFragmentV1()
            }
        }
        fragment.arguments = bundle
        addNewFragment(fragment, productType)
    }

    private fun addNewSearchFragment(productType: String) {
        val menu = CustomSettings.getCustomMenu(productType)
        val searchParams = SearchParams(menu, searchPreferences, mPriceMode, productType)
        // Listeners are attached before the breadcrumb event, so the fragment can report back as
        // soon as it is shown.
        val fragment = SearchMainFragment.getInstance(searchParams, productType, false, false, false)
        fragment.setListeners(this)
        BreadCrumbEvents.notifyTransactionEvents(BreadCrumbManager.AddBreadCrumb(fragment, productType, ""))
    }

    @JvmOverloads
    fun goBackToCrumb(breadCrumbName: String, productType: String, offset: Int = 0) {
        BreadCrumbEvents.notifyTransactionEvents(BreadCrumbManager.GoBackToCrumb(breadCrumbName, productType, offset, "", false))

    }

    /**
     * Differs from goBackToCrumb only in passing true as the last GoBackToCrumb argument.
     */
    @JvmOverloads
    fun goBackToCrumbWithLoop(breadCrumbName: String, productType: String, offset: Int = 0) {
        BreadCrumbEvents.notifyTransactionEvents(BreadCrumbManager.GoBackToCrumb(breadCrumbName, productType, offset, "", true))
    }

}
