/*
 * Shows the final review page of a jewelry build: a setting, one center stone and, when present, a
 * matching second stone. From it the user can adjust the setting's options and enter
 * personalization, then add the build to the cart, place a buy request, ask a question or share
 * it. A new build is read from JewelryBuilderDataManager in onCreateView, while a build opened
 * from a notification is loaded by fetchChildren and shown read-only from its saved request.
 * Option choices go into the shared maps slugParamMap, mandatoryParameters and
 * jewelrySelectorParamObject, whose slugs are looked up in itemVariationsMap or fetched to refresh
 * price, media and titles. The same maps and the personalization fields feed the JSON bodies of
 * the cart, buy request, ask-question and share calls, and several steps are posted so they run
 * after layout has given views their sizes.
 */
package com.galbevia.android.fragments.jewelryBuilderFragments

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.flexbox.FlexboxLayout
import com.sylelia.android.data.AdditionalAttribute
import com.sylelia.android.data.AuctionItem
import com.sylelia.android.data.ItemDisplayConfigurationV2
import com.sylelia.android.data.ItemVariation
import com.galbevia.android.MainActivity
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.controllers.JewelryConfiguratorSelector
import com.galbevia.android.controllers.JewelryCustomSelector
import com.galbevia.android.controllers.SeparatorView
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbInputField
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.listeners.OnItemSelectedListener
import com.galbevia.android.listeners.OnItemSelectedWithTagListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sylelia.android.data.Item
import com.galbevia.android.R
import com.galbevia.android.controllers.JewelryBuilderDataManager
import com.galbevia.android.fragments.ItemSelectorDialog
import com.galbevia.android.utils.CloneUtils
import com.galbevia.android.utils.ViewUtils
import com.sylelia.android.data.PriceMode
import java.util.Locale
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import java.util.ArrayList
import com.sylelia.android.data.DoubleUtils
import com.sylelia.android.data.LocaleUtils
import java.math.BigDecimal
import java.math.RoundingMode
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sylelia.android.data.CartItemsResult
import com.sylelia.android.data.ConfiguratorOptionValue
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.Utils
import com.galbevia.android.CartActivity
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.controllers.BuyRequestDialog
import com.galbevia.android.controllers.CartManager
import com.galbevia.android.network.Api
import com.galbevia.android.utils.Constants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.sylelia.android.data.GlideApp
import com.galbevia.android.controllers.AskQuestionDialog
import com.galbevia.android.utils.PriceUtils
import java.util.Collections
import android.widget.Toast
import com.sylelia.android.data.StockMail
import com.sylelia.android.data.StockRequest
import com.sylelia.android.data.StockItemResponse
import com.sylelia.android.data.StringUtils
import com.sylelia.android.data.Constants.BODY_M
import com.sylelia.android.data.Constants.BODY_R
import com.sylelia.android.data.Constants.H3_M
import com.sylelia.android.data.Constants.H3_R
import com.sylelia.android.data.Constants.LARGE_B
import com.galbevia.android.DiamondRequestActivity
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.view.Menu
import android.view.MenuInflater
import android.view.WindowManager
import com.galbevia.android.ItemVariationResponse
import com.galbevia.android.events.VariationsAddedEvent
import com.galbevia.android.network.ProxyRetrofitQueryMap
import com.galbevia.android.network.VDBCallback

/**
 * Registered as the item listener of the older metal and ring size selectors, as the comment
 * listener of the buy request dialog, and as the option listener of the generated configuration
 * selectors. mItem, mStoneItem, mSimiliarStone, mPriceMode, slugParamMap, mandatoryParameters and
 * jewelrySelectorParamObject are not declared here and are inherited from the base fragment.
 */
