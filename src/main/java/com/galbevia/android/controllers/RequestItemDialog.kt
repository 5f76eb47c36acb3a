/*
 * Shows a bottom-sheet dialog where the user picks a buy, hold or memo request for one item, with
 * one tab and one pager page per menu item. onCreateView binds the views, builds the tab row,
 * tints the views, wires the close icon and attaches the pager adapter; the first tab is then
 * selected on a later UI pass. Tab clicks fill a tracking map, log an event and switch pages
 * through selectView, which also sets the title. A buy click can first call the stock-availability
 * endpoint. Each page reports a placed or redirected request back through the listener, and the
 * dialog then closes itself.
 */
package com.galbevia.android.controllers

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sylelia.android.data.CheckStockAvailablityResponse
import com.sylelia.android.data.Constants
import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.Item
import com.sylelia.android.data.LanguageTranslationManager
import com.sylelia.android.data.NewLocation
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.StockRequest
import com.sylelia.android.data.Utils
import com.sylelia.android.data.VdbColors
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.fragments.VdbBaseDialogFragment
import com.galbevia.android.fragments.bmh.BMHParentFragmentV1
import com.galbevia.android.network.Api
import com.galbevia.android.network.VDBCallback
import com.galbevia.android.utils.AdvertisementEnumerations
import com.galbevia.android.utils.TimerTooltipUtils
import com.galbevia.android.utils.TrackerUtils
import com.galbevia.android.utils.ViewUtils

import java.util.ArrayList
import java.util.HashMap

import retrofit2.Call
import retrofit2.Response

/**
 * Constructor values are kept as plain properties and read when the view is created, so they must
 * be final by the time onCreateView runs.
 */
