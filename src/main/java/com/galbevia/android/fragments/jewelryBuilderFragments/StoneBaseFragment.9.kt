package com.galbevia.android.fragments.jewelryBuilderFragments

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.Item
import com.sylelia.android.data.ItemVariation
import com.sylelia.android.data.NewLocation
import com.sylelia.android.data.StockMail
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.adapters.JewelryStoneAdapter
import com.galbevia.android.controllers.RbrContactDialog
import com.galbevia.android.controllers.RequestStoneViewDialog
import com.galbevia.android.controllers.VdbCollapseMenu
import com.galbevia.android.fragments.VdbBaseFragment
import com.galbevia.android.utils.AdvertisementEnumerations
import com.galbevia.android.utils.TrackerUtils
import java.util.ArrayList
import java.util.HashMap

open class StoneBaseFragment : VdbBaseFragment(),
    StoneMediaFragment.MediaClickListener,
    StoneSliderFragmentV1.MultiMediaClickEventListener,RbrContactDialog.SubmitQuery,VdbBaseFragment.onViewSelectedListener, RequestStoneViewDialog.OnRequestPlacedListener, StoneSliderFragmentV1.CurrentPositionPickerListener {


    private var mStoneAdapter: JewelryStoneAdapter? = null
    protected var mStoneRecyclerWidget: RecyclerView? = null
    private var productType: String? = null
    private var stonesMenu : VdbCollapseMenu? = null
    private var isExpandedView: Boolean = true
    private val mDefaultResult = 0
    private var mInitialPosition = 0;
    private val trackerPropertiesMap: HashMap<String, Any?> = HashMap()

    private var currentSelectedLocation: NewLocation? = null

    /**
     * Any non-empty list starts collapsed with the "click to show" control visible. With
     * mDefaultResult at 0, a list of 3 stones gives 3 > 0, so isExpandedView becomes false. An
     * empty list hides the control and clears the menu's expand flag instead.
     */
    internal fun setupStonesDetail(stoneList: java.util.ArrayList<Item>) {
        if (stoneList.size > mDefaultResult) {
            // Nothing in this class sets this back to true, so once collapsed, later calls pass
            // false to the adapter.
            isExpandedView = false
            mClickToShowStone.visibility = View.VISIBLE
        } else {
            stonesMenu?.setExpandFlag(false)
            mClickToShowStone.visibility = View.GONE
            }
        mStoneRecyclerWidget?.layoutManager = LinearLayoutManager(context)
        // The adapter receives the collapsed/expanded state and the threshold at construction, so
        // the flag must be settled above before this line.
        mStoneAdapter = JewelryStoneAdapter(context, stoneList, this, isExpandedView,mDefaultResult,mColors)
        mStoneRecyclerWidget?.adapter = mStoneAdapter
    }


    override fun onViewSelected(component: Item) {
        val requestStoneViewDialog = RequestStoneViewDialog(this, component)
        // Not cancelable, so the dialog can only be left through its own controls.
        requestStoneViewDialog.isCancelable = false
        requestStoneViewDialog.show(parentFragmentManager, "Edit Bulk Request Item")
    }

    fun setButtonTrackerMap(shortname: String, long_name: String?, description: String?, inputType: String?, buttonClickType: String?) {
        // Cleared first so keys from an earlier event, such as vendor_location_name, never carry
        // over into this one.
        trackerPropertiesMap.clear()
        trackerPropertiesMap["button_name"] = shortname
        trackerPropertiesMap["product_company_name"] = mItem.vendor_name
        trackerPropertiesMap["product_company_id"] = mItem.vendor_id
        trackerPropertiesMap["button_click_type"] = buttonClickType
        trackerPropertiesMap["button_location"] = inputType
        trackerPropertiesMap["button_description"] = description
        trackerPropertiesMap["button_long_name"] = long_name

        // This local shadows the field of the same name. The field is the input and the mapped
        // value is what feeds the enum lookup.
        val productType = TrackerUtils.getProductType(productType)
        trackerPropertiesMap["product_type_enum"] = AdvertisementEnumerations.getProductTypeEnum(productType)

        trackerPropertiesMap["product_id"] = mItem.id
        trackerPropertiesMap["product_stock_num"] = mItem.onlyStockNumber
        trackerPropertiesMap["product_name"] = if (isProductTypeJewelry) mItem.getShortTitle(mPriceMode) else mItem.getTitle(isProductTypeGemStone, false, true, false,mPriceMode)
        // Copied to a local so the null check below and the reads after it see the same location.
        val mCurrentSelectedLocation = currentSelectedLocation

        if (mCurrentSelectedLocation != null) {
            // Requires mItem.locations to be non-null whenever a location is selected, otherwise
            // this throws.
            val vendorLocations = mItem.locations!!
            val size = vendorLocations.size
            // The location name is recorded only when the vendor has at least one location. The
            // contact fields below are recorded either way.
            if (size > 0) {
                trackerPropertiesMap["vendor_location_name"] = mCurrentSelectedLocation.locationName
            }
            trackerPropertiesMap["vendor_contact"] =
                mCurrentSelectedLocation.contactPerson
            trackerPropertiesMap["vendor_address"] =
                mCurrentSelectedLocation.streetAddress
            trackerPropertiesMap["vendor_city"] = mCurrentSelectedLocation.city
            trackerPropertiesMap["vendor_state"] = mCurrentSelectedLocation.state
            trackerPropertiesMap["vendor_zip"] = mCurrentSelectedLocation.zip
            trackerPropertiesMap["vendor_country"] = mCurrentSelectedLocation.country
            trackerPropertiesMap["vendor_email"] = mCurrentSelectedLocation.contactEmail
            // Produces "+<code> <number>", for example code "91" and number "12345" give "+91
            // 12345". With no country code it is just the number. With no number the key is still
            // written, holding null.
            if (!TextUtils.isEmpty(mCurrentSelectedLocation.getofficePhone())) {
                var phone = ""
                if (!TextUtils.isEmpty(mCurrentSelectedLocation.contactPhoneCountryCode)) {
                    phone += "+" + mCurrentSelectedLocation.contactPhoneCountryCode + " "
                }
                phone += mCurrentSelectedLocation.getofficePhone()
                trackerPropertiesMap["vendor_office"] = phone
            } else {
                trackerPropertiesMap["vendor_office"] = null
            }
            if (!TextUtils.isEmpty(mCurrentSelectedLocation.mobilePhone)) {
                var phone = ""
                if (!TextUtils.isEmpty(mCurrentSelectedLocation.mobilePhoneCountryCode)) {
                    phone += "+" + mCurrentSelectedLocation.mobilePhoneCountryCode + " "
                }
                phone += mCurrentSelectedLocation.mobilePhone
                trackerPropertiesMap["vendor_mobile"] = phone
            } else {
                trackerPropertiesMap["vendor_mobile"] = null
            }
        }

    }

    /**
     * Unlike setButtonTrackerMap, the product id, stock number and name are only added when a
     * location is selected. With none, the map holds just the company name and id.
     */
    fun setTrackerMap() {
        trackerPropertiesMap.clear()
        trackerPropertiesMap["product_company_name"] = mItem.vendor_name
        trackerPropertiesMap["product_company_id"] = mItem.vendor_id
        val mCurrentSelectedLocation = currentSelectedLocation

        if (mCurrentSelectedLocation != null) {
            val vendorLocations = mItem.locations!!
            val size = vendorLocations.size
            if (size > 0) {
                trackerPropertiesMap["vendor_location_name"] = mCurrentSelectedLocation.locationName
            }
            trackerPropertiesMap["vendor_contact"] = mCurrentSelectedLocation.contactPerson
            trackerPropertiesMap["vendor_address"] = mCurrentSelectedLocation.streetAddress
            trackerPropertiesMap["vendor_city"] = mCurrentSelectedLocation.city
            trackerPropertiesMap["vendor_state"] = mCurrentSelectedLocation.state
            trackerPropertiesMap["vendor_zip"] = mCurrentSelectedLocation.zip
            trackerPropertiesMap["vendor_country"] = mCurrentSelectedLocation.country
            trackerPropertiesMap["vendor_email"] = mCurrentSelectedLocation.contactEmail
            trackerPropertiesMap["product_id"] = mItem.id
            trackerPropertiesMap["product_stock_num"] = mItem.onlyStockNumber
            trackerPropertiesMap["product_name"] = if (isProductTypeJewelry) mItem.getShortTitle(mPriceMode) else mItem.getTitle(isProductTypeGemStone, false, true, false,mPriceMode)
            if (!TextUtils.isEmpty(mCurrentSelectedLocation.getofficePhone())) {
                var phone = ""
                if (!TextUtils.isEmpty(mCurrentSelectedLocation.contactPhoneCountryCode)) {
                    phone += "+" + mCurrentSelectedLocation.contactPhoneCountryCode + " "
                }
                phone += mCurrentSelectedLocation.getofficePhone()
                trackerPropertiesMap["vendor_office"] = phone
            } else {
                trackerPropertiesMap["vendor_office"] = null
            }
            if (!TextUtils.isEmpty(mCurrentSelectedLocation.mobilePhone)) {
                var phone = ""
                if (!TextUtils.isEmpty(mCurrentSelectedLocation.mobilePhoneCountryCode)) {
                    phone += "+" + mCurrentSelectedLocation.mobilePhoneCountryCode + " "
                }
                phone += mCurrentSelectedLocation.mobilePhone
                trackerPropertiesMap["vendor_mobile"] = phone
            } else {
                trackerPropertiesMap["vendor_mobile"] = null
            }
        }

    }

    /**
     * Same fields as the no-argument version, but always filled from the given location, so the
     * product fields are always present.
     */
    fun setTrackerMap(mCurrentSelectedLocation: NewLocation) {
        trackerPropertiesMap.clear()
        trackerPropertiesMap["product_company_name"] = mItem.vendor_name
        trackerPropertiesMap["product_company_id"] = mItem.vendor_id
        // Throws if mItem.locations is null, even though the location is passed in directly.
        val vendorLocations = mItem.locations!!
        val size = vendorLocations.size
        if (size > 0) {
            trackerPropertiesMap["vendor_location_name"] = mCurrentSelectedLocation.locationName
        }
        trackerPropertiesMap["vendor_contact"] = mCurrentSelectedLocation.contactPerson
        trackerPropertiesMap["vendor_address"] = mCurrentSelectedLocation.streetAddress
        trackerPropertiesMap["vendor_city"] = mCurrentSelectedLocation.city
        trackerPropertiesMap["vendor_state"] = mCurrentSelectedLocation.state
        trackerPropertiesMap["vendor_zip"] = mCurrentSelectedLocation.zip
        trackerPropertiesMap["vendor_country"] = mCurrentSelectedLocation.country
        trackerPropertiesMap["vendor_email"] = mCurrentSelectedLocation.contactEmail
        trackerPropertiesMap["product_id"] = mItem.id
        trackerPropertiesMap["product_stock_num"] = mItem.onlyStockNumber
        trackerPropertiesMap["product_name"] = if (isProductTypeJewelry) mItem.getShortTitle(mPriceMode) else mItem.getTitle(isProductTypeGemStone, false, true, false,mPriceMode)
        if (!TextUtils.isEmpty(mCurrentSelectedLocation.getofficePhone())) {
            var phone = ""
            if (!TextUtils.isEmpty(mCurrentSelectedLocation.contactPhoneCountryCode)) {
                phone += "+" + mCurrentSelectedLocation.contactPhoneCountryCode + " "
            }
            phone += mCurrentSelectedLocation.getofficePhone()
            trackerPropertiesMap["vendor_office"] = phone
        } else {
            trackerPropertiesMap["vendor_office"] = null
        }
        if (!TextUtils.isEmpty(mCurrentSelectedLocation.mobilePhone)) {
            var phone = ""
            if (!TextUtils.isEmpty(mCurrentSelectedLocation.mobilePhoneCountryCode)) {
                phone += "+" + mCurrentSelectedLocation.mobilePhoneCountryCode + " "
            }
            phone += mCurrentSelectedLocation.mobilePhone
            trackerPropertiesMap["vendor_mobile"] = phone
        } else {
            trackerPropertiesMap["vendor_mobile"] = null
        }
    }

    /**
     * Does nothing unless the host is a VdbBaseActivity. When it is, deepLinkManager must already
     * be set.
     */
    protected fun onJewelrySelectorLinkClicked(url: String) {
        val activity = activity
        if (activity != null && activity is VdbBaseActivity)
            deepLinkManager!!.executeDeepLink(activity, url, mCompositeDisposable)
    }

    /**
     * Looks in the default custom menu for the "request" button, then returns the first of its
     * children whose shortName equals name. The result holds at most one item. It is empty when
     * there is no menu, no "request" entry or no match.
     */
    protected fun getBMhList(name: String): ArrayList<CustomMenu.MenuItem> {
        val customMenu = CustomSettings.getDefaultCustomMenu(mProductTypeString)
        val iterator = customMenu?.itemDetailViewButtons?.menuItems?.iterator()
        var menulist: ArrayList<CustomMenu.MenuItem> = ArrayList()
        val customMenuList: ArrayList<CustomMenu.MenuItem> = ArrayList()
        while (iterator != null && iterator.hasNext()) {
            var item = iterator.next()
            if (TextUtils.equals(item.shortName, "request")) {
                // A "request" entry with null menuItems throws here rather than yielding an empty
                // list.
                menulist = item.menuItems!!
                break;
            }
        }
        for (item in menulist) {
            if (TextUtils.equals(item.shortName, name)) {
                customMenuList.add(item)
                break;
            }
        }
        return customMenuList
    }

    /**
     * Keeps the slider's latest position in mInitialPosition.
     */
    override fun currentPosition(position: Int) {
        mInitialPosition = position
    }
    interface onUpdateItemListener{
        fun onUpdateButtonItem(inCart:Boolean)
    }

    interface onOptionSelectedListener {
        fun onOptionSelected(type: String, param: String)
    }

    interface updateVariationMapListener {
        fun updateVariationMapData(mItemVariation: ItemVariation, inCart: Boolean)
    }

    /**
     * Defaults to null; subclasses override to supply mail data.
     */
    protected open val mailData: StockMail?
        get() = null

    override fun onDoneQuoteClicked(item: Item?, position: Int) {
        //Overided
    }

    fun updateFavoriteCounterInToolbar() {
    }
    protected open fun refreshFragment() {
        //Overided
    }
    /**
     * Defaults to null; subclasses override to supply share data and a popup title.
     */
    protected open val shareLinkData: JsonObject?
        get() = null

    protected open val sharePopUpTitle: String?
        get() = null

    open fun updateAddToJewelryBtnTitle(title: String?) {
        //Overided
    }
}
