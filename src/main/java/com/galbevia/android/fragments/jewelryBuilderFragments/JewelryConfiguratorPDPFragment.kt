/*
 * Runs the product detail page for a configurable jewelry item, where the user picks options and
 * then adds the chosen variant to a cart or request. Views are bound in onViewCreated, and
 * updateView then builds one option selector per entry of a sorted, filtered clone of the item's
 * display configuration. Each selection reaches onOptionSelect, which writes into the shared maps
 * jewelrySelectorParamObject, slugParamMap, builderSearchMap and mandatoryParameters. The chosen
 * slugs are joined into a key and looked up in itemVariationsMap, or fetched one at a time from
 * the server, and the matching variation drives the price, media, title and stock number. Actions
 * from the horizontal, vertical and fixed bottom button sections pass the same completeness check
 * before any dialog or cart call runs, and the personalization fields are read into
 * personalizationMap just before each outgoing request.
 */
package com.galbevia.android.fragments.jewelryBuilderFragments

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sylelia.android.data.Constants
import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.ItemDisplayConfigurationV2
import com.sylelia.android.data.ItemVariation
import com.sylelia.android.data.JewelryPopUpOption
import com.sylelia.android.data.SearchKeyProductNameDictionary
import com.galbevia.android.R
import com.galbevia.android.controllers.AskQuestionDialog
import com.galbevia.android.controllers.CartManager
import com.galbevia.android.controllers.FixedBottomSection
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.controllers.JewelryConfiguratorSelector
import com.galbevia.android.controllers.JewelryDetailsCustomLayout
import com.galbevia.android.controllers.RequestItemDialog
import com.galbevia.android.controllers.SeparatorView
import com.galbevia.android.controllers.StoneDetailHorizontalSection
import com.galbevia.android.controllers.StoneDetailVerticalSection
import com.galbevia.android.controllers.VDBSpinnerView
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbInputField
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.fragments.ItemSelectorDialog
import com.galbevia.android.listeners.OnItemSelectedWithTagListener
import com.sylelia.android.data.SignedUser
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.utils.AssociativeGroupLogoUtils
import com.galbevia.android.utils.ViewUtils
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import android.text.InputFilter
import com.google.gson.JsonArray
import com.sylelia.android.data.StringUtils
import com.galbevia.android.controllers.JewelryBuilderDataManager
import com.sylelia.android.data.ConfiguratorOptionValue
import com.galbevia.android.controllers.SizeConversionChartDialog
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import android.app.Activity
import android.widget.Toast
import com.google.gson.JsonObject
import com.sylelia.android.data.DataUtils
import com.sylelia.android.data.Item
import com.sylelia.android.data.LanguageTranslationManager
import com.sylelia.android.data.StockMail
import com.galbevia.android.utils.TimerTooltipUtils
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.sylelia.android.data.NewLocation
import com.google.gson.GsonBuilder
import com.sylelia.android.data.FloatUtils
import com.sylelia.android.data.SearchParams
import com.sylelia.android.data.StockRequest
import com.sylelia.android.data.Utils
import com.galbevia.android.DiamondRequestActivity
import com.galbevia.android.MainActivity
import com.galbevia.android.fragments.ResultFragment
import com.sylelia.android.data.AuctionItem
import com.sylelia.android.data.DoubleUtils
import com.galbevia.android.ItemVariationResponse
import com.galbevia.android.network.Api
import com.galbevia.android.network.ProxyRetrofitQueryMap
import com.galbevia.android.network.VDBCallback
import retrofit2.Call
import retrofit2.Response
import android.util.Log
import android.view.InflateException
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.sylelia.android.data.CartItemsResult
import com.galbevia.android.LargeVariationViewModel
import com.galbevia.android.events.VariationsAddedEvent
import com.galbevia.android.ui.VDBFragmentActivity
import com.galbevia.android.utils.CartDataProvider
import com.galbevia.android.utils.TrackerUtils
import org.greenrobot.eventbus.EventBus
import android.content.Intent
import android.net.Uri
import java.util.Locale

/**
 * The fragment is the listener for all three button sections, the request dialog, every option
 * selector and the base fragment's update callbacks. Every user action on the page therefore ends
 * in one of this class's override methods, which then reads or writes the shared selection maps.
 */
class JewelryConfiguratorPDPFragment : StoneBaseFragment(), StoneDetailHorizontalSection.OnHorizontalButtonClickListener, StoneDetailVerticalSection.onVerticalButtonClickListener, StoneBaseFragment.onUpdateItemListener, FixedBottomSection.onFixedSectionButtonClickListener, RequestItemDialog.OnRequestPlacedListener, OnItemSelectedWithTagListener, JewelryConfiguratorSelector.OptionSelectListener, StoneBaseFragment.updateVariationMapListener {

    //**********************************************
    //**************************************************************** Class Variables
    //**********************************************

    companion object {
        const val KEY_WIDTH = 35
        /**
         * Limit shown in the engrave field's footer; engraveTextWatcher subtracts the current
         * length from it to give the remaining count.
         */
        const val ENGRAVE_TEXT_MAX_LENGTH_JEWELRY = 20
        /**
         * Same shift that the keyboard listener in onViewCreated applies, as -200F, when the
         * engrave field has focus.
         */
        const val ENGRAVE_TEXT_FIELD_KEYBOARD_GAP = -200
        /**
         * Same shift that the keyboard listener in onViewCreated applies, as -140F, when the
         * special instructions field has focus.
         */
        const val SPECIAL_INSTRUCTION_FIELD_KEYBOARD_GAP = -140
        const val REQUEST_CODE = 6

        /**
         * Used by bindViews both for the engrave field's InputFilter length cap and for the first
         * footer text, so typed input stops at 20 characters.
         */
        private const val MAX_CHARS = 20
    }

    /**
     * Key of the most recently changed selector; it is passed to fetchSingleVariation to decide
     * where the partial slug query stops.
     */
    private var lastConfigType: String = ""
    /**
     * Records whether the most recent selection came from a slug option. updateUIwithVariation
     * fetches a missing variation from the server only when this is true.
     */
    private var isOptionSlug = true
    /**
     * Page size handed to LargeVariationViewModel when all variations are loaded in pages.
     */
    private val largeVariationPageSize: Int = 100

    //**********************************************
    //******************************************************** Custom Dataset variables
    //**********************************************

    lateinit var mVendorDetailsLayout: LinearLayout
    /**
     * Engrave font button. Its text is either the localized "please_select" placeholder or the
     * font name picked in openEngraveFontPopUp, and setPersonalizationData tells the two apart by
     * comparing with the placeholder.
     */
    lateinit var dropDown: VdbButtonWidget
    lateinit var mDetailContainer: LinearLayout
    /**
     * String form of the last displayed price, written by onOptionSelect on first interaction and
     * by updatePriceData. addToCart sends it as config total_price, or "" while it is null.
     */
    var totalPrice: String? = null
    private var mOwnerInfoButton: VdbButtonWidget? = null

    private lateinit var mReferenceValue: VdbInputField

    /**
     * Working copy of the display configuration. ArrayList.clone is shallow, so the entries (and
     * their optionValues lists) are the same objects as in mDisplayConfigurationV2. Setting
     * selectedValue or inserting the placeholder option in setUpConfigurationView therefore also
     * changes those shared objects.
     */
    var clonedDisplayConfigurationV2: ArrayList<ItemDisplayConfigurationV2>? = null
    private var isFromMatchingPair = false

    private lateinit var horizontalSectionSeparator: SeparatorView

    private lateinit var configurationViewSeparator: SeparatorView
    private lateinit var personalizationSectionSeparator: SeparatorView
    private lateinit var configurationViewContainer: LinearLayout

    private lateinit var mStoneDetailVerticalSection: StoneDetailVerticalSection

    /**
     * Read from the "parent_item_id" argument; it stays 0 when the argument is missing.
     */
    private var parentItemId: Int = 0

    private lateinit var jewelryDetailsView: JewelryDetailsCustomLayout

    lateinit var fixedBottomSection: FixedBottomSection
    /**
     * Parcelable read from the arguments in onCreate.
     */
    private var earringJewelryPopUpOption: JewelryPopUpOption? = null
    /**
     * Font names shown in the engrave font picker, assigned in onViewCreated.
     */
    private lateinit var fontArray: Array<String>
    private lateinit var engraveTextInputField: VdbInputField

    private lateinit var specialInstructionInputField: VdbInputField

    private lateinit var mFrameLayoutPersonalSection: FrameLayout

    private var mPersonalizationSectionNonNotificationView: ConstraintLayout? = null
    /**
     * True only when every entry of slugParamMap holds a chosen option, or when the item has no
     * slug options at all. While it is false, updateUIWithVariation shows "-" as the price and
     * does not report a missing combination.
     */
    private var showPriceData = false

    private lateinit var dynamicPriceValue: InfoWidget

    private var fromMatchingPairImageClick: Boolean = false
    private var fromCartPage: Boolean = false
    private var fromNotificationPage: Boolean = false
    private var fromBulkRequestList: Boolean = false
    /**
     * True when any of the cart, notification or bulk request flags is set. It makes
     * setUpConfigurationView and initPersonalizationData prefill the page from the passed maps
     * instead of the item's defaults.
     */
    private var loadDataFromNotificationOrCart: Boolean = false
    /**
     * Option type to chosen label, as passed in the "config_data" argument. setUpConfigurationView
     * turns the labels back into slugs through getCurrentSlug.
     */
    private var configDataMapFromNotification: HashMap<String, String>? = null
    /**
     * Keys reference_po, special_instructions, engrave_text and engrave_font, read by
     * initPersonalizationData.
     */
    private var personalizationDataMapFromNotification: HashMap<String, String>? = null
    /**
     * Built on first use by combinationNotFound and reused afterwards, so repeated misses show one
     * dialog rather than stacking several.
     */
    private var combinationNotFoundDialog: MaterialDialog? = null
    /**
     * Set in setUpConfigurationView when no configuration entry is a slug option. showPriceOfItem
     * then always allows the price, and updateUIWithVariation returns at once.
     */
    private var noSlugsAvailable: Boolean = false

    private lateinit var linearLayoutLogin: LinearLayout

    private lateinit var vdbSpinnerSupplier: VDBSpinnerView

    /**
     * Incomplete configuration dialog, built once by configurationIncompleteDialog and reused.
     */
    private var commonPopUpDialog: MaterialDialog? = null
    private var mVendorPhoneNumber: LinearLayout? = null

    private lateinit var mClickToShowArrow: RelativeLayout
    private lateinit var mClickToShowPhoneNumber: VdbTextWidget
    private lateinit var mPersonalizationLabel: VdbTextWidget

    private lateinit var mLoginLabel: VdbTextWidget

    /**
     * True unless isCustomizable is "dynamic_price" or "jewelry_builder", as set in updateView.
     */
    private var mountedItem = false
    /**
     * Set when the working configuration list is empty, either from the start or after the
     * filtering in setUpConfigurationView. A pre-made item skips the completeness check, shows its
     * fixed total sales price, hides the personalization section and gets add to cart disabled in
     * the vertical section.
     */
    private var preMadeJewelry = false
    var cartType: String? = null

    var mDisplayConfigurationV2: ArrayList<ItemDisplayConfigurationV2>? = null
    /**
     * True when the filtered configuration still has entries. After a successful add, the in-cart
     * flag is set to !isItemConfigurable, so a configurable item keeps its add buttons active for
     * another configuration.
     */
    var isItemConfigurable: Boolean = false
    /**
     * Marker looked for in helper-text links. Links that contain it open the in-app chart dialog
     * instead of the normal link handler.
     */
    var appInternalMatcher = "app_internal=true"
    /**
     * Filled in updateView from the custom menu's header items. The list is appended to, not
     * cleared, on each updateView.
     */
    var detailsHeaderItems: ArrayList<CustomMenu.MenuItem> = ArrayList()
    /**
     * Visible, searchable, required options mapped to "" at first and to the chosen
     * ConfiguratorOptionValue by onOptionSelect. chooseSpecificProduct turns them into stone
     * search filters.
     */
    private var builderSearchMap: LinkedHashMap<String, Any> = LinkedHashMap()
    /**
     * Hidden searchable options, mapped to their first option value or "". chooseSpecificProduct
     * clears and rebuilds it from the full configuration.
     */
    private var builderSearchMapForInvisibleOption: LinkedHashMap<String, Any> = LinkedHashMap()
    /**
     * Merge of the visible and hidden search maps, rebuilt on each chooseSpecificProduct call.
     */
    var resultantSearchMap: LinkedHashMap<String, Any> = LinkedHashMap()
    private var engraveFontErrorLabel: VdbTextWidget? = null
    /**
     * Status flag from the last selector callback. It chooses between the two query layouts in
     * fetchSingleVariation.
     */
    private var lastSelectorStatus: Boolean = false

    private lateinit var mEngraveTextLayout: LinearLayout

    private lateinit var mEngraveFontLabel: VdbTextWidget

    /**
     * Option type to its search key and the product types it applies to. chooseSpecificProduct
     * uses it to decide which values become stone search filters.
     */
    private var searchParamDictionary: LinkedHashMap<String, SearchKeyProductNameDictionary> = LinkedHashMap()

    private lateinit var mFooterText: VdbTextWidget

    /**
     * Cache from a variation's joined slug string to the variation. It is looked up with
     * getVariationSlug, and fetchSingleVariation stores results in it under the key it asked for.
     */
    private val itemVariationsMap: HashMap<String, ItemVariation> = HashMap()

    /**
     * Read once when the fragment is constructed, so a settings change takes effect only on a new
     * instance.
     */
    private var isJewelryBuilderEnabled = CustomSettings.customApp.isJewelryBuilderEnabled()

//**********************************************
//*************************************** Custom dataset functions/Call back functions
//**********************************************

    /**
     * Click listener of the supplier spinner, refreshes the supplier data
     */
    private var vdbSpinnerSupplierListener: View.OnClickListener = View.OnClickListener {
        refreshSupplierData()
    }

    /**
     * Sends a public user to login when the login label is tapped.
     */
    private var loginListener: View.OnClickListener = View.OnClickListener {
        showLoginLayout()
    }

    /**
     * Opens the engrave font picker.
     */
    private val dropDownClickListener = View.OnClickListener {
        openEngraveFontPopUp()
    }

