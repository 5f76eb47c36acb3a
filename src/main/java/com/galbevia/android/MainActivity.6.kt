package com.galbevia.android

import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.DiamondDefaultTheme
import com.sylelia.android.data.SignedUser
import com.galbevia.android.controllers.CheckableImageView
import com.galbevia.android.controllers.MultiSwitch
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.databinding.ActivityMainBinding
import com.galbevia.android.fragments.HomeFragment
import com.galbevia.android.fragments.VdbBaseFragment
import com.galbevia.android.fragments.jewelryBuilder.JewelryBuilderParentFragment
import com.galbevia.android.fragments.search.SearchFragmentBase
import com.galbevia.android.fragments.search.SearchMainFragment
import com.galbevia.android.treeView.holder.SimpleViewHolder
import com.galbevia.android.treeView.model.TreeNode
import com.galbevia.android.treeView.view.AndroidTreeView
import com.galbevia.android.utils.AdBannerUtils
import com.galbevia.android.utils.NumberTextWatcher
import com.galbevia.android.utils.ThemePreferences
import com.galbevia.android.utils.UpdateManager
import com.galbevia.android.utils.ViewUtils
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

class MainActivity : VdbBaseActivity(), SearchMainFragment.SearchRequestedListener, SearchMainFragment.GemTypeColorModeSelected, SearchMainFragment.JewSubtypeModeSelected, View.OnClickListener, UpdateManager.OnNewVersionAvailableListener, CheckableImageView.OnCheckedChangeListener, SearchFragmentBase.ToolbarIconsVisibilityListener, JewelryBuilderParentFragment.fragmentAddedListener, VdbBaseActivity.PublicLoginListener {
    private lateinit var binding: ActivityMainBinding

    @JvmField
    @BindView(R.id.toolbar_title)
    var mToolbarTitle: TextView? = null

    @JvmField
    @BindView(R.id.user_profile_icon)
    var mUserNameIcon: ImageView? = null

    @JvmField
    @BindView(R.id.drawer_content)
    var mDrawerLayoutContent: RelativeLayout? = null

    @JvmField
    @BindView(R.id.powered_by)
    var mPoweredByVdb: TextView? = null

    @JvmField
    @BindView(R.id.user_info_view)
    var mUserInfoView: View? = null

    @JvmField
    @BindView(R.id.arrow)
    var drawerHeaderArrow: ImageView? = null

    @JvmField
    @BindView(R.id.mask_vdb)
    var mVdbLogo: ImageView? = null

    @JvmField
    @BindView(R.id.user_name)
    var userNameTextView: VdbTextWidget? = null

    @JvmField
    @BindView(R.id.admin_items)
    var mAdminView: View? = null

    private var mCurrentMarkup: String? = null

    @JvmField
    @BindView(R.id.markup_item)
    var mMarkUpItemView: View? = null

    @JvmField
    @BindView(R.id.markup_percent)
    var mMarkupPriceEditText: EditText? = null

    @JvmField
    @BindView(R.id.markup_unit)
    var mUnitTextView: TextView? = null

    @JvmField
    @BindView(R.id.group_text_view)
    var mGroupTextView: TextView? = null

    @JvmField
    @BindView(R.id.item_type_switch)
    var itemTypeSwitch: MultiSwitch? = null

    @JvmField
    @BindView(R.id.user_name_container)
    var mUserNameContainer: View? = null

