package com.galbevia.android

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import butterknife.BindView
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.Item
import com.sylelia.android.data.SearchParams
import com.sylelia.android.data.SignedUser
import com.galbevia.android.controllers.CheckableImageView
import com.galbevia.android.fragments.AuctionListMainFragment
import com.galbevia.android.fragments.AuctionResultParentFragment
import com.galbevia.android.fragments.CartFragment
import com.galbevia.android.fragments.HomeFragment
import com.galbevia.android.fragments.NotificationsFragment
import com.galbevia.android.fragments.SavedSearchesFragment
import com.galbevia.android.fragments.SettingsFragmentV1
import com.galbevia.android.fragments.TermsOfUseFragment
import com.galbevia.android.fragments.VDBExhibitorListFragment
import com.galbevia.android.fragments.VideoCallHistoryFragment
import com.galbevia.android.fragments.bulkRequests.UnifiedBulkRequestFragment
import com.galbevia.android.fragments.collectionFavorite.nonUnified.CollectionsFragment
import com.galbevia.android.fragments.collectionFavorite.unified.UnifiedCollectionsFragment
import com.galbevia.android.fragments.dialogs.UpdateDialog
import com.galbevia.android.fragments.jewelryBuilder.JewelryBuilderParentFragment
import com.galbevia.android.fragments.search.SearchFragmentBase
import com.galbevia.android.fragments.search.SearchMainFragment
import com.galbevia.android.listeners.OnFragmentRemovedListener
import com.galbevia.android.network.NetworkUtils
import com.galbevia.android.treeView.holder.SimpleViewHolder
import com.galbevia.android.treeView.model.TreeNode
import com.galbevia.android.treeView.view.AndroidTreeView
import com.galbevia.android.utils.UpdateManager
import com.galbevia.android.utils.ViewUtils

