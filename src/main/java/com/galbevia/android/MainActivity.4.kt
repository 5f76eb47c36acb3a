package com.galbevia.android

import android.content.Intent
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import butterknife.BindView
import com.afollestad.materialdialogs.MaterialDialog
import com.github.amlcurran.showcaseview.ShowcaseView
import com.github.amlcurran.showcaseview.VdbShowcaseDrawer
import com.github.amlcurran.showcaseview.targets.ViewTarget
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.GlideApp
import com.sylelia.android.data.LocaleUtils
import com.sylelia.android.data.SignedUser
import com.galbevia.android.controllers.CheckableImageView
import com.galbevia.android.controllers.DrawerItemWidget
import com.galbevia.android.databinding.ActivityMainBinding
import com.galbevia.android.fragments.AuctionResultParentFragment
import com.galbevia.android.fragments.HomeFragment
import com.galbevia.android.fragments.ResultFragment
import com.galbevia.android.fragments.SettingsFragmentV1
import com.galbevia.android.fragments.jewelryBuilder.JewelryBuilderParentFragment
import com.galbevia.android.fragments.search.SearchFragmentBase
import com.galbevia.android.fragments.search.SearchMainFragment
import com.galbevia.android.listeners.BreadCrumbManager
import com.galbevia.android.network.Api
import com.galbevia.android.treeView.model.TreeNode
import com.galbevia.android.treeView.view.AndroidTreeView
import com.galbevia.android.utils.UpdateManager
import com.galbevia.android.utils.ViewUtils
import com.galbevia.android.viewModels.BreadCrumbEvents
import java.util.Locale

