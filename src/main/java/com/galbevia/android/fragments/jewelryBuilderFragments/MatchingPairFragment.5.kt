package com.galbevia.android.fragments.jewelryBuilderFragments

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.Item
import com.sylelia.android.data.NewLocation
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.controllers.VDBSpinnerView
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.fragments.VdbBaseFragment

class MatchingPairFragment : VdbBaseFragment(), StoneMediaFragment.MediaClickListener,
        StoneSliderFragmentV1.MultiMediaClickEventListener {

    var mItem: Item? = null
    private var similarStoneCurrentSelectedLocation: NewLocation? = null
    private var mainStoneCurrentSelectedLocation: NewLocation? = null

    private lateinit var similarSupplierName: VdbTextWidget

    private lateinit var similarContactName: InfoWidget
    private lateinit var similarSupplierEmail: InfoWidget
    private lateinit var similarSupplierPhone: InfoWidget
    private lateinit var similarSupplierMobile: InfoWidget
    private lateinit var similarSupplierAddress: InfoWidget
    private lateinit var similarSupplierCity: InfoWidget
    private lateinit var similarSupplierState: InfoWidget
    private lateinit var similarSupplierZip: InfoWidget
    private lateinit var similarSupplierCountry: InfoWidget

    private lateinit var vdbSpinnerSimilarSupplier: VDBSpinnerView
    private lateinit var similarSupplierLocation: InfoWidget

    private lateinit var vendorNameLayout: LinearLayout
    private lateinit var vendorEmailSeparatorLayout: LinearLayout
    private lateinit var vendorEmailLayout: LinearLayout
    private lateinit var vendorPhoneLayout: LinearLayout
    private lateinit var vendorMobileLayout: LinearLayout
    private lateinit var vendorContactLayout: LinearLayout
    private lateinit var vendorAddressLayout: LinearLayout
    private lateinit var vendorCityLayout: LinearLayout
    private lateinit var vendorStateLayout: LinearLayout
    private lateinit var vendorZipLayout: LinearLayout
    private lateinit var vendorCountryLayout: LinearLayout

    private lateinit var mCountrySeparator: LinearLayout

    /**
     * Fills the similar-stone supplier column. The location named selectedLocation is used, or the
     * first one if that is null or has no match. Row visibility also depends on the main stone, so
     * both sides line up.
     */
    private fun setSimilarSupplierData(similarItem: Item, selectedLocation: String?){

        // locations must be non-null and hold at least one entry. Otherwise the !! here or the
        // index below throws before any view is touched.
        val locList = similarItem.locations!!

        val location = ArrayList<NewLocation>(locList)

        // Start from the first location so a missing or unmatched selectedLocation still yields a
        // value.
        similarStoneCurrentSelectedLocation = location[0]

        if (selectedLocation != null) {
            // There is no break, so if several locations share the name, the last one wins.
            for (loc in location) {
                if (TextUtils.equals(loc.locationName, selectedLocation)) {
                    similarStoneCurrentSelectedLocation = loc
                }
            }
        }


        // Several locations are chosen through the spinner, and a single one is shown as a plain
        // label. Size zero cannot reach here because location[0] already threw.
        if (location.size > 1) {
            vdbSpinnerSimilarSupplier.visibility = View.VISIBLE
            similarSupplierLocation.visibility = View.GONE
        } else if (location.size == 1) {
            vdbSpinnerSimilarSupplier.visibility = View.GONE
            similarSupplierLocation.visibility = View.VISIBLE
            similarSupplierLocation.setKeyText(getLocalizedString("location"))
            similarSupplierLocation.setValueText(location[0].locationName)
        }

        similarContactName.setKeyText(getLocalizedString("contact"))
        // "-" replaces only a null contactPerson; an empty string is shown as empty.
        val contactPerson = similarStoneCurrentSelectedLocation?.contactPerson ?: "-"
        similarContactName.setValueText(contactPerson)
        // A row stays visible when either the main or the similar stone has a value for it
        if (TextUtils.isEmpty(mainStoneCurrentSelectedLocation?.contactPerson) && TextUtils.isEmpty(similarStoneCurrentSelectedLocation?.contactPerson)) {
            vendorContactLayout.visibility = View.GONE
        } else {
            vendorContactLayout.visibility = View.VISIBLE
        }
        val vendorName = similarItem.vendor_name

        similarSupplierName.setText(vendorName ?: "-")
        // Same rule as the contact row, but it compares the vendor name of mItem with that of the
        // similar item.
        if (TextUtils.isEmpty(mItem?.vendor_name) && TextUtils.isEmpty(similarItem.vendor_name)) {
            vendorNameLayout.visibility = View.GONE
        } else {
            vendorNameLayout.visibility = View.VISIBLE
        }
        similarStoneCurrentSelectedLocation?.let {
            setVendorEmail(similarSupplierEmail, similarStoneCurrentSelectedLocation!!, getMailInfo(similarItem))
        }

        // Email row visibility changes only when both stones have an email. In that case it is
        // shown for custom applications and hidden otherwise. In every other case it keeps its
        // previous state.
        if (!TextUtils.isEmpty(mainStoneCurrentSelectedLocation?.contactEmail)) {
            if (!TextUtils.isEmpty(similarStoneCurrentSelectedLocation?.contactEmail)) {
                if (CustomSettings.isCustomApplication(context)) {
                    vendorEmailLayout.visibility = View.VISIBLE
                    vendorEmailSeparatorLayout.visibility = View.VISIBLE
                } else {
                    vendorEmailLayout.visibility = View.GONE
                    vendorEmailSeparatorLayout.visibility = View.GONE
                }
            }
        }

        similarSupplierPhone.setKeyText(getLocalizedString("office"))

        // Example: code "1" and office phone "5550100" give "+1 5550100". "-" appears only when
        // both the code and the number are empty.
        val countryCode: String = if (TextUtils.isEmpty(similarStoneCurrentSelectedLocation?.contactPhoneCountryCode)) {
            ""
        } else {
            "+" + similarStoneCurrentSelectedLocation?.contactPhoneCountryCode + " "
        }
        val phone = countryCode + (similarStoneCurrentSelectedLocation?.getofficePhone() ?: "")
        if (TextUtils.isEmpty(phone)) {
            similarSupplierPhone.setValueText("-")
        } else {
            similarSupplierPhone.setTextToDialWithoutUnderline(phone)
        }
        // Row visibility looks only at the office number, not at the country code.
        if (TextUtils.isEmpty(mainStoneCurrentSelectedLocation?.getofficePhone()) && TextUtils.isEmpty(similarStoneCurrentSelectedLocation?.getofficePhone())) {
            vendorPhoneLayout.visibility = View.GONE
        } else {
            vendorPhoneLayout.visibility = View.VISIBLE
        }
        similarSupplierMobile.setKeyText(getLocalizedString("mobile"))
        // Same "+code " prefix rule as the office phone, applied to the mobile number.
        val extension: String = if (TextUtils.isEmpty(similarStoneCurrentSelectedLocation?.mobilePhoneCountryCode)) {
            ""
        } else {
            "+" + similarStoneCurrentSelectedLocation?.mobilePhoneCountryCode + " "
        }
        val mobile = extension + (similarStoneCurrentSelectedLocation?.mobilePhone ?: "")
        if (TextUtils.isEmpty(mobile)) {
            similarSupplierMobile.setValueText("-")
        } else {
            similarSupplierMobile.setTextToDialWithoutUnderline(mobile)
        }
        if (TextUtils.isEmpty(mainStoneCurrentSelectedLocation?.mobilePhone) && TextUtils.isEmpty(similarStoneCurrentSelectedLocation?.mobilePhone)) {
            vendorMobileLayout.visibility = View.GONE
        } else {
            vendorMobileLayout.visibility = View.VISIBLE
        }

        val address = similarStoneCurrentSelectedLocation?.streetAddress
        similarSupplierAddress.setKeyText(getLocalizedString("address"))
        if (TextUtils.isEmpty(address)) {
            similarSupplierAddress.setValueText("-")
        } else {
            similarSupplierAddress.setValueText(address)
        }
        if (TextUtils.isEmpty(mainStoneCurrentSelectedLocation?.streetAddress) && TextUtils.isEmpty(similarStoneCurrentSelectedLocation?.streetAddress)) {
            vendorAddressLayout.visibility = View.GONE
        } else {
            vendorAddressLayout.visibility = View.VISIBLE
        }
        val city = similarStoneCurrentSelectedLocation?.city
        similarSupplierCity.setKeyText(getLocalizedString("city"))
        if (TextUtils.isEmpty(city)) {
            similarSupplierCity.setValueText("-")
        } else {
            similarSupplierCity.setValueText(city)
        }
        if (TextUtils.isEmpty(mainStoneCurrentSelectedLocation?.city) && TextUtils.isEmpty(similarStoneCurrentSelectedLocation?.city)) {
            vendorCityLayout.visibility = View.GONE
        } else {
            vendorCityLayout.visibility = View.VISIBLE
        }
        val state = similarStoneCurrentSelectedLocation?.state
        similarSupplierState.setKeyText(getLocalizedString("state"))
        if (TextUtils.isEmpty(state)) {
            similarSupplierState.setValueText("-")
        } else {
            similarSupplierState.setValueText(state)
        }
        if (TextUtils.isEmpty(mainStoneCurrentSelectedLocation?.state) && TextUtils.isEmpty(similarStoneCurrentSelectedLocation?.state)) {
            vendorStateLayout.visibility = View.GONE
        } else {
            vendorStateLayout.visibility = View.VISIBLE
        }
        val zip = similarStoneCurrentSelectedLocation?.zip
        similarSupplierZip.setKeyText(getLocalizedString("zip"))
        if (TextUtils.isEmpty(zip)) {
            similarSupplierZip.setValueText("-")
        } else {
            similarSupplierZip.setValueText(zip)
        }
        if (TextUtils.isEmpty(mainStoneCurrentSelectedLocation?.zip) && TextUtils.isEmpty(similarStoneCurrentSelectedLocation?.zip)) {
            vendorZipLayout.visibility = View.GONE
        } else {
            vendorZipLayout.visibility = View.VISIBLE
        }
        val country = similarStoneCurrentSelectedLocation?.country
        similarSupplierCountry.setKeyText(getLocalizedString("country"))
        if (TextUtils.isEmpty(country)) {
            similarSupplierCountry.setValueText("-")
        } else {
            similarSupplierCountry.setValueText(country)
        }
        // Country is the last row, so its own separator is hidden. mCountrySeparator is shown or
        // hidden together with the row.
        similarSupplierCountry.hideSeparator()
        if (TextUtils.isEmpty(mainStoneCurrentSelectedLocation?.country) && TextUtils.isEmpty(similarStoneCurrentSelectedLocation?.country)) {
            vendorCountryLayout.visibility = View.GONE
            mCountrySeparator.visibility = View.GONE
        } else {
            vendorCountryLayout.visibility = View.VISIBLE
            mCountrySeparator.visibility = View.VISIBLE
        }
    }
}
