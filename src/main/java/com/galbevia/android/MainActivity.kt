package com.galbevia.android

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.text.InputFilter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnKeyListener
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import butterknife.BindView
import butterknife.ButterKnife
import com.afollestad.materialdialogs.MaterialDialog
import com.sylelia.android.data.ClassUtils
import com.sylelia.android.data.CompanyGroup
import com.sylelia.android.data.Constants
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.DataUtils
import com.sylelia.android.data.DiamondDefaultTheme
import com.sylelia.android.data.GlideApp
import com.sylelia.android.data.Item
import com.sylelia.android.data.LocaleUtils
import com.sylelia.android.data.PriceMode
import com.sylelia.android.data.SearchParams
import com.sylelia.android.data.SearchPreferences
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.User
import com.sylelia.android.data.UserPreferences
import com.sylelia.android.data.Utils
import com.galbevia.android.TypeAdapter.SearchParamsInstanceCreator
import com.galbevia.android.controllers.CheckableImageView
import com.galbevia.android.controllers.DrawerItemWidget
import com.galbevia.android.controllers.MultiSwitch
import com.galbevia.android.controllers.SavedSearchManager
import com.galbevia.android.controllers.VdbMenuItemWidget
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.controllers.VideoCallManager
import com.galbevia.android.databinding.ActivityMainBinding
import com.galbevia.android.events.FavoriteCountUpdateEvent
import com.galbevia.android.events.LanguageUpdateEvent
import com.galbevia.android.events.NotificationUpdateEvent
import com.galbevia.android.events.PriceModeChangeEvent
import com.galbevia.android.events.RefreshProductIconsEvent
import com.galbevia.android.events.SearchGroupUpdateEvent
import com.galbevia.android.fragments.AuctionListMainFragment
import com.galbevia.android.fragments.AuctionResultParentFragment
import com.galbevia.android.fragments.CartFragment
import com.galbevia.android.fragments.HomeFragment
import com.galbevia.android.fragments.NotificationsFragment
import com.galbevia.android.fragments.ResultFragment
import com.galbevia.android.fragments.SavedSearchesFragment
import com.galbevia.android.fragments.SettingsFragmentV1
import com.galbevia.android.fragments.TermsOfUseFragment
import com.galbevia.android.fragments.VDBExhibitorListFragment
import com.galbevia.android.fragments.VdbBaseFragment
import com.galbevia.android.fragments.VideoCallHistoryFragment
import com.galbevia.android.fragments.bulkRequests.UnifiedBulkRequestFragment
import com.galbevia.android.fragments.collectionFavorite.nonUnified.CollectionsFragment
import com.galbevia.android.fragments.collectionFavorite.unified.UnifiedCollectionsFragment
import com.galbevia.android.fragments.dialogs.UpdateDialog
import com.galbevia.android.fragments.jewelryBuilder.JewelryBuilderParentFragment
import com.galbevia.android.fragments.jewelryBuilderFragments.DiamondProductDetailsFragmentV1
import com.galbevia.android.fragments.jewelryBuilderFragments.GemstoneProductDetailsFragmentV1
import com.galbevia.android.fragments.jewelryBuilderFragments.JewelryConfiguratorPDPFragment
import com.galbevia.android.fragments.jewelryBuilderFragments.JewelrySettingFragment
import com.galbevia.android.fragments.search.SearchFragmentBase
import com.galbevia.android.fragments.search.SearchLocationSupplierFragment
import com.galbevia.android.fragments.search.SearchMainFragment
import com.galbevia.android.listeners.BreadCrumbManager
import com.galbevia.android.listeners.OnFragmentRemovedListener
import com.galbevia.android.network.Api
import com.galbevia.android.network.NetworkUtils
import com.galbevia.android.treeView.holder.SimpleViewHolder
import com.galbevia.android.treeView.model.TreeNode
import com.galbevia.android.treeView.view.AndroidTreeView
import com.galbevia.android.ui.VDBFragmentActivity
import com.galbevia.android.utils.AdBannerUtils
import com.galbevia.android.utils.CartDataProvider
import com.galbevia.android.utils.DecimalDigitsInputFilter
import com.galbevia.android.utils.FireBaseAnalyticsUtil
import com.galbevia.android.utils.InputFilterMinMax
import com.galbevia.android.utils.NumberTextWatcher
import com.galbevia.android.utils.ThemePreferences
import com.galbevia.android.utils.UpdateManager
import com.galbevia.android.utils.ViewUtils
import com.galbevia.android.viewModels.BaseViewModel
import com.galbevia.android.viewModels.BreadCrumbEvents
import com.galbevia.android.viewModels.UnifiedFavoritesViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Locale
import com.github.amlcurran.showcaseview.ShowcaseView
import com.github.amlcurran.showcaseview.VdbShowcaseDrawer
import com.github.amlcurran.showcaseview.targets.ViewTarget
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

/**
 *
 * Main class of the VDB application.
 * Contains Side drawer and main fragment container.
 *
 * Hosts the main fragment container and the navigation drawer. It routes search, cart, collection
 * and settings actions from the drawer tree, child fragments and activity results.
 *
 * Hosts the search and jewelry builder screens and the side drawer. Screen changes are sent as
 * breadcrumb events through BreadCrumbEvents rather than handled here directly.
 */
