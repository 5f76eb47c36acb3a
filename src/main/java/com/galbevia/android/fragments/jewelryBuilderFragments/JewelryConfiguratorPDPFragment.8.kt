package com.galbevia.android.fragments.jewelryBuilderFragments

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.DataUtils
import com.sylelia.android.data.NewLocation
import com.sylelia.android.data.SignedUser
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.controllers.FixedBottomSection
import com.galbevia.android.controllers.JewelryBuilderDataManager
import com.galbevia.android.controllers.JewelryConfiguratorSelector
import com.galbevia.android.controllers.RequestItemDialog
import com.galbevia.android.controllers.StoneDetailHorizontalSection
import com.galbevia.android.controllers.StoneDetailVerticalSection
import com.galbevia.android.controllers.VDBSpinnerView
import com.galbevia.android.listeners.OnItemSelectedWithTagListener
import com.galbevia.android.utils.TimerTooltipUtils

/**
 * Product page for a configurable jewelry item. Bottom-bar and section buttons are routed by their
 * name string, and most actions require a full configuration first.
 */
class JewelryConfiguratorPDPFragment : StoneBaseFragment(),
    StoneDetailHorizontalSection.OnHorizontalButtonClickListener,
    StoneDetailVerticalSection.onVerticalButtonClickListener,
    StoneBaseFragment.onUpdateItemListener,
    FixedBottomSection.onFixedSectionButtonClickListener,
    RequestItemDialog.OnRequestPlacedListener,
    OnItemSelectedWithTagListener,
    JewelryConfiguratorSelector.OptionSelectListener,
    StoneBaseFragment.updateVariationMapListener {
    private lateinit var mStoneDetailVerticalSection: StoneDetailVerticalSection
    private var productSelectionBottomSheetDialog: BottomSheetDialog? = null
    private lateinit var vdbSpinnerSupplier: VDBSpinnerView
    private var isItemConfigurable: Boolean = false


    private fun showLoginLayout() {
        // Only public users are redirected. Signed-in users, or a host that is not a
        // VdbBaseActivity, get no action.
        if (SignedUser.isPublicUser()) {
            // its a public user redirection to login page
            if (activity is VdbBaseActivity) {
                (activity as VdbBaseActivity).goToLoginActivity(SignedUser.isPublicUser())
            }
        }

    }

    private fun refreshSupplierData() {
        val locations = mItem.locations
        if (locations != null && locations.size > 1) {
            // Several locations switch to the spinner. One location or none shows the static
            // vendor row instead.
            vdbSpinnerSupplier.visibility = View.VISIBLE
            mVendorLocation.visibility = View.GONE
            val newLocationList: ArrayList<NewLocation> = locations.let { ArrayList(it) }
        } else {
            mVendorLocation.visibility = View.VISIBLE
            vdbSpinnerSupplier.visibility = View.GONE
        }
        // Falls back to the first entry when no location matches
        var pos: Int? = 0
        for (location in locations ?: arrayListOf()) {
            if (id == location.id) {
                pos = locations?.indexOf(location)
                break
            }
        }
        // pos is nullable only because of the safe-call indexOf. When nothing matches it stays 0,
        // so the spinner starts on the first entry.
        pos?.let {
            vdbSpinnerSupplier.populateSpinner(it, locations, true, SupplierSpinnerListener(locations, this))
        }
    }

    internal fun setSupplierData(selectedLocation: String?) {
        val locations = mItem.locations
        var pos: Int = 0
        // Expects at least one location. A null list throws here, and an empty list throws on the
        // next line.
        val newLocationList: ArrayList<NewLocation> = locations!!.let { ArrayList(it) }
        var selectedLocationName: NewLocation = newLocationList.get(pos)
        selectedLocation?.let { locationName ->
            for (i in newLocationList) {
                if (TextUtils.equals(i.locationName, locationName)) {
                    selectedLocationName = i
                }
            }
        }
        if (newLocationList.size > 1) {
            vdbSpinnerSupplier.visibility = View.VISIBLE
            mVendorLocation.visibility = View.GONE
        } else if (newLocationList.size == 1) {
            vdbSpinnerSupplier.visibility = View.GONE
            mVendorLocation.visibility = View.VISIBLE
            mVendorLocation.setKeyText(getLocalizedString("location"))
            // The key and value styles differ, so swapping the two numbers changes how the row
            // looks.
            mVendorLocation.setKeyTypographyStyle(112)
            mVendorLocation.setValueTypographyStyle(107)
            mVendorLocation.setValueText(newLocationList.get(0).locationName)
        }
        setLocationData(selectedLocationName)
    }


    override fun onUpdateButtonItem(inCart: Boolean) {
        // Each update is posted to its own view's queue and runs after 500 ms on the main thread.
        // All three sections receive the same in-cart flag.
        stoneDetailHorizontalSection.postDelayed({
            stoneDetailHorizontalSection.updateCartRequestState(inCart)
        }, 500)
        mStoneDetailVerticalSection.postDelayed({
            mStoneDetailVerticalSection.updateCartRequestState(inCart)
        }, 500)
        getFixedBottomSection().postDelayed({
            getFixedBottomSection().updateCartRequestState(inCart)
        }, 500)
    }

    override fun onFixedSectionButtonClick(
        mView: View,
        name: String?,
        long_name: String?,
        description: String?,
        inputType: String?
    ) {
        // A null or empty button name returns before any branch, so no analytics is sent.
        if (TextUtils.isEmpty(name)) {
            return
        }
        when (name) {
            "ask_a_question" -> {
                callAnalytics(name, long_name, description, inputType, "primary")
                setUpQuestionDialog()
            }
            "ask_supplier" -> {
                callAnalytics(name, long_name, description, inputType, "primary")
                setPersonalizationData()
                setUpAskSupplierDialog()
            }
            "share" -> {
                if (activity != null && activity is VdbBaseActivity) {
                    if (checkPublicUser()) {
                        (activity as VdbBaseActivity).goToLoginActivity(true)
                        return
                    }
                    // Analytics fires only after the login check passes, so public users who are
                    // redirected are not counted.
                    setPersonalizationData()
                    shareItem()
                    callAnalytics(name, long_name, description, inputType, "primary")
                }
            }
            "rbr_contact" -> {
                callAnalytics(name, long_name, description, inputType, "primary")
                rbrDialog()
            }
            "add_to_bulk_request" -> {
                if (activity != null && activity is VdbBaseActivity && checkPublicUser()) {
                    (activity as VdbBaseActivity).goToLoginActivity(true)
                    return
                }

                // Removing an item already in the cart skips the configuration check. Only adding
                // requires a fully configured item.
                if (isItemInCart()) {
                    callAnalytics(name, long_name, description, inputType, "primary")
                    removeMultipleItemFromBulkRequest(
                        this,
                        false,
                        "request"
                    )
                } else {

                    if (notConfiguredFully()) {
                        configurationIncompleteDialog()
                        return
                    }

                    callAnalytics(name, long_name, description, inputType, "primary")
                    addItemToBulkRequestList()
                }

            }
            "buy", "hold", "memo" -> {
                // Configuration is checked before the memo check, so an unconfigured item shows
                // the incomplete dialog even when memo is not accepted.
                if (notConfiguredFully()) {
                    configurationIncompleteDialog()
                    return
                }
                if (TextUtils.equals(name, "memo") && !mItem.vendor_accepts_memo) {
                    TimerTooltipUtils.showTooltip(
                        mView,
                        getLocalizedString("company_doesnot_accept_memo_request"),
                        mColors,
                        resources.getDimension(R.dimen.tool_tip_padding),
                        false,
                        true
                    )
                    return
                }

                val bmhdata: ArrayList<CustomMenu.MenuItem> = getBMhList(name)

                // An empty menu list ends the click silently, with no dialog and no analytics.
                if (bmhdata.isNotEmpty()) {
                    val requestItemDialog = RequestItemDialog(
                        mColors,
                        bmhdata,
                        mItem,
                        this,
                        activity as VdbBaseActivity,
                        mCurrentLocation,
                        isItemConfigurable,
                        bmhdata.size
                    )
                    requestItemDialog.jewelryConfigData(jewelrySelectorParamObject)
                    // Refreshes the personalization map right before it is handed to the dialog,
                    // so the dialog gets the current values.
                    setPersonalizationData()
                    requestItemDialog.jewelryPersonalizationData(personalizationMap)
                    // The dialog can only be closed through its own buttons, not by back press or
                    // an outside tap.
                    requestItemDialog.setCancelable(false)
                    requestItemDialog.show(childFragmentManager, RequestItemDialog::class.java.name)
                    callAnalytics(name, long_name, description, inputType, "primary")
                }
            }
            "request" -> {
                // Here configuration is checked before login, the reverse of the bulk-request and
                // cart branches.
                if (notConfiguredFully()) {
                    configurationIncompleteDialog()
                    return
                }

                if (activity != null && activity is VdbBaseActivity && checkPublicUser()) {
                    (activity as VdbBaseActivity).goToLoginActivity(true)
                    return
                }

                val requestItemData: ArrayList<CustomMenu.MenuItem> =
                    DataUtils.filterMenuItemsWithoutAcceptedTerms(
                        getFixedBottomSection().requestMenuItems,
                        mPriceMode
                    )
                if (requestItemData.isNotEmpty()) {
                    val requestItemDialog = RequestItemDialog(
                        mColors,
                        requestItemData,
                        mItem,
                        this,
                        activity as VdbBaseActivity,
                        mCurrentLocation,
                        isItemConfigurable,
                        requestItemData.size
                    )
                    requestItemDialog.jewelryConfigData(jewelrySelectorParamObject)
                    setPersonalizationData()
                    requestItemDialog.jewelryPersonalizationData(personalizationMap)
                    requestItemDialog.setCancelable(false)
                    callAnalytics(name, long_name, description, inputType, "primary")
                    requestItemDialog.show(
                        childFragmentManager,
                        RequestItemDialog::class.java.name
                    )
                }
            }
            "add_to_cart", "add_to_order_cart" -> {
                // Tapping add while the item is already in the cart does nothing.
                if (!isItemInCart()) {
                    if (activity != null && activity is VdbBaseActivity && checkPublicUser()) {
                        (activity as VdbBaseActivity).goToLoginActivity(true)
                        return
                    }
                    if (notConfiguredFully()) {
                        configurationIncompleteDialog()
                    } else {
                        callAnalytics(name, long_name, description, inputType, "primary")
                        addToCart()
                    }
                }
            }

            "jewelry_builder_button" -> {
                if (notConfiguredFully()) {
                    configurationIncompleteDialog()
                } else {
                    callAnalytics(name, long_name, description, inputType, "primary")

                    // In the second flow the stone type is already known from the data manager, so
                    // the picker is skipped.
                    if (enterSecondFlow) {
                        chooseSpecificProduct(JewelryBuilderDataManager.getStoneProductType())
                    } else {
                        productSelectionPopUp()
                    }
                }
            }

            "contact" -> {
                callAnalytics(name, long_name, description, inputType, "primary")
                setUpQuestionDialog()
            }

            else -> {
                if (context != null)
                    // Any unhandled button name is shown as a toast of its raw name.
                    Toast.makeText(requireContext(), name, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun productSelectionPopUp() {
        if (context != null) {
            if (mCustomMenu.jewelryBuilderChooseStone != null) {
                val namesOfTheStockType: ArrayList<CustomMenu.MenuItem> = getFilteredStockTypes()
                if (namesOfTheStockType.size > 1) {
                    // The sheet is built only on the first call. Later calls show the cached sheet
                    // with the rows from that first build.
                    if (productSelectionBottomSheetDialog == null) {
                        productSelectionBottomSheetDialog = BottomSheetDialog(requireContext())
                        val view: LinearLayout =
                            layoutInflater.inflate(
                                R.layout.choose_stone_bottom_sheet_dialog,
                                null
                            ) as LinearLayout
                        view.findViewById<TextView>(R.id.title).text =
                            mCustomMenu.jewelryBuilderChooseStone?.longName
                        for (item in namesOfTheStockType) {
                            val tv = TextView(requireContext())

                            val layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            // Margins and padding set this way are raw pixels, not dp, so their
                            // visual size depends on screen density.
                            layoutParams.setMargins(0, 1, 0, 0)

                            tv.layoutParams = layoutParams
                            tv.gravity = Gravity.CENTER
                            tv.setPadding(0, 15, 0, 20)
                            //setting the text size
                            tv.textSize = 16f
                            tv.setBackgroundColor(
                                ResourcesCompat.getColor(
                                    resources,
                                    R.color.item_bg_color_bottom_sheet,
                                    activity?.theme
                                )
                            )
                            tv.setTextColor(
                                ResourcesCompat.getColor(
                                    resources,
                                    R.color.item_color_bottom_sheet,
                                    activity?.theme
                                )
                            )
                            when (item.name) {
                                "choose_gemstone" -> {
                                    tv.text = item.longName
                                    tv.tag = item.shortName
                                    tv.visibility = View.VISIBLE
                                    tv.setOnClickListener {
                                        // A missing shortName falls back to a fixed stock type, so
                                        // the tap still picks a product.
                                        chooseSpecificProduct(item.shortName ?: "gemstone")
                                        productSelectionBottomSheetDialog?.dismiss()
                                    }
                                }
                                "choose_lab_grown_diamond" -> {
                                    tv.text = item.longName
                                    tv.tag = item.shortName
                                    tv.visibility = View.VISIBLE
                                    tv.setOnClickListener {
                                        chooseSpecificProduct(
                                            item.shortName ?: "lab_grown_diamond"
                                        )
                                        productSelectionBottomSheetDialog?.dismiss()
                                    }
                                }
                                "choose_natural_diamond" -> {
                                    tv.text = item.longName
                                    tv.tag = item.shortName
                                    tv.visibility = View.VISIBLE
                                    tv.setOnClickListener {
                                        chooseSpecificProduct(item.shortName ?: "diamond")
                                        productSelectionBottomSheetDialog?.dismiss()
                                    }
                                }
                            }
                            view.addView(tv)
                        }
                        productSelectionBottomSheetDialog?.setContentView(view)
                    }
                    productSelectionBottomSheetDialog?.show()
                } else if (namesOfTheStockType.size == 1) {
                    namesOfTheStockType.get(0).shortName?.let { chooseSpecificProduct(it) }
                }
            } else {
                chooseSpecificProduct(defaultStockType())
            }
        }

    }

    /**
     * Skips a leading "jewelry" entry, since this picks the stone to pair with the jewelry. For
     * ["jewelry", "gemstone"] it returns "gemstone", and for ["diamond", "jewelry"] it returns
     * "diamond". A list with one entry or none always gives "diamond", even if that one entry is
     * something else.
     */
    fun defaultStockType(): String {
        val allowedStockItemsTypes = SignedUser.getUser().allowedStockItemsTypes
        if (allowedStockItemsTypes.size() > 1) {
            return if (TextUtils.equals(
                    allowedStockItemsTypes.get(0).asString,
                    "jewelry"
                )
            ) {
                allowedStockItemsTypes.get(1).asString
            } else {
                allowedStockItemsTypes.get(0).asString
            }
        }
        return "diamond"
    }

 }