class ReviewStoneFragment : StoneBaseFragment(), OnItemSelectedWithTagListener, OnItemSelectedListener,
    JewelryConfiguratorSelector.OptionSelectListener {
    /**
     * Media list opened when the jewelry thumbnail is tapped. setJewelryData,
     * setUpConfigurationView and updateUIWithVariation replace it, so it follows the currently
     * selected variant.
     */
    lateinit var selectedJewelryMediaList: List<AuctionItem.Media>
    lateinit var mSettingTitle: VdbTextWidget
        lateinit var mCompletedRingTitle: VdbTextWidget
        lateinit var mSubtotalLabel: VdbTextWidget
        lateinit var mSubtotalPrice: VdbTextWidget
    lateinit var mEngraveFontLabel: VdbTextWidget

    lateinit var engraveFontLabel: VdbTextWidget

    lateinit var engraveFontValue: VdbTextWidget

        lateinit var mFlexBoxLayout: FlexboxLayout
        lateinit var mMatchPairFlexBoxLayout: FlexboxLayout
        lateinit var mEngraveTextLayout: LinearLayout
        lateinit var engraveTextValue: VdbTextWidget
        lateinit var dropDown: VdbButtonWidget
        lateinit var engraveTextlabel: VdbTextWidget
        lateinit var personalizationSection: FrameLayout

        /**
         * Saved request attributes, assigned only in fetchChildren. The notification display in
         * setJewelryData and configJsonObject read its jewelry builder config and personalization
         * from here.
         */
        private var additionalAttributes: AdditionalAttribute? = null

    private lateinit var mLabgrownItemTitle: VdbTextWidget
    private lateinit var mLabgrowninitial: VdbTextWidget
    private lateinit var mLabgrownItemPrice: InfoWidget

    private lateinit var separator2: SeparatorView

    private lateinit var mMatchPairItemTitle: VdbTextWidget

    private lateinit var mMatchPairItemPrice: InfoWidget

    private lateinit var mJewelryItemPrice: InfoWidget

        /**
         * Price of the setting alone. It starts as the item's total sales price and is replaced by
         * the selected variant's price in updateItemPrice. It feeds the subtotal and the jewelry
         * offer in jewelryItem.
         */
        private var jewelryPrice = 0.0
        lateinit var mItemTitle: VdbTextWidget
        /**
         * Sum of setting and stone prices computed by setSubTotalPrice. placeRequest sends it as
         * offer_total_sales_price.
         */
        private var totalItemPrice: Double = 0.0

    private lateinit var mLabgrownStockWidget: InfoWidget

    private lateinit var mMatchPairStockWidget: InfoWidget

    private lateinit var reviewNonNotificationView: ConstraintLayout
    private lateinit var reviewNonNotificationViewPersonal: ConstraintLayout
    private lateinit var reviewNotificationView: LinearLayout

    private lateinit var similarcenterStoneWidget: InfoWidget

        lateinit var configurationViewContainer: LinearLayout

    private lateinit var llSettingView: LinearLayout
    private lateinit var notificationSettingViewContainer: FrameLayout
    private lateinit var configuratorSettingView: LinearLayout
    private lateinit var changeViewLayout: LinearLayout
    private lateinit var changeMatchPairViewLayout: LinearLayout

    private lateinit var mLabgrownImageView: ImageView


    //jewelry Image View
    private lateinit var mJewelryImageView: ImageView
    private lateinit var mMatchPairImageView: ImageView
    private lateinit var mModifyMetalType: VdbTextWidget

    private lateinit var mModifyRingSize: VdbTextWidget

    private lateinit var mChangeLabgrownDiamond: VdbTextWidget

    private lateinit var mSimiliarStoneChangeText: VdbTextWidget

    private lateinit var mLabgrownTitle: VdbTextWidget
    private lateinit var mMatchPairTitle: VdbTextWidget

    private lateinit var mRingSlugWidget: InfoWidget

    private lateinit var centerStoneWidget: InfoWidget
    private lateinit var sideStoneWidget: InfoWidget

    private lateinit var mMetalSlugWidget: InfoWidget

    private lateinit var totalWeightWidget: InfoWidget
    private lateinit var mViewLabgrownDiamond: VdbTextWidget

    private lateinit var mSimiliarStoneViewText: VdbTextWidget

    private lateinit var mPlaceBuyRequest:VdbButtonWidget
    private lateinit var mCartButton:VdbButtonWidget

        private var mPersonalizationLabel: VdbTextWidget? = null

    private lateinit var mPersonalizationLabel1: VdbTextWidget
    private lateinit var mPendingBuyRequestTitle: VdbTextWidget

        private var mFooterText: VdbTextWidget? = null
        private var matchPairSectionSeparator: SeparatorView? = null
        private var bottomSectionSeparator: SeparatorView? = null

    private lateinit var diamondSectionSeparator: SeparatorView

        private var priceSectionSeparator: SeparatorView? = null
        private var separator3: SeparatorView? = null

    private lateinit var separator1: SeparatorView
    private lateinit var separator4: SeparatorView

    private lateinit var personalizationSectionSeparator: SeparatorView

    private lateinit var separator9: SeparatorView

    private lateinit var ringInfoLayout: View

    private lateinit var metalTypeSelector: JewelryCustomSelector
    private lateinit var ringSizeSelector: JewelryCustomSelector

        /**
         * Raw saved metal and ring size texts, taken from the request config on the notification
         * path when the item has no v2 configuration.
         */
        private var metalTypeValue: String? = null
        private var ringSizeValue: String? = null
        /**
         * Slugs of the current choices on the older-selector path. metalSlug and stoneShapeSlug
         * are joined by the variationSlug getter into a key for itemVariationsMap.
         */
        private var metalSlug: String? = null
        private var ringSizeSlug: String? = null
        /**
         * Type key of the option the user changed last, set in onOptionSelect.
         * fetchSingleVariation stops its slug loops at this key, and updateTitleInModifyState does
         * not auto-collapse that selector.
         */
        private var lastConfigType: String = ""
        /**
         * Variations keyed by slug name. It is filled from JewelryBuilderDataManager and extended
         * by fetchSingleVariation under the requested slug. A missing key means the combination is
         * not known locally.
         */
        private val itemVariationsMap = HashMap<String, ItemVariation>()
        /**
         * Per-metal price deltas rebuilt by updatePriceData, one entry per metal slug value in the
         * same order, then handed to the metal selector.
         */
        private val priceVariationList = ArrayList<String>()

        private var separator7: SeparatorView? = null

    private lateinit var separator14: SeparatorView

        /**
         * Whether every slug option has a value; maintained only by showPriceOfItem.
         */
        private var showPriceData = false
        lateinit var specialInstructionValue: VdbTextWidget
        /**
         * Options behind the generated selectors, sorted by BY_ORDER. setUpConfigurationView
         * prunes this list and updateConfigurationView swaps in the selected variant's list.
         * getConfigTypeLabel, getLabel and getOptionValue all search it.
         */
        var mDisplayConfigurationV2: ArrayList<ItemDisplayConfigurationV2>? = null
        set(value) {
            field = value
        }

    lateinit var specialInstructionInputField: VdbInputField

    private lateinit var specialInstructionLabel: VdbTextWidget

    /**
     * Status flag from the latest onOptionSelect. It is passed to fetchSingleVariation as
     * statusEnable and decides which slug fields are sent as partial ones.
     */
    private var lastSelectorStatus: Boolean = false

    /**
     * True when the item allows a custom design configuration. It selects generated selectors over
     * the metal and ring size selectors and turns updatePriceData into a no-op.
     */
    private var jewelryWithV2Configuration: Boolean = false

    /**
     * Carat range slug read from the item's chosen slug map on the older-selector path.
     */
    private var caratSizeSlug: String? = null

    private lateinit var referenceValue: VdbTextWidget

        lateinit var referenceLabel: VdbTextWidget

    private lateinit var referenceInputField : VdbInputField

        companion object {
            const val SPECIAL_INSTRUCTION_FIELD_KEYBOARD_GAP = -360
            const val REFERENCE_INPUT_FIELD_KEYBOARD_GAP = -300
            const val ENGRAVE_TEXT_FIELD_KEYBOARD_GAP = -400
        }

        /**
         * Built once by combinationNotFound and then reused, so repeated misses update one dialog
         * instead of opening new ones.
         */
        private var combinationNotFoundDialog: MaterialDialog? = null

        /**
         * Read from the from_matching_image_click argument in onCreate. It changes where the view
         * and change links navigate and which position changeStone passes.
         */
        private var fromMatchingPairScreen: Boolean = false

        private lateinit var engraveTextInputField: VdbInputField

        private lateinit var engraveFontErrorLabel: VdbTextWidget

        /**
         * Shape slug from the chosen slug map, read from supported_shapes or from supported_shape
         * when the first is empty. It forms the second half of variationSlug.
         */
        private var stoneShapeSlug = ""

        /**
         * Limit shown in the engraving footer. The remaining count is this value minus the entered
         * length.
         */
        val ENGRAVE_TEXT_MAX_LENGTH = 20
    /**
     * Compared against lab_grown_diamond, diamond and gemstone. It picks the stone title, the
     * navigation crumb, and whether the stone is sent as a gemstone or a diamond entry.
     */
    var stoneProductType: String = ""
    private var updatedAt :String= ""

        /**
         * Listeners are held as fields so one instance is reused. The engraving watcher attaches
         * and detaches dropDownListener as the text fills or empties.
         */
        private val modifyMetalListener: View.OnClickListener = View.OnClickListener { expandMetalSelector() }
        private val modifyRingSizeListener: View.OnClickListener =
            View.OnClickListener { expandRingSizeSelector() }
        private val dropDownListener: View.OnClickListener= View.OnClickListener { openEngraveFontPopUp() }

        private val changeStoneListener: View.OnClickListener= View.OnClickListener { changeStone() }
        private val changeMatchPairListener: View.OnClickListener = View.OnClickListener{ goToMatchPair() }
        private val viewMatchPairListener: View.OnClickListener = View.OnClickListener{ viewMatchPairDetail() }
        private val viewStoneListener: View.OnClickListener= View.OnClickListener { viewStone() }
        private val jewelryImageViewClickListener: View.OnClickListener = View.OnClickListener { jewelryImageclicked() }
        private val labGrownImageViewClickListener: View.OnClickListener = View.OnClickListener { labGrownImageclicked() }
        private val matchPairImageViewClickListener: View.OnClickListener = View.OnClickListener { matchingPairImageclicked() }

    /**
     * Registered as a field initializer so registration happens before the fragment is created, as
     * the Activity Result API requires. It handles the result of the request screen opened by
     * goToRequestScreen.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val resultCode = result.resultCode
        val data = result.data
        if (resultCode == Activity.RESULT_OK && data != null) {
            val extras = data.extras
            // Only an OK result whose extras carry call_from_review switches MainActivity to the
            // notification view. Any other result leaves the page as it is.
            if (extras != null && extras.getBoolean("call_from_review")) {
                // navigate to notification fragment - activity only!
                if (activity is MainActivity) {
                    (activity as MainActivity).openNotificationFromReviewFragment()
                }
            }
        }
    }


    /**
     * Result of the cart screen opened by redirectToCartPage. An OK result carrying
     * call_from_review makes MainActivity open a new search page.
     */
    private val cartRequestLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val resultCode = result.resultCode
        val data = result.data
        if (resultCode == Activity.RESULT_OK && data != null) {
            val extras = data.extras
            if (extras != null && extras.getBoolean("call_from_review")) {
                if (activity is MainActivity) {
                    (activity as MainActivity).openNewSearchPageFromReviewFragment()
                }
            }
        }
    }

        // Updates the remaining-character footer and enables the font drop-down only while text is entered
        private val engraveTextWatcher: TextWatcher = object : TextWatcher {
            private var isEditing = false
            var remainingCharacters : Int = 0
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }
            // Runs after every edit. Example: typing LOVE leaves 20 − 4 = 16, and both numbers go
            // into the localized footer format. Clearing the text shows the full 20, detaches the
            // font drop-down listener and hides the font error.
            override fun afterTextChanged(editable: Editable) {
                if (editable.isEmpty()) {
                    engraveTextInputField.setInputFieldFooterText(getLocalizedString("engrave_text_character_limit").format(ENGRAVE_TEXT_MAX_LENGTH, ENGRAVE_TEXT_MAX_LENGTH))
                    dropDown.setOnClickListener(null)
                    if (engraveFontErrorLabel.visibility == View.VISIBLE){
                        engraveFontErrorLabel.visibility = View.GONE
                    }

                }
                else {
                    val enteredLength = editable.toString().length
                    remainingCharacters = ENGRAVE_TEXT_MAX_LENGTH - enteredLength
                    engraveTextInputField.setInputFieldFooterText(getLocalizedString("engrave_text_character_limit").format(ENGRAVE_TEXT_MAX_LENGTH,remainingCharacters))
                    dropDown.setOnClickListener(dropDownListener)

                    // When text is present but no font is picked (the button is blank or still
                    // shows the localized please-select text), the font error appears. Engraving
                    // text therefore always asks for a font.
                    if (TextUtils.equals(dropDown.getBtnText(), getLocalizedString("please_select")) || TextUtils.isEmpty(dropDown.getBtnText())) {
                        engraveFontErrorLabel.visibility = View.VISIBLE
                    }
                    else{
                        engraveFontErrorLabel.visibility = View.GONE
                    }

                }
                isEditing = false
            }
        }

    /**
     * The tag holds the index of the first image in the media list, set by setUpImageView. A
     * missing tag or -1 means there is nothing to open.
     */
    private fun jewelryImageclicked() {
        if (mJewelryImageView.tag != null) {
             val mediaPosition = mJewelryImageView.tag as Int
            if(mediaPosition != -1)
                this.onMediaSelection(selectedJewelryMediaList,mediaPosition)
        }
    }

    private fun labGrownImageclicked() {
        if (mLabgrownImageView.tag != null) {
            val mediaPosition = mLabgrownImageView.tag as Int
            if(mediaPosition != -1)
                this.onMediaSelection(mStoneItem?.getMediaList(),mediaPosition)
        }
    }

    private fun matchingPairImageclicked() {
        if (mMatchPairImageView.tag != null) {
            val mediaPosition = mMatchPairImageView.tag as Int
            if(mediaPosition != -1)
                this.onMediaSelection(mSimiliarStone?.getMediaList(),mediaPosition)
        }
    }

    /**
     * Returns along the crumb trail to the stone detail screen. From the matching-pair screen it
     * takes the looping return to the diamond crumb; otherwise it goes to the gemstone or diamond
     * crumb chosen by stoneProductType.
     */
    private fun viewStone() {
        if(fromMatchingPairScreen)
            (activity as MainActivity?)?.let { activity ->
                val title = getLocalizedString("stone_details")
                activity.goBackToCrumbWithLoop(title, "diamond")
            }
        else if(TextUtils.equals(stoneProductType, "gemstone"))
            (activity as MainActivity?)?.let { activity ->
                val title = getLocalizedString("gemstone_details")
                activity.goBackToCrumb(title, "gemstone")
            }
        else
            (activity as MainActivity?)?.let { activity ->
                val title = getLocalizedString("stone_details")
                activity.goBackToCrumb(title, "diamond")
            }

    }

    /**
     * Returns to the stone list so another stone can be picked. It passes position -3 when the
     * page came from the matching-pair screen and -1 otherwise, to the gemstone or diamond crumb
     * chosen by stoneProductType.
     */
    private fun changeStone() {
        val position = if(fromMatchingPairScreen)
            -3
        else
            -1

        if(TextUtils.equals(stoneProductType, "gemstone"))
            (activity as MainActivity?)?.let { activity ->
                val title = getLocalizedString("gemstone_details")
                activity.goBackToCrumb(title, "gemstone", position)
            }
        else
            (activity as MainActivity?)?.let { activity ->
                val title = getLocalizedString("stone_details")
                activity.goBackToCrumb(title, "diamond", position)
            }
    }

    /**
     * Does nothing while the engraving text is empty, matching the watcher, which attaches this
     * handler only when text is present.
     */
    private fun openEngraveFontPopUp() {
        if(TextUtils.isEmpty(engraveTextInputField.text))
            return
        // Prefers the fonts in jBuilderFonts, prepared by setFontsMap in onCreate, and falls back
        // to the built-in font array when that list is null or empty.
        val listItems = if(!jBuilderFonts.isNullOrEmpty()) jBuilderFonts else resources.getStringArray(R.array.jewelry_builder_font_list)
        val dialog = ItemSelectorDialog()
        dialog.setItems(listItems)

        dialog.setDismissListener { di -> di.dismiss() }
        // The picked name becomes the button text. onCartClicked and placeRequest later look up
        // the font's send value in jBuilderFontsMap by this text, so the name must match a key
        // there.
        dialog.setItemsCallbackSingleChoice { _, _, _, text ->
            dropDown.setBtnText(text.toString())
            if (!TextUtils.equals(text.toString(), getLocalizedString("please_select"))) {
                if (engraveFontErrorLabel.visibility == View.VISIBLE) {
                    engraveFontErrorLabel.visibility = View.GONE
                }
            }
            true
        }
        dialog.show(childFragmentManager, "TAG")
    }

    private fun expandMetalSelector() {
        metalTypeSelector.makeRecyclerViewVisible(true)
        mModifyMetalType.visibility = View.GONE
    }

    private fun expandRingSizeSelector() {
        ringSizeSelector.makeRecyclerViewVisible(true)
        mModifyRingSize.visibility = View.GONE
    }

    /**
     * Marks the page as a review page and loads the font map before super.onCreate, so both are in
     * place when the base class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        isReviewPage = true
        arguments?.let {
            fromMatchingPairScreen = it.getBoolean("from_matching_image_click", false)
        }
        setFontsMap()
        super.onCreate(savedInstanceState)
    }

    override fun getToolBarTitle(): String {
        return getLocalizedString("review")
    }

    /**
     * bindViews must run first because every later step writes to the bound views. The options
     * menu is enabled only on the notification path.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_review_stone, container, false)
        bindViews(view)
        setHasOptionsMenu(fromNotification)
        dropDown.setImageSize(ViewUtils.parseDpValues(25))
        setCustomSettings()
        // On the notification path the data arrives later through fetchChildren. Otherwise
        // everything is read synchronously from JewelryBuilderDataManager.
        if(fromNotification) {
            fetchChildren()
        } else {
            // Works on a deep clone of the builder's jewelry item, and uses the Item copy
            // constructor when cloning returns null. The selected variant, variant id and primary
            // id are then copied over from the builder's item.
            mItem = CloneUtils.getInstance().deepClone(JewelryBuilderDataManager.jewelryItem) ?: Item(JewelryBuilderDataManager.jewelryItem)
            // A failure while copying the selected variant is ignored, and the clone keeps the
            // variant it already had.
            try {
                mItem.setSelectedItemVariant(JewelryBuilderDataManager.jewelryItem.getSelectedItemVariant())
            }catch (exception: Exception) {}
            mItem.setSelectedVariantId(JewelryBuilderDataManager.jewelryItem.getSelectedVariantId())
            mItem.setPrimaryId(JewelryBuilderDataManager.jewelryItem.id)

            if (mItem.customDesignConfigurationAllowed())
                jewelryWithV2Configuration = true

            mStoneItem = JewelryBuilderDataManager.stoneItem
            if(!TextUtils.isEmpty(mItem.jewelry_style)) {
                // Only an earring style brings in the second, matching stone. A null style counts
                // as not an earring.
                val isEarring = mItem.jewelry_style?.lowercase(Locale.ROOT)?.contains("earring") ?: false

                if(isEarring)
                    mSimiliarStone = JewelryBuilderDataManager.getSimiliarStoneItem()
            }
            // The variation map must be filled before setJewelryData, because its older-selector
            // path calls updatePriceData, which looks prices up by slug.
            setUpItemVariationMap()
            setStoneData()
            setMatchPairStoneData()
            setJewelryData()
            checkMatchingPair()
            checkJeweleryType()
        }
        setLocalizationData()
        setTypographyStyles()
        setActionButtons()
        initOtherViews()
        setListeners()
        setToolbarTitle(getToolBarTitle())
        // When the keyboard hides, focus is cleared from whichever personalization field held it.
        // The listener is tied to the view lifecycle.
        KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner) { isOpen ->
            if(!isOpen)
                removeFocus()
        }
        return view
    }

    /**
     * The personalization block and its separator show only when the custom menu sets
     * showPersonalizationSection and that setting is visible for the current price mode. The
     * engraving row is made visible here for engravable items and is never hidden by this method.
     */
    private fun customizePersonalizationContainer() {
        val shouldShow = (mCustomMenu.showPersonalizationSection != null && ViewUtils.getItemVisibility(mCustomMenu.showPersonalizationSection, mPriceMode))
        personalizationSection.visibility = if(shouldShow) View.VISIBLE else View.GONE
        personalizationSectionSeparator.visibility = if(shouldShow) View.VISIBLE else View.GONE

        if(mItem.engravable)
            mEngraveTextLayout.visibility = View.VISIBLE
    }

    private fun removeFocus() {
        if(referenceInputField.inputFieldEditText.isFocused)
            referenceInputField.clearFocus()
        if(specialInstructionInputField.inputFieldEditText.isFocused)
            specialInstructionInputField.clearFocus()
        if(engraveTextInputField.inputFieldEditText.isFocused)
            engraveTextInputField.clearFocus()
    }

    /**
     * Fills the setting section and picks one of three layouts. A new build with a v2
     * configuration gets generated selectors, other new builds get the older metal and ring size
     * selectors, and a build opened from a notification gets a read-only summary of its saved
     * request. Personalization visibility is applied last.
     */
    private fun setJewelryData() {

        // initialize the current location
        val currentLocation = ViewUtils.getStoneNewLocation(mItem!!.locations, mItem,
                false, "", if (searchParams == null) ArrayList() else searchParams?.suppliers
        )


        // The location comes from the item's locations and the search's suppliers, with an empty
        // supplier list when there are no search params.
        setCurrentLocation(currentLocation)

        mSettingTitle.setText(getLocalizedString("setting"))
        mCompletedRingTitle.setText(getCompletedJewelryTypeLabel())

        setRingInfo()

        // Items with a v2 custom design configuration can be modified
        if (mItem!!.customDesignConfigurationAllowed()) jewelryWithV2Configuration = true
        mItemTitle.setText(mItem!!.short_title)
        mStockWidget.setKeyText(getLocalizedString("style"))
        mStockWidget.setValueText(mItem!!.getFullStockNumber(context))

        mJewelryItemPrice.setVisibility(if (mGreenMode) View.GONE else View.VISIBLE)
        mJewelryItemPrice.setKeyText(mItem!!.getSalesPrice(mPriceMode, true, currencySymbol))
        mJewelryItemPrice.setValueText(getLocalizedString("for_setting_only"))
        // jewelryPrice starts as the item's total sales price and feeds the first subtotal, before
        // any variation is chosen.
        jewelryPrice = mItem!!.getTotalSalesPrice()
        setSubTotalPrice(mItem!!.getTotalSalesPrice())

        // Set the selected jewelry media list
        selectedJewelryMediaList = mItem!!.getMediaList()
        mJewelryImageView.setOnClickListener(jewelryImageViewClickListener)

        // Not opened from a notification
        if (!fromNotification) {
            if (jewelryWithV2Configuration) {
                reviewNonNotificationView.setVisibility(View.GONE)
                configurationViewContainer.setVisibility(View.VISIBLE)
                reviewNotificationView.setVisibility(View.GONE)
                changeViewLayout.setVisibility(View.VISIBLE)
                changeMatchPairViewLayout.setVisibility(View.VISIBLE)
                mPendingBuyRequestTitle.setVisibility(View.GONE)
                separator2.setVisibility(View.GONE)
                diamondSectionSeparator.setVisibility(View.VISIBLE)

                // Posted so it runs after layout. setUpConfigurationView sizes its separators from
                // separator1's measured width and height, which are zero before layout.
                separator1.post {
                    setUpConfigurationView()
                }
            } else {
                val valueMap = mItem!!.getChosenValueDetailMap()
                val selectedSlugMap = mItem!!.getChosenSlugDetailMap()

                configurationViewContainer.setVisibility(View.GONE)
                reviewNonNotificationView.setVisibility(View.VISIBLE)
                reviewNonNotificationViewPersonal.setVisibility(View.VISIBLE)
                reviewNotificationView.setVisibility(View.GONE)
                changeViewLayout.setVisibility(View.VISIBLE)
                changeMatchPairViewLayout.setVisibility(View.VISIBLE)
                mPendingBuyRequestTitle.setVisibility(View.GONE)
                separator2.setVisibility(View.GONE)

                // Only the metal_type and ring_mm entries of the older displayConfiguration become
                // selectors. The ring size selector, its modify link and its separator appear only
                // when a ring size value was chosen.
                val dispConfig = mItem!!.displayConfiguration
                if (dispConfig != null && dispConfig.size > 0) {
                    for (disp in dispConfig) {
                        val type = disp.type
                        val name = disp.name
                        if (type == "metal_type") {
                            val selectedValue = valueMap[type].toString() + ""
                            metalTypeSelector.setInfoTitleData(
                                "$name:",
                                selectedValue)
                            metalTypeSelector.setItemConfiguration(disp)
                            metalTypeSelector.setOnItemSelectionListener(this as OnItemSelectedWithTagListener)
                        } else if (type == "ring_mm") {
                            val selectedValue = (valueMap[type] ?: "").toString()
                            if (!TextUtils.isEmpty(selectedValue)) {
                                ringSizeSelector.setInfoTitleData("$name:", selectedValue)
                                ringSizeSelector.setAdditionalValue(" " + getLocalizedString("us_size"))
                                ringSizeSelector.setItemConfiguration(disp)
                                ringSizeSelector.setOnItemSelectionListener(this as OnItemSelectedWithTagListener)
                                ringSizeSelector.setVisibility(View.VISIBLE)
                                mModifyRingSize.setVisibility(View.VISIBLE)
                                separator4.setVisibility(View.VISIBLE)
                            }
                        }
                    }

                    // Slugs come from the item's current choices. They make up the variationSlug
                    // passed right after to updatePriceData for the per-metal price differences.
                    metalSlug = getSlugVariationFromMap(selectedSlugMap["metal_type"])
                    stoneShapeSlug = getSlugVariationFromMap(selectedSlugMap["supported_shapes"])
                    if (stoneShapeSlug.isEmpty())
                        stoneShapeSlug = getSlugVariationFromMap(selectedSlugMap["supported_shape"])
                    ringSizeSlug = getSlugVariationFromMap(selectedSlugMap["ring_mm"])
                    caratSizeSlug = getSlugVariationFromMap(selectedSlugMap["carat_range"])
                    updatePriceData(variationSlug)
                    updateMedia(mItem!!.getMediaList())
                }
            }
        }
        // Opened from a notification: show the pending request view
        else {
            // Notification path: media and the thumbnail come from the saved jewelry item, the
            // pending-request title is shown, and both change links are hidden.
            updateMedia(mItem!!.getMediaList())
            setUpImageView(mItem!!.getMediaList(), mJewelryImageView)
            mPendingBuyRequestTitle.setVisibility(View.VISIBLE)
            reviewNonNotificationView.setVisibility(View.GONE)
            reviewNonNotificationViewPersonal.setVisibility(View.GONE)
            reviewNotificationView.setVisibility(View.VISIBLE)

            if (mItem!!.customDesignConfigurationAllowed()){
                llSettingView.setVisibility(View.GONE)
                configuratorSettingView.setVisibility(View.VISIBLE)
                notificationSettingViewContainer.setVisibility(View.VISIBLE)
            } else {
                llSettingView.setVisibility(View.VISIBLE)
                configuratorSettingView.setVisibility(View.GONE)
                notificationSettingViewContainer.setVisibility(View.VISIBLE)
            }
            changeViewLayout.setVisibility(View.GONE)
            separator2.setVisibility(View.VISIBLE)
            changeMatchPairViewLayout.setVisibility(View.GONE)
            // additionalAttributes is set only by fetchChildren, so this block takes effect once
            // the saved request has loaded.
            if (additionalAttributes != null && additionalAttributes!!.jewelryBuilder != null) {
                val config = additionalAttributes?.jewelryBuilder?.config
                if (config != null) {
                    if (!mItem!!.customDesignConfigurationAllowed()) {
                        // Not using a v2 configuration: just show the values as text
                        val metalTypeSetting = config["metal_type"]
                        val ringSize =  config["ring_size"]

                        if (!TextUtils.isEmpty(metalTypeSetting)) {
                            metalTypeValue = metalTypeSetting
                            mMetalSlugWidget.setValueText(metalTypeSetting)
                            mMetalSlugWidget.setVisibility(View.VISIBLE)
                        }
                        if (!TextUtils.isEmpty(ringSize)) {
                            ringSizeValue = ringSize
                            mRingSlugWidget.setValueText("$ringSize ${getLocalizedString("us_size")}")
                            mRingSlugWidget.setVisibility(View.VISIBLE)
                            separator9.setVisibility(View.VISIBLE)
                        }
                    } else {
                        // v2 configuration: set up the setting view from the config
                        setUpSettingViewForNotification(config)
                    }
                }

                // For personalization
                additionalAttributes?.jewelryBuilder?.personalization?. let {
                    var hasPersonalization = false
                    if (!TextUtils.isEmpty(it.reference_po)) {
                        referenceLabel.setText(getLocalizedString("reference_po"))
                        referenceValue.setText(it.reference_po.trim { it <= ' ' })

                        referenceLabel.setVisibility(View.VISIBLE)
                        referenceValue.setVisibility(View.VISIBLE)
                        hasPersonalization = true
                    }

                    if (!TextUtils.isEmpty(it.special_instructions)) {
                        specialInstructionLabel.setText(getLocalizedString("special_instructions"))
                        specialInstructionValue.setText(it.special_instructions.trim { it <= ' ' })

                        specialInstructionLabel.setVisibility(View.VISIBLE)
                        specialInstructionValue.setVisibility(View.VISIBLE)
                        hasPersonalization = true
                    }

                    if (!TextUtils.isEmpty(it.engrave_text)) {
                        engraveTextlabel.setText(getLocalizedString("engrave_text"))
                        engraveTextValue.setText(it.engrave_text.trim { it <= ' ' })

                        engraveTextlabel.setVisibility(View.VISIBLE)
                        engraveTextValue.setVisibility(View.VISIBLE)
                        hasPersonalization = true
                    }

                    if (!TextUtils.isEmpty(it.engrave_font)) {
                        engraveFontLabel.setText(getLocalizedString("engrave_font"))
                        engraveFontValue.setText(it.engrave_font.trim { it <= ' ' })
                        engraveFontLabel.setVisibility(View.VISIBLE)
                        engraveFontValue.setVisibility(View.VISIBLE)
                        hasPersonalization = true
                    }

                    if (hasPersonalization) {
                        mPersonalizationLabel1.setText(getLocalizedString("personalizations"))
                        mPersonalizationLabel1.setVisibility(View.VISIBLE)
                    }
                }
            }
        }

        customizePersonalizationContainer()
    }

    /**
     * Adds one read-only row per saved configuration entry, in the map's order, labelled with the
     * matching display name from mDisplayConfigurationV2. Entries with an empty label or value are
     * skipped. Example: metal_type and ring_size both set gives row, separator, row, since only
     * the entry at the map's last index gets no separator. Posted so the separators can copy
     * separator14's laid-out size.
     */
    private fun setUpSettingViewForNotification(config: LinkedHashMap<String, String>) {
        separator14.post {
            if (config.isEmpty()) {
                return@post
            }

            var currentIndex = 0

            config.forEach { (key, value) ->
                val configuration = getConfigTypeLabel(key)
                val configurationValue = value
                currentIndex += 1
                if (TextUtils.isEmpty(configuration) || TextUtils.isEmpty(configurationValue)) {
                    // skip
                } else {
                    val widget = InfoWidget(context)
                    widget.setKeyTypographyStyle(H3_M)
                    widget.setValueTypographyStyle(H3_R)
                    widget.setKeyText(configuration)
                    widget.setValueText(configurationValue)
                    configuratorSettingView.addView(widget)
                    if (currentIndex < config.size) {
                        // add separator if not last index
                        val separator =
                                getDynamicSeparatorView(15, separator14)
                        configuratorSettingView.addView(separator)
                    }
                }

            }
        }
    }

    /**
     * Returns the display name of the first option whose type matches. It returns an empty string
     * when the list is null, nothing matches or the name is null, and the notification rows treat
     * empty as skip.
     */
    private fun getConfigTypeLabel(type: String): String {
        val matchedItem =
                mDisplayConfigurationV2?.firstOrNull { type == it.type } ?: return ""
        return matchedItem.name ?: ""
    }

    /**
     * Falls back to the localized word for ring when the item has no jewelry type, then places the
     * label into the your_completed_subtype format.
     */
    private fun getCompletedJewelryTypeLabel(): String {
        val jewelryTypeLabel =
                if (TextUtils.isEmpty(mItem.getJewelryType())) getLocalizedString(
                        "ring"
                ) else mItem.getJewelryType()
        return String.format(getLocalizedString("your_completed_subtype"), jewelryTypeLabel)
    }

    /**
     * Each weight is rounded up to two decimals before summing, so the shown total equals the sum
     * of the shown parts. Example: center 1.234 ct becomes 1.24 and side 0.111 becomes 0.12, for a
     * total of 1.36. With a matching stone, the center row is relabelled as the initial choice and
     * the matching stone gets its own row and joins the total. A zero weight hides its row, and a
     * zero total hides the whole ring info block.
     */
    private fun setRingInfo() {
        var centerStoneTitle = getLocalizedString("center_stone")
        val sideStoneTitle = getLocalizedString("matching_stone")
        val stoneWeight = DoubleUtils.getDoubleValue(mStoneItem?.size.toString())
        val sideStoneWeight = DoubleUtils.getDoubleValue(mItem.side_stone_size)

        val centerStoneWeightTwoDecimal = BigDecimal.valueOf(stoneWeight)
        val sideStoneWeightTwoDecimal = BigDecimal.valueOf(sideStoneWeight)

        val centerStoneWeightTwoDecimalRounded: BigDecimal =
                centerStoneWeightTwoDecimal.setScale(2, RoundingMode.CEILING)
        val sideStoneWeightTwoDecimalRounded: BigDecimal =
                sideStoneWeightTwoDecimal.setScale(2, RoundingMode.CEILING)
        var totalStoneWeightTwoDecimal =
                centerStoneWeightTwoDecimalRounded.add(sideStoneWeightTwoDecimalRounded)

        if (mSimiliarStone != null) {
            centerStoneTitle = getLocalizedString("your_initial_choice")
            val simiWeight = DoubleUtils.getDoubleValue(mSimiliarStone?.size.toString())
            val simiWeightTwoDecimal = BigDecimal.valueOf(simiWeight)
            val simiWeightTwoDecimalRounded: BigDecimal =
                    simiWeightTwoDecimal.setScale(2, RoundingMode.CEILING)
            if (simiWeight == 0.0) {
                similarcenterStoneWidget.visibility = View.GONE
            } else {
                similarcenterStoneWidget.setKeyText(
                        String.format(
                                "%s%s",
                                simiWeightTwoDecimalRounded,
                                getLocalizedString("carat_unit")
                        )
                )
                similarcenterStoneWidget.setValueText(sideStoneTitle)
                similarcenterStoneWidget.visibility = View.VISIBLE
            }
            totalStoneWeightTwoDecimal =
                    totalStoneWeightTwoDecimal.add(simiWeightTwoDecimalRounded)
        }

        if (stoneWeight == 0.0) {
            centerStoneWidget.visibility = View.GONE
        } else {
            centerStoneWidget.setKeyText(
                    String.format(
                            LocaleUtils.instance?.currentLocale ?: Locale.US,
                            "%s%s",
                            centerStoneWeightTwoDecimalRounded,
                            getLocalizedString("carat_unit")
                    )
            )
            centerStoneWidget.setValueText(centerStoneTitle)
            centerStoneWidget.visibility = View.VISIBLE
        }

        if (sideStoneWeight == 0.0) {
            sideStoneWidget.visibility = View.GONE
        } else {
            sideStoneWidget.setKeyText(
                    String.format(
                            LocaleUtils.instance?.currentLocale ?: Locale.US,
                            "%.2f%s",
                            sideStoneWeightTwoDecimalRounded,
                            getLocalizedString("carat_unit")
                    )
            )
            sideStoneWidget.setValueText(getLocalizedString("side_stone"))
            sideStoneWidget.visibility = View.VISIBLE
        }

        if (totalStoneWeightTwoDecimal.compareTo(BigDecimal.ZERO) == 0) {
            ringInfoLayout.visibility = View.GONE
        } else {
            totalWeightWidget.setKeyText(
                    String.format(
                            LocaleUtils.instance?.currentLocale ?: Locale.US,
                            "%.2f%s",
                            totalStoneWeightTwoDecimal,
                            getLocalizedString("carat_unit")
                    )
            )
            totalWeightWidget.setValueText(getLocalizedString("total_weight"))
            totalWeightWidget.visibility = View.VISIBLE
        }
    }

    /**
     * Fills the main stone card. On a new build stoneProductType is read from
     * JewelryBuilderDataManager here. On the notification path fetchChildren has already set it
     * from the saved stone type, which is why this read is skipped there.
     */
    internal fun setStoneData() {
        mSubtotalLabel.text = getLocalizedString("total")
        mChangeLabgrownDiamond.text = getLocalizedString("change")
        mViewLabgrownDiamond.text = getLocalizedString("view")
        mLabgrownItemPrice.visibility = if (mGreenMode) View.GONE else View.VISIBLE
        val price = mStoneItem?.getSalesPrice(mPriceMode, false, currencySymbol)
        mLabgrownItemPrice.setKeyText(price)
        mLabgrownItemPrice.setValueText(getLocalizedString("for_diamond_only"))
        mLabgrownStockWidget.setKeyText(getLocalizedString("stockNumber"))
        mLabgrownStockWidget.setValueText(mStoneItem?.getFullStockNumber(context))
        mLabgrownItemTitle.text = mStoneItem?.shoppingCartTitle
        if (!fromNotification) {
            stoneProductType = JewelryBuilderDataManager.getStoneProductType()
        }
        // The gemstone case also changes the price caption. Any other value leaves the title as
        // laid out.
        when (stoneProductType) {
            "lab_grown_diamond" -> mLabgrownTitle.text = getLocalizedString("lab_grown_diamond")
            "diamond" -> mLabgrownTitle.text = getLocalizedString("diamond")
            "gemstone" -> { mLabgrownTitle.text = getLocalizedString("gemstone_details"); mLabgrownItemPrice.setValueText(getLocalizedString("for_gemstone_only")) }
        }
        mMatchPairTitle.text = getLocalizedString("matching_stone")
        mLabgrowninitial.text = getLocalizedString("your_initial_choice")
        mSubtotalPrice.visibility = if (mGreenMode) View.GONE else View.VISIBLE
        mSubtotalLabel.visibility = if (!mGreenMode) View.VISIBLE else View.GONE
        mStoneItem?.getMediaList()?.let {
            setUpImageView(
                    it,
                    mLabgrownImageView
            )
        }
        mLabgrownImageView.setOnClickListener(labGrownImageViewClickListener)
    }

    /**
     * On the notification path the button reads see-buy-request and only closes the activity.
     * Guests are sent to log in. Everyone else gets the buy request dialog, whose comments return
     * through onItemSelected(comments).
     */
    private fun onBuyClick() {
        if(fromNotification) {
            if (activity != null) requireActivity().finish()
        }
        else if (checkPublicUser()) {
            launchLoginActivity()
        } else {
            showBuyRequestDialog()
        }
    }

    /**
     * This function will set the match pair stone data
     */
    internal fun setMatchPairStoneData() {
        mSubtotalLabel.text = getLocalizedString("total")

        mSimiliarStoneChangeText.text = getLocalizedString("change")
        mSimiliarStoneViewText.text = getLocalizedString("view")
        mMatchPairItemPrice.visibility = if (mGreenMode) View.GONE else View.VISIBLE
        // Also called on the new-build path when there is no matching stone. The card then
        // receives null values, and checkMatchingPair hides the section.
        mMatchPairItemPrice.setKeyText(mSimiliarStone?.getSalesPrice(mPriceMode, false, currencySymbol))
        mMatchPairItemPrice.setValueText(getLocalizedString("for_diamond_only"))

        mMatchPairStockWidget.keyText = getLocalizedString("stockNumber")
        mMatchPairStockWidget.setValueText(mSimiliarStone?.getFullStockNumber(context))

        mMatchPairItemTitle.text = mSimiliarStone?.shoppingCartTitle

        mSimiliarStone?.let { setUpMatchingImageView(it.getMediaList(), mMatchPairImageView) }
        mMatchPairImageView.setOnClickListener(matchPairImageViewClickListener)
    }

    /**
     * Returns the link of the first media entry, whatever its type, or null when the list is
     * empty. mSimiliarStone must be set.
     */
    fun getMatchPairStoneImage(): String? {
        return if(mSimiliarStone!!.getMediaList().isEmpty()) null else mSimiliarStone!!.getMediaList()[0].link
    }


    /**
     * This function will set the action buttons
     */
    private fun setActionButtons() {

        mShareButton.setBtnText(getLocalizedString("share"))
        mAskQuestion.setBtnText(getLocalizedString("ask_a_question"))

        // Green price mode or either cart feature hides the buy request button; otherwise it is
        // shown only when bulk requests are allowed for the product type. The block posted in
        // bindViews runs after this method and sets the final size and visibility of the cart and
        // buy-request buttons.
        if(mPriceMode == PriceMode.GREEN || SignedUser.isOrderCardEnabled(mPriceMode) || SignedUser.showShoppingCartFeature(mPriceMode)){
            mPlaceBuyRequest.visibility = View.GONE
        }
        else{
            if(SignedUser.showBulkRequestFeature(mProductTypeString, mPriceMode))
                mPlaceBuyRequest.visibility = View.VISIBLE
        }

        mPlaceBuyRequest.setBtnText(getLocalizedString(if (fromNotification) "see_buy_request" else "place_buy_request"))
        mPlaceBuyRequest.setOnClickListener { onBuyClick() }

        mCartButton.setBtnText(getLocalizedString("add_to_cart"))
        mCartButton.setOnClickListener { onCartClicked() }
    }

    /**
     * Opened from a request: loads the request with its children (the setting and the stones it was
     * built from) and fills the page from them.
     */
    private fun fetchChildren() {
        // Asks getStockItem for the saved request together with its children. The page is filled
        // only if the fragment is still added and the body carries a stock item request.
        showProgressBar(true)
        Api.getService().getStockItem(parentStockItemId, true, parentViewType, mPriceMode)
            .enqueue(object : VDBCallback<StockItemResponse>(requireActivity()) {
                override fun onResponse(call: Call<StockItemResponse>, response: Response<StockItemResponse>) {
                    super.onResponse(call, response)
                    if (!isAdded) return
                    showProgressBar(false)
                    val request = response.body()?.data?.stockItemRequest ?: return
                    additionalAttributes = request.additionalAttributes
                    updatedAt = request.updatedAt ?: ""
                    val stones = ArrayList<StockRequest.StockItem>()
                    // Children are split by type: the one whose stockItemType is jewelry, in any
                    // letter case, becomes mItem, and the others are kept in order as stones. The
                    // first stone is the main stone and the second the matching stone; any further
                    // stones are ignored. Example: Jewelry, LabGrownDiamond, LabGrownDiamond gives
                    // a lab-grown main stone plus a matching stone.
                    for (child in request.childrenList) {
                        if ("jewelry".equals(child.stockItemType, true)) mItem = child.item else stones.add(child)
                    }
                    if (stones.isNotEmpty()) {
                        mStoneItem = stones[0].item
                        // Any stone type other than Gemstone or LabGrownDiamond is treated as a
                        // diamond.
                        stoneProductType = when (stones[0].stockItemType) {
                            "Gemstone" -> "gemstone"
                            "LabGrownDiamond" -> "lab_grown_diamond"
                            else -> "diamond"
                        }
                    }
                    if (stones.size > 1) mSimiliarStone = stones[1].item
                    // Uses the same fill order as the new-build path in onCreateView. The
                    // matching-stone card is filled only when a second stone exists, and no
                    // variation map is built.
                    setStoneData()
                    if (mSimiliarStone != null) setMatchPairStoneData()
                    setJewelryData()
                    checkMatchingPair()
                    checkJeweleryType()
                }

                // On failure the spinner stops and the page stays unfilled.
                override fun onFailure(call: Call<StockItemResponse>, t: Throwable) {
                    super.onFailure(call, t)
                    if (isAdded) showProgressBar(false)
                }
            })
    }

    /** The matching stone's section shows only when the build has a second stone. */
    private fun checkMatchingPair() {
        val visibility = if (mSimiliarStone != null) View.VISIBLE else View.GONE
        mMatchPairFlexBoxLayout.visibility = visibility
        matchPairSectionSeparator?.visibility = visibility
    }

    /** The ring size applies to rings only. */
    private fun checkJeweleryType() {
        // A null type counts as a ring. The test is a substring match, so a type such as earring
        // also keeps the ring size rows.
        if (!(mItem.getJewelryType() ?: "ring").lowercase(Locale.ROOT).contains("ring")) {
            ringSizeSelector.visibility = View.GONE
            mModifyRingSize.visibility = View.GONE
            separator4.visibility = View.GONE
        }
    }

    private fun initOtherViews() {
        // The font button starts at the please-select text, which the watcher, onCartClicked,
        // placeRequest and personalizationJsonObject all treat as no font chosen.
        mEngraveFontLabel.text = getLocalizedString("engrave_font_colon")
        engraveFontErrorLabel.text = getLocalizedString("engrave_font_error")
        dropDown.setBtnText(getLocalizedString("please_select"))
    }

    private fun setListeners() {
        mModifyMetalType.setOnClickListener(modifyMetalListener)
        mModifyRingSize.setOnClickListener(modifyRingSizeListener)
        mChangeLabgrownDiamond.setOnClickListener(changeStoneListener)
        mViewLabgrownDiamond.setOnClickListener(viewStoneListener)
        mSimiliarStoneChangeText.setOnClickListener(changeMatchPairListener)
        mSimiliarStoneViewText.setOnClickListener(viewMatchPairListener)
    }

    /** Empties the personalization fields once the build has gone to the cart. */
    private fun clearFields() {
        referenceInputField.setText("")
        specialInstructionInputField.setText("")
        engraveTextInputField.setText("")
        dropDown.setBtnText(getLocalizedString("please_select"))
    }

    /** Shows the server's message; its button opens the cart the build went to. */
    private fun showAlertWithNavigate(message: String?, buttonText: String?, alertType: Constants.AlertType, fragment: ReviewStoneFragment) {
        // Shows the alert type's name when the server sent no message. The positive button calls
        // redirectToCartPage on the given fragment.
        MaterialDialog.Builder(requireContext())
            .content(message ?: alertType.toString())
            .positiveText(buttonText ?: "")
            .onPositive { _, _ -> fragment.redirectToCartPage() }
            .show()
    }

    private fun showFailureMessage(result: CartItemsResult?) {
        // Takes the result's message first, then the response's error message, then the generic
        // localized systems error. A null result always gives the generic text.
        val message = result?.message ?: result?.response?.errorMessage ?: getLocalizedString("systems_error")
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * This function will handle similarStoneData click
     */
    private fun viewMatchPairDetail() {
        // From the matching-pair screen it returns to the match-pair details crumb at position 0;
        // otherwise it behaves like goToMatchPair.
        if(fromMatchingPairScreen){
            (activity as MainActivity?)?.goBackToCrumbWithCustomName(getLocalizedString("match_pair_details"), "diamond", 0, getLocalizedString("match_pair_details"))
        }
        else goToMatchPair()
    }

    /**
     *  This function will handle go to match pair click
     */
    private fun goToMatchPair(){
        (activity as MainActivity?)?.goBackToCrumb(getLocalizedString("find_match"), "diamond", 0)
    }

    /**
     * Guests are sent to log in. For others it shows a spinner and posts one stock_items_cart
     * holding the jewelry id, stock type, price mode, cart type and additional_attributes. Those
     * attributes carry the stone ids (main first, matching second), a config and the
     * personalization. For v2 items the config comes from mandatoryParameters plus the shape;
     * otherwise it comes from the two older selectors.
     */
    private fun onCartClicked() {
        if(checkPublicUser()) launchLoginActivity()
        else {
            showProgressBarBuyRequest(true)

            val jewelryBuilderJsonObj = JsonObject()
            // The saved item's own id is sent on the notification path; a new build sends the
            // selected variant's id.
            jewelryBuilderJsonObj.addProperty("stock_item_id", if(fromNotification) mItem!!.id else mItem!!.getSelectedVariantId())
            jewelryBuilderJsonObj.addProperty("stock_type", "Jewelry")
            jewelryBuilderJsonObj.addProperty("price_mode", mPriceMode)
            jewelryBuilderJsonObj.addProperty("cart_type", CartManager.getInstance()?.cartType(mPriceMode, "jewelry"))

            val selectedStoneIdArrayList = JsonArray()
            selectedStoneIdArrayList.add(mStoneItem?.id)
            if(mSimiliarStone != null) selectedStoneIdArrayList.add(mSimiliarStone?.id)

            val additionalAttributesJsonObj = JsonObject()
            additionalAttributesJsonObj.addProperty("request_type", "jewelry_builder")
            additionalAttributesJsonObj.addProperty("selected_jewelry_id", mItem!!.getSelectedVariantId())
            additionalAttributesJsonObj.addProperty("selected_stock_type", Utils.getStockType(JewelryBuilderDataManager.getStoneProductType()))
            additionalAttributesJsonObj.add("selected_stock_item_ids", selectedStoneIdArrayList)

            val currentConfigurationJsonObj = JsonObject()

            if(mItem!!.customDesignConfigurationAllowed()) {
                // Only entries holding a chosen option are sent. Keys that still hold an empty
                // string are left out of the cart config.
                for (entry in mandatoryParameters.entries) {
                    val key = entry.key
                    val value = entry.value
                    if(value is ConfiguratorOptionValue) currentConfigurationJsonObj.addProperty(key, value.value ?: "")
                }

                // The shape may be stored under supported_shapes or supported_shape, but it is
                // always sent as supported_shapes.
                val supportedShape: Any? = jewelrySelectorParamObject!!.get("supported_shapes") ?: jewelrySelectorParamObject!!.get("supported_shape")
                if(supportedShape != null && supportedShape is ConfiguratorOptionValue)
                    currentConfigurationJsonObj.addProperty("supported_shapes", supportedShape.value ?: "")

            } else {
                currentConfigurationJsonObj.addProperty("metal_type", metalTypeSelector.getSelectedValue())
                currentConfigurationJsonObj.addProperty("ring_size", ringSizeSelector.getSelectedValue())
            }
            additionalAttributesJsonObj.add("config", currentConfigurationJsonObj)

            val customPersonalizationJsonObj = JsonObject()
            customPersonalizationJsonObj.addProperty("reference_po", referenceInputField.text.toString())
            customPersonalizationJsonObj.addProperty("special_instructions", specialInstructionInputField.text.toString())
            customPersonalizationJsonObj.addProperty("engrave_text", engraveTextInputField.text.toString())

            // The font is sent as its mapped value from jBuilderFontsMap. A blank button or the
            // please-select text sends an empty string.
            if(!TextUtils.equals(dropDown.getBtnText(), getLocalizedString("please_select")) && !TextUtils.isEmpty(dropDown.getBtnText())) customPersonalizationJsonObj.addProperty("engrave_font", jBuilderFontsMap[dropDown.getBtnText()])
            else customPersonalizationJsonObj.addProperty("engrave_font", "")

            additionalAttributesJsonObj.add("personalization", customPersonalizationJsonObj)

            jewelryBuilderJsonObj.add("additional_attributes", additionalAttributesJsonObj)

            val reqBody = JsonObject()
            reqBody.add("stock_items_cart", jewelryBuilderJsonObj)

            val cartCall = Api.getService().addJewelryBuilderToCart(reqBody)
            val fragmentActivity: FragmentActivity = requireActivity()
            cartCall.enqueue(object : Callback<CartItemsResult?> {
                override fun onResponse(call: Call<CartItemsResult?>, response: Response<CartItemsResult?>) {
                    // The progress indicator is hidden before the UI-thread block, so it stops
                    // even if the fragment has been detached meanwhile.
                    showProgressBarBuyRequest(false)
                    fragmentActivity.runOnUiThread {
                        if (!isAdded) return@runOnUiThread
                        // Fields are cleared only when the build reached the cart.
                        // SUCCESS shows an alert and PROGRESS opens the cart. Any other type,
                        // including a missing body, is treated as failure.
                        when {
                            Constants.AlertType.SUCCESS.toString() == response.body()?.getMessageType() -> {
                                clearFields()
                                showAlertWithNavigate(response.body()?.message, getLocalizedString("ok"), Constants.AlertType.SUCCESS, this@ReviewStoneFragment)
                            }
                            Constants.AlertType.PROGRESS.toString() == response.body()?.getMessageType() -> {
                                clearFields()
                                redirectToCartPage()
                            }
                            else -> {
                                showFailureMessage(response.body())
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<CartItemsResult?>, t: Throwable) {
                    showProgressBarBuyRequest(false)
                    fragmentActivity.runOnUiThread { showFailureMessage(null) }
                }
            })
        }
    }


    internal fun redirectToCartPage() {
        // Passes the product type and price mode to the cart and sets call_from_review, which the
        // cartRequestLauncher result handler checks.
        val cartIntent = Intent(context, CartActivity::class.java)
        ViewUtils.setProductValues(cartIntent, mProductTypeString, mPriceMode)
        cartIntent.putExtra("call_from_review", true)
        cartRequestLauncher.launch(cartIntent)
    }

    /**
     * Opens the login screen if the hosting activity is still alive
     */
    private fun launchLoginActivity() {
        // Navigation is skipped when the activity is gone, destroyed or finishing. The host is
        // cast to the base activity class and must be one.
        if (activity != null && activity?.isDestroyed == false && activity?.isFinishing == false) {
            (activity as VdbBaseActivity?)!!.goToLoginActivity(true)
        }
    }

    /**
     * This function will open buy request dialog
     */
    private fun showBuyRequestDialog() {
        // The dialog reports back through onItemSelected(comments), which calls placeRequest.
        // Making it non-cancelable stops back presses and outside taps from dismissing it.
        val buyRequestDialog = BuyRequestDialog.newInstance()
        buyRequestDialog.setOnItemSelectedListener(this)
        buyRequestDialog.show(childFragmentManager, BuyRequestDialog::class.java.name)
        buyRequestDialog.isCancelable = false
    }

    private fun setTypographyStyles(){
        // Stock rows use a regular key with a medium value, configuration text rows use the
        // reverse, and weight rows use body styles.
        referenceInputField.setInputFieldHeaderTypographyStyle(BODY_R)
        referenceInputField.setInputFieldTypographyStyle(BODY_R)


        specialInstructionInputField.setInputFieldHeaderTypographyStyle(BODY_R)
        specialInstructionInputField.setInputFieldTypographyStyle(BODY_R)

        engraveTextInputField.setInputFieldHeaderTypographyStyle(BODY_R)
        engraveTextInputField.setInputFieldTypographyStyle(BODY_R)


        mStockWidget.setKeyTypographyStyle(H3_R)
        mStockWidget.setValueTypographyStyle(H3_M)

        mLabgrownStockWidget.setKeyTypographyStyle(H3_R)
        mLabgrownStockWidget.setValueTypographyStyle(H3_M)

        mMatchPairStockWidget.setKeyTypographyStyle(H3_R)
        mMatchPairStockWidget.setValueTypographyStyle(H3_M)

        mMetalSlugWidget.setKeyTypographyStyle(H3_M)
        mMetalSlugWidget.setValueTypographyStyle(H3_R)

        mRingSlugWidget.setKeyTypographyStyle(H3_M)
        mRingSlugWidget.setValueTypographyStyle(H3_R)


        centerStoneWidget.setKeyTypographyStyle(BODY_M)
        centerStoneWidget.setValueTypographyStyle(BODY_R)

        similarcenterStoneWidget.setKeyTypographyStyle(BODY_M)
        similarcenterStoneWidget.setValueTypographyStyle(BODY_R)

        sideStoneWidget.setKeyTypographyStyle(BODY_M)
        sideStoneWidget.setValueTypographyStyle(BODY_R)

        totalWeightWidget.setKeyTypographyStyle(BODY_M)
        totalWeightWidget.setValueTypographyStyle(BODY_R)
    }

    private fun setLocalizationData(){
        referenceInputField.setInputFieldHeaderText(getLocalizedString("reference_po"))
        specialInstructionInputField.setInputFieldHeaderText(getLocalizedString("special_instructions"))
        engraveTextInputField.setInputFieldHeaderText(getLocalizedString("engrave_text"))
    }

    private fun setCustomSettings() {
        // Applies theme colors from mColors. The three image backgrounds are cast to
        // GradientDrawable, so the layout must give these views shape drawables or the cast throws
        // a ClassCastException.
        sideStoneWidget.setKeyTextColor(mColors.main_bg_font_color)
        sideStoneWidget.setValueTextColor(mColors.main_bg_font_label_color)

        centerStoneWidget.setKeyTextColor(mColors.main_bg_font_color)
        centerStoneWidget.setValueTextColor(mColors.main_bg_font_label_color)

        similarcenterStoneWidget.setKeyTextColor(mColors.main_bg_font_color)
        similarcenterStoneWidget.setValueTextColor(mColors.main_bg_font_label_color)

        totalWeightWidget.setKeyTextColor(mColors.main_bg_font_color)
        totalWeightWidget.setValueTextColor(mColors.main_bg_font_label_color)

        mStockWidget.setKeyTextColor(mColors.main_bg_font_label_color)
        mStockWidget.setValueTextColor(mColors.main_bg_font_color)

        mJewelryItemPrice.setKeyTypographyStyle(LARGE_B)
        mJewelryItemPrice.setValueTypographyStyle(BODY_R)
        mJewelryItemPrice.setKeyTextColor(mColors.main_bg_font_color)
        mJewelryItemPrice.setValueTextColor(mColors.main_bg_font_label_color)

        mLabgrownItemPrice.setKeyTypographyStyle(LARGE_B)
        mLabgrownItemPrice.setValueTypographyStyle(BODY_R)
        mLabgrownItemPrice.setKeyTextColor(mColors.main_bg_font_color)
        mLabgrownItemPrice.setValueTextColor(mColors.main_bg_font_label_color)

        mMatchPairItemPrice.setKeyTypographyStyle(LARGE_B)
        mMatchPairItemPrice.setValueTypographyStyle(BODY_R)
        mMatchPairItemPrice.setKeyTextColor(mColors.main_bg_font_color)
        mMatchPairItemPrice.setValueTextColor(mColors.main_bg_font_label_color)


        referenceInputField.setInputFieldHeaderTextColor(mColors.main_bg_font_label_color)
        specialInstructionInputField.setInputFieldHeaderTextColor(mColors.main_bg_font_label_color)
        engraveTextInputField.setInputFieldHeaderTextColor(mColors.main_bg_font_label_color)


        var drawable: GradientDrawable = mJewelryImageView.background as GradientDrawable
        drawable.setStroke(2, mColors.main_bg_icon_color)
        drawable.setColor(mColors.image_bg_color)
        mJewelryImageView.background = drawable
        mJewelryImageView.scaleType = SignedUser.getImageScaleType()

        drawable = mLabgrownImageView.background as GradientDrawable
        drawable.setStroke(2, mColors.main_bg_icon_color)
        drawable.setColor(mColors.image_bg_color)
        mLabgrownImageView.background = drawable
        mLabgrownImageView.scaleType = SignedUser.getImageScaleType()

        drawable = mMatchPairImageView.background as GradientDrawable
        drawable.setStroke(2, mColors.main_bg_icon_color)
        drawable.setColor(mColors.image_bg_color)
        mMatchPairImageView.background = drawable
        mMatchPairImageView.scaleType = SignedUser.getImageScaleType()
    }

    /**
     * An empty url shows the diamond placeholder at once, and a finishing activity skips loading.
     * Glide shows the same placeholder on error. Both listener methods return false, so Glide
     * still applies its own result handling. An IllegalArgumentException from the load is
     * swallowed, and the view keeps its current image.
     */
    private fun showImage(url: String?, mImageView: ImageView) {
        if (TextUtils.isEmpty(url)){
            mImageView.setImageDrawable(mDiamondPlaceholder)
            return
        }
        if (requireActivity().isFinishing) {
            return
        } else {
            try {
                GlideApp.with(this)
                        .load(url)
                        .apply(RequestOptions().error(mDiamondPlaceholder))
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                return false
                            }
                        })
                        .into(mImageView)
            } catch (e: IllegalArgumentException) {
                //suppress exceptions
            }
        }
    }

    private fun bindViews(rootView: View) {
        // Looks up every view once. mProgressBar, progressBarBuyRequest, mStockWidget,
        // mAskQuestion and mShareButton are inherited fields that are also bound here.
        mProgressBar = rootView.findViewById(R.id.progress_bar)
        reviewNotificationView = rootView.findViewById(R.id.review_notification_view)
        reviewNonNotificationView = rootView.findViewById(R.id.review_non_notification_view)
        reviewNonNotificationViewPersonal = rootView.findViewById(R.id.review_non_notification_view_personal_section)
        progressBarBuyRequest = rootView.findViewById(R.id.progress_bar_buy_request)

        separator1 = rootView.findViewById(R.id.separator_1)
        separator2 = rootView.findViewById(R.id.separator_2)
        separator3 = rootView.findViewById(R.id.separator_3)
        separator4 = rootView.findViewById(R.id.separator_4)
        matchPairSectionSeparator = rootView.findViewById(R.id.match_pair_section_separator)
        separator7 = rootView.findViewById(R.id.separator_7)
        personalizationSectionSeparator = rootView.findViewById(R.id.personalization_section_separator)
        bottomSectionSeparator = rootView.findViewById(R.id.bottom_section_separator)
        separator9 = rootView.findViewById(R.id.separator_9)
        priceSectionSeparator = rootView.findViewById(R.id.price_section_separator)
        separator14 = rootView.findViewById(R.id.separator_14)
        diamondSectionSeparator = rootView.findViewById(R.id.diamond_section_separator)

        mCompletedRingTitle = rootView.findViewById(R.id.title_completed_ring)

        mFlexBoxLayout = rootView.findViewById(R.id.flex_layout)
        mMatchPairFlexBoxLayout = rootView.findViewById(R.id.flex_layout_matching_pair)

        mPendingBuyRequestTitle = rootView.findViewById(R.id.title_buy_request_pending)

        mSettingTitle = rootView.findViewById(R.id.setting_title)

        mLabgrownTitle = rootView.findViewById(R.id.lab_grown_title)

        mMatchPairTitle = rootView.findViewById(R.id.matching_pair_title)

        mItemTitle = rootView.findViewById(R.id.item_title)
        mLabgrownItemTitle = rootView.findViewById(R.id.lab_grown_item_title)
        mLabgrowninitial = rootView.findViewById(R.id.lab_grown_initial)

        mMatchPairItemTitle = rootView.findViewById(R.id.matching_pair_item_title)

        mLabgrownStockWidget = rootView.findViewById(R.id.lab_grown_stock_widget)
        mMatchPairStockWidget = rootView.findViewById(R.id.matching_pair_stock_widget)

        mMetalSlugWidget = rootView.findViewById(R.id.metal_slug_widget)
        mRingSlugWidget = rootView.findViewById(R.id.ring_slug_widget)

        mJewelryItemPrice = rootView.findViewById(R.id.item_price)
        mLabgrownItemPrice = rootView.findViewById(R.id.lab_grown_item_price)
        mMatchPairItemPrice = rootView.findViewById(R.id.matching_pair_item_price)

        mStockWidget = rootView.findViewById(R.id.stock_widget)

        metalTypeSelector = rootView.findViewById(R.id.metal_selector)

        ringSizeSelector = rootView.findViewById(R.id.ring_size_selector)

        mModifyMetalType = rootView.findViewById(R.id.modify_metal_type)
        mModifyRingSize = rootView.findViewById(R.id.modify_ring_size)

        mJewelryImageView = rootView.findViewById(R.id.jewelry_imageview)
        mLabgrownImageView = rootView.findViewById(R.id.lab_grown_imageview)
        mMatchPairImageView = rootView.findViewById(R.id.matching_pair_imageview)

        mPersonalizationLabel = rootView.findViewById(R.id.personalization_label)
        mPersonalizationLabel1 = rootView.findViewById(R.id.personalization_label_1)

        referenceLabel = rootView.findViewById(R.id.reference_label)
        referenceValue = rootView.findViewById(R.id.reference_value)

        specialInstructionLabel = rootView.findViewById(R.id.special_instruction_label)
        specialInstructionValue = rootView.findViewById(R.id.special_instruction_value)

        engraveFontLabel = rootView.findViewById(R.id.engrave_font_label)
        engraveFontValue = rootView.findViewById(R.id.engrave_font_value)

        engraveTextlabel = rootView.findViewById(R.id.engrave_text_label)
        engraveTextValue = rootView.findViewById(R.id.engrave_text_value)

        referenceInputField = rootView.findViewById(R.id.reference_input_field)
        specialInstructionInputField = rootView.findViewById(R.id.special_instructions_input_field)
        engraveTextInputField = rootView.findViewById(R.id.engrave_text_input_field)

        changeViewLayout = rootView.findViewById(R.id.change_view_layout)
        changeMatchPairViewLayout = rootView.findViewById(R.id.change_view_layout_matching_pair)

        mEngraveFontLabel = rootView.findViewById(R.id.grave_font_label)

        dropDown = rootView.findViewById(R.id.drop_down)

        engraveFontErrorLabel = rootView.findViewById(R.id.engrave_font_error_label)

        mFooterText = rootView.findViewById(R.id.drop_down_footer_text)

        mViewLabgrownDiamond = rootView.findViewById(R.id.view_lab_grown_diamond)
        mSimiliarStoneViewText = rootView.findViewById(R.id.view_matching_pair_diamond)

        mChangeLabgrownDiamond = rootView.findViewById(R.id.change_lab_grown_diamond)
        mSimiliarStoneChangeText = rootView.findViewById(R.id.change_matching_pair_diamond)

        mSubtotalLabel = rootView.findViewById(R.id.subtotal_label)
        mSubtotalPrice = rootView.findViewById(R.id.subtotal_price)

        mPlaceBuyRequest = rootView.findViewById(R.id.place_buy_request)
        mCartButton = rootView.findViewById(R.id.cart_button)
        mAskQuestion = rootView.findViewById(R.id.ask_a_question)
        mShareButton = rootView.findViewById(R.id.share_button)

        mJewelryImageView.setClipToOutline(true)
        mLabgrownImageView.setClipToOutline(true)
        mMatchPairImageView.setClipToOutline(true)

        // Buttons are sized after layout, once the title width is known
        dropDown.post {
            dropDown.setButtonSize(dropDown.getButtonWidth(), dropDown.getButtonHeight())
            dropDown.create()

            // The ask, share, cart and buy-request buttons take the completed-title width, which
            // is known only after layout, and a 48 dp height. The cart button wins over buy
            // request when the order card or cart feature is on. If neither that nor bulk requests
            // apply, both buttons keep the visibility setActionButtons gave them.
            if (showAskQuestion()) {
                mAskQuestion.setButtonSize(mCompletedRingTitle.width, ViewUtils.parseDpValues(48))
                mAskQuestion.setButtonTypographyStyle(H3_M)
                mAskQuestion.create()
                mAskQuestion.visibility = View.VISIBLE
                mAskQuestion.setOnClickListener { askQueryListener() }
            } else {
                mAskQuestion.visibility = View.GONE
            }
            mShareButton.setButtonSize(mCompletedRingTitle.width, ViewUtils.parseDpValues(48))
            mShareButton.create()
            if (SignedUser.isOrderCardEnabled(mPriceMode) || SignedUser.showShoppingCartFeature(mPriceMode)) {
                mCartButton.setButtonSize(mCompletedRingTitle.width, ViewUtils.parseDpValues(48))
                mCartButton.create()
                mCartButton.visibility = View.VISIBLE
                mPlaceBuyRequest.visibility = View.GONE

            } else if (SignedUser.showBulkRequestFeature(mProductTypeString, mPriceMode)) {
                mPlaceBuyRequest.setButtonSize(mCompletedRingTitle.width, ViewUtils.parseDpValues(48))
                mPlaceBuyRequest.create()
                mPlaceBuyRequest.visibility = View.VISIBLE
                mCartButton.visibility = View.GONE
            }
        }

        // The watcher keeps the remaining-character footer current and switches the font drop-down
        // on and off.
        engraveTextInputField.addTextWatchers(engraveTextWatcher)

        centerStoneWidget = rootView.findViewById(R.id.center_stone_widget)
        similarcenterStoneWidget = rootView.findViewById(R.id.similar_center_stone_widget)
        sideStoneWidget = rootView.findViewById(R.id.side_stone_widget)

        totalWeightWidget = rootView.findViewById(R.id.total_weight_widget)

        ringInfoLayout = rootView.findViewById(R.id.ring_info_layout)

        llSettingView = rootView.findViewById(R.id.setting_view)

        configurationViewContainer = rootView.findViewById(R.id.configuration_view_container)
        configuratorSettingView = rootView.findViewById(R.id.configurator_setting_view)
        notificationSettingViewContainer = rootView.findViewById(R.id.notification_setting_view)
        personalizationSection = rootView.findViewById(R.id.frame_layout_personal_section)

        mEngraveTextLayout = rootView.findViewById(R.id.engrave_text_layout)
    }

    /**
     * Builds the v2 selectors in three passes over mDisplayConfigurationV2 after sorting it by
     * BY_ORDER. The first pass drops slider options, registers required values in the shared maps,
     * and keeps only options that are visible and not searchable. The second stores each option's
     * current selection. The third adds please-select to drop-downs and creates one selector per
     * option, with separators between them.
     */
    fun setUpConfigurationView(){
        val selectedJewelryMediaList = mItem.getMediaList()
        updateMedia(selectedJewelryMediaList)
        this.selectedJewelryMediaList = selectedJewelryMediaList
        mDisplayConfigurationV2 = mItem.displayConfigurationV2
        val typeValueMap = mItem.getChosenValueDetailMap()
        val typeSlugMap = mItem.getChosenSlugDetailMap()
        mDisplayConfigurationV2?.let {
            Collections.sort(it, ItemDisplayConfigurationV2.BY_ORDER)
            val iterator = mDisplayConfigurationV2?.iterator()
            while (iterator != null && iterator.hasNext()){
                val config = iterator.next()
                //slider optionStyle is not supported for now , so remove it
                if (config.optionStyle.equals("slider",true)){
                    iterator.remove()
                    continue
                }
                // A required typed option stores the matching option object, or an empty string
                // when none matches. It goes into jewelrySelectorParamObject always, into
                // mandatoryParameters when not searchable, and into slugParamMap when slug-based.
                // This happens even for options removed from display below.
                if (config.isRequired && !TextUtils.isEmpty(config.type)) {
                    var value: Any? = getOptionValue(typeValueMap[config.type], config.type)
                    if (value == null) {
                        value = ""
                    }
                    jewelrySelectorParamObject[config.type.toString()] = value
                    if (TextUtils.isEmpty(config.optionSearchable)) {
                        mandatoryParameters[config.type.toString()] = value
                    }
                    if (config.optionSlug) slugParamMap[config.type.toString()] = value
                }
                // An option stays on screen only when it is not searchable and is visible. Every
                // other option is removed from the list.
                if (TextUtils.isEmpty(config.optionSearchable) && config.isVisible) continue
                    iterator.remove()
            }
            showPriceOfItem()
        }
        val iterator = mDisplayConfigurationV2?.iterator()
        while (iterator != null && iterator.hasNext()){
            val config = iterator.next()
            config.firstInteraction=false
            var selectedValue : String? = ""
            val type = config.type
            // Slug-based options read the chosen slug, retrying the type without its last letter
            // and then with an s appended, so singular and plural keys both match. Example:
            // supported_shapes tries supported_shapes and then supported_shape.
            if (config.optionSlug && !TextUtils.isEmpty(type)){
                 selectedValue = typeSlugMap[type]
                if (TextUtils.isEmpty(selectedValue)){
                    selectedValue = typeSlugMap[type?.dropLast(1)]
                }
                if (TextUtils.isEmpty(selectedValue)){
                    selectedValue= typeSlugMap[type + "s"]
                }
                config.selectedValue = selectedValue
            }else{
                selectedValue = typeValueMap[type]
                config.selectedValue = selectedValue
            }
        }
        for (config in mDisplayConfigurationV2 ?: emptyList<ItemDisplayConfigurationV2>()){
            if (!config.optionSlug) {
                //set Please select
                if (TextUtils.equals(config.optionStyle, "drop_down")) {
                    val values = config.optionValues
                    if (!values.isNullOrEmpty()) {
                        if (!TextUtils.equals(values[0].value, getLocalizedString("please_select"))) {
                            val option = ConfiguratorOptionValue()
                            option.value = getLocalizedString("please_select")
                            option.order = 1
                            option.label = getLocalizedString("please_select")
                            option.iconUrl = ""
                            values.add(0, option)
                            config.optionValues = values
                        }
                    }
                }
            }
            // Selectors are built only while the fragment is attached, because creating them calls
            // requireContext and requireActivity.
            if (context != null && isAdded) {
                val jewelryConfigurationSelector = JewelryConfiguratorSelector(requireContext())
                val jewelryCustomSelector = jewelryConfigurationSelector.setProperties(config, requireActivity(), this).create(requireContext())
                jewelryCustomSelector.setOnItemSelectionListener(this)
                jewelryCustomSelector.setOptionSelectionListener(this)
                jewelryCustomSelector.makeRecyclerViewVisible(false)
                jewelryCustomSelector.makeModifyOptionVisible(true)
                jewelryCustomSelector.setInfoTitleData(config.name ?: "", getLabel(typeValueMap[config.type],config.type))
                configurationViewContainer.addView(jewelryCustomSelector)
                // A separator is added after every selector except the last one in the list.
                val index = mDisplayConfigurationV2?.indexOf(config)
                if (index != null && index < mDisplayConfigurationV2?.size!!-1){
                    configurationViewContainer.addView(getDynamicSeparatorView(15,separator1))
                }
            }
        }
    }

    /**
     * Maps a stored value to the label of the matching option of the given type. An empty value or
     * no match gives an empty string.
     */
    private fun getLabel(value: String?, type: String?): String {
        if (!TextUtils.isEmpty(value)){
            val iterator = mDisplayConfigurationV2?.iterator()
            while (iterator != null && iterator.hasNext()){
                val config = iterator.next()
                if (TextUtils.equals(config.type,type)){
                    val values = config.optionValues
                    val valueIterator = values?.iterator()
                    while (valueIterator != null && valueIterator.hasNext()){
                        val v = valueIterator.next()
                        if (TextUtils.equals(v.value,value))
                            return v.label ?: ""
                    }
                }
            }
        }
        return ""
    }

    /**
     * Same search as getLabel but returns the option itself, or null when the value is empty or
     * nothing matches.
     */
    private fun getOptionValue(value: String?, type: String?): ConfiguratorOptionValue?{
        if (!TextUtils.isEmpty(value)){
            val iterator = mDisplayConfigurationV2?.iterator()
            while (iterator != null && iterator.hasNext()){
                val config = iterator.next()
                if (TextUtils.equals(config.type,type)){
                    val values = config.optionValues
                    val valueIterator = values?.iterator()
                    while (valueIterator != null && valueIterator.hasNext()){
                        val v = valueIterator.next()
                        if (TextUtils.equals(v.value,value))
                            return v
                    }
                }
            }
        }
        return null
    }

    //returns dynamic separator view: top spacer, colored separator line, bottom spacer
    fun getDynamicSeparatorView(topViewHeight: Int, referenceView: View): View {
        val containerLinearLayout = LinearLayout(context)
        containerLinearLayout.orientation = LinearLayout.VERTICAL
        // top spacer
        val topView = View(context)
        topView.minimumWidth = referenceView.width
        topView.minimumHeight = ViewUtils.parseDpValues(topViewHeight)
        // bottom spacer
        val bottomView = View(context)
        bottomView.minimumWidth = referenceView.width
        bottomView.minimumHeight = ViewUtils.parseDpValues(15)
        val separatorView = View(context)
        val color = mColors.main_bg_font_label_color
        separatorView.setBackgroundColor(color)
        separatorView.minimumWidth = referenceView.width
        separatorView.minimumHeight = referenceView.height
        containerLinearLayout.addView(topView)
        containerLinearLayout.addView(separatorView)
        containerLinearLayout.addView(bottomView)
        return containerLinearLayout
    }

    private fun askQueryListener() {
        // Builds the ask-question payload: the stock item entries plus a jewelry builder block of
        // ids, config and personalization, built the same way as the share attributes. The
        // question dialog then opens and cannot be dismissed by back press or outside tap.
        val jsonObject = JsonObject()
        jsonObject.addProperty("stock_item_type", "Jewelry")
        jsonObject.addProperty("price_mode", mPriceMode)
        jsonObject.addProperty("request_type", "jewelry_ask")
        // Purchasing agents in the matching price mode get an extra request type field; the same
        // rule is used in placeRequest.
        if (SignedUser.isPurchaseAgentAndOrangeMode(mPriceMode))
        {
            jsonObject.addProperty("bmh_request_type", "purchasing_agent")
        }
        jsonObject.addProperty("secondary_request_type", "jewelry_builder")
        val stock_item_request = JsonArray()
        stock_item_request.add(jewelryItem)
        if(TextUtils.equals(stoneProductType,"gemstone")){
            stock_item_request.add(gemstoneItem)
        }else{
            stock_item_request.add(diamondItem)
        }
        if (mSimiliarStone != null) {
            stock_item_request.add(similiarItem)
        }
        jsonObject.add("stock_item_request", stock_item_request)
        val additionalAttributes = JsonObject()
        val jewelryBuilder = JsonObject()
        // A saved request uses the item's own id; a new build uses the selected variant for both
        // jewelry ids.
        jewelryBuilder.addProperty("selected_primary_jewelry_id",if(fromNotification){mItem.id}else{mItem.getSelectedVariantId()})
        jewelryBuilder.addProperty("selected_jewelry_id", if(fromNotification){mItem.id}else{mItem.getSelectedVariantId()})
        val selectedStoneIds = JsonArray()
        selectedStoneIds.add(mStoneItem?.id)
        if (mSimiliarStone != null) {
            selectedStoneIds.add(mSimiliarStone?.id)
        }
        jewelryBuilder.add("selected_stock_item_ids", selectedStoneIds)
        jewelryBuilder.add("config", configJsonObject())
        jewelryBuilder.add("personalization", personalizationJsonObject())
        additionalAttributes.add("jewelry_builder", jewelryBuilder)
        jsonObject.add("additional_attributes", additionalAttributes)
        val dialog = AskQuestionDialog()
        dialog.setItem(mItem)
        dialog.setItemId(itemId)
        dialog.setCurrentLocation(mCurrentLocation)
        dialog.setAskQuestionReviewObject(jsonObject)
        dialog.isReviewPage(true)
        dialog.show(childFragmentManager, AskQuestionDialog::class.java.name)
        dialog.isCancelable = false
    }

    /**
     * Called by the older metal and ring size selectors. It reads their current slugs and looks up
     * the variation for metal plus shape; the ring size slug is stored but is not part of
     * variationSlug.
     */
    override fun onItemSelected() {
        //update the stock item
        metalSlug = metalTypeSelector.slugValue
        ringSizeSlug = ringSizeSelector.slugValue
        val variationSlug = this.variationSlug
        updateUIWithVariation(variationSlug)
    }

    /**
     * On a hit, the variant becomes the selected one, its media, per-metal deltas, price and stock
     * number are shown, and the v2 selectors are refreshed. On a miss, the drop-down titles are
     * refreshed and the combination-not-found dialog appears.
     */
    private fun updateUIWithVariation(variationSlug: String) {
        val itemVariation = itemVariationsMap[variationSlug]
        if (itemVariation != null) {
            val selectedJewelryMediaList = itemVariation.getData().media
            mItem.setSelectedVariantId(itemVariation.getData().id)
            this.selectedJewelryMediaList = selectedJewelryMediaList
            updateMedia(selectedJewelryMediaList)
            updatePriceData(variationSlug)
            updateItemPrice(itemVariation.getData())
            if (jewelryWithV2Configuration) {
                updateConfigurationView(itemVariation)
                updateTitleInModifyState(itemVariation)
            }
        } else {
            updateInfoTitleForDropDown()
            combinationNotFound()
        }
    }

    private fun updateConfigurationView(itemVariation: ItemVariation) {
        // Replaces mDisplayConfigurationV2 with the variant's own list when that list is
        // non-empty. Each option, together with the variant's slug map, goes to the first
        // on-screen selector of the same option type.
        itemVariation.getItemVariant().displayConfigurationV2?.let {
            if (itemVariation.getItemVariant().displayConfigurationV2?.isEmpty() != true) {
                this.mDisplayConfigurationV2 = itemVariation.getItemVariant().displayConfigurationV2
                Collections.sort(mDisplayConfigurationV2, ItemDisplayConfigurationV2.BY_ORDER)
                val iterator = mDisplayConfigurationV2?.iterator()
                while (iterator != null && iterator.hasNext()) {
                    val config = iterator.next()
                    val count = configurationViewContainer.childCount
                    if (count > 0) {
                        for (i in 0 until count) {
                            var configurationSelector = configurationViewContainer.getChildAt(i)
                            if (configurationSelector is JewelryConfiguratorSelector) {
                                if (TextUtils.equals(configurationSelector.getOptionType(), config.type)) {
                                    configurationSelector.setSlugMap(itemVariation.getItemVariant().getSlugMap())
                                    configurationSelector.modifyItemConfigurationList(config)
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun updateItemPrice(variationData: ItemVariation.Data) {
        // jewelryPrice is parsed from the variant's price, so the subtotal and the jewelry offer
        // in jewelryItem follow the selected variant.
        val formattedPrice = variationData.getFormattedPrice(true,SignedUser.getCurrencySymbol(mPriceMode))
        mJewelryItemPrice.setKeyText(formattedPrice)
        jewelryPrice = DoubleUtils.getDoubleValue(variationData.price)
        setSubTotalPrice(jewelryPrice)
        mStockWidget.valueText = getFullStockNumber(variationData.stockNum)
    }

    private fun setSubTotalPrice(jewelryPrice: Double) {
        // Adds the stone's total sales price and, when present, the matching stone's; mStoneItem
        // must be set before this runs. Example: setting 1000, stone 5000 and matching stone 4800
        // give 10800. A zero total shows a dash instead of a price.
        totalItemPrice = if (mSimiliarStone != null) {
            jewelryPrice + mStoneItem?.getTotalSalesPrice()!! + mSimiliarStone?.getTotalSalesPrice()!!
        } else {
            jewelryPrice + mStoneItem?.getTotalSalesPrice()!!
        }
        if (totalItemPrice == 0.0){
            mSubtotalPrice.setText("-")
        }else{
            mSubtotalPrice.setText(PriceUtils.getRoundOffPrice(mPriceMode, totalItemPrice.toFloat(), "diamond", currencySymbol))
        }
    }

    //********* Price Data Update Methods Section Starts********

    private fun updatePriceData(slugName: String) {
        // Only the older metal selector shows price deltas, so v2 items return at once.
        if (jewelryWithV2Configuration) return

        val itemVariation = itemVariationsMap[slugName]
        val price = itemVariation?.getData()?.price
        val dPrice = DoubleUtils.getDoubleValue(price)
        priceVariationList.clear()

        // Splitting after the metal part leaves the rest of the slug, which is joined with every
        // metal slug value to compare prices. Example: metalSlug 14k-white and slug
        // 14k-white-round leave round. A 14k-yellow-round at 1350 against 1200 then shows +150 in
        // formatted form, and a cheaper one shows a minus amount. The current metal shows its full
        // price, an equally priced other metal shows +0, and a missing combination shows a dash.
        val variantSlugName = slugName.split(metalSlug + "-").toTypedArray()
        // If the slug does not contain the metal part followed by a dash, no deltas are computed
        // and the selector keeps its previous values.
        if (variantSlugName.size > 1) {
            val othersSlug = variantSlugName[1]

            // Now find the matching options from the metal type option selector
            val metalSlugValues = metalTypeSelector.getItemConfig().getSlugValues()
            if (!metalSlugValues.isNullOrEmpty()) {
                for (metalSlugValue in metalSlugValues) {
                    val newVariation = String.format(LocaleUtils.instance?.currentLocale
                            ?: Locale.US, "%s-%s", metalSlugValue, othersSlug)
                    val variation = itemVariationsMap[newVariation]
                    if (variation != null) {
                        val matchingPrice = DoubleUtils.getDoubleValue(variation.getData().price)
                        if (matchingPrice == dPrice) {
                            if (TextUtils.equals(newVariation, slugName)) {
                                priceVariationList.add(variation.getData().getFormattedPrice(true, SignedUser.getCurrencySymbol(mPriceMode)))
                            } else {
                                val currencySymbol = SignedUser.getCurrencySymbol(mPriceMode)
                                val currencySpecificValue = "+" + currencySymbol + "0";
                                priceVariationList.add(currencySpecificValue)
                            }
                        } else if (matchingPrice > dPrice) {
                            val difference = matchingPrice - dPrice
                            val currencySpecificValue = StringUtils.getCurrencyFormattedValue(difference, mPriceMode, mProductTypeString)
                            priceVariationList.add("+$currencySpecificValue")
                        } else {
                            val difference = dPrice - matchingPrice
                            val currencySpecificValue = StringUtils.getCurrencyFormattedValue(difference, mPriceMode, mProductTypeString)
                            priceVariationList.add("-$currencySpecificValue")
                        }
                    } else {
                        priceVariationList.add("-")
                    }
                }
                metalTypeSelector.updatePriceValues(priceVariationList)
            }
        }
    }

    //********* Price Data Update Methods Section Ends***********

    //********* Matching Item Media Image specific Section Starts*************

    private fun updateMedia(mediaList: List<AuctionItem.Media>) {
        // Feeds the media slider and the jewelry thumbnail from the same list.
        setSliderData(R.id.media_slider_container, mediaList)
        setUpImageView(mediaList, mJewelryImageView)
    }

    private fun setUpImageView(mediaList: List<AuctionItem.Media>, imageView: ImageView) {
        // Shows the first entry of type image and stores its index in the view's tag for the click
        // handlers. Example: video then image stores 1. With no image, the view and its tag are
        // left unchanged.
        var index = 0
        for (media in mediaList) {
            if (TextUtils.equals(media.type, "image")) {
                val LINK_FIELD = media.link.toString()
                imageView.tag = index
                showImage(LINK_FIELD, imageView)
                break
            }
            index++
        }
    }

    private fun setUpMatchingImageView(mediaList: List<AuctionItem.Media>, imageView: ImageView) {
        // Same search as setUpImageView, applied to the matching-stone thumbnail.
        var index = 0
        for (media in mediaList) {
            if (TextUtils.equals(media.type, "image")) {
                val LINK_FIELD = media.link.toString()
                imageView.tag = index
                showImage(LINK_FIELD, imageView)
                break
            }
            index++
        }
    }

    //********* Matching Item Media Image specific Section Ends*************

    private val variationSlug: String
        get() {
            // Joins the metal and shape slugs with a dash: 14k-white and round give
            // 14k-white-round. An empty shape leaves just the metal slug, and an empty metal with
            // shape round gives -round.
            val combinedSlug = StringBuilder()
            if (!TextUtils.isEmpty(metalSlug)) combinedSlug.append(metalSlug)
            if (!TextUtils.isEmpty(stoneShapeSlug)) {
                combinedSlug.append("-")
                combinedSlug.append(stoneShapeSlug)
            }
            return combinedSlug.toString()
        }

    //***************** Jewelry Configuration specific Sections Start****************

    private fun setUpItemVariationMap() {
        // Shares the builder's variation list as itemVariationList, which fetchSingleVariation
        // later appends to, and indexes it by slug name. Entries already in the map stay, and a
        // later entry with the same slug replaces an earlier one.
        itemVariationList = JewelryBuilderDataManager.variationList as MutableList<ItemVariation>
        for (itemVariation in itemVariationList) {
            itemVariationsMap[itemVariation.slugName] = itemVariation
        }
    }

    fun updateInfoTitleForDropDown() {
        // Asks each drop-down selector in the configuration container to refresh its own title;
        // selectors of other styles are left alone.
        val viewCount = configurationViewContainer.childCount
        if (viewCount > 0) {
            for (i in 0 until viewCount) {
                val mClickedView = configurationViewContainer.getChildAt(i)
                if (mClickedView is JewelryConfiguratorSelector) {
                    val optionSelector = mClickedView
                    val style = optionSelector.optionStyle
                    if (TextUtils.equals(style, "drop_down")) {
                        optionSelector.updateInfoTitleForDropDown()
                    }
                }
            }
        }
    }

    //********* Place requests related methods start *********

    override fun onItemSelected(comments: String) {
        // Comments entered in the buy request dialog start the request.
        placeRequest(comments)
    }

    private fun placeRequest(comments: String?) {
        // Posts a bulk_request of type buy. It holds one entry for the setting, one for the
        // gemstone or diamond and one for any matching stone, priced at totalItemPrice with the
        // fixed pay_within and Invoice payment values. It also carries the same jewelry builder
        // block of ids, config and personalization as the cart call. PlaceRequestCallback handles
        // the reply.
        showProgressBarBuyRequest(true)
        val dataNode = JsonObject()
        val bulkRequest = JsonObject()
        bulkRequest.addProperty("comments", comments)
        bulkRequest.addProperty("stock_item_type", "Jewelry")
        bulkRequest.addProperty("price_mode", mPriceMode)
        bulkRequest.addProperty("offer_total_sales_price", totalItemPrice)
        bulkRequest.addProperty("pay_within", 30)
        bulkRequest.addProperty("payment_type", "Invoice")
        bulkRequest.addProperty("request_type", "buy")
        if (SignedUser.isPurchaseAgentAndOrangeMode(mPriceMode)) {
            bulkRequest.addProperty("bmh_request_type", "purchasing_agent")
        }
        bulkRequest.addProperty("secondary_request_type", "jewelry_builder")

        val actualItems = JsonArray()
        actualItems.add(jewelryItem)

        if (TextUtils.equals(stoneProductType, "gemstone"))
           actualItems.add(gemstoneItem)
        else
            actualItems.add(diamondItem)

        if (mSimiliarStone != null) actualItems.add(similiarItem)

        bulkRequest.add("stock_item_request", actualItems)

        val additionalAttributes = JsonObject()

        val jewelryBuilderObject = JsonObject()
        jewelryBuilderObject.addProperty("selected_primary_jewelry_id", mItem.getSelectedVariantId())
        jewelryBuilderObject.addProperty("selected_jewelry_id", mItem.getSelectedVariantId())
        val stockIds = JsonArray()
        stockIds.add(mStoneItem?.id)

        if (mSimiliarStone != null) stockIds.add(mSimiliarStone?.id)
        jewelryBuilderObject.add("selected_stock_item_ids", stockIds)

        val configResult = JsonObject()
        // The config is built as in onCartClicked: chosen v2 options with the shape under
        // supported_shapes, or the two older selector values.
        if (mItem.customDesignConfigurationAllowed()) {
            for ((key, value) in mandatoryParameters) {
                if (value is ConfiguratorOptionValue) {
                    configResult.addProperty(key, value.value ?: "")
                }
            }
            var supportedShapeV2 = jewelrySelectorParamObject["supported_shapes"]
            if (supportedShapeV2 == null) {
                supportedShapeV2 = jewelrySelectorParamObject["supported_shape"]
            }
            if (supportedShapeV2 is ConfiguratorOptionValue) {
                configResult.addProperty("supported_shapes", supportedShapeV2.value ?: "")
            }

        } else {
            configResult.addProperty("metal_type", metalTypeSelector.getSelectedValue())
            configResult.addProperty("ring_size", ringSizeSelector.getSelectedValue())
        }
        jewelryBuilderObject.add("config", configResult)

        val personalizationObj = JsonObject()
        personalizationObj.addProperty("reference_po", referenceInputField.getText().toString())
        personalizationObj.addProperty("special_instructions", specialInstructionInputField.getText().toString())
        personalizationObj.addProperty("engrave_text", engraveTextInputField.getText().toString())
        if (!TextUtils.equals(dropDown.getBtnText(), getLocalizedString("please_select"))
                && !TextUtils.isEmpty(dropDown.getBtnText())) {
            personalizationObj.addProperty("engrave_font", jBuilderFontsMap[dropDown.getBtnText()])
        } else {
            personalizationObj.addProperty("engrave_font", "")
        }
        jewelryBuilderObject.add("personalization", personalizationObj)

        additionalAttributes.add("jewelry_builder", jewelryBuilderObject)

        bulkRequest.add("additional_attributes", additionalAttributes)

        dataNode.add("bulk_request", bulkRequest)

        val call = Api.getService().checkOutJewelryBuilder(dataNode)
        call.enqueue(PlaceRequestCallback(this, requireActivity()))
    }

    internal fun getItem(stockID: Int, viewType: String) {
        // Loads one stock item without its children; GetItemCallback handles the reply.
        val stockItem = Api.getService().getStockItem(stockID, false, viewType, mPriceMode)
        stockItem.enqueue(GetItemCallback(this, requireActivity()))
    }

    internal fun goToRequestScreen(stockItem: StockRequest.StockItem) {
        // Does nothing once the fragment is detached. A missing item shows a toast. Otherwise the
        // item's location is the seller's for a buyer view and the buyer's for any other view, and
        // the request screen opens with call_from_review so its result can switch to
        // notifications.
        if (!isAdded || activity == null) {
            return
        }

        if (stockItem.item == null) {
            Toast.makeText(this.context, getLocalizedString("item_not_found"), Toast.LENGTH_SHORT).show()
        } else {
            if (stockItem.viewType == "buyer_view") {
                stockItem.item.newLocation = stockItem.sellerLocation
            } else {
                stockItem.item.newLocation = stockItem.buyerLocation
            }

            val intent = DiamondRequestActivity.createIntent(
                this.activity,
                stockItem,
                stockItem.stockItemType,
                mPriceMode
            )
            intent.putExtra("call_from_review", true)
            activityResultLauncher.launch(intent)
        }
    }

    private val diamondItem: JsonObject
        get() {
            val dataNode = JsonObject()
            dataNode.addProperty("comments", "")
            dataNode.addProperty("stock_item_type", if (mStoneItem?.lab_grown == true) "LabGrownDiamond" else "Diamond")
            dataNode.addProperty("offer_price_per_carat", mStoneItem?.price_per_carat)
            dataNode.addProperty("offer_total_sales_price", mStoneItem?.total_sales_price)
            dataNode.addProperty("offer_discount_percent", mStoneItem?.discount_percent)
            dataNode.addProperty("stock_item_id", mStoneItem?.id)
            return dataNode
        }


    private val gemstoneItem: JsonObject
        get() {
            val dataNode = JsonObject()
            dataNode.addProperty("comments", "")
            dataNode.addProperty("stock_item_type", "Gemstone")
            dataNode.addProperty("offer_price_per_carat", mStoneItem?.price_per_carat)
            dataNode.addProperty("offer_total_sales_price", mStoneItem?.total_sales_price)
            dataNode.addProperty("offer_discount_percent", mStoneItem?.discount_percent)
            dataNode.addProperty("stock_item_id", mStoneItem?.id)
            return dataNode
        }

    private val similiarItem: JsonObject
        get() {
            val dataNode = JsonObject()
            dataNode.addProperty("comments", "")
            dataNode.addProperty("stock_item_type", if (mSimiliarStone?.lab_grown == true) "LabGrownDiamond" else "Diamond")
            dataNode.addProperty("offer_price_per_carat", mSimiliarStone?.price_per_carat)
            dataNode.addProperty("offer_total_sales_price", mSimiliarStone?.total_sales_price)
            dataNode.addProperty("offer_discount_percent", mSimiliarStone?.discount_percent)
            dataNode.addProperty("stock_item_id", mSimiliarStone?.id)
            return dataNode
        }

    private val jewelryItem: JsonObject
        get() {
            val dataNode = JsonObject()
            dataNode.addProperty("comments", "")
            dataNode.addProperty("stock_item_type", "Jewelry")
            dataNode.addProperty("offer_total_sales_price", jewelryPrice)
            dataNode.addProperty("stock_item_id", if (fromNotification) mItem.id else mItem.getSelectedVariantId())
            return dataNode
        }

    /**
     * Share-by-email payload typed as jewelry. Its extra attributes come from the saved request on
     * the notification path and from the live selections otherwise.
     */
    override val mailData: StockMail get() {
        val mailData = StockMail()
        mailData.type = "jewelry"
        mailData.email_type = "share_stock_item"
        mailData.subject = "Check out this Jewelry from VDB"
        mailData.stock_item_id = if (fromNotification) mItem.id.toString() else mItem.getSelectedVariantId().toString()
        mailData.priceMode = mPriceMode.toString()
        val attributesObject = StockMail.ExtraAttributes()
        attributesObject.setAttributes(if (fromNotification) getExtraAttributesFromNotification() else getExtraAttributes())
        mailData.extraAttributes = attributesObject
        return mailData
    }

    fun getExtraAttributes(): JsonObject {
        // Live selections: the selected variant id as both primary and selected jewelry id, the
        // stone ids with the main stone first, and the current config and personalization.
        val dataNode = JsonObject()
        dataNode.addProperty("selected_primary_jewelry_id", mItem.getSelectedVariantId())
        dataNode.addProperty("selected_jewelry_id", mItem.getSelectedVariantId())

        val stockIds = JsonArray()
        stockIds.add(mStoneItem?.id)

        if (mSimiliarStone != null) stockIds.add(mSimiliarStone?.id)
        dataNode.add("selected_stock_item_ids", stockIds)

        dataNode.add("config", configJsonObject())
        dataNode.add("personalization", personalizationJsonObject())

        return dataNode
    }

    private fun getExtraAttributesFromNotification(): JsonObject {
        // Same shape as getExtraAttributes but with the saved item's own id in both jewelry id
        // fields.
        val dataNode = JsonObject()
        dataNode.addProperty("selected_primary_jewelry_id", mItem.id)
        dataNode.addProperty("selected_jewelry_id", mItem.id)

        val stockIds = JsonArray()
        stockIds.add(mStoneItem?.id)

        if (mSimiliarStone != null) stockIds.add(mSimiliarStone?.id)
        dataNode.add("selected_stock_item_ids", stockIds)

        dataNode.add("config", configJsonObject())
        dataNode.add("personalization", personalizationJsonObject())

        return dataNode
    }

    /**
     * Native share payload. A selected variant id of 0 counts as unset and falls back to the
     * item's id.
     */
    override val shareLinkData: JsonObject get() {
        val dataObject = JsonObject()
        val extraAttributesObject = JsonObject()
        dataObject.addProperty("stock_item_id", if (mItem.getSelectedVariantId() == 0) mItem.id else mItem.getSelectedVariantId())
        dataObject.addProperty("priceMode", mPriceMode)
        dataObject.addProperty("share_type", "native")
        dataObject.addProperty("share_via", "native")
        dataObject.addProperty("stock_item_type", "jewelry")
        extraAttributesObject.add("jewelry_builder", if (fromNotification) getExtraAttributesFromNotification() else getExtraAttributes())
        dataObject.add("extra_attributes", extraAttributesObject)
        return dataObject
    }

    override val sharePopUpTitle: String
        get() = String.format(
                getLocalizedString("share_completed_jewelry"),
                mItem.getJewelryType()
        )

    /**
     * Reached only on the notification path, since setHasOptionsMenu receives fromNotification.
     * The buy icon is mutated before tinting so the tint stays on this menu's drawable. Android Q
     * and later use BlendModeColorFilter; earlier versions use the PorterDuff overload.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_request_buy, menu)
        val mRequestButtonWidget = menu.findItem(R.id.action_buy).icon?.mutate()
        mRequestButtonWidget?.let {
            val wrappedDrawable: Drawable = it.mutate()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                (wrappedDrawable as Drawable).colorFilter = BlendModeColorFilter(mColors.main_bg_icon_color, BlendMode.SRC_ATOP)
            } else {
                wrappedDrawable.setColorFilter(mColors.main_bg_icon_color, PorterDuff.Mode.SRC_ATOP)
            }
        }
        menu.findItem(R.id.action_buy).icon = mRequestButtonWidget
        menu.findItem(R.id.action_buy).isVisible = true
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroy() {
        // Clears FLAG_NOT_TOUCHABLE on the activity window so touches are not left blocked after
        // this fragment goes away. This is skipped once the fragment is no longer added.
        if (isAdded) {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
        super.onDestroy()
    }

    //JWELRY BUILDER

    override fun onOptionSelect(
            key_name: String,
            val_name: ConfiguratorOptionValue?,
            mOptionGroup: String?,
            firstInteraction: Boolean,
            jewelrySelectorStatus: Boolean,
            optionSlug: Boolean
    ) {
        // Called by the generated selectors. A chosen option is stored under its type and copied
        // into slugParamMap and mandatoryParameters only for types setUpConfigurationView
        // registered there. A cleared option stores an empty string in jewelrySelectorParamObject
        // and mandatoryParameters and leaves slugParamMap unchanged. Selections flagged
        // firstInteraction skip the variation lookup.
        if (key_name.isNotEmpty()) {
            if (val_name != null) {
                jewelrySelectorParamObject[key_name] = val_name
                if (slugParamMap.contains(key_name)) {
                    slugParamMap[key_name] = val_name
                }
                if (mandatoryParameters.contains(key_name)) {
                    mandatoryParameters[key_name] = val_name
                }
            } else {
                jewelrySelectorParamObject[key_name] = ""
                if (mandatoryParameters.contains(key_name)) {
                    mandatoryParameters[key_name] = ""
                }
            }
            showPriceOfItem()
            // lastConfigType and lastSelectorStatus record this change for fetchSingleVariation
            // and updateTitleInModifyState.
            if (!firstInteraction) {
                lastConfigType = key_name
                lastSelectorStatus = jewelrySelectorStatus
                updateUIwithVariation() //Check if any properties already defined      -> use it.
            }

        }

    }

    fun updateUIwithVariation() {
        // Builds the slug from all slug options. When large-data variations are on and the slug is
        // not cached, it is fetched and the page updates on arrival. Otherwise the cached
        // variation is applied, or the combination-not-found dialog is shown.
        val variationSlug = fetchVariationSlug()
        val variation = itemVariationsMap[variationSlug]
        if (JewelryBuilderDataManager.largeDataVariationEnabled() && variation == null) {
            fetchSingleVariation(lastSelectorStatus, lastConfigType, variationSlug, null, true)
        } else {
            updateUIWithVariation(variationSlug)
        }
    }

    /**
     * Requests one variation by slug fields, walking slugParamMap in its iteration order. With
     * statusEnable, entries up to and including configType are sent as partial_slug_details and
     * all entries as slug_details, but no request is made if any entry is still an empty string.
     * Without it, entries up to configType are sent as slug_details and configType also as
     * partial_slug_details. A returned variation is cached under variationSlug; an empty list or a
     * failure shows combination-not-found.
     */
    private fun fetchSingleVariation(
            statusEnable: Boolean,
            configType: String,
            variationSlug: String,
            variationAvailabilityListener: JewelryConfiguratorSelector.VariationAvailabilityListener?,
            updateUI: Boolean
    ) {
        if (slugParamMap.isNotEmpty()) {
            val params = ProxyRetrofitQueryMap(HashMap())
            if (statusEnable) {
                // Example: metal_type platinum, supported_shapes round and carat_range 1ct, with
                // configType supported_shapes, give partial fields for the first two and full
                // fields for all three. Each field holds the option's value, not its slug.
                for ((key, value) in slugParamMap) {
                    if (value is ConfiguratorOptionValue) {
                        params["partial_slug_details[$key]"] = value.value
                    }
                    if (key == configType) {
                        break
                    }
                }
                for ((key, value) in slugParamMap) {
                    if (value is String && value.isEmpty()) {
                        return
                    }
                    if (value is ConfiguratorOptionValue) {
                        params["slug_details[$key]"] = value.value
                    }
                }
            } else {
                for ((key, value) in slugParamMap) {
                    if (value is ConfiguratorOptionValue) {
                        params["slug_details[$key]"] = value.value
                    }
                    if (key == configType) {
                        break
                    }
                }
                val mapIterator = slugParamMap.iterator()
                while (mapIterator.hasNext()) {
                    val (key, value) = mapIterator.next()
                    if (key == configType) {
                        if (value is ConfiguratorOptionValue) {
                            params["partial_slug_details[$key]"] = value.value
                        }
                        break
                    }
                }
            }
            // price_mode is always added. The loading dialog stays up until a response or failure
            // arrives.
            params["price_mode"] = mPriceMode
            showProgressDialog("Loading data")
            val mfetchVariationCall = Api.getService().getSingleVariation(mItem.id, params)
            mfetchVariationCall.enqueue(object : VDBCallback<ItemVariationResponse>(context) {
                override fun onResponse(call: Call<ItemVariationResponse>, response: Response<ItemVariationResponse>) {
                    super.onResponse(call, response)
                    // An unsuccessful response only hides the dialog; neither the page nor the
                    // listener is told anything.
                    if (!response.isSuccessful) hideProgressDialog()
                    if (response.isSuccessful) {

                        val variations = response.body()?.response?.body?.variations
                        if (!variations.isNullOrEmpty()) {

                            itemVariationList.addAll(variations)
                            // The first returned variation is cached under the requested slug even
                            // if its own slug name differs, so the next lookup of this combination
                            // is local.
                            itemVariationsMap[variationSlug] = variations[0]
                            if (updateUI) {
                                updateUIWithVariation(variationSlug)
                            }
                            variationAvailabilityListener?.variationAvailable(true)
                            hideProgressDialog()
                        } else {
                            hideProgressDialog()
                            updateInfoTitleForDropDown()
                            combinationNotFound()
                            variationAvailabilityListener?.variationAvailable(false)
                        }

                    }

                }

                override fun onFailure(call: Call<ItemVariationResponse>, t: Throwable) {
                    super.onFailure(call, t)
                    hideProgressDialog()
                    updateInfoTitleForDropDown()
                    combinationNotFound()
                    variationAvailabilityListener?.variationAvailable(false)
                }

            })
        }
    }

    fun combinationNotFound() {
        // Builds the dialog once, and only while attached; later calls just reset its text. It is
        // shown only when not already on screen, so repeated misses give a single dialog.
        val errorString = getLocalizedString("combination_not_found")
        if (combinationNotFoundDialog == null) {
            if (context != null && isAdded) {
                combinationNotFoundDialog = MaterialDialog.Builder(requireContext())
                        .content(errorString)
                        .positiveText(getLocalizedString("okay"))
                        .positiveColorRes(R.color.default_purple_color)
                        .build()
            }
        } else {
            combinationNotFoundDialog!!.setContent(errorString)
        }
        if (combinationNotFoundDialog != null && !combinationNotFoundDialog!!.isShowing) {
            combinationNotFoundDialog!!.show()
        }
    }

    private fun fetchVariationSlug(): String {
        // Joins the slugs of the chosen options with dashes in slugParamMap's iteration order and
        // drops the trailing dash. Example: platinum, round and 1ct give platinum-round-1ct.
        // Entries that are empty strings or have no slug are skipped, and with none left the
        // result is empty.
        val variationSlug = StringBuilder()
        for (value in slugParamMap.values) {
            run {
                if (value is ConfiguratorOptionValue) {
                    if (!value.slug.isNullOrEmpty()) {
                        variationSlug.append(value.slug)
                        variationSlug.append("-")
                    }
                }
            }
        }
        if (variationSlug.length > 1) {
            variationSlug.deleteCharAt(variationSlug.length - 1)
        }
        return variationSlug.toString()
    }

    private fun showPriceOfItem() {
        // showPriceData becomes false as soon as any slug entry is still an empty string and true
        // otherwise. An empty slugParamMap leaves it unchanged.
        if (slugParamMap.size > 0) {
            for (value in slugParamMap.values) {
                if (value is String && value.isEmpty()) {
                    showPriceData = false
                    return

                }
            }
            showPriceData = true
        }
    }

    override fun refreshUIAfterLogin() {
        // Re-applies the cart and buy-request button rules of the block posted in bindViews, using
        // the signed-in user's features.
        val isOrdercardEnabled = SignedUser.isOrderCardEnabled(mPriceMode)
        if (isOrdercardEnabled || SignedUser.showShoppingCartFeature(mPriceMode)) {
            mCartButton.setButtonSize(mCompletedRingTitle.width, ViewUtils.parseDpValues(48))
            mCartButton.create()
            mCartButton.visibility = View.VISIBLE
            mPlaceBuyRequest.visibility = View.GONE
        } else if (SignedUser.showBulkRequestFeature(mProductTypeString, mPriceMode)) {
            mPlaceBuyRequest.setButtonSize(mCompletedRingTitle.width, ViewUtils.parseDpValues(48))
            mPlaceBuyRequest.create()
            mPlaceBuyRequest.visibility = View.VISIBLE
            mCartButton.visibility = View.GONE
        }
    }

    override fun onEvent(event: VariationsAddedEvent?) {
        super.onEvent(event)
        // When more variations arrive, the shared list is indexed into itemVariationsMap again.
        if (event != null && event.isVariationsAdded) {
            setUpItemVariationMap()
        }
    }

    fun checkIfVariationAlreadyLoaded(configType: String, configOption: ConfiguratorOptionValue): Boolean {
        // Stores the option in slugParamMap before checking, so the choice stays recorded whatever
        // the answer.
        slugParamMap[configType] = configOption
        val variationSlug = fetchVariationSlug()
        return itemVariationsMap[variationSlug] != null
    }

    fun checkIfSingleVariationPresent(
            configType: String,
            configOption: ConfiguratorOptionValue,
            statusEnable: Boolean,
            variationAvailabilityListener: JewelryConfiguratorSelector.VariationAvailabilityListener
    ) {
        // Stores the option, then fetches only when the combination is not cached; that fetch does
        // not update the page and reports to the listener. When it is already cached, the listener
        // is not called here.
        slugParamMap[configType] = configOption
        val variationSlug = fetchVariationSlug()
        if (itemVariationsMap[variationSlug] == null) {
            fetchSingleVariation(
                    statusEnable,
                    configType,
                    variationSlug,
                    variationAvailabilityListener,
                    false
            )
        }
    }

    fun updateSlugMap(configType: String, configOption: ConfiguratorOptionValue) {
        // Records the option in slugParamMap without any lookup or fetch.
        slugParamMap[configType] = configOption
    }

    fun configJsonObject(): JsonObject {
        // Config used for sharing and questions. On the notification path it returns the saved v2
        // config's non-empty entries, or the shown metal and ring size texts with the localized
        // us_size suffix removed, so 7 plus that suffix becomes 7. On a new build it returns every
        // mandatory option's value, with an empty string for unchosen ones, plus the shape under
        // supported_shapes. Items without v2 configuration, or with nothing mandatory, get the
        // older selectors' values.
        val jsonObject = JsonObject()
        if (fromNotification) {
            val configObject = JsonObject()
            val config = additionalAttributes?.jewelryBuilder?.config
            if (mItem.customDesignConfigurationAllowed() && config != null) {
                for ((key, value) in config) {
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        configObject.addProperty(key, value)
                    }
                }
                return configObject
            } else {
                jsonObject.addProperty("metal_type", mMetalSlugWidget.valueText)
                jsonObject.addProperty("ring_size", mRingSlugWidget.valueText
                        .replace(getLocalizedString("us_size"), "").trim())
                return jsonObject
            }
        }
        if (mItem.customDesignConfigurationAllowed() && mandatoryParameters.isNotEmpty()) {
            val config = JsonObject()
            for ((key, value) in mandatoryParameters) {
                if (value is ConfiguratorOptionValue) {
                    config.addProperty(key, value.value)
                } else {
                    config.addProperty(key, "")
                }
            }
            val supportedShape = jewelrySelectorParamObject["supported_shapes"]
                    ?: jewelrySelectorParamObject["supported_shape"]
            supportedShape?.let {
                if (supportedShape is ConfiguratorOptionValue) {
                    config.addProperty("supported_shapes", supportedShape.value ?: "")
                }
            }
            return config
        } else {
            jsonObject.addProperty("metal_type", metalTypeSelector.getSelectedValue())
            jsonObject.addProperty("ring_size", ringSizeSelector.getSelectedValue())
            return jsonObject
        }
    }

    fun personalizationJsonObject(): JsonObject {
        // Includes only non-empty fields. The notification path reads the shown saved values. A
        // new build reads the inputs and sends the font as its displayed name, whereas
        // onCartClicked and placeRequest send the mapped value from jBuilderFontsMap.
        val jsonObject = JsonObject()
        if (fromNotification) {
            if (!TextUtils.isEmpty(referenceValue.text.toString())) jsonObject.addProperty("reference_po", referenceValue.text.toString())
            if (!TextUtils.isEmpty(specialInstructionValue.text.toString())) jsonObject.addProperty("special_instructions", specialInstructionValue.text.toString())
            if (!TextUtils.isEmpty(engraveTextValue.text.toString())) jsonObject.addProperty("engrave_text", engraveTextValue.text.toString())
            if (!TextUtils.isEmpty(engraveFontValue.text.toString())) jsonObject.addProperty("engrave_font", engraveFontValue.text.toString())
        } else {
            if (!TextUtils.isEmpty(referenceInputField.text.toString())) jsonObject.addProperty("reference_po", referenceInputField.text.toString())
            if (!TextUtils.isEmpty(specialInstructionInputField.text.toString())) jsonObject.addProperty("special_instructions", specialInstructionInputField.text.toString())
            if (!TextUtils.isEmpty(engraveTextInputField.text.toString())) jsonObject.addProperty("engrave_text", engraveTextInputField.text.toString())
            if (!TextUtils.equals(dropDown.btnText, getLocalizedString("please_select")) && !TextUtils.isEmpty(dropDown.btnText)) jsonObject.addProperty("engrave_font", dropDown.btnText)
        }
        return jsonObject
    }

    fun updateTitleInModifyState(itemVariation: ItemVariation) {
        // After a variant is applied, each on-screen selector is matched to its option by display
        // name, and the variant's slug for that type is looked up. If the selector already shows
        // that option and it is not the option just changed, the selector collapses; otherwise its
        // modify action runs. The title, mandatoryParameters and jewelrySelectorParamObject then
        // take the variant's option. Options the variant has no slug for collapse unless they were
        // just changed.
        if (itemVariation.getItemVariant().displayConfigurationV2 != null){
            if (itemVariation.getItemVariant().displayConfigurationV2 != null && itemVariation.getItemVariant().displayConfigurationV2!!.isNotEmpty()){
                val slug = itemVariation.getItemVariant().getSlugMap()
                for (i in 0 until configurationViewContainer.childCount) {
                    val view = configurationViewContainer.getChildAt(i)
                    if (view is JewelryConfiguratorSelector) {
                        val selector = view as JewelryConfiguratorSelector
                        val title = selector.getInfoKey()
                        val selectedValue = selector.getSelectedValue()
                        for (config in mDisplayConfigurationV2.orEmpty()){
                            if (TextUtils.equals(config.name,title)){
                                val value = slug[config.type] ?: ""
                                if (!TextUtils.isEmpty(value)){
                                    for (valueItem in config.optionValues.orEmpty()){
                                        if (TextUtils.equals(valueItem.slug,value)){
                                            if (TextUtils.equals(selectedValue, valueItem.label) && !TextUtils.equals(config.type, lastConfigType)) {
                                                selector.makeRecyclerViewVisible(false)
                                                selector.makeModifyOptionVisible(true)
                                            } else selector.modifyButtonClick()
                                            selector.updateInfoTitleValue(valueItem.label ?: "")
                                            updateInfoTitleForDropDown()
                                            mandatoryParameters[config.type!!] = valueItem
                                            jewelrySelectorParamObject[config.type!!] = valueItem
                                        }
                                    }
                                } else if (!TextUtils.equals(config.type, lastConfigType)) {
                                    selector.makeRecyclerViewVisible(false)
                                    selector.makeModifyOptionVisible(true)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
