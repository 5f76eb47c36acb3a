/*
 * Shows a bottom-sheet dialog with the details of one stone item: a media slider, a table of
 * detail rows filtered for the current price mode, the stock number, an optional key-to-symbol row
 * and an owner-info button. onCreateView copies the item, loads the colors and custom menu for its
 * type, inflates and binds the views, then fills titles, buttons, location, owner info, media,
 * details and colors in that order. Pressing the owner-info button logs a button_click analytics
 * event, then opens a MaterialDialog, asking first for a PIN when one is set. The item's colors
 * sit in a shared application field from onCreateView until the view is destroyed or the fragment
 * detaches.
 */
package com.galbevia.android.controllers

import android.app.Dialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout

import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sylelia.android.data.AuctionItem
import com.sylelia.android.data.Constants
import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.DataUtils
import com.sylelia.android.data.Item
import com.sylelia.android.data.NewLocation
import com.sylelia.android.data.SignedUser
import com.galbevia.android.IlluminexApplication
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.fragments.VdbBaseDialogFragment
import com.galbevia.android.fragments.details.DetailsInfoFragment
import com.galbevia.android.fragments.jewelryBuilderFragments.StoneMediaFragment
import com.galbevia.android.fragments.jewelryBuilderFragments.StoneSliderFragmentV1
import com.galbevia.android.ui.VDBFragmentActivity
import com.galbevia.android.utils.AdvertisementEnumerations
import com.galbevia.android.utils.TrackerUtils
import com.galbevia.android.utils.ViewUtils

import java.lang.ref.WeakReference

/**
 * Takes the item to display and a request listener; the item is copied into mItem in onCreateView,
 * and every later step reads mItem rather than item.
 */