class RequestItemDialog(
    var vdbColors: VdbColors,
    var requestMenuItems: ArrayList<CustomMenu.MenuItem>,
    var mItem: Item,
    var listener: OnRequestPlacedListener,
    var mActivity: Activity,
    var mCurrentSelectedLocation: NewLocation,
    var isItemConfigurable: Boolean,
    var size: Int
) : VdbBaseDialogFragment(), View.OnClickListener {
    lateinit var rootView: View
    lateinit var mCloseIcon: ImageView
    lateinit var mTitleWidget: VdbTextWidget
    lateinit var mTabsContainer: LinearLayout
    lateinit var mViewPager: VdbCustomViewPager
    lateinit var mTabsSeparator: SeparatorView
    lateinit var mParentRelativeLayout: RelativeLayout
    lateinit var mProgressBar: ProgressBar

    /**
     * Reused for every tracked click; setButtonTrackerMap clears it before refilling, so keys from
     * an earlier click never carry over.
     */
    val trackerPropertiesMap = HashMap<String, Any?>()
    /**
     * The pager adapter captures this reference in setViewPagerAdapter, so jewelryConfigData must
     * be called before onCreateView for the pages to receive the new map.
     */
    var jewelrySelectorParamObject: HashMap<String, Any> = HashMap<String, Any>()
    /**
     * Captured by the pager adapter in the same way, so jewelryPersonalizationData must be called
     * before the view is created.
     */
    var personalizationMap: HashMap<String, String> = hashMapOf()
    /**
     * Holds the last successful availability response and stays null until a buy-tab check returns
     * a body.
     */
    var stockAvailablity: List<CheckStockAvailablityResponse.StockAvailablity>? = null

    /**
     * Replaces the reference rather than filling the existing map, so pages built earlier keep the
     * old map.
     */
    fun jewelryConfigData(jewelrySelectorParamObject: HashMap<String, Any>) {
        this.jewelrySelectorParamObject = jewelrySelectorParamObject
    }

    fun jewelryPersonalizationData(personalizationMap: HashMap<String, String>) {
        this.personalizationMap = personalizationMap
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The order matters: tabs must exist before they are tinted and selected, and the adapter
        // is attached before the posted first-tab selection runs.
        rootView = inflater.inflate(R.layout.request_item_dialog, container, false)
        bindViews()
        addTabs()
        setCustomSettings()
        setListeners()
        setViewPagerAdapter()
        return rootView
    }

    private fun addTabs() {
        // With one menu item the tab row is hidden and the separator is pushed 54 dp down so the
        // page content still starts below the header.
        if (requestMenuItems.size == 1) {
            mTabsContainer.visibility = View.GONE
            val params = mTabsSeparator.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0, ViewUtils.parseDpValues(54), 0, 0)
            mTabsSeparator.layoutParams = params
        }
        for (menuItem in requestMenuItems) {
            val view = CustomTabItem(context, R.layout.custom_tab_bmh)
            view.setTitle(menuItem.longName)
            view.setmDescription(menuItem.description)
            // The tag is the short name; onClick, selectView and getImageResource all switch on
            // it, so short names must match their literal values.
            view.setTag(menuItem.shortName)
            view.setBackgroundColor(vdbColors.main_bg_color)
            view.setTypographyStyle(Constants.BODY_M)
            view.setUseCustomColor()
            view.setChangeTypeFaceOnSelection(false)
            // The stored index is the pager position that selectView scrolls to, matching the
            // adapter's page order.
            view.setIndex(requestMenuItems.indexOf(menuItem))
            view.changeTypeFaceOnSelection = false
            // The disabled look uses the display name "Memo", while click handling uses the
            // short-name tag "memo"; the tab stays clickable and onClick shows a tooltip instead
            // of opening it.
            if (TextUtils.equals(menuItem.name, "Memo") && !mItem.vendor_accepts_memo) {
                view.initSelectedColors(
                    vdbColors.option_button_disable_color,
                    vdbColors.option_button_disable_color,
                    0
                )
                view.initUnselectedColors(
                    vdbColors.option_button_disable_color,
                    vdbColors.option_button_disable_color,
                    0
                )
            } else {
                view.initSelectedColors(
                    vdbColors.hyperlink_font_color,
                    vdbColors.hyperlink_font_color,
                    vdbColors.hyperlink_font_color
                )
                view.initUnselectedColors(
                    vdbColors.main_bg_font_label_color,
                    vdbColors.main_bg_font_label_color,
                    0
                )
            }
            view.setImageResource(getImageResource(menuItem.shortName.toString()))
            // Zero width with weight 1 gives every tab an equal share of the row; three tabs each
            // take a third.
            view.layoutParams = LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
            )
            view.setOnClickListener(this)
            mTabsContainer.addView(view)
        }
        // Posted so it runs after the tabs are laid out and after onCreateView has attached the
        // adapter that selectView's page change needs.
        mTabsContainer.post {
            var item = mTabsContainer.getChildAt(0) as CustomTabItem
            // Skip the memo tab when the vendor does not accept memo requests
            if (TextUtils.equals(
                    item.tag as String,
                    "memo"
                ) && !mItem.vendor_accepts_memo && requestMenuItems.size > 1
            ) {
                // Falls back to the second tab only when more than one exists; a lone disabled
                // memo tab is still selected.
                item = mTabsContainer.getChildAt(1) as CustomTabItem
            }
            selectView(item, item.tag as String)
            // Marks the tab at once, while selectView's own selection and page move follow 20 ms
            // later.
            item.setSelected(true)
        }
    }

    /**
     * This method is used to bind the views.
     */
    private fun bindViews() {
        mCloseIcon = rootView.findViewById(R.id.close_icon)
        mTitleWidget = rootView.findViewById(R.id.title)
        mTabsContainer = rootView.findViewById(R.id.tabs_container)
        mViewPager = rootView.findViewById(R.id.bmh_view_pager)
        mTabsSeparator = rootView.findViewById(R.id.tabs_separator)
        mParentRelativeLayout = rootView.findViewById(R.id.parent_relative)
        mProgressBar = rootView.findViewById(R.id.request_progress_bar_request_item)
    }

    /**
     * This method is for setting viewPager Adapter.
     */
    private fun setViewPagerAdapter() {
        // Both maps are handed over by reference, so later changes to those same map objects are
        // visible to pages created afterwards.
        val viewPagerAdapter = RequestItemPagerAdapter(
            childFragmentManager,
            requestMenuItems,
            mItem,
            listener,
            mCloseIcon,
            mCurrentSelectedLocation,
            jewelrySelectorParamObject,
            personalizationMap,
            isItemConfigurable,
            mActivity,
            size
        )
        mViewPager.adapter = viewPagerAdapter
        // Keeps up to two pages on each side alive, so with three tabs no page is destroyed when
        // switching.
        mViewPager.offscreenPageLimit = 2
        // The callbacks do nothing, so the tab row and title change only through selectView, never
        // from the pager itself.
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * This method is for setting custom settings.
     */
    private fun setCustomSettings() {
        // The drawable is mutated before the filter so the tint does not spread to other views
        // sharing the same drawable state.
        val closeDrawableIcon = mCloseIcon.drawable.mutate()
        closeDrawableIcon.setColorFilter(
            vdbColors.main_bg_font_label_color,
            PorterDuff.Mode.MULTIPLY
        )
        mCloseIcon.setImageDrawable(closeDrawableIcon)

        val parentBgDrawable = mParentRelativeLayout.background.mutate()
        // MULTIPLY blends the theme background colour into the layout's own background shape.
        parentBgDrawable.setColorFilter(vdbColors.main_bg_color, PorterDuff.Mode.MULTIPLY)
        mParentRelativeLayout.background = parentBgDrawable
    }

    /**
     * This method is for setting listeners.
     */
    private fun setListeners() {
        // Other code closes the dialog by calling performClick on this icon, so this listener is
        // the single dismiss path.
        mCloseIcon.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val metrics = DisplayMetrics()
            // Real metrics include the system bars, so the height is measured against the full
            // physical screen.
            val display = activity?.windowManager?.defaultDisplay
            display?.getRealMetrics(metrics)
            val actionBarHeight = if (activity is VdbBaseActivity) {
                (activity as VdbBaseActivity).getactionBarHeight()
            } else {
                // Fallback value, passed through the same dp conversion, used when the host is not
                // a VdbBaseActivity.
                125
            }
            // For example, on a 2400 px screen, if the converted action-bar height is 375 px the
            // sheet becomes 2025 px tall and is pinned to the bottom.
            val fixedHeight = metrics.heightPixels - ViewUtils.parseDpValues(actionBarHeight)
            val window = dialog.window
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, fixedHeight)
            window?.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Skipping the collapsed state makes the sheet open and close fully instead of stopping
        // half way.
        if (dialog is BottomSheetDialog) {
            dialog.behavior.skipCollapsed = true
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        val window = dialog.window
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // A transparent window lets only the layout's tinted background show behind the content.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    /**
     * Every tab click is tracked first, even a memo click that is refused.
     */
    override fun onClick(view: View?) {
        if (view != null && view is CustomTabItem) {
            val item = view
            val buttonName = item.tag as String
            val buttonDescription = item.mTitle.text.toString()
            // Gives fixed English names, so the tracked description does not depend on the display
            // language.
            val description = setCustomTabTitleDescription(item.tag as String)
            setButtonTrackerMap(buttonName, buttonDescription, description, "tab", "")
            TrackerUtils.trackEvent(
                "button_click", context, trackerPropertiesMap, mPriceMode, mProductTypeString
            )
            when (item.tag as String) {
                "buy" -> {
                    // Availability is checked only when the signed user's flag allows it; the tab
                    // is switched at once without waiting for the async result.
                    if (SignedUser.checkAvailabilityStatusWithSupplier()) {
                        checkAvailability(item, mItem.stock_num, item.tag.toString())
                    }
                    selectView(item, item.tag.toString())
                }
                "hold" -> selectView(item, item.tag.toString())
                "memo" -> if (!mItem.vendor_accepts_memo) {
                    // When the vendor refuses memo requests, a tooltip explains why and the tab
                    // selection does not change.
                    TimerTooltipUtils.showTooltip(
                        view,
                        getLocalizedString("company_doesnot_accept_memo_request"),
                        vdbColors, requireContext().resources.getDimension(R.dimen.tool_tip_padding), true, true
                    )
                } else {
                    selectView(item, item.tag.toString())
                }
            }
        }
    }

    private fun checkAvailability(view: CustomTabItem, stockNum: String?, title: String) {
        mProgressBar.visibility = View.VISIBLE
        val stockNumber = ArrayList<String>()
        // A null stock number sends an empty list to the endpoint.
        if (stockNum != null) {
            stockNumber.add(stockNum)
        }
        val call = Api.getService().checkStockAvailablity(stockNumber)
        call.enqueue(object : VDBCallback<CheckStockAvailablityResponse>(context) {
            override fun onResponse(
                call: Call<CheckStockAvailablityResponse>,
                response: Response<CheckStockAvailablityResponse>
            ) {
                super.onResponse(call, response)
                // An unsuccessful response or empty body hides the progress bar without any
                // message; only a network failure shows the toast.
                if (response.isSuccessful) {
                    val responseArray = response.body()
                    if (responseArray != null) {
                        stockAvailablity = responseArray.stock_availablity
                        checkAvailabilityStatus(view, stockAvailablity, title)
                    }
                }
                mProgressBar.visibility = View.GONE
            }

            override fun onFailure(
                call: Call<CheckStockAvailablityResponse>,
                t: Throwable
            ) {
                super.onFailure(call, t)
                Toast.makeText(
                    context,
                    getLocalizedString("error_request_buy"),
                    Toast.LENGTH_LONG
                )
                    .show()
                mProgressBar.visibility = View.GONE
            }
        })
    }

    private fun checkAvailabilityStatus(view: CustomTabItem, stockAvailablity: List<CheckStockAvailablityResponse.StockAvailablity>?, title: String) {
        // Only the first entry is checked; a null or empty list, or a first status of exactly
        // "Available", leaves the dialog open with no prompt.
        if (stockAvailablity != null && stockAvailablity.isNotEmpty() && !TextUtils.equals(stockAvailablity[0].Status, "Available")) {
            // The buy tab is usually selected already by the time the reply arrives, in which case
            // selectView returns at once.
            selectView(view, title)
            val builder = MaterialDialog.Builder(requireActivity())
            builder.content(getLocalizedString("single_available_item_check"))
                .positiveText(getLocalizedString("ok"))
                .onPositive { dialog: MaterialDialog, which: DialogAction? ->
                    dialog.dismiss()
                    // Clicking OK closes both the prompt and, through the close icon, the whole
                    // request dialog.
                    mCloseIcon.performClick()
                }
            builder.show()
        }
    }

    /**
     * This method is used to update Title.
     */
    private fun updateTitle(tabTag: String) {
        // Tags other than buy, hold and memo leave the title unchanged.
        when (tabTag) {
            "buy" -> {
                val customizedTitle: CharSequence?
                if (TextUtils.equals(mItem.diamondCategory, "loose_parcel")) {
                    // Loose parcels get a title built from product type and price mode instead of
                    // the fixed translated key.
                    customizedTitle = Utils.getParcelCustomizedValue(mProductTypeString, "BuyRequest", mPriceMode)
                } else {
                    customizedTitle = LanguageTranslationManager.instance?.getTranslatedValue("buy_request")
                }
                mTitleWidget.text = customizedTitle
            }
            "hold" -> mTitleWidget.text =
                LanguageTranslationManager.instance?.getTranslatedValue("hold_request")
            "memo" -> mTitleWidget.text =
                LanguageTranslationManager.instance?.getTranslatedValue(
                    if (SignedUser.isPurchaseAgentAndOrangeMode(mPriceMode)) "request" else "memo_request"
                )
        }
    }


    /**
     * CustomTabItem selection
     */
    private fun selectView(view: CustomTabItem, title: String) {
        // Clicking the tab that is already selected does nothing, which also stops repeated page
        // moves.
        if (view.isSelected) {
            return
        }
        // Every tab is cleared at once, and the chosen one is reselected and scrolled to 20 ms
        // later.
        val childCount = mTabsContainer.childCount
        for (i in 0..childCount) {
            val currentView = mTabsContainer.getChildAt(i)
            if (currentView is CustomTabItem) {
                val customTabItemView = currentView
                customTabItemView.setSelected(false)
            }
        }

        mTabsContainer.postDelayed({
            for (i in 0..childCount) {
                val currentView = mTabsContainer.getChildAt(i)
                if (currentView is CustomTabItem) {
                    val customTabItemView = currentView
                    val tag = customTabItemView.tag.toString()
                    if (TextUtils.equals(tag, title)) {
                        // Marks the passed-in view, not the loop's match; callers pass a view
                        // whose tag equals the title, so they are the same tab.
                        view.setSelected(true)
                        mViewPager.setCurrentItem(view.getIndex(), true)
                        updateTitle(tag)
                        return@postDelayed
                    }
                }
            }
        }, 20)

    }

    /**
     * This method is used to get Image resource for custom tabs.
     *
     * @param tag
     * @return int.
     */
    private fun getImageResource(tag: String): Int {
        // Any other tag, including hold or an unexpected short name, gets the hold icon.
        return when (tag) {
            "memo" -> R.drawable.ic_memo_icon
            "buy" -> R.drawable.ic_buy_icon
            else -> R.drawable.ic_hold_icon
        }
    }


    /**
     * Fills the tracker properties for a button click event.
     */
    fun setButtonTrackerMap(shortname: String, long_name: String?, description: String?, inputType: String?, location: String?,
    ) {
        trackerPropertiesMap.clear()
        trackerPropertiesMap.put("button_name", shortname)
        trackerPropertiesMap.put("product_company_name", mItem.vendor_name)
        trackerPropertiesMap.put("product_company_id", mItem.vendor_id)
        trackerPropertiesMap.put("button_click_type", inputType)
        trackerPropertiesMap.put("button_location", location)
        trackerPropertiesMap.put("button_description", description)
        trackerPropertiesMap.put("button_long_name", long_name)
        trackerPropertiesMap.put(
            "product_type_enum",
            AdvertisementEnumerations.getProductTypeEnum(TrackerUtils.getProductType(mProductTypeString))
        )
        trackerPropertiesMap.put("product_id", mItem.id)
        trackerPropertiesMap.put("product_stock_num", mItem.onlyStockNumber)
        // Jewelry items use the short title; other items use the full title, with the gem flag
        // changing its form.
        trackerPropertiesMap.put(
            "product_name",
            if (mIsJew) mItem.getShortTitle(mPriceMode) else mItem.getTitle(
                mIsGem, false, true, false, mPriceMode
            )
        )

        //vendor details
        if (mCurrentSelectedLocation != null) {
            if (mItem.locations!!.size > 0) {
                trackerPropertiesMap.put("vendor_location_name", mCurrentSelectedLocation.locationName)
            }
            trackerPropertiesMap.put("vendor_contact", mCurrentSelectedLocation.contactPerson)
            trackerPropertiesMap.put("vendor_address", mCurrentSelectedLocation.streetAddress)
            trackerPropertiesMap.put("vendor_city", mCurrentSelectedLocation.city)
            trackerPropertiesMap.put("vendor_state", mCurrentSelectedLocation.state)
            trackerPropertiesMap.put("vendor_zip", mCurrentSelectedLocation.zip)
            trackerPropertiesMap.put("vendor_country", mCurrentSelectedLocation.country)
            trackerPropertiesMap.put("vendor_email", mCurrentSelectedLocation.contactEmail)
            if (!TextUtils.isEmpty(mCurrentSelectedLocation.getofficePhone())) {
                // Builds "+code number" when a country code exists, e.g. code "1" and number
                // "5551234" give "+1 5551234"; with no code only the number is kept.
                var officePhone = if (TextUtils.isEmpty(
                        mCurrentSelectedLocation.contactPhoneCountryCode
                    )
                ) "" else "+" + mCurrentSelectedLocation.contactPhoneCountryCode + " "
                officePhone += mCurrentSelectedLocation.getofficePhone()
                trackerPropertiesMap.put("vendor_office", officePhone)
            } else {
                // An empty phone is stored as an explicit null, so the key is always present in
                // the event.
                trackerPropertiesMap.put("vendor_office", null)
            }

            if (!TextUtils.isEmpty(mCurrentSelectedLocation.mobilePhone)) {
                var mobilePhone = if (TextUtils.isEmpty(
                        mCurrentSelectedLocation.mobilePhoneCountryCode
                    )
                ) "" else "+" + mCurrentSelectedLocation.mobilePhoneCountryCode + " "
                mobilePhone += mCurrentSelectedLocation.mobilePhone
                trackerPropertiesMap.put("vendor_mobile", mobilePhone)
            } else {
                trackerPropertiesMap.put("vendor_mobile", null)
            }
        }
    }

    /**
     * This method returns tab title in english
     *
     * @param tag
     * @return String.
     */
    private fun setCustomTabTitleDescription(tag: String): String {
        // Any tag other than buy or memo maps to "Hold", matching getImageResource's default.
        if (TextUtils.equals(tag, "buy")) {
            return "Buy"
        } else if (TextUtils.equals(tag, "memo")) {
            return "Memo"
        } else {
            return "Hold"
        }
    }

    /**
     * With this behaviour only the visible page is resumed; the off-screen pages kept by
     * offscreenPageLimit stay created but paused.
     */
    class RequestItemPagerAdapter constructor(
        fm: FragmentManager,
        var requestMenuItems: ArrayList<CustomMenu.MenuItem>,
        var mItem: Item,
        var mListener: OnRequestPlacedListener,
        var mCloseIcon: ImageView,
        var mCurrentSelectedLocation: NewLocation,
        var jewelrySelectorParamObject: HashMap<String, Any>,
        var personalizationMap: HashMap<String, String>,
        var isItemConfigurable: Boolean,
        var mActivity: Activity,
        var size: Int,
    ) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment {
            // Each page is built from the menu item at its position, so page order follows
            // requestMenuItems just as the tab indices do.
            return BMHParentFragmentV1.Companion.newInstance(
                requestMenuItems[position],
                mItem,
                mCurrentSelectedLocation,
                jewelrySelectorParamObject as HashMap<String, Any?>,
                personalizationMap as HashMap<String, String?>,
                isItemConfigurable,
                mCloseIcon,
                requestMenuItems[position].name,
                size,
                object : BMHParentFragmentV1.OnRequestPlacedListener {
                    override fun onRequestPlaced(
                        type: String,
                        stockItem: StockRequest.StockItem,
                        productType: String,
                        priceMode: Int
                    ) {
                        // Results arriving after the host activity is finishing or destroyed are
                        // dropped, so neither the outer listener nor the dismiss runs.
                        if (!mActivity.isFinishing() && !mActivity.isDestroyed) {
                            mListener.onRequestPlaced(type, stockItem, productType, priceMode)
                            // Closing through the icon means the dialog dismisses itself after
                            // every placed request.
                            mCloseIcon.performClick()
                        }
                    }

                    override fun redirectToRequestScreen(
                        type: String,
                        stockItem: StockRequest.StockItem,
                        productType: String,
                        priceMode: Int
                    ) {
                        if (!mActivity.isFinishing() && !mActivity.isDestroyed) {
                            // The redirect follows the same path: forward to the outer listener,
                            // then close the dialog.
                            mListener.redirectToRequestScreen(type, stockItem, productType, priceMode)
                            mCloseIcon.performClick()
                        }
                    }
                })
        }

        /**
         * Matches the number of tabs, one page per menu item.
         */
        override fun getCount(): Int {
            return requestMenuItems.size
        }
    }

    /**
     * Receives the request results forwarded from the pages, which pass non-null values into these
     * nullable parameters.
     */
    interface OnRequestPlacedListener {

        fun onRequestPlaced(
            type: String?,
            stockItem: StockRequest.StockItem?,
            productType: String?,
            priceMode: Int
        )

        fun redirectToRequestScreen(
            type: String?,
            stockItem: StockRequest.StockItem?,
            productType: String?,
            priceMode: Int
        )
    }
}
