package com.galbevia.android.fragments.jewelryBuilderFragments

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.Item
import com.sylelia.android.data.NewLocation
import com.sylelia.android.data.SearchParams
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.controllers.RbrContactDialog
import com.galbevia.android.controllers.RequestStoneViewDialog
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.fragments.ItemSelectorDialog
import com.galbevia.android.fragments.VdbBaseFragment
import com.galbevia.android.utils.TrackerUtils
import com.galbevia.android.utils.ViewUtils
import java.util.Arrays

/**
 * This is the base for stone detail screens. It fills the vendor contact section for the location
 * in use and handles the location picker and the mail-to-vendor action.
 */
open class StoneBaseFragment : VdbBaseFragment(), StoneMediaFragment.MediaClickListener,
        StoneSliderFragmentV1.MultiMediaClickEventListener,
        RbrContactDialog.SubmitQuery, VdbBaseFragment.onViewSelectedListener,
        RequestStoneViewDialog.OnRequestPlacedListener, StoneSliderFragmentV1.CurrentPositionPickerListener {

    private var mTitle: VdbTextWidget? = null
    lateinit var mItem: Item

    private val supplierSectionKeyWidth: Float = 0F
    protected var searchParams: SearchParams? = null

    lateinit var mVendorName: InfoWidget
    lateinit var mVendorLocation: InfoWidget
    protected var mVendorLocationLayout: View? = null
    private var mVendorEmail: InfoWidget? = null
    lateinit var mVendorPhone: InfoWidget
    lateinit var mVendorMobile: InfoWidget
    private var mTotalPrice: InfoWidget? = null
    private var mLastRefreshTimeWidget: InfoWidget? = null;
    private var currentSelectedLocation: NewLocation? = null
    private var mChangeLocation: VdbButtonWidget? = null

    private val trackerPropertiesMap: HashMap<String, Any> = HashMap()


    private fun setUpTypographyAttributes() {
        mStockWidget.setKeyTypographyStyle(109)
        mStockWidget.setValueTypographyStyle(110)
        mLastRefreshTimeWidget?.setKeyTypographyStyle(109)
        mLastRefreshTimeWidget?.setValueTypographyStyle(110)
        mTotalPrice?.setKeyTypographyStyle(111)
        mTotalPrice?.setValueTypographyStyle(112)
        mTotalPrice?.setKeyTextColor(mColors.main_bg_font_color)
        mTotalPrice?.setValueTextColor(mColors.main_bg_font_label_color)
        mStockWidget.setKeyTextColor(mColors.main_bg_font_label_color)
        mStockWidget.setValueTextColor(mColors.main_bg_font_color)
        mLastRefreshTimeWidget?.setKeyTextColor(mColors.main_bg_font_label_color)
        mLastRefreshTimeWidget?.setValueTextColor(mColors.main_bg_font_color)
        mTitle?.setTextColor(mColors.main_bg_font_color)
    }


    /**
     * This fills the vendor rows for one location. If the location came from the picker,
     * isSelectedFromLocationDialog is true and selectedLocation holds its name.
     */
    private fun initVendorView(
            isSelectedFromLocationDialog: Boolean,
            selectedLocation: String?,
            returnedLocation: NewLocation?
    ) {
        // This copy of the item's locations drives the button and row visibility below.
        val mLocations = ArrayList(mItem.locations)
        // A location handed in by the caller takes precedence. Only without one is the location
        // looked up from the item, the dialog choice and the searched suppliers.
        val newLocation = returnedLocation
                ?: ViewUtils.getStoneNewLocation(
                        mLocations,
                        mItem,
                        isSelectedFromLocationDialog,
                        selectedLocation,
                        if (searchParams == null) ArrayList() else searchParams?.suppliers
                )
        currentSelectedLocation = newLocation
        setCurrentLocation(newLocation)
        if (currentSelectedLocation != null && !TextUtils.isEmpty(currentSelectedLocation?.contactPerson)
        ) {
            mVendorName.setKeyText(getLocalizedString("contact"))
            mVendorName.setValueText(currentSelectedLocation?.contactPerson)
            mVendorName.setKeyTypographyStyle(112)
            mVendorName.setKeyWidth(ViewUtils.parseDpValues(supplierSectionKeyWidth))
            mVendorName.setValueTypographyStyle(107)
        }
        if (currentSelectedLocation != null && !TextUtils.isEmpty(currentSelectedLocation?.contactEmail)
        ) {
            mVendorEmail?.apply {
                currentSelectedLocation!!.let {
                    // The mail body is built here, once, from the stock widget's current value. A
                    // later change to that widget does not reach the click handler.
                    setVendorEmail(this, it, getMailInfo(mItem))
                }

                setKeyTypographyStyle(112)
                setKeyWidth(ViewUtils.parseDpValues(supplierSectionKeyWidth))
                setValueTypographyStyle(107)
            }
        }

        mChangeLocation?.apply {
            setBtnText(getLocalizedString("change_location"))
            // Changing location only makes sense when there is more than one to choose from.
            visibility = if (mLocations.size > 1) View.VISIBLE else View.GONE
            setOnClickListener { showLocations() }
            setButtonTypographyStyle(112)
        }

        mVendorLocationLayout?.visibility = if (mLocations.isEmpty()) View.GONE else View.VISIBLE

        if (currentSelectedLocation != null) {
             mVendorLocation.apply {
                 setKeyText(getLocalizedString("location_name"))

                 // With a single location, its name adds nothing, so the row is hidden.
                 visibility = (if (TextUtils.isEmpty(currentSelectedLocation?.locationName) || mLocations.size <= 1) {
                     View.GONE
                 }else {
                     View.VISIBLE
                 })

                 setValueText(currentSelectedLocation?.locationName)

                 setMultiLine()
                 setKeyTypographyStyle(112)
                 setKeyWidth(ViewUtils.parseDpValues(supplierSectionKeyWidth))
                 setValueTypographyStyle(107)
             }


            mVendorPhone.apply {
                setKeyText(getLocalizedString("office"))
                // The country code is prefixed with "+" and a space. For example, code "44" and
                // number "123456" give "+44 123456". A null number appends "null", but then the
                // row is hidden below.
                var officePhone = if (TextUtils.isEmpty(currentSelectedLocation?.contactPhoneCountryCode)) "" else "+" + currentSelectedLocation!!.contactPhoneCountryCode + " "
                officePhone += currentSelectedLocation?.getofficePhone()
                setTextToDialWithoutUnderline(officePhone)
                // Phone rows appear only in white mode and only when a number exists.
                visibility = (if (mWhiteMode && !TextUtils.isEmpty(currentSelectedLocation?.getofficePhone())) {
                    View.VISIBLE
                } else {
                    View.GONE
                })
                setKeyTypographyStyle(112)
                setKeyWidth(ViewUtils.parseDpValues(supplierSectionKeyWidth))
                setValueTypographyStyle(107)
            }

            mVendorMobile.apply {
                setKeyText(getLocalizedString("mobile"))


                var officePhone = if (TextUtils.isEmpty(currentSelectedLocation?.mobilePhoneCountryCode)) "" else "+" + currentSelectedLocation!!.mobilePhoneCountryCode + " "
                officePhone += currentSelectedLocation?.mobilePhone

                setTextToDialWithoutUnderline(officePhone)
                visibility = (if (mWhiteMode && !TextUtils.isEmpty(currentSelectedLocation?.mobilePhone)) {
                    View.VISIBLE
                } else {
                    View.GONE
                })
                setKeyTypographyStyle(112)
                setKeyWidth(ViewUtils.parseDpValues(supplierSectionKeyWidth))
                setValueTypographyStyle(107)
            }
            val address = currentSelectedLocation?.streetAddress
            with(mVendorAddress) {
                setKeyText(getLocalizedString("address"))
                setValueText(address)
                visibility = if (mWhiteMode && !TextUtils.isEmpty(address)) View.VISIBLE else View.GONE
                setKeyTypographyStyle(112)
                setKeyWidth(ViewUtils.parseDpValues(supplierSectionKeyWidth))
                setValueTypographyStyle(107)
            }
            val city = currentSelectedLocation?.city
            with(mVendorCity) {
                setKeyText(getLocalizedString("city"))
                setValueText(city)
                visibility = if (mWhiteMode && !TextUtils.isEmpty(city)) View.VISIBLE else View.GONE

                setKeyTypographyStyle(112)
                setKeyWidth(ViewUtils.parseDpValues(supplierSectionKeyWidth))
                setValueTypographyStyle(107)
            }
            val state = currentSelectedLocation?.state
            with(mVendorState) {
                setKeyText(getLocalizedString("state"))
                setValueText(state)
                visibility = if (mWhiteMode && !TextUtils.isEmpty(state)) View.VISIBLE else View.GONE

                setKeyTypographyStyle(112)
                setKeyWidth(ViewUtils.parseDpValues(supplierSectionKeyWidth))
                setValueTypographyStyle(107)
            }
            val zip = currentSelectedLocation?.zip
            with(mVendorZip) {
                setKeyText(getLocalizedString("zip"))
                setValueText(zip)
                visibility = if (mWhiteMode && !TextUtils.isEmpty(zip)) View.VISIBLE else View.GONE

                setKeyTypographyStyle(112)
                setKeyWidth(ViewUtils.parseDpValues(supplierSectionKeyWidth))
                setValueTypographyStyle(107)
            }

            val country = currentSelectedLocation?.country
            with(mVendorCountry) {
                setKeyText(getLocalizedString("country"))
                setValueText(country)

                visibility = if (mWhiteMode && !TextUtils.isEmpty(country)) View.VISIBLE else View.GONE

                setKeyTypographyStyle(112)
                setKeyWidth(ViewUtils.parseDpValues(supplierSectionKeyWidth))
                setValueTypographyStyle(107)
            }
        }
    }

    private fun showLocations() {
        // Opening the picker needs the fragment attached, since the dialog uses
        // childFragmentManager.
        if (isDetached || !isAdded || isRemoving) {
            return
        }
        val locationList = mItem.locations
        // The picker opens only when there is an actual choice, meaning at least two locations.
        if (locationList != null && locationList.size > 1) {
            showDialog(locationList)
        }
    }

    private fun showDialog(newLocationList: List<NewLocation>) {
        // Showing a dialog over a finishing or destroyed activity can fail, so the picker is
        // skipped then.
        if (activity == null || activity?.isFinishing == true) {
            return
        }
        if (activity?.isDestroyed == true) {
            return
        }
        val array = arrayOfNulls<String>(newLocationList.size)
        var i = 0
        for (location in newLocationList) {
            array[i++] = location.locationName?.trim { it <= ' ' }
        }
        // Sorting puts the names in a different order from mItem.locations, so the pick is passed
        // on by name, not by index.
        Arrays.sort(array)
        val dialog = ItemSelectorDialog()
        dialog.setItems(array)
        dialog.setDismissListener { }
        // The chosen name becomes selectedLocation, and returnedLocation is null, so
        // ViewUtils.getStoneNewLocation resolves the matching location again.
        dialog.setItemsCallbackSingleChoice { _, _, _, text ->
            initVendorView(true, text.toString(), null)
            true
        }
        dialog.show(childFragmentManager, "TAG")
    }


    fun getMailInfo(item: Item?): String {
        val stockNumber = SpannableString(getLocalizedString("stockNumber"))
        stockNumber.setSpan(StyleSpan(Typeface.BOLD), 0, stockNumber.length, 0)

        val gemStone = SpannableString(getLocalizedString("gemstone_email_body"))
        gemStone.setSpan(StyleSpan(Typeface.BOLD), 0, gemStone.length, 0)

        // The stock number is read from mStockWidget, so that widget must be filled before this is
        // called.
        val number = mStockWidget.valueText
        val title = item?.getCustomTitleForEmailBody(false, false, true)
        val price = item?.getCustomPriceForEmail(isProductTypeJewelry, mPriceMode)

        // The body has three lines: stock label and number, then title, then price. A null item
        // gives the text "null" for the title and the price.
        return "$stockNumber $number\n$title\n$price"
    }
    
    fun setVendorEmail(mVendorEmail: InfoWidget, currentSelectedLocation: NewLocation, getMailInfo: String?) {
        mVendorEmail.setMultiLine()
        mVendorEmail.setKeyText(getLocalizedString("email"))

        val stringBuilder = StringBuilder()
        val emailArray = currentSelectedLocation.contactEmail?.split(";")?.toTypedArray()
        if (emailArray != null) {
            for (email in emailArray) {
                // Trimming with it <= ' ' strips spaces and control characters at both ends, so
                // whitespace around the separators disappears.
                stringBuilder.append(email.trim { it <= ' ' }).append("\n")
            }
        }
        stringBuilder.setLength(Math.max(stringBuilder.length - 1, 0))
        mVendorEmail.setValueText(stringBuilder.toString())

        mVendorEmail.visibility = if (mWhiteMode && !TextUtils.isEmpty(currentSelectedLocation.contactEmail)) View.VISIBLE else View.GONE

        if (CustomSettings.Companion.isCustomApplication(context)) {
            mVendorEmail.visibility = View.VISIBLE
        } else {
            mVendorEmail.visibility = View.GONE
        }

        mVendorEmail.setOnClickListener {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                // Recipients are added only if any were parsed. Otherwise the mail app opens with
                // an empty To field.
                if (emailArray != null && emailArray.isNotEmpty()) {
                    putExtra(Intent.EXTRA_EMAIL, emailArray)
                }
                putExtra(Intent.EXTRA_SUBJECT, "")
                putExtra(Intent.EXTRA_TEXT, getMailInfo)
            }

            // The tracker map is rebuilt first and the click type is set after it, so the event
            // carries both.
            setTrackerMap()
            trackerPropertiesMap["button_click_type"] = "link"
            TrackerUtils.trackEvent("Contact Vendor Through E-mail", context, trackerPropertiesMap, mPriceMode, mProductTypeString)
            startActivity(Intent.createChooser(intent, "Send mail..."))
        }
    }
}
