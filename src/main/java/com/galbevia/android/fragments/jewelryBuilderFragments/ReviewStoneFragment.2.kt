package com.galbevia.android.fragments.jewelryBuilderFragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.sylelia.android.data.AdditionalAttribute
import com.sylelia.android.data.AuctionItem
import com.sylelia.android.data.Item
import com.galbevia.android.MainActivity
import com.galbevia.android.R
import com.galbevia.android.controllers.JewelryBuilderDataManager
import com.galbevia.android.controllers.JewelryConfiguratorSelector
import com.galbevia.android.controllers.JewelryCustomSelector
import com.galbevia.android.controllers.SeparatorView
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbInputField
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.fragments.ItemSelectorDialog
import com.galbevia.android.listeners.OnItemSelectedListener
import com.galbevia.android.listeners.OnItemSelectedWithTagListener
import com.galbevia.android.utils.CloneUtils
import com.galbevia.android.utils.ViewUtils
import java.util.Locale
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

class ReviewStoneFragment : StoneBaseFragment() , OnItemSelectedWithTagListener, OnItemSelectedListener, JewelryConfiguratorSelector.OptionSelectListener {

    lateinit var selectedJewelryMediaList: List<AuctionItem.Media>

    var additionalAttributes: AdditionalAttribute? = null


    private var fromMatchingPairScreen = false

    private lateinit var mModifyRingSize: VdbTextWidget
    private lateinit var mModifyMetalType: VdbTextWidget

    lateinit var configurationViewContainer: LinearLayout


    //jewelry Image View
    private lateinit var mJewelryImageView: ImageView
    private lateinit var mLabgrownImageView: ImageView
    private lateinit var mMatchPairImageView: ImageView

    private lateinit var metalTypeSelector: JewelryCustomSelector
    private lateinit var ringSizeSelector: JewelryCustomSelector
    private lateinit var engraveFontErrorLabel: VdbTextWidget

    lateinit var specialInstructionInputField: VdbInputField
    private lateinit var engraveTextInputField: VdbInputField
    private lateinit var referenceInputField : VdbInputField

    lateinit var personalizationSection: FrameLayout
    lateinit var mEngraveTextLayout: LinearLayout
    private lateinit var personalizationSectionSeparator: SeparatorView

    private var jewelryWithV2Configuration = false

    var updatedAt : String = ""
    var stoneProductType: String = ""

    lateinit var engraveTextlabel: VdbTextWidget
    lateinit var engraveTextValue : VdbTextWidget
    lateinit var engraveFontValue: VdbTextWidget
    lateinit var dropDown : VdbButtonWidget
    val ENGRAVE_TEXT_MAX_LENGTH: Int = 28

    private fun jewelryImageclicked() {
        // The tag holds the index of the media to open. A null tag or -1 means there is nothing to
        // show, so the tap does nothing.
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
                this.onMediaSelection(mStoneItem?.mediaList,mediaPosition)
        }
    }
    private fun matchingPairImageclicked() {
        if (mMatchPairImageView.tag != null) {
            val mediaPosition = mMatchPairImageView.tag as Int
            if(mediaPosition != -1)
                this.onMediaSelection(mSimiliarStone?.mediaList,mediaPosition)
        }
    }

    private fun viewStone() {
        // Coming from the matching-pair screen always returns to the diamond details, whatever the
        // product type.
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

    private fun changeStone() {
        // The position passed to goBackToCrumb is -3 when this screen was opened from a
        // matching-pair image click, otherwise -1.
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

    private fun openEngraveFontPopUp() {
        // The font picker opens only after some engraving text has been entered.
        if(TextUtils.isEmpty(engraveTextInputField.text))
            return
        // Uses the bundled font list when jBuilderFonts is null or empty.
        val listItems = if(!jBuilderFonts.isNullOrEmpty()) jBuilderFonts else resources.getStringArray(R.array.jewelry_builder_font_list)
        val dialog = ItemSelectorDialog()
        dialog.setItems(listItems)

        dialog.setDismissListener { di -> di.dismiss() }
        dialog.setItemsCallbackSingleChoice { _, _, _, text ->
            dropDown.setBtnText(text.toString())
            // Picking any entry other than the "please select" placeholder clears a visible font
            // error.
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
        // Expanding a selector hides its modify link.
        metalTypeSelector.makeRecyclerViewVisible(true)
        mModifyMetalType.visibility = View.GONE
    }

    private fun expandRingSizeSelector() {
        ringSizeSelector.makeRecyclerViewVisible(true)
        mModifyRingSize.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These flags and the fonts map are set before super.onCreate runs, so they are already in
        // place during the base class's onCreate.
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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_review_stone, container, false)
        bindViews(view)
        // The options menu is enabled only when the screen was opened from a notification.
        setHasOptionsMenu(fromNotification)
        dropDown.setImageSize(ViewUtils.parseDpValues(25))
        setCustomSettings()
        // From a notification, item data is fetched. Otherwise it is read from
        // JewelryBuilderDataManager and the views are filled in directly.
        if(fromNotification) {
            fetchChildren()
        } else {
            // Works on a clone of the builder's jewelry item. When the clone comes back null, the
            // Item copy constructor is used instead.
            mItem = CloneUtils.getInstance().deepClone(JewelryBuilderDataManager.getJewelryItem()) ?: Item(JewelryBuilderDataManager.getJewelryItem())
            try {
                // A failure while copying the selected variant is ignored, leaving whatever
                // variant the copy already carries.
                mItem.selectedItemVariant = JewelryBuilderDataManager.getJewelryItem().selectedItemVariant
            }catch (exception: Exception) {}
            mItem.selectedVariantId = JewelryBuilderDataManager.getJewelryItem().selectedVariantId
            // primaryId keeps the id of the builder's jewelry item on the copy.
            mItem.primaryId  = JewelryBuilderDataManager.getJewelryItem().id

            if (mItem.customDesignConfigurationAllowed())
                jewelryWithV2Configuration = true

            mStoneItem = JewelryBuilderDataManager.getStoneItem()
            if(!TextUtils.isEmpty(mItem.jewelry_style)) {
                // A style containing "earring" (case-insensitive) also loads the matching second
                // stone. A null style counts as not an earring.
                val isEarring = mItem.jewelry_style?.lowercase(Locale.ROOT)?.contains("earring") ?: false

                if(isEarring)
                    mSimiliarStone = JewelryBuilderDataManager.getSimiliarStoneItem()
            }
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
        // When the keyboard closes, any focused input field loses focus.
        KeyboardVisibilityEvent.setEventListener(requireActivity()) { isOpen ->
            if(!isOpen)
                removeFocus()
        }
        return view
    }

    private fun customizePersonalizationContainer() {
        // The section shows only when the menu setting exists and is visible for the current price
        // mode.
        val shouldShow = (mCustomMenu.showPersonalizationSection != null && ViewUtils.getItemVisibility(mCustomMenu.showPersonalizationSection, mPriceMode))
        personalizationSection.visibility = if(shouldShow) View.VISIBLE else View.GONE
        personalizationSectionSeparator.visibility = if(shouldShow) View.VISIBLE else View.GONE

        // The engraving layout is only ever made visible here, never hidden.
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

    companion object
}
