package com.galbevia.android

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import butterknife.BindView
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.github.amlcurran.showcaseview.ShowcaseView
import com.github.amlcurran.showcaseview.VdbShowcaseDrawer
import com.github.amlcurran.showcaseview.targets.ViewTarget
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.User
import com.sylelia.android.data.Utils
import com.galbevia.android.controllers.CheckableImageView
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.fragments.AuctionListMainFragment
import com.galbevia.android.fragments.AuctionResultParentFragment
import com.galbevia.android.fragments.HomeFragment
import com.galbevia.android.fragments.NotificationsFragment
import com.galbevia.android.fragments.SavedSearchesFragment
import com.galbevia.android.fragments.SettingsFragmentV1
import com.galbevia.android.fragments.TermsOfUseFragment
import com.galbevia.android.fragments.VdbBaseFragment
import com.galbevia.android.fragments.collectionFavorite.nonUnified.CollectionsFragment
import com.galbevia.android.fragments.collectionFavorite.unified.UnifiedCollectionsFragment
import com.galbevia.android.fragments.jewelryBuilder.JewelryBuilderParentFragment
import com.galbevia.android.fragments.search.SearchFragmentBase
import com.galbevia.android.fragments.search.SearchMainFragment
import com.galbevia.android.listeners.BreadCrumbManager
import com.galbevia.android.network.Api
import com.galbevia.android.treeView.holder.SimpleViewHolder
import com.galbevia.android.treeView.model.TreeNode
import com.galbevia.android.utils.AdBannerUtils
import com.galbevia.android.utils.UpdateManager
import com.galbevia.android.utils.ViewUtils
import com.galbevia.android.viewModels.BreadCrumbEvents