class MainActivity : VdbBaseActivity(), View.OnClickListener,
    SearchMainFragment.GemTypeColorModeSelected,
    SearchMainFragment.JewSubtypeModeSelected,
    CheckableImageView.OnCheckedChangeListener,
    SearchFragmentBase.ToolbarIconsVisibilityListener,
    UpdateManager.OnNewVersionAvailableListener, SearchMainFragment.SearchRequestedListener,
    JewelryBuilderParentFragment.fragmentAddedListener, VdbBaseActivity.PublicLoginListener {

    /**
     * Root DrawerLayout. Every drawer-closing path calls closeDrawer on it with
     * mDrawerLayoutContent, and its open state decides whether a pending Runnable runs now or is
     * left for the close.
     */
    @BindView(R.id.drawer)
    lateinit var mDrawerLayout: DrawerLayout

    @BindView(R.id.first_page)
    lateinit var mDrawerLayoutItems: ScrollView

    /**
     * Fixed drawer menu, shown when custom navigation is off; mCustomChildDrawer holds the tree
     * menu instead. showAdminOptions hides the active one of the two while the admin panel is
     * open, except for tokenless private-login users, who always keep the custom menu.
     */
    @BindView(R.id.child_drawer)
    lateinit var mChildDrawer: RelativeLayout

    @BindView(R.id.triStateLayout)
    lateinit var triStateLayout: ViewGroup

    /**
     * Product switch with one button per product type. Its listener in initListeners maps the
     * button tag to a theme number and restarts through changeTheme. setData fills it through
     * ViewUtils.setUpItemTypeSwitch and finishes the activity when that call returns false.
     */
    @BindView(R.id.item_type_switch)
    lateinit var itemTypeSwitch: MultiSwitch

    @BindView(R.id.drawer_item_search)
    lateinit var drawerItemSearch: View

    @BindView(R.id.drawer_item_home)
    lateinit var drawerItemHome: View

    /**
     * The three price-mode rows. mAdminOptionSelected points at whichever of them, or the markup
     * row, is currently marked selected, and initAdminOptions hides or shows them according to the
     * user's price profile.
     */
    @BindView(R.id.drawer_item_show_base_price)
    lateinit var whitePriceMode: DrawerItemWidget

    @BindView(R.id.drawer_item_markup_price)
    lateinit var orangePriceMode: DrawerItemWidget

    @BindView(R.id.drawer_item_dont_show_price)
    lateinit var greenPriceMode: DrawerItemWidget

    @BindView(R.id.drawer_item_notifications)
    lateinit var mDrawerItemNotifications: VdbMenuItemWidget

    @BindView(R.id.drawer_item_settings)
    lateinit var mDrawerItemSettings: VdbMenuItemWidget

    @BindView(R.id.custom_child_drawer)
    lateinit var mCustomChildDrawer: RelativeLayout

    @BindView(R.id.mask_vdb)
    lateinit var mVdbLogo: ImageView

    @BindView(R.id.powered_by)
    lateinit var mPoweredByVdb: TextView

    @BindView(R.id.drawer_top)
    lateinit var mDrawerHeader: View

    @BindView(R.id.user_name_container)
    lateinit var mUserNameContainer: View

    @BindView(R.id.user_profile_icon)
    lateinit var mUserNameIcon: ImageView

    @BindView(R.id.logo_area)
    lateinit var mDrawerLogoArea: ImageView

    @BindView(R.id.drawer_group_layout)
    lateinit var mDrawerGroupLayout: View

    @BindView(R.id.arrow)
    lateinit var drawerHeaderArrow: ImageView

    @BindView(R.id.user_info_view)
    lateinit var mUserInfoView: View

    @BindView(R.id.drawer_item_collections)
    lateinit var mDrawerItemCollections: VdbMenuItemWidget

    @BindView(R.id.user_name)
    lateinit var userNameTextView: VdbTextWidget

    @BindView(R.id.group_text_view)
    lateinit var mGroupTextView: TextView

    @BindView(R.id.group_grid_layout)
    lateinit var mGroupGridLayout: GridLayout

    @BindView(R.id.drawer_item_save_search)
    lateinit var saveSearchOption: VdbMenuItemWidget

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.toolbar_title)
    lateinit var mToolbarTitle: TextView

    /**
     * Container for tView's view. It is emptied before each rebuild, so exactly one tree view is
     * attached after setCustomViewForHamburger runs.
     */
    @BindView(R.id.custom_hamburger_container)
    lateinit var mHamburgerCustomizedView: LinearLayout

    @BindView(R.id.admin_items)
    lateinit var mAdminView: View

    @BindView(R.id.markup_item)
    lateinit var mMarkUpItemView: View

    @BindView(R.id.drawer_markup_layout)
    lateinit var mDrawerMarkUpLayout: View

    @BindView(R.id.markup_unit)
    lateinit var mUnitTextView: TextView

    @BindView(R.id.markup_edittext_parent_layout)
    lateinit var markupEdittextParentLayout: LinearLayout

    /**
     * The drawer panel passed to every closeDrawer and isDrawerOpen call; many of those calls
     * assert it non-null with !!.
     */
    @BindView(R.id.drawer_content)
    lateinit var mDrawerLayoutContent: RelativeLayout

    @BindView(R.id.drawer_item_profile)
    lateinit var drawerProfileLayout: View

    /**
     * Markup percentage input. Input filters, an Enter-key handler and a focus handler are
     * attached in setUpMarkUpPriceEditText and initListeners, and both handlers end in
     * checkMarkupPrice.
     */
    @BindView(R.id.markup_percent)
    lateinit var mMarkupPriceEditText: EditText

    @BindView(R.id.drawer_item_signout)
    lateinit var drawerItemSignout: View

    @BindView(R.id.drawer_item_login_signup)
    lateinit var drawerItemLoginSignUp: View

    @BindView(R.id.drawer_item_terms_of_use)
    lateinit var drawerItemTermsOfUse: View
    /**
     * Created in initDrawerListener, which initListeners calls. The private-login branch of
     * onCreate calls setDrawerIndicatorEnabled on it, so initListeners has to run first or the
     * lateinit access throws.
     */
    private lateinit var actionBarDrawerToggle: ActionBarDrawerToggle
    /**
     * One dialog instance is kept across version callbacks so repeated answers reuse it instead of
     * stacking dialogs; dismissDialog clears it.
     */
    private var updateDialog: UpdateDialog? = null
    /**
     * Tree menu for custom navigation. It stays null until setCustomViewForHamburger builds it,
     * and every lookup goes through a null check or ?., so the fixed drawer simply skips tree
     * selection.
     */
    private var tView: AndroidTreeView? = null

    /**
     * Built once by showProgressDialog and reused on later calls, so its title is fixed at first
     * creation.
     */
    internal var mProgressDialog: MaterialDialog? = null
    /**
     * True while the drawer shows the admin (price mode) panel instead of the menu. onClick
     * toggles it through showAdminOptions, and initDrawerHeader resets it to false.
     */
    private var mIsAdminOptionVisible = false
    /**
     * Last fragment shown through updateFragment or pushed as a result crumb. Several Runnables
     * compare against it to avoid reopening the same screen, and onResume treats null plus an
     * empty fragment list as an empty container.
     */
    private var mLastFragment: Fragment? = null
    /**
     * Set by the SearchMainFragment callbacks colorModeSelected and subtypeModeSelected; while
     * either is true, back presses are broadcast to the fragments instead of changing the screen.
     */
    private var mColorModeSelected = false
    private var mJewSubtypeModeSelected = false
    /**
     * Read from the "switch home" extra; together with skipHomePage it makes setData store the new
     * product's theme and rebuild the group bar.
     */
    private var mSwitchFromHome = false
    /**
     * The fixed drawer item currently marked selected; selectDrawerItem clears it before marking
     * another, so only one item is selected at a time.
     */
    private var mLastViewSelected: View? = null
    /**
     * Last known markup amount, from the signed-in user. checkMarkupPrice compares the normalised
     * input with it and sends nothing when both amount and unit are unchanged.
     */
    internal var mCurrentMarkup: String? = null
    /**
     * View of the selected price-mode row; it is deselected before another row takes its place.
     */
    private var mAdminOptionSelected: View? = null
    /**
     * Previous price mode seen by needsToReload. 0 never counts as a change, and
     * resetPreviouAdminOption sets it back to 0.
     */
    private var mPreviousAdminOption = 0
    internal var mCurrentUnit: String? = null
    /**
     * Set by resultFragmentActionPerformed before it calls onBackPressed, so that one press coming
     * back from the result activity is broadcast to the fragments; onBackPressed clears it.
     */
    private var isBackPressed: Boolean = false
    /**
     * Set by onNewIntent when the intent does not name an item; onResume consumes it by opening
     * home or a new search once.
     */
    private var isNewIntent = false
    /**
     * Latches after the first lab-grown banner, so modifiedSearchClickRunnable and
     * searchClickRunnable show it at most once per activity instance.
     */
    private var isNewSearchSelected: Boolean = false
    private var fireBaseAnalyticsUtil: FireBaseAnalyticsUtil? = null
    /**
     * Title of a custom settings menu entry; handleDefaultActions falls back to the localized
     * "settings" when it is empty.
     */
    private var customToolbarTitle: String? = null
    /**
     * Home page URL from the "home_page_url" extra. homeClickRunnable consumes it and sets it back
     * to null, so later home taps open the default page.
     */
    private var homePageUrl: String? = null
    /**
     * Result intent kept by onNewSearchClick(Intent); searchClickRunnable reads its product type
     * to select the matching tree node.
     */
    private var intentDataNewSearch: Intent? = null
    /**
     * Item id and product type held between breadCrumFlowDetailPage and onFragmentAdded, which
     * builds the result and detail crumbs from them.
     */
    private var mIntentItemId = 0
    private var mIntentProductType: String? = null
    /**
     * Product last reported by SearchGroupUpdateEvent; an empty value means no event has arrived
     * yet.
     */
    private var mCurrentGroupSearchProduct: String? = null
    private var navDrawable: Drawable? = null
    /**
     * Registered in onCreate for NEW_NOTIFICATION and unregistered in onDestroy.
     */
    private val notificationBroadcastReceiver = NotificationBroadcastReceiver()

    /**
     * Intent extra keys and local broadcast actions shared with other screens. Several methods
     * here pass the same keys as string literals (for example "pending_action" and
     * "previous_product_type") instead of these constants, so a renamed key has to change in both
     * places.
     */
    companion object {
        const val SKIP_DEFAULT_MENU_SELECTION = "skip_default_menu_selection"
        const val PREVIOUS_PRODUCT_TYPE = "previous_product_type"
        const val PENDING_ACTION = "pending_action"
        private const val PENDING_MENU_ITEM_SELECTION = "pending_menu_item_selection"
        const val PRODUCT_SEARCH_FROM_HAMBURGER_MENU = "hamburger_menu_product_search"
        const val PRODUCT_SEARCH_FROM_HOME_PAGE = "home_page_product_search"
        const val PRODUCT_SEARCH_FROM_EXHIBITOR = "product_search_from_exhibitor"
        const val BACK_PRESSED_ACTION = "com.galbevia.back_pressed_action"
        const val NEW_NOTIFICATION = "com.galbevia.android.NEW_NOTIFICATION"
    }

    /**
     * Holds the pendingErrorMessage flag that setData reads once to show an error message carried
     * in the launch intent.
     */
    private lateinit var baseViewModel: BaseViewModel

    /**
     * Read from the "skip_default_menu_selection" extra and set to true by every tree click.
     * setCustomViewForHamburger skips the default node when it is true, and restarts pass it on so
     * the new instance keeps the user's selection.
     */
    private var skipDefaultMenuSelection: Boolean = false
    /**
     * True when the launch intent carries "switch" or "SKIP_HOME_PAGE"; it keeps setView from
     * opening the private home page.
     */
    private var skipHomePage = false
    /**
     * Product the activity was on before a restart. It is compared with the current product to
     * decide whether an ad is pending and whether the lab-grown banner is shown.
     */
    private var previousProductType: String? = null
    private lateinit var binding: ActivityMainBinding

    /*
    Variable which holds pending action
     */
    private var pendingAction: String? = null
    /**
     * Action type and name from the launch intent; setCustomViewForHamburger resolves the pair to
     * a tree node for the current product and clears both once found.
     */
    private var pendingActionName: String? = null
    private var pendingActionType: String? = null
    /**
     * Menu action to reselect after a product switch started from the tree;
     * setCustomViewForHamburger highlights it without clicking it.
     */
    private var pendingMenuItemSelection: String? = null
    /**
     * Read from the "show_exit_dialog" extra (default true). selectDefaultView uses it to either
     * ask before leaving or finish at once.
     */
    private var showExitDialog = false

    // Launcher for a runtime permission request
    private val requestPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { _: Boolean ->
    }

    /**
     * Public so fragments can set it. While it is true and the jewelry builder is on, drawer taps,
     * price-mode changes and group changes first show showBreadCrumbAlertPopUp. The dialog's
     * positive button and the review-fragment entry points clear it.
     */
    @JvmField
    var blockUIInteractionForBreadCrumbs: Boolean = false

    /**
     * Created in onCreate from the activity's ViewModelProvider, so it lives as long as the
     * activity's ViewModelStore.
     */
    private lateinit var unifiedFavoritesViewModel: UnifiedFavoritesViewModel

    /**
     * Queued instead of the real screen when a public user taps a private entry; when it runs, it
     * checks checkPublicUser again and only then sends the user to login.
     */
    private val publicUserCheckRunnable = Runnable {
        if (checkPublicUser()) {
            goToLoginActivity(true)
        }
    }

    /**
     * Opens a mail composer through ACTION_SENDTO with a mailto URI, so only mail apps can answer.
     * The address comes from CustomSettings for the "contact_us" key. With no mail app,
     * startActivity throws ActivityNotFoundException and a toast is shown instead.
     */
    private val contactUsClickRunnable = Runnable {
        val context: Context = this
        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", CustomSettings.customApp.getEmail("contact_us", context), null))
        intent.putExtra(Intent.EXTRA_SUBJECT, getLocalizedString("email_subject"))
        try {
            startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            Toast.makeText(context, "Email not configured on device", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Passes whether the current user is public as it is when the Runnable runs, not when the tap
     * happened.
     */
    private val loginSignUpRunnable = Runnable {
        goToLoginActivity(checkPublicUser())
    }

    private val savedSearchClickRunnable = Runnable {
        updateFragment(SavedSearchesFragment())
    }

    /**
     * Skips the transaction when a CollectionsFragment is already the last fragment, so tapping
     * the same entry twice does not rebuild the screen. The unified, cart and bulk Runnables below
     * follow the same rule.
     */
    private val collectionsClickRunnable = Runnable {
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

    /**
     * Rebuilds the search form from the searchParams field, which handleModifiedNewSearch has just
     * filled from a saved search. The lab-grown banner is skipped under custom navigation, after
     * the first banner, and when the previous product was the current one.
     */
    private val modifiedSearchClickRunnable = Runnable {
        val searchMainFragment = SearchMainFragment.getInstance(searchParams, mProductTypeString, false, false, false)
        searchMainFragment.setListeners(this)
        updateFragment(searchMainFragment)
        if (!SignedUser.customNavigationEnabled() && mIsLabGrown && !isNewSearchSelected && !TextUtils.equals(previousProductType, mProductTypeString)) {
            isNewSearchSelected = true
            if (SignedUser.showLabgrownPopUp())
                showAlertBanner(SignedUser.getLabgrownPopUpText())
        }
    }
    /**
     * Clears any lab-grown banner, then opens the home page at homePageUrl when one arrived in the
     * intent, else the default home page.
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

    private val exhibitorsRunnable =
        Runnable { updateFragment(VDBExhibitorListFragment()) }

    private val videoCallHistoryRunnable =
        Runnable { updateFragment(VideoCallHistoryFragment()) }
    /**
     * Runs only when auctionID is positive. auctionID comes from the "auction_id" extra and stays
     * 0 when none was given, in which case nothing opens. myBidsRunnable uses the same guard with
     * its my-bids flag set to true.
     */
    private val auctionResultsClickRunnable = Runnable {
        if (auctionID > 0) updateFragment(
            AuctionResultParentFragment.newInstance(
                auctionID, false, socketAuctionRoomName
            )
        )
    }
    private val auctionClickRunnable = Runnable {
        val fragment = AuctionListMainFragment.newInstance()
        updateToolbarTitle(R.string.welcome)
        updateFragment(fragment)
    }
    private val myBidsRunnable = Runnable {
        if (auctionID > 0)
            updateFragment(AuctionResultParentFragment.newInstance(auctionID, true, socketAuctionRoomName))
    }

    /**
     * Chooses the target of a new-search tap. When the custom menu defines a home-back-button
     * action whose description contains "http", that page is opened as a home page instead of the
     * search form. Otherwise a fresh SearchMainFragment is shown. Under custom navigation the
     * new_search tree node is also selected, using the product type from intentDataNewSearch.
     */
    private val searchClickRunnable = Runnable {
        var searchItem = mCustomMenu.homeBackButtonAction
        var item: TreeNode? = null
        if (searchItem != null) {
            if (!TextUtils.isEmpty(searchItem.description)) {
                searchItem.description?.let {
                    if (it.contains("http")) {
                        homePageUrl = it
                        updateFragment(HomeFragment.getInstance(it))
                        homePageUrl = null
                        // With custom navigation and a result intent stored by
                        // onNewSearchClick(Intent), the matching tree node is selected and the
                        // Runnable returns early, so selectDrawerItem is skipped on this path.
                        if (SignedUser.customNavigationEnabled()) {
                            intentDataNewSearch?.let {
                                intentDataNewSearch?.getStringExtra("product_type")
                                if (tView != null) {
                                    item = tView!!.mRoot
                                    item = tView!!.findNode(item, "action_view", "new_search", getCurrentProductType())

                                    if (item != null) {
                                        item!!.isSelected = true
                                        tView?.handleCollapseBehaviour(item)
                                        item!!.changeSelectionStates()
                                    }
                                }
                                return@Runnable
                            }
                        }
                        // Reached when the early return above did not happen; it marks the fixed
                        // search item and closes the drawer.
                        selectDrawerItem(drawerItemSearch)
                    }
                }
            }
        } else {
            val searchMainFragment = SearchMainFragment()
            searchMainFragment.setListeners(this)
            updateFragment(searchMainFragment)

            // Same one-time lab-grown banner rule as modifiedSearchClickRunnable. Under custom
            // navigation no banner is shown here; the tree node for the product type carried in
            // intentDataNewSearch is selected instead.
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
     * Three sign-out paths. With public login allowed and a user who is not public, the session is
     * dropped silently, a public user is fetched and the activity restarts. A private-login app
     * with a public home page drops the session and restarts at once. Every other app uses
     * NetworkUtils.logout. With the jewelry builder on, each restart waits for the parent
     * fragment's detach callback.
     */
    private val signoutClickRunnable = Runnable {
        showProgressDialog(getLocalizedString("signing_out"))
        if (CustomSettings.customApp.allowPublicLogin() && !checkPublicUser()) {
            NetworkUtils.silentLogout(
                this,
                mCustomMenu,
                searchPreferences,
                mPriceMode
            )
            getPublicUser {
                if (CustomSettings.customApp.isJewelryBuilderEnabled())
                    clearCrumbsWithCallBack(object : OnFragmentRemovedListener {
                        override fun onFragmentDetached() {
                            clearBackStackAndCreateNewInstance()
                        }
                    })
                else clearBackStackAndCreateNewInstance()
            }
        } else if (CustomSettings.customApp.isPrivateLoginAndPublicHomePage()) {
            NetworkUtils.silentLogout(
                this,
                mCustomMenu,
                searchPreferences,
                mPriceMode
            )
            if (CustomSettings.customApp.isJewelryBuilderEnabled())
                clearCrumbsWithCallBack(object : OnFragmentRemovedListener {
                    override fun onFragmentDetached() {
                        clearBackStackAndCreateNewInstance()
                    }
                })
            else
                clearBackStackAndCreateNewInstance()
        } else {
            NetworkUtils.logout(this, mCustomMenu, searchPreferences, mPriceMode)
        }
    }
    /**
     * Handles every tap in the tree menu. It first sets skipDefaultMenuSelection so a restart does
     * not reselect the default node. It then sends public or tokenless users to login for private
     * entries and refreshes the notification count on nodes that carry one. Only leaf nodes act;
     * parent nodes just expand or collapse through handleCollapseBehaviour at the end.
     */
    private val treeNodeClickListener =
        TreeNode.TreeNodeClickListener { node, value ->
            skipDefaultMenuSelection = true
            val item = value as SimpleViewHolder.MenuItem
            // Reads as (tokenless private login and private entry) or (public user and private
            // entry); either way the drawer closes before the login screen opens.
            if (ViewUtils.privateLoginWithPublicHomePageAndNoToken() && item.private_action || checkPublicUser() && item.private_action) {
                if(mDrawerLayout!=null) {
                    mDrawerLayout!!.closeDrawer(mDrawerLayoutContent!!)
                }
                goToLoginActivity(false)
                return@TreeNodeClickListener
            }
            if (!ViewUtils.privateLoginWithPublicHomePageAndNoToken()) {
                setNotifications(node!!, item)
            }

            // Sign-out stays selected only when the menu marks it selectable, and sign-in is never
            // left selected. Every other leaf either asks for breadcrumb confirmation first, or
            // becomes selected and runs its deep-link action through handleHamburgerCustomIntent.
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
                    node.isSelected = false
                    onLoginSignUpClick(null)
                } else {
                    if (CustomSettings.customApp.isJewelryBuilderEnabled() && blockUIInteractionForBreadCrumbs) {
                        // Node and item are passed on so a "yes" in the dialog can finish the same
                        // selection through handleCustomActions; the empty action name selects
                        // that path.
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

    /**
     * Item passed with an intent for the breadcrumb detail flow; addDetailPage checks it to choose
     * the jewelry configurator page.
     */
    private var builderFlowItem: Item? = null

    /**
     * Queued by refreshFragments when the price mode changes on the search form, so the activity
     * is rebuilt once the drawer closes.
     */
    private val priceModeChangeRunnable = Runnable { recreateApplication() }

    /**
     * Action to run after the drawer closes. Click handlers set it and run it themselves when the
     * drawer is already closed; when it is open they only close it and leave the Runnable for the
     * drawer-close handling.
     */
    var pendingDrawerClosedRunnable: Runnable? = null
    /**
     * Auction id from the "auction_id" extra; 0 means none. While it is non-zero, onHomeClick does
     * nothing.
     */
    var auctionID: Int = 0
    /**
     * From the "route_to_auctions" extra; echoed back in the result when the auction-only app
     * returns to the auction list.
     */
    private var routeToAuctions = false
    private var socketAuctionRoomName: String? = null

    /**
     * Back handling in priority order. With the jewelry builder on, the press becomes either a
     * local broadcast (while a sub-mode is open) or a breadcrumb back event, and nothing below
     * runs. Otherwise the container fragment decides: a pending translation ignores it, sub-modes
     * and result screens get the broadcast, home pages may ask to exit, auction result pages
     * finish, and any other screen returns to the default view.
     */
    override fun onBackPressed() {

        if (CustomSettings.customApp.isJewelryBuilderEnabled()) {
            if (mColorModeSelected || mJewSubtypeModeSelected) {
                sendBackPressBroadcast()
            } else {
                BreadCrumbEvents.notifyTransactionEvents(BreadCrumbManager.OnBackPressed)
            }
            return
        }

        val fragment = supportFragmentManager.findFragmentById(R.id.main_fragment_container)

        // Ignore back presses while a language translation is still pending in the settings screen
        if (fragment is SettingsFragmentV1 && vdbBaseViewModel.language_translation_pending) {
            return
        }

        // The jewelry subtype mode takes the press only when ViewUtils.hasMultipleTypes reports
        // more than one type in the custom menu; with a single type the press falls through to the
        // checks below.
        if (mColorModeSelected || (mJewSubtypeModeSelected && ViewUtils.hasMultipleTypes(mCustomMenu))) {
            sendBackPressBroadcast()
        } else if (fragment is ResultFragment || isBackPressed) {

            // The flag is cleared so later presses are judged normally. With an empty container,
            // backPressForDeepLinks picks a screen from the launch extras.
            isBackPressed = false
            sendBackPressBroadcast()
            if (fragment == null) {
                backPressForDeepLinks()
            }
        } else if (fragment is HomeFragment) {
            // A home page opened from an "action_redirect" link carries that flag and returns to
            // the default view. A home page with arguments but without the flag ignores the press,
            // and one without arguments asks to exit.
            val arguments = fragment.arguments
            if (arguments != null) {
                if (arguments.getBoolean("action_redirect", false))
                    selectDefaultView(fragment)
            } else {
                showExitDialog()
            }
        } else if (fragment is AuctionResultParentFragment) {
            // Auction result pages opened with force_my_bids return to the default view; any other
            // auction result page, with or without arguments, closes the activity.
            val arguments = fragment.arguments
            if (arguments != null) {
                if (arguments.getBoolean("force_my_bids")) {
                    selectDefaultView(fragment)
                } else {
                    finish()
                }
            } else {
                finish()
            }
        } else {
            selectDefaultView(fragment)
        }

    }

    /**
     * Last search parameters launched or restored here. launchResultActivity and addResultFragment
     * overwrite it, handleModifiedNewSearch fills it from a saved search, and
     * modifiedSearchClickRunnable builds the form from it.
     */
    var searchParams: SearchParams? = null
    /**
     * Serialized saved search taken from the "saved_search" query of a pending deep link. A
     * non-null value turns the next new_search action into handleModifiedNewSearch, which consumes
     * it and sets it back to null.
     */
    var savedSearch: String? = null
    var savedSearchManager: SavedSearchManager? = null
    var freezingPoints = ArrayList<Int>()

    /* Method to show exit menu dialog */
    private fun exitMenuDialog() {
        if (isFinishing)
            return

        try {
            if (showExitDialog)
                return

            val builder = android.app.AlertDialog.Builder(this)
            builder.setTitle(R.string.exit_message).setMessage("")
                .setIcon(R.drawable.vdblogo_60)
                .setPositiveButton(getString(R.string.ok)) { _, _ ->
                    Process.killProcess(Process.myPid())
                    finishAffinity()
                    okClickedOnExitDialog()
                }
                .setNegativeButton(getString(R.string.cancel)) { _, _ ->
                    showExitDialog = false
                }.setNeutralButton(getString(R.string.settings)) { _, _ ->
                    showExitDialog = false
                    this@MainActivity.mDrawerItemSettings.performClick()
                }
            builder.setOnCancelListener {

                showExitDialog = false
            }
            val dialog = builder.create()
            dialog.window!!.attributes.windowAnimations = R.style.DialogThemeNew
            dialog.show()
            showExitDialog = true
        } catch (e: Exception) {

        }
    }

    private fun okClickedOnExitDialog() {
        if ((isTablet(applicationContext) && isLandscapeMode()) || (!BuildConfig.IS_B2B && (isTablet(
                applicationContext
            )) && !isLandscapeMode())
        ) GlobalUtils.switchScreenForLargeScreen(this, MoreBaseFragment.KEY, "alert")
        else if (isTablet(applicationContext)) {
            if (appPreferences!!.currentUser != null) {
                if (this.appPreferences != null && this.appPreferences!!.currentUser != null && this.appPreferences!!.currentUser!!.mobile_navigation_permissions != null) {
                    GlobalUtils.switchScreenPerPermission(
                        this,
                        this.appPreferences!!.currentUser!!.mobile_navigation_permissions!!.notification,
                        "",
                        "",
                        "view_updates",
                    )
                }
            }
        }
    }

    /* Method to initiate automatic log out if 401 or 403 error code is received*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(apiEvent: ApiEvent) {
        // signoutRoutine posts a delayed sign-out per event, so several failing calls arriving
        // together each post their own onSignOutClick.
        if ((apiEvent.code == 401 || apiEvent.code == 403) && !mIsPublicLayoutDisplayed) {
            signoutRoutine()
        }
    }

    /* Event bus receiver; Method responsible to update the notification icon*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(updateNotificationIconEvent: UpdateNotificationIconEvent) {
        // The count is passed as text; updateNotificationIcon hides the badge only for exactly
        // "0".
        updateNotificationIcon(updateNotificationIconEvent.notificationCount.toString())
    }

    /* Method to log out*/
    private fun signoutRoutine() {
        // Posts the sign-out to the main looper 500 ms later instead of running it inside the
        // event callback. signOut then goes through onSignOutClick, which queues
        // signoutClickRunnable and closes the drawer.
        Handler(Looper.getMainLooper()).postDelayed({
            signOut()
        }, 500L)
    }

    private fun isDialogShow(): Boolean =
        (mProgressDialog != null && mProgressDialog!!.isShowing())

    /**
     * Only results for Constants.REQUEST_CODE_PRODUCT_SEARCH are handled; that is the request code
     * launchResultActivity uses when it starts VDBFragmentActivity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.REQUEST_CODE_PRODUCT_SEARCH) {
            resultFragmentActionPerformed(resultCode, data)
        }
    }

    /**
     * Masks the screen-size bits of the configuration and compares them with SIZE_LARGE.
     * SIZE_XLARGE has a higher value, so both large and extra-large screens count.
     */
    private fun isTablet(context: Context): Boolean {
        return (context.resources.configuration.screenLayout
                and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    private fun isLandscapeMode(): Boolean =
        resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /** The public user's layout: its calls answer 401/403 without a session to end. */
    private val mIsPublicLayoutDisplayed: Boolean
        get() = checkPublicUser()

    /**
     * Exactly "0" hides the badge; any other text, an empty string included, is set as the count.
     */
    private fun updateNotificationIcon(count: String) {
        if (count == "0") mDrawerItemNotifications.hideCount() else mDrawerItemNotifications.setItemCount(count)
    }

    private fun signOut() {
        onSignOutClick(null)
    }

    /** Navigation permissions of the large-screen layout's user; that layout is not set up here, so none. */
    private val appPreferences: AppPreferences? = null

    private class AppPreferences(val currentUser: CurrentUser?)

    private class CurrentUser(val mobile_navigation_permissions: NavigationPermissions?)

    private class NavigationPermissions(val notification: String?)

    /**
     * Builds a fresh Runnable per call so the settings screen gets the title chosen at tap time;
     * handleDefaultActions passes either the custom title or the localized default.
     */
    fun getSettingsClickRunnable(title: String?): Runnable {
        return Runnable {
            updateFragment(SettingsFragmentV1.newInstance(title))
        }
    }

    /**
     * Only nodes that report a notification check refresh the count. The request uses the tapped
     * item's product type and targets the node's notificationNode.
     */
    private fun setNotifications(
        node: TreeNode, value: SimpleViewHolder.MenuItem
    ) {
        if (node.checkForNotificationCheck()) {
            node.notificationNode?.let { it1 ->
                setNotificationsCount(
                    it1, value.product_type
                )
            }
        }
    }

    /**
     * Resolves a menu entry's action string as a deep link; empty actions are ignored. On success,
     * the returned intent loses its pending_action and skip_default_menu_selection extras. Links
     * without a concrete action or pointing at "search" then switch the product and restart, while
     * all others are routed by callFragment.
     */
    private fun handleHamburgerCustomIntent(action: String?, currentProduct: String?, title: String?) {
        if (TextUtils.isEmpty(action)) return
        val deepLinkURI = Uri.parse(action)

        deepLinkManager.processDeepLink(deepLinkURI, ViewUtils.getActivity(this), { success: Boolean, intent: Intent ->
            if (success) {
                val actionType = intent.getStringExtra("action_type")
                val value = intent.getStringExtra("action_name")
                intent.removeExtra("pending_action")
                intent.removeExtra("skip_default_menu_selection")

                // Links without a concrete action (or pointing at search) switch the product and reopen the screen
                if ((TextUtils.isEmpty(actionType) || TextUtils.isEmpty(value))
                    || TextUtils.equals(value, "search")
                ) {
                    var updatedProductEnum = 0
                    val currentActivityProductType = mProductTypeString

                    // Theme numbers here are diamond 0, gemstone 1, jewelry 2 and 3 for the three
                    // lab-grown spellings. For diamond, updatedProductEnum keeps its initial 0, so
                    // switching from gemstone (theme 1) to diamond stores 0. The preference is
                    // rewritten only when the stored value differs. An unknown product leaves the
                    // flags as they were and stores 0.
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
                        if (oldPreferredProduct != updatedProductEnum) {
                            ThemePreferences.setPreferredTheme(IlluminexApplication.getContext(), updatedProductEnum)
                        }
                    }
                    // Remembered so the restarted activity can find and highlight this same entry;
                    // changeProductOnDeeplink copies it into the intent.
                    pendingMenuItemSelection = action
                    // With the jewelry builder, the restart waits until the breadcrumb parent has
                    // been removed and reports its detach.
                    if (CustomSettings.customApp.isJewelryBuilderEnabled())
                        clearCrumbsWithCallBack(object : OnFragmentRemovedListener {
                            override fun onFragmentDetached() {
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
     * Starts the deep-link intent with extras that tell the next instance to skip the default menu
     * selection and the home page, which product was active before, and that the search came from
     * the hamburger menu rather than the home page. This instance then finishes.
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
     * Dispatches a resolved link by its action type. "action_redirect" opens a home page at
     * action_name and closes the drawer; "action_view" opens a screen, switching product first
     * when the link names another one; "action_only" runs a command. Other types do nothing.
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
                // For a different product, the link is kept in pendingAction. The restart
                // triggered by setProductType passes it on as the pending_action extra, and the
                // new instance resolves it to a tree node or replays it as a link.
                if (!TextUtils.isEmpty(productType) && !TextUtils.equals(productType, mProductTypeString)) {
                    AdBannerUtils.pending_ad_display = true
                    AdBannerUtils.ACTIVITY_TYPE = "product_switch"
                    pendingAction = action;
                    setProductType(productType)
                } else {
                    // An ad is marked pending only when the product differs from the one the
                    // activity was started after, so a return to the same product queues no
                    // banner.
                    if (TextUtils.equals(previousProductType, productType)) {
                        AdBannerUtils.pending_ad_display = false
                    } else {
                        AdBannerUtils.pending_ad_display = true
                    }

                    // A saved search picked up from a pending deep link replaces the plain new
                    // search.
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

    /**
     * Parses savedSearch into searchParams and queues modifiedSearchClickRunnable, running it at
     * once when the drawer is closed. savedSearch is then cleared so the next new_search shows the
     * empty form. selectDrawerItem marks the search item and closes the drawer.
     */
    private fun handleModifiedNewSearch() {
        searchParams = getSearchParams(savedSearch)
        pendingDrawerClosedRunnable = modifiedSearchClickRunnable
        fireBaseAnalyticsUtil?.setAction("menu", "menu_search")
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

    /**
     * Maps an action_view name to its drawer handler. Unknown names open nothing but still reach
     * the banner check below. "settings" stores the menu title first so the settings screen shows
     * it.
     */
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
                if (SignedUser.isExclusiveAuctionApp()) {
                    val data = Intent()
                    data.putExtra("result", "reset_recycler_view")
                    data.putExtra("route_to_auctions", routeToAuctions)
                    setResult(AuctionListActivity.RESET_RECYCLER_VIEW_POSITION, data)
                    finish()
                } else {
                    onAuctionMainClick()
                }
            }
            "collections" -> onCollectionsClick(mDrawerItemCollections)
            "bulk_list" -> onBulkListClick()
        }
        // Home and the unified favorites screen hide the lab-grown banner. Every other action may
        // show it once, for lab-grown users with custom navigation.
        if (!(TextUtils.equals(action_name,"home") || TextUtils.equals(action_name,"collections_favorites_unified")))
            showLabGrownPopUpForCustomNavigationUsers()
        else hideLabgrownAlertBanner()
    }

    /**
     * Commands without a screen of their own; unknown names are ignored.
     */
    private fun executeActionOnly(action_name: String?) {
        when (action_name) {
            "sign_out" -> onSignOutClick(null)
            "contact_us" -> onContactClick(null)
            "login" -> onLoginSignUpClick(null)
            "vdb_auction_house" -> onVDBAuctionHouse(null)
        }
    }

    /**
     * Clears all four product flags, sets the one matching productType and stores its theme, which
     * restarts through changeTheme. For example "gemstone" sets mIsGem and theme 1, while null or
     * an unknown type leaves every flag false and stores theme 0. Diamond and jewelry return after
     * their own setUpTheme call, so setUpTheme runs once on every path.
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

    /**
     * Stores the theme, turns the number into its action name for analytics, and restarts through
     * changeTheme.
     */
    private fun setUpTheme(newTheme: Int) {
        ThemePreferences.setPreferredTheme(IlluminexApplication.getContext(), newTheme)
        val actionItem = ThemePreferences.getPreferredThemeString(newTheme)
        changeTheme(actionItem)
    }

    /**
     * Restarts in a new, cleared task with the "sameLaunch" extra. The stored product theme is
     * cleared first, so the new instance starts without one.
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

    /**
     * These two callbacks record whether the gemstone colour mode or the inline jewelry subtype
     * mode is open; onBackPressed reads both.
     */
    override fun colorModeSelected(isEmerald: Boolean) {
        mColorModeSelected = isEmerald
    }

    override fun subtypeModeSelected(isInlineStyle: Boolean) {
        mJewSubtypeModeSelected = isInlineStyle
    }

    /**
     * Product changes end here: the analytics action is logged and recreateApplication rebuilds
     * the activity.
     */
    private fun changeTheme(action: String) {
        fireBaseAnalyticsUtil?.setAction("menu", action)
        recreateApplication()
    }

    /**
     * An intent naming a product and a positive item id opens that item: through the breadcrumb
     * flow with the jewelry builder, otherwise by launching the result activity for that product.
     * Any other intent may show an error dialog carried in its extras and sets isNewIntent, which
     * onResume turns into a home or new-search tap. setIntent lets later getIntent calls see the
     * new extras.
     */
    override fun onNewIntent(intent: Intent) {
        val productType = intent.getStringExtra("product_type")
        val itemId = intent.getIntExtra("item_id", 0)
        // On API 33 and above the typed getParcelableExtra overload is used; older versions use
        // the untyped one, which is deprecated from 33.
        val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)  intent.getParcelableExtra("item", Item::class.java)
        else intent.getParcelableExtra<Item>("item")
        if (!TextUtils.isEmpty(productType) && itemId > 0) {
            var searchParams : SearchParams
            if(CustomSettings.customApp.isJewelryBuilderEnabled()){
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
        super.onNewIntent(intent)
        setIntent(intent)
    }

    /**
     * Rebuilds the breadcrumb stack for one item. The new_search node is selected, the item data
     * is kept in fields, the crumbs are cleared, and 20 ms later a search form is added.
     * onFragmentAdded then chains a result list and the detail page as each crumb reports itself.
     */
    public fun breadCrumFlowDetailPage(productType: String, itemId: Int, item: Item?) {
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
        // The listener is attached only when the container holds a JewelryBuilderParentFragment;
        // otherwise the chain stops after the search form.
        findViewById<View>(R.id.main_fragment_container).postDelayed({
            addNewSearchFragment(productType)
            val fragment = supportFragmentManager.findFragmentById(R.id.main_fragment_container)
            if (fragment is JewelryBuilderParentFragment)
                fragment.setFragmentAddedListener(this)

        }, 20)
    }

    /**
     * Called by the breadcrumb parent as crumbs attach. A search form triggers a result crumb for
     * the stored product type. The result list triggers the detail page, after which the listener
     * is reset so later crumbs do not add another page.
     */
    override fun onFragmentAdded(fragment: VdbBaseFragment) {
        if (fragment is SearchMainFragment) {
            addResultFragment(SearchParams(
                CustomSettings.getCustomMenu(
                    mIntentProductType
                ), searchPreferences, mPriceMode, mIntentProductType
            ), false, mIntentProductType.toString(), false)
        } else if (fragment is ResultFragment) {
            addDetailPage(mIntentProductType.toString(), mIntentItemId ,builderFlowItem)
            val fragmentJB = supportFragmentManager.findFragmentById(R.id.main_fragment_container)
            if(fragmentJB is JewelryBuilderParentFragment)
                fragmentJB.resetFragmentAddedListener()

        }
    }

    /**
     * Keeps the drawer closed and blocks the swipe gesture until initDrawerListener unlocks it.
     */
    fun lockDrawer() {
        if (mDrawerLayout != null) {
            mDrawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
    }

    /**
     * VideoCallManager fetches the count and MissedCallCounterCallback receives the node to
     * update.
     */
    fun setMissedCallCounter(treeNode: TreeNode?) {
        VideoCallManager.getInstance().missedCallNotificationCount(MissedCallCounterCallback(treeNode), this)
    }

    /**
     * Requests the unread notification count for one product. An empty or null product falls back
     * to the current one: for example "Jewelry" when mIsJew is set and "Diamond" when no flag is
     * set. The value is sent as stock_item_request[stock_item_type], and unified=true is added
     * when unified stock requests are on. NotificationsCountCallback gets the answer
     * asynchronously along with the target node, which is null for the fixed drawer.
     */
    fun setNotificationsCount(node: TreeNode?, productType: String?) {
        // add product for notification
        var productType = productType;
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
        if (SignedUser.showUnifiedStockItemRequests())    hashMap["unified"] = true
        val notificationsCountCallback = NotificationsCountCallback(this, node)
        val call = Api.getService().getNotificationsCount(hashMap)
        call.enqueue(notificationsCountCallback)
    }

    /**
     * Runs only with unified favorites enabled; the total for the "mix" type is fetched, and
     * FavoritesCountCallback receives the node to update.
     */
    fun setUnifiedFavoritesCollectionCount(favoriteNode: TreeNode?) {
        if (!SignedUser.showUnifiedFavorite()) return
            val favoriteCountCallback = FavoritesCountCallback(this, favoriteNode)
            val call = Api.getService().getUnifiedTotalFavorites("mix")
            call.enqueue(favoriteCountCallback)
    }

    /**
     * Non-cancelable confirmation. Confirming sends an empty breadcrumb event, then finishes. The
     * message is formatted with the current locale, or Locale.US when LocaleUtils has none.
     */
    fun showExitDialog() {
        MaterialDialog.Builder(this)
                .cancelable(false).canceledOnTouchOutside(false)
                .content(String.format(LocaleUtils.instance?.currentLocale
                        ?: Locale.US, getLocalizedString("exit_message"), "VDB"))
                .positiveText(getLocalizedString("yes"))
                .negativeText(getLocalizedString("cancel"))
                .onPositive { _, _ ->
                    BreadCrumbEvents.notifyTransactionEvents(BreadCrumbManager.emptyEvent)
                    finish()
                }.show()
    }

    /**
     * Toggles the drawer between the menu and the admin panel. While flag is true, the menu scroll
     * is disabled, the menu active for the navigation type is hidden, the profile panel shows, the
     * auction-house row hides and the header arrow turns 180 degrees. Tokenless private-login
     * users always keep the custom menu. A first-time coach overlay may follow.
     */
    internal fun showAdminOptions(flag: Boolean) {
        mDrawerLayoutItems?.isEnabled = !flag
        if(SignedUser.customNavigationEnabled()){
            mCustomChildDrawer?.visibility = if (flag) View.GONE else View.VISIBLE
            mChildDrawer?.visibility = View.GONE
        }else if(ViewUtils.privateLoginWithPublicHomePageAndNoToken()){
            mChildDrawer?.visibility = View.GONE
            mCustomChildDrawer?.visibility = View.VISIBLE
        }else{
            mChildDrawer?.visibility = if (flag) View.GONE else View.VISIBLE
            mCustomChildDrawer?.visibility = View.GONE
            binding.llAuctionapp?.visibility = View.GONE
        }
        drawerProfileLayout?.visibility = if (flag) View.VISIBLE else View.GONE
        mIsAdminOptionVisible = flag
        if (drawerHeaderArrow != null) {
            if (flag) {
                binding.llAuctionapp?.visibility = View.GONE
            } else {
                if (CustomSettings.isVDBOnlineAuctionHouse(this)) {
                    binding.llAuctionapp?.visibility = View.VISIBLE
                }
            }
            drawerHeaderArrow?.rotation = if (flag) 180f else 0f
        }

        // Both overlays need the coach-overlay setting, a signed-in non-public user and the base
        // price mode. Each runs while its stored per-user flag is still true, and the orange flag
        // is cleared before its overlay is scheduled, so the markup overlay runs once.
        val showOrangePriceCoachOverlay = SignedUser.showPriceModeCoachOverlay() && !SignedUser.isPublicUser() && mPriceMode == PriceMode.WHITE && userPreferences.getFirstTimeOrangeModeSeen(SignedUser.getUser().userId, this)
        val showGreenPriceCoachOverlay = SignedUser.showPriceModeCoachOverlay() && !SignedUser.isPublicUser() && mPriceMode == PriceMode.WHITE && userPreferences.getFirstTimeGreenModeSeen(SignedUser.getUser().userId, this)

        if (showOrangePriceCoachOverlay) {
            if (flag && mMarkUpItemView?.visibility == View.VISIBLE) {
                userPreferences.setFirstTimeOrangeModeSeen(SignedUser.getUser().userId, this, false)
                mMarkUpItemView?.postDelayed({ markUpPriceCoachOverlay(flag) }, 50)
            }
        } else if (showGreenPriceCoachOverlay) {
            // The green overlay clears its own flag inside hidePriceModeCoachOverlay.
            if (flag && greenPriceMode?.visibility == View.VISIBLE) {
                greenPriceMode?.postDelayed({ hidePriceModeCoachOverlay() }, 50)
            }

        }

    }

    /**
     * Highlights the markup row. When the company removed green mode, the button reads
     * "okay_got_it" and the tour ends. In every other case it reads "next", and 200 ms after the
     * click the hide-price overlay follows if the panel was opened and the green row is visible.
     * The text switches to the suppressed-box message when the markup box is removed, or gains a
     * note with product-level markup.
     */
    private fun markUpPriceCoachOverlay(flag: Boolean) {
        val primary_button = if (SignedUser.removeGreenModeForCompany()) "okay_got_it" else if (!SignedUser.removeGreenModeForCompany() || SignedUser.removeUserLevelMarkupBox()) "next" else "okay_got_it"
        val tRect = Rect()
        mMarkUpItemView?.getGlobalVisibleRect(tRect)
        var content = getLocalizedString("add_markup_price_percent")
        if (SignedUser.removeUserLevelMarkupBox()) {
            content = getLocalizedString("hide_supplier_information_when_mark_up_box_suppressed")
        } else if (SignedUser.enableProductLevelMarkup()) {
            content += "<br><br>" + "<b>" + getLocalizedString("note") + "</b> " + getLocalizedString("orange_mode_note")
        }
        val target = ViewTarget(R.id.markup_item, this)
        ShowcaseView.Builder(this, true, false)
                .setShowCaseLeft(tRect.left)
                .setShowCaseTop(tRect.top)
                .setShowCaseRight(tRect.right)
                .setShowCaseBottom(tRect.bottom)
                .setTargetedView(mMarkUpItemView, content, getLocalizedString(primary_button))
                .setTarget(target)
                .setShowcaseDrawer(VdbShowcaseDrawer(resources, theme, R.drawable.transparent_rectangle))
                .setStyle(R.style.ItemProfileOverlayTheme)
                .hasRectangularTarget()
                .blockAllTouches()
                .setOnCustomButtonClickListener {
                    greenPriceMode?.postDelayed({
                        if (flag && greenPriceMode?.visibility == View.VISIBLE) {
                            hidePriceModeCoachOverlay()
                        }
                    }, 200)
                }
                .build()
    }

    /**
     * Clears the green first-time flag before showing, so this overlay appears at most once per
     * user; the highlight uses the row's global visible bounds.
     */
    private fun hidePriceModeCoachOverlay() {
        userPreferences.setFirstTimeGreenModeSeen(SignedUser.getUser().userId, this, false)
        val tRect = Rect()
        greenPriceMode?.getGlobalVisibleRect(tRect)
        val target = ViewTarget(R.id.drawer_item_dont_show_price, this)
        ShowcaseView.Builder(this, true, false)
                .setShowCaseLeft(tRect.left)
                .setShowCaseTop(tRect.top)
                .setShowCaseRight(tRect.right)
                .setShowCaseBottom(tRect.bottom)
                .setTargetedView(greenPriceMode, getLocalizedString("hide_prices_hide_supplier_information"), getLocalizedString("okay_got_it"))
                .setTarget(target)
                .setShowcaseDrawer(VdbShowcaseDrawer(resources, theme, R.drawable.transparent_rectangle))
                .setStyle(R.style.ItemProfileOverlayTheme)
                .hasRectangularTarget()
                .blockAllTouches()
                .build()
    }

    /**
     * Sends the back action as an in-process broadcast for the current fragments to react to;
     * nothing is sent while the activity is finishing or destroyed.
     */
    private fun sendBackPressBroadcast() {
        if (!isDestroyed && !isFinishing) {
            val backPressIntent = Intent("com.galbevia.back_pressed_action")
            LocalBroadcastManager.getInstance(this).sendBroadcast(backPressIntent)
        }
    }

    /**
     * Picks a screen after back when the container is empty, based on where the product search
     * started. Under custom navigation, a home-page search returns to the home node. An exhibitor
     * or hamburger search returns to new_search for the product, or to home when that node is
     * missing. Without a matching node nothing happens. Otherwise a home-page search opens home
     * and anything else opens a new search.
     */
    private fun backPressForDeepLinks() {
        val intent = intent
        if (intent != null) {

            val fromHomePageProductSearch = intent.getBooleanExtra("home_page_product_search", false)
            val fromHamburgerProductSearch = intent.getBooleanExtra("hamburger_menu_product_search", false)
            val fromExhibitorProductSearch = intent.getBooleanExtra("product_search_from_exhibitor", false)

            if (SignedUser.customNavigationEnabled()) {
                if (tView != null) {
                    var actionName: String? = null
                    var nodeToSelect: TreeNode? = null
                    var defaultSelectedNode = "home"
                    if (fromHomePageProductSearch) {
                        actionName = "home"
                        nodeToSelect = if (tView != null) tView!!.findNode(tView!!.mRoot, "action_view", "home", getCurrentProductType()) else null
                    }
                    // The Boolean `or` evaluates both flags; either one picks this branch, and it
                    // overrides the home branch when both are set.
                    if (fromExhibitorProductSearch or fromHamburgerProductSearch) {
                        defaultSelectedNode = "new_search"
                        nodeToSelect = if (tView != null) tView!!.findNode(tView!!.mRoot, "action_view", "new_search", mProductTypeString) else null
                        if (nodeToSelect == null) {
                            nodeToSelect = if (tView != null) tView!!.findNode(tView!!.mRoot, "action_view", "home", getCurrentProductType()) else null
                            defaultSelectedNode = "home"
                        }
                        actionName = defaultSelectedNode
                    }
                    if (nodeToSelect != null) {
                        executeActionView(actionName ?: defaultSelectedNode, null)
                        nodeToSelect.setSelected(true)
                        tView?.handleCollapseBehaviour(nodeToSelect)
                        nodeToSelect.changeSelectionStates()
                    }
                    return
                }
            }
            if (fromHomePageProductSearch) {
                onHomeClick(drawerItemHome)
            } else {
                onNewSearchClick(drawerItemSearch)
            }
        }
    }

    /**
     * Picks the screen that back returns to. Under custom navigation, the auction-only app selects
     * auction results and others select home; when home has no node, the user is asked to exit or
     * the activity finishes, per showExitDialog. Without custom navigation, a private home page
     * goes home, the search form itself leads to exit, and any other screen opens a new search.
     */
    private fun selectDefaultView(fragment: Fragment?) {
        if (SignedUser.customNavigationEnabled() && tView != null) {
            if (SignedUser.isExclusiveAuctionApp()) {
                val node = if (tView != null) tView!!.findNode(tView!!.mRoot, "action_view", "auction_results", getCurrentProductType()) else null
                if (node != null) {
                    executeActionView("auction_results", null)
                    node.setSelected(true)
                    tView?.handleCollapseBehaviour(node)
                    node.changeSelectionStates()
                }
            } else {
                val node = if (tView != null)
                    tView!!.findNode(tView!!.mRoot, "action_view", "home", getCurrentProductType())
                else null
                if (node != null) {
                    executeActionView("home", null)
                    node.setSelected(true)
                    tView?.handleCollapseBehaviour(node)
                    node.changeSelectionStates()
                } else if (showExitDialog) {
                    showExitDialog()
                } else {
                    finish()
                }
            }
        } else if (SignedUser.showPrivateHomePage()) {
            onHomeClick(drawerItemHome)
        } else if (fragment is SearchMainFragment) {
            if (showExitDialog) {
                showExitDialog()
            } else {
                finish()
            }
        } else {
            onNewSearchClick(drawerItemSearch)
        }
    }

    /**
     * Loads the logo into the drawer header with Glide while the activity is not finishing. Empty
     * URLs are ignored, and an IllegalArgumentException from Glide is swallowed.
     */
    internal fun setLogo(logoUrl: String?) {
        if (TextUtils.isEmpty(logoUrl)) {
            return
        }
        if (!isFinishing) {
            try {
                GlideApp.with(this).asBitmap().load(logoUrl).into(mDrawerLogoArea!!)
            } catch (e: IllegalArgumentException) {
            }

        }
    }

    /**
     * Asks for the logo of the current price mode; LogoCallback receives the answer.
     */
    private fun getLogo() {
        Api.getService().getLogo(mPriceMode).enqueue(LogoCallback(this))
    }

    /**
     * Hides the remote logo area and shows the bundled default logo for the current colours; the
     * "powered by" line follows the flag.
     */
    fun showFallbackLogo(showPoweredByVdb: Boolean) {
        mDrawerLogoArea?.visibility = View.GONE
        mVdbLogo?.visibility = View.VISIBLE
        mVdbLogo?.setImageResource(ViewUtils.getHamburgerDefaultLogo(mColors))
        mPoweredByVdb?.visibility = if (showPoweredByVdb) View.VISIBLE else View.GONE
    }

    /**
     * Stores the custom home title and shows it when home is on screen. With the jewelry builder,
     * the first breadcrumb fragment stands in for the container fragment.
     */
    fun setHomePageTitle(homePageTitle: String?) {
        CustomSettings.customApp.customHomePageTitle = homePageTitle
        var homeFragmentInstance = supportFragmentManager.findFragmentById(R.id.main_fragment_container)
        if (CustomSettings.customApp.isJewelryBuilderEnabled() && homeFragmentInstance is JewelryBuilderParentFragment) {
            val fragmentList = homeFragmentInstance.breadCrumbFragmentList
            if (!fragmentList.isEmpty()) {
                homeFragmentInstance = fragmentList[0]
            }
        }
        if (homeFragmentInstance is HomeFragment) {
            setToolbarTitle(CustomSettings.customApp.getHomePageTitle())
        }
    }

    /**
     * Keeps one fixed drawer item selected: the previous one is cleared, the new one is marked,
     * and the drawer is closed. A null view only clears the old selection.
     */
    private fun selectDrawerItem(view: View?) {
        if (mLastViewSelected != null) {
            if (mLastViewSelected != null) {
                mLastViewSelected!!.isSelected = false
            }
        }
        view?.isSelected = true
        mLastViewSelected = view

        if (mDrawerLayout != null) {
            mDrawerLayout!!.closeDrawer(mDrawerLayoutContent!!)
        }
    }

    /**
     * Setup order matters. The view models are created, the layout is set and bound by
     * ButterKnife, then initListeners creates the drawer toggle that the private-login branch
     * uses. Tokenless private-login users get the public home page and a tree loaded with public
     * visibility. Everyone else has the intent read by setData, saved state restored, the admin
     * panel built, the chosen menu shown, and the first screen opened by setView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)

        baseViewModel = ViewModelProvider(this).get(BaseViewModel::class.java)
        unifiedFavoritesViewModel = ViewModelProvider(this).get(UnifiedFavoritesViewModel::class.java)
        savedSearchManager = SavedSearchManager()

        setContentView(R.layout.activity_main)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

        fireBaseAnalyticsUtil = FireBaseAnalyticsUtil()
        // Registered for NEW_NOTIFICATION until onDestroy; each such broadcast re-requests the
        // notification count.
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationBroadcastReceiver, android.content.IntentFilter(NEW_NOTIFICATION))
        val illuminexApplication = application as IlluminexApplication

        ButterKnife.bind(this)
        setSupportActionBar(mToolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }

        initListeners()
        if (CustomSettings.customApp.isJewelryBuilderEnabled()) {
            setJewelryBuilderParentFragment()
        }

        if (ViewUtils.privateLoginWithPublicHomePageAndNoToken()) {
            onHomeClick(drawerItemHome)
            if (mDrawerLayoutContent != null) {
                mDrawerLayoutContent!!.visibility = View.VISIBLE
            }
            actionBarDrawerToggle.setDrawerIndicatorEnabled(true)
            changeHamburgerColor(mToolbar!!, mColors.main_bg_icon_color)

            hideLabgrownIcon()
            hideViewsForPrivateLogin()
            HamburgerManager.getInstance()
                .loadHamburgerData(this, object : CustomSettings.CustomSettingsCallback {
                    override fun onCustomSettingsLoaded() {
                        setCustomViewForHamburger(false)
                        setCustomHamburgerLogo()
                    }

                    override fun goBack() {

                    }
                }, "visibility_public")
            setCustomSettings()
        } else {
            // Lifting a finger on the fixed search item counts one new search toward the ad
            // banner, before the item's click is handled.
            drawerItemSearch?.setOnTouchListener { view, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_UP) {

                    launchAdBanner(mWhiteMode, mProductTypeString, mPriceMode)
                }
                super.onTouchEvent(motionEvent)
            }

            // Read before setData so that banner and ad checks in the first screen compare against
            // the product the previous instance showed.
            previousProductType = intent.getStringExtra("previous_product_type")
            setData()
            restoreSavedBundle(savedInstanceState)
            initAdminOptions()
            if (SignedUser.customNavigationEnabled()) {
                mChildDrawer?.visibility = View.GONE
                mCustomChildDrawer?.visibility = View.VISIBLE
                setCustomViewForHamburger(false)
            } else {
                mChildDrawer?.visibility = View.VISIBLE
                mCustomChildDrawer?.visibility = View.GONE
            }

            setLabels()
            setView()
            mVdbLogo?.setOnClickListener(this)

            // The permission request is tied to the "not interested" search preference;
            // showNotificationPermissionBar adds its own API-level and permission checks.
            if (SearchPreferences.getIsNotInterested(this)) {
                showNotificationPermissionBar()
            }
        }
    }

    /**
     * LanguageUpdateEvent calls this again, so these labels follow a language change.
     */
    private fun setLabels() {
        whitePriceMode?.setItemText(getLocalizedString("show_base_price"))
        greenPriceMode?.setItemText(getLocalizedString("dont_show_price_vendor_info"))
        orangePriceMode?.setItemText(getLocalizedString("show_markup_price"))
        mGroupTextView?.setText(getLocalizedString("choose_search_group"))
        mPoweredByVdb?.setText(getLocalizedString("powered_by_vdb"))
    }

    /**
     * Uses the logo listed in the hamburger data when there is one. Otherwise it shows the company
     * or default logo, and custom apps show the "powered by" line only when their settings ask for
     * it.
     */
    private fun setCustomHamburgerLogo() {
        val topLogo = ViewUtils.getHamBurgerLogo(HamburgerManager.getInstance().getMenuItems())
        if (!TextUtils.isEmpty(topLogo)) {
            setLogo(topLogo!!)
        } else {
            mVdbLogo?.visibility = View.VISIBLE
            mPoweredByVdb?.visibility = View.GONE
            setHamburgerLogo()
            if (CustomSettings.isCustomApplication(this)) {
                mPoweredByVdb?.visibility =
                    if (CustomSettings.customApp.showPoweredByVdb) View.VISIBLE else View.GONE
            }

        }
    }

    /**
     * Tokenless private-login users see no header arrow, product switch or user name.
     */
    private fun hideViewsForPrivateLogin() {
        drawerHeaderArrow?.visibility = View.GONE
        triStateLayout?.visibility = View.GONE
        mUserNameContainer?.visibility = View.GONE
    }

    /**
     * Builds the tree menu and picks the first selected node. With a default node and no skip
     * flag, that node is clicked. Otherwise the first non-empty value among pendingAction,
     * pendingMenuItemSelection, and the pendingActionType plus pendingActionName pair is resolved
     * to a node; its ancestors are expanded and the consumed value is cleared. Without the jewelry
     * builder a missing selection falls back to the default node.
     */
    private fun setCustomViewForHamburger(jewelryBuilderPublicLogin: Boolean) {

        tView = AndroidTreeView(this as android.content.Context, treeNodeClickListener).apply {
            val data = ViewUtils.getHamBurgerMenuItems(HamburgerManager.getInstance().getMenuItems(), mPriceMode)
            setData(data)
        }

        var defaultNode: TreeNode? = tView?.defaultNode
        var nodeToBeSelected: TreeNode? = null

        // if there is no default node OR the default selection is skipped,
        // another node has to be found
        if (defaultNode != null && !skipDefaultMenuSelection) {
            // A node below the top level has its parent expanded before the programmatic click, so
            // the selection is visible.
            if (defaultNode.parent != defaultNode.root) {
                tView?.expandNode(defaultNode.parent)
            }
            treeNodeClickListener.onClick(defaultNode, defaultNode.value)
            nodeToBeSelected = defaultNode
        } else {
            // A pending link may carry a "saved_search" query; its value becomes savedSearch,
            // which turns the following new_search action into a modified search. The extra is
            // removed from the intent before the click.
            if (!TextUtils.isEmpty(pendingAction)) {
                val data = Uri.parse(pendingAction)
                val productType = data.getQueryParameter("saved_search")
                if (productType != null) {
                    savedSearch = DataUtils.getSavedSearchDeepLink(data, null, productType)
                }
                val desiredNode = tView?.findNode(tView?.mRoot, pendingAction)
                if (desiredNode != null) {
                    if (desiredNode.parent != desiredNode.root) {
                        tView?.expandNode(desiredNode.parent)
                    }
                    // Non-selectable nodes still run their action but are not highlighted.
                    nodeToBeSelected = if ((desiredNode.value as SimpleViewHolder.MenuItem).menu_selectable) {
                        desiredNode
                    } else null

                    pendingAction = null
                    val intent = intent
                    if (intent != null && intent.hasExtra("pending_action")) {
                        intent.removeExtra("pending_action")
                    }

                    treeNodeClickListener.onClick(desiredNode, desiredNode.value)
                }

            } else if (!TextUtils.isEmpty(pendingMenuItemSelection)) {
                val desiredNode = tView?.findNode(tView?.mRoot, pendingMenuItemSelection)
                if (desiredNode != null) {
                    nodeToBeSelected = if ((desiredNode.value as SimpleViewHolder.MenuItem).menu_selectable) {
                        desiredNode
                    } else null

                    var parentNode = desiredNode
                    // Walks up to the top level expanding every ancestor, so a deeply nested entry
                    // is visible.
                    while (parentNode?.parent != null && parentNode.parent != parentNode.root) {
                        tView?.expandNode(parentNode.parent)
                        parentNode = parentNode.parent
                    }
                    pendingMenuItemSelection = null
                }

            } else if (!TextUtils.isEmpty(pendingActionType) && !TextUtils.isEmpty(pendingActionName)) {
                val desiredNode = tView?.findNode(tView?.mRoot, pendingActionType, pendingActionName, getCurrentProductType())
                if (desiredNode != null) {
                    if ((desiredNode.value as SimpleViewHolder.MenuItem).menu_selectable) {
                        nodeToBeSelected = desiredNode
                        treeNodeClickListener.onClick(desiredNode, desiredNode.value)
                    }

                    var parentNode = desiredNode

                    while (parentNode?.parent != null && parentNode.parent != parentNode.root) {
                        tView?.expandNode(parentNode.parent)
                        parentNode = parentNode.parent
                    }
                    pendingActionType = null
                    pendingActionName = null
                }
            }
        }

        mHamburgerCustomizedView?.removeAllViews()
        mHamburgerCustomizedView?.addView(tView?.view)

        // if the jewelry builder is on, no fragment is opened by default
        if (!CustomSettings.customApp.isJewelryBuilderEnabled() && nodeToBeSelected == null) {
            nodeToBeSelected = tView?.defaultNode
            if (nodeToBeSelected != null)
                treeNodeClickListener.onClick(nodeToBeSelected, nodeToBeSelected.value)
        }
        if (nodeToBeSelected != null) {
            selectNodeAtFirstLaunch(nodeToBeSelected)
        }

        // After a public login in the jewelry builder, the tree selection is synced with the first
        // breadcrumb 500 ms later.
        if (jewelryBuilderPublicLogin) {
            mHamburgerCustomizedView?.postDelayed({ selectionStateChange() }, 500)
        }

    }
    /**
     * Highlights the node matching the first breadcrumb: new_search for a search form, home for a
     * home page. Other screens leave the selection as it is.
     */
    private fun selectionStateChange() {
        val f =
            supportFragmentManager.findFragmentById(R.id.main_fragment_container)
        if (f is JewelryBuilderParentFragment) {
            val jewelryBuilderParentFragment = f
            if (jewelryBuilderParentFragment.breadCrumbFragmentList.size > 0) {
                val vdbBaseFragment = jewelryBuilderParentFragment.breadCrumbFragmentList[0] as VdbBaseFragment
                var currentlySelected: TreeNode? = null
                if (vdbBaseFragment is SearchMainFragment) {
                    if (tView != null) currentlySelected = tView!!.findNode(
                        tView!!.mRoot,
                        "action_view",
                        "new_search",
                        mProductTypeString
                    )
                } else if (vdbBaseFragment is HomeFragment) {
                    if (tView != null) currentlySelected = tView!!.findNode(
                        tView!!.mRoot,
                        "action_view",
                        "home",
                        mProductTypeString
                    )
                }
                if (currentlySelected != null) {
                    currentlySelected.isSelected = true
                    tView!!.handleCollapseBehaviour(currentlySelected)
                    currentlySelected.changeSelectionStates()
                }
            }
        }
    }

    /**
     * Select node at first launch.
     *
     * @param nodeToBeSelected the node to be selected
     */
    private fun selectNodeAtFirstLaunch(nodeToBeSelected: TreeNode) {
        // Run on the node view's message queue
        nodeToBeSelected.viewHolder.view.post({
            // The cast expects every tree node to hold a SimpleViewHolder.MenuItem, as the click
            // listener does.
            val menuItem = nodeToBeSelected.value as SimpleViewHolder.MenuItem
            // A public user opening a private node is sent to the login screen
            if (menuItem.private_action && checkPublicUser()) {
                goToLoginActivity(true)
                finish()
                return@post
            }
            // Sign-in entries are never shown as selected.
            if (!TextUtils.equals(menuItem.menu_type, "sign_in")) {
                nodeToBeSelected.isSelected = true
                nodeToBeSelected.changeSelectionStates()
            }
        })
    }

    /**
     * Update the text view with the new title provided as resource
     *
     * @param stringResourceId
     */
    private fun updateToolbarTitle(stringResourceId: Int) {
        // Positive ids are string resources; zero or a negative value clears the title.
        if (stringResourceId > 0) {
            if (mToolbarTitle != null) mToolbarTitle!!.setText(stringResourceId)
        } else {
            if (mToolbarTitle != null) mToolbarTitle!!.text = ""
        }
    }

    /**
     * Bind listeners here
     */
    private fun initListeners() {
        // NumberTextWatcher formats typed digits. The focus handler below validates when focus
        // leaves the field and empties a zero or missing markup when focus enters, so typing
        // starts from a blank box.
        if (mMarkupPriceEditText != null) {
            mMarkupPriceEditText!!.addTextChangedListener(
                NumberTextWatcher(
                    mMarkupPriceEditText!!,
                    "",
                    ""
                )
            )
        }
        if (mMarkupPriceEditText != null) {
            mMarkupPriceEditText!!.onFocusChangeListener =
                View.OnFocusChangeListener { view, b ->
                    val editText = view as EditText
                    if (!b) {
                        editText.isCursorVisible = b
                        checkMarkupPrice()
                        UIUtil.hideKeyboard(this@MainActivity, editText)
                    } else {
                        editText.isCursorVisible = b
                        if (TextUtils.isEmpty(mCurrentMarkup)) {
                            editText.setText("")
                        } else if (mCurrentMarkup?.toFloat() == 0.toFloat()) {
                            editText.setText("")
                        }
                    }
                }
        }
        // Each tag maps to a fixed theme number (lab_grown_diamond 3, diamond 0, gemstone 1,
        // jewelry 2), and the ad is marked as a product switch before the restart. Other tags do
        // nothing.
        if (itemTypeSwitch != null) {
            itemTypeSwitch!!.setListener { button ->
                AdBannerUtils.pending_ad_display = true
                AdBannerUtils.ACTIVITY_TYPE =
                    "product_switch"
                when (button.tag as String) {
                    "lab_grown_diamond" -> {
                        ThemePreferences.setPreferredTheme(
                            this@MainActivity,
                            3
                        )
                        changeTheme(
                            ThemePreferences.getPreferredThemeString(
                                3
                            )
                        )
                    }

                    "diamond" -> {
                        ThemePreferences.setPreferredTheme(
                            this@MainActivity,
                            0
                        )
                        changeTheme(
                            ThemePreferences.getPreferredThemeString(
                                0
                            )
                        )
                    }

                    "gemstone" -> {
                        ThemePreferences.setPreferredTheme(
                            this@MainActivity,
                            1
                        )
                        changeTheme(
                            ThemePreferences.getPreferredThemeString(
                                1
                            )
                        )
                    }

                    "jewelry" -> {
                        ThemePreferences.setPreferredTheme(
                            this@MainActivity,
                            2
                        )
                        changeTheme(
                            ThemePreferences.getPreferredThemeString(
                                2
                            )
                        )
                    }
                }
            }
        }

        // The auction-house row appears only in the online-auction-house setup. The stock app
        // hides it but still sets the auction-house title and icon, and custom apps only hide it.
        if (CustomSettings.isVDBOnlineAuctionHouse(this)) {
            binding.llAuctionapp?.visibility = View.VISIBLE

            binding.txtAuctionhouse.setTitle(
                MainActivity@ this.getString(R.string.drawer_vdbmarketplace))
            binding.txtAuctionhouse.setImageResource(R.drawable.ic_vdb_logo)
        } else {
            if (!CustomSettings.isCustomApplication(this)) {
                binding.llAuctionapp?.visibility = View.GONE
                binding.txtAuctionhouse.setTitle(MainActivity@ this.getString(R.string.drawer_vdbauctionhouse))
                binding.txtAuctionhouse.setImageResource(R.drawable.ic_auction_bid_view)
            } else {
                binding.llAuctionapp?.visibility = View.GONE
            }
        }

        // initDrawerListener creates actionBarDrawerToggle, so it must run before anything touches
        // the toggle.
        initDrawerListener()
    }

    /**
     * Method to set custom settings into the menu
     * Colors, fonts, etc
     */
    private fun setCustomSettings() {
        // Applies the colour theme to the drawer header, labels, markup row and toolbar title.
        // Non-custom lab-grown screens take the drawer background from DiamondDefaultTheme instead
        // of mColors. The auction-only app also gets the global background gradient and status
        // bar.
        mUserInfoView?.setBackgroundColor(mColors.menu_bg_color)
        mPoweredByVdb?.setTextColor(mColors.menu_btn_static_font_color)
        userNameTextView?.setTextColor(mColors.menu_btn_font_color)
        drawerHeaderArrow?.setColorFilter(
            mColors.menu_btn_icon_color,
            PorterDuff.Mode.MULTIPLY
        )
        mUserNameIcon?.setColorFilter(
            mColors.menu_btn_icon_color,
            PorterDuff.Mode.MULTIPLY
        )
        mUserNameContainer?.setBackgroundColor(mColors.menu_btn_color)
        mToolbarTitle?.setTextColor(mColors.main_bg_font_color)
        if (CustomSettings.isCustomApplication(this)) {
            CustomSettings.setMenuBackgroundColor(
                mDrawerLayoutContent!!,
                mColors
            )
            CustomSettings.setMenuBackgroundColor(mVdbLogo!!, mColors)
            CustomSettings.setMenuBackgroundColor(mAdminView!!, mColors)
        } else {
            if (TextUtils.equals(
                    mProductTypeString,
                    "lab_grown_diamond"
                )
            ) {
                CustomSettings.setMenuBackgroundColor(
                    mDrawerLayoutContent!!, DiamondDefaultTheme.instance?.colors!!
                )
                CustomSettings.setMenuBackgroundColor(
                    mVdbLogo!!,
                    DiamondDefaultTheme.instance?.colors!!
                )
                CustomSettings.setMenuBackgroundColor(
                    mAdminView!!,
                    DiamondDefaultTheme.instance?.colors!!
                )
            } else {
                CustomSettings.setMenuBackgroundColor(
                    mDrawerLayoutContent!!,
                    mColors
                )
                CustomSettings.setMenuBackgroundColor(mVdbLogo!!, mColors)
                CustomSettings.setMenuBackgroundColor(mAdminView!!, mColors)
            }
        }
        // The markup row background gets separate off and on colours, so its selected state, set
        // through mAdminOptionSelected, changes its look.
        mMarkUpItemView?.background = CustomSettings.getDrawable(
            mMarkUpItemView!!.background,
            mColors.menu_orange_price_mode_off,
            mColors.menu_orange_price_mode_on,
            PorterDuff.Mode.SRC_OVER
        )
        mMarkupPriceEditText?.setBackgroundColor(resources.getColor(android.R.color.white))
        mUnitTextView?.setBackgroundColor(resources.getColor(android.R.color.transparent))
        mUnitTextView?.setTextColor(
            CustomSettings.getColorStates(
                mColors.menu_orange_price_mode_off_font,
                mColors.menu_orange_price_mode_on_font
            )
        )
        mMarkupPriceEditText?.setTextColor(resources.getColor(android.R.color.black))
        mGroupTextView?.setTextColor(mColors.menu_bg_font_color)
        if (SignedUser.isExclusiveAuctionApp()) {
            var mainView = findViewById<View>(android.R.id.content)
            CustomSettings.setMainBackground(
                mainView,
                mColors.global_main_bg_color,
                mColors.global_main_bg_color_bottom
            )
            CustomSettings.setCustomStatusBar(this, mColors, true)
            mToolbarTitle?.setTextColor(mColors.global_main_bg_font_color)
        }
    }

    /**
     * Set the custom company logo in the drawer hamburger menu, falling back
     * to the default logo if that fails
     */
    private fun setHamburgerLogo() {
        // Only non-default custom settings replace the logo. When that throws, custom apps keep
        // what is shown and other apps fall back to the default logo.
        try {
            if (CustomSettings.customApp.isDefault == false) CustomSettings.setCompanyLogo(mVdbLogo!!)
        } catch (e: Exception) {
            e.printStackTrace()
            if (CustomSettings.isCustomApplication(this)) return
            mVdbLogo?.setImageResource(ViewUtils.getHamburgerDefaultLogo(mColors))
        }
    }

    /**
     * Unlocks the drawer and attaches a new DrawerToggleListener; syncState aligns the toggle with
     * the drawer's state. The menu icon is mutated so later colour filters from
     * changeHamburgerColor do not change other users of the same drawable.
     */
    fun initDrawerListener() {
        mDrawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        actionBarDrawerToggle = DrawerToggleListener(this, mDrawerLayout, mToolbar)

        mDrawerLayout?.addDrawerListener(actionBarDrawerToggle)
        actionBarDrawerToggle.syncState()

        navDrawable = this.resources.getDrawable(R.drawable.ic_menu).mutate()

        mToolbar.navigationIcon = navDrawable
    }

    /**
     * Picks the message from which features the company removed: green mode, the markup box, both,
     * or neither. It then highlights the user-name row with that message.
     */
    internal fun userNameCoachOverlay() {

        val message = when {
            SignedUser.removeGreenModeForCompany() && SignedUser.removeUserLevelMarkupBox() -> "overlay_message_when_green_mode_and_mark_up_box_suppressed"
            SignedUser.removeGreenModeForCompany() -> "overlay_message_when_green_mode_suppressed"
            SignedUser.removeUserLevelMarkupBox() -> "overlay_message_when_mark_up_box_suppressed"
            else -> "tap_on_your_name_to_setup_markup_mode"
        }

        val rect = Rect()
        mUserNameContainer?.getGlobalVisibleRect(rect)

        val target = ViewTarget(R.id.user_name_container, this)
        ShowcaseView.Builder(this, true, false)
            .setShowcaseDrawer(VdbShowcaseDrawer(resources, theme, R.drawable.transparent_rectangle))
            .setShowCaseLeft(rect.left)
            .setShowCaseTop(rect.top)
            .setShowCaseRight(rect.right)
            .setShowCaseBottom(rect.bottom)
            .setTargetedView(mUserNameContainer, getLocalizedString(message), getLocalizedString("okay_got_it"))
            .setTarget(target)
            .setStyle(R.style.ItemProfileOverlayTheme)
            .hasRectangularTarget()
            .blockAllTouches()
            .build()
    }

    /**
     * Fills the header for the signed-in user; with no user nothing changes. The arrow and profile
     * clicks depend on whether any admin option exists: search groups, a visible price profile not
     * forced to green, or the markup editor. Public users do not see their name row, and the panel
     * is marked closed at the end.
     */
    private fun initDrawerHeader() {
        val user = SignedUser.getUser() ?: return

        val isAdminVisible = SignedUser.showSearchGroups() || (user.isPriceProfileVisible && !user.forceGreenPriceProfile()) || user.showMarkUpEditor()

        mDrawerHeader?.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mUserInfoView?.visibility = View.VISIBLE
        drawerHeaderArrow?.visibility = if (isAdminVisible) View.VISIBLE else View.GONE
        userNameTextView?.text = user.name

        mUserNameContainer?.visibility = if (checkPublicUser()) View.GONE else View.VISIBLE

        modifyListenerOnProfileItem(isAdminVisible)
        modifyUserNameContainerColor(isAdminVisible)

        mIsAdminOptionVisible = false;
    }

    /**
     * The name row takes the plain menu colour when it cannot be tapped under custom navigation,
     * and always in the auction-only app.
     */
    private fun modifyUserNameContainerColor(isAdminVisible: Boolean) {
        if ((!isAdminVisible && SignedUser.customNavigationEnabled()) || SignedUser.isExclusiveAuctionApp()) {
            mUserNameContainer?.setBackgroundColor(mColors.menu_bg_color)
        }
    }

    /**
     * Taps on the name row and profile row toggle the admin panel through onClick only when admin
     * options exist and the app is not auction-only. Otherwise both lose their listeners and the
     * arrow hides. Under custom navigation the icon and name margins are reset to fixed dp values.
     */
    private fun modifyListenerOnProfileItem(isAdminVisible: Boolean) {
        if (isAdminVisible && !SignedUser.isExclusiveAuctionApp()) {
            mUserNameContainer?.setOnClickListener(this)
            drawerProfileLayout?.setOnClickListener(this)
            drawerHeaderArrow?.visibility = View.VISIBLE
        } else {
            mUserNameContainer?.setOnClickListener(null)
            drawerProfileLayout?.setOnClickListener(null)
            drawerHeaderArrow?.visibility = View.GONE
        }

        if (SignedUser.customNavigationEnabled()) {
            val layoutParams = mUserNameIcon?.layoutParams as RelativeLayout.LayoutParams
            layoutParams.marginStart = ViewUtils.parseDpValues(4)
            layoutParams.topMargin = 0
            layoutParams.marginEnd = 0
            layoutParams.bottomMargin = 0
            mUserNameIcon?.layoutParams = layoutParams

            val layoutParamsName = userNameTextView?.layoutParams as RelativeLayout.LayoutParams
            layoutParamsName.marginStart = ViewUtils.parseDpValues(10)
            layoutParamsName.topMargin = 0
            layoutParamsName.marginEnd = 0
            layoutParamsName.bottomMargin = 0
            userNameTextView?.layoutParams = layoutParamsName
        }
    }

    /**
     * Refreshes the user's data from the server; with product-level markup, the current product is
     * sent so the markup answer matches it. UserInfoCallback handles the reply.
     */
    private fun retrieveUserInfo(user: User?, mInitializeGroupIds: Boolean) {
        if (user == null) return

        val userCall = Api.getService().getUserInfo(user.userId, if (SignedUser.enableProductLevelMarkup()) this.mProductTypeString else "")

        userCall.enqueue(UserInfoCallback(this))

    }

    /**
     * Both profile views toggle the admin panel, and the logo acts like home.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.drawer_item_profile, R.id.user_name_container -> showAdminOptions(!mIsAdminOptionVisible)
            R.id.mask_vdb -> clickOnAppLogo()
        }
    }

    /**
     * Ads are skipped on this resume after a product switch back to the same product, or whenever
     * home is the last screen (&& binds before ||). An empty container, or one holding only
     * Glide's request-manager fragment, is treated as a back press so a screen gets chosen. Except
     * for tokenless private login, the version, logo and counters are refreshed. The first enabled
     * cart feature fetches its count, and a flag from onNewIntent opens home or a new search once.
     */
    override fun onResume() {
        skipAdForThisActivity = TextUtils.equals(AdBannerUtils.ACTIVITY_TYPE, "product_switch") && TextUtils.equals(previousProductType, mProductTypeString) || mLastFragment is HomeFragment
        super.onResume()

        retrieveUserInfo(SignedUser.getUser(), false)
        val currentFragments = supportFragmentManager.fragments
        if (currentFragments.size == 1) {
            if (currentFragments[0] is SupportRequestManagerFragment)
                onBackPressed()
        } else if (mLastFragment == null && currentFragments.size == 0) onBackPressed()

        if (!ViewUtils.privateLoginWithPublicHomePageAndNoToken()) {
            UpdateManager(this, this).getVersion()
            updateCanRequest()
            getLogo()
            setNotificationsCount(null, "")
            setUnifiedFavoritesCollectionCount(null)
        }

        if (SignedUser.showBulkRequestFeature(mProductTypeString, mPriceMode)) {
            getBulkItemsCount()
        } else if (SignedUser.showShoppingCartFeature(mPriceMode)) {
            getCartItemsCount("retail_order")
        } else if (SignedUser.showOrderCartIconInToolbar(mPriceMode)) {
            getOrderCartItems()
        }
        if (isNewIntent) {
            if (SignedUser.showPrivateHomePage()) onHomeClick(drawerItemHome)
            else onNewSearchClick(drawerItemSearch)
            isNewIntent = false
        }
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationBroadcastReceiver)
        super.onDestroy()
    }

    /**
     * Requests the permission only on API 33 and above, when it is not granted and the system
     * reports that no rationale should be shown; the launcher's result is ignored.
     */
    fun showNotificationPermissionBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
            && !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
        ) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }

    }

    /**
     * Shows a drawer screen. With the jewelry builder, the crumbs are cleared and the fragment is
     * added as a new crumb 20 ms later. Otherwise it replaces the container, and
     * executePendingTransactions completes the swap before the lines below run. A null fragment
     * changes no screen but still resets background and toolbar. The listed screens hide toolbar
     * icons, home hides the lab-grown icon, and the group bar is rebuilt.
     */
    private fun updateFragment(fragment: VdbBaseFragment?) {
        if (isDestroyed) return
        try {
            val fragmentManager = this.supportFragmentManager

            fragment?.let { newFragment ->
                if (CustomSettings.customApp.isJewelryBuilderEnabled()) {
                    BreadCrumbEvents.notifyTransactionEvents(BreadCrumbManager.ClearBreadCrumbs)
                    addNewFragment(newFragment, mProductTypeString)
                } else {
                    fragmentManager.beginTransaction()
                        .replace(R.id.main_fragment_container, newFragment)
                        .commitAllowingStateLoss()
                    fragmentManager.executePendingTransactions()
                }
            }

            if (fragment is UnifiedCollectionsFragment) {
                CustomSettings.setMainBackground(findViewById<View>(android.R.id.content), mColors.global_main_bg_color, mColors.global_main_bg_color_bottom)
                CustomSettings.setCustomStatusBar(this, mColors, true)
                mToolbarTitle?.setTextColor(mColors.global_main_bg_font_color)
            } else {
                CustomSettings.setMainBackground(findViewById<View>(android.R.id.content), mColors.main_bg_color, mColors.main_bg_color_bottom)
                CustomSettings.setCustomStatusBar(this, mColors, false)
                mToolbarTitle?.setTextColor(mColors.main_bg_font_color)
            }

            if (fragment is NotificationsFragment || fragment is SavedSearchesFragment
                || fragment is CollectionsFragment || fragment is TermsOfUseFragment
                || fragment is UnifiedCollectionsFragment || fragment is SettingsFragmentV1
                || fragment is AuctionListMainFragment || fragment is AuctionResultParentFragment
            ) {
                hideToolbarIcons()
            } else {
                setToolbarIconsVisibility(true, true, true)

                if (fragment is HomeFragment) {
                    hideLabgrownIcon()
                }
            }

            mLastFragment = fragment

            setCompanyGroupItems(mProductTypeString)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Asks before leaving the current breadcrumb flow. On yes, the block is lifted; a tree tap
     * with an empty action name resumes through handleCustomActions, and any named action goes
     * through handleDefaultActions. On no, only a group change is undone, by toggling the group
     * back through no_group_change.
     */
    fun showBreadCrumbAlertPopUp(node: TreeNode?, menuItem: SimpleViewHolder.MenuItem?, view: View?, actionName: String) {

        val builder = MaterialDialog.Builder(this)
            .content(getBreadCrumbMessage(actionName))
            .negativeText(getLocalizedString("no"))
            .positiveText(getLocalizedString("yes"))
            .onPositive { dialog, which ->
                blockUIInteractionForBreadCrumbs = false
                if (SignedUser.customNavigationEnabled() && actionName.isEmpty())
                    handleCustomActions(node, menuItem)
                else
                    handleDefaultActions(view, actionName)
                dialog.dismiss()
            }.onNegative { dialog, which ->
                if (TextUtils.equals(actionName, "group_change")) handleDefaultActions(view, "no_group_change")
                dialog.dismiss()
            }

        builder.show()
    }

    /**
     * The action name does not change the text; every case shows the same localized message.
     */
    private fun getBreadCrumbMessage(actionName: String): String {
        return getLocalizedString("message_bread_crumb_alert")
    }

    // Updates the tree selection for the tapped menu entry and runs its action.
    private fun handleCustomActions(node: TreeNode?, menuItem: SimpleViewHolder.MenuItem?) {
        if (node != null && menuItem != null) {
            node.isSelected = menuItem.menu_selectable
            if (node.isSelected) {
                node.changeSelectionStates()
            }
            handleHamburgerCustomIntent(menuItem.action, menuItem.product_type, menuItem.title)
        }
    }

    /**
     * Adds the fragment as a new crumb for the product, posted on the container view 20 ms later
     * rather than inside the current call.
     */
    private fun addNewFragment(fragment : VdbBaseFragment, product_type : String){

        findViewById<View>(R.id.main_fragment_container).postDelayed(
            { BreadCrumbEvents.notifyTransactionEvents(BreadCrumbManager.AddBreadCrumb(fragment, product_type, "")) },
            20
        )

    }

    private fun replaceAuctionResultFragment(fragment: Fragment) {
        if (!isFinishing) {
            try {

                val myBackStackName: String = fragment::class.java.name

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
        if (CustomSettings.customApp.isJewelryBuilderEnabled()) {
            // With the jewelry builder, the restart waits until the breadcrumb parent has been
            // removed and reports its detach.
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

        // Stores the jewelry theme, removes every attached fragment and restarts with
        // pending_action "notifications". A pending price mode is passed in the price_mode extra
        // and reset to -1, so it is applied once.
        ThemePreferences.setPreferredTheme(this, 2)
        fireBaseAnalyticsUtil?.setAction("menu", ThemePreferences.getPreferredThemeString(2))

        //First Detach and remove all fragments
        val fragments = supportFragmentManager.fragments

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
        intent1.putExtra("pending_action", "notifications")
        intent1.putExtra("previous_product_type", mProductTypeString)
        startActivity(intent1)
        this.finish()
    }

    /**
     * Clears the stored jewelry stone type. With resetCategoryGroup true (used by setData) it only
     * rebuilds the group bar. Otherwise it removes every fragment and restarts with the switch
     * flag, pending action, previous product and any pending price mode. Nothing restarts while
     * the activity is finishing or destroyed.
     */
    private fun switchProduct(resetCategoryGroup: Boolean) {
        userPreferences.setProductTypeJewelryStoneType(SignedUser.getUserId(), this, null)
        if (resetCategoryGroup) {
            setCompanyGroupItems(mProductTypeString)
        } else {
            val fragments = supportFragmentManager.fragments
            if (!isFinishing && !isDestroyed) {
                for (i in fragments.indices) {
                    supportFragmentManager.beginTransaction().remove(fragments.get(i)).commitAllowingStateLoss()
                }

                val intent = Intent(this, MainActivity::class.java)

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

    /**
     * Goes through defaultMenuActions, so a blocked breadcrumb flow asks first.
     */
    fun onNewSearchClick(view: View) {
        defaultMenuActions(view, "new_search")
    }

    /**
     * Queue-then-close pattern: when isDrawerOpen returns false, the Runnable runs at once and is
     * cleared; closeDrawer is called either way. The next four handlers work the same way.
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
     * Unlike the handlers above, closeDrawer is called only when the drawer is not reported
     * closed; the video-call history handler below does the same.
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

    /**
     * Reads the launch extras into fields and prepares the drawer. showExitDialog defaults to
     * true, and skipHomePage is set by "switch" or "SKIP_HOME_PAGE". The drawer is themed and the
     * header filled before the visibility rules run. Without custom navigation, a product switch
     * that cannot be set up finishes the activity. A restart from home stores the new product's
     * theme (unknown types fall to 3) and rebuilds the group bar.
     */
    private fun setData() {
        val i = intent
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
            if (!ViewUtils.setUpItemTypeSwitch(itemTypeSwitch, mProductTypeString, mProductTypeInt)) {
                finish()
            }
        }

        if (SignedUser.getUser() != null) {
            if (SignedUser.getUser().allowedStockItemsTypes.size() == 1 || SignedUser.customNavigationEnabled()) {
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

        // The flag is cleared and the extra removed before showing, so the message appears once.
        if (baseViewModel != null && baseViewModel!!.pendingErrorMessage) {
            baseViewModel?.pendingErrorMessage = false
            val pendingErrorMsg = i.getStringExtra("pending_error_message")
            i.removeExtra("pending_error_message")
            if (!TextUtils.isEmpty(pendingErrorMsg)) {
                showPopUp(pendingErrorMsg)
            }
        }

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

    /**
     * Opens the first screen. A "search" extra runs the saved search string right away. Under
     * custom navigation, auction apps open my bids or a given auction, a skipped default selection
     * replays pendingAction as a link, and a pending "notifications" action opens notifications.
     * The fixed menu opens new search when asked, home when a private home page exists and is not
     * skipped, and new search otherwise.
     */
    private fun setView() {
        val i = intent
        routeToAuctions = i.getBooleanExtra("route_to_auctions", false)
        if (i.getBooleanExtra("search", false)) {
            // The extra is removed before the search runs.
            i.removeExtra("search")
            val params = getSearchParams(i.getStringExtra("savedSearchString"))
            if (params != null) {
                selectDrawerItem(drawerItemSearch)
                onSearchRequested(params, mProductTypeString, false, false, false)
                showLabGrownPopUpForCustomNavigationUsers()

            }

        } else if (SignedUser.customNavigationEnabled()) {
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
                        i.removeExtra("pending_action")
                    }
                }

            }

        } else {
            if (TextUtils.equals(pendingActionName, "new_search")) {
                onNewSearchClick(drawerItemSearch)
            } else if (SignedUser.showPrivateHomePage() && !skipHomePage) {
                onHomeClick(drawerItemHome)
            } else {
                onNewSearchClick(drawerItemSearch)
            }
        }
    }

    /**
     * Installs the breadcrumb parent as the container's fragment; later screens in this mode are
     * added to it through BreadCrumbEvents.
     */
    private fun setJewelryBuilderParentFragment() {
        supportFragmentManager.beginTransaction().replace(R.id.main_fragment_container, JewelryBuilderParentFragment.newInstance()).commitAllowingStateLoss()

    }

    /**
     * Shows the lab-grown banner once per product change for custom-navigation users.
     * previousProductType is set to the current product, so the next call for the same product
     * does nothing.
     */
    private fun showLabGrownPopUpForCustomNavigationUsers() {
        if (SignedUser.customNavigationEnabled() && TextUtils.equals(mProductTypeString, "lab_grown_diamond")) {
            if (!TextUtils.equals(previousProductType, mProductTypeString)) {
                previousProductType = mProductTypeString
                if (SignedUser.showLabgrownPopUp()) {
                    showAlertBanner(SignedUser.getLabgrownPopUpText())
                }
            }
        }
    }

    /**
     * Only queues the sign-out and closes the drawer; unlike most handlers it never runs the
     * Runnable directly.
     */
    fun onSignOutClick(view: View?) {
        if (fireBaseAnalyticsUtil != null) fireBaseAnalyticsUtil!!.setAction("menu", "sign_out")
        pendingDrawerClosedRunnable = signoutClickRunnable
        if (mDrawerLayout != null) {
            mDrawerLayout!!.closeDrawer(mDrawerLayoutContent!!)
        }
    }

    fun onTermsOfUseClick(view: View?) {
        defaultMenuActions(view, "terms_of_use")
    }

    /**
     * Opens one of two fixed links with ACTION_VIEW: the auction-house link for that setup, the
     * app link for the stock app, and nothing for custom apps. A NullPointerException from
     * startActivity is reported to Crashlytics.
     */
    fun onVDBAuctionHouse(view: View?) {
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

    /**
     * Starts a version check, then opens the result screen with the certificate flag set.
     */
    override fun onSearchByCertRequested(searchParams: SearchParams, productType: String, enterSecondFlow: Boolean, jewelryTypeEarring: Boolean, fromMatchingPairImageClick: Boolean) {
        val updateManager = UpdateManager(this, this)
        updateManager.getVersion()
        launchResultActivity(searchParams, true, productType, enterSecondFlow, jewelryTypeEarring, fromMatchingPairImageClick)
    }

    /**
     * Opens search results. The item type comes from the current product, and the parameters
     * become JSON (custom search menus also rewrite jewelry types) and are kept in searchParams. A
     * second-flow search gets a crumb title by product. With the jewelry builder, a ResultFragment
     * is pushed as a crumb. Otherwise VDBFragmentActivity starts for a result, which
     * onActivityResult routes by its result code.
     */
    private fun launchResultActivity(searchParams: SearchParams, searchByCertNumber: Boolean,
                                     productType: String, enter_second_flow: Boolean,
                                     jewelryTypeEarring: Boolean, fromMatchingPairImageClick: Boolean) {
        searchParams.mItemType = mProductTypeInt
        var json = GsonBuilder().create().toJson(searchParams)
        if (SignedUser.isCustomSearchMenu()) {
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

        if (enter_second_flow) {
            var title: String?
            when {
                TextUtils.equals(productType, "jewelry") -> title = getLocalizedString("compatible_settings")
                TextUtils.equals(productType, "gemstone") -> title = getLocalizedString("compatible_gemstones")
                else -> title = getLocalizedString("compatible_stones")
            }

            args.putString("bread_crumb_name", title)
        }
        if (CustomSettings.customApp.isJewelryBuilderEnabled()) {
            val fragment = ResultFragment()
            fragment.arguments = args
            BreadCrumbEvents.notifyTransactionEvents(BreadCrumbManager.AddBreadCrumb(fragment, productType, ""))
            mLastFragment = fragment

        } else {

            intent.putExtra("FRAGMENT_NAME", ResultFragment::class.java.name)
            intent.putExtras(args)
            startActivityForResult(intent, Constants.REQUEST_CODE_PRODUCT_SEARCH)

        }
    }

    /**
     * Breadcrumb-only form of launchResultActivity used by the detail flow; it leaves out the
     * earring and matching-image flags and always pushes a ResultFragment.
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
            // programmatically. If tView is null or the node is missing, nothing is clicked.
            val node = tView?.findNode(tView?.mRoot, "action_view", "auction_my_bids", getCurrentProductType())
            if (node != null) treeNodeClickListener.onClick(node, node.value)
        }
    }

    /**
     * Queues the mail composer and closes the drawer; the Runnable is left for the drawer-close
     * handling.
     */
    fun onContactClick(view: View?) {
        pendingDrawerClosedRunnable = contactUsClickRunnable
        if (fireBaseAnalyticsUtil != null) fireBaseAnalyticsUtil!!.setAction("menu", "menu_contact")
        if (mDrawerLayout != null) {
            mDrawerLayout!!.closeDrawer(mDrawerLayoutContent!!)

        }
    }

    /**
     * Notifications are hidden in green price mode, when suppressed for orange mode, and whenever
     * the shopping cart or order cart is enabled for the mode; otherwise the entry is shown.
     */
    internal fun hideNotificationWidget() {
        if (mPriceMode == PriceMode.GREEN || SignedUser.suppressNotificationForVdbInOrangeMode(this) || SignedUser.showShoppingCartFeature(mPriceMode) || SignedUser.isOrderCardEnabled(mPriceMode)) {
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
        // For example, with mPreviousAdminOption 1, a call with 2 stores 2 and returns true, a
        // second call with 2 returns false, and any call with 0 returns false without storing.
        if (selectedOption != 0 && selectedOption != mPreviousAdminOption) {
            mPreviousAdminOption = selectedOption
            return true
        }
        return false
    }

    /**
     * Reloads the collection tabs for the current price mode; with the jewelry builder, the first
     * breadcrumb fragment is used.
     */
    internal fun forceRefreshScreens() {
        var fragment = supportFragmentManager.findFragmentById(R.id.main_fragment_container)
        if (fragment is JewelryBuilderParentFragment) {
            fragment = fragment.breadCrumbFragmentList[0] as Fragment
        }
        if (fragment is CollectionsFragment) {
            fragment.updateTabs(mPriceMode)
        } else if (fragment is UnifiedCollectionsFragment) {
            fragment.updateTabs(mPriceMode)
        }
    }

    /**
     * The dialog is built once with the "changing_markup" title and reused. It can be cancelled,
     * but not by a touch outside.
     */
    private fun showProgressDialog() {
        if (!isDestroyed && !isFinishing) {
            val builder = MaterialDialog.Builder(this)
            builder.title(getLocalizedString("changing_markup"))
                    .customView(R.layout.progress_dialog, false).cancelable(true)
            if (mProgressDialog == null) {
                mProgressDialog = builder.build()
            }
            mProgressDialog?.show()
            mProgressDialog?.setCanceledOnTouchOutside(false)
        }
    }

    fun resetPreviouAdminOption() {
        mPreviousAdminOption = 0
    }

    /**
     * Loads company groups for the current product and applies the user's price-profile rules when
     * both a user and a group list exist; the orange mode label is updated either way.
     */
    private fun initAdminOptions() {
        val mySignedUser = SignedUser.getUser()
        val companyGroupList = CompanyGroup.getItems(R.drawable.drawer_logo_vdb, this, getProductTypeInt(mProductTypeString))
        if (mySignedUser != null && companyGroupList != null) {
            initAdminOptions(mySignedUser, companyGroupList)
        }
        setOrangePriceModeText()

    }

    /**
     * Starts the version check and opens the result screen for a normal, non-certificate search.
     */
    override fun onSearchRequested(
        params: SearchParams, productType: String, enterSecondFlow: Boolean,
        jewelryTypeEarring: Boolean, fromMatchingPairImageClick: Boolean
    ) {
        UpdateManager(this, this).getVersion()
        launchResultActivity(
            params,
            false,
            productType, enterSecondFlow, jewelryTypeEarring, fromMatchingPairImageClick
        )
    }

    /**
     * needsToReload runs before mPriceMode changes, so it compares the new mode with the previous
     * admin option. The mode is saved, and with the jewelry builder the first breadcrumb is
     * refreshed instead of the parent.
     */
    private fun refreshScreens(mode: Int) {
        var currentFragment: Fragment? =
            supportFragmentManager.findFragmentById(R.id.main_fragment_container)
        val reload = needsToReload(mode)
        searchPreferences.setSearchMode(this, mode)
        mPriceMode = mode
        if (currentFragment is JewelryBuilderParentFragment) {
            val list = (currentFragment as JewelryBuilderParentFragment).breadCrumbFragmentList
            if (list.size > 0) {
                currentFragment = list[0]
            }

        }
        refreshFragments(reload, currentFragment)
    }

    /**
     * Applies a price-mode change to the visible screen. Collections reload tabs when reload is
     * true, else refresh pages. On the search form, a restart is queued for the drawer close;
     * under custom navigation, pendingAction is set to the new_search node's action so the restart
     * reopens it. Notifications, settings and bulk screens get a PriceModeChangeEvent, and home
     * reloads the logo. Green mode ends with hidden toolbar icons.
     */
    private fun refreshFragments(reload: Boolean, currentFragment: Fragment?) {
        if (currentFragment is CollectionsFragment) {
            if (reload) {
                currentFragment.updateTabs(mPriceMode)
            } else {
                currentFragment.refreshPages(mPriceMode)
            }
        } else if (currentFragment is UnifiedCollectionsFragment) {
            if (reload) {
                currentFragment.updateTabs(mPriceMode)
            } else {
                currentFragment.refreshPages(mPriceMode)
            }
        } else if (currentFragment is SearchMainFragment) {
            if (SignedUser.customNavigationEnabled()) {
                tView?.apply {
                    val treeNode =
                        tView?.findNode(tView?.mRoot,
                            "action_view",
                            "new_search", mProductTypeString)
                    if (treeNode != null && treeNode.value is SimpleViewHolder.MenuItem) {
                        pendingAction = (treeNode.value as SimpleViewHolder.MenuItem).action
                    }
                }

            } else {
                skipDefaultMenuSelection = false
            }
            pendingDrawerClosedRunnable = priceModeChangeRunnable
            mDrawerLayout?.closeDrawer(mDrawerLayoutContent!!)
        } else if (currentFragment is NotificationsFragment || currentFragment is SettingsFragmentV1 || currentFragment is UnifiedBulkRequestFragment) {
            val event = PriceModeChangeEvent(mPriceMode)
            EventBus.getDefault().post(event)
        } else if (currentFragment is HomeFragment) {
            mDrawerLayoutContent?.run {
                mDrawerLayout?.closeDrawer(this)
            }
            updatingLogoOnPriceModeChange()
        } else {
            setToolbarIconsVisibility(true, true, true)
        }
        if (mPriceMode == PriceMode.GREEN) {
            setToolbarIconsVisibility()
        } else {
            setToolbarIconsVisibility(true, true, true)
        }
    }

    private fun updatingLogoOnPriceModeChange() {
        getLogo()
    }

    /**
     * Rebuilds the search-group grid for a product. The bar hides when groups are off or the list
     * is empty. With no saved preference, the first group becomes preferred, and items named
     * "jewellery" are skipped. Each remaining group gets a label and a round icon, and the
     * preferred ids found are saved back for the product. For example, saved ids [5, 7] check
     * groups 5 and 7.
     */
    private fun setCompanyGroupItems(productType: String) {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val items = CompanyGroup.getItems(
            R.drawable.drawer_logo_vdb,
            this@MainActivity,
            getProductTypeInt(productType)
        )
        if (!(SignedUser.showSearchGroups() && (items != null && !items.isEmpty()))) {
            mDrawerGroupLayout?.run {
                visibility = View.GONE
            }
            return
        }
        mGroupGridLayout?.run {
            removeAllViews()
        }
        val preferredGroupIds = preferredGroupdsID

        val groupsTobeAdded = mutableListOf<Int>()
        if(preferredGroupIds.size==0){
            if(items.size!=0)
            preferredGroupIds.add(items[0].id)
        }
        var logo_url: Any = R.drawable.drawer_logo_vdb
        items?.forEach {
            try {

                if(it.name.equals("jewellery")){
                    return@forEach;
                }
                val preferred =
                    preferredGroupIds.size == 0 || preferredGroupIds.contains(it.id)
                if (preferred) {
                    groupsTobeAdded.add(it.id)
                }
                var view = inflater.inflate(
                    R.layout.company_group_item,
                    mGroupGridLayout, false
                )
                mGroupGridLayout?.run {
                    addView(view)
                }
                val label = view.findViewById<TextView>(R.id.label)
                val icon = view.findViewById<CheckableImageView>(R.id.icon)
                label.visibility = View.VISIBLE
                label.text = it.displayName
                icon.setTag(R.id.company_group_id, it.id)
                view.tag = it.id
                logo_url =
                    if (TextUtils.isEmpty(it.logo_url)) R.drawable.drawer_logo_vdb else it.logo_url as Any
                GlideApp.with(this)
                    .asBitmap()
                    .load(logo_url)
                    .placeholder(R.drawable.drawer_logo_vdb)
                    .apply(RequestOptions().fitCenter())
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // The downloaded image is center-cropped to the icon size and drawn as
                            // a circle with small padding.
                            val padding = resources.getDimension(R.dimen.small_space).toInt()
                            val iconSize =
                                resources.getDimension(R.dimen.company_group_icon_size).toInt()
                            val circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(
                                    resources,
                                    scaleCenterCrop(resource, iconSize, iconSize)
                                )
                            circularBitmapDrawable.isCircular = true
                            icon.setPadding(padding, padding, padding, padding)
                            icon.scaleType = ImageView.ScaleType.CENTER_CROP
                            icon.setImageDrawable(circularBitmapDrawable.mutate())
                        }
                    })

                // Group 0 takes priority: when it is preferred it is checked, and groups processed
                // after it are shown unchecked. Otherwise each preferred group is checked.
                if (it.id == 0 && groupsTobeAdded.contains(0)) {
                    //All - must be shown checked
                    icon.setChecked(preferred)
                    label.isSelected = preferred
                } else if (groupsTobeAdded.contains(0)) {
                    //All selected, other groups are unchecked
                    icon.setChecked(false)
                    label.isSelected = false
                } else if (preferred) {
                    icon.setChecked(true)
                    label.isSelected = true
                }
                icon.setOnCheckedChangeListener(this)
                label.setTextColor(mColors.menu_bg_font_color)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Show the group bar only when groups were added and the home screen is not shown
        mDrawerGroupLayout?.postDelayed({
            val childCount = mGroupGridLayout?.childCount
            // The child count is read 100 ms after the loop; the bar stays hidden on the home
            // screen even when groups exist.
            if (childCount!! > 0 && mLastFragment !is HomeFragment) {
                mDrawerGroupLayout?.run {
                    visibility = View.VISIBLE
                }
                mDrawerGroupLayout?.run { requestLayout() }
            } else {
                mDrawerGroupLayout?.run {
                    visibility = View.GONE
                }
            }
        }, 100)
        // lab_grown_diamond is stored separately; any product string not listed saves nothing.
        when (productType) {
            "jewelry" -> SearchPreferences.setPreferredGroupIdsJewelry(
                this,
                groupsTobeAdded
            )
            "lab_grown_diamond" -> SearchPreferences.setPreferredGroupIdsLabGrownDiamond(
                this,
                groupsTobeAdded
            )
            "diamond" -> SearchPreferences.setPreferredGroupIdsDiamond(
                this,
                groupsTobeAdded
            )
            "gemstone" -> SearchPreferences.setPreferredGroupIdsGemstone(
                this,
                groupsTobeAdded
            )
        }
    }

    /**
     * Scales the source to cover the target and centres it, cropping the overflow. For a 200×100
     * source into 48×48: xScale 0.24, yScale 0.48, scale 0.48, scaled size 96×48, left -24, top 0.
     * The target rectangle is (-24, 0, 72, 48), so 24 px are cut from each side. The output uses
     * the source's bitmap config.
     */
    private fun scaleCenterCrop(source: Bitmap, newHeight: Int, newWidth: Int): Bitmap {
        val sourceWidth: Int = source.width
        val sourceHeight: Int = source.height

        // Compute the scaling factors to fit the new height and width, respectively.
        // To cover the final image, the final scaling will be the bigger
        // of these two.
        val xScale: Float = newWidth.toFloat() / sourceWidth
        val yScale: Float = newHeight.toFloat() / sourceHeight
        val scale: Float = Math.max(xScale, yScale)

        // Now get the size of the source bitmap when scaled
        val scaledWidth: Float = scale * sourceWidth
        val scaledHeight: Float = scale * sourceHeight

        // Let's find out the upper left coordinates if the scaled bitmap
        // should be centered in the new size give by the parameters
        val left: Float = (newWidth - scaledWidth) / 2
        val top: Float = (newHeight - scaledHeight) / 2

        // The target rectangle for the new, scaled version of the source bitmap
        val targetRect = RectF(left, top, left + scaledWidth, top + scaledHeight)

        // Finally, we create a new bitmap of the specified size and draw our new,
        // scaled bitmap onto it.
        val dest = Bitmap.createBitmap(newWidth, newHeight, source.config)
        val canvas = Canvas(dest)
        canvas.drawBitmap(source, null, targetRect, null)

        return dest
    }

    /**
     * The group id sits in a view tag set by setCompanyGroupItems. In a blocked breadcrumb flow
     * the change is confirmed first, and a "no" reverts it.
     */
    override fun onCheckedChanged(imageView: CheckableImageView, checked: Boolean) {
        val id = imageView.getTag(R.id.company_group_id)
        if (CustomSettings.customApp.isJewelryBuilderEnabled() && blockUIInteractionForBreadCrumbs) {
            showBreadCrumbAlertPopUp(null, null, imageView, "group_change")
            return
        }
        handleGroupChangeFunctionality(id, checked)
    }

    /**
     * Updates preferred group ids for the current product. Checking 0 clears the list to [0].
     * Checking another group drops 0 and adds it, so [0] plus 5 gives [5]. Unchecking removes the
     * group, and an emptied list becomes [0] for a signed-in VDB-setting user of the stock app;
     * unchecking 0 changes nothing. Any product not diamond, gemstone or jewelry saves under
     * lab-grown.
     */
    private fun handleGroupChangeFunctionality(id: Any, isChecked: Boolean) {
        if (id is Int) {
            val list = preferredGroupdsID

            if (isChecked) {
                if (id == 0) {
                    list.clear()
                } else {
                    if(list.contains(0))
                        list.remove(0)
                }

                if (!list.contains(id)) {
                    list.add(id)
                }
            } else if (id != 0) {
                list.remove(id)
                if(list.size==0 && SignedUser.userAvailable() && SignedUser.getUser().isVdbSetting && !CustomSettings.isCustomApplication(this))
                list.add(0)
            }

            if (TextUtils.equals(mProductTypeString, "diamond")) {
                SearchPreferences.setPreferredGroupIdsDiamond(this, list)
            } else if (TextUtils.equals(mProductTypeString, "gemstone")) {
                SearchPreferences.setPreferredGroupIdsGemstone(this, list)
            } else if (TextUtils.equals(mProductTypeString, "jewelry")) {
                SearchPreferences.setPreferredGroupIdsJewelry(this, list)
            }else {
                SearchPreferences.setPreferredGroupIdsLabGrownDiamond(this, list)
            }
            setCompanyGroupItems(mProductTypeString)
            refreshSupplierResults()
        }
    }

    /**
     * Resets the supplier-location results held in the container fragment's child fragment_pager,
     * using the first breadcrumb under the jewelry builder.
     */
    private fun refreshSupplierResults() {
        var currentFragment =
            supportFragmentManager.findFragmentById(R.id.main_fragment_container)
        if (CustomSettings.customApp.isJewelryBuilderEnabled() && currentFragment is JewelryBuilderParentFragment) {
            currentFragment = currentFragment.breadCrumbFragmentList[0]
        }
        if (currentFragment != null) {
            val newFragmentManager: FragmentManager = currentFragment.childFragmentManager
            val mainFragment =
                newFragmentManager.findFragmentById(R.id.fragment_pager)
            if (mainFragment is SearchLocationSupplierFragment) {
                mainFragment.resetResults()
            }
        }
    }
    /**
     * Switches to orange mode with a new markup. With the jewelry builder, a blocked flow or any
     * current mode other than orange asks for breadcrumb confirmation and stops. Otherwise the
     * markup row is selected, the hamburger tinted, the mode saved and the drawer closed. The
     * markup is then sent for the signed-in user (id 0 when none), and MarkupPriceCallback handles
     * the answer behind the progress dialog.
     */
    private fun updateMarkupPrice(markupPrice: String, markupUnit: String) {
        if (CustomSettings.customApp.isJewelryBuilderEnabled() && (blockUIInteractionForBreadCrumbs || mPriceMode != PriceMode.ORANGE)) {
            showBreadCrumbAlertPopUp(null, null, null, "price_mode_change")
            return
        }
        if (CustomSettings.customApp.isJewelryBuilderEnabled() && (blockUIInteractionForBreadCrumbs || mPriceMode != PriceMode.ORANGE)) {
            showBreadCrumbAlertPopUp(null, null, null, "price_mode_change")
            return
        }
        if (mAdminOptionSelected != null && mAdminOptionSelected != null)
            mAdminOptionSelected!!.setSelected(false)
        mAdminOptionSelected = mMarkUpItemView
        if (mAdminOptionSelected != null)
            mAdminOptionSelected!!.setSelected(true)
        changeHamburgerColor(mToolbar, mColors.menu_orange_price_mode_hamburger_icon_color)
        mPriceMode = PriceMode.ORANGE
        searchPreferences.setSearchMode(this, mPriceMode)
        if (mDrawerLayout != null) {
            mDrawerLayout!!.closeDrawer(mDrawerLayoutContent!!)
        }

        var loggedInUserId = 0
        if (SignedUser.userAvailable()) {
            loggedInUserId = SignedUser.getUserId()
        }
        showProgressDialog()
        Api.getService().setMarkup(loggedInUserId, markupPrice, markupUnit, mProductTypeString)
            .enqueue(MarkupPriceCallback(this, markupPrice, markupUnit))
    }

    /**
     * Finds the navigation icon view of the toolbar through its content description.
     */
    private fun getToolbarNavigationIcon(toolbar:Toolbar): View? {
        //check if contentDescription previously was set
        val hadContentDescription = !TextUtils.isEmpty(toolbar.navigationContentDescription)
        // Finds the toolbar's navigation button by giving it a temporary content description and
        // searching views with that text. The description is removed again when there was none
        // before. Returns the first match, or null when none is found.
        val contentDescription: CharSequence = if (!hadContentDescription) "navigationIcon" else toolbar.navigationContentDescription.toString()
        toolbar.navigationContentDescription = contentDescription
        val potentialViews = ArrayList<View>()
        //find the view based on it's content description, set programmatically or with android:contentDescription
        toolbar.findViewsWithText(potentialViews, contentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        //Nav icon is always instantiated at this point because calling setNavigationContentDescription ensures its existence
        var navIcon: View? = null
        if (potentialViews.size > 0) {
            navIcon = potentialViews[0] //navigation icon is ImageButton
        }
        //Clear content description if not previously present
        if (!hadContentDescription) {
            toolbar.navigationContentDescription = null
        }
        return navIcon
    }

    /*
     * Changes color of the hamburger icon menu.
     */
    private fun changeHamburgerColor(toolbar:Toolbar, color:Int){
        // Tints the navigation icon with MULTIPLY; the drawable is mutated first so other users of
        // the same icon keep their colour.
        val navButtonView: ImageButton? = getToolbarNavigationIcon(toolbar) as ImageButton?;
        val hamburger: Drawable? = navButtonView?.drawable;
        navDrawable = hamburger?.mutate()
        navDrawable?.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    // price modes: 0 = don't show price, 1 = base price, 2 = markup price
    fun updateHamburgerColor(){
        // Orange and green mode use their own hamburger colours; any other mode uses the main icon
        // colour.
        if (mPriceMode == PriceMode.ORANGE){
            changeHamburgerColor(mToolbar, mColors.menu_orange_price_mode_hamburger_icon_color)
        }
        else if (mPriceMode == PriceMode.GREEN){
            changeHamburgerColor(mToolbar, mColors.menu_green_price_mode_hamburger_icon_color)
        }
        else {
            changeHamburgerColor(mToolbar, mColors.main_bg_icon_color)
        }
    }

    /**
     * The three row handlers pass 1 for base price, 0 for hidden prices and 2 for markup price;
     * handlePriceModeChange ignores a tap on the mode already active.
     */
    fun onBasePriceClick(view: View) {

        handlePriceModeChange(view, 1)

    }

    fun onDontShowPriceClick(view: View) {

        handlePriceModeChange(view, 0)

    }

    fun onMarkupPriceClick(view: View) {

        handlePriceModeChange(view, 2)

    }

    /**
     * Shows a non-cancelable update dialog only while this window has focus. One instance is kept,
     * so repeated callbacks reuse it, and a failure is reported to Crashlytics.
     */
    override fun onNewVersionAvailable(newVersionAvailable: Boolean, message: String?, storeUrl: String?) {
        if (newVersionAvailable && hasWindowFocus()) {
            try {

                if (updateDialog == null) {
                    updateDialog = UpdateDialog.getInstance(message, storeUrl)
                }
                if (updateDialog != null && !updateDialog!!.isVisible) {
                    if (updateDialog != null)
                        updateDialog!!.setCancelable(false)
                    if (updateDialog != null)
                        updateDialog!!.show(supportFragmentManager, "dialog")
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Dismisses and forgets the dialog only when it is visible, so the next version check builds a
     * new one.
     */
    override fun dismissDialog() {
        if (updateDialog != null && updateDialog!!.isVisible) {
            if (updateDialog != null)
                updateDialog!!.dismiss()
            updateDialog = null
        }
    }

    /**
     * Applies the user's price profile. A forced green profile hides the markup panel and sets
     * mode 0. A hidden profile sets orange mode and shows only the markup editor when allowed. A
     * locked mode hides the panel and tints by the stored mode. Otherwise the row for the stored
     * mode is selected, with green falling to markup when the company removed it. The group bar is
     * rebuilt first.
     */
    private fun initAdminOptions(user: User, companyGroupList: List<CompanyGroup>) {

        val profile = drawerProfileLayout
        setCompanyGroupItems(mProductTypeString)

        // Check if the company wants to Force the green price mode
        if (user.forceGreenPriceProfile()) {
            mDrawerMarkUpLayout?.visibility = View.GONE
            mPriceMode = PriceMode.GREEN
        }
        when {
            user.forceGreenPriceProfile() -> {
                mDrawerMarkUpLayout?.visibility = View.GONE
                mPriceMode = PriceMode.GREEN
                searchPreferences.setSearchMode(this, mPriceMode)
                changeHamburgerColor(mToolbar, mColors.menu_green_price_mode_hamburger_icon_color)
                refreshScreens(0)
            }
            !user.isPriceProfileVisible -> {
                if (SignedUser.showMarkUpEditor()) {
                    setUpMarkUpPriceEditText()
                    mAdminOptionSelected = mMarkUpItemView
                    drawerHeaderArrow?.visibility = View.VISIBLE
                    mDrawerMarkUpLayout?.visibility = View.VISIBLE
                    whitePriceMode?.visibility = View.GONE
                    greenPriceMode?.visibility = View.GONE
                    mAdminOptionSelected?.setSelected(true)
                } else {
                    mDrawerMarkUpLayout?.visibility = View.GONE
                }

                mPriceMode = PriceMode.ORANGE
                searchPreferences.setSearchMode(this, mPriceMode)
                changeHamburgerColor(mToolbar, mColors.menu_orange_price_mode_hamburger_icon_color)
                refreshScreens(2)
            }
            user.hasPriceModeLock() -> {
                mDrawerMarkUpLayout?.visibility = View.GONE
                mUserNameContainer?.setOnClickListener(null)
                if (drawerProfileLayout != null) {
                    drawerProfileLayout?.setOnClickListener(null)
                }
                drawerHeaderArrow?.visibility = View.GONE
                if (1 == mPriceMode) {
                    changeHamburgerColor(mToolbar, mColors.main_bg_icon_color)
                } else if (0 == mPriceMode) {
                    changeHamburgerColor(mToolbar, mColors.menu_green_price_mode_hamburger_icon_color)
                } else {
                    changeHamburgerColor(mToolbar, mColors.menu_orange_price_mode_hamburger_icon_color)
                }
            }
            else -> {
                if (mDrawerMarkUpLayout != null) {
                    mDrawerMarkUpLayout?.visibility = View.VISIBLE
                }
                if (1 == mPriceMode) {
                    mAdminOptionSelected = whitePriceMode
                    changeHamburgerColor(mToolbar, mColors.main_bg_icon_color)
                } else if (0 == mPriceMode && !SignedUser.removeGreenModeForCompany()) {
                    mAdminOptionSelected = greenPriceMode
                    changeHamburgerColor(mToolbar, mColors.menu_green_price_mode_hamburger_icon_color)
                } else {
                    mAdminOptionSelected = mMarkUpItemView
                    changeHamburgerColor(mToolbar, mColors.menu_orange_price_mode_hamburger_icon_color)
                }

                if (mAdminOptionSelected != null) {
                    mAdminOptionSelected!!.setSelected(true)
                }

                setUpMarkUpPriceEditText()

                if (SignedUser.removeGreenModeForCompany()) {
                    greenPriceMode?.visibility = View.GONE
                }

                if (SignedUser.removeUserLevelMarkupBox()) {
                    markupEdittextParentLayout?.visibility = View.GONE
                    orangePriceMode?.setPadding(ViewUtils.parseDpValues(16), ViewUtils.parseDpValues(16), ViewUtils.parseDpValues(16), ViewUtils.parseDpValues(16))
                }

                profile?.requestFocus()
            }
        }

    }

    /**
     * Limits input through DecimalDigitsInputFilter(5, 3) and InputFilterMinMax between 0.00 and
     * 999.999, fills in the stored markup, moves the cursor to the end and binds Enter to
     * checkMarkupPrice. The unit label ends as "%", because the fixed text overwrites the stored
     * unit.
     */
    fun setUpMarkUpPriceEditText() {

        if (mMarkupPriceEditText != null) {
            mMarkupPriceEditText?.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(5, 3), InputFilterMinMax("0.00", "999.999"))
        }
        mCurrentMarkup = SignedUser.getUser().markupAmount
        mCurrentUnit = SignedUser.getUser().markupUnit
        if (mMarkupPriceEditText != null) {
            mMarkupPriceEditText?.setText(mCurrentMarkup)
        }
        mMarkupPriceEditText?.setSelection(mMarkupPriceEditText?.getText()?.length ?: 0)
        if (mUnitTextView != null) {
            mUnitTextView?.setText(mCurrentUnit)
        }
        mUnitTextView?.text = "%"

        mMarkupPriceEditText?.clearFocus()

        mMarkupPriceEditText?.setOnKeyListener(OnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_ENTER -> {
                        checkMarkupPrice()
                        return@OnKeyListener true
                    }
                    else -> {
                    }
                }
            }
            false
        })
    }

    /**
     * Normalises the typed markup and sends it only when it changed. Empty text, a lone "." or
     * zero becomes "0.00"; other values go through Utils.doubleDecimalFormatter. If amount and
     * unit match the stored ones, the field is reset to the stored text, else updateMarkupPrice
     * runs. For example, with "0.00" and "%" stored, clearing the field and leaving it sends
     * nothing.
     */
    fun checkMarkupPrice() {
        if (mMarkupPriceEditText == null || mUnitTextView == null) {
            return
        }
        var markupAmount = "${mMarkupPriceEditText?.getText()}"
        var unit = "${mUnitTextView?.getText()}"
        val priceString = markupAmount
        markupAmount = if (TextUtils.isEmpty(priceString) || TextUtils.equals(priceString, ".") || priceString.toFloat() == 0f) "0.00" else Utils.doubleDecimalFormatter().format(priceString.toFloat())
        if (markupAmount == mCurrentMarkup && unit == mCurrentUnit) {
            if (mMarkupPriceEditText != null) {
                mMarkupPriceEditText?.setText(mCurrentMarkup)
            }
        } else {
            updateMarkupPrice(markupAmount, unit)
        }
    }

    /**
     * The no-argument form hides all three toolbar icons.
     */
    override fun setToolbarIconsVisibility() {
        setToolbarIconsVisibility(false, false, false)
    }

    /**
     * Runs the login Runnable at once unless the drawer is open; an open drawer is only closed,
     * and the Runnable is left pending.
     */
    fun onLoginSignUpClick(view: View?) {

        pendingDrawerClosedRunnable = loginSignUpRunnable
        if (mDrawerLayout != null && mDrawerLayout!!.isDrawerOpen(mDrawerLayoutContent!!)) {
            if (mDrawerLayout != null) {
                mDrawerLayout!!.closeDrawer(mDrawerLayoutContent!!)
            }
        } else { // run the pending action immediately if the drawer is already closed
            if (pendingDrawerClosedRunnable != null) {
                pendingDrawerClosedRunnable!!.run()
            }
            pendingDrawerClosedRunnable = null
        }

    }

    /**
     * Home is ignored whenever an auction id was given at launch.
     */
    fun onHomeClick(view: View) {
        if (auctionID == 0) {
            defaultMenuActions(view, "home")
        }
    }

    //<editor-fold desc="Search related methods">
    private fun onModifyClick(searchParams: SearchParams?, productType: String, enterSecondFlow: Boolean, jewelryTypeEarring: Boolean, fromMatchingPairImageClick: Boolean) {
        // Reopens the search form with earlier parameters. The search item and, under custom
        // navigation, the new_search node are selected. With the jewelry builder the form goes out
        // as an OnModify crumb event with all flags. Otherwise it replaces the container, and the
        // second-flow, earring and matching-image flags are dropped.
        selectDrawerItem(drawerItemSearch)
        if (SignedUser.customNavigationEnabled()) {
            val node = tView?.findNode(tView?.mRoot, "action_view", "new_search", mProductTypeString)
            if (node != null) {
                node.setSelected(true)
                tView?.handleCollapseBehaviour(node)
                node.changeSelectionStates()
            }
        }

        if (CustomSettings.customApp.isJewelryBuilderEnabled()) {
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
        // Fetches order-cart items for the current product and price mode; public users get a zero
        // count with no request. The stock type follows the product flags, for example
        // "LabGrownDiamond" when mIsLabGrown is set. The shared queryMap is cleared first so
        // earlier keys are not sent.
        if (checkPublicUser()) {
            CartDataProvider.cartCount = 0
            mToolbar?.let { setCartCount(it, "order_cart") }
            return
        }
        val stockType: String

        if (mIsJew) {
            stockType = "Jewelry"
        } else if (mIsGem) {
            stockType = "Gemstone"
        } else if (mIsLabGrown) {
            stockType = "LabGrownDiamond"
        } else {
            stockType = "Diamond"
        }
        queryMap.clear()
        queryMap["stock_type"] = stockType
        queryMap["cart_type"] = "order_cart"
        queryMap["price_mode"] = mPriceMode
        Api.getService().getCartItems(queryMap).enqueue(OrderCartItemsCallback(this))
    }

    /**
     * Passes the cart type on only when a result screen is in the container.
     */
    fun updateCountInResultFragment(cartType: String?) {
        val fragment = supportFragmentManager.findFragmentById(R.id.main_fragment_container)
        if (fragment is ResultFragment) {
            fragment.updateCartCount(cartType)
        }
    }
    //</editor-fold>

    //<editor-fold desc="Orientation changes">
    override fun onSaveInstanceState(outState: Bundle) {
        // Adds a fixed entry before the superclass saves its state; nothing in this class reads it
        // back.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE")
        super.onSaveInstanceState(outState)
    }

    /**
     * Only a saved search form is rebuilt: when "LastFragment" names SearchMainFragment, its saved
     * parameters reopen the form through onModifyClick. A null bundle or any other screen does
     * nothing.
     */
    fun restoreSavedBundle(savedBundle: Bundle?) {
        if (savedBundle == null)
            return

        val lastFragment = savedBundle.getString("LastFragment")
        val searchParams = savedBundle.getParcelable<SearchParams>("SearchParams")

        if (!TextUtils.isEmpty(lastFragment) && TextUtils.equals("com.galbevia.android.fragments.search.SearchMainFragment", lastFragment)) {
            this.searchParams = searchParams
            onModifyClick(this.searchParams, mProductTypeString, false, false, false)
        }
    }
    //</editor-fold>

    private fun setOrangePriceModeText() {
        // Takes the short name of the orange-mode entry named "Price Mode Text", among items
        // allowed in the current mode, as the markup row label.
        mCustomMenu.orangeModeTitleText?.let {
            val menuItems = DataUtils.filterItemsOnPriceMode(it.menuItems, mPriceMode)
            if (menuItems.size > 0) {
                menuItems.forEach { menuItem ->
                    if (TextUtils.equals(menuItem.name, "Price Mode Text")) {
                        orangePriceMode?.setItemText(menuItem.shortName)
                    }
                }
            }
        }
    }

    /**
     * Counts one new search and launches the banner on every adCount-th search, resetting the
     * count afterwards; for example, with adCount 3 the third search shows it. Custom apps never
     * count. An adCount of 0 makes the integer modulo throw ArithmeticException, which is caught,
     * so no banner shows.
     */
    private fun launchAdBanner(mWhiteMode: Boolean, productType: String, priceMode: Int) {
        if (CustomSettings.isCustomApplication(this)) {
            return
        }
        userPreferences.incrementNewSearchCount(SignedUser.getUserId())
        val currentSearchCount = userPreferences.getNewSearchCount(SignedUser.getUserId())
        val adCount = SignedUser.getAdTimingCount()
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
                UserPreferences.resetSearchCount(SignedUser.getUserId())
            }

        } catch (e: ArithmeticException) {
            e.printStackTrace()
        }

    }

    /**
     * Refreshes the missed-call badge on the video-chat history node for the current product;
     * without that node nothing happens.
     */
    fun resetMissedCallCounter() {
        val node = tView?.findNode(tView?.mRoot, "action_view", "video_chat_history", getCurrentProductType())
        if (node != null) setMissedCallCounter(node)
    }

    /**
     * Runs after the result activity reports a collection action: the collections node is selected
     * under custom navigation, and the collections screen opens.
     */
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

    /**
     * Routes the result code from VDBFragmentActivity. A new search keeps the returned intent for
     * node selection, back sets isBackPressed so onBackPressed broadcasts once, and a collection
     * action opens collections. Other codes are ignored.
     */
    private fun resultFragmentActionPerformed(resultCode: Int, intentData: Intent?) {
        when (resultCode) {
            Constants.NEW_SEARCH_ACTION_PERFROMED -> onNewSearchClick(intentData)
            Constants.BACK_PRESSED_ACTION_PERFORMED -> {
                isBackPressed = true
                onBackPressed()
            }
            Constants.COLLECTION_ACTION_PERFORMED -> onCollectionActionPerformed()
        }
    }

    /**
     * Parses saved-search JSON with an instance creator, because SearchParams needs the menu,
     * preferences, price mode and product for its defaults. Malformed JSON is logged to
     * Crashlytics and yields null, and Gson also returns null for a null string. Diamond and
     * lab-grown params pass through processDiamondParams, then every parsed result goes through
     * SavedSearchManager.getParams.
     */
    private fun getSearchParams(searchParamsString: String?): SearchParams? {
        var searchParams: SearchParams? = null

        //SearchParams takes searchPreferences for its default values, so Gson gets an InstanceCreator
        //to instantiate the SearchParams object.
        try {
            searchParams = ClassUtils.getGsonWithoutExpose(
                    SearchParams::class.java,
                    SearchParamsInstanceCreator(mCustomMenu, searchPreferences, mPriceMode, mProductTypeString)
            ).fromJson(searchParamsString, object : TypeToken<SearchParams>() {}.type)
        } catch (ex: JsonSyntaxException) {
            FirebaseCrashlytics.getInstance().log("MainActivity")
            FirebaseCrashlytics.getInstance().recordException(Exception("JsonSyntaxException while casting search params"))
        }

        if (searchParams != null) {
            if (mIsDiamond || mIsLabGrown) {
                searchParams = savedSearchManager?.processDiamondParams(searchParams, mProductTypeString, mPriceMode)
            }
            searchParams = savedSearchManager?.getParams(searchParams, mProductTypeString, mPriceMode)
        }
        return searchParams
    }

    /**
     * When the favorites count changed, custom navigation refreshes and reselects the unified
     * favorites node; the fixed drawer refreshes with a null node.
     */
    override fun onEvent(event: FavoriteCountUpdateEvent) {
        super.onEvent(event)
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
                setUnifiedFavoritesCollectionCount(selectedNode)
            }
        }
    }

    /**
     * Only custom navigation updates the unread counter, on the notifications node of the current
     * product.
     */
    override fun onEvent(event: NotificationUpdateEvent) {
        super.onEvent(event)
        if (event.countGetupdated() && SignedUser.customNavigationEnabled()) {
            val selectedNode = tView?.findNode(tView?.mRoot, "action_view", "notifications", mProductTypeString)
            if (selectedNode != null) updateUnreadCounter(selectedNode)
        }
    }

    /**
     * After a language change, custom navigation reloads the tree with private visibility and
     * rebuilds it. If settings are showing, UI interaction is re-enabled with the new settings
     * node 100 ms later. The fixed drawer only re-enables settings with an empty node, and labels
     * are refreshed in both cases.
     */
    override fun onEvent(event: LanguageUpdateEvent?) {
        super.onEvent(event)
        if (event != null && event.isLanguageUpdated) {
            if (SignedUser.customNavigationEnabled()) {
                HamburgerManager.getInstance().loadHamburgerData(this, object : CustomSettings.CustomSettingsCallback {
                    override fun onCustomSettingsLoaded() {
                        // Runs shortly after the hamburger view below has been rebuilt
                        mHamburgerCustomizedView?.postDelayed({
                            if (mLastFragment != null && mLastFragment is SettingsFragmentV1) {
                                val selectedNode = tView?.findNode(tView?.mRoot, "action_view", "settings", getCurrentProductType())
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
                if (mLastFragment is SettingsFragmentV1) {
                    (mLastFragment as SettingsFragmentV1).setUIInteraction(true, TreeNode(null))
                }
            }
            setLabels()
        }
    }

    /**
     * Entry point for fixed drawer items: during a blocked breadcrumb flow the confirmation dialog
     * decides; otherwise the action runs right away.
     */
    private fun defaultMenuActions(mCurrentActionView: View?, viewType: String) {
        if (CustomSettings.customApp.isJewelryBuilderEnabled() && blockUIInteractionForBreadCrumbs) {
            showBreadCrumbAlertPopUp(null, null, mCurrentActionView, viewType)
            return
        }
        handleDefaultActions(mCurrentActionView, viewType)
    }

    /**
     * Performs one drawer action. Most actions queue a Runnable and run it at once when the drawer
     * is closed, else they close the drawer and leave it pending. Public users get the login
     * prompt for saved searches, collections and notifications. terms_of_use only queues and
     * closes through selectDrawerItem. The price and group actions, reached after the breadcrumb
     * dialog, refresh a new SearchMainFragment, which queues a restart.
     */
    private fun handleDefaultActions(view: View?, action: String) {
        var menuOpened = true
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
                    pendingDrawerClosedRunnable = if (SignedUser.showUnifiedFavorite()) UnifiedCollectionsClickRunnable else collectionsClickRunnable
                    selectDrawerItem(view)
                    fireBaseAnalyticsUtil?.setAction("menu", "menu_collections")
                }
                val drawer = mDrawerLayout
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
                // The new SearchMainFragment instance only selects the search branch of
                // refreshFragments, which queues the restart for the drawer close.
                refreshFragments(true, SearchMainFragment())
            }
            "group_change" -> {
                var groupId: Any? = null
                if (view != null) {
                    groupId = view.getTag(R.id.company_group_id)
                }
                if (groupId != null && view is CheckableImageView) {
                    // The group is applied with the box's current checked state, then the restart
                    // path of refreshFragments runs.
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
                    // Declining reverts the box by applying the opposite of its current state.
                    handleGroupChangeFunctionality(groupId, !view.isChecked())
                    mDrawerLayout?.closeDrawer(mDrawerLayoutContent)
                }
            }
        }
    }

    /**
     * Thin wrappers that send breadcrumb transactions (add, replace, add with a title); the parent
     * fragment carries them out.
     */
    fun addNewCrumb(fragment: VdbBaseFragment, productType: String) {
        BreadCrumbEvents.notifyTransactionEvents(BreadCrumbManager.AddBreadCrumb(fragment, productType, ""))
    }

    fun replaceCrumb(newFragment: VdbBaseFragment, currentFragment: VdbBaseFragment, productType: String) {
        BreadCrumbEvents.notifyTransactionEvents(BreadCrumbManager.ReplaceBreadCrumb(newFragment, currentFragment, productType, ""))
    }

    fun addNewCrumbWithTitle(fragment: VdbBaseFragment, productType: String, breadcrumTitle: String) {
        BreadCrumbEvents.notifyTransactionEvents(BreadCrumbManager.AddBreadCrumb(fragment, productType, breadcrumTitle))
    }

    /**
     * Changes the price mode from a row tap; a tap on the current mode is ignored. The target mode
     * is stored as pending before the breadcrumb check, so the restart after confirmation carries
     * it in price_mode. The tapped row becomes the selected one, the hamburger gets the mode
     * colour, the drawer closes, and refreshScreens applies the mode.
     */
    private fun handlePriceModeChange(view: View, priceMode: Int) {
        if (mPriceMode == priceMode) return
        vdbBaseViewModel.pending_price_mode_on_recreate = priceMode
        if (CustomSettings.customApp.isJewelryBuilderEnabled() && blockUIInteractionForBreadCrumbs) {
            showBreadCrumbAlertPopUp(null, null, null, "price_mode_change")
            return
        }

        mAdminOptionSelected?.isSelected = false
        mAdminOptionSelected = view
        view.isSelected = true
        when (priceMode) {
            0 -> {

                changeHamburgerColor(mToolbar, mColors.menu_green_price_mode_hamburger_icon_color)
                // Only the green branch records the current mode as the previous admin option
                // before refreshing.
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

    /**
     * Sends the clear event; the breadcrumb parent empties its crumb list.
     */
    fun clearBreadCrumbs() {
        BreadCrumbEvents.notifyTransactionEvents(BreadCrumbManager.ClearBreadCrumbs)

    }

    fun onModifyActionPerformed(searchParams: SearchParams, productType: String, enterSecondFlow: Boolean, jewelryTypeEarring: Boolean, fromMatchingPairImageClick: Boolean) {
        onModifyClick(searchParams, productType, enterSecondFlow, jewelryTypeEarring, fromMatchingPairImageClick)
    }

    /**
     * Builds the detail page as a crumb. Jewelry opens the configurator when the item allows
     * custom design, else the setting page; gemstone opens its own page, and anything else the
     * diamond page. The id goes in as "diamond_id" for every product.
     */
    private fun addDetailPage(productType: String, centerStoneId: Int, item: Item?) {
        val bundle = Bundle()
        bundle.putInt("diamond_id", centerStoneId)
        bundle.putString("product_type", productType)
        val fragment: VdbBaseFragment = when {
            TextUtils.equals(productType, "jewelry") -> {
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

    /**
     * Adds a search form for the product with default parameters built from its menu; its
     * listeners point back here for search and modify requests.
     */
    private fun addNewSearchFragment(productType: String) {
        val menu = CustomSettings.getCustomMenu(productType)
        val searchParams = SearchParams(menu, searchPreferences, mPriceMode, productType)
        val fragment = SearchMainFragment.getInstance(searchParams, productType, false, false, false)
        fragment.setListeners(this)
        BreadCrumbEvents.notifyTransactionEvents(BreadCrumbManager.AddBreadCrumb(fragment, productType, ""))
    }

    /**
     * Returns to a named crumb, optionally offset; the loop variant below differs only by passing
     * true as the last flag of GoBackToCrumb.
     */
    @JvmOverloads
    fun goBackToCrumb(breadCrumbName: String, productType: String, offset: Int = 0) {
        BreadCrumbEvents.notifyTransactionEvents(BreadCrumbManager.GoBackToCrumb(breadCrumbName, productType, offset, "", false))

    }

    @JvmOverloads
    fun goBackToCrumbWithLoop(breadCrumbName: String, productType: String, offset: Int = 0) {
        BreadCrumbEvents.notifyTransactionEvents(BreadCrumbManager.GoBackToCrumb(breadCrumbName, productType, offset, "", true))
    }

    /**
     * After a public login inside the jewelry builder, the drawer is refreshed.
     */
    override fun jewelryBuilderPublicLogin() {
        updateHamburgerMenuAfterLogin()
    }
    /**
     * Under custom navigation the tree is rebuilt for the logged-in user with pendingAction
     * cleared, and the selection is synced later. Toolbar icons are shown again for search, home
     * and breadcrumb screens, with the lab-grown icon hidden when home is the only crumb or is on
     * screen.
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
     * Logo taps queue the home Runnable and mark the home item; selectDrawerItem closes the
     * drawer.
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

    /**
     * Performs a click on the alert banner, if one exists.
     */
    private fun hideLabgrownAlertBanner() {
        val vdbAlertWidget = alertBanner

        vdbAlertWidget?.performClick()

    }

    /**
     * Goes back to a crumb and renames it; the shorter overload uses offset 0.
     */
    fun goBackToCrumbWithCustomName(breadCrumbName: String, productType: String, breadCrumbCustomName: String) {
        goBackToCrumbWithCustomName(breadCrumbName, productType, 0, breadCrumbCustomName)
    }

    fun goBackToCrumbWithCustomName(breadCrumbName: String, productType: String, offset: Int, breadCrumbCustomName: String) {
        BreadCrumbEvents.notifyTransactionEvents(BreadCrumbManager.GoBackToCrumb(breadCrumbName, productType, offset, breadCrumbCustomName, false))
    }

    /**
     * Marks a freezing point at the index and adds the fragment as a crumb for the current
     * product; the single-argument form uses index 0.
     */
    fun createFreezingPoint(vdbBaseFragment: VdbBaseFragment, index: Int) {
        BreadCrumbEvents.notifyTransactionEvents(BreadCrumbManager.CreateFreezingPointAndAddBreadCrumb(index, vdbBaseFragment, mProductTypeString))
    }

    fun createFreezingPoint(vdbBaseFragment: VdbBaseFragment) {
        createFreezingPoint(vdbBaseFragment, 0)
    }

    /**
     * Clears the crumbs and removes the breadcrumb parent; the callback runs when it detaches.
     * When the container holds another fragment, the callback is never called.
     */
    fun clearCrumbsWithCallBack(onFragmentRemovedListener: OnFragmentRemovedListener) {
        clearBreadCrumbs()
        val fragment = supportFragmentManager.findFragmentById(R.id.main_fragment_container)
        if (fragment is JewelryBuilderParentFragment) {
            fragment.setDetachListener(onFragmentRemovedListener)
            supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }

    /**
     * Leaves a review screen for notifications. Under custom navigation the crumbs clear and the
     * jewelry notifications node is clicked. In the fixed drawer, jewelry opens notifications
     * directly, and any other product restarts on jewelry after the parent detaches.
     */
    fun openNotificationFromReviewFragment() {
        blockUIInteractionForBreadCrumbs = false
        if (SignedUser.customNavigationEnabled()) {
            clearBreadCrumbs()
            var node = tView?.findNode(tView?.mRoot, "action_view", "notifications", "jewelry")
            if (node != null) {
                treeNodeClickListener.onClick(node, node.value)
            }
        } else {
            if (TextUtils.equals(mProductTypeString, "jewelry")) {
                clearBreadCrumbs()
                onNotificationsClick(mDrawerItemNotifications)
            } else {
                clearCrumbsWithCallBack(object : OnFragmentRemovedListener {
                    override fun onFragmentDetached() {
                        switchToJewelryNotification()
                    }
                })
            }
        }
    }

    /**
     * Same as openNotificationFromReviewFragment, but for a new search, using the user's default
     * stock type for the node or for the restart.
     */
    fun openNewSearchPageFromReviewFragment() {
        blockUIInteractionForBreadCrumbs = false
        if (SignedUser.customNavigationEnabled()) {
            clearBreadCrumbs()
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
     * Restarts on a new search for the default stock type: the theme is stored, fragments are
     * removed, the pending action is "new_search", and a pending price mode is carried once.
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
        if (vdbBaseViewModel.pending_price_mode_on_recreate != -1) {
            intent.putExtra("price_mode", vdbBaseViewModel.pending_price_mode_on_recreate)
            vdbBaseViewModel.pending_price_mode_on_recreate = -1
        }
        startActivity(intent)
        finish()
    }

    /**
     * Theme number of the default stock type: diamond 0, gemstone 1, jewelry 2, anything else 3.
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
     * Used when the result activity asks for a new search: the returned intent is kept for node
     * selection, and the search Runnable runs at once only when the drawer is reported closed.
     */
    private fun onNewSearchClick(data: Intent?) {
        intentDataNewSearch = data
        pendingDrawerClosedRunnable = searchClickRunnable
        if (fireBaseAnalyticsUtil != null) {
            fireBaseAnalyticsUtil!!.setAction("menu", "menu_search")
        }
        if (mDrawerLayout?.isDrawerOpen(mDrawerLayoutContent!!) == false) {
            if (pendingDrawerClosedRunnable != null) {
                pendingDrawerClosedRunnable!!.run()
                pendingDrawerClosedRunnable = null
            }
        }
    }

    /**
     * Runs a version check, then reopens the search form with the given parameters.
     */
    override fun onModifySearchRequested(params: SearchParams, productType: String,
                                         enterSecondFlow: Boolean, jewelryTypeEarring:Boolean,
                                         fromMatchingPairImageClick: Boolean) {
        val updateManager = UpdateManager(this, this@MainActivity)
        updateManager.getVersion()

        onModifyClick(params, productType, enterSecondFlow, jewelryTypeEarring, fromMatchingPairImageClick)
    }

    override fun onSuccess() {
    }

    /**
     * Receiver for NEW_NOTIFICATION; each broadcast re-requests the count for the current product
     * with no target node.
     */
    inner class NotificationBroadcastReceiver : BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            setNotificationsCount(null, "")
        }
    }

    /**
     * Outside custom navigation, the product switch is set up again when icons must refresh.
     */
    override fun onEvent(event: RefreshProductIconsEvent?) {
        super.onEvent(event)
        if (event != null && event.refreshIcons() && !SignedUser.customNavigationEnabled()){
            ViewUtils.setUpItemTypeSwitch(itemTypeSwitch, mProductTypeString, mProductTypeInt)
        }
    }

    /**
     * The launch intent's product_type extra takes precedence over the current product; tree
     * lookups use this value.
     */
    private fun getCurrentProductType(): String? {
        val currentProductType = intent.getStringExtra("product_type")
        if (!TextUtils.isEmpty(currentProductType)) {
            return currentProductType
        } else {
            return mProductTypeString
        }
    }

    /**
     * Rebuilds the group bar when the search screen reports a product whose groups are not shown.
     * The first event compares with the activity's product, later ones with the last reported
     * product, which is stored each time.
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
     * Product number used for company group lists: diamond 0, gemstone 2, jewelry 3, anything else
     * 1.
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
}
