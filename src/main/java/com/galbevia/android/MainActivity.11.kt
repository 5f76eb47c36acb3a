package com.galbevia.android

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.View.OnKeyListener
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import butterknife.BindView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.sylelia.android.data.CompanyGroup
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.User
import com.sylelia.android.data.Utils
import com.galbevia.android.controllers.CheckableImageView
import com.galbevia.android.controllers.DrawerItemWidget
import com.galbevia.android.fragments.dialogs.UpdateDialog
import com.galbevia.android.fragments.jewelryBuilder.JewelryBuilderParentFragment
import com.galbevia.android.fragments.search.SearchFragmentBase
import com.galbevia.android.fragments.search.SearchMainFragment
import com.galbevia.android.network.Api
import com.galbevia.android.utils.DecimalDigitsInputFilter
import com.galbevia.android.utils.InputFilterMinMax
import com.galbevia.android.utils.UpdateManager
import com.galbevia.android.utils.ViewUtils

class MainActivity : VdbBaseActivity(),
    SearchMainFragment.SearchRequestedListener,
    SearchMainFragment.GemTypeColorModeSelected,
    SearchMainFragment.JewSubtypeModeSelected, View.OnClickListener,
    UpdateManager.OnNewVersionAvailableListener,
    CheckableImageView.OnCheckedChangeListener, SearchFragmentBase.ToolbarIconsVisibilityListener,
    JewelryBuilderParentFragment.fragmentAddedListener, VdbBaseActivity.PublicLoginListener {
    private val loginSignUpRunnable: Runnable

    var mCurrentMarkup: String? = null
    var mCurrentUnit: String? = null
    @JvmField
    var blockUIInteractionForBreadCrumbs = false
    private fun updateMarkupPrice(markupPrice: String, markupUnit: String) {
        // With the jewelry builder enabled, the breadcrumb alert is shown instead while
        // breadcrumbs block the UI or the mode is not already markup; mode and markup stay
        // unchanged.
        if (CustomSettings.getCustomApp().isJewelryBuilderEnabled && (blockUIInteractionForBreadCrumbs || mPriceMode != 2)) {
            showBreadCrumbAlertPopUp(null, null, null, "price_mode_change")
            return
        }
        if (CustomSettings.getCustomApp().isJewelryBuilderEnabled && (blockUIInteractionForBreadCrumbs || mPriceMode != 2)) {
            showBreadCrumbAlertPopUp(null, null, null, "price_mode_change")
            return
        }
        if (mAdminOptionSelected != null && mAdminOptionSelected != null)
            mAdminOptionSelected!!.setSelected(false)
        // The selection highlight moves from the previously selected admin option to the markup
        // item.
        mAdminOptionSelected = mMarkUpItemView
        if (mAdminOptionSelected != null)
            mAdminOptionSelected!!.setSelected(true)
        changeHamburgerColor(mToolbar, mColors.menu_orange_price_mode_hamburger_icon_color)
        mPriceMode = 2
        searchPreferences.setSearchMode(this, mPriceMode)
        if (mDrawerLayout != null) {
            mDrawerLayout!!.closeDrawer(mDrawerLayoutContent!!)
        }

        // Without a signed user, 0 is sent as the user id.
        var loggedInUserId = 0
        if (SignedUser.userAvailable()) {
            loggedInUserId = SignedUser.getUserId()
        }
        // The progress dialog is shown before the request; the callback receives the new amount
        // and unit.
        showProgressDialog()
        Api.getService().setMarkup(loggedInUserId, markupPrice, markupUnit, mProductTypeString)
            .enqueue(updateMarkupPriceCallback(this, markupPrice, markupUnit))
    }

    /**
     * Finds the navigation icon view of the toolbar through its content description.
     */
    private fun getToolbarNavigationIcon(toolbar:Toolbar): View? {
        //check if contentDescription previously was set
        val hadContentDescription = !TextUtils.isEmpty(toolbar.navigationContentDescription)
        // A placeholder description is set when none exists so that findViewsWithText can locate
        // the navigation button by that text; the toolbar's own description is reused when
        // present.
        val contentDescription: CharSequence = if (!hadContentDescription) "navigationIcon" else toolbar.navigationContentDescription.toString()
        toolbar.navigationContentDescription = contentDescription
        val potentialViews = ArrayList<View>()
        //find the view based on it's content description, set programmatically or with android:contentDescription
        toolbar.findViewsWithText(potentialViews, contentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        //Nav icon is always instantiated at this point because calling setNavigationContentDescription ensures its existence
        var navIcon: View? = null
        // The first view matching the description is taken as the navigation button; null is
        // returned when nothing matches.
        if (potentialViews.size > 0) {
            navIcon = potentialViews[0] //navigation icon is ImageButton
        }
        //Clear content description if not previously present
        if (!hadContentDescription) {
            // The placeholder is removed again, so the toolbar keeps the empty description it had
            // before the lookup.
            toolbar.navigationContentDescription = null
        }
        return navIcon
    }

    private var navDrawable: Drawable? = null

    /*
     * Changes color of the hamburger icon menu.
     */
    private fun changeHamburgerColor(toolbar:Toolbar, color:Int){
        val navButtonView: ImageButton? = getToolbarNavigationIcon(toolbar) as ImageButton?;
        val hamburger: Drawable? = navButtonView?.drawable;
        // mutate() gives this button its own drawable state, so the color filter does not tint
        // other users of the same drawable resource.
        navDrawable = hamburger?.mutate()
        // MULTIPLY scales each channel of the icon by the color, so a white icon takes on the
        // given color exactly.
        navDrawable?.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    // price modes: 0 = don't show price, 1 = base price, 2 = markup price
    fun updateHamburgerColor(){
        if (mPriceMode == 2){
            changeHamburgerColor(mToolbar, mColors.menu_orange_price_mode_hamburger_icon_color)
        }
        else if (mPriceMode == 0){
            changeHamburgerColor(mToolbar, mColors.menu_green_price_mode_hamburger_icon_color)
        }
        else {
            changeHamburgerColor(mToolbar, mColors.main_bg_icon_color)
        }
    }

    fun onBasePriceClick(view: View) {

        handlePriceModeChange(view, 1)

    }

    fun onDontShowPriceClick(view: View) {


        handlePriceModeChange(view, 0)

    }

    fun onMarkupPriceClick(view: View) {

        handlePriceModeChange(view, 2)

    }

    override fun onNewVersionAvailable(newVersionAvailable: Boolean, message: String?, storeUrl: String?) {
        // The update dialog is shown only while this window has focus, and it is reused across
        // calls while it exists.
        if (newVersionAvailable && hasWindowFocus()) {
            try {

                if (updateDialog == null) {
                    updateDialog = UpdateDialog.getInstance(message, storeUrl)
                }
                if (updateDialog != null && !updateDialog!!.isVisible) {
                    if (updateDialog != null)
                        // Not cancelable, so back or an outside touch does not dismiss it.
                        updateDialog!!.setCancelable(false)
                    if (updateDialog != null)
                        updateDialog!!.show(supportFragmentManager, "dialog")
                }
            } catch (e: Exception) {
                // A failure while showing the dialog is recorded in Crashlytics instead of being
                // thrown.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    override fun dismissDialog() {
        if (updateDialog != null && updateDialog!!.isVisible) {
            if (updateDialog != null)
                updateDialog!!.dismiss()
            // Clearing the reference makes the next update notice build a new dialog with its own
            // message and store link.
            updateDialog = null
        }
    }

    private var mAdminOptionSelected: View? = null

    private fun initAdminOptions(user: User, companyGroupList: List<CompanyGroup>) {

        val profile = drawerProfileLayout
        setCompanyGroupItems(mProductTypeString)

        // Check if the company wants to Force the green price mode
        if (user.forceGreenPriceProfile()) {
            mDrawerMarkUpLayout?.visibility = View.GONE
            mPriceMode = 0
        }
        when {
            user.forceGreenPriceProfile() -> {
                mDrawerMarkUpLayout?.visibility = View.GONE
                mPriceMode = 0
                searchPreferences.setSearchMode(this, mPriceMode)
                changeHamburgerColor(mToolbar, mColors.menu_green_price_mode_hamburger_icon_color)
                refreshScreens(0)
            }
            // When the price profile is hidden, markup mode (2) is always applied and saved; the
            // markup editor is shown only if the user may edit it.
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

                mPriceMode = 2
                searchPreferences.setSearchMode(this, mPriceMode)
                changeHamburgerColor(mToolbar, mColors.menu_orange_price_mode_hamburger_icon_color)
                refreshScreens(2)
            }
            // With a price-mode lock, the profile click listeners are removed so the mode cannot
            // be changed from the drawer; the current mode is kept and only the icon color follows
            // it.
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
                    // When the markup box is hidden, the markup item gets 16dp padding on every
                    // side.
                    orangePriceMode?.setPadding(ViewUtils.parseDpValues(16), ViewUtils.parseDpValues(16), ViewUtils.parseDpValues(16), ViewUtils.parseDpValues(16))
                }

                // Focus moves to the profile view so the markup field does not hold focus.
                profile?.requestFocus()
            }
        }


    }

    fun setUpMarkUpPriceEditText() {

        if (mMarkupPriceEditText != null) {
            // The input filters limit the number of digits and keep values within 0.00 to 999.999.
            mMarkupPriceEditText?.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(5, 3), InputFilterMinMax("0.00", "999.999"))
        }
        mCurrentMarkup = SignedUser.getUser().markupAmount
        mCurrentUnit = SignedUser.getUser().markupUnit
        if (mMarkupPriceEditText != null) {
            mMarkupPriceEditText?.setText(mCurrentMarkup)
        }
        // Puts the cursor at the end of the restored text, or at 0 when there is no text.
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

    fun checkMarkupPrice() {
        if (mMarkupPriceEditText == null || mUnitTextView == null) {
            return
        }
        var markupAmount = "${mMarkupPriceEditText?.getText()}"
        var unit = "${mUnitTextView?.getText()}"
        val priceString = markupAmount
        // An empty field, a lone "." or a zero value becomes "0.00"; any other value is formatted
        // by the shared double-decimal formatter, so the comparison below works on the normalized
        // text.
        markupAmount = if (TextUtils.isEmpty(priceString) || TextUtils.equals(priceString, ".") || priceString.toFloat() == 0f) "0.00" else Utils.doubleDecimalFormatter().format(priceString.toFloat())
        // When nothing changed, no request is sent and the field is reset to the stored markup
        // text.
        if (markupAmount == mCurrentMarkup && unit == mCurrentUnit) {
            if (mMarkupPriceEditText != null) {
                mMarkupPriceEditText?.setText(mCurrentMarkup)
            }
        } else {
            updateMarkupPrice(markupAmount, unit)
        }
    }

    override fun setToolbarIconsVisibility() {
        setToolbarIconsVisibility(false, false, false)
    }

    fun onLoginSignUpClick(view: View) {

        // The login action is stored so that it can run once the drawer has closed. If the drawer
        // is already closed, it runs at once and is cleared.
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



    fun onHomeClick(view: View) {
        // The home action is ignored while auctionID is non-zero.
        if (auctionID == 0) {
            defaultMenuActions(view, "home")
        }
    }

    var pendingDrawerClosedRunnable: Runnable? = null

    private var auctionID = 0
    private var updateDialog: UpdateDialog? = null

    @JvmField
    @BindView(R.id.drawer)
    var mDrawerLayout: DrawerLayout? = null
    @JvmField
    @BindView(R.id.drawer_markup_layout)
    var mDrawerMarkUpLayout: View? = null
    @JvmField
    @BindView(R.id.drawer_content)
    var mDrawerLayoutContent: RelativeLayout? = null


    @JvmField
    @BindView(R.id.drawer_item_show_base_price)
    var whitePriceMode: DrawerItemWidget? = null
    @JvmField
    @BindView(R.id.drawer_item_dont_show_price)
    var greenPriceMode: DrawerItemWidget? = null
    @JvmField
    @BindView(R.id.drawer_item_markup_price)
    var orangePriceMode: DrawerItemWidget? = null
    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar
    @JvmField
    @BindView(R.id.arrow)
    var drawerHeaderArrow: ImageView? = null
    @JvmField
    @BindView(R.id.drawer_item_profile)
    var drawerProfileLayout: View? = null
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
    @BindView(R.id.user_name_container)
    var mUserNameContainer: View? = null
    @JvmField
    @BindView(R.id.markup_edittext_parent_layout)
    var markupEdittextParentLayout: LinearLayout? = null

}
