package com.galbevia.android

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.ButterKnife
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.DataUtils
import com.sylelia.android.data.SearchPreferences
import com.sylelia.android.data.SignedUser
import com.galbevia.android.controllers.CheckableImageView
import com.galbevia.android.controllers.DrawerItemWidget
import com.galbevia.android.controllers.SavedSearchManager
import com.galbevia.android.databinding.ActivityMainBinding
import com.galbevia.android.fragments.HomeFragment
import com.galbevia.android.fragments.jewelryBuilder.JewelryBuilderParentFragment
import com.galbevia.android.fragments.search.SearchFragmentBase
import com.galbevia.android.fragments.search.SearchMainFragment
import com.galbevia.android.treeView.holder.SimpleViewHolder
import com.galbevia.android.treeView.model.TreeNode
import com.galbevia.android.treeView.view.AndroidTreeView
import com.galbevia.android.utils.FireBaseAnalyticsUtil
import com.galbevia.android.utils.UpdateManager
import com.galbevia.android.utils.ViewUtils
import com.galbevia.android.viewModels.BaseViewModel
import com.galbevia.android.viewModels.UnifiedFavoritesViewModel

/**
 *
 * Main class of the VDB application.
 * Contains Side drawer and main fragment container.
 *
 */
class MainActivity : VdbBaseActivity(), SearchMainFragment.SearchRequestedListener,
    SearchMainFragment.GemTypeColorModeSelected, SearchMainFragment.JewSubtypeModeSelected, View.OnClickListener,
    UpdateManager.OnNewVersionAvailableListener, CheckableImageView.OnCheckedChangeListener,
    SearchFragmentBase.ToolbarIconsVisibilityListener, JewelryBuilderParentFragment.fragmentAddedListener,
    VdbBaseActivity.PublicLoginListener {

    private lateinit var binding: ActivityMainBinding

    @BindView(R.id.drawer)
    @JvmField
    var mDrawerLayout: DrawerLayout? = null

    @BindView(R.id.mask_vdb)
    @JvmField
    var mVdbLogo: ImageView? = null

    @BindView(R.id.logo_area)
    @JvmField
    var mDrawerLogoArea: ImageView? = null

    @BindView(R.id.powered_by)
    @JvmField
    var mPoweredByVdb: TextView? = null

    @BindView(R.id.arrow)
    @JvmField
    var drawerHeaderArrow: ImageView? = null

    @BindView(R.id.child_drawer)
    @JvmField
    var mChildDrawer: RelativeLayout? = null

    @BindView(R.id.custom_child_drawer)
    @JvmField
    var mCustomChildDrawer: RelativeLayout? = null

    @BindView(R.id.user_name_container)
    @JvmField
    var mUserNameContainer: View? = null

    @BindView(R.id.custom_hamburger_container)
    @JvmField
    var mHamburgerCustomizedView: LinearLayout? = null

    @BindView(R.id.group_text_view)
    @JvmField
    var mGroupTextView: TextView? = null

    @BindView(R.id.triStateLayout)
    @JvmField
    var triStateLayout: ViewGroup? = null

    @BindView(R.id.drawer_content)
    @JvmField
    var mDrawerLayoutContent: RelativeLayout? = null

    @BindView(R.id.drawer_item_home)
    @JvmField
    var drawerItemHome: View? = null

    @BindView(R.id.drawer_item_search)
    @JvmField
    var drawerItemSearch: View? = null

    @BindView(R.id.toolbar)
    @JvmField
    var mToolbar: Toolbar? = null

    @BindView(R.id.drawer_item_show_base_price)
    @JvmField
    var whitePriceMode: DrawerItemWidget? = null

    @BindView(R.id.drawer_item_dont_show_price)
    @JvmField
    var greenPriceMode: DrawerItemWidget? = null

    @BindView(R.id.drawer_item_markup_price)
    @JvmField
    var orangePriceMode: DrawerItemWidget? = null
    private var savedSearch: String? = null
    private var mLastViewSelected: View? = null
    private var pendingMenuItemSelection: String? = null
    private var pendingActionType: String? = null
    private var pendingActionName: String? = null
    private lateinit var actionBarDrawerToggle: ActionBarDrawerToggle
    private var previousProductType: String? = null
    private var skipDefaultMenuSelection = false
    private lateinit var savedSearchManager: SavedSearchManager
    private var pendingAction: String? = null
    private var tView: AndroidTreeView? = null
    private lateinit var unifiedFavoritesViewModel: UnifiedFavoritesViewModel
    private lateinit var baseViewModel: BaseViewModel
    private var fireBaseAnalyticsUtil: FireBaseAnalyticsUtil? = null
    private val treeNodeClickListener: TreeNode.TreeNodeClickListener

    /**
     * Hides the custom logo area and shows the default logo chosen from mColors. "Powered by" is
     * shown only when requested.
     */
    fun showFallbackLogo(showPoweredByVdb: Boolean) {
        mDrawerLogoArea?.visibility = View.GONE
        mVdbLogo?.visibility = View.VISIBLE
        mVdbLogo?.setImageResource(ViewUtils.getHamburgerDefaultLogo(mColors))
        mPoweredByVdb?.visibility = if (showPoweredByVdb) View.VISIBLE else View.GONE
    }

    /**
     * The title is always stored in the settings. The toolbar is updated only when the visible
     * fragment is a HomeFragment, either directly or as the first breadcrumb of the jewelry
     * builder parent.
     */
    fun setHomePageTitle(homePageTitle: String?) {
        CustomSettings.customApp.customHomePageTitle = homePageTitle
        var homeFragmentInstance = supportFragmentManager.findFragmentById(R.id.main_fragment_container)
        if (CustomSettings.customApp.isJewelryBuilderEnabled && homeFragmentInstance is JewelryBuilderParentFragment) {
            val fragmentList = homeFragmentInstance.breadCrumbFragmentList
            // With an empty breadcrumb list the parent fragment is kept, so the check below fails
            // and the toolbar title is left unchanged.
            if (!fragmentList.isEmpty()) {
                homeFragmentInstance = fragmentList[0]
            }
        }
        if (homeFragmentInstance is HomeFragment) {
            setToolbarTitle(CustomSettings.customApp.getHomePageTitle())
        }
    }

    /**
     * Keeps at most one drawer item selected and closes the drawer. A null view clears the
     * selection.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)

        baseViewModel = ViewModelProvider(this).get(BaseViewModel::class.java)
        unifiedFavoritesViewModel = ViewModelProvider(this).get(UnifiedFavoritesViewModel::class.java)
        savedSearchManager = SavedSearchManager()

        // The layout must be set before ButterKnife.bind, or every @BindView field stays null.
        setContentView(R.layout.activity_main)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

        fireBaseAnalyticsUtil = FireBaseAnalyticsUtil()
        val illuminexApplication = application as IlluminexApplication

        // Binding must happen before setSupportActionBar, which needs the bound mToolbar.
        ButterKnife.bind(this)
        setSupportActionBar(mToolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }

        initListeners()
        if (CustomSettings.customApp.isJewelryBuilderEnabled) {
            setJewelryBuilderParentFragment()
        }

        // A private login with a public home page and no token gets a reduced drawer. The
        // hamburger menu is loaded with "visibility_public", and the custom tree and logo are
        // built only in the loaded callback.
        if (ViewUtils.privateLoginWithPublicHomePageAndNoToken()) {
            onHomeClick(drawerItemHome)
            if (mDrawerLayoutContent != null) {
                mDrawerLayoutContent!!.visibility = View.VISIBLE
            }
            // actionBarDrawerToggle is lateinit, so it must already be assigned here; otherwise
            // this access throws UninitializedPropertyAccessException.
            actionBarDrawerToggle.setDrawerIndicatorEnabled(true)
            changeHamburgerColor(mToolbar!!, mColors.main_bg_icon_color)

            hideLabgrownIcon()
            hideViewsForPrivateLogin()
            HamburgerManager.getInstance()
                .loadHamburgerData(this as Activity, object : CustomSettings.CustomSettingsCallback {
                    override fun onCustomSettingsLoaded() {
                        setCustomViewForHamburger(false)
                        setCustomHamburgerLogo()
                    }

                    override fun goBack() {

                    }
                }, "visibility_public")
            setCustomSettings()
        } else {
            // The ad banner launches on ACTION_UP. The listener returns the activity's
            // onTouchEvent result, so when that is false the view still handles the touch itself.
            drawerItemSearch?.setOnTouchListener { view, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_UP) {

                    launchAdBanner(mWhiteMode, mProductTypeString, mPriceMode)
                }
                super.onTouchEvent(motionEvent)
            }

            previousProductType = intent.getStringExtra("previous_product_type")
            setData()
            restoreSavedBundle(savedInstanceState)
            initAdminOptions()
            // Custom navigation swaps the standard child drawer for the tree-based one. Exactly
            // one of the two is visible.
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

            if (SearchPreferences.getIsNotInterested(this)) {
                showNotificationPermissionBar()
            }
        }
    }

    private fun setLabels() {
        whitePriceMode?.setItemText(getLocalizedString("show_base_price"))
        greenPriceMode?.setItemText(getLocalizedString("dont_show_price_vendor_info"))
        orangePriceMode?.setItemText(getLocalizedString("show_markup_price"))
        mGroupTextView?.setText(getLocalizedString("choose_search_group"))
        mPoweredByVdb?.setText(getLocalizedString("powered_by_vdb"))
    }

    /**
     * A logo from the menu items takes precedence. Otherwise the default logo is shown, and
     * "powered by" stays hidden unless this is a custom application with showPoweredByVdb set.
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

    private fun hideViewsForPrivateLogin() {
        drawerHeaderArrow?.visibility = View.GONE
        triStateLayout?.visibility = View.GONE
        mUserNameContainer?.visibility = View.GONE
    }

    /**
     * Rebuilds the drawer tree on every call. The node to select is chosen in this order: the
     * tree's default node (unless skipDefaultMenuSelection is set), then the pendingAction deep
     * link, then pendingMenuItemSelection, then the pendingActionType and pendingActionName pair.
     * Each pending value is cleared only when its node is found, so a value that matches no node
     * stays pending for the next rebuild.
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
            // A default node inside a group is expanded so it is visible. Only its direct parent
            // is expanded, not higher ancestors.
            if (defaultNode.parent != defaultNode.root) {
                tView?.expandNode(defaultNode.parent)
            }
            treeNodeClickListener.onClick(defaultNode, defaultNode.value)
            nodeToBeSelected = defaultNode
        } else {
            if (!TextUtils.isEmpty(pendingAction)) {
                val data = Uri.parse(pendingAction)
                val productType = data.getQueryParameter("saved_search")
                if (productType != null) {
                    // The saved_search query parameter, when present, becomes the product type for
                    // the saved search deep link.
                    savedSearch = DataUtils.getSavedSearchDeepLink(data, null, productType)
                }
                val desiredNode = tView?.findNode(tView?.mRoot, pendingAction)
                if (desiredNode != null) {
                    if (defaultNode != null && defaultNode.parent != defaultNode.root) {
                        tView?.expandNode(desiredNode.parent)
                    }
                    // A non-selectable item is still clicked below, so its action runs, but it is
                    // not highlighted.
                    nodeToBeSelected = if ((desiredNode.value as SimpleViewHolder.MenuItem).menu_selectable) {
                        desiredNode
                    } else null

                    pendingAction = null
                    val intent = intent
                    // The extra is removed so the same deep link is not replayed when
                    // pendingAction is read from the intent again.
                    if (intent != null && intent.hasExtra("pending_action")) {
                        intent.removeExtra("pending_action")
                    }

                    treeNodeClickListener.onClick(desiredNode, desiredNode.value)
                }

            } else if (!TextUtils.isEmpty(pendingMenuItemSelection)) {
                val desiredNode = tView?.findNode(tView?.mRoot, pendingMenuItemSelection)
                if (desiredNode != null) {
                    // This branch only highlights and expands the node. Unlike the other branches,
                    // it never calls the click listener.
                    nodeToBeSelected = if ((desiredNode.value as SimpleViewHolder.MenuItem).menu_selectable) {
                        desiredNode
                    } else null

                    var parentNode = desiredNode
                    // Walks up and expands every ancestor until the node just below the root, so a
                    // deeply nested item becomes visible.
                    while (parentNode?.parent != null && parentNode.parent != parentNode.root) {
                        tView?.expandNode(parentNode.parent)
                        parentNode = parentNode.parent
                    }
                    pendingMenuItemSelection = null
                }

            } else if (!TextUtils.isEmpty(pendingActionType) && !TextUtils.isEmpty(pendingActionName)) {
                val desiredNode = tView?.findNode(tView?.mRoot, pendingActionType, pendingActionName, getCurrentProductType())
                if (desiredNode != null) {
                    // For a type and name match, both the highlight and the click happen only when
                    // the item is selectable.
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

        // Clears the container first so repeated rebuilds do not stack several trees.
        mHamburgerCustomizedView?.removeAllViews()
        mHamburgerCustomizedView?.addView(tView?.view)

        // if the jewelry builder is on, no fragment is opened by default
        if (!CustomSettings.customApp.isJewelryBuilderEnabled && nodeToBeSelected == null) {
            nodeToBeSelected = tView?.defaultNode
            treeNodeClickListener.onClick(defaultNode, tView?.defaultNode?.value)
        }
        if (nodeToBeSelected != null) {
            selectNodeAtFirstLaunch(nodeToBeSelected)
        }

        if (jewelryBuilderPublicLogin) {
            // selectionStateChange is posted to run 500 ms later, not inline.
            mHamburgerCustomizedView?.postDelayed({ selectionStateChange() }, 500)
        }

    }

    companion object

}
