package com.galbevia.android.fragments.jewelryBuilderFragments

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.google.gson.JsonObject
import com.sylelia.android.data.BulkAction
import com.sylelia.android.data.BulkActionResult
import com.sylelia.android.data.ConfiguratorOptionValue
import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.DataUtils
import com.sylelia.android.data.ItemVariation
import com.sylelia.android.data.NewLocation
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.StockMail
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.controllers.RbrContactDialog
import com.galbevia.android.controllers.RequestStoneViewDialog
import com.galbevia.android.controllers.ShareEmailDialog
import com.galbevia.android.fragments.VdbBaseFragment
import com.galbevia.android.listeners.OnShareCallBackListener
import com.galbevia.android.network.Api
import com.galbevia.android.network.VDBCallback
import com.galbevia.android.utils.CartDataProvider
import com.galbevia.android.utils.TrackerUtils
import com.galbevia.android.utils.ViewUtils
import retrofit2.Call
import retrofit2.Response

/**
 * Shared base for stone detail screens: cart and bulk-request actions, share-by-email,
 * ask-question menu filtering and vendor contact rows.
 */
open class StoneBaseFragment : VdbBaseFragment(),
    RequestStoneViewDialog.OnRequestPlacedListener, RbrContactDialog.SubmitQuery,
    VdbBaseFragment.onViewSelectedListener, StoneMediaFragment.MediaClickListener,
    StoneSliderFragmentV1.MultiMediaClickEventListener, StoneSliderFragmentV1.CurrentPositionPickerListener {


    interface onUpdateItemListener {
        fun onUpdateButtonItem(inCart: Boolean)
    }

    interface updateVariationMapListener {
        fun updateVariationMapData(mItemVariation: ItemVariation, inCart: Boolean)
    }

    protected var isReviewPage = false

    internal var onUpdateVariationMapListener: updateVariationMapListener? = null
    private var mVendorEmail: InfoWidget? = null

    private var onItemListener: onUpdateItemListener? = null

    private var itemVariation: ItemVariation? = null
    private var productType: String? = null
    private var ringSize: String? = null
    private var jewelrySelectorParamObject = LinkedHashMap<String, Any?>()
    private var personalizationMap = LinkedHashMap<String, String>()
    private val trackerPropertiesMap = HashMap<String, Any?>()

    /**
     * Supplier details only show in white mode. When the custom menu sets hideSupplierDetails,
     * visibility also depends on the current price mode.
     */
    fun showSupplierDetails(): Boolean {
        val customMenu = CustomSettings.getCustomMenu(productType)
        val hideSupplierDetails = customMenu?.hideSupplierDetails
        return when (hideSupplierDetails) {
            null -> mWhiteMode
            else -> mWhiteMode && !ViewUtils.getItemVisibility(hideSupplierDetails, mPriceMode)
        }
    }

    /**
     * White mode always shows comments. Otherwise the custom menu, price mode and item decide.
     */
    fun showComments(): Boolean {
        return if (mWhiteMode) true else
            ViewUtils.showComments(context, CustomSettings.getCustomMenu(productType), mPriceMode, mItem)
    }

    /**
     * A non-custom app always prefixes the stock number, so "123" becomes "VDB-123", and an empty
     * number becomes "VDB-". A custom app shows it unchanged, with "-" for empty.
     */
    protected fun getFullStockNumber(stockNum: String): String {
        return if (!CustomSettings.isCustomApplication(requireContext())) {
            "VDB-$stockNum"
        } else {
            if (TextUtils.isEmpty(stockNum)) "-" else stockNum
        }
    }

    /**
     * 0 gives red and 2 gives amber. Every other value, including 1, gives green.
     */
    protected val availabilityDot: Int
        get() {
            val available = mItem.isAvailable
            return when (available) {
                0 -> R.drawable.status_red_dot
                2 -> R.drawable.amber_dot
                else -> R.drawable.status_green_dot
            }
        }

    /**
     * The login redirect applies only while the host activity is alive and not finishing.
     * Otherwise execution falls through to the cart call.
     */
    fun addToRequestList(onItemListener: onUpdateItemListener) {
        if (checkPublicUser() && activity != null &&
            !requireActivity().isDestroyed && !requireActivity().isFinishing) {
            if (activity is VdbBaseActivity) {
                (activity as VdbBaseActivity).goToLoginActivity(true)
            }
            return
        }
        // Stored before the request so the cart result can report back to this listener.
        this.onItemListener = onItemListener
        addItemToCart("request", mItem)
    }

    fun setRingSizeParam(value: String) {
        this.ringSize = value
    }

    fun addToShoppingCart(onItemListener: onUpdateItemListener) {
        if (checkPublicUser() && activity != null &&
            !requireActivity().isDestroyed && !requireActivity().isFinishing) {
            if (activity is VdbBaseActivity) {
                (activity as VdbBaseActivity).goToLoginActivity(true)
            }
            return
        }
        this.onItemListener = onItemListener
        addItemToCart("retail_order", mItem)
    }

    fun addToOrderCart(onItemListener: onUpdateItemListener) {
        if (checkPublicUser() && activity != null &&
            !requireActivity().isDestroyed && !requireActivity().isFinishing) {
            if (activity is VdbBaseActivity) {
                (activity as VdbBaseActivity).goToLoginActivity(true)
            }
            return
        }
        this.onItemListener = onItemListener
        addItemToCart("order_cart", mItem)
    }

    fun addMultipleIteminBulkRequest(onItemListener: onUpdateItemListener) {
        if (checkPublicUser() && activity != null &&
            !requireActivity().isDestroyed && !requireActivity().isFinishing) {
            if (activity is VdbBaseActivity) {
                (activity as VdbBaseActivity).goToLoginActivity(true)
            }
            return
        }
        this.onItemListener = onItemListener
        showProgressBar(true)
        val action = BulkAction("bulk_request", mPriceMode, mProductTypeString, itemIds)
        val call = Api.getService().bulkActionPerformed(action)
        call.enqueue(object : VDBCallback<BulkActionResult>(context) {
            override fun onResponse(
                call: Call<BulkActionResult>, response: Response<BulkActionResult>) {
                // Skips all handling, including super.onResponse, once the fragment is detached or
                // its activity is going away, because the code below needs a live host.
                if (this@StoneBaseFragment.activity == null || requireActivity().isFinishing ||
                    requireActivity().isDestroyed || !isAdded) {
                    return
                }
                super.onResponse(call, response)
                if (response.isSuccessful) {
                    val result = response.body() ?: return
                    showProgressBar(false)
                    // The count is raised before setCartCount so the toolbar badge reads the new
                    // value.
                    CartDataProvider.cartCount += 2
                    mItem.isInCart = true
                    if (this@StoneBaseFragment.activity is VdbBaseActivity) {
                        (this@StoneBaseFragment.activity as VdbBaseActivity).setCartCount(
                            (this@StoneBaseFragment.activity as VdbBaseActivity).mToolbar, "bulk_request")
                    }
                    // A successful body must carry a response with a header; the non-null
                    // assertions throw otherwise.
                    val bulkResponse = result.getResponse()!!
                    val header = bulkResponse.getHeader()!!
                    Toast.makeText(this@StoneBaseFragment.context, header.getMessage(), Toast.LENGTH_SHORT).show()
                    onItemListener.onUpdateButtonItem(true)

                    // The variation map is refreshed only when both a variation and a listener are
                    // present.
                    if (getItemVariation() != null && onUpdateVariationMapListener != null) {
                        onUpdateVariationMapListener!!.updateVariationMapData(getItemVariation()!!, true)
                    }
                }
            }

            // A failure only hides the progress bar. Cart state and the listener are left
            // unchanged.
            override fun onFailure(call: Call<BulkActionResult>, t: Throwable) {
                super.onFailure(call, t)
                showProgressBar(false)
            }
        })
    }

    fun removeMultipleItemFromBulkRequest(onItemListener: onUpdateItemListener,
                                          isPair: Boolean, cartType: String) {
        if (checkPublicUser() && activity != null &&
            !requireActivity().isDestroyed && !requireActivity().isFinishing) {
            if (activity is VdbBaseActivity) {
                (activity as VdbBaseActivity).goToLoginActivity(true)
            }
            return
        }
        this.onItemListener = onItemListener
        showProgressBar(true)
        // Checked in this order, so jewelry wins over gemstone, gemstone over lab-grown, and
        // anything else is "Diamond".
        val type = if (isProductTypeJewelry) "Jewelry" else if (isProductTypeGemStone) "Gemstone" else if (isProductTypeLabGrown) "LabGrownDiamond" else "Diamond"
        val params = HashMap<String, Any>()
        params["stock_type"] = type
        params["cart_type"] = cartType
        params["price_mode"] = mPriceMode
        val call = Api.getService().deleteMultipleDiamondItem(params, itemIds)
        // Removal results, including pair handling and which cart changed, are handled by
        // RemoveBulkRequestCallback.
        call.enqueue(RemoveBulkRequestCallback(this, isPair, onItemListener, cartType, activity))
    }

    /**
     * Null or empty input maps to "", so the result is never null.
     */
    protected fun getSlugVariationFromMap(value: String?): String {
        return (if (TextUtils.isEmpty(value)) "" else value)!!
    }

    /**
     * True only if "Ask RB M" survives both the price-mode filter and removeContactAskOption. That
     * needs SignedUser.askQuestionEnabled() to be true.
     */
    protected fun showAskQuestion(): Boolean {
        if (mCustomMenu.requestButtons != null) {
            val requestButtons = mCustomMenu.requestButtons
            val filteredMenuMap = DataUtils.filterItemsOnPriceMode(if (requestButtons != null) requestButtons.getMenuItems() else null, mPriceMode)
            for (menuItem in removeContactAskOption(filteredMenuMap)) {
                if (TextUtils.equals(menuItem.getName(), "Ask RB M"))
                    return true
            }
        }
        return false
    }

    /**
     * Modifies the passed list in place and returns it. Each item matches at most one name, so
     * iterator.remove runs at most once per next().
     */
    private fun removeContactAskOption(menuItems: ArrayList<CustomMenu.MenuItem>): ArrayList<CustomMenu.MenuItem> {
        val iterator = menuItems.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (TextUtils.equals(item.getName(), "Ask RB"))
                iterator.remove()
            // Only one of "Contact RB" and "Ask RB M" stays, depending on whether asking questions
            // is enabled.
            if (SignedUser.askQuestionEnabled()) {
                if (TextUtils.equals(item.getName(), "Contact RB")) iterator.remove()
            } else {
                if (TextUtils.equals(item.getName(), "Ask RB M")) iterator.remove()
            }
        }
        return menuItems
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap. The tracking event fires when the
     * dialog opens, not when mail is sent.
     */
    fun shareEmailPopUp(allowSharePrice: Boolean) {
        val shareEmailDialog = ShareEmailDialog.newInstance()
        val bundle = Bundle()
        bundle.putString("share_pop_up_title", sharePopUpTitle)
        shareEmailDialog.arguments = bundle
        shareEmailDialog.isCancelable = false
        shareEmailDialog.setShareCallbackListener(object : OnShareCallBackListener {
            override fun onShareClicked(emails: Array<String>, comments: String) {
                sendMail(allowSharePrice, emails, comments)
            }
        })
        val type = if (allowSharePrice) "share_via_email" else "share_via_email_without_price"
        setButtonTrackerMap(type, type, type, "tertiary", "primary")
        TrackerUtils.trackEvent("button_click", context,
            trackerPropertiesMap, mPriceMode, mProductTypeString)
        shareEmailDialog.show(childFragmentManager, ShareEmailDialog::class.java.name)
    }

    /**
     * If mailData is null, recipients, comment and extra data are dropped, and the null is still
     * passed to sendMail.
     */
    private fun sendMail(allowSharePrice: Boolean, emails: Array<String>, comments: String) {
        showProgressBar(true)
        val mailData = mailData
        mailData?.to = emails
        mailData?.user_comment = comments
        var extraAttributes = if (mailData != null) mailData.extraAttributes else null
        // Missing extra attributes are created so the show-price flag is always applied.
        if (extraAttributes == null) extraAttributes = StockMail.ExtraAttributes()
        extraAttributes.showPrice(allowSharePrice)
        if (mailData != null) mailData.extraAttributes = extraAttributes

        // The review page sends neither configurator nor personalization data.
        if (!isReviewPage) {
            // Keys keep their insertion order. A ConfiguratorOptionValue contributes its value;
            // any other entry, including null, is sent as "".
            if (!jewelrySelectorParamObject.isEmpty()) {
                val configObject = JsonObject()
                val mapIterator = jewelrySelectorParamObject.entries.iterator()
                while (mapIterator.hasNext()) {
                    while (mapIterator.hasNext()) {
                        val pair = mapIterator.next() as MutableMap.MutableEntry<*, *>
                        val key = pair.key
                        val value: Any?
                        if (pair.value is ConfiguratorOptionValue) {
                            value = pair.value as ConfiguratorOptionValue
                            configObject.addProperty(key as String, value.value)
                        } else {
                            configObject.addProperty(key as String, "")
                        }
                    }
                }
                if (mailData != null) mailData.configData = configObject
            }
            if (!personalizationMap.isEmpty()) {
                val personalizationObject = JsonObject()
                for ((key, value) in personalizationMap) {
                    // Empty personalization values are left out. If every value is empty, an empty
                    // object is still attached.
                    if (!TextUtils.isEmpty(value)) {
                        personalizationObject.addProperty(key, value)
                    }
                }
                mailData?.personalizationData = personalizationObject
            }
        }
        val call = Api.getService().sendMail(mailData)
        call.enqueue(SendMailCallback(this, activity))
    }

    /**
     * Each contact row is optional. Missing text values show as "-".
     */
    fun setLocationData(currentSelectedLocation: NewLocation) {
        setMCurrentLocation(currentSelectedLocation)
        mVendorEmail?.run {
            setVendorEmail(this, currentSelectedLocation, getMailInfo(mItem))
            setKeyTypographyStyle(112)
            setValueTypographyStyle(107)
        }
        mVendorPhone?.run {
            setKeyText(getLocalizedString("office"))
            // A country code of "44" with phone "2071234567" gives "+44 2071234567". An empty code
            // adds no prefix.
            val countryCode = if (TextUtils.isEmpty(currentSelectedLocation.getContactPhoneCountryCode()))
                "" else "+" + currentSelectedLocation.getContactPhoneCountryCode() + " "
            val vendorPhoneNumber = countryCode + currentSelectedLocation.getofficePhone()
            // The dash appears only when the combined string is empty.
            if (TextUtils.isEmpty(vendorPhoneNumber)) setValueText("-") else setTextToDialWithoutUnderline(vendorPhoneNumber)
            setKeyTypographyStyle(112)
            setValueTypographyStyle(107)
        }

        mVendorMobile?.run {
            setKeyText(getLocalizedString("mobile"))
            val mobileNumberCountryCode = if (!TextUtils.isEmpty(
                    currentSelectedLocation.getMobilePhoneCountryCode())) "+" + currentSelectedLocation.getMobilePhoneCountryCode() + " " else ""
            val vendorMobileNumber = mobileNumberCountryCode + currentSelectedLocation.getMobilePhone()
            // The mobile row shows only in white mode with a mobile number present. Its text is
            // set either way.
            visibility = if (mWhiteMode && !TextUtils.isEmpty(currentSelectedLocation.getMobilePhone())) View.VISIBLE else View.GONE
            setTextToDialWithoutUnderline(vendorMobileNumber)
            setKeyTypographyStyle(112)
            setValueTypographyStyle(107)
        }
        mVendorAddress?.run {
            val vendorAddress = currentSelectedLocation.getStreetAddress()
            setKeyText(getLocalizedString("address"))
            if (TextUtils.isEmpty(vendorAddress)) {
                setValueText("-")
            } else setValueText(vendorAddress)
            setKeyTypographyStyle(112)
            setValueTypographyStyle(107)
        }
        mVendorCity?.run {
            val city = currentSelectedLocation.city
            setKeyText(getLocalizedString("city"))
            if (TextUtils.isEmpty(city)) setValueText("-") else setValueText(city)
            setKeyTypographyStyle(112)
            setValueTypographyStyle(107)

        }
        mVendorState?.run {
            val state = currentSelectedLocation.state
            setKeyText(getLocalizedString("state"))
            if (TextUtils.isEmpty(state)) setValueText("-") else setValueText(state)
            setKeyTypographyStyle(112)
            setValueTypographyStyle(107)
        }
        mVendorZip?.run {
            val zipCode = currentSelectedLocation.zip
            setKeyText(getLocalizedString("zip"))
            if (TextUtils.isEmpty(zipCode)) setValueText("-") else setValueText(zipCode)
            setKeyTypographyStyle(112)
            setValueTypographyStyle(107)
        }
        mVendorCountry?.run {
            val country = currentSelectedLocation.country
            setKeyText(getLocalizedString("country"))
            if (TextUtils.isEmpty(country)) setValueText("-") else setValueText(country)
            setKeyTypographyStyle(112)
            setValueTypographyStyle(107)
        }
    }
}