class RequestStoneViewDialog(
    var listener: OnRequestPlacedListener,
    var item: Item,
) : VdbBaseDialogFragment(), View.OnClickListener,
    View.OnFocusChangeListener, StoneMediaFragment.MediaClickListener,
    StoneSliderFragmentV1.MultiMediaClickEventListener,
    StoneDetailHorizontalSection.OnHorizontalButtonClickListener {
    // The system rebuilds a shown dialog (rotation, process restore) through this; onCreate then
    // closes it.
    constructor() : this(object : OnRequestPlacedListener {
        // Empty, so the rebuilt instance, which also carries a blank Item, ignores callbacks until
        // it dismisses itself.
        override fun onDoneQuoteClicked(item: Item?, position: Int) {}
    }, Item())

    /**
     * Set at the start of onCreateView; being lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mItem: Item

    lateinit var mStockWidget: InfoWidget
    lateinit var mTitle: VdbTextWidget
    /**
     * Chosen by setLocation and read only by setButtonTrackerMap; when null, no vendor keys go
     * into the tracker map.
     */
    var currentSelectedLocation: NewLocation? = null
    protected var itemId = 0
    /**
     * Loaded for the item type by reloadCustomMenuData. setHorizontalButtons and setPopUpData
     * dereference it with !!, so the item type must have a custom menu.
     */
    protected var mCustomMenu: CustomMenu.Menu? = null

    @JvmField
    protected var mProgressBarStoneSection: ProgressBar? = null

    lateinit var rootView: View

    private var activityRef: WeakReference<VDBFragmentActivity>? = null

    lateinit var mDialogTitle: VdbTextWidget
    lateinit var mCloseIcon: ImageView
    lateinit var HeartAndArrowIcon: VdbButtonWidget
    lateinit var mMenuTitle: VdbTextWidget
    lateinit var mDiamondDetailContainer: View
    lateinit var mDetailCollapseMenu: VdbCollapseMenu
    lateinit var mDetailsInfoLayout: VdbCustomInfoLayout
    lateinit var keyToSymbolWidget: InfoWidget
    lateinit var mParentRelativeLayout: RelativeLayout
    lateinit var stoneDetailHorizontalSection: StoneDetailHorizontalSection
    lateinit var mHorizontalSectionSeparator: SeparatorView
    lateinit var mProductDetailSeparator: SeparatorView
    /**
     * Cleared and refilled on each tracked click, so it only ever holds the properties of the
     * latest event.
     */
    val trackerPropertiesMap: HashMap<String?, Any?> = HashMap<String?, Any?>()
    /**
     * Own copy of the media passed to the slider; positions from onMediaClick index into this
     * list.
     */
    private val mediaList = ArrayList<AuctionItem.Media>()

    /**
     * Receives the detail menu entries that pass the accepted-terms filter in setPopUpData.
     */
    var detailsInfoItems = ArrayList<CustomMenu.MenuItem>()

    /**
     * Insertion-ordered, so owner rows appear in field order; a key repeated in a later field
     * overwrites the value but keeps the first position.
     */
    private val ownerInfoMap = LinkedHashMap<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // A rebuilt dialog has lost the item it was opened for, so it closes before showing. The
        // slider pages it saved are not restored, as they would be removed before having views.
        super.onCreate(null)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    /**
     * The order matters: mItem and the custom menu must be loaded before views are filled,
     * bindViews must run before any step touches the lateinit view fields, and setCustomSettings
     * repaints the bound views last.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mItem = item
        itemId = item.id
        productType = mItem.mItemType
        reloadCustomMenuData()
        // Published before inflation, so the shared field holds this item's colors while the
        // layout is being built.
        IlluminexApplication.vdbColors = mColors
        rootView = inflater.inflate(R.layout.request_stone_item_dialog, container, false)
        bindViews()
        setLocalizationData()
        setHorizontalButtons()
        setLocation()
        setUpOwnerInfoMap()
        updateView()
        setCustomSettings()
        setListeners()
        return rootView
    }

    /**
     * Looks up every view once; every later method relies on these fields having been set here.
     */
    private fun bindViews() {
        mProgressBarStoneSection = rootView.findViewById<ProgressBar>(R.id.progress_bar_stone_section)
        mCloseIcon = rootView.findViewById<ImageView>(R.id.close_icon)
        HeartAndArrowIcon = rootView.findViewById<VdbButtonWidget>(R.id.heart_and_arrow_icon)
        mMenuTitle = rootView.findViewById<VdbTextWidget>(R.id.menu_title)
        mParentRelativeLayout = rootView.findViewById(R.id.parent_relative)
        mTitle = rootView.findViewById<VdbTextWidget>(R.id.title_tv)
        mDialogTitle = rootView.findViewById<VdbTextWidget>(R.id.title)
        mStockWidget = rootView.findViewById<InfoWidget>(R.id.stock_widget)
        mDetailCollapseMenu = rootView.findViewById<VdbCollapseMenu>(R.id.details_collapse_menu)
        mDiamondDetailContainer = rootView.findViewById<View>(R.id.diamond_detail_container)
        mDetailsInfoLayout = rootView.findViewById<VdbCustomInfoLayout>(R.id.custom_info_layout)
        keyToSymbolWidget = rootView.findViewById<InfoWidget>(R.id.key_to_symbol_widget)
        stoneDetailHorizontalSection =
            rootView.findViewById<StoneDetailHorizontalSection>(R.id.horizontal_button_container)
        mHorizontalSectionSeparator =
            rootView.findViewById<SeparatorView>(R.id.horizontal_section_separator)
        mProductDetailSeparator = rootView.findViewById<SeparatorView>(R.id.product_detail_separator)
        // Forced regardless of the layout's defaults: the heart/arrow button is never shown and
        // the detail container always is.
        HeartAndArrowIcon.visibility = View.GONE
        mDiamondDetailContainer.visibility = View.VISIBLE
    }

    /**
     * Sets up the horizontal section to show only the owner-info button, with match-pair
     * suppressed; its clicks come back to onHorizontalButtonClick. Needs mCustomMenu to be
     * non-null.
     */
    fun setHorizontalButtons() {
        stoneDetailHorizontalSection.setProperties(
            mCustomMenu!!,
            activity,
            mPriceMode,
            mItem.`in_cart`,
            "",
            false,
            mProductTypeString
        )
            .suppressMatchPair(true)
            .setListener(this)
            .showOwnerInfoOnly()
            .setShowSectionListener(object : StoneDetailHorizontalSection.showSectionListener {
                // Section and separator are switched together, so the separator never shows
                // without the section.
                override fun showSection(show: Boolean) {
                    if (show) {
                        mHorizontalSectionSeparator.visibility = View.VISIBLE
                        stoneDetailHorizontalSection.visibility = View.VISIBLE
                    } else {
                        mHorizontalSectionSeparator.visibility = View.GONE
                        stoneDetailHorizontalSection.visibility = View.GONE
                    }
                }
            })
            .setVdbColors(mColors)
            .vendorAcceptMemo(mItem.vendor_accepts_memo)
            .update()
    }

    private fun setLocalizationData() {
        // TextUtils.equals accepts null, so a null category falls through to the diamond title;
        // only the exact value loose_parcel picks the parcel title.
        val dialogTitle = if (TextUtils.equals(mItem.diamondCategory, "loose_parcel")) {
            getLocalizedString("parcel_details")
        } else {
            getLocalizedString("diamond_details")
        }
        mDialogTitle.text = dialogTitle
        val productDetailMenu = CustomSettings.getCustomMenu(productType)
        // Falls back to the localized product_details text when the menu, its productDetails or
        // its longName is null; the same name heads the collapse menu.
        val longName = productDetailMenu?.productDetails?.longName
            ?: getLocalizedString("product_details")
        mMenuTitle.text = longName
        mTitle.text = mItem.getShortTitle()
        mTitle.setTextColor(mColors.main_bg_font_color)
        mDetailCollapseMenu.setMenuTitle(longName)
    }

    private fun setListeners() {
        // Only the close icon is wired here; it dismisses the whole dialog fragment.
        mCloseIcon.setOnClickListener { dismiss() }
    }

    /**
     * Builds a title-less window; when the base class returns a BottomSheetDialog it starts fully
     * expanded and skips the collapsed state, so one swipe down closes it instead of stopping half
     * way.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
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
        // A transparent window background leaves only the layout's own tinted background visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    /**
     * Colors and menu are both looked up by the item type, so mItem must be set before this runs.
     */
    fun reloadCustomMenuData() {
        mColors = CustomSettings.getColors(mItem.mItemType)
        mCustomMenu = CustomSettings.getCustomMenu(mItem.mItemType)
    }

    /**
     * Details are built only when the menu defines a detailsInfoView, whose menuItems must then be
     * non-null; the stock number row is filled in either case.
     */
    private fun setPopUpData() {
        if (mCustomMenu!!.detailsInfoView != null) {
            val detailsInfoView: CustomMenu.SearchItem =
                mCustomMenu!!.detailsInfoView!!
            val menuItems: ArrayList<CustomMenu.MenuItem> = detailsInfoView.menuItems!!
            val filteredDetailsItems =
                DataUtils.filterMenuItemsWithoutAcceptedTerms(menuItems, mPriceMode)
            detailsInfoItems.addAll(filteredDetailsItems)
            populateDetails(detailsInfoItems)
        }
        mStockWidget.setKeyText(getLocalizedString("stockNumber"))
        mStockWidget.setValueText(mItem.getFullStockNumber(context))
    }

    /**
     * Rows are looked up by menu name in the item's info map and shown under the menu's long name.
     * With an empty list nothing is drawn and the key-to-symbol widget keeps its layout state.
     */
    private fun populateDetails(detailsInfoItems: ArrayList<CustomMenu.MenuItem>) {
        if (detailsInfoItems.size > 0) {
            val mapToIterate = ViewUtils.getDiamondDetailsInfoMap(
                mItem,
                mPriceMode,
                mProductTypeString
            )
            var keyToSymbolItem: CustomMenu.MenuItem? = null
            val filteredMapItems =
                DataUtils.filterItemsOnPriceMode(detailsInfoItems, mPriceMode)

            //  Drop the stock row and pull out the key_to_symbol row
            val mapIterator = filteredMapItems.iterator()
            while (mapIterator.hasNext()) {
                val menuItem: CustomMenu.MenuItem = mapIterator.next()
                if (TextUtils.equals(menuItem.name, "Stock D")) {
                    // Removal goes through the iterator; removing from the list inside a for-each
                    // loop would throw ConcurrentModificationException.
                    mapIterator.remove()
                }

                //if key to symbol
                if (TextUtils.equals(menuItem.name, "Key To Symbol D")) {
                    mapIterator.remove()
                    // If several rows carry this name, the last one found is the one shown.
                    keyToSymbolItem = menuItem
                }
            }
            // Keyed by long name in menu order; two items sharing a long name merge into one row
            // that keeps the first position and the later value.
            val dataMap = LinkedHashMap<String?, Any?>()
            for (menuItem: CustomMenu.MenuItem in filteredMapItems) {
                // The investment type row is skipped when its value is null or empty, while every
                // other row is added even when its value is null.
                if (TextUtils.equals(menuItem.name, "InvestmentType D")) {
                    val value = mapToIterate[menuItem.name] as String?
                    if (!TextUtils.isEmpty(value)) {
                        dataMap.put(menuItem.longName, value)
                    }
                } else {
                    dataMap.put(menuItem.longName, mapToIterate[menuItem.name])
                }
            }
            mDetailsInfoLayout.setKeyTypographyStyle(Constants.BODY_R)
            mDetailsInfoLayout.setValueTypographyStyle(Constants.BODY_M)
            mDetailsInfoLayout.setKeyTextColor(mColors.main_bg_font_label_color)
            mDetailsInfoLayout.setValueTextColor(mColors.main_bg_font_color)
            mDetailsInfoLayout.setKeyWidth(ViewUtils.parseDpValues(35))
            mDetailsInfoLayout.setStretchAllColumns(true)
            // Rows equal the number of map entries, one column; for example 8 entries give an 8 by
            // 1 table.
            mDetailsInfoLayout.setTableMatrix(dataMap.size, 1, DetailsInfoFragment.NO_LAYOUT)
            // LinkedHashMap extends HashMap, so the cast succeeds and the menu order survives.
            mDetailsInfoLayout.populateVertically(dataMap as HashMap<String, String>)
            val key_to_symbol = keyToSymbolItem
            // Runs on a later main-thread pass after the table has been filled, and only when a
            // key-to-symbol row was pulled out above.
            mDetailsInfoLayout.post(Runnable {
                key_to_symbol?.let {
                    this.setKeyToSymbolVisibility(
                        it
                    )
                }
            })
        }
    }

    /**
     * Uses the same typography and 35 dp key width as the details table so the extra row lines up
     * with it; the value comes from the item, the label from the menu entry.
     */
    private fun setKeyToSymbolVisibility(menuItem: CustomMenu.MenuItem) {
        keyToSymbolWidget.disableMarquee(true)
        keyToSymbolWidget.setKeyTextColor(mColors.main_bg_font_label_color)
        keyToSymbolWidget.setValueTextColor(mColors.main_bg_font_color)
        keyToSymbolWidget.setValueText(mItem.key_to_symbol)
        keyToSymbolWidget.setKeyText(menuItem.longName)
        keyToSymbolWidget.setKeyTypographyStyle(Constants.BODY_R)
        keyToSymbolWidget.setValueTypographyStyle(Constants.BODY_M)
        keyToSymbolWidget.setKeyWidth(ViewUtils.parseDpValues(35).toFloat())
        keyToSymbolWidget.setVisibility(View.VISIBLE)
        keyToSymbolWidget.setPadding(0, 0, 0, 0)
    }

    private fun setCustomSettings() {
        // mutate() gives this view its own drawable state, so the tint does not spread to other
        // views sharing the same resource.
        val closeIconDrawable = mCloseIcon.drawable.mutate()
        closeIconDrawable.setColorFilter(
            mColors.main_bg_font_label_color,
            PorterDuff.Mode.MULTIPLY
        )
        mCloseIcon.setImageDrawable(closeIconDrawable)
        // The parent layout must have a background in XML, or mutate() is called on null.
        val parentLayoutDrawable = mParentRelativeLayout.background.mutate()
        parentLayoutDrawable.setColorFilter(
            mColors.main_bg_color,
            PorterDuff.Mode.MULTIPLY
        )
        mParentRelativeLayout.background = parentLayoutDrawable
        mDialogTitle.setTextColor(mColors.main_bg_font_color)
        mTitle.setTextColor(mColors.main_bg_font_color)
        mStockWidget.setKeyTextColor(mColors.main_bg_font_label_color)
        mStockWidget.setValueTextColor(mColors.main_bg_font_color)
        mHorizontalSectionSeparator.setBackgroundColor(mColors.main_bg_font_label_color)
        mProductDetailSeparator.setBackgroundColor(mColors.main_bg_font_label_color)
        mMenuTitle.setTextColor(mColors.main_bg_font_color)
    }

    /**
     * Height is the real display height, system bars included, minus the action bar height after
     * ViewUtils.parseDpValues; if that returns 344 for 125, a 2400-pixel display gives a
     * 2056-pixel window anchored to the bottom.
     */
    override fun onStart() {
        super.onStart()
        // safety check
        val dialog: Dialog? = getDialog()
        if (dialog != null) {
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getRealMetrics(displayMetrics)
            // Falls back to 125 dp when the host activity cannot report its action bar height
            val actionBarHeight =
                if (activity is VdbBaseActivity) (activity as VdbBaseActivity).getactionBarHeight() else 125
            val height: Int = displayMetrics.heightPixels - ViewUtils.parseDpValues(actionBarHeight)
            val window = dialog.window
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
            window?.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
    }

    /**
     * Both actions only dismiss the dialog; neither calls the listener here.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.action_cancel -> {
                if (dialog != null) {
                    dialog?.dismiss()
                }
            }

            R.id.action_done -> {
                if (dialog != null) {
                    dialog?.dismiss()
                }
            }
        }
    }

    interface OnRequestPlacedListener {
        fun onDoneQuoteClicked(item: Item?, position: Int)
    }

    /**
     * Set from the item type in onCreateView; null only before that runs.
     */
    private var productType: String? = null

    /**
     * Clears the list first so repeated calls do not pile up media; a null list gives an empty
     * slider. The new slider replaces whatever fragment is in the container, and
     * commitAllowingStateLoss avoids an exception if state has already been saved.
     */
    fun setUpMultiImageSlider(containerId: Int, mMediaList: List<AuctionItem.Media>?) {
        mediaList.clear()
        if (mMediaList != null) {
            mediaList.addAll(mMediaList)
        }
        val isPrivate = mItem.`is_favorite`
        val productId: Int = mItem.id
        val fragment: StoneSliderFragmentV1 = StoneSliderFragmentV1.newInstance(
            mediaList,
            true,
            this,
            0,
            null,
            true,
            isPrivate,
            true,
            productId,
            productType ?: "",
            false,
            0,
            false,
            false,
            false,
            false, false
        )
        fragment.setClickEventListener(this)
        childFragmentManager.beginTransaction().replace(containerId, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * Slider multi-media events are ignored; taps reach this dialog through onMediaClick.
     */
    override fun multiMediaClickEvent(
        action: String,
        view: View,
        position: Int,
        isPrimaryList: Boolean,
        mItemID: Int
    ) {
    }

    override fun onMediaClick(position: Int) {
        onMediaSelection(mediaList, position)
    }

    /**
     * Opened as a child fragment of this dialog, so it is managed by this dialog's fragment
     * manager, starting at the tapped position.
     */
    fun onMediaSelection(mediaList: List<AuctionItem.Media>?, position: Int) {
        val mediaSliderDialogFragment: MediaSliderDialogFragment =
            MediaSliderDialogFragment.newInstance(
                mediaList,
                position,
                "center_inside",
                mItem.id,
                true, false, false
            )
        mediaSliderDialogFragment.show(childFragmentManager, "TAG")
    }

    /**
     * The result may be null, which leaves the vendor fields out of analytics.
     */
    fun setLocation() {
        val locations = mItem.locations
        currentSelectedLocation =
            ViewUtils.getStoneNewLocation(
                locations,
                mItem,
                false,
                "",
                ArrayList()
            )
    }

    /**
     * Missing fields are skipped; each present field must be a string map, or the cast throws
     * ClassCastException.
     */
    fun setUpOwnerInfoMap() {
        val ownerInfoDetails = mItem.ownerInfo
        if (ownerInfoDetails != null && ownerInfoDetails.size > 0) {
            // Owner info is kept under the keys custom_field1 .. custom_field15
            for (i in 1..15) {
                val attributesMap = ownerInfoDetails["custom_field$i"] as HashMap<String, String>?
                if (attributesMap != null) {
                    ownerInfoMap.putAll(attributesMap)
                }
            }
        }
    }

    /**
     * The slider is set up before the detail rows.
     */
    fun updateView() {
        setUpMultiImageSlider(R.id.media_slider_container, mItem.getMediaList())
        setPopUpData()
    }

    override fun onHorizontalButtonClick(
        mView: View,
        name: String?,
        long_name: String?,
        description: String?,
        inputType: String?,
    ) {
        // Only the owner_info button reacts; the analytics event is sent before any PIN prompt, so
        // it is logged even if the PIN is then wrong.
        if (name == "owner_info") {
            callAnalytics(name ?: "", long_name, description, inputType, "primary")
            showOwnerInfo()
        }
    }

    fun showOwnerInfo() {
        // A configured PIN has to be entered before the owner info is shown
        if (TextUtils.isEmpty(SignedUser.getOwnerInfoAuthenticationPin())) {
            showOwnerInfoPopUp()
        } else {
            showPasswordValidationPopUp()
        }
    }

    /**
     * Does nothing without an activity. An empty map gives a centred message with OK; otherwise a
     * titled dialog wraps the owner table in a scroll view.
     */
    fun showOwnerInfoPopUp() {
        if (activity != null) {
            val builder = MaterialDialog.Builder(requireActivity())
            builder.backgroundColor(mColors.main_bg_color)
            if (ownerInfoMap.isEmpty()) {
                builder.content(getLocalizedString("no_info_available"))
                builder.contentColor(mColors.main_bg_font_color)
                builder.contentGravity(GravityEnum.CENTER)
                builder.positiveText(getLocalizedString("ok"))
                builder.positiveColor(mColors.action_btn_static_color)
            } else {
                builder.title(getLocalizedString("more_info_dialog_title"))
                builder.titleColor(mColors.main_bg_font_color)
                builder.titleGravity(GravityEnum.CENTER)
                if (getOwnerInfoDetails() != null) {
                    builder.customView(getOwnerInfoDetails()!!, true)
                }
                builder.positiveText(getLocalizedString("dismiss"))
                builder.positiveColor(mColors.action_btn_static_color)
            }
            builder.show()
        }
    }

    /**
     * Inflated without a parent; with an empty map the bare layout is returned. Otherwise one row
     * per entry, each using owner_info_item with 5 dp bottom padding, so 3 entries make a 3 by 1
     * table.
     */
    fun getOwnerInfoDetails(): View? {
        if (activity != null) {
            val view = LayoutInflater.from(activity).inflate(R.layout.fragment_owner_info, null)
            if (ownerInfoMap.size == 0) {
                return view
            }
            val ownerInfoLayout = view.findViewById<VdbCustomInfoLayout>(R.id.owner_custom_info)
            ownerInfoLayout.setStretchAllColumns(true)
            ownerInfoLayout.setKeyTextColor(mColors.main_bg_font_label_color)
            ownerInfoLayout.setValueTextColor(mColors.main_bg_font_color)
            ownerInfoLayout.setKeyTypographyStyle(Constants.BODY_R)
            ownerInfoLayout.setValueTypographyStyle(Constants.BODY_M)
            ownerInfoLayout.setTableMatrix(ownerInfoMap.size, 1, R.layout.owner_info_item)
            ownerInfoLayout.setCellPadding(0, 0, 0, ViewUtils.parseDpValues(5))
            ownerInfoLayout.populateVertically(ownerInfoMap)
            return view
        }
        return null
    }

    /**
     * The input callback runs when the positive button is pressed; the field starts empty and
     * masks its text, and the negative button just closes.
     */
    fun showPasswordValidationPopUp() {
        if (activity != null) {
            val builder = MaterialDialog.Builder(requireActivity())
            builder.input(getLocalizedString("password"), "") { _, input ->
                checkPasswordValidation(input ?: "")
            }
            builder.inputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
            builder.title(getLocalizedString("password_required"))
            builder.titleGravity(GravityEnum.CENTER)
            builder.content(getLocalizedString("pop_up_password_details"))
            builder.contentGravity(GravityEnum.CENTER)
            builder.positiveText(getLocalizedString("confirm"))
            builder.negativeText(getLocalizedString("dismiss"))
            builder.widgetColorRes(R.color.default_purple_color)
            builder.show()
        }
    }

    /**
     * Matching is exact and case-sensitive; for a PIN of 1234, input 1234 opens the owner info
     * while 01234 or an empty entry shows the error dialog.
     */
    fun checkPasswordValidation(inputPassword: CharSequence) {
        if (TextUtils.isEmpty(inputPassword)) {
            showPasswordErrorPopUp()
        } else if (TextUtils.equals(inputPassword, SignedUser.getOwnerInfoAuthenticationPin())) {
            showOwnerInfoPopUp()
        } else {
            showPasswordErrorPopUp()
        }
    }

    /**
     * Try again reopens the PIN prompt, so the user can retry any number of times; cancel ends the
     * flow.
     */
    fun showPasswordErrorPopUp() {
        if (activity != null) {
            val builder = MaterialDialog.Builder(requireActivity())
            builder.content(getLocalizedString("incorrect_password"))
            builder.contentGravity(GravityEnum.CENTER)
            builder.positiveText(getLocalizedString("try_again"))
            builder.negativeText(getLocalizedString("cancel"))
            builder.widgetColorRes(R.color.default_purple_color)
            builder.onPositive { _, _ -> showPasswordValidationPopUp() }
            builder.show()
        }
    }

    /**
     * Fills the shared map first, then sends it as a button_click event with the price mode and
     * product type.
     */
    fun callAnalytics(
        name: String?,
        long_name: String?,
        description: String?,
        inputType: String?,
        buttonClickType: String,
    ) {
        setButtonTrackerMap(name ?: "", long_name, description, inputType, buttonClickType)
        TrackerUtils.trackEvent("button_click", context, trackerPropertiesMap, mPriceMode, mProductTypeString)
    }

    /**
     * The title is requested in gemstone form only when the product type is exactly gemstone.
     */
    fun setButtonTrackerMap(
        shortname: String,
        long_name: String?,
        description: String?,
        inputType: String?,
        buttonClickType: String?,
    ) {
        trackerPropertiesMap.clear()
        trackerPropertiesMap["button_name"] = shortname
        trackerPropertiesMap["product_company_name"] = mItem.vendor_name
        trackerPropertiesMap["product_company_id"] = mItem.vendor_id
        trackerPropertiesMap["button_click_type"] = buttonClickType
        trackerPropertiesMap["button_location"] = inputType
        trackerPropertiesMap["button_description"] = description
        trackerPropertiesMap["button_long_name"] = long_name
        trackerPropertiesMap["product_type_enum"] =
            AdvertisementEnumerations.getProductTypeEnum(TrackerUtils.getProductType(productType))
        trackerPropertiesMap["product_id"] = mItem.id
        trackerPropertiesMap["product_stock_num"] = mItem.onlyStockNumber
        trackerPropertiesMap["product_name"] = mItem.getTitle(
            TextUtils.equals(productType, "gemstone"),
            false,
            true,
            true,
            mPriceMode
        )
        // Vendor keys are written only when a location was chosen; otherwise they stay absent from
        // the freshly cleared map.
        if (currentSelectedLocation != null) {
            // locations must be non-null here; the location name is added only when the list has
            // at least one entry.
            if (mItem.locations!!.size > 0) {
                trackerPropertiesMap["vendor_location_name"] = currentSelectedLocation!!.locationName
            }
            trackerPropertiesMap["vendor_contact"] = currentSelectedLocation!!.contactPerson
            trackerPropertiesMap["vendor_address"] = currentSelectedLocation!!.streetAddress
            trackerPropertiesMap["vendor_city"] = currentSelectedLocation!!.city
            trackerPropertiesMap["vendor_state"] = currentSelectedLocation!!.state
            trackerPropertiesMap["vendor_zip"] = currentSelectedLocation!!.zip
            trackerPropertiesMap["vendor_country"] = currentSelectedLocation!!.country
            trackerPropertiesMap["vendor_email"] = currentSelectedLocation!!.contactEmail
            var mobileCountryCodePrefix = ""
            if (!TextUtils.isEmpty(currentSelectedLocation!!.getofficePhone())) {
                // With country code 91 and number 12345 the value is "+91 12345"; an empty code
                // leaves the number alone, and an empty number stores null.
                val officeCountryCodePrefix =
                    if (TextUtils.isEmpty(currentSelectedLocation!!.contactPhoneCountryCode)) {
                        ""
                    } else {
                        "+" + currentSelectedLocation!!.contactPhoneCountryCode + " "
                    }
                trackerPropertiesMap["vendor_office"] =
                    officeCountryCodePrefix + currentSelectedLocation!!.getofficePhone()
            } else {
                trackerPropertiesMap["vendor_office"] = null
            }
            if (!TextUtils.isEmpty(currentSelectedLocation!!.mobilePhone)) {
                if (!TextUtils.isEmpty(currentSelectedLocation!!.mobilePhoneCountryCode)) {
                    mobileCountryCodePrefix = "+" + currentSelectedLocation!!.mobilePhoneCountryCode + " "
                }
                trackerPropertiesMap["vendor_mobile"] =
                    mobileCountryCodePrefix + currentSelectedLocation!!.mobilePhone
            } else {
                trackerPropertiesMap["vendor_mobile"] = null
            }
        }
    }

    /**
     * Clearing the shared colors in both onDetach and onDestroyView means whichever runs first
     * removes them.
     */
    override fun onDetach() {
        super.onDetach()
        IlluminexApplication.vdbColors = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        IlluminexApplication.vdbColors = null
    }
}