class MainActivity : VdbBaseActivity(), SearchMainFragment.SearchRequestedListener, SearchMainFragment.GemTypeColorModeSelected,
    SearchMainFragment.JewSubtypeModeSelected, View.OnClickListener, UpdateManager.OnNewVersionAvailableListener,
    CheckableImageView.OnCheckedChangeListener, SearchFragmentBase.ToolbarIconsVisibilityListener, JewelryBuilderParentFragment.fragmentAddedListener,
    VdbBaseActivity.PublicLoginListener {

    private var mIsAdminOptionVisible: Boolean = false

    @JvmField
    @BindView(R.id.logo_area)
    var mDrawerLogoArea: ImageView? = null

    @JvmField
    @BindView(R.id.first_page)
    var mDrawerLayoutItems: ScrollView? = null

    @JvmField
    @BindView(R.id.drawer_item_search)
    var drawerItemSearch: View? = null
    @JvmField
    @BindView(R.id.drawer_item_home)
    var drawerItemHome: View? = null

    @JvmField
    @BindView(R.id.drawer_item_profile)
    var drawerProfileLayout: View? = null

    @JvmField
    @BindView(R.id.arrow)
    var drawerHeaderArrow: ImageView? = null

    @JvmField
    @BindView(R.id.child_drawer)
    var mChildDrawer: RelativeLayout? = null
    @JvmField
    @BindView(R.id.custom_child_drawer)
    var mCustomChildDrawer: RelativeLayout? = null

    @JvmField
    @BindView(R.id.markup_item)
    var mMarkUpItemView: View? = null

    @JvmField
    @BindView(R.id.drawer_item_dont_show_price)
    var greenPriceMode: DrawerItemWidget? = null

    private var mJewSubtypeModeSelected = false
    private var mColorModeSelected = false

    private var isBackPressed = false
    private var tView: AndroidTreeView? = null
    private lateinit var binding: ActivityMainBinding
    private var showExitDialog = false

    fun showExitDialog() {
        MaterialDialog.Builder(this)
                .cancelable(false).canceledOnTouchOutside(false)
                .content(String.format(LocaleUtils.getInstance()?.currentLocale
                        ?: Locale.US, getLocalizedString("exit_message"), "VDB"))
                .positiveText(getLocalizedString("yes"))
                .negativeText(getLocalizedString("cancel"))
                .onPositive { _, _ ->
                    BreadCrumbEvents.notifyTransactionEvents(BreadCrumbManager.emptyEvent)
                    finish()
                }.show()
    }

    /**
     * flag true shows the admin/profile section and hides the regular drawer children. It also
     * hides the auction entry and turns the header arrow 180 degrees.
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

        // The orange overlay takes precedence. The green one runs here only when orange is not
        // due; otherwise it is chained from the orange overlay's button.
        val showOrangePriceCoachOverlay = SignedUser.showPriceModeCoachOverlay() && !SignedUser.isPublicUser() && mPriceMode == 1 && userPreferences.getFirstTimeOrangeModeSeen(SignedUser.getUser().userId, this)
        val showGreenPriceCoachOverlay = SignedUser.showPriceModeCoachOverlay() && !SignedUser.isPublicUser() && mPriceMode == 1 && userPreferences.getFirstTimeGreenModeSeen(SignedUser.getUser().userId, this)

        if (showOrangePriceCoachOverlay) {
            if (flag && mMarkUpItemView?.visibility == View.VISIBLE) {
                // Cleared before posting so the overlay shows once even if the drawer is toggled
                // again within the delay.
                userPreferences.setFirstTimeOrangeModeSeen(SignedUser.getUser().userId, this, false)
                // Posted so the view's global rect is read after the drawer items just made
                // visible are laid out.
                mMarkUpItemView?.postDelayed({ markUpPriceCoachOverlay(flag) }, 50)
            }
        } else if (showGreenPriceCoachOverlay) {
            if (flag && greenPriceMode?.visibility == View.VISIBLE) {
                greenPriceMode?.postDelayed({ hidePriceModeCoachOverlay() }, 50)
            }

        }

    }

    private fun markUpPriceCoachOverlay(flag: Boolean) {
        // "okay_got_it" when green mode is removed for the company, since no green overlay
        // follows. In every other case the button reads "next".
        val primary_button = if (SignedUser.removeGreenModeForCompany()) "okay_got_it" else if (!SignedUser.removeGreenModeForCompany() || SignedUser.removeUserLevelMarkupBox()) "next" else "okay_got_it"
        val tRect = Rect()
        mMarkUpItemView?.getGlobalVisibleRect(tRect)
        var content = getLocalizedString("add_markup_price_percent")
        // A suppressed markup box replaces the text. Otherwise product-level markup appends an
        // HTML note, e.g. "...<br><br><b>Note</b> ...".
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
                    // Re-checks flag and visibility after 200 ms because the drawer state may have
                    // changed while the first overlay was open.
                    greenPriceMode?.postDelayed({
                        if (flag && greenPriceMode?.visibility == View.VISIBLE) {
                            hidePriceModeCoachOverlay()
                        }
                    }, 200)
                }
                .build()
    }

    private fun hidePriceModeCoachOverlay() {
        // Marked seen before building, so the green overlay is shown at most once per user.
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

    private fun sendBackPressBroadcast() {
        // No broadcast once the activity is going away, since nothing should react to back at that
        // point.
        if (!isDestroyed && !isFinishing) {
            val backPressIntent = Intent("com.galbevia.back_pressed_action")
            LocalBroadcastManager.getInstance(this).sendBroadcast(backPressIntent)
        }
    }

    /**
     * Picks the screen to return to based on which product-search entry point launched this
     * activity. Home search wins over the default; exhibitor and hamburger searches override home.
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
                    if (fromExhibitorProductSearch or fromHamburgerProductSearch) {
                        defaultSelectedNode = "new_search"
                        nodeToSelect = if (tView != null) tView!!.findNode(tView!!.mRoot, "action_view", "new_search", mProductTypeString) else null
                        // If the tree has no "new_search" node for this product type, fall back to
                        // the home node.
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
                    // Returns even when no node was found, so custom navigation never falls
                    // through to the plain drawer handlers.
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
     * Order matters: the jewelry-builder check returns before any fragment-specific handling, so
     * with that app enabled back only ever broadcasts to a picker or pops a breadcrumb.
     */
    override fun onBackPressed() {

        if (CustomSettings.getCustomApp().isJewelryBuilderEnabled) {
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




        // Subtype mode only claims back when the menu has more than one type; color mode always
        // does. Either way the open fragment handles it via the broadcast.
        if (mColorModeSelected || (mJewSubtypeModeSelected && ViewUtils.hasMultipleTypes(mCustomMenu))) {
            sendBackPressBroadcast()
        } else if (fragment is ResultFragment || isBackPressed) {

            isBackPressed = false
            sendBackPressBroadcast()
            if (fragment == null) {
                backPressForDeepLinks()
            }
        } else if (fragment is HomeFragment) {
            // With arguments but no "action_redirect", back is ignored. The exit dialog appears
            // only when the home fragment has no arguments at all.
            val arguments = fragment.arguments
            if (arguments != null) {
                if (arguments.getBoolean("action_redirect", false))
                    selectDefaultView(fragment)
            } else {
                showExitDialog()
            }
        } else if (fragment is AuctionResultParentFragment) {
            // Without "force_my_bids" back closes the activity instead of returning to a default
            // view.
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
     * With custom navigation, an exclusive auction app does nothing when its "auction_results"
     * node is missing. Otherwise a missing home node means exit, via dialog or finish.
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

    internal fun setLogo(logoUrl: String?) {
        // Null or empty URLs leave the current logo untouched.
        if (TextUtils.isEmpty(logoUrl)) {
            return
        }
        if (!isFinishing) {
            try {
                // Glide throws IllegalArgumentException when loading for a destroyed activity.
                // That case is ignored rather than crashing.
                GlideApp.with(this).asBitmap().load(logoUrl).into(mDrawerLogoArea!!)
            } catch (e: IllegalArgumentException) {
            }

        }
    }

    private fun getLogo() {
        // The logo depends on the current price mode; the callback holds this activity to apply
        // the result.
        Api.getService().getLogo(mPriceMode).enqueue(LogoCallback(this))
    }

    companion object
}
