package com.galbevia.android

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.gridlayout.widget.GridLayout
import butterknife.BindView
import com.afollestad.materialdialogs.MaterialDialog
import com.sylelia.android.data.Item
import com.sylelia.android.data.SearchParams
import com.galbevia.android.controllers.CheckableImageView
import com.galbevia.android.controllers.DrawerItemWidget
import com.galbevia.android.controllers.MultiSwitch
import com.galbevia.android.controllers.SavedSearchManager
import com.galbevia.android.controllers.VdbMenuItemWidget
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.databinding.ActivityMainBinding
import com.galbevia.android.fragments.dialogs.UpdateDialog
import com.galbevia.android.fragments.jewelryBuilder.JewelryBuilderParentFragment
import com.galbevia.android.fragments.search.SearchFragmentBase
import com.galbevia.android.fragments.search.SearchMainFragment
import com.galbevia.android.treeView.model.TreeNode
import com.galbevia.android.treeView.view.AndroidTreeView
import com.galbevia.android.utils.FireBaseAnalyticsUtil
import com.galbevia.android.utils.UpdateManager
import com.galbevia.android.viewModels.BaseViewModel
import com.galbevia.android.viewModels.UnifiedFavoritesViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

class MainActivity : VdbBaseActivity(), View.OnClickListener,
    SearchMainFragment.GemTypeColorModeSelected,
    SearchMainFragment.JewSubtypeModeSelected,
    CheckableImageView.OnCheckedChangeListener,
    SearchFragmentBase.ToolbarIconsVisibilityListener,
    UpdateManager.OnNewVersionAvailableListener, SearchMainFragment.SearchRequestedListener,
    JewelryBuilderParentFragment.fragmentAddedListener, VdbBaseActivity.PublicLoginListener {

    @BindView(R.id.drawer)
    lateinit var mDrawerLayout: DrawerLayout

    @BindView(R.id.first_page)
    lateinit var mDrawerLayoutItems: ScrollView

    @BindView(R.id.child_drawer)
    lateinit var mChildDrawer: RelativeLayout

    @BindView(R.id.triStateLayout)
    lateinit var triStateLayout: ViewGroup

    @BindView(R.id.item_type_switch)
    lateinit var itemTypeSwitch: MultiSwitch

    @BindView(R.id.drawer_item_search)
    lateinit var drawerItemSearch: View

    @BindView(R.id.drawer_item_home)
    lateinit var drawerItemHome: View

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

    @BindView(R.id.drawer_content)
    lateinit var mDrawerLayoutContent: RelativeLayout

    @BindView(R.id.drawer_item_profile)
    lateinit var drawerProfileLayout: View

    @BindView(R.id.markup_percent)
    lateinit var mMarkupPriceEditText: EditText

    @BindView(R.id.drawer_item_signout)
    lateinit var drawerItemSignout: View

    @BindView(R.id.drawer_item_login_signup)
    lateinit var drawerItemLoginSignUp: View

    @BindView(R.id.drawer_item_terms_of_use)
    lateinit var drawerItemTermsOfUse: View

    private var actionBarDrawerToggle: ActionBarDrawerToggle? = null
    private var updateDialog: UpdateDialog? = null
    private var tView: AndroidTreeView? = null
    private var mProgressDialog: MaterialDialog? = null
    /**
     * Flags below default to false and are set by the event and listener callbacks of this
     * activity.
     */
    private var mIsAdminOptionVisible = false
    private var mLastFragment: Fragment? = null
    private var mColorModeSelected = false
    private var mJewSubtypeModeSelected = false
    private var mSwitchFromHome = false
    private var mLastViewSelected: View? = null
    internal var mCurrentMarkup: String? = null
    private var mAdminOptionSelected: View? = null
    private var mPreviousAdminOption = 0
    internal var mCurrentUnit: String? = null
    private var isBackPressed: Boolean = false
    private var isNewIntent = false
    private var isNewSearchSelected: Boolean = false
    private var fireBaseAnalyticsUtil: FireBaseAnalyticsUtil? = null
    private var customToolbarTitle: String? = null
    private var homePageUrl: String? = null
    private var intentDataNewSearch: Intent? = null
    private var mIntentItemId = 0
    private var mIntentProductType: String? = null
    private var mCurrentGroupSearchProduct: String? = null
    private var navDrawable: Drawable? = null

    companion object {
        const val SKIP_DEFAULT_MENU_SELECTION = "skip_default_menu_selection"
        const val PREVIOUS_PRODUCT_TYPE = "previous_product_type"
        const val PENDING_ACTION = "pending_action"
        private const val PENDING_MENU_ITEM_SELECTION = "pending_menu_item_selection"
        const val PRODUCT_SEARCH_FROM_HAMBURGER_MENU = "hamburger_menu_product_search"
        const val PRODUCT_SEARCH_FROM_HOME_PAGE = "home_page_product_search"
        const val PRODUCT_SEARCH_FROM_EXHIBITOR = "product_search_from_exhibitor"
        /**
         * Action string of the broadcast sent at the start of onBackPressed.
         */
        const val BACK_PRESSED_ACTION = "com.galbevia.back_pressed_action"
        const val NEW_NOTIFICATION = "com.galbevia.android.NEW_NOTIFICATION"
    }

    private lateinit var baseViewModel: BaseViewModel

    private var skipDefaultMenuSelection: Boolean = false
    private var skipHomePage = false
    private var previousProductType: String? = null

    private var binding: ActivityMainBinding? = null

    /*
    Variable which holds pending action
     */
    private var pendingAction: String? = null
    private var pendingActionName: String? = null
    private var pendingActionType: String? = null
    private var pendingMenuItemSelection: String? = null
    /**
     * True while the exit dialog is on screen.
     */
    private var showExitDialog = false

    // Launcher for a runtime permission request
    private val requestPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { _: Boolean ->
    }

    @JvmField
    var blockUIInteractionForBreadCrumbs = false

    private lateinit var unifiedFavoritesViewModel: UnifiedFavoritesViewModel

    private lateinit var publicUserCheckRunnable: Runnable
    private lateinit var contactUsClickRunnable: Runnable
    private lateinit var loginSignUpRunnable: Runnable
    private lateinit var savedSearchClickRunnable: Runnable
    private lateinit var collectionsClickRunnable: Runnable
    private lateinit var UnifiedCollectionsClickRunnable: Runnable
    private lateinit var CartClickRunnable: Runnable
    private lateinit var BulkListClickRunnable: Runnable
    private lateinit var termsOfUseClickRunnable: Runnable
    private lateinit var notificationClickRunnable: Runnable
    private lateinit var modifiedSearchClickRunnable: Runnable
    private lateinit var homeClickRunnable: Runnable
    private lateinit var exhibitorsRunnable: Runnable
    private lateinit var videoCallHistoryRunnable: Runnable
    private lateinit var auctionResultsClickRunnable: Runnable
    private lateinit var auctionClickRunnable: Runnable
    private lateinit var myBidsRunnable: Runnable
    private lateinit var searchClickRunnable: Runnable
    private lateinit var signoutClickRunnable: Runnable
    private lateinit var treeNodeClickListener: TreeNode.TreeNodeClickListener

    private var builderFlowItem: Item? = null

    private lateinit var priceModeChangeRunnable: Runnable

    lateinit var pendingDrawerClosedRunnable: Runnable
    var auctionID: Int = 0
    private var routeToAuctions = false
    private var socketAuctionRoomName: String? = null


    /**
     * Every back press is broadcast with BACK_PRESSED_ACTION before any drawer or stack handling,
     * so receivers see it even when the press only closes a drawer.
     */
    override fun onBackPressed() {
        val backPressedIntent = Intent(BACK_PRESSED_ACTION)
        sendBroadcast(backPressedIntent)

        if (mDrawerLayout.isDrawerVisible(mDrawerLayoutItems)) {
            animateCloseMenuDrawer(mDrawerLayoutItems, mChildDrawer)

        } else if (mDrawerLayout.isDrawerVisible(mCustomChildDrawer)) {
            mCustomChildDrawer.visibility = View.GONE
        } else {
            isBackPressed = true
            val fragmentManager = supportFragmentManager
            if (fragmentManager != null) {
                val backStackEntryCount = fragmentManager.backStackEntryCount
                // With one entry or none left, popping would leave the activity with no fragment,
                // so the exit dialog is shown instead.
                if (backStackEntryCount <= 1) {
                    exitMenuDialog()
                } else {
                    // Fragments are looked up by a tag equal to their back stack index; with 3
                    // entries this looks up tag "2". The lookup happens before
                    // super.onBackPressed() pops the stack.
                    mLastFragment =
                        fragmentManager.findFragmentByTag("" + (backStackEntryCount - 1))
                    super.onBackPressed()
                }
            } else {
                exitMenuDialog()
            }
        }
    }

    var searchParams: SearchParams? = null
    var savedSearch: String? = null
    var savedSearchManager: SavedSearchManager? = null
    var freezingPoints: ArrayList<Int>? = ArrayList();

    /* Method to show exit menu dialog */
    private fun exitMenuDialog() {
        // A finishing activity can no longer show a dialog, so nothing is attempted.
        if (isFinishing)
            return

        try {
            // This flag stops a second exit dialog from stacking on the first. Every button and
            // the cancel listener clear it again.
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
                    // Closing the dialog through Settings reuses the drawer item's own click
                    // handling.
                    this@MainActivity.mDrawerItemSettings.performClick()
                }
            // Dismissing with back or by tapping outside fires this listener rather than a button,
            // so the flag must be cleared here too.
            builder.setOnCancelListener {

                showExitDialog = false
            }
            val dialog = builder.create()
            dialog.window!!.attributes.windowAnimations = R.style.DialogThemeNew
            dialog.show()
            // The flag is set only after show() returns, so if building or showing the dialog
            // throws, later back presses can still open it.
            showExitDialog = true
        } catch (e: Exception) {

        }
    }

    private fun okClickedOnExitDialog() {
        // Every tablet in landscape, and every non-B2B tablet in portrait, takes this branch. The
        // else-if below is reached only by B2B tablets in portrait.
        if ((isTablet(applicationContext) && isLandscapeMode()) || (!BuildConfig.IS_B2B && (isTablet(
                applicationContext
            )) && !isLandscapeMode())
        ) GlobalUtils.switchScreenForLargeScreen(this, MoreBaseFragment.KEY, "alert")
        else if (isTablet(applicationContext)) {
            // Navigation by permission needs the current user's mobile_navigation_permissions.
            // Without them nothing happens.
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
        // A 401 or 403 signs the user out only while the public layout is not displayed. A public
        // user gets these codes without being logged in, so they cause no sign-out.
        if ((apiEvent.code == 401 || apiEvent.code == 403) && !mIsPublicLayoutDisplayed) {
            signoutRoutine()
        }
    }

    /* Event bus receiver; Method responsible to update the notification icon*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(updateNotificationIconEvent: UpdateNotificationIconEvent) {
        // The count is passed on as text, so 0 becomes "0".
        updateNotificationIcon(updateNotificationIconEvent.notificationCount.toString())
    }

    /* Method to log out*/
    private fun signoutRoutine() {
        // Sign-out runs 500 ms later on the main looper rather than inside the event callback.
        Handler(Looper.getMainLooper()).postDelayed({
            signOut()
        }, 500L)
    }

    /**
     * Returns true only while a progress dialog exists and is currently showing.
     */
    private fun isDialogShow(): Boolean =
        (mProgressDialog != null && mProgressDialog!!.isShowing())

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // If no fragment was recorded by a back press, results go to the fragment tagged "0", the
        // root of the stack.
        if (mLastFragment == null) {
            mLastFragment = supportFragmentManager.findFragmentByTag(0.toString() + "")
        }
        if (mLastFragment != null) {
            mLastFragment!!.onActivityResult(requestCode, resultCode, data)

            // Enable or disable the drawer menu after the item card activity returns
            if (requestCode == RequestCodesKey.REQUEST_CODE_FOR_ITEM_CARD_ROUTINE) {
                // This expression reduces to isLoggedIn || isPublicUser. For example, a public
                // user who is not logged in still gets the drawer enabled. The !! calls throw if
                // appPreferences is null.
                enableOrDisableDrawerMenu(
                    enableDrawer = (this.appPreferences?.isLoggedIn!! || this.appPreferences?.isPublicUser!!) ||
                            (this.appPreferences?.isLoggedIn!! && (!this.appPreferences?.isPublicUser!!)),
                    showDrawer = false
                )
            }
        }
    }

    /**
     * The size bits are masked out of screenLayout. LARGE and XLARGE count as tablets, while SMALL
     * and NORMAL do not.
     */
    private fun isTablet(context: Context): Boolean {
        return (context.resources.configuration.screenLayout
                and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

}