class MainActivity : VdbBaseActivity(),
    SearchMainFragment.SearchRequestedListener,
    SearchMainFragment.GemTypeColorModeSelected,
    SearchMainFragment.JewSubtypeModeSelected,
    View.OnClickListener, UpdateManager.OnNewVersionAvailableListener, CheckableImageView.OnCheckedChangeListener,
    SearchFragmentBase.ToolbarIconsVisibilityListener, JewelryBuilderParentFragment.fragmentAddedListener,
    VdbBaseActivity.PublicLoginListener {


    @BindView(R.id.drawer_top)
    @JvmField
    var mDrawerHeader: View? = null
    @BindView(R.id.user_name_container)
    @JvmField
    var mUserNameContainer: View? = null

    @BindView(R.id.user_profile_icon)
    @JvmField
    var mUserNameIcon: ImageView? = null

    @BindView(R.id.drawer)
    @JvmField
    var mDrawerLayout: DrawerLayout? = null

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.toolbar_title)
    @JvmField
    var mToolbarTitle: TextView? = null

    @BindView(R.id.user_info_view)
    @JvmField
    var mUserInfoView: View? = null

    @BindView(R.id.user_name)
    @JvmField
    var userNameTextView: VdbTextWidget? = null

    @BindView(R.id.arrow)
    @JvmField
    var drawerHeaderArrow: ImageView? = null

    @BindView(R.id.drawer_item_profile)
    @JvmField
    var drawerProfileLayout: View? = null

    @BindView(R.id.drawer_item_home)
    lateinit var drawerItemHome: View

    @BindView(R.id.drawer_item_search)
    lateinit var drawerItemSearch: View


    private var mLastFragment: Fragment? = null

    @JvmField
    var blockUIInteractionForBreadCrumbs = false

    private var mIsAdminOptionVisible: Boolean = false

    private var previousProductType: String? = null

    private var isNewIntent: Boolean = false

    private var navDrawable: Drawable? = null

    private lateinit var actionBarDrawerToggle: ActionBarDrawerToggle

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED. A denial records that the user was asked, via
     * Utils.saveAskForAllow.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (!granted) {
                Utils.saveAskForAllow(this)
            }
        }

    fun initDrawerListener() {
        mDrawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        actionBarDrawerToggle = DrawerToggleListener(this, mDrawerLayout, mToolbar)

        mDrawerLayout?.addDrawerListener(actionBarDrawerToggle)
        actionBarDrawerToggle.syncState()


        // mutate() gives this drawable its own state, so later changes to the toolbar icon do not
        // leak into other uses of ic_menu.
        navDrawable = this.resources.getDrawable(R.drawable.ic_menu).mutate()

        mToolbar.navigationIcon = navDrawable
    }

    internal fun userNameCoachOverlay() {

        // Order matters: the combined case must be tested before either single case, or it would
        // never match.
        val message = when {
            SignedUser.removeGreenModeForCompany() && SignedUser.removeUserLevelMarkupBox() -> "overlay_message_when_green_mode_and_mark_up_box_suppressed"
            SignedUser.removeGreenModeForCompany() -> "overlay_message_when_green_mode_suppressed"
            SignedUser.removeUserLevelMarkupBox() -> "overlay_message_when_mark_up_box_suppressed"
            else -> "tap_on_your_name_to_setup_markup_mode"
        }

        val rect = Rect()
        // If the container is null, the rect stays all zeros and the highlight has no area.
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

    private fun initDrawerHeader() {
        val user = SignedUser.getUser() ?: return

        // The admin arrow and profile click are offered when search groups are shown, a
        // non-forced-green price profile is visible, or the markup editor is enabled.
        val isAdminVisible = SignedUser.showSearchGroups() || (user.isPriceProfileVisible && !user.forceGreenPriceProfile()) || user.showMarkUpEditor()

        mDrawerHeader?.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mUserInfoView?.visibility = View.VISIBLE
        drawerHeaderArrow?.visibility = if (isAdminVisible) View.VISIBLE else View.GONE
        userNameTextView?.text = user.name

        mUserNameContainer?.visibility = if (checkPublicUser()) View.GONE else View.VISIBLE

        modifyListenerOnProfileItem(isAdminVisible)
        modifyUserNameContainerColor(isAdminVisible)

        // Admin options start collapsed, so the first tap on the profile item expands them.
        mIsAdminOptionVisible = false;
    }

    private fun modifyUserNameContainerColor(isAdminVisible: Boolean) {
        if ((!isAdminVisible && SignedUser.customNavigationEnabled()) || SignedUser.isExclusiveAuctionApp()) {
            mUserNameContainer?.setBackgroundColor(mColors.menu_bg_color)
        }
    }

    private fun modifyListenerOnProfileItem(isAdminVisible: Boolean) {
        // The exclusive auction app never gets the profile click, even when admin options would
        // apply.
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
            // Assumes the icon and name views sit in a RelativeLayout, since their layout params
            // are cast to that type.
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

    private fun retrieveUserInfo(user: User?, mInitializeGroupIds: Boolean) {
        if (user == null) return

        // An empty product type is sent when product-level markup is disabled.
        val userCall = Api.getService().getUserInfo(user.userId, if (SignedUser.enableProductLevelMarkup()) this.mProductTypeString else "")

        userCall.enqueue(UserInfoCallback(this))

    }

    override fun onClick(view: View) {
        when (view.id) {
            // Each tap flips the admin options between shown and hidden.
            R.id.drawer_item_profile, R.id.user_name_container -> showAdminOptions(!mIsAdminOptionVisible)
            R.id.mask_vdb -> clickOnAppLogo()
        }
    }

    override fun onResume() {
        // && binds tighter than ||, so this reads (product switch AND same product type as before)
        // OR the last fragment is HomeFragment. Assigned before super.onResume() so the flag is
        // already set when the base class resumes.
        skipAdForThisActivity = TextUtils.equals(AdBannerUtils.ACTIVITY_TYPE, "product_switch") && TextUtils.equals(previousProductType, mProductTypeString) || mLastFragment is HomeFragment
        super.onResume()

        retrieveUserInfo(SignedUser.getUser(), false)
        val currentFragments = supportFragmentManager.fragments
        // If Glide's SupportRequestManagerFragment is the only fragment, or there are none and
        // nothing was ever shown, no content is on screen, so back navigation is triggered instead
        // of leaving an empty container.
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
        // Reset right after use so a new intent redirects to home or search only on the first
        // resume that follows it.
        if (isNewIntent) {
            if (SignedUser.showPrivateHomePage()) onHomeClick(drawerItemHome)
            else onNewSearchClick(drawerItemSearch)
            isNewIntent = false
        }
    }

    fun showNotificationPermissionBar() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. The request is skipped when
        // the system says a rationale should be shown, so the dialog is launched only when no
        // rationale is due.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
            && !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
        ) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }

    }


    private fun updateFragment(fragment: VdbBaseFragment?) {
        // Fragment transactions on a destroyed activity would throw, so this returns early. Any
        // remaining IllegalStateException is caught below.
        if (isDestroyed) return
        try {
            val fragmentManager = this.supportFragmentManager

            // With the jewelry builder enabled, breadcrumbs are cleared before the fragment is
            // added. Otherwise the container's content is replaced outright.
            fragment?.let { newFragment ->
                if (CustomSettings.customApp.isJewelryBuilderEnabled()) {
                    BreadCrumbEvents.notifyTransactionEvents(BreadCrumbManager.ClearBreadCrumbs)
                    addNewFragment(newFragment, mProductTypeString)
                } else {
                    fragmentManager.beginTransaction()
                        .replace(R.id.main_fragment_container, newFragment)
                        .commitAllowingStateLoss()
                    // Runs the replace now, so the fragment is attached before the styling and
                    // toolbar code below.
                    fragmentManager.executePendingTransactions()
                }
            }

            // The unified collections screen uses the global background, status bar and title
            // colors. Every other fragment, including null, uses the main colors.
            if (fragment is UnifiedCollectionsFragment) {
                CustomSettings.setMainBackground(findViewById<View>(android.R.id.content), mColors.global_main_bg_color, mColors.global_main_bg_color_bottom)
                CustomSettings.setCustomStatusBar(this, mColors, true)
                mToolbarTitle?.setTextColor(mColors.global_main_bg_font_color)
            } else {
                CustomSettings.setMainBackground(findViewById<View>(android.R.id.content), mColors.main_bg_color, mColors.main_bg_color_bottom)
                CustomSettings.setCustomStatusBar(this, mColors, false)
                mToolbarTitle?.setTextColor(mColors.main_bg_font_color)
            }

            // These screens show no toolbar icons. All other fragments show all three, and home
            // additionally hides the lab-grown icon.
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

            // Set even when fragment is null, which lets onResume see that nothing was shown.
            mLastFragment = fragment

            setCompanyGroupItems(mProductTypeString)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }


    fun showBreadCrumbAlertPopUp(node: TreeNode?, menuItem: SimpleViewHolder.MenuItem?, view: View?, actionName: String) {

        val builder = MaterialDialog.Builder(this)
            .content(getBreadCrumbMessage(actionName))
            .negativeText(getLocalizedString("no"))
            .positiveText(getLocalizedString("yes"))
            .onPositive { dialog, which ->
                blockUIInteractionForBreadCrumbs = false
                // Custom actions run only with custom navigation and an empty action name. Every
                // other case takes the default path.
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

    private fun getBreadCrumbMessage(actionName: String): String {
        return getLocalizedString("message_bread_crumb_alert")
    }
}
