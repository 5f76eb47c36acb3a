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

/**
 * Detail screen for a configurable jewelry item. It handles section buttons, request placement,
 * option selection and variation updates through the listener interfaces it implements.
 */
class JewelryConfiguratorPDPFragment : StoneBaseFragment(), StoneDetailHorizontalSection.OnHorizontalButtonClickListener, StoneDetailVerticalSection.onVerticalButtonClickListener, StoneBaseFragment.onUpdateItemListener, FixedBottomSection.onFixedSectionButtonClickListener, RequestItemDialog.OnRequestPlacedListener, OnItemSelectedWithTagListener, JewelryConfiguratorSelector.OptionSelectListener, StoneBaseFragment.updateVariationMapListener {

    //**********************************************
    //**************************************************************** Class Variables
    //**********************************************

    companion object {
        const val KEY_WIDTH = 35
        const val ENGRAVE_TEXT_MAX_LENGTH_JEWELRY = 20
        const val ENGRAVE_TEXT_FIELD_KEYBOARD_GAP = -200
        const val SPECIAL_INSTRUCTION_FIELD_KEYBOARD_GAP = -140
        const val REQUEST_CODE = 6
    }

    private var lastConfigType: String = ""
    private var isOptionSlug = true
    private val largeVariationPageSize: Int = 100

    //**********************************************
    //******************************************************** Custom Dataset variables
    //**********************************************

    lateinit var mVendorDetailsLayout: LinearLayout
    lateinit var dropDown: VdbButtonWidget
    lateinit var mDetailContainer: LinearLayout
    var totalPrice: String? = null
    private var mOwnerInfoButton: VdbButtonWidget? = null
    private var mReferenceValue: VdbInputField? = null
    var clonedDisplayConfigurationV2: ArrayList<ItemDisplayConfigurationV2>? = null
    private var isFromMatchingPair = false
    private var horizontalSectionSeparator: SeparatorView? = null
    private var configurationViewSeparator: SeparatorView? = null
    private var personalizationSectionSeparator: SeparatorView? = null
    private var configurationViewContainer: LinearLayout? = null
    private var mStoneDetailVerticalSection: StoneDetailVerticalSection? = null
    private var parentItemId: Int = 0
    private var jewelryDetailsView: JewelryDetailsCustomLayout? = null
    lateinit var fixedBottomSection: FixedBottomSection
    private var earringJewelryPopUpOption: JewelryPopUpOption? = null
    private lateinit var fontArray: Array<String>
    private lateinit var engraveTextInputField: VdbInputField
    private var specialInstructionInputField: VdbInputField? = null
    private var mFrameLayoutPersonalSection: FrameLayout? = null
    private var mPersonalizationSectionNonNotificationView: ConstraintLayout? = null
    private var showPriceData = false
    private var dynamicPriceValue: InfoWidget? = null
    private var fromMatchingPairImageClick: Boolean = false
    private var fromCartPage: Boolean = false
    private var fromNotificationPage: Boolean = false
    private var fromBulkRequestList: Boolean = false
    private var loadDataFromNotificationOrCart: Boolean = false
    private var configDataMapFromNotification: HashMap<String, String>? = null
    private var personalizationDataMapFromNotification: HashMap<String, String>? = null
    private var combinationNotFoundDialog: MaterialDialog? = null
    private var noSlugsAvailable: Boolean = false
    private var linearLayoutLogin: LinearLayout? = null
    private var vdbSpinnerSupplier: VDBSpinnerView? = null
    private var commonPopUpDialog: MaterialDialog? = null
    private var mVendorPhoneNumber: LinearLayout? = null
    private var productSelectionBottomSheetDialog: BottomSheetDialog? = null
    private var mClickToShowArrow: RelativeLayout? = null
    private var mClickToShowPhoneNumber: VdbTextWidget? = null
    private var mPersonalizationLabel: VdbTextWidget? = null
    private var mLoginLabel: VdbTextWidget? = null
    private var mountedItem = false
    private var preMadeJewelry = false
    var cartType: String? = null

    var mDisplayConfigurationV2: ArrayList<ItemDisplayConfigurationV2>? = null
    var isItemConfigurable: Boolean = false
    var appInternalMatcher = "app_internal=true"
    var detailsHeaderItems: ArrayList<CustomMenu.MenuItem> = ArrayList()
    /**
     * LinkedHashMap keeps insertion order, so search parameters stay in the order options were
     * added.
     */
    private var builderSearchMap: LinkedHashMap<String, Any> = LinkedHashMap()
    private var builderSearchMapForInvisibleOption: LinkedHashMap<String, Any> = LinkedHashMap()
    var resultantSearchMap: LinkedHashMap<String, Any> = LinkedHashMap()
    private var engraveFontErrorLabel: VdbTextWidget? = null
    private var lastSelectorStatus: Boolean = false
    private var mEngraveTextLayout: LinearLayout? = null
    private var mEngraveFontLabel: VdbTextWidget? = null
    private var searchParamDictionary: LinkedHashMap<String, SearchKeyProductNameDictionary> = LinkedHashMap()
    private var mFooterText: VdbTextWidget? = null
    private val itemVariationsMap: HashMap<String, ItemVariation> = HashMap()

