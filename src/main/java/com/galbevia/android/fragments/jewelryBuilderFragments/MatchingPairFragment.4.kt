package com.galbevia.android.fragments.jewelryBuilderFragments

import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.View
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.Item
import com.sylelia.android.data.NewLocation
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.controllers.VDBSpinnerView
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.fragments.VdbBaseFragment
import com.galbevia.android.utils.ViewUtils

class MatchingPairFragment : VdbBaseFragment(), StoneMediaFragment.MediaClickListener,
    StoneSliderFragmentV1.MultiMediaClickEventListener {

    private lateinit var supplierCountry: InfoWidget
    private lateinit var supplierState: InfoWidget
    lateinit var vdbSpinnerSupplier: VDBSpinnerView
    private lateinit var supplierContactName: InfoWidget
    private lateinit var supplierName: VdbTextWidget
    private lateinit var supplierEmail: InfoWidget
    private lateinit var supplierPhone: InfoWidget
    private lateinit var supplierMobile: InfoWidget
    private lateinit var supplierAddress: InfoWidget
    private lateinit var supplierCity: InfoWidget
    private lateinit var commentWidget: VdbTextWidget
    private lateinit var similarCommentWidget: VdbTextWidget
    private lateinit var supplierLocation: InfoWidget
    private lateinit var supplierZip: InfoWidget
    private var productType: String? = null
    var mItem: Item? = null
    private lateinit var txtStockNumber: InfoWidget
    private var mainStoneCurrentSelectedLocation: NewLocation? = null

    private fun setListeners() {
        // Custom applications show the vendor phone at once; otherwise it stays hidden until the
        // arrow is tapped, and tapping cannot hide it again.
        if (CustomSettings.isCustomApplication(context)) {
            mVendorPhoneNumber.visibility = View.VISIBLE
            mClickToShowArrow.visibility = View.GONE
        } else {
            mClickToShowArrow.setOnClickListener {
                mVendorPhoneNumber.visibility = View.VISIBLE
                mClickToShowArrow.visibility = View.GONE
            }
        }
    }

    fun imageIconColor() {
        // Without mutate(), the filter would be applied to drawable state that may be shared with
        // other views using the same image.
        mShowPhoneImage.drawable.mutate()
            .setColorFilter(mColors.main_bg_font_label_color, PorterDuff.Mode.MULTIPLY)
    }

    private fun setCustomSettings() {
        txtStockNumber.setKeyTextColor(mColors.main_bg_font_label_color)
        txtStockNumber.setValueTextColor(mColors.main_bg_font_color)
        mVendorPhone.setValueTextColor(mColors.hyperlink_font_color)
        mVendorSimilarPhone.setValueTextColor(mColors.hyperlink_font_color)
        mVendorMobile.setValueTextColor(mColors.hyperlink_font_color)
        mVendorSimilarMobile.setValueTextColor(mColors.hyperlink_font_color)
    }

    fun setToolbarTitle(title: String?) {
        (activity as? VdbBaseActivity)?.setToolbarTitle(title)
    }

    /**
     * In white mode comments always show. Otherwise getCustomMenu must return a non-null menu for
     * productType, or this throws.
     */
    fun showComments() =
        if (mWhiteMode) {
            true
        } else {
            ViewUtils.showComments(
                context,
                CustomSettings.getCustomMenu(productType)!!,
                mPriceMode,
                mItem
            )
        }

    override fun getToolBarTitle(): String {
        return getLocalizedString("find_match")
    }

    /*sets comment data to Widget*/
    internal fun setCommentData() {
        // The custom menu is passed here as-is and may be null, unlike in showComments.
        ViewUtils.setDetailsComment(
            commentWidget,
            mItem,
            mPriceMode,
            showCommentsLikeWhiteMode(),
            CustomSettings.getCustomMenu(productType)
        )
    }

    /*Sets similar comments to widget*/
    private fun setSimilarCommentData(item: Item) {
        ViewUtils.setDetailsComment(
            similarCommentWidget,
            item,
            mPriceMode,
            showCommentsLikeWhiteMode(),
            CustomSettings.getCustomMenu(productType)
        )
    }

    internal fun setSupplierData(selectedLocation: String?) {
        val locationList: ArrayList<NewLocation> = ArrayList(
            mItem!!.getLocations()!!
        )

        // The first location is the default, so an empty location list throws here; mItem and its
        // locations must also be non-null before this is called.
        mainStoneCurrentSelectedLocation = locationList[0]
        if (selectedLocation != null) {
            // The loop does not stop at a match, so if several locations share the selected name,
            // the last one wins. A null or unmatched name keeps the first location.
            locationList.forEach { location ->
                if (TextUtils.equals(location.locationName, selectedLocation)) {
                    mainStoneCurrentSelectedLocation = location
                }
            }
        }
        // Several locations are chosen through the spinner, while a single one is shown as a plain
        // row.
        if (locationList.size > 1) {
            vdbSpinnerSupplier.visibility = View.VISIBLE
            supplierLocation.visibility = View.GONE
        } else if (locationList.size == 1) {
            vdbSpinnerSupplier.visibility = View.GONE
            supplierLocation.visibility = View.VISIBLE
            supplierLocation.setKeyText(getLocalizedString("location"))
            supplierLocation.setValueText(locationList[0].locationName)
        }

        supplierContactName.setKeyText(getLocalizedString("contact"))
        supplierContactName.setValueText(mainStoneCurrentSelectedLocation?.contactPerson ?: "-")
        supplierName.text = mItem?.vendor_name ?: "-"
        if (mainStoneCurrentSelectedLocation != null) {
            setVendorEmail(
                supplierEmail,
                mainStoneCurrentSelectedLocation!!,
                getMailInfo(mItem)
            )
        }

        supplierPhone.setKeyText(getLocalizedString("office"))
        var phoneNumber = ""
        // The country code gets a plus sign and a trailing space, so code "1" with phone "5550100"
        // gives "+1 5550100". A code with no phone still yields "+1 ", which is not empty and so
        // is still shown as a dial link.
        if (!TextUtils.isEmpty(mainStoneCurrentSelectedLocation?.contactPhoneCountryCode)) {
            phoneNumber += "+" + mainStoneCurrentSelectedLocation!!.contactPhoneCountryCode + " "
        }
        phoneNumber += mainStoneCurrentSelectedLocation?.getofficePhone().orEmpty()
        // The dash is shown only when both the code and the number are empty.
        if (TextUtils.isEmpty(phoneNumber)) {
            supplierPhone.setValueText("-")
        } else {
            supplierPhone.setTextToDialWithoutUnderline(phoneNumber)
        }

        supplierMobile.setKeyText(getLocalizedString("mobile"))
        /*set mobile number into supplierMobile widget*/
        var mobileNumber = ""
        // Built the same way as the office number, from the mobile code and number.
        if (!TextUtils.isEmpty(mainStoneCurrentSelectedLocation?.mobilePhoneCountryCode)) {
            mobileNumber += "+" + mainStoneCurrentSelectedLocation!!.mobilePhoneCountryCode + " "
        }
        mobileNumber += mainStoneCurrentSelectedLocation?.mobilePhone.orEmpty()
        if (TextUtils.isEmpty(mobileNumber)) {
            supplierMobile.setValueText("-")
        } else {
            supplierMobile.setTextToDialWithoutUnderline(mobileNumber)
        }

        /*set address into supplierAddress widget*/
        val streetAddress = mainStoneCurrentSelectedLocation?.streetAddress
        supplierAddress.setKeyText(getLocalizedString("address"))
        if (TextUtils.isEmpty(streetAddress)) {
            supplierAddress.setValueText("-")
        } else {
            supplierAddress.setValueText(streetAddress)
        }

        /*set city into supplierCity widget*/
        val city = mainStoneCurrentSelectedLocation?.city
        supplierCity.setKeyText(getLocalizedString("city"))
        if (TextUtils.isEmpty(city)) {
            supplierCity.setValueText("-")
        } else {
            supplierCity.setValueText(city)
        }
        /*set state into supplierState widget*/
        val state = mainStoneCurrentSelectedLocation?.state
        supplierState.setKeyText(getLocalizedString("state"))
        if (TextUtils.isEmpty(state)) {
            supplierState.setValueText("-")
        } else {
            supplierState.setValueText(state)
        }
        /*set zip into supplierZip widget*/
        val zip = mainStoneCurrentSelectedLocation?.zip
        supplierZip.setKeyText(getLocalizedString("zip"))
        if (TextUtils.isEmpty(zip)) {
            supplierZip.setValueText("-")
        } else {
            supplierZip.setValueText(zip)
        }
        /*set country into supplierCountry widget*/
        val country = mainStoneCurrentSelectedLocation?.country
        supplierCountry.setKeyText(getLocalizedString("country"))
        if (TextUtils.isEmpty(country)) {
            supplierCountry.setValueText("-")
        } else {
            supplierCountry.setValueText(country)
        }
        // Country is the last row, so it has no separator below it.
        supplierCountry.hideSeparator()
    }
}