    /**
     * Method to open Bottom Dialog fragment which loads a list of engrave font
     */
    private fun openEngraveFontPopUp() {
        if (!TextUtils.isEmpty(engraveTextInputField.text)) {
            val itemSelectorDialog = ItemSelectorDialog().apply {
                setItems(fontArray)
                setDismissListener(DialogInterface.OnDismissListener {

                })
                setItemsCallbackSingleChoice { dialog: MaterialDialog?, view: View?, which: Int, text: CharSequence ->
                    dropDown.setBtnText(text.toString())
                    true
                }
            }
            itemSelectorDialog.show(childFragmentManager, "TAG")
        }
    }

    /**
     * TextWatcher of the engrave text field that shows the remaining characters of the limit
     */
    private val engraveTextWatcher = object : TextWatcher {
        private var isEditing = false
        var remainingCharacters = 0

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            if(s.isEmpty()) {
                val msg = getLocalizedString("engrave_text_character_limit")
                val message = String.format(msg, ENGRAVE_TEXT_MAX_LENGTH_JEWELRY, ENGRAVE_TEXT_MAX_LENGTH_JEWELRY)
                engraveTextInputField.setInputFieldFooterText(message)
            }
            else {
                // The length filter set in bindViews caps typed text at 20, so this value stays
                // between 0 and 20 while the user types.
                remainingCharacters = ENGRAVE_TEXT_MAX_LENGTH_JEWELRY - s.toString().length
                val msg = getLocalizedString("engrave_text_character_limit")
                val message = String.format(msg, ENGRAVE_TEXT_MAX_LENGTH_JEWELRY, remainingCharacters)
                engraveTextInputField.setInputFieldFooterText(message)
            }
            isEditing = false
        }
    }

    /**
     * Method to open the AskQuestionDialog for the item currently shown
     */
    private fun setUpQuestionDialog() {
        val askQuestionDialog: AskQuestionDialog = AskQuestionDialog().apply {
            setItem(mItem)
            setItemId(this@JewelryConfiguratorPDPFragment.itemId)
            setCurrentLocation(mCurrentLocation)
            jewelryConfigData(this@JewelryConfiguratorPDPFragment.jewelrySelectorParamObject)
            this@JewelryConfiguratorPDPFragment.setPersonalizationData()
            jewelryPersonalizationData(this@JewelryConfiguratorPDPFragment.personalizationMap)
        }
        askQuestionDialog.show(childFragmentManager, AskQuestionDialog::class.java.name)
        askQuestionDialog.isCancelable = false
    }

    override fun getToolBarTitle(): String {
        return getProductSpecificTitle(mProductTypeString)
    }

//**********************************************
//***************************************** Screen log events
//**********************************************

    private fun setScreenLog() {
        // Analytics screen name for this page.
        fireBaseAnalyticsUtil.setCurrentScreen(activity, "JewelryDetailsFragment")
    }

