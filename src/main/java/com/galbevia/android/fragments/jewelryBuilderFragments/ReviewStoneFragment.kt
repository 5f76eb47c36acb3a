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

/**
 * Review screen that receives item selections, tagged selections and configurator option choices.
 * It owns two result launchers whose only effect is navigation on a MainActivity host.
 */
class ReviewStoneFragment : StoneBaseFragment(), OnItemSelectedWithTagListener, OnItemSelectedListener,
    JewelryConfiguratorSelector.OptionSelectListener {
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

        private var additionalAttributes: AdditionalAttribute? = null
        private var mLabgrownItemTitle: VdbTextWidget? = null
        private var mLabgrowninitial: VdbTextWidget? = null
        private var mLabgrownItemPrice: InfoWidget? = null
        private var separator2: SeparatorView? = null
        private var mMatchPairItemTitle: VdbTextWidget? = null
        private var mMatchPairItemPrice: InfoWidget? = null
        private var mJewelryItemPrice: InfoWidget? = null
        private var jewelryPrice = 0.0
        lateinit var mItemTitle: VdbTextWidget
        private var totalItemPrice: Double = 0.0
        private var mLabgrownStockWidget: InfoWidget? = null
        private var mMatchPairStockWidget: InfoWidget? = null
        private var reviewNonNotificationView: ConstraintLayout? = null
        private var reviewNonNotificationViewPersonal: ConstraintLayout? = null
        private var reviewNotificationView: LinearLayout? = null
        private var similarcenterStoneWidget: InfoWidget? = null
        lateinit var configurationViewContainer: LinearLayout
        private var llSettingView: LinearLayout? = null
        private var notificationSettingViewContainer: FrameLayout? = null
        private var configuratorSettingView: LinearLayout? = null
        private var changeViewLayout: LinearLayout? = null
        private var changeMatchPairViewLayout: LinearLayout? = null

        private var mLabgrownImageView: ImageView? = null
        private var mJewelryImageView: ImageView? = null
        private var mMatchPairImageView: ImageView? = null
        private var mModifyMetalType: VdbTextWidget? = null
        private var mModifyRingSize: VdbTextWidget? = null
        private var mChangeLabgrownDiamond: VdbTextWidget? = null
        private var mSimiliarStoneChangeText: VdbTextWidget? = null
        private var mLabgrownTitle: VdbTextWidget? = null
        private var mMatchPairTitle: VdbTextWidget? = null
        private var mRingSlugWidget: InfoWidget? = null
        private var centerStoneWidget: InfoWidget? = null
        private var sideStoneWidget: InfoWidget? = null
        private var mMetalSlugWidget: InfoWidget? = null
        private var totalWeightWidget: InfoWidget? = null
        private var mViewLabgrownDiamond: VdbTextWidget? = null
        private var mSimiliarStoneViewText: VdbTextWidget? = null
        private var mPlaceBuyRequest: VdbButtonWidget? = null
        private var mCartButton: VdbButtonWidget? = null
        private var mPersonalizationLabel: VdbTextWidget? = null
        private var mPersonalizationLabel1: VdbTextWidget? = null
        private var mPendingBuyRequestTitle: VdbTextWidget? = null
        private var mFooterText: VdbTextWidget? = null
        private var matchPairSectionSeparator: SeparatorView? = null
        private var bottomSectionSeparator: SeparatorView? = null
        private var diamondSectionSeparator: SeparatorView? = null
        private var priceSectionSeparator: SeparatorView? = null
        private var separator3: SeparatorView? = null
        private var separator1: SeparatorView? = null
        private var separator4: SeparatorView? = null
        private var personalizationSectionSeparator: SeparatorView? = null
        private var separator9: SeparatorView? = null
        private var ringInfoLayout: View? = null

        private var metalTypeSelector: JewelryCustomSelector? = null
        private var ringSizeSelector: JewelryCustomSelector? = null

        private var metalTypeValue: String? = null
        private var ringSizeValue: String? = null
        private var metalSlug: String? = null
        private var ringSizeSlug: String? = null
        private var lastConfigType: String = ""
        private val itemVariationsMap = HashMap<String, ItemVariation>()
        private val priceVariationList = ArrayList<String>()

        private var separator7: SeparatorView? = null
        private var separator14: SeparatorView? = null

        private var showPriceData = false
        lateinit var specialInstructionValue: VdbTextWidget
        var mDisplayConfigurationV2: ArrayList<ItemDisplayConfigurationV2>? = null
        set(value) {
            field = value
        }

    lateinit var specialInstructionInputField: VdbInputField

    private var specialInstructionLabel: VdbTextWidget? = null

    private var lastSelectorStatus: Boolean = false

    private var jewelryWithV2Configuration: Boolean = false

    private var caratSizeSlug: String? = null
    private var referenceValue: VdbTextWidget? = null
        lateinit var referenceLabel: VdbTextWidget
        private var referenceInputField: VdbInputField? = null

        companion object {
            const val SPECIAL_INSTRUCTION_FIELD_KEYBOARD_GAP = -360
            const val REFERENCE_INPUT_FIELD_KEYBOARD_GAP = -300
            const val ENGRAVE_TEXT_FIELD_KEYBOARD_GAP = -400
        }

        private var combinationNotFoundDialog: MaterialDialog? = null

        private var fromMatchingPairScreen: Boolean = false

        private lateinit var engraveTextInputField: VdbInputField

        private lateinit var engraveFontErrorLabel: VdbTextWidget

        private var stoneShapeSlug = ""

        /**
         * Shared by the footer text for both the limit and the remaining-count calculation, so
         * changing it changes both.
         */
        val ENGRAVE_TEXT_MAX_LENGTH = 20
    var stoneProductType: String = ""
    private var updatedAt :String= ""

        private val modifyMetalListener: View.OnClickListener = View.OnClickListener { expandMetalSelector() }
        private val modifyRingSizeListener: View.OnClickListener =
            View.OnClickListener { expandRingSizeSelector() }
        /**
         * Held as a field so the engrave watcher can attach and detach this exact listener as the
         * text becomes non-empty or empty.
         */
        private val dropDownListener: View.OnClickListener= View.OnClickListener { openEngraveFontPopUp() }

        private val changeStoneListener: View.OnClickListener= View.OnClickListener { changeStone() }
        private val changeMatchPairListener: View.OnClickListener = View.OnClickListener{ goToMatchPair() }
        private val viewMatchPairListener: View.OnClickListener = View.OnClickListener{ viewMatchPairDetail() }
        private val viewStoneListener: View.OnClickListener= View.OnClickListener { viewStone() }
        private val jewelryImageViewClickListener: View.OnClickListener = View.OnClickListener { jewelryImageclicked() }
        private val labGrownImageViewClickListener: View.OnClickListener = View.OnClickListener { labGrownImageclicked() }
        private val matchPairImageViewClickListener: View.OnClickListener = View.OnClickListener { matchingPairImageclicked() }

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * which registerForActivityResult requires. A result counts only when it is RESULT_OK, carries
     * an Intent, and has the "call_from_review" extra set to true. Any other result is ignored.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val resultCode = result.resultCode
        val data = result.data
        // A missing Intent is treated like a cancelled result, so nothing is read from extras.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val extras = data.extras
            // A missing extras bundle, or the flag being false, leaves the screen where it is.
            if (extras != null && extras.getBoolean("call_from_review")) {
                // navigate to notification fragment - activity only!
                if (activity is MainActivity) {
                    (activity as MainActivity).openNotificationFromReviewFragment()
                }
            }
        }
    }


    /**
     * Accepts the same result shape as activityResultLauncher, but on success it opens the new
     * search page instead of notifications.
     */
    private val cartRequestLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val resultCode = result.resultCode
        val data = result.data
        if (resultCode == Activity.RESULT_OK && data != null) {
            val extras = data.extras
            if (extras != null && extras.getBoolean("call_from_review")) {
                // The navigation call needs MainActivity, so any other host activity makes this
                // result a no-op.
                if (activity is MainActivity) {
                    (activity as MainActivity).openNewSearchPageFromReviewFragment()
                }
            }
        }
    }

        // Updates the remaining-character footer and enables the font drop-down only while text is entered
        private val engraveTextWatcher: TextWatcher = object : TextWatcher {
            private var isEditing = false
            // Only updated for non-empty text, so after the field is cleared it keeps the last
            // non-empty count.
            var remainingCharacters : Int = 0
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }
            // Runs after every edit, including programmatic ones, so the footer, the font
            // drop-down and the font error always follow the current text.
            override fun afterTextChanged(editable: Editable) {
                // With no engraving text, choosing a font is meaningless. The drop-down is
                // detached so taps do nothing, and any pending font error is cleared.
                if (editable.isEmpty()) {
                    // The format string takes the limit first and the remaining count second. For
                    // empty text both are ENGRAVE_TEXT_MAX_LENGTH, e.g. 20 of 20.
                    engraveTextInputField.setInputFieldFooterText(getLocalizedString("engrave_text_character_limit").format(ENGRAVE_TEXT_MAX_LENGTH, ENGRAVE_TEXT_MAX_LENGTH))
                    dropDown.setOnClickListener(null)
                    if (engraveFontErrorLabel.visibility == View.VISIBLE){
                        engraveFontErrorLabel.visibility = View.GONE
                    }

                }
                else {
                    val enteredLength = editable.toString().length
                    // Example: 7 characters entered gives 20 - 7 = 13 remaining.
                    remainingCharacters = ENGRAVE_TEXT_MAX_LENGTH - enteredLength
                    engraveTextInputField.setInputFieldFooterText(getLocalizedString("engrave_text_character_limit").format(ENGRAVE_TEXT_MAX_LENGTH,remainingCharacters))
                    // The same listener instance is reattached on each edit, so repeated edits
                    // never stack handlers.
                    dropDown.setOnClickListener(dropDownListener)

                    // Text without a chosen font is flagged. The button still showing the
                    // "please_select" placeholder, or showing nothing, means no font has been
                    // picked yet.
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

}