class MainActivity : VdbBaseActivity(),
    SearchMainFragment.SearchRequestedListener,
    SearchMainFragment.GemTypeColorModeSelected,
    SearchMainFragment.JewSubtypeModeSelected,
    View.OnClickListener,
    UpdateManager.OnNewVersionAvailableListener,
    CheckableImageView.OnCheckedChangeListener,
    SearchFragmentBase.ToolbarIconsVisibilityListener,
    JewelryBuilderParentFragment.fragmentAddedListener,
    VdbBaseActivity.PublicLoginListener {

    private var mLastFragment: Fragment? = null
    var mIntentItemId = 0
    @JvmField
    var blockUIInteractionForBreadCrumbs: Boolean = false
    var showExitDialog = true
    @BindView(R.id.drawer)
    @JvmField
    var mDrawerLayout: DrawerLayout? = null

    @BindView(R.id.drawer_content)
    @JvmField
    var mDrawerLayoutContent: RelativeLayout? = null

    @BindView(R.id.drawer_item_search)
    @JvmField
    var drawerItemSearch: View? = null

    var updateDialog: UpdateDialog? = null
    var mIntentProductType: String? = null
        set
    var builderFlowItem: Item? = null
    var savedSearch: String? = null
    private var socketAuctionRoomName: String? = null
    var freezingPoints = ArrayList<Int>()
    var intentDataNewSearch: Intent? = null
    var routeToAuctions = false
    private var isNewSearchSelected = false
    private var previousProductType: String? = null
    private var auctionID = 0
    private var searchParams: SearchParams? = null
    var mCurrentGroupSearchProduct = ""
    private var skipDefaultMenuSelection = false
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity is started. The grant result is ignored.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
    }

    /**
     * Redirects to login only when the current user is the public user. Signed-in users are left
     * where they are.
     */
    private val publicUserCheckRunnable = Runnable {
        if (checkPublicUser()) {
            goToLoginActivity(true)
        }
    }

    /**
     * Always opens login, passing whether the current user is the public one.
     */
    private val loginSignUpRunnable = Runnable {
        goToLoginActivity(checkPublicUser())
    }

    private val savedSearchClickRunnable = Runnable {
        updateFragment(SavedSearchesFragment())
    }

    private val collectionsClickRunnable = Runnable {
        // Skips the replace when the top fragment is already this type, so repeated drawer taps
        // don't stack duplicates.
        if (mLastFragment !is CollectionsFragment) {
            updateFragment(CollectionsFragment())
        }
    }

    private val UnifiedCollectionsClickRunnable = Runnable {
        if (mLastFragment !is UnifiedCollectionsFragment) {
            updateFragment(UnifiedCollectionsFragment())
        }
    }

    private val CartClickRunnable = Runnable {
        if (mLastFragment !is CartFragment) {
            updateFragment(CartFragment(true))
        }
    }

    private val BulkListClickRunnable = Runnable {
        if (mLastFragment !is UnifiedBulkRequestFragment) {
            updateFragment(UnifiedBulkRequestFragment(true))
        }
    }

    private val termsOfUseClickRunnable = Runnable { updateFragment(TermsOfUseFragment()) }

    private val notificationClickRunnable = Runnable {
        updateFragment(
            NotificationsFragment.newInstance()
        )
    }
    private var homePageUrl: String? = null
    /**
     * homePageUrl is single-use. A home click after a deep link shows that page once, and the next
     * click falls back to the default HomeFragment.
     */
    private val homeClickRunnable = Runnable {
        hideLabgrownAlertBanner()
        updateFragment(
            if (TextUtils.isEmpty(homePageUrl)) HomeFragment() else HomeFragment.getInstance(
                homePageUrl
            )
        )
        homePageUrl = null
    }

    private val contactUsClickRunnable = Runnable {
        val context: Context = this
        // ACTION_SENDTO with a mailto URI restricts the chooser to email apps. If none is
        // installed, startActivity throws ActivityNotFoundException, which the catch turns into a
        // toast.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", CustomSettings.customApp.getEmail("contact_us", context), null))
        intent.putExtra(Intent.EXTRA_SUBJECT, getLocalizedString("email_subject"))
        try {
            startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            Toast.makeText(context, "Email not configured on device", Toast.LENGTH_LONG).show()
        }
    }

    private val exhibitorsRunnable =
        Runnable { updateFragment(VDBExhibitorListFragment()) }

    private val videoCallHistoryRunnable =
        Runnable { updateFragment(VideoCallHistoryFragment()) }
    private val auctionResultsClickRunnable = Runnable {
        // An auctionID of 0, the initial value, means no auction has been chosen, so the click
        // does nothing. My Bids below uses the same guard.
        if (auctionID > 0) updateFragment(
            AuctionResultParentFragment.newInstance(
                auctionID, false, socketAuctionRoomName
            )
        )
    }
    private val auctionClickRunnable = Runnable {
        val fragment = AuctionListMainFragment.newInstance()
        // The title is set before the fragment swap.
        updateToolbarTitle(R.string.welcome)
        updateFragment(fragment)
    }
    private val myBidsRunnable = Runnable {
        if (auctionID > 0)
            updateFragment(AuctionResultParentFragment.newInstance(auctionID, true, socketAuctionRoomName))
    }

    /**
     * When the menu defines a home-back action, only a description containing "http" navigates,
     * and it opens that page in HomeFragment. Any other description makes the click do nothing.
     */
    private val searchClickRunnable = Runnable {
        var searchItem = mCustomMenu.getHomeBackButtonAction()
        var item: TreeNode? = null
        if (searchItem != null) {
            if (!TextUtils.isEmpty(searchItem.description)) {
                searchItem.description?.let {
                    if (it.contains("http")) {
                        homePageUrl = it
                        updateFragment(HomeFragment.getInstance(it))
                        homePageUrl = null
                        if (SignedUser.customNavigationEnabled()) {
                            intentDataNewSearch?.let {
                                intentDataNewSearch?.getStringExtra("product_type")
                                if (tView != null) {
                                    item = tView!!.mRoot
                                    // This branch looks up the node by getCurrentProductType().
                                    // The branch without a home-back action uses the intent's
                                    // "product_type" extra instead.
                                    item = tView!!.findNode(item, "action_view", "new_search", getCurrentProductType())

                                    if (item != null) {
                                        item!!.isSelected = true
                                        tView?.handleCollapseBehaviour(item)
                                        item!!.changeSelectionStates()
                                    }
                                }
                                // Returning here skips selectDrawerItem, because the tree node was
                                // already marked selected above.
                                return@Runnable
                            }
                        }
                        selectDrawerItem(drawerItemSearch)
                    }
                }
            }
        } else {
            val searchMainFragment = SearchMainFragment()
            searchMainFragment.setListeners(this)
            updateFragment(searchMainFragment)

            // The lab-grown banner is considered at most once while isNewSearchSelected stays
            // true, and only when the product type differs from previousProductType. The flag is
            // set even if the pop-up setting is off.
            if (!SignedUser.customNavigationEnabled() && mIsLabGrown && !isNewSearchSelected && !TextUtils.equals(previousProductType, mProductTypeString)) {
                isNewSearchSelected = true
                if (SignedUser.showLabgrownPopUp())
                    showAlertBanner(SignedUser.getLabgrownPopUpText())
            } else if (SignedUser.customNavigationEnabled()) {
                intentDataNewSearch?.let {
                    val productType = intentDataNewSearch?.getStringExtra("product_type")
                    if (tView != null) {
                        item = tView!!.mRoot
                        item = tView!!.findNode(item, "action_view", "new_search", productType)
                    }

                    if (item != null) {
                        item!!.isSelected = true
                        tView?.handleCollapseBehaviour(item)
                        item!!.changeSelectionStates()
                    }
                }
            }
        }
    }

    /**
     * Price mode changes rebuild the whole application rather than a single fragment.
     */
    private val priceModeChangeRunnable = Runnable { recreateApplication() }

    /**
     * Returns a new Runnable on each call, so each caller can pass its own title.
     */
    fun getSettingsClickRunnable(title: String?): Runnable {
        return Runnable {
            updateFragment(SettingsFragmentV1.newInstance(title))
        }
    }

    private val signoutClickRunnable = Runnable {
        showProgressDialog(getLocalizedString("signing_out"))
        // There are three logout paths. A non-public user in a public-login app is logged out
        // silently, and then the public user is fetched before the stack is reset. An app with
        // private login and a public home page is logged out silently and reset at once. Every
        // other case does a full logout.
        if (CustomSettings.customApp.allowPublicLogin() && !checkPublicUser()) {
            var instance = this
            NetworkUtils.silentLogout(
                instance,
                mCustomMenu,
                searchPreferences,
                mPriceMode
            )
            getPublicUser {
                if (CustomSettings.customApp.isJewelryBuilderEnabled)
                    // With the jewelry builder on, the breadcrumbs are cleared first. The back
                    // stack is rebuilt only after the fragment-removed callback fires.
                    clearCrumbsWithCallBack(object : OnFragmentRemovedListener {
                        override fun onFragmentRemoved() {
                            clearBackStackAndCreateNewInstance()
                        }
                    })
                else clearBackStackAndCreateNewInstance()
            }
        } else if (CustomSettings.customApp.isPrivateLoginAndPublicHomePage) {
            var instance = this
            NetworkUtils.silentLogout(
                instance,
                mCustomMenu,
                searchPreferences,
                mPriceMode
            )
            if (CustomSettings.customApp.isJewelryBuilderEnabled)
                clearCrumbsWithCallBack(object : OnFragmentRemovedListener {
                    override fun onFragmentRemoved() {
                        clearBackStackAndCreateNewInstance()
                    }
                })
            else
                clearBackStackAndCreateNewInstance()
        } else {
            NetworkUtils.logout(this, mCustomMenu, searchPreferences, mPriceMode)
        }
    }

    private var tView: AndroidTreeView? = null
    private val treeNodeClickListener =
        TreeNode.TreeNodeClickListener { node, value ->
            skipDefaultMenuSelection = true
            val item = value as SimpleViewHolder.MenuItem
            // The check groups as (no-token public home && private) || (public user && private).
            // Private items send the user to login without changing the selection.
            if (ViewUtils.privateLoginWithPublicHomePageAndNoToken() && item.private_action || checkPublicUser() && item.private_action) {
                if(mDrawerLayout!=null) {
                    mDrawerLayout!!.closeDrawer(mDrawerLayoutContent!!)
                }
                goToLoginActivity(false)
                return@TreeNodeClickListener
            }
            // Notification counts are refreshed only when a token-backed session exists.
            if (!ViewUtils.privateLoginWithPublicHomePageAndNoToken()) {
                setNotifications(node!!, item)
            }

            // Only leaf nodes trigger actions. Parent nodes just expand or collapse through
            // handleCollapseBehaviour below.
            if (node.childCount == 0) {
                if (TextUtils.equals(item.menu_type, "sign_out")) {
                    node.isSelected = item.menu_selectable
                    if (node.isSelected)
                        node.changeSelectionStates()
                    onSignOutClick(null)
                } else if (TextUtils.equals(
                        item.menu_type, "sign_in"
                    )
                ) {
                    // Sign-in is never left selected, because the user leaves this screen for
                    // login.
                    node.isSelected = false
                    onLoginSignUpClick(null)
                } else {
                    // While breadcrumbs block the UI, a confirmation pop-up is shown instead of
                    // navigating, and the node's selection is left unchanged.
                    if (CustomSettings.customApp.isJewelryBuilderEnabled && blockUIInteractionForBreadCrumbs) {
                        showBreadCrumbAlertPopUp(node,item,null,"")
                    } else {
                        node.isSelected = item.menu_selectable
                        if (node.isSelected)
                            node.changeSelectionStates()
                        handleHamburgerCustomIntent(
                            item.action,
                            item.product_type,
                            item.title
                        )
                    }
                }
            }

            tView?.handleCollapseBehaviour(node)
        }

    private fun setNotifications(
        node: TreeNode, value: SimpleViewHolder.MenuItem
    ) {
        // The count is set only when the node has a notification node attached.
        if (node.checkForNotificationCheck()) {
            node.notificationNode?.let { it1 ->
                setNotificationsCount(
                    it1, value.product_type
                )
            }
        }
    }

    private val modifiedSearchClickRunnable = Runnable {
        // Reopens search prefilled with the last searchParams and the current product type.
        val searchMainFragment = SearchMainFragment.getInstance(searchParams, mProductTypeString, false, false, false)
        searchMainFragment.setListeners(this)
        updateFragment(searchMainFragment)
        if (!SignedUser.customNavigationEnabled() && mIsLabGrown && !isNewSearchSelected && !TextUtils.equals(previousProductType, mProductTypeString)) {
            isNewSearchSelected = true
            if (SignedUser.showLabgrownPopUp())
                showAlertBanner(SignedUser.getLabgrownPopUpText())
        }
    }

    companion object

}