//**********************************************
//***************************************** Override Methods
//**********************************************

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            isFromMatchingPair = requireArguments().getBoolean("is_from_matching_pair", false)
            parentItemId = requireArguments().getInt("parent_item_id")
            earringJewelryPopUpOption = requireArguments().getParcelable("earring_jewelry_pop_up_option")
            fromMatchingPairImageClick = requireArguments().getBoolean("from_matching_image_click", false)
            fromCartPage = requireArguments().getBoolean("from_cart_page")
            fromNotificationPage = requireArguments().getBoolean("from_notification_page")
            fromBulkRequestList = requireArguments().getBoolean("from_bulk_request_list")
            loadDataFromNotificationOrCart = fromCartPage || fromNotificationPage || fromBulkRequestList
            if (loadDataFromNotificationOrCart) {
                // Unchecked cast: the argument must be a HashMap of String to String, or absent,
                // in which case the field becomes null.
                configDataMapFromNotification = requireArguments().getSerializable("config_data") as HashMap<String, String>?
                personalizationDataMapFromNotification = requireArguments().getSerializable("personalization_data") as HashMap<String, String>?
            }
        }
        // Decided here and sent as cart_type by addToCart. The bulk request path sends "request"
        // instead.
        cartType = CartManager.getInstance().cartType(mPriceMode, mProductTypeString)

        setFontsMap()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_jewelry_configurator_details, container, false)

    }

    /**
     * Binds the views first, because every later step uses the lateinit view fields. It then
     * decides whether the price or the login prompt is shown, starts loading the item, and
     * registers the keyboard shift.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)

        // With the builder enabled the price is shown. Otherwise, when custom public-user text is
        // configured, the login prompt replaces the price. In any other case the price is shown.
        if (isJewelryBuilderEnabled) {
            linearLayoutLogin.visibility = View.GONE
            headerSeparator?.visibility = View.VISIBLE
            dynamicPriceValue.visibility = View.VISIBLE
        } else if (SignedUser.isCustomTextForPublicUserConfigured()) {
            ViewUtils.setPublicLoginText(linearLayoutLogin, mLoginLabel, activity, mColors, deepLinkManager, mCompositeDisposable)
            headerSeparator?.visibility = View.GONE
            dynamicPriceValue.visibility = View.GONE
            linearLayoutLogin.visibility = View.VISIBLE
        } else {
            linearLayoutLogin.visibility = View.GONE
            headerSeparator?.visibility = View.VISIBLE
            dynamicPriceValue.visibility = View.VISIBLE
        }

        // Green mode hides the price and header separator whatever the branch above decided.
        if (mGreenMode) {
            headerSeparator?.visibility = View.GONE
            dynamicPriceValue.visibility = View.GONE
        }

        fetchItem(false)
        setLocalizationData()
        setListeners()
        setScreenLog()
        setToolbarTitle(getToolBarTitle())
        setCustomSettings()
        setTypographyStyles()
        // Uses the builder font list when it has entries, otherwise the bundled resource array.
        fontArray = if (jBuilderFonts != null && !jBuilderFonts.isNullOrEmpty()) {
            jBuilderFonts
        } else {
            resources.getStringArray(R.array.jewelry_builder_font_list)
        }

        // Shift the view up so the focused input stays visible above the keyboard
        KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner) {
            // When the keyboard opens, the special instructions field is checked before the
            // engrave field, and a focused reference field gets no shift. When the keyboard
            // closes, the view is reset to 0 and every input field loses focus.
            if (it) {
                if (specialInstructionInputField.hasFocus()) {
                    view.translationY = -140F
                } else if (engraveTextInputField.hasFocus()) {
                    view.translationY = -200F
                }
            } else {
                view.translationY = 0F
                removeFocus()
            }
        }
    }

    /**
     * Clears focus only from the field that holds it, so closing the keyboard leaves no field
     * focused.
     */
    private fun removeFocus() {
        if (mReferenceValue.inputFieldEditText.isFocused) {
            mReferenceValue.clearFocus()
        }
        if (specialInstructionInputField.inputFieldEditText.isFocused) {
            specialInstructionInputField.clearFocus()
        }
        if (engraveTextInputField.inputFieldEditText.isFocused) {
            engraveTextInputField.clearFocus()
        }
    }

    private fun setTypographyStyles() {
        mReferenceValue.setInputFieldHeaderTypographyStyle(Constants.BODY_R)
        mReferenceValue.setInputFieldTypographyStyle(Constants.BODY_R)
        specialInstructionInputField.setInputFieldHeaderTypographyStyle(Constants.BODY_R)
        specialInstructionInputField.setInputFieldTypographyStyle(Constants.BODY_R)
        engraveTextInputField.setInputFieldHeaderTypographyStyle(Constants.BODY_R)
        engraveTextInputField.setInputFieldTypographyStyle(Constants.BODY_R)
        dynamicPriceValue.setKeyTypographyStyle(Constants.LARGE_B)
        dynamicPriceValue.setValueTypographyStyle(Constants.BODY_R)
        dynamicPriceValue.setKeyTextColor(mColors.main_bg_font_color)
        dynamicPriceValue.setValueTextColor(mColors.main_bg_font_label_color)
    }

    /**
     * Match pair is always suppressed here. The show-section callback hides or shows the
     * horizontal section and its separator together, so the separator never stays visible without
     * buttons.
     */
    private fun setHorizontalButtons(jewelryBuilderBtnTitle: String, showJewelryBuilderBtn: Boolean) {
        stoneDetailHorizontalSection.setProperties(mCustomMenu, activity, mPriceMode, isItemInCart(), jewelryBuilderBtnTitle, showJewelryBuilderBtn, mProductTypeString)
                .suppressMatchPair(true)
                .setVdbColors(mColors)
                .setListener(this)
                .setShowSectionListener(object : StoneDetailHorizontalSection.showSectionListener {
                    override fun showSection(show: Boolean) {
                        if (show) {
                            stoneDetailHorizontalSection.visibility = View.VISIBLE
                            horizontalSectionSeparator.visibility = View.VISIBLE
                        } else {
                            stoneDetailHorizontalSection.visibility = View.GONE
                            horizontalSectionSeparator.visibility = View.GONE
                        }
                    }
                })
                .vendorAcceptMemo(mItem.vendor_accepts_memo)
                .update()
    }

    /**
     * Add to cart is disabled for pre-made jewelry. Item decoration is applied only when the fixed
     * bottom section reported at least one button, because setFixedBottomSection is the only
     * caller shown and passes that count.
     */
    private fun setVerticalButtons(jewelryBuilderBtnTitle: String, showJewelryBuilderBtn: Boolean, suppressMatchPair: Boolean, applyVerticalItemDecoration: Boolean) {
        mStoneDetailVerticalSection.setProperties(mCustomMenu, activity, mPriceMode, mDetailCollapseMenu.width, isItemInCart(), jewelryBuilderBtnTitle, showJewelryBuilderBtn, mProductTypeString)
                .suppressMatchPair(suppressMatchPair)
                .isSectionRecreated(isFragmentRecreated)
                .setListener(this)
                .applyItemDecoration(applyVerticalItemDecoration)
                .enableAddToCart(!preMadeJewelry)
                .setShowSectionListener(object : StoneDetailVerticalSection.showSectionListener {
                    override fun showSection(show: Boolean) {
                        if (show) {
                            mStoneDetailVerticalSection.visibility = View.VISIBLE
                        } else {
                            mStoneDetailVerticalSection.visibility = View.GONE
                        }
                    }
                })
                .vendorAcceptMemo(mItem.vendor_accepts_memo)
                .update()
    }

    /**
     * The vertical section is set up inside the fixed section's adapter-count callback. This means
     * it is configured only after the fixed bottom section knows how many buttons it has, always
     * with match pair suppressed.
     */
    private fun setFixedBottomSection(jewelryBuilderBtnTitle: String, showJewelryBuilderBtn: Boolean) {
        fixedBottomSection.setProperties(mCustomMenu, activity, mPriceMode, mDetailCollapseMenu.width, isItemInCart(), jewelryBuilderBtnTitle, showJewelryBuilderBtn, mProductTypeString)
                .suppressMatchPair(true)
                .setListener(this)
                .vendorAcceptMemo(mItem.vendor_accepts_memo)
                .update(object : FixedBottomSection.adapterCountListener {
                    override fun getAdapterCount(adapterCount: Int) {
                        setVerticalButtons(jewelryBuilderBtnTitle, showJewelryBuilderBtn, true, adapterCount > 0)
                    }
                })
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as VdbBaseActivity).setToolbarIconsVisibility(true, true, true)
        // Any open group-logo tooltip is dismissed before company groups are requested again.
        AssociativeGroupLogoUtils.dismissTooltip()
        callCompanyGroups()
    }

    /**
     * Runs from onViewCreated and again from updateView, after the item and location are known, so
     * the click listeners are set again with current data. In a custom app the vendor details are
     * shown at once; otherwise they stay hidden behind the arrow tap.
     */
    private fun setListeners() {
        vdbSpinnerSupplier.setOnClickListener(vdbSpinnerSupplierListener)
        dropDown?.setOnClickListener(dropDownClickListener)
        mLoginLabel.setOnClickListener(loginListener)
        if (CustomSettings.isCustomApplication(context)){
            mClickToShowArrow.visibility = View.GONE
            mVendorDetailsLayout!!.visibility = View.VISIBLE
            // The chat shortcut is shown only when the selected location has both a country code
            // and a number, because setWhatsAppListeners joins the two.
            if (currentSelectedLocation?.contactWhatsappCountryCode?.isNotEmpty() == true && currentSelectedLocation?.contactWhatsapp?.isNotEmpty() == true) {
                mWhatsAppLayout!!.visibility = View.VISIBLE
                setWhatsAppListeners()
            }
        }else{
            // Vendor details stay hidden until the arrow is tapped
            mClickToShowArrow.setOnClickListener {
                mVendorDetailsLayout!!.visibility = View.VISIBLE
                mClickToShowArrow.visibility = View.GONE
                if (currentSelectedLocation?.contactWhatsappCountryCode?.isNotEmpty() == true && currentSelectedLocation?.contactWhatsapp?.isNotEmpty() == true) {
                    mWhatsAppLayout!!.visibility = View.VISIBLE
                    setWhatsAppListeners()
                }
            }
        }
    }

    private fun setLocalizationData() {
        suppliercommentMenu?.setMenuTitle(getLocalizedString("comments"))
        mClickToShowPhoneNumber.text = getLocalizedString("click_to_show_vendor_phone")
        mPersonalizationLabel.text = getLocalizedString("personalizations")
        mReferenceValue.setInputFieldHeaderText(getLocalizedString("reference_po"))
        mEngraveFontLabel.text = getLocalizedString("engrave_font")
        specialInstructionInputField.setInputFieldHeaderText(getLocalizedString("special_instructions"))
        engraveTextInputField.setInputFieldHeaderText(getLocalizedString("engrave_text"))
        dropDown?.setBtnText(getLocalizedString("please_select"))
        mFooterText.text = getLocalizedString("note_engrave_text")
        // Labels come from the translation lookup rather than string resources, so they follow the
        // app's translated text set.
        mWhatsAppText!!.text = getLocalizedString("whats_app")
    }

    private fun setCustomSettings() {
        mStockWidget!!.setKeyTextColor(mColors.main_bg_font_label_color)
        mStockWidget!!.setValueTextColor(mColors.main_bg_font_color)
        mWhatsAppText!!.setTextColor(mColors.main_bg_font_label_color)
        mWhatsAppText!!.setTypographyStyle(Constants.MINOR_R)
    }

    /**
     * Finds every view this page and the base fragment use. Fields without a declaration here
     * belong to StoneBaseFragment. The engrave field is then given its watcher, its first footer
     * text and a 20-character cap.
     */
    private fun bindViews(rootView: View) {
        mEngraveTextLayout = rootView.findViewById(R.id.engrave_text_layout)
        mProgressBar = rootView.findViewById(R.id.progress_bar)
        mProgressBarVerticalSection = rootView.findViewById(R.id.progress_bar_vertical_section)
        headerSeparator = rootView.findViewById(R.id.header_separator)
        itemCommentSeparator = rootView.findViewById(R.id.item_comment_separator)
        jbtSeparator = rootView.findViewById(R.id.jbt_separator)
        verticalSectionSeparator = rootView.findViewById(R.id.vertical_section_separator)
        horizontalSectionSeparator = rootView.findViewById(R.id.horizontal_section_separator)
        dynamicPriceValue = rootView.findViewById(R.id.dynamic_total_price)
        linearLayoutLogin = rootView.findViewById(R.id.linear_layout_login)
        mTitle = rootView.findViewById(R.id.title_tv)
        stoneDetailHorizontalSection = rootView.findViewById(R.id.horizontal_button_container)
        mStockWidget = rootView.findViewById(R.id.stock_widget)
        mCertificateLayout = rootView.findViewById(R.id.header_scs_certification)
        mCertificateSeparator = rootView.findViewById(R.id.scs_separator)
        imgCertSymbol = mCertificateLayout?.findViewById(R.id.certificate_symbol)
        txtCertDetail = mCertificateLayout?.findViewById(R.id.certificate_detail)
        mStoneDetailVerticalSection = rootView.findViewById(R.id.vertical_button_container)
        mDetailContainer = rootView.findViewById(R.id.diamond_detail_main_container)
        mDetailCollapseMenu = rootView.findViewById(R.id.details_collapse_menu)
        jewelryDetailsView = rootView.findViewById(R.id.jewelry_detail_container)
        mOwnerInfoButton = rootView.findViewById(R.id.owner_info_btn)
        mCommentMainContainer = rootView.findViewById(R.id.comment_main_container)
        commentMenu = rootView.findViewById(R.id.commentMenu)
        mCommentWidget = rootView.findViewById(R.id.comment_value)
        mVendorContainer = rootView.findViewById(R.id.vendor_main_container)
        vendorInfoHeader = rootView.findViewById(R.id.vendorMenu)
        mVendorInfoContainer = rootView.findViewById(R.id.vendor_info_container)
        mVendorName = rootView.findViewById(R.id.vendor_name)
        mVendorEmail = rootView.findViewById(R.id.vendor_email)
        mVendorLocation = rootView.findViewById(R.id.vendor_location)
        vdbSpinnerSupplier = rootView.findViewById(R.id.spinner_location)
        mSupplierCommentValue = rootView.findViewById(R.id.supplier_comment_value)
        mVendorLocationLayout = rootView.findViewById(R.id.vendor_location_layout)
        mVendorPhone = rootView.findViewById(R.id.vendor_phone)
        mVendorMobile = rootView.findViewById(R.id.vendor_mobile_phone)
        mVendorAddress = rootView.findViewById(R.id.vendor_address)
        mVendorCity = rootView.findViewById(R.id.vendor_city)
        mVendorState = rootView.findViewById(R.id.vendor_state)
        mVendorZip = rootView.findViewById(R.id.vendor_zip)
        mVendorCountry = rootView.findViewById(R.id.vendor_country)
        imageBrandingLogo1 = rootView.findViewById(R.id.imageView_logo_1)
        imageBrandingLogo2 = rootView.findViewById(R.id.imageView_logo_2)
        separatorBrandingLogo = rootView.findViewById(R.id.branding_logo_separator)
        brandingLogoLayout = rootView.findViewById(R.id.ll_branding_logo)
        mSupplierCommentMainContainer = rootView.findViewById(R.id.supplier_comment_main_container)
        fixedBottomSection = rootView.findViewById(R.id.fixed_bottom_section)
        suppliercommentMenu = rootView.findViewById(R.id.supplier_comment_menu)
        mJBTTitle = rootView.findViewById(R.id.jbt_title)
        mShowPhoneImage = rootView.findViewById(R.id.click_to_show_text_arrow)
        mVendorPhoneNumber = rootView.findViewById(R.id.vendor_phone_number_layout)
        mClickToShowArrow = rootView.findViewById(R.id.click_to_show_arrow_layout)
        mClickToShowPhoneNumber = mClickToShowArrow.findViewById(R.id.click_to_show_phone)
        supplierCommentSeparator = rootView.findViewById(R.id.supplier_comment_separator)
        mShowJBTContainer = rootView.findViewById(R.id.jbt_container)
        vendorDetailSeparator = rootView.findViewById(R.id.vendor_details_separator)
        configurationViewSeparator = rootView.findViewById(R.id.configuration_view_separator)
        configurationViewContainer = rootView.findViewById(R.id.configuration_view_container)
        mPersonalizationSectionNonNotificationView = rootView.findViewById(R.id.personalization_section_non_notification_view)
        mPersonalizationLabel = rootView.findViewById(R.id.personalization_label)
        mReferenceValue = rootView.findViewById(R.id.reference_input_field)
        specialInstructionInputField = rootView.findViewById(R.id.special_instructions_input_field)
        engraveTextInputField = rootView.findViewById(R.id.engrave_text_input_field)
        mEngraveFontLabel = rootView.findViewById(R.id.grave_font_label)
        dropDown = rootView.findViewById(R.id.drop_down)
        engraveFontErrorLabel = rootView.findViewById(R.id.engrave_font_error_label)
        mFooterText = rootView.findViewById(R.id.drop_down_footer_text)
        mLoginLabel = rootView.findViewById(R.id.login_label)
        mFrameLayoutPersonalSection = rootView.findViewById(R.id.frame_layout_personal_section)
        personalizationSectionSeparator = rootView.findViewById(R.id.personalization_section_separator)
        mWhatsAppLayout = rootView.findViewById(R.id.whatsapp_layout)
        mImageWhatsApp = rootView.findViewById(R.id.img_whatsapp)
        mWhatsAppText = rootView.findViewById(R.id.text_whatsapp)
        mVendorDetailsLayout = rootView.findViewById(R.id.vendor_details_layout)
        engraveTextInputField.addTextWatchers(engraveTextWatcher)
        val engraveCharacterLimitMessage =
            getLocalizedString("engrave_text_character_limit")
        // The first footer text shows the full limit as remaining, the same text the watcher
        // produces for an empty field.
        val footerLabel = String.format(engraveCharacterLimitMessage, MAX_CHARS, MAX_CHARS)
        engraveTextInputField.setInputFieldFooterText(footerLabel)
        engraveTextInputField.showFooterText(true)
        engraveTextInputField.inputFieldEditText.filters = arrayOf<InputFilter>(
            InputFilter
                .LengthFilter(MAX_CHARS)
        )
    }


    /**
     * Rebuilds the page from mItem. It resets the price to "-", clones and filters the display
     * configuration, sets up the buttons, supplier, comments and details, builds the option
     * selectors and finally applies pre-made or prefilled state. The steps after
     * setUpConfigurationView depend on the filtering that method performs.
     */
    override fun updateView() {
        super.updateView()
        dynamicPriceValue.setKeyText("-")
        dynamicPriceValue.setValueText(getLocalizedString("total_price"))
        mDisplayConfigurationV2 = mItem.displayConfigurationV2
        if (mDisplayConfigurationV2!=null) {
            clonedDisplayConfigurationV2 = mDisplayConfigurationV2!!.clone() as ArrayList<ItemDisplayConfigurationV2>
        }
        // An empty configuration at this point marks the item as pre-made before the buttons are
        // built, so setVerticalButtons already disables add to cart.
        if (clonedDisplayConfigurationV2?.isEmpty() == true) {
            preMadeJewelry = true
        }
        setUpButtons()
        setUpdateVariationMapListener(this)
        refreshSupplierData()
        setComments()
        setUpCertDetailsView()
        setupBrandingLogoView()
        setListeners()
        // Starts loading every variation in pages; the observer in getJewelryVariationsDataApi
        // rebuilds itemVariationsMap when the data arrives.
        if (mVariationRequired) {
            JewelryBuilderDataManager.enableLargeDataVariations(true)
            getJewelryVariationsDataApi()
        }
        // Items that are neither dynamically priced nor built in the jewelry builder count as mounted
        mountedItem = mItem.isCustomizable != "dynamic_price" && mItem.isCustomizable != "jewelry_builder"
        // Fills the map from whatever is already in itemVariationList, so lookups work before the
        // paged load finishes.
        setUpItemVariationMap()
        mJBTTitle.text = mItem.vendor_name

        // Jewelry trade information is shown for the item's vendor on the detail page.
        setUpJBTInfoFragment(mItem,mItem.mJbtDetail,"detail_page",true)

        if ((mCustomMenu.detailsHeaderView != null)) {
            detailsHeaderItems.addAll(mCustomMenu.detailsHeaderView!!.menuItems!!)
        }
        mDetailCollapseMenu.setCollapsableView(jewelryDetailsView)
        setUpOwnerInfoMap()
        setJewelryDetails(jewelryDetailsView, mItem)

        mOwnerInfoButton?.visibility = View.GONE
        mCommentMainContainer.visibility = if(showComments()) View.VISIBLE else View.GONE
        itemCommentSeparator.visibility = mCommentMainContainer.visibility
        showSupplierSection()


        // Hides the horizontal section and its separator when the custom menu gives it no buttons.
        if (stoneDetailHorizontalSection.getAdapterList(mCustomMenu).isEmpty()) {
            stoneDetailHorizontalSection.visibility = View.GONE
            horizontalSectionSeparator.visibility = View.GONE
        }


        setUpConfigurationView()
        // Checked again because setUpConfigurationView can remove slider, hidden and searchable
        // entries. A list that becomes empty only after that filtering also makes the item
        // pre-made.
        if (clonedDisplayConfigurationV2?.isEmpty() == true){
            preMadeJewelry = true
        }
        if (preMadeJewelry){
            setPreMadeJewelryView()
        }
        // Stays false when the list is null. A non-empty filtered list marks the item as
        // configurable, which later keeps the in-cart flag false after an add.
        if (clonedDisplayConfigurationV2?.isEmpty() == false){
            isItemConfigurable = true
        }
        customizePersonalizationContainer()

        // Restores the personalization text only after the container visibility has been set up.
        if (loadDataFromNotificationOrCart){
            initPersonalizationData()
        }
    }

    /**
     * In the second builder flow the button offers a setting choice. The builder button is shown
     * only when the builder is enabled, the item is a builder item and at least one stock type
     * passes the filter.
     */
    private fun setUpButtons() {
        val jewelryBuilderBtnTitle = if (enterSecondFlow) getLocalizedString("select_setting") else getJewelryBuilderBtnTitle()
        val showJewelryBuilderBtn = isJewelryBuilderEnabled &&
                (mItem.isCustomizable == "jewelry_builder") && getFilteredStockTypes().size > 0
        setHorizontalButtons(jewelryBuilderBtnTitle,showJewelryBuilderBtn)
        setFixedBottomSection(jewelryBuilderBtnTitle,showJewelryBuilderBtn)
    }

    /**
     * A pre-made item has no options, so its fixed total sales price is shown straight away.
     */
    private fun setPreMadeJewelryView() {
        configurationViewSeparator.visibility = View.GONE
        dynamicPriceValue.setKeyText( StringUtils.getCurrencyFormattedValue(
            mItem.getTotalSalesPrice(), mPriceMode,mProductTypeString )
        )

    }

    /**
     * The personalization section appears only when the custom menu enables it for the current
     * price mode, the item is not pre-made and the builder is off. The engrave layout is only ever
     * made visible here, never hidden.
     */
    private fun customizePersonalizationContainer() {
        val enablePersonalSection = mCustomMenu.showPersonalizationSection!=null &&
                ViewUtils.getItemVisibility(mCustomMenu.showPersonalizationSection, mPriceMode) && !preMadeJewelry && !isJewelryBuilderEnabled
        mFrameLayoutPersonalSection.visibility = if (enablePersonalSection) View.VISIBLE else View.GONE
        personalizationSectionSeparator.visibility = if (enablePersonalSection) View.VISIBLE else View.GONE
        if (mItem.engravable){
            mEngraveTextLayout.visibility = View.VISIBLE
        }

    }

    /**
     * Prefills the four personalization inputs from the passed map. Missing keys become empty
     * text, and a missing font falls back to the placeholder, which setPersonalizationData treats
     * as no font chosen. An empty or absent map leaves the fields unchanged.
     */
    fun initPersonalizationData() {
        val dataMap = if (loadDataFromNotificationOrCart) personalizationDataMapFromNotification ?: HashMap() else HashMap<String,String>()
        if (dataMap.isNotEmpty()) {
            mReferenceValue.setText(dataMap["reference_po"] ?: "")
            specialInstructionInputField.setText(dataMap["special_instructions"] ?: "")
            engraveTextInputField.setText(dataMap["engrave_text"] ?: "")
            dropDown.setBtnText(dataMap["engrave_font"] ?: getLocalizedString("please_select"))
        }
    }

    /**
     * Indexes the loaded variations by slugName. If two variations share a slug name, the later
     * one in the list replaces the earlier one.
     */
    private fun setUpItemVariationMap() {
        for (itemV in itemVariationList) {
            itemVariationsMap[itemV.slugName] = itemV
        }
        println("mLiveData variations ${itemVariationsMap.size}")
    }

    // builds the option selectors from the cloned display configuration
    fun setUpConfigurationView() {
        // In the second builder flow the unmodified item is stored in the data manager, so
        // chooseSpecificProduct can restore its configuration later.
        if (enterSecondFlow && isJewelryBuilderEnabled && mDisplayConfigurationV2!=null) {
            JewelryBuilderDataManager.setOriginalJewelryItem(mItem)
        }
        var optionValue: Any?
        var slug = mItem.getSlugMap()
        if (clonedDisplayConfigurationV2 != null) {
            // Sorted in place by BY_ORDER, so the selectors are created in configured order.
            Collections.sort(clonedDisplayConfigurationV2!!, ItemDisplayConfigurationV2.BY_ORDER)
            val iter: MutableIterator<ItemDisplayConfigurationV2>? = clonedDisplayConfigurationV2?.iterator();

            while (iter != null && iter.hasNext()) {
                val item = iter.next();
                // Slider-styled options get no selector. The loop goes on processing the same
                // entry after it is removed.
                if (item.optionStyle.equals("slider",ignoreCase = true)){
                    iter.remove()
                }
                // The builder-specific filtering happens only when the builder is enabled;
                // otherwise only sliders are removed and hidden entries keep their selectors.
                if(isJewelryBuilderEnabled) {
                    if(enterSecondFlow){
                        // Second flow: each typed option is preselected from the item's slug. The
                        // parameter maps are seeded only when that slug is non-empty, and
                        // slugParamMap is seeded only for slug options.
                        if (!TextUtils.isEmpty(item.type)) {
                            var currentSlug =""
                            if(slug.get(item.type).isNullOrEmpty().not()){
                                currentSlug = slug.get(item.type).toString()!!
                            }
                            optionValue =
                                getOptionValue(currentSlug, item.type) ?: ""
                            if (!TextUtils.isEmpty(currentSlug)) {
                                jewelrySelectorParamObject.put(item.type.toString(), optionValue)
                                mandatoryParameters.put(item.type.toString(), optionValue)
                                if (item.optionSlug) {
                                    slugParamMap.put(item.type.toString(), optionValue)
                                }
                            }
                            // Hidden options are dropped. Searchable, visible options are also
                            // dropped after their value is set from the chosen stone, so the stone
                            // decides them and no selector is shown.
                            if (item.isVisible == false) {
                                iter.remove();
                            } else if (!TextUtils.isEmpty(item.optionSearchable)) {
                                if (!item.optionSlug) {
                                    when (item.optionSearchable) {
                                        "shape" -> {
                                            optionValue =
                                                getOptionValue(
                                                    JewelryBuilderDataManager.stoneItem?.shape_long,
                                                    item.type
                                                ) ?: ""
                                            modifyParamObject(
                                                item.type.toString(),
                                                optionValue
                                            )
                                        }
                                        "size_from", "size_to" -> {
                                            optionValue =
                                                getOptionValue(JewelryBuilderDataManager.stoneItem?.size.toString(),
                                                    item.type
                                                ) ?: ""
                                            if (optionValue is String && TextUtils.isEmpty(optionValue) ) {
                                                // When no option matches the stone size, the first
                                                // option is reused with its value and label
                                                // overwritten. For example, a 1.5 stone with no
                                                // matching option makes the first option read "1.5".
                                                // Because the clone is shallow, this changes the
                                                // shared option object.
                                                optionValue = item.optionValues?.get(0)
                                                optionValue?.value= JewelryBuilderDataManager.stoneItem?.size.toString()
                                                optionValue?.label= JewelryBuilderDataManager.stoneItem?.size.toString()
                                            }
                                            modifyParamObject(
                                                item.type.toString(),
                                                optionValue ?: ""
                                            )
                                        }
                                    }
                                }
                                iter.remove()
                            }
                        }

                    }
                    else {
                        // First flow: hidden searchable options keep their first value as a fixed
                        // search filter and are removed from the selectors. Visible searchable
                        // options only register their search key and product types.
                        if(item.isVisible == false){
                            if (! TextUtils.isEmpty(item.optionSearchable)) {
                                builderSearchMapForInvisibleOption[item.type.toString()] = item.optionValues?.get(0) ?: ""
                                searchParamDictionary[item.type.toString()]= SearchKeyProductNameDictionary(item.optionSearchable.toString(),item.productList?: ArrayList())
                            }
                            iter.remove()
                        }else{
                            if (! TextUtils.isEmpty(item.optionSearchable))
                                searchParamDictionary[item.type.toString()]= SearchKeyProductNameDictionary(item.optionSearchable.toString(),item.productList?: ArrayList())
                        }
                    }
                }
            }

        }
        // Second pass: sets each remaining entry's selectedValue, which the selectors are built
        // with below.
        val iter: MutableIterator<ItemDisplayConfigurationV2>? =
            clonedDisplayConfigurationV2?.iterator();
        var currentMap: HashMap<String, String>? = null;
        if (loadDataFromNotificationOrCart && configDataMapFromNotification != null && configDataMapFromNotification!!.isNotEmpty()) {
            currentMap = configDataMapFromNotification!!;
        }
        if (iter != null) {
            while (iter.hasNext()) {
                val item: ItemDisplayConfigurationV2 = iter.next();
                val type: String? = item.type
                // Slug options take their slug from the item. When prefilling, the passed label is
                // converted to a slug by getCurrentSlug. If nothing is found, the type without its
                // last character and then the type plus "s" are tried; for type "metal" the keys
                // tried are "metal", "meta" and "metals".
                if (item.optionSlug && !TextUtils.isEmpty(type)) {
                    var currentSlug: String? = slug.get(type)
                    if (loadDataFromNotificationOrCart) {
                        currentSlug = getCurrentSlug(
                            currentMap?.get(type)?.toString(),
                            type
                        )
                    }
                    if (TextUtils.isEmpty(currentSlug)) {
                        currentSlug = slug.get(type?.dropLast(1))
                    }
                    if (TextUtils.isEmpty(currentSlug)) {
                        currentSlug = slug.get(type + "s")
                    }
                    item.selectedValue = currentSlug
                } else {
                    // Non-slug options are preselected only when prefilling, using the stored
                    // label as it is. Otherwise selectedValue is left untouched.
                    if (loadDataFromNotificationOrCart) {
                        item.selectedValue =currentMap?.get(type)?.toString()
                    }
                }
            }
        }

        if (clonedDisplayConfigurationV2 != null) {
            var selector:JewelryConfiguratorSelector
            // Cleared first so that rebuilding does not duplicate the selectors.
            configurationViewContainer.removeAllViews()
            for (item in clonedDisplayConfigurationV2!!) {
                // Every required option is seeded with "". notConfiguredFully and
                // manageCartButtonState treat "" as unanswered until onOptionSelect stores a real
                // option. Searchable required options are also seeded into the visible or hidden
                // search map.
                if(item.isRequired){
                    if (!TextUtils.isEmpty(item.type)) {
                        jewelrySelectorParamObject.put(item.type.toString(), "")
                        mandatoryParameters.put(item.type.toString(), "")
                    }
                    if (item.optionSlug) {
                        slugParamMap.put(item.type.toString(), "")
                    }
                    if (! TextUtils.isEmpty(item.optionSearchable)){
                        if(item.isVisible){
                            builderSearchMap[item.type.toString()]=""
                        }else{
                            builderSearchMapForInvisibleOption[item.type.toString()]=""

                        }
                    }
                }
                // Non-slug drop-downs get a placeholder entry at index 0 whose value and label are
                // both the localized "please_select". notConfiguredFully recognises it by that
                // value. The insertion goes into the option list shared with
                // mDisplayConfigurationV2.
                if(!item.optionSlug){
                    if (TextUtils.equals(item.optionStyle,"drop_down")){
                        var optionValues :MutableList<ConfiguratorOptionValue>? = null
                        optionValues = item.optionValues
                        var configuratorOptionValue = ConfiguratorOptionValue();
                        configuratorOptionValue.value =getLocalizedString("please_select")
                        configuratorOptionValue.order =1
                        configuratorOptionValue.label =getLocalizedString("please_select")
                        configuratorOptionValue.iconUrl=""
                        optionValues?.add(0, configuratorOptionValue)
                        item.optionValues= optionValues
                    }
                }
                // Selectors are built only while the fragment is attached, since they need
                // requireContext and requireActivity.
                if (context != null && isAdded) {
                    selector = JewelryConfiguratorSelector(requireContext()).setProperties(
                        item,
                        requireActivity(),
                        this
                    ).create(requireContext())
                    selector.setOnItemSelectionListener(this)
                    selector.setOptionSelectionListener(this)
                    if(!item.optionHelperText.isNullOrEmpty()){
                        selector.setInfoSubTitleData("",item.optionHelperText?:"")
                        selector.setJewelrySelectorLinkListener(object :JewelryConfiguratorSelector.onJewelrySelectorLinkClickListener{
                            override fun onLinkClicked(url: String?) {
                                // A link carrying the internal marker is reduced to the text
                                // without it and shown in the chart dialog. For example,
                                // "42app_internal=true" opens the dialog with "42". Any other link
                                // goes to the base link handler.
                                if (url!!.contains(appInternalMatcher)) {
                                    val categoryId = url.replace(appInternalMatcher, "")
                                    popUpHelperTextDialog(categoryId)
                                } else {
                                    onJewelrySelectorLinkClicked(url)
                                }
                            }

                        })
                    }
                    configurationViewContainer.addView(selector)
                    val index = clonedDisplayConfigurationV2?.indexOf(item)
                    // Adds a separator after every selector except the entry last in the list.
                    if(index != null && index < (clonedDisplayConfigurationV2?.size!! - 1)){
                        configurationViewContainer.addView(getDynamicSeparatorView(15))
                    }
                }
            }
            // Without slug options no variation lookup can happen, so the item's own total sales
            // price is shown and noSlugsAvailable turns off the variation logic.
            if (slugParamMap.size==0){
                noSlugsAvailable =true
                dynamicPriceValue.setKeyText(StringUtils.getCurrencyFormattedValue(mItem.getTotalSalesPrice(),mPriceMode,mProductTypeString))
            }
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside.
     */
    private fun popUpHelperTextDialog(htmlString: String) {
        val sizeConversionChartDialog: SizeConversionChartDialog = SizeConversionChartDialog.newInstance(htmlString)
         sizeConversionChartDialog.isCancelable =false
        sizeConversionChartDialog.show(childFragmentManager, SizeConversionChartDialog::class.java.name)
    }

    /**
     * Writes a value derived from the stone into both parameter maps; slugParamMap is not touched.
     */
    private fun modifyParamObject(type: String, optionValue: Any) {
        jewelrySelectorParamObject.put(type, optionValue)
        mandatoryParameters.put(type, optionValue)
    }

    /**
     * retrieves option value from the configurator display config
     */
    private fun getOptionValue(slug: String?, type: String?): ConfiguratorOptionValue? {
        if (!TextUtils.isEmpty(slug)) {
            mDisplayConfigurationV2?.forEach { displayConfig ->
                if (TextUtils.equals(displayConfig.type, type)) {
                    val filteredList: List<ConfiguratorOptionValue>? =
                        displayConfig.optionValues?.filter { option ->
                            TextUtils.equals(option.slug, slug)
                        }
                    if (!filteredList.isNullOrEmpty()) {
                        return filteredList[0]
                    }
                }
            }
        }
        return null
    }

    /**
     * retrieves option slug from the configurator display config
     */
    private fun getCurrentSlug(value: String?, type: String?): String? {
        if (!TextUtils.isEmpty(value)) {
            mDisplayConfigurationV2?.forEach { displayConfig ->
                if (TextUtils.equals(displayConfig.type, type)) {
                    val filteredList: List<ConfiguratorOptionValue>? =
                        displayConfig.optionValues?.filter { option ->
                            TextUtils.equals(option.label, value)
                        }
                    if (!filteredList.isNullOrEmpty()) {
                        return filteredList[0].slug
                    }
                }
            }
        }
        return ""
    }

    /**
     * Builds a vertical spacer: a top gap of the given dp height, a bar sized from the layout's
     * configuration separator and coloured with the label colour, and a fixed 15 dp bottom gap.
     */
    fun getDynamicSeparatorView(height: Int):View{

        val mainView = LinearLayout(context)
        mainView.orientation = LinearLayout.VERTICAL
        val mTopSpace = View(context)
        mTopSpace.minimumWidth = configurationViewSeparator.width
        mTopSpace.minimumHeight = ViewUtils.parseDpValues(height)
        val mBottomSpace = View(context)
        mBottomSpace.minimumWidth = configurationViewSeparator.width
        mBottomSpace.minimumHeight = ViewUtils.parseDpValues(15)


        val mSepBar = View(context)
        mSepBar.setBackgroundColor(mColors.main_bg_font_label_color)
        mSepBar.minimumWidth = configurationViewSeparator.width
        mSepBar.minimumHeight = configurationViewSeparator.height


        mainView.addView(mTopSpace)
        mainView.addView(mSepBar)
        mainView.addView(mBottomSpace)


        return mainView
    }

    /**
     * Fills the details layout with the description, header rows, center stone rows and side stone
     * rows. Titles are hidden first and then the left and right titles are set to the translated
     * "center_stone" and "side_stone".
     */
    fun setJewelryDetails(mDetailContainer: JewelryDetailsCustomLayout, mItem: Item?) {
        mDetailContainer.setJewelryDescription(mItem)
        mDetailContainer.setDataForHeaderView(ViewUtils.jewelryDetailHeaderMap(mItem, null))
        mDetailContainer.hideBothTitles()
        mDetailContainer.setLeftViewTitle(
            LanguageTranslationManager.instance!!.getTranslatedValue("center_stone")
        )
        mDetailContainer.setDataForLeftView(ViewUtils.getCenterStoneMap(mItem))
        mDetailContainer.setRightViewTitle(
            LanguageTranslationManager.instance!!.getTranslatedValue("side_stone")
        )
        mDetailContainer.setDataForRightView(ViewUtils.getSideStoneMap(mItem))
    }

    /**
     * Item and supplier comments are set only when the host is a VdbBaseActivity, because the
     * item-comment call casts the context to an Activity.
     */
    private fun setComments() {
        if (activity is VdbBaseActivity) {
            ViewUtils.setItemLevelComment(
                mCommentWidget, mItem,
                mPriceMode, showCommentsLikeWhiteMode(), context as Activity?,
                deepLinkManager, mCompositeDisposable
            )
            ViewUtils.setSupplierComments(mSupplierCommentValue, mItem)
        }
    }

    /**
     * The shared stock id is the selected variant's id when it is positive, otherwise the base
     * item id.
     */
    override val mailData: StockMail? get() {
        val mail = StockMail()
        mail.type = "jewelry"
        mail.email_type = "share_stock_item"
        mail.subject = "Check out this Jewelry from Sparkle Vault"
        mail.stock_item_id =
            if (mItem.getSelectedVariantId() > 0) mItem.getSelectedVariantId().toString() else mItem.id.toString()
        mail.priceMode = mPriceMode.toString()
        return mail
    }

    /**
     * stock_item_type is always "jewelry" and both share fields are "native".
     */
    override val shareLinkData: JsonObject? get() {
        val shareData = JsonObject()
        // Falls back to the base item when there is no selected variant
        val itemVariant = itemVariation?.getItemVariant()
        if (itemVariant != null) {
            shareData.addProperty("stock_item_id", itemVariant.id)
        } else {
            shareData.addProperty("stock_item_id", mItem.id)
        }
        shareData.addProperty("priceMode", mPriceMode)
        shareData.addProperty("share_type", "native")
        shareData.addProperty("share_via", "native")
        shareData.addProperty("stock_item_type", "jewelry")
        return shareData
    }

    override val sharePopUpTitle: String get() {
        return getLocalizedString("share_jewelry_details")
    }

    /**
     * Handles the vertical section's buttons. An empty name does nothing. Buy, hold, memo,
     * request, cart, bulk request and builder actions first require a complete configuration where
     * the code checks it. Public users are sent to login for cart, bulk request, request and
     * share. Unknown names show a toast with the name.
     */
    override fun onButtonClick(
        mView: View?,
        name: String?,
        long_name: String?,
        description: String?,
        inputType: String?
    ) {
        if (TextUtils.isEmpty(name)) {
            return
        }
        when (name) {
            "hold", "buy", "memo" -> {
                if (notConfiguredFully()) {
                    configurationIncompleteDialog()
                    return
                }
                // Memo is refused with a tooltip when the vendor does not accept memos, before any
                // dialog opens.
                if (TextUtils.equals(
                        name,
                        "memo"
                    ) && !mItem.vendor_accepts_memo
                ) {
                    TimerTooltipUtils.showTooltip(
                        mView, getLocalizedString("company_doesnot_accept_memo_request"),
                        mColors, requireContext().resources.getDimension(
                            R.dimen.tool_tip_padding
                        ), false, true
                    )
                    return
                }
                // The request dialog opens only when the menu yields entries for this action.
                // Analytics is sent only in that case.
                val bMhList = getBMhList(name)
                if (!bMhList.isEmpty()) {
                    val requestItemDialog = RequestItemDialog(
                        mColors, bMhList, mItem, this@JewelryConfiguratorPDPFragment,
                        activity as VdbBaseActivity, mCurrentLocation, isItemConfigurable,
                        bMhList.size
                    )
                    requestItemDialog.jewelryConfigData(jewelrySelectorParamObject)
                    setPersonalizationData()
                    requestItemDialog.jewelryPersonalizationData(personalizationMap)
                    requestItemDialog.isCancelable = false
                    requestItemDialog.show(
                        childFragmentManager,
                        RequestItemDialog::class.java.name
                    )
                    callAnalytics(name, long_name, description, inputType, "primary")
                }
            }
            "contact" -> {
                callAnalytics(name, long_name, description, inputType, "primary")
                setUpQuestionDialog()
            }
            "ask_a_question" -> {
                callAnalytics(name, long_name, description, inputType, "primary")
                setUpQuestionDialog()
            }
            "add_to_bulk_request" -> if (activity != null && activity is VdbBaseActivity && checkPublicUser()) {
                (activity as VdbBaseActivity).goToLoginActivity(true)
            } else {
                // When the item is already in the cart, the same button removes it from the bulk
                // request list, without checking the configuration.
                if (isItemInCart()) {
                    callAnalytics(name, long_name, description, inputType, "primary")
                    removeMultipleItemFromBulkRequest(
                        this,
                        false,
                        "request"
                    )
                } else if (notConfiguredFully()) {
                    configurationIncompleteDialog()
                } else {
                    callAnalytics(name, long_name, description, inputType, "primary")
                    addItemToBulkRequestList()
                }
            }
            "add_to_cart" -> if (!isItemInCart()) {
                if (activity != null && activity is VdbBaseActivity && checkPublicUser()) {
                    (activity as VdbBaseActivity).goToLoginActivity(true)
                } else {
                    if (notConfiguredFully()) {
                        configurationIncompleteDialog()
                    } else {
                        callAnalytics(name, long_name, description, inputType, "primary")
                        addToCart()
                    }
                }
            }
            "share" -> if (activity != null && activity is VdbBaseActivity) {
                if (checkPublicUser()) {
                    (activity as VdbBaseActivity).goToLoginActivity(true)
                } else {
                    setPersonalizationData()
                    shareItem()
                    callAnalytics(name, long_name, description, inputType, "primary")
                }
            }
            "ask_supplier" -> {
                callAnalytics(name, long_name, description, inputType, "primary")
                setPersonalizationData()
                setUpAskSupplierDialog()
            }
            "rbr_contact" -> {
                callAnalytics(name, long_name, description, inputType, "primary")
                rbrDialog()
            }
            "jewelry_builder_button" -> {
                if (notConfiguredFully()) {
                    configurationIncompleteDialog()
                    return
                }
                callAnalytics(name, long_name, description, inputType, "primary")
                // The second builder flow goes straight on with the stone's product type;
                // otherwise the user picks a product first.
                if (enterSecondFlow) {
                    chooseSpecificProduct(JewelryBuilderDataManager.getStoneProductType())
                } else {
                    productSelectionPopUp()
                }
            }
            "request" -> {
                if (notConfiguredFully()) {
                    configurationIncompleteDialog()
                    return
                }
                if (activity != null && activity is VdbBaseActivity && checkPublicUser()) {
                    (activity as VdbBaseActivity).goToLoginActivity(true)
                } else {
                    // Request options come from the vertical section's menu, filtered by terms
                    // acceptance. Analytics for this branch is sent even when the filtered list is
                    // empty and no dialog opens.
                    val menuList = DataUtils.filterMenuItemsWithoutAcceptedTerms(
                        mStoneDetailVerticalSection.getRequestMenuItems(mCustomMenu), mPriceMode
                    )
                    if (!menuList.isEmpty()) {
                        val requestItemDialog: RequestItemDialog = RequestItemDialog(
                            mColors, menuList, mItem, this@JewelryConfiguratorPDPFragment,
                            activity as VdbBaseActivity, mCurrentLocation,
                            isItemConfigurable, menuList.size
                        )
                        requestItemDialog.jewelryConfigData(jewelrySelectorParamObject)
                        setPersonalizationData()
                        requestItemDialog.jewelryPersonalizationData(personalizationMap)
                        requestItemDialog.isCancelable = false
                        requestItemDialog.show(
                            childFragmentManager,
                            RequestItemDialog::class.java.name
                        )
                    }
                    callAnalytics(name, long_name, description, inputType, "primary")
                }
            }
            "add_to_order_cart" -> if (!isItemInCart()) {
                if (activity != null && activity is VdbBaseActivity && checkPublicUser()) {
                    (activity as VdbBaseActivity).goToLoginActivity(true)
                } else {
                    if (notConfiguredFully()) {
                        configurationIncompleteDialog()
                    } else {
                        callAnalytics(name, long_name, description, inputType, "primary")
                        addToCart()
                    }
                }
            }
            else -> if (context != null) {
                Toast.makeText(requireContext(), name, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Handles the horizontal section's buttons in the same way as onButtonClick, with an added
     * owner_info action. In the request branch the menu comes from the horizontal section and
     * analytics is sent only when a dialog opens.
     */
    override fun onHorizontalButtonClick(
        mView: View, name: String?, long_name: String?, description: String?, inputType: String?
    ) {
        if (TextUtils.isEmpty(name)) {
            return
        }
        when (name) {
            "owner_info" -> {
                callAnalytics(name, long_name, description, inputType, "primary")
                showOwnerInfo()
            }
            "hold", "buy", "memo" -> {
                if (notConfiguredFully()) {
                    configurationIncompleteDialog()
                    return
                }
                if (TextUtils.equals(
                        name,
                        "memo"
                    ) && !mItem.vendor_accepts_memo
                ) {
                    TimerTooltipUtils.showTooltip(
                        mView, getLocalizedString("company_doesnot_accept_memo_request"),
                        mColors, requireContext().resources.getDimension(
                            R.dimen.tool_tip_padding
                        ), false, true
                    )
                    return
                }
                val bMhList = getBMhList(name)
                if (!bMhList.isEmpty()) {
                    val requestItemDialog = RequestItemDialog(
                        mColors, bMhList, mItem, this@JewelryConfiguratorPDPFragment,
                        activity as VdbBaseActivity, mCurrentLocation, isItemConfigurable,
                        bMhList.size
                    )
                    requestItemDialog.jewelryConfigData(jewelrySelectorParamObject)
                    setPersonalizationData()
                    requestItemDialog.jewelryPersonalizationData(personalizationMap)
                    requestItemDialog.isCancelable = false
                    requestItemDialog.show(
                        childFragmentManager,
                        RequestItemDialog::class.java.name
                    )
                    callAnalytics(name, long_name, description, inputType, "primary")
                }
            }
            "contact" -> {
                callAnalytics(name, long_name, description, inputType, "primary")
                setUpQuestionDialog()
            }
            "ask_a_question" -> {
                callAnalytics(name, long_name, description, inputType, "primary")
                setUpQuestionDialog()
            }
            "add_to_bulk_request" -> if (activity != null && activity is VdbBaseActivity && checkPublicUser()) {
                (activity as VdbBaseActivity).goToLoginActivity(true)
            } else {
                if (isItemInCart()) {
                    callAnalytics(name, long_name, description, inputType, "primary")
                    removeMultipleItemFromBulkRequest(
                        this,
                        false,
                        "request"
                    )
                } else if (notConfiguredFully()) {
                    configurationIncompleteDialog()
                } else {
                    callAnalytics(name, long_name, description, inputType, "primary")
                    addItemToBulkRequestList()
                }
            }
            "add_to_cart" -> if (!isItemInCart()) {
                if (activity != null && activity is VdbBaseActivity && checkPublicUser()) {
                    (activity as VdbBaseActivity).goToLoginActivity(true)
                } else {
                    if (notConfiguredFully()) {
                        configurationIncompleteDialog()
                    } else {
                        callAnalytics(name, long_name, description, inputType, "primary")
                        addToCart()
                    }
                }
            }
            "share" -> if (activity != null && activity is VdbBaseActivity) {
                if (checkPublicUser()) {
                    (activity as VdbBaseActivity).goToLoginActivity(true)
                } else {
                    setPersonalizationData()
                    shareItem()
                    callAnalytics(name, long_name, description, inputType, "primary")
                }
            }
            "ask_supplier" -> {
                callAnalytics(name, long_name, description, inputType, "primary")
                setPersonalizationData()
                setUpAskSupplierDialog()
            }
            "rbr_contact" -> {
                callAnalytics(name, long_name, description, inputType, "primary")
                rbrDialog()
            }
            "jewelry_builder_button" -> {
                if (notConfiguredFully()) {
                    configurationIncompleteDialog()
                    return
                }
                callAnalytics(name, long_name, description, inputType, "primary")
                if (enterSecondFlow) {
                    chooseSpecificProduct(JewelryBuilderDataManager.getStoneProductType())
                } else {
                    productSelectionPopUp()
                }
            }
            "request" -> {
                if (notConfiguredFully()) {
                    configurationIncompleteDialog()
                    return
                }
                if (activity != null && activity is VdbBaseActivity && checkPublicUser()) {
                    (activity as VdbBaseActivity).goToLoginActivity(true)
                } else {
                    // Request options come from the horizontal section's menu, filtered by terms
                    // acceptance.
                    val menuList = DataUtils.filterMenuItemsWithoutAcceptedTerms(
                        stoneDetailHorizontalSection.getRequestMenuItems(mCustomMenu),
                        mPriceMode
                    )
                    if (!menuList.isEmpty()) {
                        val requestItemDialog: RequestItemDialog = RequestItemDialog(
                            mColors, menuList, mItem, this@JewelryConfiguratorPDPFragment,
                            activity as VdbBaseActivity, mCurrentLocation,
                            isItemConfigurable, menuList.size
                        )
                        requestItemDialog.jewelryConfigData(jewelrySelectorParamObject)
                        setPersonalizationData()
                        requestItemDialog.jewelryPersonalizationData(personalizationMap)
                        requestItemDialog.isCancelable = false
                        callAnalytics(name, long_name, description, inputType, "primary")
                        requestItemDialog.show(
                            childFragmentManager,
                            RequestItemDialog::class.java.name
                        )
                    }
                }
            }
            "add_to_order_cart" -> if (!isItemInCart()) {
                if (activity != null && activity is VdbBaseActivity && checkPublicUser()) {
                    (activity as VdbBaseActivity).goToLoginActivity(true)
                } else {
                    if (notConfiguredFully()) {
                        configurationIncompleteDialog()
                    } else {
                        callAnalytics(name, long_name, description, inputType, "primary")
                        addToCart()
                    }
                }
            }
            else -> if (context != null) {
                Toast.makeText(requireContext(), name, Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * Only public users are redirected; a signed-in user's tap does nothing.
     */
    private fun showLoginLayout() {
        if (SignedUser.isPublicUser()) {
            // its a public user redirection to login page
            if (activity is VdbBaseActivity) {
                (activity as VdbBaseActivity).goToLoginActivity(SignedUser.isPublicUser())
            }
        }

    }

    /**
     * A spinner is shown for more than one location, otherwise a plain label. The spinner starts
     * at the index of the currently selected location, or at 0 when none matches, so the first
     * location is the default.
     */
    private fun refreshSupplierData() {
        val locations = mItem.locations
        if (locations != null && locations.size > 1) {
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
            if (currentSelectedLocation?.id == location.id) {
                pos = locations?.indexOf(location)
                break
            }
        }
        pos?.let {
            vdbSpinnerSupplier.populateSpinner(it, locations, true, JewelryConfiguratorSupplierSelectionListener(locations, this))
        }
    }

    /**
     * Chooses the location whose name equals the given one, defaulting to the first. With
     * duplicate names the last match wins. Locations must be non-null and non-empty, or the !! or
     * get(0) throws. The chosen location is then passed to setLocationData.
     */
    internal fun setSupplierData(selectedLocation: String?) {
        val locations = mItem.locations
        var pos: Int = 0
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
            mVendorLocation.setKeyTypographyStyle(Constants.BODY_R)
            mVendorLocation.setValueTypographyStyle(Constants.BODY_M)
            mVendorLocation.setValueText(newLocationList.get(0).locationName)
        }
        setLocationData(selectedLocationName)
    }


    /**
     * Every section's cart state is updated after a 500 ms delay on its own view, so the change
     * happens on that view's message queue.
     */
    override fun onUpdateButtonItem(inCart: Boolean) {
        stoneDetailHorizontalSection.postDelayed({
            stoneDetailHorizontalSection.updateCartRequestState(inCart)
        }, 500)
        mStoneDetailVerticalSection.postDelayed({
            mStoneDetailVerticalSection.updateCartRequestState(inCart)
        }, 500)
        fixedBottomSection.postDelayed({
            fixedBottomSection.updateCartRequestState(inCart)
        }, 500)
    }

    /**
     * Handles the fixed bottom section's buttons with early returns. Add to cart and add to order
     * cart share one branch, request options come from this section's own menu, and owner_info is
     * not handled here.
     */
    override fun onFixedSectionButtonClick(
        mView: View,
        name: String?,
        long_name: String?,
        description: String?,
        inputType: String?
    ) {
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
                    setPersonalizationData()
                    requestItemDialog.jewelryPersonalizationData(personalizationMap)
                    requestItemDialog.setCancelable(false)
                    requestItemDialog.show(childFragmentManager, RequestItemDialog::class.java.name)
                    callAnalytics(name, long_name, description, inputType, "primary")
                }
            }
            "request" -> {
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
                        fixedBottomSection.getRequestMenuItems(),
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
                    Toast.makeText(requireContext(), name, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Collects search filters for the chosen product from the visible and hidden searchable
     * options and stores them in JewelryBuilderDataManager. In the second flow it goes to review;
     * otherwise it runs a stone search with matching SearchParams.
     */
    override fun chooseSpecificProduct(productName: String) {
        val jewelrySelectorParamList: ArrayList<String> = ArrayList()

        // Both maps are cleared so that filters from an earlier call do not leak into this one.
        builderSearchMapForInvisibleOption.clear()
        resultantSearchMap.clear()

        if (mDisplayConfigurationV2 != null && mDisplayConfigurationV2!!.isNotEmpty()) {
            for (config in mDisplayConfigurationV2!!) {
                // Hidden but searchable options still take part in the search
                if (!config.isVisible && !TextUtils.isEmpty(config.optionSearchable)) {
                    // Stores the first option object, or "" when the option has none; only
                    // ConfiguratorOptionValue entries are used further down.
                    builderSearchMapForInvisibleOption["${config.type}"] = config.optionValues?.firstOrNull() ?: ""
                    // Remember the search key and product types for this option
                    val productList = config.productList ?: ArrayList()
                    searchParamDictionary["${config.type}"] =
                        SearchKeyProductNameDictionary("${config.optionSearchable}", productList)
                }
            }
        }

        // Visible selections are copied first and hidden ones after, so a hidden option with the
        // same key overrides the visible value.
        if (builderSearchMap.isNotEmpty()){
            for ((k,v) in builderSearchMap){
                resultantSearchMap[k] = v
            }
        }

        if (builderSearchMapForInvisibleOption.isNotEmpty()){
            for ((k,v) in builderSearchMapForInvisibleOption){
                resultantSearchMap[k] = v
            }
        }

        var sizeMax = ""
        var sizeMin = ""
        var lengthFrom = ""
        var lengthTo = ""
        var widthFrom = ""
        var widthTo = ""
        if (resultantSearchMap.isNotEmpty()) {
            for ((k, v) in resultantSearchMap) {
                if (k.isNotEmpty()) {
                    val dictionary = searchParamDictionary[k]
                    val searchKeyName = dictionary?.searchKeyName
                    val productTypeList = dictionary?.productTypeList

                    // A value is used only when its option has a search key and its product list
                    // contains the target product. Values that are "" or not option objects are
                    // skipped in every branch below.
                    if (productTypeList?.contains(ViewUtils.getProductEnum(productName)) == true && !searchKeyName.isNullOrEmpty()) {
                        when (searchKeyName) {
                            "meas_length_to" -> {
                                if (v is ConfiguratorOptionValue) {
                                    val actualValue = v.value
                                    if (!TextUtils.isEmpty(actualValue)) {
                                        lengthTo = actualValue!!
                                        JewelryBuilderDataManager.setMeasLengthTo(lengthTo)
                                    }
                                }
                            }
                            "size_from" -> {
                                if (v is ConfiguratorOptionValue) {
                                    val actualValue = v.value
                                    if (!TextUtils.isEmpty(actualValue)) {
                                        sizeMin = actualValue!!
                                        JewelryBuilderDataManager.setCaratFrom(sizeMin)
                                    }
                                }
                            }

                            "size_to" -> {
                                if (v is ConfiguratorOptionValue) {
                                    val actualValue = v.value
                                    if (!TextUtils.isEmpty(actualValue)) {
                                        sizeMax = actualValue!!
                                        JewelryBuilderDataManager.setCaratTo(sizeMax)
                                    }
                                }
                            }
                            "meas_width_from" -> {
                                if (v is ConfiguratorOptionValue) {
                                    val actualValue = v.value
                                    if (!TextUtils.isEmpty(actualValue)) {
                                        widthFrom = actualValue!!
                                        JewelryBuilderDataManager.setMeasWidthFrom(widthFrom)
                                    }
                                }
                            }

                            "meas_width_to" -> {
                                if (v is ConfiguratorOptionValue) {
                                    val actualValue = v.value
                                    if (!TextUtils.isEmpty(actualValue)) {
                                        widthTo = actualValue!!
                                        JewelryBuilderDataManager.setMeasWidthTo(widthTo)
                                    }
                                }
                            }

                            "meas_length_from" -> {
                                if (v is ConfiguratorOptionValue) {
                                    val actualValue = v.value
                                    if (!TextUtils.isEmpty(actualValue)) {
                                        lengthFrom = actualValue!!
                                        JewelryBuilderDataManager.setMeasLengthFrom(lengthFrom)
                                    }
                                }
                            }

                            "shape" -> {
                                if (v is ConfiguratorOptionValue) {
                                    val actualValue = v.value
                                    if (!TextUtils.isEmpty(actualValue)) {
                                        jewelrySelectorParamList.add(actualValue!!)
                                        // Shape is stored as the full option list of that type,
                                        // with the chosen value marked, under the shape selector
                                        // key.
                                        JewelryBuilderDataManager.setSelectedConfigMapV2(
                                            "stone_shape_selector", dataManagerOptions(
                                                actualValue, k))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Update only needed values for the item
         * set original configurator list
         */
        mItem.setChosenValueDetailMap(setChosenValues())
        // The chosen slugs come from slugParamMap; entries still holding "" are recorded as empty.
        mItem.setChosenSlugDetailMap(setChosenSlugs())

        // Restores the unfiltered configuration saved in setUpConfigurationView, undoing the
        // placeholder and removals made for display.
        if (enterSecondFlow && isJewelryBuilderEnabled && mDisplayConfigurationV2 != null) {
            mItem.displayConfigurationV2 = JewelryBuilderDataManager.getOriginalJewelryItem()?.displayConfigurationV2
        }


        JewelryBuilderDataManager.jewelryItem = mItem
        JewelryBuilderDataManager.variationList = itemVariationList
        // In the second flow a stone is already chosen, so the page goes to review without
        // searching. Whether it is the match pair variant depends on how the page was opened.
        if (enterSecondFlow) {
            if (fromMatchingPairImageClick) {
                goToReviewFromMatchPair(-1)
            } else {
                goToReview(-1)
            }
            return
        }

        var searchParams =
            SearchParams(CustomSettings.getCustomMenu(productName), searchPreferences, mPriceMode,
                productName)
        searchParams.shapes = jewelrySelectorParamList
        // maxCarat is set only when a value was found, while minCarat is always set from sizeMin.
        if (sizeMax.isNotEmpty()) searchParams.maxCarat = FloatUtils.getFloatValue(sizeMax)
        searchParams.minCarat = FloatUtils.getFloatValue(sizeMin)

        if (lengthFrom.isNotEmpty()) {
            searchParams.meas_length_from = FloatUtils.getFloatValue(lengthFrom)
            // A length-from filter counts as active when it is above 0; a length-to filter counts
            // as active when it is below 100. For example, "6.5" as length-to gives 6.5 < 100, so
            // the flag is true.
            Utils.is_meas_length_from = searchParams.meas_length_from > 0.0
        }
        if (lengthTo.isNotEmpty()) {
            searchParams.meas_length_to = FloatUtils.getFloatValue(lengthTo)
            Utils.is_meas_length_to = searchParams.meas_length_to < 100.0
        }
        if (widthFrom.isNotEmpty()) {
            searchParams.meas_width_from = FloatUtils.getFloatValue(widthFrom)
            Utils.is_meas_width_from = searchParams.meas_width_from > 0.0
        }
        if (widthTo.isNotEmpty()) {
            searchParams.meas_width_to = FloatUtils.getFloatValue(widthTo)
            Utils.is_meas_width_to = searchParams.meas_width_to < 100.0
        }

        // Starts the stone search with these parameters.
        searchCompatibleStones(productName, searchParams)
    }

    /**
     * Turns the selections into type-to-value strings; entries still holding "" or any other
     * non-option value map to "".
     */
    private fun setChosenValues(): HashMap<String, String> {
        val chosenValueDetailMap: HashMap<String, String> = HashMap()
        if (jewelrySelectorParamObject.isNotEmpty()) {
            for ((key, value) in jewelrySelectorParamObject) {
                if (value is ConfiguratorOptionValue) {
                    chosenValueDetailMap[key] = value.value ?: ""
                } else {
                    chosenValueDetailMap[key] = ""
                }
            }
        }

        return chosenValueDetailMap
    }

    /**
     * Same as setChosenValues but records each option's slug, with "" for unanswered entries.
     */
    private fun setChosenSlugs(): HashMap<String, String> {
        val chosenValueDetailMap: HashMap<String, String> = HashMap()
        if (slugParamMap.isNotEmpty()) {
            for ((key, value) in slugParamMap) {
                if (value is ConfiguratorOptionValue) {
                    chosenValueDetailMap[key] = value.slug ?: ""
                } else {
                    chosenValueDetailMap[key] = ""
                }
            }
        }

        return chosenValueDetailMap
    }

    /**
     * @param optionType configuration type whose option values are returned, with the one
     * matching [dataString] marked as selected
     */
    fun dataManagerOptions(dataString: String, optionType: String): List<ConfiguratorOptionValue> {
        // mDisplayConfigurationV2 is sorted in place. Matching options are marked selected without
        // clearing earlier marks, and the returned list is the configuration's own list, not a
        // copy. An unknown type or empty options give a new empty list.
        if (mDisplayConfigurationV2 != null) {
            Collections.sort(mDisplayConfigurationV2, ItemDisplayConfigurationV2.BY_ORDER)
            for (config in mDisplayConfigurationV2!!) {
                if (TextUtils.equals(config.type, optionType)) {
                    val options = config.optionValues
                    if (!options.isNullOrEmpty()) {
                        for (op in options) {
                            if (!TextUtils.isEmpty(op.value) && TextUtils.equals(dataString, op.value)) {
                                op.selected = true
                            }
                        }
                        return options
                    }
                }
            }
        }
        return ArrayList()
    }

    /**
     * Only buy, hold and memo open the request screen. It uses this page's product type and price
     * mode, not the values passed in.
     */
    override fun onRequestPlaced(
        type: String?,
        stockItem: StockRequest.StockItem?,
        productType: String?,
        priceMode: Int
    ) {
        when (type) {
            "buy",
            "hold",
            "memo" -> {
                startActivity(
                    DiamondRequestActivity.createSingleRequestIntent(
                        context,
                        stockItem,
                        mProductTypeString,
                        mPriceMode,
                        false,
                        false
                    )
                )
            }
        }

    }

    /**
     * Same routing as onRequestPlaced, for the dialog's redirect callback.
     */
    override fun redirectToRequestScreen(
        type: String?,
        stockItem: StockRequest.StockItem?,
        productType: String?,
        priceMode: Int) {
        when (type) {
            "buy",
            "hold",
            "memo" -> {
                startActivity(
                    DiamondRequestActivity.createSingleRequestIntent(
                        context,
                        stockItem,
                        mProductTypeString,
                        mPriceMode,
                        false,
                        false
                    )
                )
            }
        }

    }

    /**
     * Stores a selection, or clears it when val_name is null, then refreshes the cart button and
     * price visibility. On first interaction it shows the item's base price; on later changes it
     * remembers the selector and looks up the matching variation.
     */
    override fun onOptionSelect(
        key_name: String,
        val_name: ConfiguratorOptionValue?,
        mOptionGroup: String?,
        firstInteraction: Boolean,
        jewelrySelectorStatus: Boolean,
        optionSlug: Boolean
    ) {

        if (key_name.isNotEmpty()) {
            if (val_name != null) {
                jewelrySelectorParamObject[key_name] = val_name

                // slugParamMap and builderSearchMap are updated only for keys seeded earlier,
                // while jewelrySelectorParamObject takes any key.
                if (slugParamMap.containsKey(key_name)) {
                    slugParamMap[key_name] = val_name
                }

                if (builderSearchMap.containsKey(key_name)) {
                    builderSearchMap[key_name] = val_name
                }

                if (mandatoryParameters.containsKey(key_name)) {
                    mandatoryParameters[key_name] = val_name
                }
            } else {
                // A cleared selection puts "" back into the maps it is seeded in, so the item
                // counts as not fully configured again. slugParamMap keeps its previous value.
                jewelrySelectorParamObject[key_name] = ""
                if (mandatoryParameters.containsKey(key_name)) {
                    mandatoryParameters[key_name] = ""
                }
                if (builderSearchMap.containsKey(key_name)) {
                    builderSearchMap[key_name] = ""
                }
            }

            manageCartButtonState()
            showPriceOfItem()
            isOptionSlug = optionSlug
            if (!firstInteraction) {
                lastConfigType = key_name
                lastSelectorStatus = jewelrySelectorStatus
                updateUIwithVariation()
            } else {
                var total = mItem.getTotalSalesPrice()
                // Falls back to total_price when the sales price is zero. For example, a sales
                // price of 0.0 and a total price of 1200.0 shows 1200.0.
                if (mItem.getTotalSalesPrice() == 0.0 && mItem.getTotalPrice() != 0.0) {
                    total = mItem.total_price
                }
                totalPrice = total.toString()
                val formatPrice = StringUtils.getCurrencyFormattedValue(total, mPriceMode,
                    mProductTypeString)
                dynamicPriceValue.setKeyText(formatPrice)
            }
        }
    }

    /**
     * Disables add to cart while any mandatory entry is an empty String, and enables it otherwise.
     * An option object counts as filled here even when it is the placeholder, and an empty map
     * leaves the buttons unchanged.
     */
    private fun manageCartButtonState(){
        val map= mandatoryParameters
        if (map.size > 0){
            for ((_,value) in map){
                if (value is String){
                    if (TextUtils.isEmpty(value)) {
                        updateAddToCartButtonState(false);
                        return;
                    }
                }
            }
            updateAddToCartButtonState(true);
        }
    }

    /**
     * An empty slug map leaves showPriceData as it was, unless the item has no slug options, in
     * which case the last check turns it on.
     */
    private fun showPriceOfItem() {
        val mParams = slugParamMap
        if (mParams.size > 0) {
            for ((_,value) in mParams) {
                if (value is String) {
                    if (TextUtils.isEmpty(value)) {
                        //Here we are checking if slugparamMap contains empty value or not
                        showPriceData = false;
                        return;
                    }
                }

            }
            showPriceData = true;
        }

        if (noSlugsAvailable){
            showPriceData = true;
        }
    }

    /**
     * Pre-made items always count as configured. Otherwise an empty map, any "" value or a
     * placeholder option means not configured. For example, metal chosen but size still "" returns
     * true.
     */
    fun notConfiguredFully(): Boolean {
        if (preMadeJewelry){
            //when item is premade, no need to configure fully..
            return false;
        }
        val map = mandatoryParameters
        if (map.size > 0) {
            for ((_, value) in map) {
                if (value is String) {
                    if (TextUtils.isEmpty(value)) {
                        return true;
                    }
                } else if (value is ConfiguratorOptionValue) {
                    if (TextUtils.equals(value.value, getLocalizedString("please_select"))) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The dialog is built once when the fragment is attached; later calls only update its text and
     * show it if it is not already visible.
     */
    private fun configurationIncompleteDialog(){
        val message = getLocalizedString("please_select_a_value_for_all_options");
        if (commonPopUpDialog == null &&
                context != null && isAdded) {
            commonPopUpDialog = MaterialDialog.Builder(requireContext())
                    .content(message)
                    .positiveText(getLocalizedString("okay"))
                    .positiveColorRes(R.color.default_purple_color)
                    .build();
        } else {
            commonPopUpDialog?.setContent(message);
        }

        if (commonPopUpDialog != null && !commonPopUpDialog!!.isShowing) {
            commonPopUpDialog?.show();
        }
    }

    /**
     * Builds the slug key from the current selections. When variations are required and the key is
     * not cached, the variation is fetched only for slug options, and the method returns either
     * way. Otherwise the cached or absent variation is applied.
     */
    fun updateUIwithVariation(){
        val variationSlug = getVariationSlug()
        var itemVariationData = itemVariationsMap[variationSlug]
        if (mVariationRequired && itemVariationData == null){
            if (isOptionSlug){
                //if the variaton is not there and this is the option slug, then fetch
                //from the server and use it
                fetchSingleVariation(lastSelectorStatus, lastConfigType, variationSlug, null);
            }
            return;
        }
        updateUIWithVariation(variationSlug)
    }

    /**
     * Asks the server for one variation matching the current slug selections. With an empty slug
     * map nothing is sent. The response is cached under the slug key the caller built.
     */
    private fun fetchSingleVariation(statusEnable: Boolean, configType: String,
                                     variationSlug: String,variationAvailabilityListener: JewelryConfiguratorSelector.VariationAvailabilityListener?
    ) {
        val mParams = slugParamMap
        if (mParams.isNotEmpty()) {
            val data: MutableMap<String, Any> = HashMap()
            val queryMap = ProxyRetrofitQueryMap(data)
            // Status on: partial_slug_details covers entries in map order up to and including
            // configType, and slug_details covers them all. Any unanswered "" entry stops the
            // method with no request. For example, {metal, size, finish=""} with configType size
            // sends nothing.
            if (statusEnable) {
                val entrySet: Set<MutableMap.MutableEntry<String, Any>> = mParams.entries
                for ((key, value) in entrySet) {
                    if (value is ConfiguratorOptionValue) {
                        queryMap.put("partial_slug_details[$key]", value.value)
                    }
                    if (TextUtils.equals(key, configType)) {
                        break
                    }
                }

                for (entry in entrySet) {
                    val key = entry.key
                    val value = entry.value
                    if (value is String) {
                        if (TextUtils.isEmpty(value)) {
                            return
                        }
                    }

                    if (value is ConfiguratorOptionValue) {
                        queryMap.put("slug_details[$key]", value.value);
                    }
                    //nothing to do any other value is not being set
                }
            } else {
                // Status off: slug_details covers entries up to and including configType, and
                // partial_slug_details holds only configType. For {metal, size, finish} with
                // configType size this sends slug_details for metal and size plus
                // partial_slug_details for size.
                for ((key, value) in mParams) {
                    if (value is ConfiguratorOptionValue) {
                        queryMap.put("slug_details[$key]", value.value);
                    }
                    if (TextUtils.equals(key, configType)) {
                        break;
                    }
                }

                val entrySet: Set<MutableMap.MutableEntry<String, Any>> = mParams.entries
                for ((key, value) in entrySet) {
                    if (TextUtils.equals(key, configType)) {
                        if (value is ConfiguratorOptionValue) {
                            queryMap.put("partial_slug_details[$key]", value.value);
                        }
                        break;
                    }
                }

            }
            queryMap.put("price_mode", mPriceMode);
            showProgressDialog("Loading data")
            val call = Api.getService().getSingleVariation(mItem.id, queryMap)
            call.enqueue(object : VDBCallback<ItemVariationResponse>(context) {
                override fun onResponse(
                    call: Call<ItemVariationResponse>,
                    response: Response<ItemVariationResponse>
                ) {
                    super.onResponse(call, response)
                    if (response.isSuccessful) {
                        val variationResponse = response.body()
                        val variationData = variationResponse?.response?.body
                        if (variationData != null) {
                            val itemVariations = variationData.variations
                            // Only the first returned variation is cached under the requested key;
                            // all of them are appended to itemVariationList.
                            if (itemVariations != null && (itemVariations.isNotEmpty())) {
                                itemVariationList.addAll(itemVariations)
                                itemVariationsMap[variationSlug] = itemVariations[0]
                                updateUIWithVariation(variationSlug);
                                variationAvailabilityListener?.variationAvailable(true)
                                hideProgressDialog();
                                return;
                            }
                        }
                        //when variation is not available
                        hideProgressDialog();
                        updateInfoTitleForDropDown()
                        combinationNotFound();
                        variationAvailabilityListener?.variationAvailable(false)
                        return
                    }
                    // An unsuccessful HTTP response only hides the progress dialog; no dialog is
                    // shown and the listener is not called.
                    hideProgressDialog()
                }

                override fun onFailure(call: Call<ItemVariationResponse>, t: Throwable) {
                    super.onFailure(call, t)
                    hideProgressDialog()
                    updateInfoTitleForDropDown()
                    combinationNotFound();
                    variationAvailabilityListener?.variationAvailable(false)
                }

            })
        }
    }

    /**
     * Joins the non-empty slugs in the map's iteration order with "-" and drops the trailing dash.
     * For example, gold and 14k give "gold-14k". The order must match the variations' slugName
     * keys for lookups to hit.
     */
    private fun getVariationSlug():String {
        val mParams = slugParamMap;
        var slugParam = StringBuilder();

        for ((_,value) in mParams) {
            if (value is ConfiguratorOptionValue) {
                if (!TextUtils.isEmpty(value.slug)) {
                    slugParam.append(value.slug).append("-");
                }
            }
        }
        if (slugParam.length > 1) {
            slugParam = slugParam.deleteCharAt(slugParam.length - 1);
        }
        return slugParam.toString()
    }

    /**
     * Applies a cached variation to the page. Without slug options nothing happens, and a missing
     * variation shows the not-found dialog only when every slug is chosen. Otherwise the
     * selectors, variant, media, price, details and comment are updated in the order below.
     */
    private fun updateUIWithVariation(variationSlug:String) {
        if (noSlugsAvailable){
            //item with no variation
            return;
        }

        if (!showPriceData) {
            dynamicPriceValue.setKeyText("-");
        }

        val itemVariation = itemVariationsMap[variationSlug]
        if (itemVariation == null && showPriceData) {
            updateInfoTitleForDropDown()
            combinationNotFound();
            return;
        }

        if (itemVariation != null){
            updateConfigurationView(itemVariation);

            setItemVariationItem(itemVariation)

            val variationData = itemVariation.getData();
            val media = variationData.media;
            mItem.setSelectedItemVariant(itemVariation.getItemVariant());
            // itemId must be set before updateItemPrice, which copies it into
            // mItem.getSelectedVariantId().
            itemId = variationData.id;

            updateMedia(media);

            // The price label is updated only once every slug is chosen; updateItemPrice still
            // mirrors the variant into mItem.
            if (showPriceData) {
                updatePriceData(variationSlug);
            }

            updateItemPrice(itemVariation);
            updateUI(itemVariation);

            updateItemVariationComment(itemVariation);
        }
    }

    /**
     * Replaces mDisplayConfigurationV2 with the variant's configuration, sorted. For each entry,
     * the first selector with the same option type gets the variant's slug map and the new option
     * list. A variant without a configuration changes nothing.
     */
    private fun updateConfigurationView(itemVariation: ItemVariation){
        val displayConfig2 = itemVariation.getItemVariant().displayConfigurationV2
        if (displayConfig2 == null || displayConfig2.isEmpty()){
            //if this is not available ignore everything
            return;
        }

        if (enterSecondFlow && isJewelryBuilderEnabled){
            //here we are setting the original jewelry item
            JewelryBuilderDataManager.setOriginalJewelryItem(itemVariation.getItemVariant())
        }

        mDisplayConfigurationV2 = itemVariation.getItemVariant().displayConfigurationV2
        Collections.sort(mDisplayConfigurationV2!!,ItemDisplayConfigurationV2.BY_ORDER)
        for (config in mDisplayConfigurationV2 ?: emptyList<ItemDisplayConfigurationV2>()) {
            //search view based on the option type and update the view
            val count = configurationViewContainer.childCount
            if (count > 0){
                for (i in 0 until count){
                    //iterate and find the current view without the static things
                    val view = configurationViewContainer.getChildAt(i);
                    if (view is JewelryConfiguratorSelector) {
                        val optionType = view.getOptionType();
                        if (TextUtils.equals(optionType, config.type)) {
                            view.setSlugMap(
                                itemVariation.getItemVariant().getSlugMap()
                            );
                            view.modifyItemConfigurationList(config);
                            view.updateInfoTitleForDropDown()
                            //after modifying the list of items break the loop and continue
                            //for next values
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Only drop-down selectors refresh their title, which is done after a failed lookup.
     */
    fun updateInfoTitleForDropDown(){
        val count = configurationViewContainer.childCount
        if (count > 0){
            for (i in 0 until count){
                //iterate and find the current view without the static things
                val view = configurationViewContainer.getChildAt(i);
                if (view is JewelryConfiguratorSelector) {
                    val optionType = view.optionStyle;
                    if (TextUtils.equals(optionType, "drop_down")) {
                        //if the option style is dropdown
                        view.updateInfoTitleForDropDown();
                    }
                }
            }
        }
    }

    /**
     * Built once when attached and reused; it is shown only if it is not already visible.
     */
    fun combinationNotFound() {
        val message = getLocalizedString("combination_not_found");
        if (combinationNotFoundDialog == null &&
                context != null && isAdded) {
            combinationNotFoundDialog = MaterialDialog.Builder(requireContext())
                    .content(message)
                    .positiveText(getLocalizedString("okay"))
                    .positiveColorRes(R.color.default_purple_color)
                    .build();
        } else {
            combinationNotFoundDialog?.setContent(message);
        }

        if (combinationNotFoundDialog != null && !combinationNotFoundDialog!!.isShowing) {
            combinationNotFoundDialog?.show();
        }
    }

    /**
     * Refreshes the detail rows and title from the variant, and enables add to cart according to
     * the variant's in-cart flag.
     */
    private fun updateUI(variationData: ItemVariation) {
        val itemVariant = variationData.getItemVariant();

        ViewUtils.setJewelryDetails(jewelryDetailsView,itemVariant);

        mTitle?.setText(itemVariant.getShortTitle());

        updateAddToCartButtonState(itemVariant.isInCart());
    }

    private fun updateMedia(media: List<AuctionItem.Media>?) {
        setSliderData(R.id.media_slider_container, media);
    }

    private fun updateItemPrice(variantData: ItemVariation) {
        val itemVariationData = variantData.getData();
        val currency = SignedUser.getCurrencySymbol(mPriceMode);
        // The price text is formatted with the currency symbol for the current price mode.
        val price = itemVariationData.getFormattedPrice(true, currency);
        mTotalPrice?.setKeyText(price);
        mStockWidget.setValueText(getFullStockNumber(itemVariationData.stockNum));

        // These fields are mirrored into mItem so later actions on mItem use the chosen variant's
        // id, title, stock number, media and price.
        mItem.setSelectedVariantId(itemId)
        mItem.short_title = variantData.getItemVariant().short_title
        mItem.stock_num = itemVariationData.stockNum;
        mItem.media = itemVariationData.media;
        mItem.total_sales_price = DoubleUtils.getDoubleValue(itemVariationData.price)
    }

    /**
     * Shows the comment of the variant already stored in mItem by updateUIWithVariation, not of
     * the parameter.
     */
    private fun updateItemVariationComment(variantData: ItemVariation?){
        if (activity is VdbBaseActivity){
            ViewUtils.setItemLevelComment(
                mCommentWidget, mItem.getSelectedItemVariant(), mPriceMode,showCommentsLikeWhiteMode(),
                context as Activity?,deepLinkManager,mCompositeDisposable)
        }
    }

    /**
     * Parses the cached variation's price string into a double, stores it in totalPrice for
     * addToCart and shows it formatted for the price mode.
     */
    private fun updatePriceData(slugName: String) {
        var price:String? = null
        val variationData = itemVariationsMap[slugName]
        if (variationData != null) {
            price = variationData.getData()?.price
        }
        val convertedPrice = DoubleUtils.getDoubleValue(price)
        totalPrice = convertedPrice.toString()
        val itemPriceData = StringUtils.getCurrencyFormattedValue(
            convertedPrice,
            mPriceMode,
            mProductTypeString
        )

        dynamicPriceValue.setKeyText(itemPriceData);
    }

    /**
     * Applies the same add-to-cart enabled state to all three button sections.
     */
    private fun updateAddToCartButtonState( enable: Boolean) {
        mStoneDetailVerticalSection.updateButtonState("add_to_cart",enable)
        stoneDetailHorizontalSection.updateButtonState("add_to_cart",enable)
        fixedBottomSection.updateButtonState("add_to_cart",enable)
    }

    /**
     * The current variation's in-cart flag takes precedence over the base item's.
     */
    private fun isItemInCart(): Boolean {
        return if (itemVariation != null && itemVariation!!.getItemVariant() != null) {
            itemVariation!!.getItemVariant()!!.isInCart()
        } else mItem.isInCart()
    }

    // Loads all variations of the item and rebuilds the slug-to-variation map once they arrive.
    private fun getJewelryVariationsDataApi() {
        // Runs only when the base fragment reports variations. The observer is tied to this
        // fragment's lifecycle, ignores an empty result, and on data replaces both
        // itemVariationList and itemVariationsMap. With the builder enabled it also shares the
        // list and posts VariationsAddedEvent.
        if (totalVariationCount > 0) {
            val variationsList: MutableLiveData<List<ItemVariation>>? =
                LargeVariationViewModel(mItem.id, mPriceMode, largeVariationPageSize, totalVariationCount).data
            if (variationsList != null) {
                variationsList.observe(this, Observer<List<ItemVariation>?> { variationList ->
                    if (variationList!!.isNotEmpty()) {
                        itemVariationList.clear()
                        itemVariationList.addAll(variationList)
                        itemVariationsMap.clear()
                        println("Item_variations_size " + itemVariationList.size)
                        setUpItemVariationMap()
                        if (isJewelryBuilderEnabled) {
                            JewelryBuilderDataManager.variationList = itemVariationList
                            EventBus.getDefault().post(VariationsAddedEvent(true))
                        }
                    }
                })
            }
        }
    }

    /**
     * Sends the current variant (or the base item) with its selections. The request body has the
     * form stock_items_cart with stock_item_id, cart_type, stock_type, price_mode and
     * additional_attributes, which holds config (values plus total_price) and personalization.
     * errorCode 0 counts as success; any other code shows its error message.
     */
    fun addToCart() {
        setPersonalizationData()
        val inputParamObject = JsonObject()
        val stockItemParam = JsonObject()
        val stockItemAdditionalAttr = JsonObject()

        var productType: String
        // The stock type is chosen from the product flags, with jewelry first and diamond as the
        // default.
        productType = if (isProductTypeJewelry) {
            "Jewelry"
        } else {
            if (isProductTypeGemStone) "Gemstone" else {
                if (isProductTypeLabGrown) "LabGrownDiamond" else "Diamond"
            }
        }

        if (itemVariation?.getItemVariant() != null) {
            stockItemParam.addProperty("stock_item_id", itemVariation?.getItemVariant()!!.id)
        } else
            stockItemParam.addProperty("stock_item_id", mItem.id)

        stockItemParam.addProperty("cart_type", cartType.toString())
        stockItemParam.addProperty("stock_type", productType)
        stockItemParam.addProperty("price_mode", mPriceMode)

        if (jewelrySelectorParamObject.isNotEmpty()) {
            val config = JsonObject()
            for ((key, value) in jewelrySelectorParamObject) {
                if (value is ConfiguratorOptionValue) {
                    config.addProperty(key, value.value)
                } else {
                    config.addProperty(key, "")
                }
            }
            config.addProperty("total_price", totalPrice ?: "")
            stockItemAdditionalAttr.add("config", config)

        }

        if (personalizationMap.isNotEmpty()) {
            val config = JsonObject()
            for ((key, value) in personalizationMap) {
                config.addProperty(key, value)
            }
            stockItemAdditionalAttr.add("personalization", config)
        }

        stockItemParam.add("additional_attributes", stockItemAdditionalAttr)
        inputParamObject.add("stock_items_cart", stockItemParam)

        CartManager.getInstance().addItemToCartJewelry(inputParamObject,
                object : CartManager.addToCartCallback {
                    override fun successfullyAddedToCart(cartItemsResult: CartItemsResult) {
                        var message: String? = cartItemsResult.response?.message
                        if (cartItemsResult.response != null) {
                            if (cartItemsResult.response!!.errorCode != null && cartItemsResult.response!!.errorCode == 0) {
                                // The local cart count goes up, and the in-cart flag becomes
                                // !isItemConfigurable, so configurable items stay addable. The
                                // sections are updated immediately, without the delay that
                                // onUpdateButtonItem uses.
                                CartDataProvider.cartCount++
                                mItem.setInCart(!isItemConfigurable)
                                if (activity != null && activity is VdbBaseActivity) {
                                    (activity as VdbBaseActivity).setCartCount((activity as VdbBaseActivity).mToolbar, cartType)
                                }
                                stoneDetailHorizontalSection.updateCartRequestState(!isItemConfigurable)
                                mStoneDetailVerticalSection.updateCartRequestState(!isItemConfigurable)
                                fixedBottomSection.updateCartRequestState(!isItemConfigurable)
                            } else {
                                message = cartItemsResult.response!!.errorMessage
                            }
                            if (!TextUtils.isEmpty(message)) {
                                showDialog(message!!)
                            }
                        }
                    }

                    // Failures are not reported to the user on this path.
                    override fun operationGotFailed() {

                    }
                }, requireActivity(), mItem, mProductTypeString)
    }

    /**
     * Records the button details in the tracker map, then sends a button_click event with the
     * current price mode and product type.
     */
    fun callAnalytics(name: String?, long_name: String?, description: String?, inputType: String?, buttonClickType: String) {
        setButtonTrackerMap(name ?: "", long_name, description, inputType, buttonClickType)
        TrackerUtils.trackEvent("button_click", context, trackerPropertiesMap, mPriceMode, mProductTypeString)
    }

    private fun showDialog(message: String) {
        if (context != null && isAdded) {
            val materialDialog = MaterialDialog.Builder(requireContext())
                    .content(message)
                    .positiveText(getLocalizedString("ok"))
                    .positiveColorRes(R.color.default_purple_color)
            materialDialog.show()
        }
    }

    /**
     * Adds the item to the bulk request list. It differs from addToCart in using cart_type
     * "request", a fixed "Jewelry" stock type and no total_price, and in showing a progress bar
     * that every callback path hides.
     */
    fun addItemToBulkRequestList() {
        showProgressBar(true)
        setPersonalizationData()
        val inputParamObject = JsonObject()
        val stockItemParam = JsonObject()
        val stockItemAdditionalAttr = JsonObject()
        val stockType = "Jewelry"

        if (itemVariation?.getItemVariant() != null) {
            stockItemParam.addProperty("stock_item_id", itemVariation?.getItemVariant()!!.id)
        } else
            stockItemParam.addProperty("stock_item_id", mItem.id)

        stockItemParam.addProperty("cart_type", "request")
        stockItemParam.addProperty("stock_type", stockType)
        stockItemParam.addProperty("price_mode", mPriceMode)

        if (jewelrySelectorParamObject.isNotEmpty()) {
            val config = JsonObject()
            for ((key, value) in jewelrySelectorParamObject) {
                if (value is ConfiguratorOptionValue) {
                    config.addProperty(key, value.value)
                } else {
                    config.addProperty(key, "")
                }
            }
            stockItemAdditionalAttr.add("config", config)
        }

        if (personalizationMap.isNotEmpty()) {
            val config = JsonObject()
            for ((key, value) in personalizationMap) {
                config.addProperty(key, value)
            }
            stockItemAdditionalAttr.add("personalization", config)
        }

        stockItemParam.add("additional_attributes", stockItemAdditionalAttr)
        inputParamObject.add("stock_items_cart", stockItemParam)

        CartManager.getInstance().addItemToCartJewelry(inputParamObject, object : CartManager.addToCartCallback {
            override fun successfullyAddedToCart(cartItemsResult: CartItemsResult) {
                showProgressBar(false)
                var message: String? = cartItemsResult.response?.message
                if (cartItemsResult.response != null) {
                    if (cartItemsResult.response!!.errorCode != null && cartItemsResult.response!!.errorCode == 0) {
                        // On success the host's cart list, request count and bulk request event
                        // are updated with the selected variant's id. The cached variation's
                        // in-cart flag is then updated to match.
                        CartDataProvider.cartCount++
                        mItem.setInCart(!isItemConfigurable)
                        if (activity is VDBFragmentActivity) {
                            (activity as VDBFragmentActivity?)?.cartListUpdate(getItemIds(), true)
                        }
                        (activity as VdbBaseActivity?)?.setCartCount((activity as VdbBaseActivity?)?.mToolbar, "request")

                        (activity as VdbBaseActivity?)?.bulkRequestUpdateEvent(true, mItem.getSelectedVariantId(), productType)
                        onUpdateButtonItem(!isItemConfigurable)
                        if (itemVariation != null) {
                            updateVariationMap(itemVariation!!, !isItemConfigurable)
                        }

                    } else {
                        showProgressBar(false)
                        message = cartItemsResult.response!!.errorMessage
                    }
                    if (!TextUtils.isEmpty(message)) {
                        showDialog(message!!)
                    }
                }
            }

            override fun operationGotFailed() {
                showProgressBar(false)
            }
        }, activity, mItem, mProductTypeString)
    }

    /**
     * Rebuilds the slug map from itemVariationList and sets the in-cart flag on every variation
     * whose variant id matches, keeping the cache in step with the list.
     */
    fun updateVariationMap(mItemVariation: ItemVariation, inCart: Boolean) {
        itemVariationsMap.clear()
        for (variation in itemVariationList) {
            if (variation.getItemVariant().id == mItemVariation.getItemVariant().id) {
                variation.getItemVariant().in_cart = inCart
            }
            itemVariationsMap[variation.slugName] = variation
        }
    }

    /**
     * Writes the option into slugParamMap before building the key, so the check also changes the
     * current selection.
     */
    fun checkIfVariationAlreadyLoaded(configType: String, configOption: ConfiguratorOptionValue): Boolean {
        slugParamMap[configType] = configOption
        val variationSlug = getVariationSlug()
        return itemVariationsMap[variationSlug] != null
    }

    /**
     * Rebuilds personalizationMap from the trimmed text of the three fields, so it always reflects
     * the current input. It is called before every dialog, share and cart request that sends
     * personalization.
     */
    private fun setPersonalizationData() {
        personalizationMap.clear()
        personalizationMap["reference_po"] = mReferenceValue.text.toString().trim()
        personalizationMap["special_instructions"] = specialInstructionInputField.text.toString().trim()
        personalizationMap["engrave_text"] = engraveTextInputField.text.toString().trim()

        // The font is only sent once the user picked one from the drop-down.
        if (!TextUtils.equals(dropDown.btnText.toString(), getLocalizedString("please_select"))) {
            // The display name is mapped through jBuilderFontsMap; an unknown name is sent as "".
            personalizationMap["engrave_font"] = jBuilderFontsMap[dropDown.btnText.trim()]
                    ?: ""
        }
    }

    override fun updateVariationMapData(mItemVariation: ItemVariation, inCart: Boolean) {
        updateVariationMap(mItemVariation, inCart)
    }

    /**
     * Only a user who is no longer public gets the price shown again and the item reloaded.
     */
    fun refreshAfterLogin() {
        if (!checkPublicUser()) {
            linearLayoutLogin.visibility = View.GONE
            headerSeparator?.visibility = View.VISIBLE
            dynamicPriceValue.visibility = View.VISIBLE
            fetchItem(true)
        }
    }

    /**
     * Re-reads the custom menu for the new user, clears every button section and reloads the item.
     * An InflateException during this is logged and swallowed.
     */
    override fun refreshUIAfterLogin() {
        mCustomMenu = CustomSettings.getCustomMenu(productType)
        isFragmentRecreated = true
        try {
            mStoneDetailVerticalSection.clearData()
            stoneDetailHorizontalSection.clearData()
            fixedBottomSection.clearData()
            fetchItem(true)
        } catch (e: InflateException) {
            Log.e("InflateException--", "product detail page")
        }
    }

    /**
     * Rebuilds the builder buttons when enabled, then reapplies the favorite state, variation map,
     * cart button, price visibility and variation UI from the current selections.
     */
    override fun refreshFragment() {
        if (isJewelryBuilderEnabled) {
            setUpButtons()
        }
        setFavoriteState(mItem.isFavorite())
        setUpItemVariationMap()
        manageCartButtonState()
        showPriceOfItem()
        updateUIwithVariation()
    }

    /**
     * Stores the option, then fetches only when its combination is not cached. When it is cached,
     * the listener is not called.
     */
    fun checkIfSingleVariationPresent(configType: String, configOption: ConfiguratorOptionValue, statusEnable: Boolean, variationAvailabilityListener: JewelryConfiguratorSelector.VariationAvailabilityListener) {
        slugParamMap.put(configType, configOption)
        val variationSlug = getVariationSlug()
        if (itemVariationsMap[variationSlug] == null) {
            fetchSingleVariation(statusEnable, configType, variationSlug, variationAvailabilityListener)
        }
    }

    override fun onItemSelected() {}

    /**
     * Stores the option without looking up or fetching a variation.
     */
    fun updateSlugMap(configType: String, configOption: ConfiguratorOptionValue) {
        slugParamMap.put(configType, configOption)
    }

    override fun updateAddToJewelryBtnTitle(title: String?) {
    }

    /**
     * Joins the location's country code and number into a chat link. It opens that link when the
     * chat app is installed, and the app's store page otherwise. setListeners registers this only
     * after checking that both parts are non-empty.
     */
    private fun setWhatsAppListeners() {
        mWhatsAppLayout.setOnClickListener {
            val contact = currentSelectedLocation?.contactWhatsappCountryCode + currentSelectedLocation?.contactWhatsapp
            val url = "https://api.whatsapp.com/send?phone=$contact"
            val isInstalled = ViewUtils.isWhatsAppInstalled(context, "com.whatsapp")

            if (isInstalled){
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                context?.startActivity(intent)
            } else {
                context?.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=com.whatsapp")))
            }

        }
    }
}