    private var tView: AndroidTreeView? = null
    /**
     * Syncs the drawer tree with the jewelry builder's first breadcrumb. It acts only when that
     * builder fills the main container and has at least one breadcrumb.
     */
    private fun selectionStateChange() {
        val f =
            supportFragmentManager.findFragmentById(R.id.main_fragment_container)
        if (f is JewelryBuilderParentFragment) {
            val jewelryBuilderParentFragment = f
            if (jewelryBuilderParentFragment.breadCrumbFragmentList.size > 0) {
                // Only the root breadcrumb decides the drawer entry, not the fragment currently on
                // top.
                val vdbBaseFragment = jewelryBuilderParentFragment.breadCrumbFragmentList[0] as VdbBaseFragment
                var currentlySelected: TreeNode? = null
                if (vdbBaseFragment is SearchMainFragment) {
                    // A search root maps to the "new_search" node and a home root to the "home"
                    // node. Any other root, or a missing tree view, leaves the selection
                    // unchanged.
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
                    // Order matters: the node is marked selected before collapse handling runs,
                    // and the selection state is spread to the rest of the tree last.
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
            // The node value must be a MenuItem, otherwise this cast throws.
            val menuItem = nodeToBeSelected.value as SimpleViewHolder.MenuItem
            // A public user opening a private node is sent to the login screen
            if (menuItem.private_action && checkPublicUser()) {
                // This activity is finished after starting login, so back navigation does not
                // return to the private node.
                goToLoginActivity(true)
                finish()
                return@post
            }
            // The "sign_in" entry is never marked selected. It starts an action rather than
            // showing a screen.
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
        // Valid resource ids are positive, so zero or a negative id clears the title instead of
        // looking up a string.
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
                    // Losing focus hides the cursor, runs the markup check and closes the
                    // keyboard. Gaining focus shows the cursor again.
                    if (!b) {
                        editText.isCursorVisible = b
                        checkMarkupPrice()
                        UIUtil.hideKeyboard(this@MainActivity, editText)
                    } else {
                        editText.isCursorVisible = b
                        // A null or empty markup is caught here before toFloat runs. A zero markup
                        // such as "0" or "0.00" also clears the field, so the user types a fresh
                        // value instead of editing a zero.
                        if (TextUtils.isEmpty(mCurrentMarkup)) {
                            editText.setText("")
                        } else if (mCurrentMarkup?.toFloat() == 0.toFloat()) {
                            editText.setText("")
                        }
                    }
                }
        }
        if (itemTypeSwitch != null) {
            // The ad flags are set before the tag is matched, so every switch marks an ad as
            // pending, even for a tag not listed below.
            itemTypeSwitch!!.setListener { button ->
                AdBannerUtils.pending_ad_display = true
                AdBannerUtils.ACTIVITY_TYPE =
                    "product_switch"
                // Tags map to theme indexes: diamond 0, gemstone 1, jewelry 2, lab_grown_diamond
                // 3. Each branch stores the index and then applies the theme for that same index,
                // so the two always agree.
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

        // The online auction house app shows the auction row titled as the marketplace. The stock
        // app hides the row but still sets the auction house title and icon. Other custom apps
        // only hide the row.
        if (CustomSettings.isVDBOnlineAuctionHouse(this)) {
            binding.llAuctionapp?.visibility = View.VISIBLE

            binding.txtAuctionhouse.title =
                MainActivity@ this.getString(R.string.drawer_vdbmarketplace)
            binding.txtAuctionhouse.setImageResource(R.drawable.ic_vdb_logo)
        } else {
            if (!CustomSettings.isCustomApplication(this)) {
                binding.llAuctionapp?.visibility = View.GONE
                binding.txtAuctionhouse.title = MainActivity@ this.getString(R.string.drawer_vdbauctionhouse)
                binding.txtAuctionhouse.setImageResource(R.drawable.ic_auction_bid_view)
            } else {
                binding.llAuctionapp?.visibility = View.GONE
            }
        }

        // The drawer listener is bound after the auction row has been configured.
        initDrawerListener()
    }

    /**
     * Method to set custom settings into the menu
     * Colors, fonts, etc
     */
    private fun setCustomSettings() {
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
        // Custom apps always use their own colours for the menu. In the stock app, only
        // lab_grown_diamond swaps in the default diamond theme colours. These views must already
        // be bound, or the !! throws.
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
        // The markup item switches between the price-mode off and on colours drawn over its
        // existing background.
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
        // This must stay after the earlier title colouring, because the exclusive auction app
        // overrides the toolbar title colour with the global font colour.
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
        try {
            // A company logo is set only when isDefault is exactly false. True or null leaves the
            // logo unchanged.
            if (CustomSettings.customApp.isDefault == false) CustomSettings.setCompanyLogo(mVdbLogo!!)
        } catch (e: Exception) {
            e.printStackTrace()
            // If setting the logo fails, custom apps keep whatever logo is already shown. Only the
            // stock app falls back to the default hamburger logo.
            if (CustomSettings.isCustomApplication(this)) return
            mVdbLogo?.setImageResource(ViewUtils.getHamburgerDefaultLogo(mColors))
        }
    }

    companion object
}