    /**
     * Read once when the fragment is constructed; later changes to the setting are not picked up
     * by this instance.
     */
    private var isJewelryBuilderEnabled = CustomSettings.customApp.isJewelryBuilderEnabled

//**********************************************
//*************************************** Custom dataset functions/Call back functions
//**********************************************

    /**
     * Click listener of the supplier spinner, refreshes the supplier data
     */
    private var vdbSpinnerSupplierListener: View.OnClickListener = View.OnClickListener {
        refreshSupplierData()
    }

    private var loginListener: View.OnClickListener = View.OnClickListener {
        showLoginLayout()
    }

    private val dropDownClickListener = View.OnClickListener {
        openEngraveFontPopUp()
    }

    /**
     * Method to open Bottom Dialog fragment which loads a list of engrave font
     */
    private fun openEngraveFontPopUp() {
        // The font picker opens only when engrave text has been entered, so a font cannot be
        // chosen for an empty engraving.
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
            // The dialog is shown through the child fragment manager, so it is tied to this
            // fragment's lifecycle.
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

        // Rewrites the footer after every edit so it always shows the limit and the characters
        // left.
        override fun afterTextChanged(s: Editable) {
            if(s.isEmpty()) {
                val msg = getLocalizedString("engrave_text_character_limit")
                // With no text the remaining count equals the limit, so the limit is passed twice,
                // e.g. 20 of 20.
                val message = String.format(msg, ENGRAVE_TEXT_MAX_LENGTH_JEWELRY, ENGRAVE_TEXT_MAX_LENGTH_JEWELRY)
                engraveTextInputField.setInputFieldFooterText(message)
            }
            else {
                // Remaining count is the limit minus the current length, e.g. "LOVE" gives 20 - 4
                // = 16. It is not clamped, so text longer than 20 characters gives a negative
                // number.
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
            setItem(getMItem())
            setItemId(this@JewelryConfiguratorPDPFragment.itemId)
            setCurrentLocation(mCurrentLocation)
            // The cast throws if the selector parameters are not a HashMap.
            jewelryConfigData(getJewelrySelectorParamObject() as HashMap<Any?, Any?>)
            // The fragment's own setPersonalizationData runs before getPersonalizationMap is read,
            // so the dialog receives the current personalization values rather than stale ones.
            this@JewelryConfiguratorPDPFragment.setPersonalizationData()
            jewelryPersonalizationData(getPersonalizationMap() as HashMap<Any?, Any?>)
        }
        askQuestionDialog.show(childFragmentManager, AskQuestionDialog::class.java.name)
        // The dialog is not dismissed by back press or an outside tap, so it closes only through
        // its own actions.
        askQuestionDialog.isCancelable = false
    }

    override fun getToolBarTitle(): String {
        return getProductSpecificTitle(mProductTypeString)
    }

//**********************************************
//***************************************** Screen log events
//**********************************************

    private fun setScreenLog() {
        // The screen is logged under this fixed name, not the class name.
        fireBaseAnalyticsUtil.setCurrentScreen(activity, "JewelryDetailsFragment")
    }

//**********************************************
//***************************************** Override Methods
//**********************************************

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            // Absent boolean flags read as false.
            isFromMatchingPair = requireArguments().getBoolean("is_from_matching_pair", false)
            // A missing parent id reads as 0.
            parentItemId = requireArguments().getInt("parent_item_id")
            earringJewelryPopUpOption = requireArguments().getParcelable("earring_jewelry_pop_up_option")
            fromMatchingPairImageClick = requireArguments().getBoolean("from_matching_image_click", false)
            fromCartPage = requireArguments().getBoolean("from_cart_page")
            fromNotificationPage = requireArguments().getBoolean("from_notification_page")
            fromBulkRequestList = requireArguments().getBoolean("from_bulk_request_list")
            // Opening from the cart, a notification or the bulk request list all mean the
            // configuration comes pre-filled from the arguments.
            loadDataFromNotificationOrCart = fromCartPage || fromNotificationPage || fromBulkRequestList
            if (loadDataFromNotificationOrCart) {
                // These maps are read only for the pre-filled cases above. A missing key yields
                // null, and the generic cast is unchecked.
                configDataMapFromNotification = requireArguments().getSerializable("config_data") as HashMap<String, String>?
                personalizationDataMapFromNotification = requireArguments().getSerializable("personalization_data") as HashMap<String, String>?
            }
        }
        // The cart type depends on the price mode and product type, so it is resolved once per
        // creation.
        cartType = CartManager.getInstance().cartType(mPriceMode, mProductTypeString)

        setFontsMap()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_jewelry_configurator_details, container, false)

    }
}
